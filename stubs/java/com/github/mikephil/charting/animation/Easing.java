// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Easing curves for chart animations. Charts of the stand-in do not animate, so a curve is only
 * passed along.
 */
public class Easing {

    /** Maps the elapsed fraction of an animation (0 to 1) to its progress. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Slow at both ends: quadratic speed-up for the first half, slow-down for the second. */
    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2f * input * input
            : 1f - (2f - 2f * input) * (2f - 2f * input) / 2f;
}
