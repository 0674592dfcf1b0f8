/*
 * Contract for a presenter of a list of entries. Callers query its enabled, visible, loading and
 * ready state and its count, add text entries with selection listeners, attach and detach a
 * request callback, and call reset or onDestroy.
 */
package app.media;

import container.callbacks.ContainerActionListener;
import container.callbacks.ContainerSelectionListener;
import container.callbacks.ContainersCallback;
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActivityLoader.ErrorCallback;

public interface DataPresenter {

    boolean isEnabled();
    boolean isVisible();
    boolean isLoading();

    void setRequest(ContainersCallback callback);

    void addEntry(String text, ContainerSelectionListener listener);

    void setListener(ErrorCallback listener);

    void onDestroy();

    void reset();
    
    void setViewState(ContainerActionListener state);

    int getCount();
    
    boolean isReady();

    String getTitle();

    void setBusy(boolean isLoading);

    void removeRequest(ContainersCallback callback);
}
