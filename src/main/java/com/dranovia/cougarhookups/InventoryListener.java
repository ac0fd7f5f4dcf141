/*
 * Handles the result of the inventory query that SetupFinishedListener starts. It reads the store
 * details for the one-month and one-week products, builds duration and price lists from their
 * titles and prices, and replaces the membership list's adapter with one built from those values.
 * It also refills the fragment's shared orderIds list. It returns early when the fragment's helper
 * is null or the query failed, leaving the static list from onCreateView in place.
 */
package com.dranovia.cougarhookups;

import android.util.Log;

import com.dranovia.cougarhookups.Supported.PlanAdapter;

import java.util.ArrayList;
import java.util.List;

import billing.BillingResult;
import billing.OnInventoryQueriedListener;
import billing.ProductDetails;
import billing.ProductInventory;

class InventoryListener implements OnInventoryQueriedListener {
	final MembershipFragment membership;

	InventoryListener(MembershipFragment membershipFragment) {
		this.membership = membershipFragment;
	}

	@Override
	public void onInventoryQueried(BillingResult result, ProductInventory inventory) {
		Log.d(membership.tag, "Query inventory finished.");

		// Have we been disposed of in the meantime? If so, quit.
		if (membership.iabHelper == null)
			return;

		// Is it a failure?
		if (result.isFailure()) {
			Log.d(membership.tag, "Failed to query inventory: " + result);
			return;
		}

		Log.d(membership.tag, "Query inventory was successful."
				+ inventory.hasPurchase(MembershipFragment.skuOneMonth) + "---"
				+ inventory.hasPurchase(MembershipFragment.skuOneWeek));

		// Any exception thrown while reading the details or building the adapter is printed and
		// swallowed, so the adapter set in onCreateView stays shown.
		try {
			ProductDetails inAppMonth = inventory
					.getProductDetails(MembershipFragment.skuOneMonth);
			ProductDetails inAppWeek = inventory
					.getProductDetails(MembershipFragment.skuOneWeek);

			List<String> durations = new ArrayList<String>();
			List<String> prices = new ArrayList<String>();

			// A new list is assigned on each successful query, so entries from an earlier query
			// never carry over.
			membership.orderIds = new ArrayList<String>();

			// Month is added before week in each list, so row 0 of this adapter is the month entry
			// and row 1 is the week entry.
			durations.add(inAppMonth.getTitle());
			durations.add(inAppWeek.getTitle());

			prices.add(inAppMonth.getPrice());
			prices.add(inAppWeek.getPrice());

			membership.orderIds.add(inAppMonth.getProductId());
			membership.orderIds.add(inAppWeek.getPrice());

			PlanAdapter planAdapter = new PlanAdapter(membership.getActivity()
					.getApplicationContext(), durations, prices);

			membership.membershipList.setAdapter(planAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Log.d(membership.tag, "Initial inventory query finished; enabling main UI.");
	}
}
