// Stand-in for the RateThisApp library: counts launches and, from a threshold on, asks the user
// to rate the app on the store (rate, later, never).
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateThisApp {

    private static final String PREFS = "rate_this_app";
    private static final String KEY_LAUNCHES = "launch_count";
    private static final String KEY_NEVER = "opt_out";
    private static final int LAUNCHES_BEFORE_ASKING = 5;

    private RateThisApp() {
    }

    /** Counts one launch. */
    public static void onCreate(Context context) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(KEY_LAUNCHES, prefs.getInt(KEY_LAUNCHES, 0) + 1).apply();
    }

    /** Shows the rate dialog once enough launches were counted, unless the user chose never. */
    public static boolean showRateDialogIfNeeded(final Context context) {
        final SharedPreferences prefs = prefs(context);
        // This stub checks only the launch count, against a fixed 5; the library also waits a
        // number of days from the install date, and it takes both thresholds from its Config.
        if (prefs.getBoolean(KEY_NEVER, false) || prefs.getInt(KEY_LAUNCHES, 0) < LAUNCHES_BEFORE_ASKING) {
            return false;
        }
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_NEVER, true).apply();
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + context.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            // No store app on this device.
                        }
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putInt(KEY_LAUNCHES, 0).apply();
                    }
                })
                .setNegativeButton("Never", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_NEVER, true).apply();
                    }
                })
                .show();
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
