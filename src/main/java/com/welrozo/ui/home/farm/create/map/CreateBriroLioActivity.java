package com.welrozo.ui.home.farm.create.map;

import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.model.LatLng;
import com.jakewharton.rxbinding.view.RxView;
import com.welrozo.R;
import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.ui.home.map.DrawFenneLiaFragment;
import com.welrozo.ui.home.map.DrawFenneLiaService;

import java.util.Arrays;

import app.mvp.BasePresenter;
import createfarm.CreateFarmPresenter;
import createfarm.CreateFarmView;
import mvp.MvpActivity;
import rx.Observable;

/**
 * Map step of creating a farm: the farm named in EXTRA_FARM_NAME is placed where the map is
 * centred, then saved.
 */
public class CreateBriroLioActivity extends MvpActivity implements CreateFarmView {

    CreateFarmPresenter presenter;

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private View progress;
    private View saveButton;
    private View locationButton;
    private DrawFenneLiaFragment mapFragment;

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbar.setNavigationOnClickListener(v -> finish());
        progress = findViewById(R.id.progress);
        saveButton = findViewById(R.id.btn_save);
        locationButton = findViewById(R.id.btn_my_location);
        mapFragment = (DrawFenneLiaFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission screen's answer (203) goes on to the map fragment, as the main map passes it.
        DrawFenneLiaFragment map = this.mapFragment;
        if (map != null) {
            map.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setLoading(boolean busy) {
        progress.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    /**
     * The user has moved the map onto the farm, so it can be saved.
     */
    @Override
    public void onLocationDone() {
        saveButton.setEnabled(true);
    }

    @Override
    public Observable<Void> locateFarm() {
        return mapFragment.getCameraMoveStream();
    }

    /**
     * The map has loaded.
     */
    @Override
    public void onLocationSaved() {
        setLoading(false);
    }

    @Override
    public void showError(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    @Override
    public Observable<Void> saveClicks() {
        return RxView.clicks(saveButton);
    }

    @Override
    public String getFarmName() {
        return getIntent().getStringExtra("EXTRA_FARM_NAME");
    }

    @Override
    public DrawFenneLiaService getShapesService() {
        return mapFragment;
    }

    /**
     * The map's centre as a GeoJSON point (longitude first); null before the map has loaded.
     */
    @Override
    public GeoJsonPoint getPosition() {
        final LatLng center = mapFragment.getCameraCenter();
        if (center == null) {
            return null;
        }
        final GeoJsonPoint point = new GeoJsonPoint();
        point.setType("Point");
        point.setCoordinates(Arrays.asList(center.longitude, center.latitude));
        return point;
    }

    @Override
    public void moveMapTo(LatLng latLng) {
        mapFragment.moveToLatLng(latLng);
    }

    @Override
    public void showLocationError() {
        showErrorMessage(getString(R.string.error_farm_location));
    }

    /**
     * A null address (nothing found) leaves the map where it is.
     */
    @Override
    public void showAddress(Address address) {
        if (address != null) {
            moveMapTo(new LatLng(address.getLatitude(), address.getLongitude()));
        }
    }

    @Override
    public void setFarmName(String name) {
        toolbarTitle.setText(name);
    }

    @Override
    public Observable<Void> locationClicks() {
        return RxView.clicks(locationButton);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_brirolio;
    }

    @Override
    public String getMvpComponentName() {
        return "CreateBriroLioActivity";
    }
}
