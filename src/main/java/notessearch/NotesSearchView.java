package notessearch;

import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;

import java.util.List;

import jalnolor.JalnoLorView;
import rx.Observable;

/**
 * The notes search screen: the search text and the clicks go to the presenter, which hands back
 * the matching notes or an empty state.
 */
public interface NotesSearchView extends JalnoLorView {

    String getSearchQuery();

    Observable<CharSequence> searchTextChanges();

    Observable<Void> upgradeClicks();

    Observable<Void> emptyActionClicks();

    Observable<NoteModel> noteClicks();

    Observable<NoteAggregate> noteAggregateClicks();

    void setLoadingVisible(boolean visible);

    void showNotes(List<Object> items, int pos, boolean moreAvailable);

    void showProLimit(boolean show, int limit);

    void showEmptyMessage(int title, int subtitle, boolean showAction);

    void hideEmptyState();
}
