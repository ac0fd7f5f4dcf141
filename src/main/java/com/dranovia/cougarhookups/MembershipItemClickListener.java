/*
 * Handles taps on the plan list. When the user is not subscribed, it maps the tapped row to a
 * product id, sends a subscribe request to the in-app activity with request code 10, and also
 * starts the billing helper's purchase flow for the same plan with request code 10001 and the
 * payload the purchase listener checks. When the user is subscribed, it only shows an
 * already-subscribed dialog.
 */
package com.dranovia.cougarhookups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dranovia.cougarhookups.inapp.InAppActivity;

class MembershipItemClickListener implements AdapterView.OnItemClickListener {
	final MembershipFragment membership;
	final Activity activity;

	MembershipItemClickListener(MembershipFragment membershipFragment, Activity activity) {
		this.membership = membershipFragment;
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		String sku = null;
		if (!membership.subscribed) {

			// Positions 0 to 4 follow the static adapter order (week, month, three months, six
			// months, year); any other position leaves sku null, and the request is still sent
			// with a null extra.
			switch (position) {
			case 0:
				sku = MembershipFragment.skuOneWeek;
				break;
			case 1:
				sku = MembershipFragment.skuOneMonth;
				break;
			case 2:
				sku = MembershipFragment.skuThreeMonth;
				break;
			case 3:
				sku = MembershipFragment.skuSixMonth;
				break;
			case 4:
				sku = MembershipFragment.skuOneYear;
				break;
			default:
				break;
			}

			Intent inAppService = new Intent(membership.getActivity(),
					InAppActivity.class);
			inAppService.setAction("com.date.dateme.inapp.subscribe");
			inAppService.putExtra("sku", sku);
			membership.startActivityForResult(inAppService, 10);

			// Ends any async operation the helper has open before a new flow starts; the purchase
			// listener calls this again when a purchase finishes.
			membership.iabHelper.endAsyncOperation();
			switch (position) {
			case 0:
			{

				Toast.makeText(membership.getActivity(), "sd", Toast.LENGTH_SHORT).show();
                // "appload_data" is the payload isAppLoadPurchase requires, so a purchase with any
                // other payload is rejected by the purchase listener. Request code 10001 is
                // distinct from the in-app activity's code 10.
                membership.iabHelper.launchPurchaseFlow(activity, MembershipFragment.skuOneWeek, 10001,
						membership.purchaseListener,
						"appload_data");
			}
				break;
			case 1:
				
				membership.iabHelper.launchPurchaseFlow(activity, MembershipFragment.skuOneMonth, 10001,
						membership.purchaseListener,
						"appload_data");
				break;
			case 2:
				membership.iabHelper.launchPurchaseFlow(activity, MembershipFragment.skuThreeMonth,
						10001, membership.purchaseListener,
						"appload_data");
				break;
			case 3:
				membership.iabHelper.launchPurchaseFlow(activity, MembershipFragment.skuSixMonth, 10001,
						membership.purchaseListener,
						"appload_data");
				break;
			case 4:
				membership.iabHelper.launchPurchaseFlow(activity, MembershipFragment.skuOneYear, 10001,
						membership.purchaseListener,
						"appload_data");
				break;
			default:
				break;
			}
		} else {
			// Reached whenever subscribed is true; this listener never resets the flag.
			new AlertDialog.Builder(membership.getActivity()).setMessage(R.string.already_subscribed)
					.setPositiveButton(R.string.dialog_ok, null).show();
		}

	}
}
