/*
 * Shows membership plans as rows holding a plan name and its price, read from two lists at the
 * same position. Recycled rows reuse the text views cached in a PlanViewHolder set as the view's
 * tag.
 */
package com.dranovia.cougarhookups.Supported;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dranovia.cougarhookups.R;

import java.util.ArrayList;
import java.util.List;

public class PlanAdapter extends ArrayAdapter<String> {

    private final Context context;
    List<String> plans = new ArrayList<>();
    List<String> prices = new ArrayList<>();

    public PlanAdapter(Context context, List<String> plans, List<String> prices) {
        // getView below inflates rows itself, so the superclass's layout id of -1 is not used for
        // them.
        super(context, -1, plans);
        this.context = context;
        this.plans = plans;
        this.prices = prices;
    }

    @Override
    public int getCount() {
        // prices is read at the same index, so it needs at least as many entries as plans.
        return plans.size();
    }

    @Override
    public long getItemId(int position) {
        return  position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PlanViewHolder holder = null;

        if(convertView == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent drops the layout parameters declared on the row's root.
            convertView = li.inflate(R.layout.lv_item_memebership, null);
            holder = new PlanViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.lvTvPlanName);
            holder.priceView = (TextView) convertView.findViewById(R.id.lvTvPlanPrice);
            convertView.setTag(holder);
        } else {
            holder = (PlanViewHolder) convertView.getTag();
        }

        holder.nameView.setText(plans.get(position));
        holder.priceView.setText(prices.get(position));

        return convertView;
    }
}
