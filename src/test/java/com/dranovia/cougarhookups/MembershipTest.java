package com.dranovia.cougarhookups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.dranovia.cougarhookups.inapp.InAppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import billing.BillingResult;
import billing.PurchaseRecord;

public class MembershipTest extends AppTest {
    Home home;
    String myId;

    /**
     * Sets the shared fields home and myId, which runStore and the assertions read, so each test
     * calls it first.
     */
    MembershipFragment openMembership(Object... fields) {
        myId = signIn(fields);
        home = Robolectric.buildActivity(Home.class).setup().get();
        home.showMembership();
        waitUntil(() -> home.getFragmentManager().findFragmentById(R.id.content_frame) instanceof MembershipFragment);
        return (MembershipFragment) home.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Runs the store activity the screen started last and hands its answer back. */
    void runStore() {
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        InAppActivity store = startNext(home, InAppActivity.class);
        waitUntil(store::isFinishing);
        shadowOf(home).receiveResult(request, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
    }

    /**
     * Gives the ISO-8601 UTC instant that many days ahead; for example, iso(10) is ten days from
     * now, written in the form the tests put under a Date's iso key.
     */
    static String iso(int daysFromNow) {
        return java.time.Instant.now().plus(java.time.Duration.ofDays(daysFromNow)).toString();
    }

    @Test
    public void storeRefusesThePurchaseOfAnUnpaidUser() {
        MembershipFragment membership = openMembership();
        assertEquals(home.getString(R.string.subscribe_advantages), membership.subscriptionText.getText().toString());
        ListView plans = membership.membershipList;
        assertEquals(5, plans.getAdapter().getCount());
        // The screen starts a store activity as it opens; running it brings no purchase, so the
        // user stays unsubscribed.
        runStore();
        assertFalse(membership.subscribed);

        plans.performItemClick(null, 1, 1);
        runStore();
        waitUntil(() -> lastToast() != null && lastToast().startsWith("The store did not complete the purchase"));
        assertFalse(getUser(myId).has("expirationDate"));
    }

    @Test
    public void completedPurchaseSetsThePlansDays() {
        MembershipFragment membership = openMembership();
        membership.purchaseListener.onPurchaseFinished(new BillingResult(BillingResult.OK, "bought"),
                new PurchaseRecord(MembershipFragment.skuThreeMonth, "appload_data"));
        assertTrue(membership.subscribed);
        waitUntil(() -> getUser(myId).has("expirationDate"));
        long days = java.time.Duration.between(java.time.Instant.now(), java.time.Instant.parse(
                getUser(myId).optJSONObject("expirationDate").optString("iso"))).toDays();
        // The three-month plan should add 90 days; 89 is accepted too because toDays truncates and
        // some time passes between storing the date and reading now.
        assertTrue(days == 89 || days == 90);

        membership.membershipList.performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(home.getString(R.string.already_subscribed), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void activeMembershipShowsDaysLeft() {
        MembershipFragment active = openMembership("expirationDate", json("__type", "Date", "iso", iso(10)));
        assertEquals(home.getString(R.string.subscribed_for, "9"), active.subscriptionText.getText().toString());
    }
}
