package accountheader;

import rx.Observable;

import ui.base.DialogView;

/**
 * The drawer's account header: the user's initials, name and email, clickable as a whole.
 */
public interface AccountHeaderView extends DialogView {
    Observable<Void> clicks();

    void setInitials(String initials);

    void setUserName(String userName);

    void setUserEmail(String email);
}
