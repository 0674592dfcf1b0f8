/*
 * Adds a save-success callback to the main view for the offline-area screen.
 */
package calrivik;

import app.ui.main.MainView;

public interface CalriVikView extends MainView {

    void showSaveSuccess();

}
