/*
 * Stand-in for the chart library com.github.mikephil.charting in the old API that panel3 calls;
 * no registry here serves it. A renderer, so it draws nothing: it keeps what it is given.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
