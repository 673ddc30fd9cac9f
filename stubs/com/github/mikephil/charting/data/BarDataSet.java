/*
 * Stand-in for the chart library com.github.mikephil.charting in the old API that panel3 calls;
 * no registry here serves it. A renderer, so it draws nothing: it keeps what it is given.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(ArrayList<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
