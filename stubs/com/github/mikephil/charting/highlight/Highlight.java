/* Stand-in for MPAndroidChart (a renderer, no registry serves it here): a plain chart that keeps
 * its data and draws it; called members only. */
package com.github.mikephil.charting.highlight;

/** The touched point handed to the marker; this chart's marker needs nothing of it. */
public class Highlight {

    public Highlight(float x, float y, int dataSetIndex) {
    }
}
