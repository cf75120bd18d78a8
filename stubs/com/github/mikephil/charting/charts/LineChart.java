/* Stand-in for MPAndroidChart (a renderer, no registry serves it here): a plain chart that keeps
 * its data and draws it; called members only. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/** Draws each data set as a line with its points, the axes and the x labels; a touch marks the
 * nearest point with the marker. */
public class LineChart extends View {
    private static final float PAD = 60f;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private IMarker marker;
    private Entry highlighted;
    private float minX, maxX, minY, maxY;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(24f);
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** This chart never zooms. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    /** Takes the bounds of the data anew and forgets the touched point. */
    public void notifyDataSetChanged() {
        highlighted = null;
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        if (data == null) return;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
    }

    private float px(float x) {
        return PAD + (maxX > minX ? (x - minX) / (maxX - minX) : 0.5f) * (getWidth() - 2 * PAD);
    }

    private float py(float y) {
        return getHeight() - PAD - (maxY > minY ? (y - minY) / (maxY - minY) : 0.5f) * (getHeight() - 2 * PAD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the bottom and left axis lines are drawn; the legend, description, grid lines,
        // right axis and y labels that MPAndroidChart draws by default never appear here, whatever
        // their settings.
        paint.setColor(xAxis.axisLineColor);
        paint.setStrokeWidth(xAxis.axisLineWidth);
        canvas.drawLine(PAD, getHeight() - PAD, getWidth() - PAD, getHeight() - PAD, paint);
        paint.setColor(axisLeft.axisLineColor);
        paint.setStrokeWidth(axisLeft.axisLineWidth);
        canvas.drawLine(PAD, PAD, PAD, getHeight() - PAD, paint);
        if (data == null) return;
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                paint.setColor(set.color);
                paint.setStrokeWidth(set.lineWidth);
                if (i > 0) {
                    Entry p = entries.get(i - 1);
                    // Segments are always straight, even in CUBIC_BEZIER mode, which
                    // MPAndroidChart draws as curves.
                    canvas.drawLine(px(p.getX()), py(p.getY()), px(e.getX()), py(e.getY()), paint);
                }
                paint.setColor(set.circleColor);
                canvas.drawCircle(px(e.getX()), py(e.getY()), 6f, paint);
                paint.setColor(Color.DKGRAY);
                // An x label goes under every point, ignoring label count and granularity, and
                // point values are never drawn, whatever drawValues says.
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX()), px(e.getX()) - 20, getHeight() - PAD / 3, paint);
            }
        }
        if (highlighted != null && marker != null) {
            marker.draw(canvas, px(highlighted.getX()), py(highlighted.getY()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (data == null || event.getAction() == MotionEvent.ACTION_UP) return true;
        Entry nearest = null;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                    nearest = e;
                }
            }
        }
        highlighted = nearest;
        if (nearest != null && marker != null) {
            marker.refreshContent(nearest, new Highlight(nearest.getX(), nearest.getY(), 0));
        }
        invalidate();
        return true;
    }
}
