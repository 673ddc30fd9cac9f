/*
 * Stand-in for the chart library com.github.mikephil.charting in the old API that panel3 calls;
 * no registry here serves it. A renderer, so it draws nothing: it keeps what it is given.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
