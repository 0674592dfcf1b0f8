/*
 * Screen contract for team tracking that narrows getListDataSource to a FieldMapView.
 */
package team.tracking;

import app.fieldnotes.FieldMapView;
import app.ui.base2.ScreenView;

public interface TeamTrackingView extends ScreenView {

    @Override
    FieldMapView getListDataSource();
}
