/*
 * Picks which container to open first. On start it reads the selected id and the container list
 * from the view, then finds the first container whose id matches. It hands the list plus that
 * index back to the view, or leaves through the navigator when the list is empty.
 */
package app.containers;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.MediaModel;
import com.welrozo.data.model.MediaToSync;

import java.util.List;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

public class ContainerListPresenter extends BasePresenter<ContainerListView> {

  public ContainerListPresenter(FarmPreferences farmStore,
      DataManager dataManager, Navigator router, ErrorHandler errorHandler,
      Analytics2 analytics, AuthStateManager authStateManager) {
    super(farmStore, dataManager, router, errorHandler, analytics, authStateManager);
  }

  @Override
  public void start() {
    selectCurrentContainer();
  }

  private void selectCurrentContainer() {
    String uuid = getView().getSelectedUuid();
    List<ContainerModel> containers = getView().getContainers();

    // An empty list closes via the navigator instead of showing anything.
    if (containers.isEmpty()) {
      navigator.showNoPhotosAndFinish();
    } else {
      // Stays at index 0 when no container matches, so the first item is shown by default.
      int position = 0;
      for (int i = 0; i < containers.size(); i++) {
        ContainerModel model = containers.get(i);
        // Items wrapping MediaToSync are matched by uuid; all others are cast to MediaModel and
        // matched by id, which may be null. For example, uuid "x" with [media with null id, sync
        // with uuid "x"] gives position 1.
        boolean isSelected = model.type() == MediaToSync.class
            ? ((MediaToSync) model.model()).getUuid().equals(uuid)
            : ((MediaModel) model.model()).getId() != null && ((MediaModel) model.model()).getId()
                .equals(uuid);
        if (isSelected) {
          position = i;
          break;
        }
      }
      getView().showContainers(containers, position);
    }
  }
}
