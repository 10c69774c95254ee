package com.meltalor.mysimplealarm;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {
    /**
     * Converts dp to whole pixels for the context's screen density.
     */
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
