/*
 * Wraps the map in a layout that sees every touch before passing it on. A press hides the soft
 * keyboard, and releasing a touch that dragged emits a null Void on a PublishSubject that
 * subscribers get from getOnUserTouchMapPublisher.
 */
package com.welrozo.ui.home.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import rx.subjects.PublishSubject;

import app.util.KeyboardUtils;

/**
 * Captures user touches on the map and publishes an event when a touch that
 * moved is released
 */

public class MapLayoutWrapper extends FrameLayout {

    private PublishSubject<Void> touchPublisher = PublishSubject.create();
    private boolean touchMoved = false;

    public MapLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PublishSubject<Void> getOnUserTouchMapPublisher() {
        return touchPublisher;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case(MotionEvent.ACTION_DOWN):
                 touchMoved = false;
                 KeyboardUtils.hideKeyboard(getContext());
                 break;
            case(MotionEvent.ACTION_UP):
                // A tap, which is down then up with no move, emits nothing; down, move, up emits
                // one null. Only subscribers attached at that moment receive it.
                if (touchMoved) {
                    touchPublisher.onNext(null);
                }
                break;
            case(MotionEvent.ACTION_MOVE):
                touchMoved = true;
                break;
            default:
                // do nothing
        }

        // The event is always handed on to FrameLayout, so the map still receives every touch.
        return super.dispatchTouchEvent(event);
    }
}
