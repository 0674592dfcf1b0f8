package app.users.management;

import com.welrozo.data.model.user.PendingUserModel;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.base.activity.pro.FarmsUpdatedSource;

import java.util.List;

import rx.Observable;

/**
 * View contract for user management; it also supplies farm-update events through
 * FarmsUpdatedSource.
 */
public interface UserManagementView extends FarmsUpdatedSource {

    Observable<Void> refreshUsers();

    Observable<PendingUserModel> loadPendingUser();

    void showEmptyState();

    void hideLoading();

    void showUsers(List<Object> userList);

    void showPendingUser(PendingUserModel pendingUserModel);

    void moveUser(int fromPosition, int toPosition);

    /**
     * Takes a row position in the shown list, not a user id.
     */
    void updateUserRole(int rowForModel, int role);

    void swapUsers(int fromPosition, int toPosition);

    Observable<Void> resendInvitation();

    Observable<Void> deletePendingUser();

    Observable<Void> acceptInvitation();

    Observable<UserModel> fetchUser();

    void changeUserPosition(int from, int to);

    Observable<UserModel> loadCurrentUser();

    void showMessage(String message);

}
