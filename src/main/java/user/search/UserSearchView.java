/*
 * View contract for user search. It exposes the query, the selected ids and streams of picks,
 * searches, clears and query edits, and it shows results, either replacing or extending the
 * current list.
 */
package user.search;

import com.welrozo.data.model.user.UserModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import app.mvp.MvpView;

public interface UserSearchView extends MvpView {
    Observable<UserModel> observeUsers();

    ArrayList<Integer> getSelectedIds();

    String getQuery();

    Observable<Void> observeSearch();

    void clearSearch();

    /**
     * When append is true, the users are added to the results already shown instead of replacing
     * them.
     */
    void showResults(List<UserModel> users, boolean append);

    void hideKeyboard();

    void setSelectedIds(ArrayList<Integer> selectedIds);

    Boolean isAllSelected();

    Observable<CharSequence> observeQueryChanges();

    Observable<Void> observeClear();
}
