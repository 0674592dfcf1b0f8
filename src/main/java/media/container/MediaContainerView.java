/*
 * Contract for a media container screen: Observable getters expose user events and displayed
 * values, and void setters push state in. The adapter, columns, page index, selection and
 * container order are all driven through these calls.
 */
package media.container;

import app.recycler.MultiTypeAdapter;
import app.ui.base2.ScreenView;

import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.MediaModel;

import java.util.List;

import rx.Observable;

public interface MediaContainerView extends ScreenView {

    MultiTypeAdapter<ContainerModel> getAdapter();

    /**
     * Void events carry no value, only the fact of a refresh request.
     */
    Observable<Void> observeRefresh();

    Observable<MediaModel> observeMediaLongPress();

    Observable<MediaModel> observeMediaSelected();

    Observable<String> observeTitle();

    Observable<String> observeSubtitle();

    Observable<Integer> observePosition();

    Observable<Boolean> observeSelectionMode();

    Observable<Integer> observeCount();

    Observable<String> observeFolderName();

    void setRefreshing(boolean refreshing);

    void setContainers(List<ContainerModel> containers, boolean withFooter);

    void setContainerExpanded(ContainerModel containerModel, boolean expanded);

    void setPageIndex(int position);

    void setEditable(boolean flag);

    /**
     * Like observeRefresh, emits only the fact of a click.
     */
    Observable<Void> onDeleteClicks();

    void setColumns(int columns);

    void clearSelection();

    void moveContainer(ContainerModel containerModel, int direction);

    void showPosition(int position);
}
