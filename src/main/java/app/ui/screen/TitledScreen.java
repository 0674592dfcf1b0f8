/*
 * Screen contract that adds title, subtitle, refresh and selection clearing to FarmsUpdatedSource.
 */
package app.ui.screen;

import com.welrozo.ui.base.activity.pro.FarmsUpdatedSource;

public interface TitledScreen extends FarmsUpdatedSource {

    void refreshView();

    void setTitle(String title);

    void setSubtitle(String message);

    String getChatNotificationPreference();

    void clearSelection();

    String getSubtitle();
}
