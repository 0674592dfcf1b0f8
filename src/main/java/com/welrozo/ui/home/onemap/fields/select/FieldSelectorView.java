/*
 * Contract the presenter drives. rx Observable streams carry back, confirm, search-icon,
 * locate-me, fit-bounds, field and usage clicks, plus search text, to the presenter. Plain setters
 * let it push the loaded and selected field lists, the selected count, and the save, locating,
 * search and empty states back to the screen.
 */
package com.welrozo.ui.home.onemap.fields.select;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;

import app.ui.base2.ScreenView;
import app.list.FieldListItem;

import java.util.List;

import rx.Observable;

public interface FieldSelectorView extends ScreenView {
    Observable<Void> searchIconClicks();
    String getSearchQuery();
    void setAllFieldItems(List<FieldListItem> allFieldItems );
    void notifyDataChanged();
    Observable<FieldModel> fieldClicks();
    FieldSelectorFragment.FieldSelectorType getFieldSelectorType();

    Observable<Void> confirmClicks();
    void setSelectedFieldItems(List<FieldListItem> newItems );

    Observable<Void> locateMeClicks();

    void setSaveEnabled(boolean b);

    Observable<FieldUsageModel> usageClicks() ;

    void setSelectedCount(int size) ;
    void setLocating(boolean b) ;
    void setSearchMode(boolean b);
    void hideKeyboard();
    Observable<Void> backClicks();
    void setEmptyState(boolean b) ;
    Observable<Void> fitMapBoundsClicks();
    Observable<CharSequence> searchQueryChanges() ;
    void closeView();
}
