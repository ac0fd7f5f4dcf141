/*
 * Styles the buttons of a RadioGroup as segments of one joined bar. Colors, border width and
 * corner radius come from resources or, with the XML constructor, from styled attributes;
 * ButtonShapes supplies the drawable ids and each child's corner radii. Styling runs after
 * inflation and whenever the tint changes, giving each child a text color list and a
 * checked/unchecked background and pulling every child but the last against its neighbour.
 */
package com.dranovia.cougarhookups.Supported;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.dranovia.cougarhookups.R;
import com.dranovia.cougarhookups.Styleables;

public class SegmentedGroup extends RadioGroup {

	private int checkedTextColor = -1;
	private Resources resources = getResources();
	private int tintColor;
	private Float cornerRadius;
	private int strokeWidth;
	private ButtonShapes shapes;
	public SegmentedGroup(Context context) {
		super(context);
		tintColor = resources.getColor(android.R.color.white);
		strokeWidth = (int) getResources().getDimension(R.dimen.radio_button_stroke_border);
		cornerRadius = getResources().getDimension(R.dimen.radio_button_conner_radius);
		shapes = new ButtonShapes(this, cornerRadius);

	}

	public SegmentedGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		tintColor = getResources().getColor(R.color.radio_button_selected_color);
		strokeWidth = (int) getResources().getDimension(R.dimen.radio_button_stroke_border);
		cornerRadius = getResources().getDimension(R.dimen.radio_button_conner_radius);
		// readAttributes replaces the values set just above, with dark_blue as the tint fallback;
		// shapes is built after it so it gets the attribute's corner radius.
		readAttributes(attrs);
		shapes = new ButtonShapes(this, cornerRadius);
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.SegmentedGroup, 0, 0);

		try {
			// styleable indices: 0 corner radius, 1 border width, 2 tint color, 3 checked text color
			strokeWidth = (int) attributes.getDimension(1, getResources().getDimension(R.dimen.radio_button_stroke_border));
			cornerRadius = attributes.getDimension(0,getResources().getDimension(R.dimen.radio_button_conner_radius));
			tintColor = attributes.getColor(2, getResources().getColor(R.color.dark_blue));
			checkedTextColor = attributes.getColor(3, getResources().getColor(android.R.color.white));

		} finally {
			attributes.recycle();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children declared in XML exist only once inflation finishes, so styling runs here;
		// buttons added later need another updateChildren call.
		updateChildren();
	}

	public void setTintColor(int tintColor) {
		this.tintColor = tintColor;
		updateChildren();
	}

	public void updateChildren() {
		int childCount = super.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			styleChild(child);

			// The last child keeps its layout parameters, so only the gaps between neighbours are
			// closed.
			if (i == childCount - 1)
				break;


			android.widget.RadioGroup.LayoutParams params = (android.widget.RadioGroup.LayoutParams)child.getLayoutParams();
			android.widget.RadioGroup.LayoutParams newParams = new android.widget.RadioGroup.LayoutParams(params.width, params.height, params.weight);
			// With a 2 px stroke a horizontal child gets a -2 px right margin, so the next segment
			// draws its border over this one's instead of beside it.
			if (getOrientation() == HORIZONTAL)
				newParams.setMargins(0, 0, -strokeWidth, 0);
			else
				newParams.setMargins(0, 0, 0, -strokeWidth);
			child.setLayoutParams(newParams);

		}
	}

	private void styleChild(View child) {
		int prevId = shapes.getCheckedDrawable();
		int midId = shapes.getUncheckedDrawable();
		// ColorStateList uses the first matching row: pressed is gray, unpressed unchecked takes
		// the tint, unpressed checked takes checkedTextColor.
		int[][] states = new int[][] {
				new int[] { android.R.attr.state_pressed },
				new int[] { -android.R.attr.state_pressed, -android.R.attr.state_checked },
				new int[] { -android.R.attr.state_pressed, android.R.attr.state_checked },
		};
		int[] colors = new int[] { Color.GRAY, tintColor, checkedTextColor };

		ColorStateList colorStateList = new ColorStateList(states, colors);
		((Button)child).setTextColor(colorStateList);
		// The casts need every child to be a Button and both drawables to be GradientDrawables;
		// mutate gives each child its own drawable state, so recoloring one leaves others from the
		// same resource alone.
		Drawable checked = resources.getDrawable(prevId).mutate();
		Drawable unchecked = resources.getDrawable(midId).mutate();

		((GradientDrawable)checked).setColor(tintColor);
		((GradientDrawable)checked).setStroke(strokeWidth, tintColor);

		((GradientDrawable)unchecked).setStroke(strokeWidth, tintColor);
		((GradientDrawable) checked).setCornerRadii(shapes.getCornerRadii(child));
		((GradientDrawable) unchecked).setCornerRadii(shapes.getCornerRadii(child));
		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable.addState(new int[] { -android.R.attr.state_checked }, unchecked);
		stateListDrawable.addState(new int[] { android.R.attr.state_checked }, checked);
		// setBackground exists only from API 16; older versions take setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			child.setBackground(stateListDrawable);
		else
			child.setBackgroundDrawable(stateListDrawable);
	}
}
