/*
 * Shows subscription plans and the current subscription state, and records each purchase as an
 * "expirationDate" on the current Parse user. onCreateView builds a static five-plan list, shows
 * either the days left or the sales text, asks the in-app activity (request code 10) whether the
 * user is subscribed, and starts billing setup. The setup, inventory, purchase and consume
 * listeners all read and write this fragment's fields. Results from the in-app activity arrive in
 * onActivityResult, which sets or resets the expiration date. The subscribed flag is shared with
 * the item click listener, which uses it to block a second purchase.
 */
package com.dranovia.cougarhookups;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.ParseUser;
import com.dranovia.cougarhookups.Supported.PlanAdapter;
import com.dranovia.cougarhookups.inapp.InAppActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import billing.BillingHelper;
import billing.OnConsumeFinishedListener;
import billing.OnInventoryQueriedListener;
import billing.OnPurchaseFinishedListener;
import billing.PurchaseRecord;

public class MembershipFragment extends Fragment {
	String[] durationLabels = { "1 Month", "3 Month", "6 Month", "1 Year" };
	String[] priceLabels = { "10 Rs", "50 Rs", "100 Rs", "150 Rs" };

	ListView membershipList;

	/**
	 * Product ids filled by the inventory listener, month first and then week; null until a query
	 * succeeds.
	 */
	List<String> orderIds;

	TextView subscriptionText;
	ParseUser user;

	private static String packageName = "com.dranovia.cougarhookups";

	/**
	 * applyPurchase and the purchase listener compare incoming skus to these with equals, so any
	 * change here must still match the strings the billing side returns.
	 */
	public static String skuOneMonth = packageName + ".v1.1m";
	public static String skuSixMonth = packageName + ".v1.6m";
	public static String skuOneWeek = packageName + ".v1.1w";
	public static String skuThreeMonth = packageName + ".v1.3m";
	public static String skuOneYear = packageName + ".v1.1y";

	/**
	 * The listeners check this for null before touching the fragment.
	 */
	BillingHelper iabHelper;

	String tag = "In APp";
	/**
	 * Set true once a purchase is applied or the in-app activity reports a store subscription;
	 * MembershipItemClickListener then shows a dialog instead of starting a purchase.
	 */
	Boolean subscribed = false;

	OnConsumeFinishedListener consumeListener;
	OnPurchaseFinishedListener purchaseListener;
	OnInventoryQueriedListener inventoryListener;

	/**
	 * The listeners exist before any view does. The inventory listener uses membershipList, which
	 * is assigned only in onCreateView, and the setup that leads to the inventory query is also
	 * started there.
	 */
	public MembershipFragment() {

		consumeListener = new ConsumeFinishedListener(this);
		purchaseListener = new PurchaseFinishedListener(this);
		inventoryListener = new InventoryListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.membership, container, false);

		membershipList = (ListView) root.findViewById(R.id.lvMembership);

		subscriptionText = (TextView) root.findViewById(R.id.sub);
		String key = getString(R.string.in_app_key);

		setHasOptionsMenu(false);

		user = ParseUser.getCurrentUser();

		// A new helper is made on each onCreateView; its setup is started only at the end of this
		// method, after the click listener that uses it is attached.
		iabHelper = new BillingHelper(getActivity(), key);

		// Depends on user being set above; hasActiveSubscription returns false on any exception,
		// such as a missing expiration date, and that case shows the advantages text.
		if (hasActiveSubscription())
			showDaysLeft();
		else
			subscriptionText.setText(R.string.subscribe_advantages);

		// Five entries in the same order as the click listener's positions 0 to 4: week, month,
		// three months, six months, year. Prices come from string resources, not from the store.
		List<String> durations = new ArrayList<String>();
		List<String> prices = new ArrayList<String>();

		durations.add("1 Week Subscription");
		durations.add("1 Month Subscription");
		durations.add("3 Month Subscription");
		durations.add("6 Month Subscription");
		durations.add("1 year Subscription");

		prices.add(getString(R.string.oneweekprice));
		prices.add(getString(R.string.onemonthprice));
		prices.add(getString(R.string.threemonthprice));
		prices.add(getString(R.string.sixmonthprice));
		prices.add(getString(R.string.oneyearprice));


		PlanAdapter planAdapter = new PlanAdapter(getActivity()
				.getApplicationContext(), durations, prices);

		membershipList.setAdapter(planAdapter);
		// Request code 10 is shared with the subscribe request sent from the click listener, so
		// both results reach the same case in onActivityResult.
		Intent inAppService = new Intent(getActivity(), InAppActivity.class);
		inAppService.setAction("com.date.dateme.inapp.check_subscribed");
		startActivityForResult(inAppService, 10);

		final Activity activity = getActivity();

		membershipList
				.setOnItemClickListener(new MembershipItemClickListener(this, activity));

		// Setup runs asynchronously; on success its listener queries the inventory, and that
		// result may replace the static adapter set above.
		iabHelper.startSetup(new SetupFinishedListener(this));

		return root;
	}

	/**
	 * Shows the whole days left until expiration; if reading the date throws, the exception is
	 * swallowed and the text keeps its previous value.
	 */
	private void showDaysLeft() {
		// get expiration Date and calculate days left
		try {
			Date expirationDate = user.getDate("expirationDate");
			Calendar expDate = Calendar.getInstance();
			expDate.setTime(expirationDate);
			Calendar today = Calendar.getInstance();

			long timeLeft = expDate.getTimeInMillis()
					- today.getTimeInMillis();

			// 24*3600*1000 is 86,400,000 ms per day and fits in an int. The long division
			// truncates, so 36 hours left gives 1 day and 23 hours gives 0.
			long daysLeft = timeLeft / (24 * 3600 * 1000);

			subscriptionText.setText(getString(R.string.subscribed_for,
					"" + daysLeft));
		} catch (Exception e) {

		}
	}

	/**
	 * Returns true only when at least one whole day remains: with 20 hours left, daysLeft is 0 and
	 * the result is false. Any exception, such as a null user or a null date, also gives false.
	 */
	public Boolean hasActiveSubscription() {
		try {
			Date expirationDate = user.getDate("expirationDate");
			Calendar expDate = Calendar.getInstance();
			expDate.setTime(expirationDate);
			Calendar today = Calendar.getInstance();

			long timeLeft = expDate.getTimeInMillis()
					- today.getTimeInMillis();

			long daysLeft = timeLeft / (24 * 3600 * 1000);

			Log.d("", "Day deiifff" + daysLeft + "  Exp--"
					+ expirationDate.toString());

			if (daysLeft > 0) {
				return true;
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Sets the expiration to the current moment, so hasActiveSubscription returns false from then
	 * on. The save runs in the background.
	 */
	private void resetExpiration() {
		user.put("expirationDate", Calendar.getInstance().getTime());
		user.saveInBackground();
	}

	/**
	 * Adds calendar days to the current time and keeps the time of day; dateAfterDays(7) called at
	 * 14:00 on a Monday returns 14:00 the next Monday.
	 */
	public Date dateAfterDays(int days) {
		Calendar expireAt = Calendar.getInstance();
		expireAt.add(Calendar.DATE, days);

		return expireAt.getTime();
	}

	/**
	 * The purchase listener treats false as a failed check. If getDeveloperPayload returns null,
	 * equals is called on null and this throws.
	 */
	boolean isAppLoadPurchase(PurchaseRecord purchase) {
		return purchase.getDeveloperPayload().equals("appload_data");
	}

	/**
	 * Maps the sku to 7, 30, 90, 180 or 365 days; skuThreeMonth gives 90. An unmatched sku leaves
	 * days at 0, so the expiration becomes now while the message and the subscribed flag are still
	 * set. A null sku throws before anything is saved.
	 */
	private void applyPurchase(String sku) {
		int days = 0;
		if (sku.equals(skuOneWeek))
			days = 7;
		else if (sku.equals(skuOneMonth))
			days = 30;
		else if (sku.equals(skuThreeMonth))
			days = 90;
		else if (sku.equals(skuSixMonth))
			days = 180;
		else if (sku.equals(skuOneYear))
			days = 365;

		showMessage("Thank You");
		subscribed = true;

		// The date is replaced, not extended, so any days that remained are dropped.
		user.put("expirationDate", dateAfterDays(days));
		user.saveInBackground();

		Log.d(tag, "Purchase is premium upgrade. Congratulating user. Week");
	}

	final void showMessage(String message) {
		Toast.makeText(getActivity().getApplicationContext(), message,
				Toast.LENGTH_LONG).show();
	}

	/**
	 * Only request code 10 is handled. resultCode is not checked, and results with null data or no
	 * action are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 10:
			// in app result recieved
			if ((data != null) && (data.getAction() != null)) {
				String action = data.getAction();
				if (action.equals("com.date.dateme.inapp.already_subscribed")) {
					// get list of skus already subscribed.. apply them to user.
					if (data.getStringArrayListExtra("subscribed").size() > 0) {
						subscribed = true;
					} else {
						// no subscription in the store, so reset the premium state
						if (hasActiveSubscription())
							resetExpiration();
					}

					// Applies only the first reported sku, and only when no whole day remains
					// locally, so an active expiration is never extended here. For example, a list
					// holding the week sku with an expired date sets a new date 7 days out.
					if (!hasActiveSubscription() && (subscribed)) {
						String sku = data
								.getStringArrayListExtra("subscribed").get(0);
						applyPurchase(sku);
						showDaysLeft();
					}
				} else if (action.equals("com.date.dateme.inapp.subscribed")) {
					// A new purchase replaces the expiration with now plus the plan length,
					// whatever time remained.
					String sku = data.getStringExtra("sku");
					applyPurchase(sku);
					showDaysLeft();
				} else if (action.equals("com.date.dateme.inapp.error")) {
					String error = data.getStringExtra("errMsg");
					Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

}
