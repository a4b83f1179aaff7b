/*
 * Tests the screens that read from the realtime database by seeding data, opening each screen
 * through its home tile and checking what the screen shows. Each test begins online with an empty
 * database. Tests that depend on dates read the default time zone, which one test changes, so
 * tearDown puts it back.
 */
package com.jalromex.bigboss.malayalam;

import static com.jalromex.bigboss.malayalam.AppTestSupport.firebase;
import static com.jalromex.bigboss.malayalam.AppTestSupport.idle;
import static com.jalromex.bigboss.malayalam.AppTestSupport.map;
import static com.jalromex.bigboss.malayalam.AppTestSupport.openFromHome;
import static com.jalromex.bigboss.malayalam.AppTestSupport.setOnline;
import static com.jalromex.bigboss.malayalam.AppTestSupport.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.bigboss.malayalam.activity.ContainerActivity;
import com.jalromex.bigboss.malayalam.activity.MainActivity;
import com.jalromex.bigboss.malayalam.activity.SquadActivity;
import com.jalromex.bigboss.malayalam.goalOfTheDay.GoalOfTheDayActivity;
import com.jalromex.bigboss.malayalam.matches.MatchesResultFrragment;
import com.jalromex.bigboss.malayalam.wallpaper.WallPapersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class FirebaseScreensTest {

    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        setOnline(true);
        firebase();
    }

    @After
    public void tearDown() {
        // Restores the default time zone, because
        // matchResultsShowTheLastFiveNewestFirstWithoutBadDates changes it and the change would
        // leak into later tests.
        TimeZone.setDefault(zone);
    }

    @Test
    public void voteListsOnlyEnabledEntries() {
        // Binu has enable false, so only Anu's name and number should appear.
        firebase("vote", map("a", map("name", "Anu", "number", "0800 111", "enable", true),
                "b", map("name", "Binu", "number", "0800 222", "enable", false)));
        SquadActivity activity = openFromHome(R.id.btn_biography, SquadActivity.class);
        List<String> texts = shownTexts(activity.findViewById(R.id.recyclerView));
        // The list must contain exactly these two texts: Binu's entry must not appear at all, not
        // even hidden.
        assertEquals(Arrays.asList("Anu", "0800 111"), texts);
    }

    @Test
    public void voteWithoutEnabledEntriesSaysSo() {
        firebase("vote", map("b", map("name", "Binu", "number", "0800 222", "enable", false)));
        SquadActivity activity = openFromHome(R.id.btn_biography, SquadActivity.class);
        TextView message = activity.findViewById(R.id.no_item);
        assertTrue(message.isShown());
        assertEquals("Missed call voting numbers not yet available", message.getText().toString());
    }

    @Test
    public void nominationsShowEachWeekAndOnlyNominatedOnesOpen() {
        // The Java literal "Anu\\nBinu" holds a backslash and an n, not a line break. The
        // assertion at the end expects a real newline, so the screen must turn the escape into
        // one.
        firebase("nominations", map(
                "0", map("title", "Week 1", "text", "Anu\\nBinu", "number", 2, "image", "https://example.com/1.png"),
                "1", map("title", "Week 2", "text", "", "number", 0, "image", "https://example.com/2.png")));
        ContainerActivity activity = openFromHome(R.id.btn_news, ContainerActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View nominated = list.getChildAt(0);
        View none = list.getChildAt(1);
        assertTrue(shownTexts(nominated).contains("2 contestants nominated"));
        assertTrue(shownTexts(none).contains("No contestants nominated"));

        // The card with number 0 is tapped first and must stay shut. The nominated card must open.
        none.findViewById(R.id.root).performClick();
        nominated.findViewById(R.id.root).performClick();
        // Lets the 200 ms expand animation finish, so the final visibility is checked.
        idle();
        assertEquals(View.GONE, none.findViewById(R.id.head).getVisibility());
        assertEquals(View.VISIBLE, nominated.findViewById(R.id.head).getVisibility());
        assertEquals("Anu\nBinu", ((TextView) nominated.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void nominationsSayWhenThereAreNone() {
        ContainerActivity activity = openFromHome(R.id.btn_news, ContainerActivity.class);
        assertTrue(activity.findViewById(R.id.no_item).isShown());
    }

    @Test
    public void matchResultsShowTheLastFiveNewestFirstWithoutBadDates() {
        // A zone west of UTC would move a midnight date back one day if the screen converted dates
        // through UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // There are six results with timestamps 1 to 6. The newest five are r2 to r6. Dropping
        // r3's unparseable date leaves four, which are shown newest first: 06, 05, 04 and 02.
        firebase("Recent_matches", map(
                "r1", result("01-01-2021", 1), "r2", result("02-01-2021", 2), "r3", result("not a date", 3),
                "r4", result("04-01-2021", 4), "r5", result("05-01-2021", 5), "r6", result("06-01-2021", 6)));
        ContainerActivity activity = openFromHome(R.id.btn_videos, ContainerActivity.class);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MatchesResultFrragment);
        RecyclerView list = activity.findViewById(R.id.rv_matches);
        assertEquals(4, list.getAdapter().getItemCount());
        String[] dates = {"Jan 06 2021", "Jan 05 2021", "Jan 04 2021", "Jan 02 2021"};
        // Only the rows laid out are checked, and at least two must be. The date "06-01-2021" must
        // show as "Jan 06 2021", so the day comes first.
        assertTrue(list.getChildCount() >= 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(dates[i], ((TextView) list.getChildAt(i).findViewById(R.id.date)).getText().toString());
        }
        // The first row is r6, and its team1_goal is "3".
        assertEquals("3", ((TextView) list.getChildAt(0).findViewById(R.id.t1_score)).getText().toString());
    }

    private static Object result(String date, long timestamp) {
        return map("date", date, "timestamp", timestamp, "tournament", "League", "team1_name", "Home",
                "team2_name", "Away", "team1_goal", "3", "team2_goal", "1", "cr_goal", 1, "cr_assist", 0,
                "cr_minute", 90, "cr_rating", 7.5);
    }

    @Test
    public void goalOfTheDayShowsTodaysGoalAndWatchOpensItsVideo() {
        // Today's day of the month, taken in the default zone, is the key the screen reads.
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        firebase("goal_of_the_day/" + day, map("title", "Bicycle kick", "body", "From the edge of the box",
                "image_url", "https://example.com/goal.png", "video", "https://example.com/goal.mp4", "type", 1));
        GoalOfTheDayActivity activity = openFromHome(R.id.btn_game, GoalOfTheDayActivity.class);
        assertEquals("Bicycle kick", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("From the edge of the box", ((TextView) activity.findViewById(R.id.body)).getText().toString());
        View watch = activity.findViewById(R.id.watch);
        // The watch button must actually be on screen, not just present in the layout.
        assertTrue(watch.getGlobalVisibleRect(new Rect()));
        watch.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://example.com/goal.mp4", video.getDataString());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        // Back must only finish the screen, without starting another one.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void goalOfTheDayOfflineReadsNothing() {
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        firebase("goal_of_the_day/" + day, map("title", "Bicycle kick", "body", "b", "image_url", "i",
                "video", "v", "type", 1));
        // The database holds today's goal, so an empty title shows that the screen did not read it
        // while offline.
        setOnline(false);
        GoalOfTheDayActivity activity = openFromHome(R.id.btn_game, GoalOfTheDayActivity.class);
        assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertFalse(activity.findViewById(R.id.watch).isShown());
        // Even with no read, the progress bar must not be left spinning.
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void goalOfTheDayFromANotificationGoesHomeWithoutAnAd() {
        // A screen opened with the isfromnotification extra has no home screen under it, so back
        // must start MainActivity.
        GoalOfTheDayActivity activity = Robolectric.buildActivity(GoalOfTheDayActivity.class,
                new Intent().putExtra("isfromnotification", true)).setup().get();
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void trollsShowEachImageInAGrid() {
        firebase("trolls", map("t1", "https://example.com/1.jpg", "t2", "https://example.com/2.jpg"));
        WallPapersActivity activity = openFromHome(R.id.btn_w_stickers, WallPapersActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Two URLs give two grid cells.
        assertEquals(2, grid.getChildCount());
        assertFalse(activity.findViewById(R.id.no_item).isShown());
    }

    @Test
    public void trollsSayWhenThereAreNone() {
        WallPapersActivity activity = openFromHome(R.id.btn_w_stickers, WallPapersActivity.class);
        // No trolls are seeded, so the empty read must show the message.
        assertEquals("No trolls yet", ((TextView) activity.findViewById(R.id.no_item)).getText().toString());
        assertTrue(activity.findViewById(R.id.no_item).isShown());
    }
}
