package com.meltalor.mysimplealarm.utils;

import android.view.Window;

import com.meltalor.mysimplealarm.Activity.TomatoFocusingActivity;

public class BarUtils {
    /**
     * Transparent navigation bar with the content laid out behind it; the body lives in
     * TomatoFocusingActivity.transparentNavBar.
     */
    public static void transparentNavBar(Window window) {
        TomatoFocusingActivity.transparentNavBar(window);
    }
}
