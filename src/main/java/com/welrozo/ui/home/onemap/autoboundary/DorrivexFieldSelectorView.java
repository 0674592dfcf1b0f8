/*
 * Contract between the presenter and the fragment. Observable getters carry user events to the
 * presenter, and the void methods are commands the presenter issues.
 */
package com.welrozo.ui.home.onemap.autoboundary;

import com.welrozo.data.model.field.FieldModel;

import app.list.FieldListItem;
import app.ui.base2.ScreenView;

import java.util.List;

import rx.Observable;

public interface DorrivexFieldSelectorView
 extends ScreenView
{
    void showDiscardDialog();
    Observable<FieldModel> getFieldSavedEvents();
    void showAreaLimitWarning();
    Observable<Void> getNextClicks();
    void showSelectedFields(List<FieldListItem> result);
    Observable<Void> getLocateClicks();
    void setNextEnabled(boolean b);
    void setTitleCount(int size);
    void setLocating(boolean b);
    /**
     * The second argument is the 1-based position shown to the user.
     */
    void showNameEntry(FieldModel first, int i, int size);
    Observable<Void> getBackClicks();
    Observable<Void> getFitBoundsClicks();
    void openMap();
    Observable<Void> getDiscardConfirmClicks();
}
