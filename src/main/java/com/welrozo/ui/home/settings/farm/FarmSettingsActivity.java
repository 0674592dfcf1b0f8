package com.welrozo.ui.home.settings.farm;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.welrozo.R;

import app.mvp.BasePresenter;
import mvp.MvpActivity;

/**
 * Settings of the current farm. Saving returns RESULT_OK to the caller (206).
 */
public class FarmSettingsActivity extends MvpActivity implements FarmSettingsView {

    PresenterFarmSettings presenter;

    private EditText farmName;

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

        farmName = findViewById(R.id.et_farm_name);
        findViewById(R.id.btn_save).setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        presenter.save(farmName.getText().toString());
    }

    @Override
    public void showFarmName(String name) {
        farmName.setText(name);
    }

    @Override
    public void onFarmSaved() {
        setResult(RESULT_OK);
        finish();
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
