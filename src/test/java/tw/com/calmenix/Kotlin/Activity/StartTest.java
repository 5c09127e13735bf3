/*
 * Tests the first start. AndCalmeNixMain unzips the law data behind a progress dialog, stores the
 * data version in system.db, and starts BSL. BSL's button leads through Exit to the categories.
 * With too little free space, the test expects an alert and no database, then closing through
 * Exit. On a later start with the same version, the test expects no unzip, so changes in the
 * existing database survive.
 */
package tw.com.calmenix.Kotlin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import tw.com.calmenix.Activity.R;

/** J1: the start unzips the data, stores the version and leads through BSL and Exit to the categories. */
public class StartTest extends JobTest {

    private String storedVersion() {
        // The helper reads the version from system.db's CONFIG table, which must have a row. On an
        // empty table, moveToFirst returns false and getString throws.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("system.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT version FROM CONFIG", null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void freshInstallUnzipsTheDataAndShowsTheCategories() {
        Robolectric.buildActivity(AndCalmeNixMain.class).setup();
        waitFor("the progress dialog", () -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertEquals("法規資料初始化中 ",
                shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        waitFor("BSL", () -> shadowOf(app).peekNextStartedActivity() != null);
        // By the time BSL is started, the progress dialog has been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1.0.5.242", storedVersion());

        BSL bsl = openNext(BSL.class);
        bsl.findViewById(R.id.btn4).performClick();
        assertTrue(bsl.isFinishing());
        Intent toExit = nextStarted();
        // "0" makes Exit lead on to the categories instead of closing, as the lines below show.
        assertEquals("0", toExit.getStringExtra("CLOSE"));
        open(toExit);
        Flname flname = openNext(Flname.class);
        ListView list = waitForList(flname, R.id.Flname_list_Id);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("民事商事類", text(list.getChildAt(0), R.id.Ftype_tvFname_Id));
        assertEquals("行政管理類", text(list.getChildAt(1), R.id.Ftype_tvFname_Id));
        assertEquals("法規類別", text(flname.getWindow().getDecorView(), R.id.Common_Title_Id));
    }

    @Test
    public void tooLittleSpaceAlertsAndClosesThroughExit() {
        // 8,000 free blocks of 4 KB: just under the 32 MB the data needs.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 8_000, 8_000);
        // ShadowStatFs uses 4,096-byte blocks, so 8,000 free blocks give 32,768,000 bytes. That is
        // less than 32 × 1,048,576 = 33,554,432 bytes.
        Robolectric.buildActivity(AndCalmeNixMain.class).setup();
        waitFor("the alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = latestAlert();
        assertEquals("空間不足，資料庫無法展開。\n請清除約 32MB 空間後重啟本程式。", message(alert));
        // The space check comes before the unzip, so no database file is created.
        assertFalse(app.getDatabasePath("smalllaw.db").exists());

        click(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent toExit = nextStarted();
        assertEquals("1", toExit.getStringExtra("CLOSE"));
        Exit exit = open(toExit);
        // With CLOSE "1", Exit finishes and starts nothing further.
        assertTrue(exit.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anUnchangedVersionSkipsTheUnzip() {
        startToCategories();
        // The KEPT table marks the existing database. It would be gone if the next start unzipped
        // over it.
        SQLiteDatabase.openDatabase(app.getDatabasePath("smalllaw.db").getPath(), null, 0)
                .execSQL("CREATE TABLE KEPT (X TEXT)");
        // The reset clears the first start's dialogs, so the null check below sees only dialogs
        // from the second start.
        ShadowDialog.reset();

        Robolectric.buildActivity(AndCalmeNixMain.class).setup();
        waitFor("BSL", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(BSL.class.getName(), nextStarted().getComponent().getClassName());
        // When the version is unchanged, no progress dialog is shown and BSL starts directly.
        assertEquals(null, ShadowDialog.getLatestDialog());
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("smalllaw.db").getPath(), null, 0);
             Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE name='KEPT'", null)) {
            // KEPT is still there, so the existing smalllaw.db was kept.
            assertEquals(1, c.getCount());
        }
    }
}
