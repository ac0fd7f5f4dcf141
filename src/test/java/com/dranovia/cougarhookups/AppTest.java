/*
 * Base class for Robolectric tests that drive the app against a Parse backend on the local
 * machine. One group of helpers makes master-key REST calls that build and read backend data
 * directly, outside the app. Another acts through the Parse SDK or Robolectric's shadows. Users
 * made with createUser are recorded and deleted after each test. Each helper turns a failure into
 * an AssertionError, so the test fails at that point.
 */
package com.dranovia.cougarhookups;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.parse.ParseTestReset;
import com.parse.ParseUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric against the local backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String BACKEND = "http://127.0.0.1:1337/parse";
    static final String PASSWORD = "secret";
    /** A tiny valid PNG, used as a profile picture. */
    static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAYAAACp8Z5+AAAAEklEQVR42mM4IRf1HxkzkC4AAL9YI/GVF/ptAAAAAElFTkSuQmCC", 0);

    /** Users this test made: removed after it, so that later searches find only their own. */
    final List<String> createdUsers = new ArrayList<>();

    /**
     * Runs after each test. It logs out and resets the SDK's state, then deletes this test's users
     * with master-key REST calls, which need no session.
     */
    @After
    public void resetParse() {
        ParseUser.logOut();
        ParseTestReset.destroy();
        for (String id : createdUsers) {
            rest("DELETE", "/users/" + id, null);
        }
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling the main looper runs the callbacks the app has posted before the condition is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that comes true at the
            // last moment still passes. The 50 ms sleep gives background threads time to progress.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String unique(String prefix) {
        // Appends the first eight characters of a random UUID, e.g. unique("me") gives "me" plus
        // eight hex characters, so names from different runs do not collide.
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    /** A master-key REST call to the backend. */
    static JSONObject rest(String method, String path, Object body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BACKEND + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("X-Parse-Application-Id", "cougarhookups");
            c.setRequestProperty("X-Parse-Master-Key", "cougarhookups-master");
            // A byte array is sent as a PNG file upload; any other body is sent as its toString in
            // UTF-8, which for a JSONObject is its JSON text.
            c.setRequestProperty("Content-Type", body instanceof byte[] ? "image/png" : "application/json");
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // For status 400 and above, the error stream is read instead, so backend errors come
            // back as JSON for the caller to inspect rather than throwing.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return new JSONObject(bytes.toString("UTF-8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JSONObject json(Object... keyValues) {
        return with(new JSONObject(), keyValues);
    }

    /** Puts the key-value pairs into the object, replacing what it has under those keys. */
    static JSONObject with(JSONObject o, Object... keyValues) {
        try {
            // Keys sit at even indices with each value right after its key; an odd count throws
            // and fails the test as an AssertionError.
            for (int i = 0; i < keyValues.length; i += 2) {
                o.put((String) keyValues[i], keyValues[i + 1]);
            }
            return o;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JSONObject pointer(String className, String id) {
        // Parse's REST encoding of a reference to another object; geo below uses the same typed
        // form for a location.
        return json("__type", "Pointer", "className", className, "objectId", id);
    }

    static JSONObject geo(double lat, double lng) {
        return json("__type", "GeoPoint", "latitude", lat, "longitude", lng);
    }

    static JSONObject uploadPicture() {
        // The name and URL come from the upload response and are wrapped as a Parse File value,
        // ready to put on a user or object.
        JSONObject file = rest("POST", "/files/pic.png", PNG);
        return json("__type", "File", "name", file.optString("name"), "url", file.optString("url"));
    }

    /** Makes a user with the given fields (a user the app can show: name, age, about). */
    String createUser(String username, Object... fields) {
        // Defaults come first and the given pairs override them: createUser("ann", "age", 45)
        // stores age 45 and keeps the other defaults.
        JSONObject user = json("username", username, "password", PASSWORD, "name", username,
                "fullname", username, "age", 30, "about", "About " + username);
        String id = rest("POST", "/users", with(user, fields)).optString("objectId");
        // Recorded so that resetParse deletes this user after the test.
        createdUsers.add(id);
        return id;
    }

    static JSONArray find(String className, JSONObject where) {
        try {
            // The where clause is sent as URL-encoded JSON, Parse's REST query form, and the
            // matches come back in the results array.
            return rest("GET", "/classes/" + className + "?where="
                    + URLEncoder.encode(where.toString(), "UTF-8"), null).getJSONArray("results");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JSONObject getUser(String id) {
        return rest("GET", "/users/" + id, null);
    }

    /** Makes a user with the given fields and logs in as that user; returns its id. */
    String signIn(Object... fields) {
        String username = unique("me");
        String id = createUser(username, fields);
        logIn(username);
        return id;
    }

    /** Ends the signed-in user's session on the backend, as logging out elsewhere does. */
    static void endSession() {
        String token = ParseUser.getCurrentUser().getSessionToken();
        // Finds the _Session row for the current token and deletes it with the master key, leaving
        // the SDK holding a token the backend no longer knows.
        rest("DELETE", "/classes/_Session/" + find("_Session", json("sessionToken", token)).optJSONObject(0).optString("objectId"), null);
    }

    static ParseUser logIn(String username) {
        try {
            return ParseUser.logIn(username, PASSWORD);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Builds and shows the activity that the given one started last. */
    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails unless the last started intent targets exactly that class. getNextStartedActivity
        // also consumes the intent, so each call checks the next one.
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        // setup takes the activity through its lifecycle to resumed and visible, using the
        // captured intent so its action and extras reach onCreate.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String lastToast() {
        // Reads Robolectric's record of toasts shown during this test.
        return ShadowToast.getTextOfLatestToast();
    }
}
