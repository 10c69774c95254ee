// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

/**
 * A chart that draws bar data, as a bar renderer sees it.
 */
public interface BarDataProvider {
    BarData getBarData();

    boolean isDrawBarShadowEnabled();
}
