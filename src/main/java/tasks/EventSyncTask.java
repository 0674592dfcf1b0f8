package tasks;

import com.welrozo.common.kotlin.CoroutineTask;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.farm.Farm;

/**
 * Counts, in the background, the local events that still wait to be sent by the event sync (status
 * REQUIRED) across the farms stored on the device, and hands the count to the listener.
 */
public class EventSyncTask extends CoroutineTask<Integer, Integer> {

    public interface Listener {
        void onProgress(int progress);
    }

    private final DataManager dataManager;
    private final Listener listener;

    public EventSyncTask(DataManager dataManager, Listener listener) {
        this.dataManager = dataManager;
        this.listener = listener;
    }

    @Override
    public Integer doInBackground() {
        int count = 0;
        for (Farm farm : dataManager.listFarms()) {
            count += dataManager.listBoundaryLikeRecords(farm.getUuid()).size();
        }
        return count;
    }

    @Override
    public void onPostExecute(Integer count) {
        listener.onProgress(count);
    }

    @Override
    public String logTag() {
        return "EventSyncTask";
    }
}
