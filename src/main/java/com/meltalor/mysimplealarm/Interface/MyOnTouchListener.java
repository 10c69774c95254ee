package com.meltalor.mysimplealarm.Interface;

import android.view.MotionEvent;

/**
 * Receives every touch that MainActivity dispatches; the result does not consume the event.
 */
public interface MyOnTouchListener {
    Boolean onTouch(MotionEvent event);
}
