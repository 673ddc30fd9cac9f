/*
 * Stand-in for the chart library com.github.mikephil.charting in the old API that panel3 calls;
 * no registry here serves it. A renderer, so it draws nothing: it keeps what it is given.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class Chart<T> extends View {
    private T data;
    private boolean drawGridBackground = true;
    private boolean dragEnabled;
    private int animationX, animationY;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animationX = durationMillisX;
        animationY = durationMillisY;
    }
}
