package com.dranovia.cougarhookups;

import android.util.Log;

import billing.BillingResult;
import billing.OnConsumeFinishedListener;
import billing.PurchaseRecord;

// Called when consumption of a purchased item finishes
class ConsumeFinishedListener implements OnConsumeFinishedListener {
	final MembershipFragment membership;

	ConsumeFinishedListener(MembershipFragment membershipFragment) {
		this.membership = membershipFragment;
	}

	@Override
	public void onConsumeFinished(PurchaseRecord purchase, BillingResult result) {
		Log.d(membership.tag, "Consumption finished. Purchase: " + purchase
				+ ", result: " + result);

		// if we were disposed of in the meantime, quit.
		if (membership.iabHelper == null)
			return;

		if (result.isSuccess()) {
			Log.d(membership.tag,
					"Consumption successful. Provisioning.");
		}

		Log.d(membership.tag, "End consumption flow.");
	}

}
