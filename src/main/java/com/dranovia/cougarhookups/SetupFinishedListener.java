/*
 * Continues the billing chain after setup. A failed setup is logged and stops there; a successful
 * one, if the fragment still has its helper, starts the asynchronous inventory query handled by
 * InventoryListener.
 */
package com.dranovia.cougarhookups;

import android.util.Log;

import billing.BillingResult;
import billing.OnSetupFinishedListener;

// Callback for when setup process finishes
class SetupFinishedListener implements OnSetupFinishedListener {
	final MembershipFragment membership;

	SetupFinishedListener(MembershipFragment membershipFragment) {
		this.membership = membershipFragment;
	}

	@Override
	public void onSetupFinished(BillingResult result) {
		Log.d(membership.tag, "Setup finished.");

		if (!result.isSuccess()) {
			// setup failed
			Log.d("", "Result--" + result);
			return;

		} else if (membership.iabHelper != null) {

			Log.d(membership.tag, "Setup successful. Querying inventory.");	
			membership.iabHelper.queryInventoryAsync(membership.inventoryListener);

		}
	}
}
