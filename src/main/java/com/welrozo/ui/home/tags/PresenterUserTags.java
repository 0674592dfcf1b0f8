package com.welrozo.ui.home.tags;

import com.google.protobuf.InvalidProtocolBufferException;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.home.tags.utils.LoadUserTagsTask;
import com.welrozo.ui.home.tags.utils.SaveUserTagsTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.feature.events.NoteEventBuilder;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import kotlin.Unit;

/**
 * Loads the farm's active users with their tag state on the parent note or job, toggles tags,
 * and saves the users whose tag changed.
 */
public class PresenterUserTags extends BasePresenter<UserTagsView> {

    private final Set<UserModel> modifiedUsers = new HashSet<>();
    private List<UserModel> users = new ArrayList<>();

    public PresenterUserTags(FarmPreferences session, DataManager dataManager, Navigator navigator,
                             ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(session, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    @Override
    public void start() {
        new LoadUserTagsTask(getView().getParentUuid(), getFarm(), dataManager, this::onUsersLoaded).start();
    }

    /**
     * Preselected users start tagged and count as changed.
     */
    private Unit onUsersLoaded(List<? extends UserModel> loaded) {
        users = new ArrayList<>(loaded);
        final ArrayList<Integer> preselected = getView().getPreselectedTags();
        if (preselected != null) {
            for (UserModel user : users) {
                if (preselected.contains(user.getId()) && !user.isSelected()) {
                    user.setSelected(true);
                    modifiedUsers.add(user);
                }
            }
        }
        getView().showUsers(users);
        return Unit.INSTANCE;
    }

    void toggle(UserModel user) {
        user.setSelected(!user.isSelected());
        modifiedUsers.add(user);
        getView().refreshUsers();
    }

    void save() {
        final ArrayList<Integer> selected = new ArrayList<>();
        for (UserModel user : users) {
            if (user.isSelected()) {
                selected.add(user.getId());
            }
        }
        final NoteAggregate note = getView().isSync() ? dataManager.getNoteAggregate(getView().getParentUuid()) : null;
        if (note != null) {
            saveTagEvents(note);
        }
        new SaveUserTagsTask(getView().getParentUuid(), modifiedUsers, dataManager, () -> {
            getView().onTagsSaved(selected);
            return Unit.INSTANCE;
        }).start();
    }

    /**
     * A note made by events (asked with "sync", from its details page) takes its tag changes as
     * user added/removed events, as its form's save makes them.
     */
    private void saveTagEvents(NoteAggregate note) {
        final ArrayList<Integer> added = new ArrayList<>();
        final ArrayList<Integer> removed = new ArrayList<>();
        for (UserModel user : modifiedUsers) {
            if (user.isSelected() != note.isTagged(user.getId())) {
                (user.isSelected() ? added : removed).add(user.getId());
            }
        }
        try {
            if (!added.isEmpty()) {
                dataManager.deletePair(NoteEventBuilder.addUserEvent(note, session, added, dataManager.getCache().getUserId()));
            }
            if (!removed.isEmpty()) {
                dataManager.deletePair(NoteEventBuilder.removedUserEvent(note, session, removed, dataManager.getCache().getUserId()));
            }
            navigator.syncAll();
        } catch (InvalidProtocolBufferException e) {
            handleError(e);
        }
    }
}
