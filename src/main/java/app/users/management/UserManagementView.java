/*
 * Contract between the user-management screen and whatever drives it. Methods returning rx
 * Observables expose actions and data from the screen, such as invite clicks, resend and accept
 * requests and loaded users. Void methods push results back for display, including the user list,
 * the pending user, role changes, reordering, messages, errors and loading state.
 */
package app.users.management;

import com.welrozo.data.model.user.PendingUserModel;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.base.activity.pro.FarmsUpdatedSource;

import java.util.List;

import rx.Observable;

public interface UserManagementView extends FarmsUpdatedSource {

    Observable<Void> contactSupportRequests();

    Observable<PendingUserModel> loadPendingUser();

    void showEmptyState();

    void hideLoading();

    void showUsers(List<Object> userList);

    void showPendingUser(PendingUserModel pendingUserModel);

    void showFreePlanWarning(int currentUsers, int maxUsers);

    void updateUserRole(int rowForModel, int role);

    void swapUsers(int fromPosition, int toPosition);

    Observable<Void> resendInvitation();

    Observable<Void> inviteButtonClicks();

    Observable<Void> acceptInvitation();

    Observable<UserModel> fetchUser();

    void changeUserPosition(int from, int to);

    Observable<UserModel> loadCurrentUser();

    void showMessage(String message);

    void showMessage2(String message);

    void showError(int error);

    void setLoading(boolean loading);

}
