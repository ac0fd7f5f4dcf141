/*
 * Checks that choosing a new place on the map screen moves the signed-in user's stored location
 * and that the swipe deck then offers members near that place. The user starts at (1, 1), with one
 * woman just north of that and one near Paris. Liking the first card must match the neighbour. A
 * search for "par" is then driven in Map, and its picked coordinates are handed back to Home as an
 * activity result. A second like must now match the Parisian.
 */
package com.dranovia.cougarhookups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

public class MapTest extends AppTest {

    @Test
    public void memberPicksAPlaceAndFindMatchSearchesThere() {
        String me = unique("me");
        String myId = createUser(me, "location", geo(1, 1), "dpLarge", uploadPicture(),
                "expirationDate", json("__type", "Date", "iso", "2099-01-01T00:00:00.000Z"));
        String neighbour = createUser(unique("her"), "gender", 1, "location", geo(1.01, 1), "dpLarge", uploadPicture());
        String parisian = createUser(unique("her"), "gender", 1, "location", geo(48.86, 2.35), "dpLarge", uploadPicture());
        logIn(me);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        SwipeFragment swipe = (SwipeFragment) home.getFragmentManager().findFragmentById(R.id.content_frame);
        waitUntil(() -> swipe.cardContainer.getChildCount() == 1);
        swipe.getView().findViewById(R.id.imgLike).performClick();
        waitUntil(() -> find("Matches", json("toUser", pointer("_User", neighbour))).length() == 1);
        swipe.getView().findViewById(R.id.location).performClick();
        // Peeked rather than taken, so the started intent stays queued; the request is kept so
        // Map's result can be delivered against it below.
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        Map map = startNext(home, Map.class);

        ((EditText) map.findViewById(R.id.placeSearch)).setText("par");
        ListView places = map.placesListView;
        waitUntil(() -> places.getAdapter() != null && places.getAdapter().getCount() == 1);
        assertEquals("Paris, France", ((HashMap<?, ?>) places.getAdapter().getItem(0)).get("description"));
        places.performItemClick(null, 0, 0);
        waitUntil(() -> map.resultIntent.hasExtra("lat"));
        assertEquals(48.8566, map.resultIntent.getDoubleExtra("lat", 0), 1e-6);
        assertEquals(2.3522, map.resultIntent.getDoubleExtra("lon", 0), 1e-6);

        map.finish();
        // receiveResult passes Map's result code and intent to Home against the saved request, as
        // the platform would when the finished activity returns.
        shadowOf(home).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // An exact double comparison is enough here because the stored latitude is expected to be
        // the same 48.8566 that Map returned.
        waitUntil(() -> getUser(myId).optJSONObject("location").optDouble("latitude") == 48.8566);
        waitUntil(() -> swipe.cardContainer.getChildCount() == 1);
        swipe.getView().findViewById(R.id.imgLike).performClick();
        waitUntil(() -> find("Matches", json("toUser", pointer("_User", parisian))).length() == 1);
    }
}
