/*
 * Callback that delivers either the loaded list of containers or the failure that prevented
 * loading.
 */
package container.callbacks;

import com.welrozo.data.model.ContainerModel;

import java.util.List;

public interface ContainersCallback {
    void onSuccess(List<ContainerModel> containers);
    void onError(Throwable err);
}
