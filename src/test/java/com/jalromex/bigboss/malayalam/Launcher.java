/*
 * Opens the home screen once and prints the toolbar text and every tile label to standard output,
 * without asserting anything.
 */
package com.jalromex.bigboss.malayalam;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalromex.bigboss.malayalam.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: MainActivity under Robolectric, printing what the home screen shows.
 * Left out of the default test run; README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Toolbar: " + ((TextView) activity.findViewById(R.id.country)).getText());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Any RelativeLayout with an id counts as a tile, and its first child is cast to TextView.
        // A RelativeLayout with an id whose first child is not a TextView makes the cast throw
        // ClassCastException. A tile is not searched further.
        if (view instanceof RelativeLayout && view.getId() != View.NO_ID) {
            TextView label = (TextView) ((ViewGroup) view).getChildAt(0);
            System.out.println("Tile: " + label.getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
