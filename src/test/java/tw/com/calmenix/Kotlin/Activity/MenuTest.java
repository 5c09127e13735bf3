/*
 * Tests the bottom menu shared by the top screens, the About screen, and the Back and Search keys,
 * driving real activities through the base class's helpers. Every test starts on the law
 * categories screen. It then clicks a menu image or sends a key, idles the main looper, and checks
 * which activity was started, its title and which menu label is highlighted. The Back test also
 * checks that closing goes through Exit, using the intent's extra and flags.
 */
package tw.com.calmenix.Kotlin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;

import tw.com.calmenix.Activity.R;

/** J14 and J15: the bottom menu, About, Back and the search key. */
public class MenuTest extends JobTest {

    /**
     * All five bottom-menu labels, so assertHighlighted can check that every label other than the
     * chosen one is grey.
     */
    private static final int[] LABELS = {R.id.tvMainmenuLaw, R.id.tvMainmenuNote, R.id.tvMainmenuSearch,
            R.id.tvMainmenuAbout, R.id.tvMainmenuFcourt};

    /** The current section's label is white and bold, the others grey. */
    private static void assertHighlighted(Activity activity, int label) {
        // Checking every label, not just the chosen one, means a screen that leaves a second label
        // white also fails.
        for (int id : LABELS) {
            TextView tv = activity.findViewById(id);
            assertEquals(id == label ? Color.WHITE : Color.GRAY, tv.getCurrentTextColor());
        }
        // The cast means the chosen label must hold styled text; a plain String fails here with a
        // ClassCastException, and text with no StyleSpan fails at spans[0].
        Spanned bold = (Spanned) ((TextView) activity.findViewById(label)).getText();
        StyleSpan[] spans = bold.getSpans(0, bold.length(), StyleSpan.class);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
    }

    private static String title(Activity activity) {
        // Searching from the decor view finds the title wherever the shared title layout sits in
        // the window.
        return text(activity.getWindow().getDecorView(), R.id.Common_Title_Id);
    }

    private static void press(Activity activity, int keyCode) {
        // Both halves of the key are sent, because the framework's default Back handling acts on
        // the up event after a tracked down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // Idling runs what the key handler posted, such as dialogs and activity starts, before the
        // caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutShowsTheProgramVersion() {
        Flname flname = startToCategories();
        click(flname.findViewById(R.id.img_mainmenu_about));
        About about = openNext(About.class);
        assertEquals("關於法源", title(about));
        assertEquals("v1.0.5", text(about.getWindow().getDecorView(), R.id.About_Version_Des));
    }

    @Test
    public void eachMenuButtonOpensItsSectionHighlighted() {
        Flname flname = startToCategories();
        assertHighlighted(flname, R.id.tvMainmenuLaw);
        // Each row holds the menu image to click, the activity it must start, that screen's title
        // and the label it must highlight. The last row leads back to the categories screen
        // itself.
        Object[][] sections = {
                {R.id.img_mainmenu_note, Bookmarker.class, "我的書籤", R.id.tvMainmenuNote},
                {R.id.img_mainmenu_search, Searcher.class, "搜尋", R.id.tvMainmenuSearch},
                {R.id.img_mainmenu_about, About.class, "關於法源", R.id.tvMainmenuAbout},
                {R.id.img_mainmenu_fcourt, Fcourt.class, "司法解釋", R.id.tvMainmenuFcourt},
                {R.id.img_mainmenu_law, Flname.class, "法規類別", R.id.tvMainmenuLaw}};
        for (Object[] section : sections) {
            // Every click goes to the categories screen's own menu, so each row is checked from
            // the same starting screen.
            click(flname.findViewById((Integer) section[0]));
            @SuppressWarnings("unchecked")
            Activity opened = openNext((Class<Activity>) section[1]);
            assertEquals(section[2], title(opened));
            assertHighlighted(opened, (Integer) section[3]);
        }
    }

    @Test
    public void backOnATopScreenAsksAndClosesTheProgramThroughExit() {
        Flname flname = startToCategories();
        press(flname, KeyEvent.KEYCODE_BACK);
        // Back on a top screen does not finish it at once. It shows a confirmation first.
        AlertDialog confirm = latestAlert();
        assertEquals("確定退出系統？", message(confirm));
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(flname.isFinishing());
        // Cancelling must leave the screen open and start nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        press(flname, KeyEvent.KEYCODE_BACK);
        click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(flname.isFinishing());
        Intent toExit = nextStarted();
        assertEquals(Exit.class.getName(), toExit.getComponent().getClassName());
        // "1" here asks Exit to close, while StartTest shows BSL sending "0", which leads on to
        // the categories.
        assertEquals("1", toExit.getStringExtra("CLOSE"));
        // assertEquals on the whole flag word also fails if any extra flag is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, toExit.getFlags());
        // CLEAR_TOP with SINGLE_TOP hands the intent to the Exit under the categories, which closes.
        assertFalse(exit.get().isFinishing());
        exit.newIntent(toExit);
        assertTrue(exit.get().isFinishing());
    }

    @Test
    public void backOnAnInnerScreenStepsBackAndTheSearchKeyOpensSearcher() {
        Flname flname = startToCategories();
        tapRow(flname.findViewById(R.id.Flname_list_Id), 0);
        Flname_List laws = openNext(Flname_List.class);
        // The list is loaded before Back is pressed, so the step back is tested on a finished
        // screen.
        waitForList(laws, R.id.Flname_list_Id);
        press(laws, KeyEvent.KEYCODE_BACK);
        assertTrue(laws.isFinishing());
        // On an inner screen, Back finishes only that screen, with no confirmation, and the
        // categories screen underneath stays.
        assertFalse(flname.isFinishing());

        press(flname, KeyEvent.KEYCODE_SEARCH);
        assertEquals("搜尋", title(openNext(Searcher.class)));
        // The Search key replaces the top screen instead of stacking on it, so the categories
        // screen finishes.
        assertTrue(flname.isFinishing());
    }
}
