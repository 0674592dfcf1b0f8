package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/**
 * Stand-in for MPAndroidChart's OnChartGestureListener (not served), under the member names its
 * implementer overrides: C0 gesture start, a6 gesture end, a3/J8/Q9 long press, double tap and
 * single tap, onChartFling, n5 scale, k8 translate.
 */
public interface OnChartGestureListener {
    void C0(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void a6(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void a3(MotionEvent me);

    void J8(MotionEvent me);

    void Q9(MotionEvent me);

    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    void n5(MotionEvent me, float scaleX, float scaleY);

    void k8(MotionEvent me, float dX, float dY);
}
