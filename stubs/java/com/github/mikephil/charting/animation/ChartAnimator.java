// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.animation;

/**
 * A chart's animator. The stand-in has no animation engine: charts draw their final state at
 * once, so there is nothing to hold here.
 */
public class ChartAnimator {
}
