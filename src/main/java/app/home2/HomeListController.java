/*
 * What a home list screen needs from its host: the FragmentActivity, a way to refresh the list,
 * and the list's data source.
 */
package app.home2;

import androidx.fragment.app.FragmentActivity;

import app.fieldnotes.FieldMapView;

public interface HomeListController {
  FragmentActivity getFragmentHost();
  void refreshList();
  FieldMapView getListDataSource();
}
