package com.dranovia.cougarhookups.Supported;

/**
 * Told when a RangeSlider's selected range changes.
 */
public interface RangeSliderListener<T extends Number> {
    void onRangeChanged(RangeSlider<?> rangeSlider, T min, T max);
}
