package com.welrozo.ui.home.tags;

import com.welrozo.data.model.user.UserModel;

import java.util.ArrayList;
import java.util.List;

import app.mvp.MvpView;

/**
 * View contract for tagging farm users on a note or job.
 */
public interface UserTagsView extends MvpView {

    String getParentUuid();

    ArrayList<Integer> getPreselectedTags();

    boolean isSync();

    void showUsers(List<UserModel> users);

    void refreshUsers();

    void onTagsSaved(ArrayList<Integer> selectedUserIds);
}
