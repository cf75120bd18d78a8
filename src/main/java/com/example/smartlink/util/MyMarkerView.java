/*
 * A chart marker whose text is set from the touched entry just before the marker is drawn.
 */
package com.example.smartlink.util;

import android.content.Context;
import android.widget.TextView;

import com.example.smartlink.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Shows the value of the touched chart point.
 */
public class MyMarkerView extends MarkerView {
    private final TextView text;

    public MyMarkerView(Context context) {
        super(context, R.layout.marker_view);
        text = findViewById(R.id.marker_text);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The y value is shown as float text, so 12 appears as "12.0".
        text.setText(String.valueOf(e.getY()));
        // Called after the text is set, so the superclass measures and lays out the marker with
        // the new content.
        super.refreshContent(e, highlight);
    }
}
