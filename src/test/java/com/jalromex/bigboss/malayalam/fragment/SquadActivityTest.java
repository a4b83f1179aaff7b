/*
 * Tests the five pages of SquadActivity. openAt starts the home screen first so that the bundled
 * database is copied before a page reads it. page looks a page fragment up by its class. The stats
 * tests seed the realtime database and check how the latest season is merged with the seasons
 * stored on the device.
 */
package com.jalromex.bigboss.malayalam.fragment;

import static com.jalromex.bigboss.malayalam.AppTestSupport.firebase;
import static com.jalromex.bigboss.malayalam.AppTestSupport.idle;
import static com.jalromex.bigboss.malayalam.AppTestSupport.map;
import static com.jalromex.bigboss.malayalam.AppTestSupport.openFromHome;
import static com.jalromex.bigboss.malayalam.AppTestSupport.setOnline;
import static com.jalromex.bigboss.malayalam.AppTestSupport.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.activity.MainActivity;
import com.jalromex.bigboss.malayalam.activity.SquadActivity;
import com.jalromex.bigboss.malayalam.model.StatsMain;
import com.jalromex.bigboss.malayalam.model.StatsSub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SquadActivityTest {

    @Before
    public void setUp() {
        setOnline(true);
        firebase();
    }

    /** SquadActivity at a page no tile opens, after the home screen has copied the database. */
    private static SquadActivity openAt(int page) {
        // The home screen is built only for its side effect of copying the database, and the
        // activity itself is discarded.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = new Intent().putExtra("fragment_to_load", page);
        SquadActivity activity = Robolectric.buildActivity(SquadActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(SquadActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // The cast is checked by isInstance, so the unchecked warning is suppressed.
                return (T) fragment;
            }
        }
        // Fails the test when no fragment of that type exists, for example before the ViewPager
        // has created that page.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void opensOnThePageTheTileNamesTitledByTag() {
        SquadActivity activity = openFromHome(R.id.btn_timeline, SquadActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // btn_timeline sends fragment_to_load 3, so the pager must open on its fourth page.
        assertEquals(3, pager.getCurrentItem());
        String[] titles = {"Missed Call Vote", "Achievements", "Records", "Timeline", "Stats"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i).toString());
        }
    }

    @Test
    public void achievementsShowEachGroupWithItsSubCountAndRows() {
        SquadActivity activity = openAt(1);
        List<String> texts = shownTexts(page(activity, FragmentAchievements.class).getView());
        // The message passed to assertTrue is the full list of texts, to show what was on screen
        // if the check fails.
        assertTrue(texts.toString(), texts.contains("2X  Season Winner"));
        assertTrue(texts.contains("Season 2"));
        assertTrue(texts.contains("2X  Captain of the Week"));
    }

    @Test
    public void recordsTitleTogglesItsNestedList() {
        SquadActivity activity = openAt(2);
        RecyclerView list = page(activity, FragmentRecords.class).getView().findViewById(R.id.recyclerView);
        View first = list.getChildAt(0);
        View nested = first.findViewById(R.id.rv_records);
        assertTrue(shownTexts(first).contains("98 days in the house"));
        // A section starts open, so tapping the title must hide its nested list.
        first.findViewById(R.id.main_title).performClick();
        idle();
        assertEquals(View.GONE, nested.getVisibility());
        // Tapping the card's root must show the nested list again.
        first.findViewById(R.id.root).performClick();
        idle();
        assertEquals(View.VISIBLE, nested.getVisibility());
    }

    @Test
    public void timelineStartsASectionAtEachNewYear() {
        SquadActivity activity = openAt(3);
        RecyclerView timeline = page(activity, FragmentTimeLine.class).getView().findViewById(R.id.recycler_view);
        Rect offsets = new Rect();
        // Asks the first decoration directly for the offsets of the second row. A positive top
        // offset is where a section header for a new year is drawn.
        timeline.getItemDecorationAt(0).getItemOffsets(offsets, timeline.getChildAt(1), timeline, new RecyclerView.State());
        assertTrue(offsets.top > 0);
        assertTrue(shownTexts(timeline).contains("Season 2 begins"));
    }

    @Test
    public void statsMergeTheLatestSeasonFirstWithASummedRow() {
        // The summed row is 10+5+2 = 17 goals, 3+1+2 = 6 assists and 20+6+4 = 30 apps.
        firebase("latest_stat/season", map("name", "2020-21",
                "League", map("goals", 10, "assists", 3, "apps", 20),
                "Cup", map("goals", 5, "assists", 1, "apps", 6),
                "Europe", map("goals", 2, "assists", 2, "apps", 4)));
        FragmentStats stats = page(openAt(4), FragmentStats.class);
        idle();
        // mainList is read directly from the fragment, after idle has let the database read
        // finish.
        List<StatsMain> seasons = stats.mainList;
        assertEquals("2020-21", seasons.get(0).getSeason());
        assertEquals("2019-20", seasons.get(1).getSeason());
        // Three seasons in all: the seeded 2020-21 placed first, then the seasons stored on the
        // device, starting with 2019-20.
        assertEquals(3, seasons.size());
        StatsSub total = seasons.get(0).getSubList().get(0);
        assertEquals("ALL COMPETITIONS", total.getTitle());
        assertEquals(17, total.getGoals());
        assertEquals(6, total.getAssists());
        assertEquals(30, total.getApps());
    }

    @Test
    public void statsOfflineKeepTheLocalSeasonsOnly() {
        setOnline(false);
        // Data is seeded after going offline, so the list of two seasons shows that the screen
        // checked the network and skipped the read.
        firebase("latest_stat/season", map("name", "2020-21", "League", map("goals", 1, "assists", 1, "apps", 1),
                "Cup", map("goals", 1, "assists", 1, "apps", 1)));
        FragmentStats stats = page(openAt(4), FragmentStats.class);
        assertEquals(2, stats.mainList.size());
        assertEquals("2019-20", stats.mainList.get(0).getSeason());
    }
}
