/*
 * Stand-in for the chart library com.github.mikephil.charting in the old API that panel3 calls;
 * no registry here serves it. A renderer, so it draws nothing: it keeps what it is given.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(30, 136, 229), Color.rgb(229, 57, 53), Color.rgb(67, 160, 71),
            Color.rgb(251, 140, 0), Color.rgb(142, 36, 170)
    };
}
