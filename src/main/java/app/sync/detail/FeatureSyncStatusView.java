package app.sync.detail;

import app.mvp.MvpView;

/**
 * Detail screen of one stored sync event.
 */
public interface FeatureSyncStatusView extends MvpView {
    String getEventId();

    void showTimestamp(String timestamp);

    void showSource(String source);

    void showAction(String action);

    void setStatus(String status);

    void showType(String type);

    void showUser(String name);

    void showJson(String toString);

    void showDeleteButton();

    void showUndeleteButton();

    void showRunUndeletePatchButton();
}
