/*
 * Tests the home screen: that every tile is visible, that the bundled database is copied on the
 * first start, which screen or link each tile opens online and offline, the launch count that
 * brings up the rating dialog, and how the sign-in result is handled. Each test builds its own
 * MainActivity through start().
 */
package com.jalromex.bigboss.malayalam.activity;

import static com.jalromex.bigboss.malayalam.AppTestSupport.context;
import static com.jalromex.bigboss.malayalam.AppTestSupport.idle;
import static com.jalromex.bigboss.malayalam.AppTestSupport.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.chat.RegisterActivity;
import com.jalromex.bigboss.malayalam.goalOfTheDay.GoalOfTheDayActivity;
import com.jalromex.bigboss.malayalam.wallpaper.WallPapersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * These are the twelve tile ids. The first test checks that each one can be brought on screen.
     */
    private static final int[] TILES = {R.id.btn_biography, R.id.btn_timeline, R.id.btn_stats, R.id.btn_achievements,
            R.id.btn_records, R.id.btn_wallpapers, R.id.btn_news, R.id.btn_matches, R.id.btn_videos, R.id.btn_game,
            R.id.btn_w_status, R.id.btn_w_stickers};

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsWithTwelveTilesAndCopiesTheAssetDatabase() {
        MainActivity activity = start();
        for (int id : TILES) {
            View tile = activity.findViewById(id);
            // Scrolls the tile into view first, so a tile lower down is judged by whether it can
            // be shown at all.
            tile.requestRectangleOnScreen(new Rect(0, 0, tile.getWidth(), tile.getHeight()), true);
            assertTrue(tile.getGlobalVisibleRect(new Rect()));
        }
        File copy = new File(activity.getFilesDir(), "databases7/cr7updates.db");
        // A non-empty copy under the app's files directory shows that the asset database was
        // copied when the activity was created.
        assertTrue(copy.length() > 0);
    }

    @Test
    public void eachTileOpensItsScreenOnline() {
        setOnline(true);
        MainActivity activity = start();
        // Each row is a tile, the activity it starts and its fragment_to_load extra. A -1 in the
        // third column means the intent carries no such extra, because -1 is also the default
        // passed to getIntExtra.
        Object[][] expected = {
                {R.id.btn_biography, SquadActivity.class, 0}, {R.id.btn_timeline, SquadActivity.class, 3},
                {R.id.btn_stats, SquadActivity.class, 4}, {R.id.btn_news, ContainerActivity.class, 1},
                {R.id.btn_matches, ContainerActivity.class, 2}, {R.id.btn_videos, ContainerActivity.class, 4},
                {R.id.btn_game, GoalOfTheDayActivity.class, -1}, {R.id.btn_w_status, RegisterActivity.class, -1},
                {R.id.btn_w_stickers, WallPapersActivity.class, -1}};
        for (Object[] row : expected) {
            activity.findViewById((Integer) row[0]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            assertEquals(row[2], started.getIntExtra("fragment_to_load", -1));
        }
        activity.findViewById(R.id.btn_achievements).performClick();
        assertStoreLink(shadowOf(activity).getNextStartedActivity(), "/store/apps/details");
        activity.findViewById(R.id.btn_records).performClick();
        assertStoreLink(shadowOf(activity).getNextStartedActivity(), "/store/apps/developer");
        activity.findViewById(R.id.btn_wallpapers).performClick();
        Intent tab = shadowOf(activity).getNextStartedActivity();
        // The session extra marks the intent as built by CustomTabsIntent, not as a plain browser
        // link.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertEquals("www.hotstar.com", tab.getData().getHost());
    }

    private static void assertStoreLink(Intent intent, String path) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("play.google.com", intent.getData().getHost());
        assertEquals(path, intent.getData().getPath());
    }

    @Test
    public void networkTilesOfflineShowAMessageAndOpenNothing() {
        setOnline(false);
        MainActivity activity = start();
        // These tiles need the network. The tiles not listed here are not checked offline.
        int[] networkTiles = {R.id.btn_achievements, R.id.btn_records, R.id.btn_wallpapers, R.id.btn_news,
                R.id.btn_matches, R.id.btn_videos, R.id.btn_w_stickers};
        for (int tile : networkTiles) {
            // The toast record is cleared first, so each tile's own toast is the one asserted.
            ShadowToast.reset();
            activity.findViewById(tile).performClick();
            assertEquals("No internet connection available", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        activity.findViewById(R.id.btn_game).performClick();
        // btn_game opens its screen even offline. That screen shows its own message, as
        // goalOfTheDayOfflineReadsNothing checks.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateDialogShowsFromTheFifthLaunch() {
        // The launch count is kept across activity instances within one test. Launches one to four
        // show no dialog, and the fifth does.
        for (int launch = 1; launch <= 4; launch++) {
            start();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void signInResultSignsInToFirebaseOnlyWithAnAccount() {
        MainActivity activity = start();
        // A cancelled result must not sign anyone in to Firebase.
        activity.onActivityResult(9001, Activity.RESULT_CANCELED, new Intent());
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.web_client_id)).requestEmail().build();
        // The intent returned by getSignInIntent is passed back as the OK result. The activity
        // must take the account from it and sign in to Firebase.
        Intent result = GoogleSignIn.getClient(context(), options).getSignInIntent();
        activity.onActivityResult(9001, Activity.RESULT_OK, result);
        idle();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
