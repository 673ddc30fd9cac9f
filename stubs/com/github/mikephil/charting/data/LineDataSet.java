/*
 * Stand-in for the chart library com.github.mikephil.charting in the old API that panel3 calls;
 * no registry here serves it. A renderer, so it draws nothing: it keeps what it is given.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class LineDataSet extends DataSet<Entry> {
    private int circleColor;
    private boolean drawCubic;

    public LineDataSet(ArrayList<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setDrawCubic(boolean enabled) {
        drawCubic = enabled;
    }
}
