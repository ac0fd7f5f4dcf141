/*
 * Caches one plan row's name and price text views for PlanAdapter's recycled rows.
 */
package com.dranovia.cougarhookups.Supported;

import android.widget.TextView;

class PlanViewHolder {
    final PlanAdapter adapter;


    TextView nameView,priceView;


    PlanViewHolder(PlanAdapter adapter) {
        this.adapter = adapter;
    }
}
