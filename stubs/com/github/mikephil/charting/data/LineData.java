/*
 * Stand-in for the chart library com.github.mikephil.charting in the old API that panel3 calls;
 * no registry here serves it. A renderer, so it draws nothing: it keeps what it is given.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;

public class LineData extends ChartData<LineDataSet> {

    public LineData(String[] xVals, ArrayList<LineDataSet> dataSets) {
        super(Arrays.asList(xVals), dataSets);
    }
}
