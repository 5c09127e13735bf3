/*
 * Base for the job tests: it runs the program under Robolectric from the launcher activity and
 * follows each intent the screens queue, as the system would. Each test's flow is
 * startToCategories, then openNext for every screen a tap queues, with waitFor idling the main
 * looper until worker-loaded lists, tabs or texts appear. Lists are laid out on a fixed 1080 by
 * 4000 area so rows exist as children, and row, tab and dialog helpers read those children and the
 * latest dialog. The exit controller and app are shared by subclasses; changeData is valid only
 * after the start has unzipped the database.
 */
package tw.com.calmenix.Kotlin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.TabActivity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import tw.com.calmenix.Activity.R;

/** Runs the program as a user would: from the launcher, through the intents each screen starts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Group.class, RealTabs.Tabs.class, RealTabs.NoSandbox.class})
public abstract class JobTest {

    // Set before each test; nextStarted reads the queue of started activities from it.
    protected Application app;

    /** The Exit that the start leaves under the categories; the program closes through it. */
    protected ActivityController<Exit> exit;

    // Runs before every test, so free space is reported even before the start checks it.
    @Before
    public void freeSpace() {
        app = RuntimeEnvironment.getApplication();
        // 100,000 blocks of 4 KB: well above the 32 MB the start needs to unzip the data.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000);
    }

    /** Changes the unzipped data, as a later data release may leave it. */
    protected void changeData(String sql) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(
                app.getDatabasePath("smalllaw.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL(sql);
        }
    }

    /** Runs the main looper until the condition holds; the screens load their data on threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The 20 second limit is wall-clock time, not looper time, so a worker thread has real
        // time to finish.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // The looper runs before each check, so results that workers post back to the main
            // thread are applied before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The short sleep gives background threads time to run between looper passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the program started, taken from the application's queue. */
    protected Intent nextStarted() {
        // Takes the intent off the queue, so each started activity is opened at most once and the
        // next call sees the one after it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** Starts the intent's activity, as the system would, and waits for its first screen. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            // The activity class comes from the intent's component; a class missing from the
            // program becomes an AssertionError.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup drives the activity through creation, start and resume; idling then runs what
            // its first frame posted.
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the next started activity, checking its class. */
    protected <T extends Activity> T openNext(Class<T> expected) {
        Intent intent = nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** From a fresh install to the categories screen (J1's path). */
    protected Flname startToCategories() {
        // The launcher activity queues the next screen only after its start work, so the wait is
        // on the queue, not on a fixed delay.
        AndCalmeNixMain main = Robolectric.buildActivity(AndCalmeNixMain.class).setup().get();
        waitFor("BSL", () -> shadowOf(app).peekNextStartedActivity() != null);
        BSL bsl = openNext(BSL.class);
        // The BSL screen's btn4 queues Exit, which is kept as a controller in exit; Exit then
        // queues the categories screen.
        bsl.findViewById(R.id.btn4).performClick();
        exit = Robolectric.buildActivity(Exit.class, nextStarted()).setup();
        Flname flname = openNext(Flname.class);
        waitForList(flname, R.id.Flname_list_Id);
        return flname;
    }

    /** Taps the view and lets the main looper run what the tap posted (a dialog button posts its click). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Category row, then law row, as a user taps them from the categories screen. */
    protected Flname_Tabs openLaw(Flname flname, int category, int row) {
        tapRow(flname.findViewById(R.id.Flname_list_Id), category);
        ListView laws = waitForList(openNext(Flname_List.class), R.id.Flname_list_Id);
        tapRow(laws, row);
        Flname_Tabs law = openNext(Flname_Tabs.class);
        tabsOf(law);
        return law;
    }

    /** The article the program opened, once its first tab's worker has filled it; its root view. */
    protected View openedArticle() {
        // The article screen opens on its first tab, Flname_Content, whose number field is filled
        // by a worker.
        Flname_Content content = currentTab(openNext(Flname_Content_Tabs.class), Flname_Content.class);
        View root = content.getWindow().getDecorView();
        waitFor("the article", () -> !text(root, R.id.Flname_tvFno_Id).isEmpty());
        return root;
    }

    /** The article screen shows L1's article 1: the law, the number and the text. */
    protected static void assertShowsArticleOne(View root) {
        assertEquals("網路交易契約通則", text(root, R.id.Flname_tvLnname_Id));
        assertEquals("第 1 條", text(root, R.id.Flname_tvFno_Id));
        assertEquals("為規範網路交易契約之成立及履行，保障交易當事人之權益，特制定本通則。",
                text(root, R.id.Flname_tvFldata_Des));
    }

    /** The interpretation the program opened, once its worker has filled it; its root view. */
    protected View openedInterpretation() {
        // The interpretation's date field is filled last by its worker, so a non-empty date marks
        // the screen as ready.
        View root = openNext(Fcourt_Content.class).getWindow().getDecorView();
        waitFor("the interpretation", () -> !text(root, R.id.Fcourt_tvCDATE_Id).isEmpty());
        return root;
    }

    protected static ListView waitForList(Activity activity, int id) {
        ListView list = activity.findViewById(id);
        // An empty adapter never ends the wait, so a list that should be empty times out here.
        waitFor("list " + id, () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        layout(list);
        return list;
    }

    /** Lays the list out so its rows exist as views. */
    protected static void layout(View view) {
        // A fixed 1080 by 4000 exact size, so enough rows are laid out to read the first few
        // children regardless of the screen qualifiers.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Taps a list row through the list's own click path. */
    protected static void tapRow(ListView list, int position) {
        // Converts the adapter position to a child index; example: position 2 with first visible
        // position 0 taps child 2. A position outside the laid-out rows passes a null view.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getAdapter().getItemId(position));
    }

    /** The law screen's tabs, once its worker has loaded the law and built them. */
    protected static TabHost tabsOf(TabActivity activity) {
        // Tabs are added only after the law's worker finishes, so a tab count above zero marks
        // them as built.
        waitFor("tabs", () -> activity.getTabHost().getTabWidget().getChildCount() > 0);
        return activity.getTabHost();
    }

    /** The screen shown in the current tab. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T currentTab(TabActivity activity, Class<T> expected) {
        // Fails with an assertion if the tab shows another activity class; the cast is then safe
        // from ClassCastException.
        Activity current = activity.getCurrentActivity();
        assertEquals(expected, current.getClass());
        return (T) current;
    }

    /** Selects a tab by its label, as a user taps it, and returns the screen it shows. */
    protected static <T extends Activity> T selectTab(TabActivity activity, String label, Class<T> expected) {
        TabWidget widget = activity.getTabHost().getTabWidget();
        for (int i = 0; i < widget.getChildCount(); i++) {
            // Tabs are matched by the text of their title view; the first match is clicked, which
            // switches the current tab activity.
            if (label.equals(text(widget.getChildTabViewAt(i), android.R.id.title))) {
                click(widget.getChildTabViewAt(i));
                return currentTab(activity, expected);
            }
        }
        throw new AssertionError("no tab " + label);
    }

    protected static String[] tabLabels(TabActivity activity) {
        TabWidget widget = activity.getTabHost().getTabWidget();
        // The label count comes from getTabCount, and each label is the tab view's title text.
        String[] labels = new String[widget.getTabCount()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = text(widget.getChildTabViewAt(i), android.R.id.title);
        }
        return labels;
    }

    /** The parts of a view's text shown in red. */
    protected static List<String> red(View row, int id) {
        CharSequence text = ((TextView) row.findViewById(id)).getText();
        List<String> parts = new ArrayList<>();
        if (text instanceof Spanned) {
            Spanned s = (Spanned) text;
            for (ForegroundColorSpan span : s.getSpans(0, s.length(), ForegroundColorSpan.class)) {
                // Only spans whose colour equals Color.RED exactly are kept, in the order getSpans
                // returns them; plain text gives an empty list.
                if (span.getForegroundColor() == Color.RED) {
                    parts.add(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString());
                }
            }
        }
        return parts;
    }

    protected static String text(View row, int id) {
        // The found view must be a TextView; otherwise the cast throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static AlertDialog latestAlert() {
        // Fails with a ClassCastException if the latest dialog is not an AlertDialog, such as a
        // loading dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static String message(AlertDialog dialog) {
        // Reads the message from the shadow, which also works after the dialog has been closed.
        return shadowOf(dialog).getMessage().toString();
    }
}
