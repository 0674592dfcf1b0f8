package com.welrozo.ui.home.settings.farm;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welrozo.R;

import app.mvp.BasePresenter;
import mvp.MvpActivity;

/**
 * Settings of the current farm: its name. No call sends an existing farm's name to the server, so
 * the screen offers no rename (the next farm sync would write the server's name back).
 */
public class FarmSettingsActivity extends MvpActivity implements FarmSettingsView {

    PresenterFarmSettings presenter;

    private TextView farmName;

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_farm_settings);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        farmName = findViewById(R.id.tv_farm_name);
    }

    @Override
    public void showFarmName(String name) {
        farmName.setText(name);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_farm_settings;
    }

    @Override
    public String getMvpComponentName() {
        return "FarmSettingsActivity";
    }
}
