/*
 * Stand-in for the chart library com.github.mikephil.charting in the old API that panel3 calls;
 * no registry here serves it. A renderer, so it draws nothing: it keeps what it is given.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class DataSet<T extends Entry> {
    private final ArrayList<T> yVals;
    private final String label;
    private int[] colors;

    public DataSet(ArrayList<T> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public ArrayList<T> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setColor(int color) {
        colors = new int[]{color};
    }
}
