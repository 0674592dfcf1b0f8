/*
 * Contract between the feature-details presenter and its screen. User actions such as save,
 * cancel, share, type clicks, refresh, discard and title or position changes flow out as
 * observables. Feature, type, title, loading state, history items and attachments are pushed back
 * in through the setter-style methods.
 */
package com.welrozo.ui.home.onemap.features.view;

import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;

import java.util.List;

import app.ui.base2.ScreenView;
import rx.Observable;

public interface FeatureDetailsView extends ScreenView {

    String getTitleText();

    void showFeature(FeatureModel feature);

    void showFeatureType(FeatureTypeModel type);

    String getCurrentFeatureUuid();

    Observable<Void> onSaveClicks();

    Observable<Void> onCancelClicks();

    Observable<Void> onRefreshRequests();

    Observable<Void> onTypeClicks();

    void setLoading(boolean isLoading);

    /**
     * Emits an Integer once a save completes; the presenter closes the screen on it.
     */
    Observable<Integer> onSaveFinished();

    Observable<Void> onShareClicks();

    Observable<NoteAggregate> onNoteAggregate();

    Observable<Void> onDataLoadRequests();

    Observable<Void> onFeatureSelected();

    /**
     * Unlike onFeatureSelected, which only signals, this stream carries the chosen Feature.
     */
    Observable<Feature> onFeatureSelection();

    void setPosition(int effectivePosition);

    Observable<Integer> onTypeSelected();

    void close();

    Observable<Void> onDiscardClicks();

    /**
     * Receives the "due" notes from the history task, while showAttachments receives the remaining
     * notes.
     */
    void setHistoryItems(List<Object> items);

    void showAttachments(List<Object> attachments);

    void setProgressVisible(boolean b);

    Observable<Void> onTitleChanged();

    void focusTitle();

    void setTitle(String feature);

    void finishEditing();

    Observable<Integer> onPositionChanged();
}
