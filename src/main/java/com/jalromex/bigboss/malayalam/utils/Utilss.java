/*
 * Holds stateless static helpers: a connectivity check, a lookup of a field's int value by
 * reflection, and a comparison of two numeric stamps kept as text.
 */
package com.jalromex.bigboss.malayalam.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Field;

/**
 * Small helpers shared by the screens and the sync service.
 */
public class Utilss {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A device with no active network returns null info, which counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * The value of the static field name of c, such as a drawable id of R.drawable, or -1 when
     * there is no such field.
     */
    public static int getResId(String name, Class<?> c) {
        try {
            Field field = c.getDeclaredField(name);
            // getInt(null) only works for a static int field. An instance field, a missing field
            // or a non-int field each throws, and the catch turns every such case into -1.
            return field.getInt(null);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Stamps are numbers written as text: "1600000000001" is newer than "1600000000000".
     */
    public static boolean isTimestampNew(String timeStamp, String storedTimeStamp) {
        // Either argument being null or non-numeric makes Long.parseLong throw
        // NumberFormatException. Equal stamps return false.
        return Long.parseLong(timeStamp) > Long.parseLong(storedTimeStamp);
    }
}
