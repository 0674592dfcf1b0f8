package com.welrozo.ui.home.tags;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.R;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.home.renderers.users.UserTagRenderer;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BasePresenter;
import app.recycler.MultiTypeAdapter;
import mvp.MvpActivity;

/**
 * Tags farm users on the note or job in "note_id" (with "sync", from a details page, a note made
 * by events gets its tag events here; its form makes its own). Saving returns RESULT_OK with the
 * tagged user ids in "saved_user_tags" (217).
 */
public class UserTagsActivity extends MvpActivity implements UserTagsView {

    PresenterUserTags presenter;

    private MultiTypeAdapter<UserModel> adapter;

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_user_tags);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        adapter = new MultiTypeAdapter<>(this, new UserTagRenderer(() -> null, user -> presenter.toggle(user)));
        RecyclerView list = findViewById(R.id.rv_users);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        findViewById(R.id.btn_save).setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        presenter.save();
    }

    @Override
    public String getParentUuid() {
        return getIntent().getStringExtra("note_id");
    }

    @Override
    public ArrayList<Integer> getPreselectedTags() {
        return getIntent().getIntegerArrayListExtra("preselected_user_tags");
    }

    @Override
    public boolean isSync() {
        return getIntent().getBooleanExtra("sync", false);
    }

    @Override
    public void showUsers(List<UserModel> users) {
        adapter.clearItems();
        adapter.addItems(users);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshUsers() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTagsSaved(ArrayList<Integer> selectedUserIds) {
        Intent data = new Intent();
        data.putIntegerArrayListExtra("saved_user_tags", selectedUserIds);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_tags;
    }

    @Override
    public String getMvpComponentName() {
        return "UserTagsActivity";
    }
}
