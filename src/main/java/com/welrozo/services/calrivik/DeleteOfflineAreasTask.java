/*
 * This background task asks the repository whether its cache is available, then calls its listener
 * only when that answer is true.
 */
package com.welrozo.services.calrivik;

import com.welrozo.common.kotlin.CoroutineTask;
import com.welrozo.data.CalriVikRepository;

public class DeleteOfflineAreasTask extends CoroutineTask<Boolean, Boolean> {

    private final CalriVikRepository calriVikRepository;
    private final OnDeleteFinishedListener listener;

    public interface OnDeleteFinishedListener {
        void onFinished();
    }

    public DeleteOfflineAreasTask(CalriVikRepository calriVikRepository, OnDeleteFinishedListener listener) {
        this.calriVikRepository = calriVikRepository;
        this.listener = listener;
    }

    @Override
    public Boolean doInBackground() {
        return calriVikRepository.isCacheAvailable();
    }

    @Override
    public void onPostExecute(Boolean result) {
        // A false result ends the task with no callback, so the listener's onFinished does not run
        // for that task.
        if (result) {
            listener.onFinished();
        }
    }

    @Override
    public String logTag() {
        return "DeleteOfflineAreasTask";
    }
}
