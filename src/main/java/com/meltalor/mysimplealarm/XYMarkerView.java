package com.meltalor.mysimplealarm;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Bubble shown at a selected point or bar, with its value in minutes as hours and minutes, e.g.
 * 135 gives "2h15m".
 */
public class XYMarkerView extends MarkerView {
    private TextView tvContent;

    public XYMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(Min2MinHour.min2MinHour(e.getY()));
        super.refreshContent(e, highlight);
    }
}
