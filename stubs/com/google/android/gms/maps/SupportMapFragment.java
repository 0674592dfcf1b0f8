package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import maps.wrapper.CameraUpdateFactories;
import maps.wrapper.MapContext;

/**
 * Stand-in for the Google Maps SDK's SupportMapFragment (the Maps SDK is a renderer and is stood
 * in for here): its view is an empty frame the map stand-in measures; Hn(callback) (getMapAsync)
 * hands the map to the callback on the main thread once the view exists, and the map then reports
 * itself loaded.
 */
public class SupportMapFragment extends Fragment {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private MapContext map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraUpdateFactories.initialize(MapContext.CAMERA_UPDATES);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new FrameLayout(inflater.getContext());
        map = new MapContext(inflater.getContext(), view);
        mainThread.post(this::deliver);
        return view;
    }

    /** getMapAsync */
    public void Hn(OnMapReadyCallback callback) {
        pending.add(callback);
        if (map != null) mainThread.post(this::deliver);
    }

    private void deliver() {
        if (map == null || pending.isEmpty()) return;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(map);
        }
        map.notifyLoaded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }
}
