/*
 * Receives the billing helper's purchase result and turns a successful purchase into a premium
 * period on the current user. It stops if the fragment's helper is null, the purchase failed, or
 * the payload check fails. Otherwise it matches the product id against the fragment's five skus,
 * sets subscribed, writes "expirationDate" as now plus the plan's days and saves it, then asks the
 * helper to consume the purchase, which reports to ConsumeFinishedListener.
 */
package com.dranovia.cougarhookups;

import android.util.Log;

import billing.BillingResult;
import billing.OnPurchaseFinishedListener;
import billing.PurchaseRecord;

class PurchaseFinishedListener implements OnPurchaseFinishedListener {
	final MembershipFragment membership;

	PurchaseFinishedListener(MembershipFragment membershipFragment) {
		this.membership = membershipFragment;
	}

	@Override
	public void onPurchaseFinished(BillingResult result, PurchaseRecord purchase) {
		Log.d(membership.tag, "Purchase finished: " + result + ", purchase: "
				+ purchase);

		// if we were disposed of in the meantime, quit.
		if (membership.iabHelper == null)
			return;

		// Runs before the failure check, so the helper's async operation is also ended when a
		// purchase fails.
		membership.iabHelper.endAsyncOperation();
		if (result.isFailure()) {
			Log.d(membership.tag, "Error purchasing: " + result);

			return;
		}

		// isAppLoadPurchase compares the developer payload with the value the click listener
		// passes to launchPurchaseFlow.
		if (!membership.isAppLoadPurchase(purchase)) {
			Log.d(membership.tag,
					"Error purchasing. Authenticity verification failed.");
			return;
		}

		Log.d(membership.tag, "Purchase successful.");

		// The branches differ only in days: week 7, month 30, three months 90, six months 180,
		// year 365, the same as applyPurchase. A sku that matches none is neither recorded nor
		// consumed.
		if (purchase.getSku().equals(MembershipFragment.skuOneWeek)) {
			
			membership.showMessage("Thank You");
			
			membership.subscribed = true;

			// Replaces any remaining expiration: a week bought with 10 days left leaves 7 days,
			// not 17.
			membership.user.put("expirationDate", membership.dateAfterDays(7));
			membership.user.saveInBackground();

			Log.d(membership.tag, "Purchase is premium upgrade. Congratulating user. Week");

			// Consumption is requested right after the save is started, without waiting for the
			// save to finish.
			membership.iabHelper.consumeAsync(purchase, membership.consumeListener);
		} else if (purchase.getSku().equals(MembershipFragment.skuOneMonth)) {
			membership.subscribed = true;
			membership.showMessage("Thank You");

			membership.user.put("expirationDate", membership.dateAfterDays(30));
			membership.user.saveInBackground();

			Log.d(membership.tag, "Purchase is premium upgrade. Congratulating user. Month");

			membership.iabHelper.consumeAsync(purchase, membership.consumeListener);
		} else if (purchase.getSku().equals(MembershipFragment.skuThreeMonth)) {
			membership.subscribed = true;
			membership.showMessage("Thank You");

			membership.user.put("expirationDate", membership.dateAfterDays(90));
			membership.user.saveInBackground();

			Log.d(membership.tag, "Purchase is premium upgrade. Congratulating user. 3 MOnth");

			membership.iabHelper.consumeAsync(purchase, membership.consumeListener);
		} else if (purchase.getSku().equals(MembershipFragment.skuSixMonth)) {
			membership.subscribed = true;
			membership.showMessage("Thank You");

			membership.user.put("expirationDate", membership.dateAfterDays(180));
			membership.user.saveInBackground();

			Log.d(membership.tag, "Purchase is premium upgrade. Congratulating user. 6 month");

			membership.iabHelper.consumeAsync(purchase, membership.consumeListener);
		} else if (purchase.getSku().equals(MembershipFragment.skuOneYear)) {
			membership.subscribed = true;
			membership.showMessage("Thank You");

			membership.user.put("expirationDate", membership.dateAfterDays(365));
			membership.user.saveInBackground();

			Log.d(membership.tag, "Purchase is premium upgrade. Congratulating user. 1 year");

			membership.iabHelper.consumeAsync(purchase, membership.consumeListener);
		}
	}
}
