/*
 * Defines the view side of the feature selector. It exposes Observables of user actions that the
 * presenter subscribes to, and setters the presenter calls to show rows, the selection summary,
 * counts, loading and search state, and to close the screen.
 */
package com.welrozo.ui.home.onemap.features.select;

import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureTypeModel;

import feature.tree.SelectableItem;

import java.util.List;

import rx.Observable;

import app.ui.base2.ScreenView;

public interface NoteEventFactory extends ScreenView {
    void setSelectableItems(List<SelectableItem> rows);

    Observable<Void> backClicks();

    Observable<Void> searchClicks();

    /**
     * The presenter passes the selected items here, with an area-total header first whenever any
     * item is selected.
     */
    void showSelectedItems(List<SelectableItem> items);

    void refreshList();

    void setSelectedCount(int size);

    void setDoneEnabled(boolean b);

    void setEmptyState(boolean b);

    Observable<Void> fitMapBoundsClicks();

    void setLocating(boolean b);

    Observable<FeatureModel> featureClicks();

    Observable<FeatureTypeModel> featureTypeClicks();

    Observable<CharSequence> queryChanges();

    /* whether to show the search bar or not */
    void setSearchMode(boolean searchMode);

    void hideKeyboard();

    /* Runs only when user presses location */
    Observable<Void> locateClicks();

    Observable<Void> doneClicks();

    void close();
}
