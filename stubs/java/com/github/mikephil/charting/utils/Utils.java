// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.utils;

import android.os.Build;

/**
 * Small helpers.
 */
public class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
