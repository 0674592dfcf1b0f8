/*
 * Lets the presenter read the selected id and the list, then display that list at a chosen
 * position.
 */
package app.containers;

import com.welrozo.data.model.ContainerModel;

import java.util.List;

import app.mvp.MvpView;

public interface ContainerListView extends MvpView {
  String getSelectedUuid();

  List<ContainerModel> getContainers();

  void showContainers(List<ContainerModel> containers, int position);
}
