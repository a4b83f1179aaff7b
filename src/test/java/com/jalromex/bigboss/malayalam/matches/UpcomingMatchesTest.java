/*
 * Exercises the upcoming-matches screen against Firebase data seeded with one past match and one
 * future match. setUp marks the device online, seeds the Upcoming_matches node and opens
 * ContainerActivity through the home screen's matches button, so each test starts on the list. One
 * test checks that only the future match is listed. The other submits the predict dialog twice and
 * reads the stored prediction back through read, which waits with idle() for its one-shot
 * listener.
 */
package com.jalromex.bigboss.malayalam.matches;

import static com.jalromex.bigboss.malayalam.AppTestSupport.context;
import static com.jalromex.bigboss.malayalam.AppTestSupport.firebase;
import static com.jalromex.bigboss.malayalam.AppTestSupport.idle;
import static com.jalromex.bigboss.malayalam.AppTestSupport.map;
import static com.jalromex.bigboss.malayalam.AppTestSupport.openFromHome;
import static com.jalromex.bigboss.malayalam.AppTestSupport.setOnline;
import static com.jalromex.bigboss.malayalam.AppTestSupport.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.activity.ContainerActivity;
import com.jalromex.bigboss.malayalam.databaseRef.UpcomingMatchesRef;
import com.jalromex.bigboss.malayalam.utils.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpcomingMatchesTest {

    private ContainerActivity activity;

    @Before
    public void setUp() {
        setOnline(true);
        // Seeding comes before openFromHome, so the data is in place before the screen opens.
        firebase("Upcoming_matches", map(
                "past", match("01-01-2020", 1, "Old Town", "Old City"),
                "future", match("01-01-2099", 2, "Kochi", "Chennai")));
        activity = openFromHome(R.id.btn_matches, ContainerActivity.class);
    }

    /**
     * Only the date, timestamp and team names vary, so the two seeded matches differ just in when
     * they fall and who plays.
     */
    private static Object match(String date, long timestamp, String team1, String team2) {
        return map("date", date, "time", "19:30", "timestamp", timestamp, "tournament", "Cup",
                "team1_name", team1, "team2_name", team2, "team1_image", "https://example.com/1.png",
                "team2_image", "https://example.com/2.png");
    }

    @Test
    public void onlyMatchesStillToComeAreShown() {
        RecyclerView list = activity.findViewById(R.id.rv_matches);
        // A count of 1 shows that the 01-01-2020 match (timestamp 1) was left out and only the
        // 2099 match was kept.
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> texts = shownTexts(list);
        assertTrue(texts.contains("Kochi"));
        assertFalse(texts.contains("Old Town"));
    }

    @Test
    public void predictThenSubmitStoresThePredictionUnderMatchAndPlayer() {
        predict("2", "1");
        String player = PrefManager.getInstance(context()).getPlayerId();
        assertNotNull(player);
        DataSnapshot stored = read("future/predictions/" + player);
        // The dialog's text is stored as strings, so goals "2" and assists "1" sit beside the
        // match key "future" and the player id.
        assertEquals(map("cr_assist", "1", "cr_goal", "2", "match_key", "future", "user_id", player), stored.getValue());

        predict("3", "0");
        assertEquals("3", read("future/predictions/" + player).child("cr_goal").getValue());
        // One entry after two submits shows that the second prediction replaced the first under
        // the same player key rather than adding a second entry.
        assertEquals(1, ((java.util.Map<?, ?>) read("future/predictions").getValue()).size());
    }

    private void predict(String goals, String assists) {
        RecyclerView list = activity.findViewById(R.id.rv_matches);
        list.getChildAt(0).findViewById(R.id.predict).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PredictDialog && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.cr_goal)).setText(goals);
        ((EditText) dialog.findViewById(R.id.cr_assist)).setText(assists);
        dialog.findViewById(R.id.submit).performClick();
        // Submit must close the dialog, so that the next predict call finds a new dialog through
        // getLatestDialog.
        assertFalse(dialog.isShowing());
    }

    private DataSnapshot read(String path) {
        // A one-element array lets the anonymous listener pass the snapshot out, since the
        // listener can only capture effectively final locals.
        final DataSnapshot[] result = new DataSnapshot[1];
        UpcomingMatchesRef.getInstance(context()).child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // idle() runs before returning so the listener has filled result[0]; without it, read
        // could return null.
        idle();
        return result[0];
    }
}
