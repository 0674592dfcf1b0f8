package com.welrozo.ui.home.farm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.R;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.ui.home.renderers.ContainerRenderer;

import java.util.List;

import app.mvp.BasePresenter;
import app.recycler.MultiTypeAdapter;
import media.gallery.ContainerItemView;
import mvp.MvpActivity;

/**
 * The user's farms and pending invites. Choosing a farm makes it current and returns resultCode.
 */
public class ShowFarmsActivity extends MvpActivity implements ShowFarmsView, ContainerItemView {

    /**
     * Set by the navigator before it opens this screen for a removed user; cleared when it closes.
     */
    public static boolean isActive;

    /**
     * Result returned once the current farm has changed.
     */
    public static final int resultCode = RESULT_OK;

    PresenterShowFarms presenter;

    private MultiTypeAdapter<ContainerModel> adapter;

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_show_farms);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        adapter = new MultiTypeAdapter<>(this, new ContainerRenderer(this));
        RecyclerView list = findViewById(R.id.rv_farms);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        findViewById(R.id.btn_create_farm).setOnClickListener(this::onCreateFarmClick);
        getSupportFragmentManager().setFragmentResultListener("FreeFarmLimitDialog", this,
                (requestKey, result) -> onFreeFarmLimitResult(result));

        if (getIntent().getBooleanExtra("user.removed.from.current.farm", false)) {
            showErrorMessage(getString(R.string.message_removed_from_farm));
        }
    }

    private void onCreateFarmClick(View view) {
        presenter.createFarm();
    }

    /**
     * The farm limit dialog's answer goes back to the main map that opened this list (200), which
     * acts on it.
     */
    private void onFreeFarmLimitResult(Bundle result) {
        setResult(RESULT_OK, new Intent().putExtras(result));
        finish();
    }

    @Override
    public void showFarms(List<ContainerModel> items) {
        adapter.clearItems();
        adapter.addItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFarmSwitched() {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onItemLongClick(ContainerModel item) {
        presenter.selectItem(item);
    }

    @Override
    public boolean isVisibleFor(Farm farm) {
        return presenter.isCurrentFarm(farm);
    }

    /**
     * A created farm (211) is listed on return; an accepted invite (210) has switched the farm.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 210 && resultCode == RESULT_OK) {
            onFarmSwitched();
        } else if (requestCode == 210 || requestCode == 211) {
            presenter.loadFarms();
        }
    }

    @Override
    protected void onDestroy() {
        isActive = false;
        super.onDestroy();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_farms;
    }

    @Override
    public String getMvpComponentName() {
        return "ShowFarmsActivity";
    }
}
