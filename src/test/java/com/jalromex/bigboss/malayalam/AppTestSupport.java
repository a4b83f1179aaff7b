/*
 * Holds the steps that the screen tests share. setOnline sets the network state that
 * Utilss.isNetworkConnected reads. firebase resets the in-memory database and seeds it.
 * openFromHome goes through the real home tile, so each test also checks which screen a tile
 * starts. idle drains the main looper, and shownTexts reads back what the user would see. Tests
 * usually call setOnline and firebase first, then openFromHome, then shownTexts.
 */
package com.jalromex.bigboss.malayalam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalromex.bigboss.malayalam.activity.MainActivity;
import com.jalromex.bigboss.malayalam.databaseRef.MainRef;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Shared steps of the tests: the network, the Firebase stand-in's data, the main looper, views. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what is due on the main looper, frames and short animations included. */
    public static void idle() {
        // One second of looper time covers the 200 ms height animations and any posted frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting a null active network makes isNetworkConnected return false.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Empties the in-memory Firebase database, then writes each path and value given. */
    public static void firebase(Object... pathsAndValues) {
        // Writing null to the root removes all data, so each test starts from an empty tree.
        MainRef.getInstance(context()).setValue(null);
        for (int i = 0; i < pathsAndValues.length; i += 2) {
            // Arguments come in path and value pairs. An odd count throws
            // ArrayIndexOutOfBoundsException, and a path containing slashes, such as
            // "goal_of_the_day/5", writes a nested child.
            MainRef.getInstance(context()).child((String) pathsAndValues[i]).setValue(pathsAndValues[i + 1]);
        }
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        // A LinkedHashMap keeps the order of insertion, so seeded children keep the order they are
        // written in.
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Starts the home screen, taps a tile and starts the screen the tap asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openFromHome(int tileId, Class<T> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(tileId).performClick();
        // This is null if the tap starts no activity. The tile must start a screen for this helper
        // to work.
        Intent next = shadowOf(home).getNextStartedActivity();
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        // Waits until the screen's database reads and first layout have run before the test
        // inspects the screen.
        idle();
        return activity;
    }

    /** The texts of the TextViews shown under root, in layout order. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is hidden, or that sits under a hidden parent, is skipped with all its
        // children, so only visible text is collected.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and EditTexts are TextViews too, so their text is collected as well.
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
