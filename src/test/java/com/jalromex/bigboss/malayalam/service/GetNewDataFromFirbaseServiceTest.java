/*
 * Checks that the sync service started by the home screen applies a newer change seeded in
 * Firebase to the local SQLite database and records the change's stamp. It also checks that a
 * change not newer than the stored stamp is skipped. setUp seeds one change that carries a new
 * achievement group with two sub-rows. syncFromHome starts MainActivity, runs the service the
 * activity asked for, waits, then reads the achievements back from the database.
 */
package com.jalromex.bigboss.malayalam.service;

import static com.jalromex.bigboss.malayalam.AppTestSupport.context;
import static com.jalromex.bigboss.malayalam.AppTestSupport.firebase;
import static com.jalromex.bigboss.malayalam.AppTestSupport.idle;
import static com.jalromex.bigboss.malayalam.AppTestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalromex.bigboss.malayalam.activity.MainActivity;
import com.jalromex.bigboss.malayalam.model.AcheivementMain;
import com.jalromex.bigboss.malayalam.sqlite.DataBaseHelper;
import com.jalromex.bigboss.malayalam.utils.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GetNewDataFromFirbaseServiceTest {

    @Before
    public void setUp() {
        // The change record and its table row sit under the same pair of stamps. The row is group
        // 3, "Finalist", with sub-rows 10 and 11 that both point back at group 3.
        firebase("DB_Change/1700000000000/1700000000005", map("0", "1"),
                "SQL_Tables/1700000000000/1700000000005/1", map("id", 3, "title", "Finalist", "image_type", 0,
                        "image", "medal", "sublist", Arrays.asList(
                                map("id", 10, "achievement_main_id", 3, "image_type", 0, "imag", "medal",
                                        "title", "Season 3", "subtitle", "Runner-up"),
                                map("id", 11, "achievement_main_id", 3, "image_type", 0, "imag", "medal",
                                        "title", "Season 4", "subtitle", ""))));
    }

    /** Starts the home screen, then the service it asked for, and returns the achievements page's data. */
    private static List<AcheivementMain> syncFromHome() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The home screen is expected to have asked for exactly this service; the assertion fails
        // if another service was started first.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GetNewDataFromFirbaseService.class.getName(), started.getComponent().getClassName());
        // Passes flags 0 and start id 1 to onStartCommand, as Android does for a first start.
        Robolectric.buildService(GetNewDataFromFirbaseService.class, started).create().startCommand(0, 1);
        // idle() gives the service's Firebase reads and database writes time to finish before the
        // database is opened.
        idle();
        DataBaseHelper db = new DataBaseHelper(context());
        db.openDataBase();
        List<AcheivementMain> achievements = db.getAchievements();
        db.close();
        return achievements;
    }

    @Test
    public void newChangeInsertsTheGroupAndItsSubRows() {
        // Stamps compare as numbers: as text, "999999999999" would sort after "1700000000000".
        PrefManager.getInstance(context()).setDbTimeStamp("999999999999");
        List<AcheivementMain> achievements = syncFromHome();
        // The result is the two groups present when nothing is applied (see the second test) plus
        // the new Finalist group, which comes last at index 2.
        assertEquals(3, achievements.size());
        AcheivementMain added = achievements.get(2);
        assertEquals("Finalist", added.getTitle());
        assertEquals(2, added.getSubList().size());
        assertEquals("Runner-up", added.getSubList().get(0).getSubtitle());
        // The stored stamp moves to the applied change's stamp, so a later sync skips this change.
        assertEquals("1700000000005", PrefManager.getInstance(context()).getDbTimeStamp());
    }

    @Test
    public void changeNotNewerThanTheStoredStampIsSkipped() {
        PrefManager.getInstance(context()).setDbTimeStamp("1700000000005");
        // Two groups means the seeded change, whose stamp equals the stored one, was not applied.
        assertEquals(2, syncFromHome().size());
    }
}
