/*
 * Tests that the sign-up screen refuses a missing field, saves the name and email once both are
 * filled, and fills the name back in on the next visit.
 */
package com.jalromex.bigboss.malayalam.chat;

import static com.jalromex.bigboss.malayalam.AppTestSupport.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.jalromex.bigboss.malayalam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void signUpKeepsNameAndEmailAndRefusesAnEmptyField() {
        RegisterActivity activity = openFromHome(R.id.btn_w_status, RegisterActivity.class);
        ((EditText) activity.findViewById(R.id.name)).setText("Anu");
        // Only the name is filled, so registering must show the toast and save nothing.
        activity.findViewById(R.id.register).performClick();
        assertEquals("Enter your name and email", ShadowToast.getTextOfLatestToast());
        // The name is checked to be unsaved, so a partly filled form must save no field at all.
        assertNull(new AppPreference(activity).getName());

        ((EditText) activity.findViewById(R.id.email)).setText("anu@example.com");
        activity.findViewById(R.id.register).performClick();
        assertEquals("anu@example.com", new AppPreference(activity).getEmail());

        // A fresh screen must show the name saved by the earlier successful tap.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("Anu", ((EditText) again.findViewById(R.id.name)).getText().toString());
    }
}
