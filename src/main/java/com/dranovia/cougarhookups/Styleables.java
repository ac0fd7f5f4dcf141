package com.dranovia.cougarhookups;

/**
 * Attribute sets read by the app's own views.
 */
public final class Styleables {
    /** SegmentedGroup: 0 corner radius, 1 border width, 2 tint color, 3 checked text color. */
    public static final int[] SegmentedGroup = R.styleable.SegmentedGroup;
}
