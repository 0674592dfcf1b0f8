package contracts;

import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;

import app.home2.HomeListHost;

import rx.Observable;

/**
 * The activity dashboard panel as its presenter sees it (the to-do panel extends it).
 */
public interface ActivityDashboardContract extends HomeListHost {
    Observable<NoteModel> noteClicks();

    Observable<NoteAggregate> noteAggregateClicks();

    Observable<Void> filterButtonClicks();

    Observable<Void> filterSearchEvents();

    Observable<Void> historyLimitClicks();

    Observable<Void> emptyActionClicks();

    void showFiltersSheet();

    void showEmptyDetails(int errorIcon, int errorTitle, int actionTitle);

    void setHistoryLimit(boolean available, int days);

    void refreshItems();

    void showProgress();

    void hideProgress();
}
