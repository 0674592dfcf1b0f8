/*
 * Merges users and pending users into one list sorted by name, ignoring case. setUsers must be
 * called first.
 */
package user.sort;

import com.welrozo.data.model.user.PendingUserModel;
import com.welrozo.data.model.user.UserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.builder.CompareToBuilder;

public class UserListSorter {

    private List<UserModel> users;
    private List<PendingUserModel> pendingUsers;

    private int compareByName(Object a, Object b) {
        String name1 = getDisplayName(a).toLowerCase();
        String name2 = getDisplayName(b).toLowerCase();

        return new CompareToBuilder().append(name1, name2).toComparison();
    }

    private String getDisplayName(Object item) {
        String name;

        if (item instanceof UserModel) {
            name = ((UserModel) item).getFullName();
        } else if (item instanceof PendingUserModel) {
            name = ((PendingUserModel) item).getEmail();
        } else {
            // Any other type, including null, fails here.
            throw new RuntimeException("Type not supported: type=" + item);
        }
        return name;
    }

    private int compareUsers(Object a, Object b) {
        return compareByName(a, b);
    }

    /**
     * Calling before setUsers, or with a null list, makes addAll throw. The sort is stable, so
     * equal names keep users ahead of pending users.
     */
    public List<Object> getSortedUsers() {
        List<Object> items = new ArrayList<>();
        items.addAll(users);
        items.addAll(pendingUsers);

        Collections.sort(items, (o1, o2) ->
                compareUsers(o1, o2));

        return items;
    }

    public void setUsers(List<UserModel> users,
            List<PendingUserModel> pendingUsers) {

        this.users = users;
        this.pendingUsers = pendingUsers;
    }
}
