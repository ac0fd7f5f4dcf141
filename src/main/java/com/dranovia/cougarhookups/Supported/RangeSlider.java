/*
 * Custom View drawn entirely in onDraw: a grey track, with a coloured span and two round thumbs at
 * the selected min and max. Its state is the two doubles min and max inside [lowest, highest]. xOf
 * and valueAt convert between values and pixels, insetting the track by one thumb radius at each
 * end. Touches move one thumb and notify the listener, while setSelectedValues changes the range
 * without notifying.
 */
package com.dranovia.cougarhookups.Supported;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with two thumbs that selects a range between two bounds; dragging moves the thumb
 * nearest to the touch. Values are whole numbers.
 */
public class RangeSlider<T extends Number> extends View {
    private final T lowest, highest;
    /**
     * Kept with lowest <= min <= max <= highest; touch input keeps them whole numbers, while
     * setSelectedValues stores them as given after clamping.
     */
    private double min, max;
    /**
     * Chosen on ACTION_DOWN and kept for the moves and the lift that follow.
     */
    private boolean draggingMin;
    private RangeSliderListener<T> listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    public RangeSlider(T lowest, T highest, Context context) {
        super(context);
        this.lowest = lowest;
        this.highest = highest;
        min = lowest.doubleValue();
        max = highest.doubleValue();
        // Twelve density-independent pixels; this radius also sets the track inset and the view's
        // height.
        thumbRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(RangeSliderListener<T> listener) {
        this.listener = listener;
    }

    public void setSelectedValues(T selectedMin, T selectedMax) {
        max = clamp(selectedMax.doubleValue(), lowest.doubleValue(), highest.doubleValue());
        min = clamp(selectedMin.doubleValue(), lowest.doubleValue(), max);
        invalidate();
    }

    public T getSelectedMinValue() {
        return typed(min);
    }

    public T getSelectedMaxValue() {
        return typed(max);
    }

    @SuppressWarnings("unchecked")
    private T typed(double value) {
        // Rounds to the nearest whole number and boxes it as an Integer; 41.5 gives 42.
        return (T) Integer.valueOf((int) Math.round(value));
    }

    private static double clamp(double value, double low, double high) {
        return Math.max(low, Math.min(high, value));
    }

    private float xOf(double value) {
        // Linear map. With bounds 18 to 100, density 1 and width 188, the track runs from x 12 to
        // 176, so 59 sits at 12 + 0.5 * 164 = 94.
        double fraction = (value - lowest.doubleValue()) / (highest.doubleValue() - lowest.doubleValue());
        return (float) (thumbRadius + fraction * (getWidth() - 2 * thumbRadius));
    }

    private double valueAt(float x) {
        // The inverse of xOf, clamped to the track and rounded through typed: x 94 gives 59, and
        // any x left of 12 gives 18.
        double fraction = clamp((x - thumbRadius) / (getWidth() - 2 * thumbRadius), 0, 1);
        return typed(lowest.doubleValue() + fraction * (highest.doubleValue() - lowest.doubleValue())).doubleValue();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at three thumb radii, leaving room for the thumbs; width follows the
        // parent's measure spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (thumbRadius * 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(thumbRadius / 3);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(Color.rgb(0xC2, 0x18, 0x5B));
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        canvas.drawCircle(xOf(min), y, thumbRadius, paint);
        canvas.drawCircle(xOf(max), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double value = valueAt(event.getX());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The nearer thumb wins and ties go to min, unless the touched value lies above max.
            // With both thumbs at 60, a touch to the right drags max and a touch to the left drags
            // min.
            draggingMin = Math.abs(event.getX() - xOf(min)) <= Math.abs(event.getX() - xOf(max))
                    && value <= max;
        }
        if (draggingMin) {
            // These bounds stop the thumbs crossing: a min dragged past max stops at max, and
            // likewise for max.
            min = Math.min(value, max);
        } else {
            max = Math.max(value, min);
        }
        invalidate();
        // The listener hears every touch event, including moves and the lift, even when the values
        // did not change.
        if (listener != null) {
            listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
        return true;
    }
}
