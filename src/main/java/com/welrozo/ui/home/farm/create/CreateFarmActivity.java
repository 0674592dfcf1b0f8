package com.welrozo.ui.home.farm.create;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.welrozo.R;

import app.mvp.BasePresenter;
import mvp.MvpActivity;

/**
 * Asks for the new farm's name, then hands on to the map step (212), whose result is passed back.
 */
public class CreateFarmActivity extends MvpActivity {

    PresenterCreateFarm presenter;

    private EditText farmName;

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_create_farm);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        farmName = findViewById(R.id.et_farm_name);
        View next = findViewById(R.id.btn_next);
        next.setOnClickListener(this::onNextClick);
        // Next stays off while the name is blank
        RxTextView.textChanges(farmName).subscribe(name -> next.setEnabled(name.toString().trim().length() > 0));
    }

    private void onNextClick(View view) {
        presenter.onNext(farmName.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 212) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_farm;
    }

    @Override
    public String getMvpComponentName() {
        return "CreateFarmActivity";
    }
}
