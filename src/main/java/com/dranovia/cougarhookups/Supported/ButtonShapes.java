package com.dranovia.cougarhookups.Supported;

import android.view.View;
import android.widget.LinearLayout;

import com.dranovia.cougarhookups.R;

/**
 * The shapes of a SegmentedGroup's segments: the checked and unchecked drawables, and corner radii
 * that round only the outer corners of the first and last segment.
 */
class ButtonShapes {
    final SegmentedGroup group;
    final float radius;

    ButtonShapes(SegmentedGroup group, Float cornerRadius) {
        this.group = group;
        this.radius = cornerRadius;
    }

    int getCheckedDrawable() {
        return R.drawable.radio_checked;
    }

    int getUncheckedDrawable() {
        return R.drawable.radio_unchecked;
    }

    /** Radii in GradientDrawable's order: top-left, top-right, bottom-right, bottom-left. */
    float[] getCornerRadii(View child) {
        int index = group.indexOfChild(child);
        boolean first = index == 0;
        boolean last = index == group.getChildCount() - 1;
        boolean horizontal = group.getOrientation() == LinearLayout.HORIZONTAL;
        float topLeft = first ? radius : 0;
        float topRight = (horizontal ? last : first) ? radius : 0;
        float bottomRight = last ? radius : 0;
        float bottomLeft = (horizontal ? first : last) ? radius : 0;
        return new float[] {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }
}
