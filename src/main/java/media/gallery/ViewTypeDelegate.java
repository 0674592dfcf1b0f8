package media.gallery;

import com.welrozo.data.model.user.AccountPreferences;

/**
 * Hands row holders the account preferences (units) of the list they are shown in.
 */
public interface ViewTypeDelegate {

    AccountPreferences getAccountPreferences();
}
