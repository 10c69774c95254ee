/*
 * Callback the colour picker dialog uses to report the swatch confirmed with its positive button.
 */
package com.meltalor.mysimplealarm.Colorpicker;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public interface ColorListener {
    /**
     * colorHex is "#RRGGBB".
     */
    void onColorSelected(@ColorInt int color, @NonNull String colorHex);
}
