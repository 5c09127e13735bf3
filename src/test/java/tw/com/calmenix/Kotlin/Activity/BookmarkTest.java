/*
 * Walks through bookmarking a law, an article and an interpretation, then reordering and deleting
 * saved bookmarks, always through the screens a user taps. Each test starts from the categories
 * screen and adds bookmarks with the confirm-then-answer dialog pair in bookmark. It then opens
 * the bookmark screen from a screen's bottom menu, reads the three folder rows, and opens one
 * folder's RecyclerView. Activities are never built directly from classes; every screen comes from
 * the intent the previous one queued, taken by openNext. Folder rows are read only from laid-out
 * children, which is why the short-screen tests scroll before touching a third row.
 */
package tw.com.calmenix.Kotlin.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import tw.com.calmenix.Activity.R;

/** J9 to J13: bookmarking a law, an article and an interpretation, then reordering and deleting bookmarks. */
public class BookmarkTest extends JobTest {

    /** A screen so short that a bookmark list lays out only two rows. */
    private static final String SHORT_SCREEN = "w320dp-h260dp";

    /**
     * Bookmarks the same law twice: the first answer reports the add, the second reports that the
     * entry already exists, and the law folder then counts one entry, not two.
     */
    @Test
    public void bookmarkALawAndReopenIt() {
        Flname flname = startToCategories();
        Flname_Tabs law = openLaw(flname, 0, 0);
        assertEquals("加入完成", bookmark(law, "將此筆法規加入到您的法規書籤中"));
        assertEquals("書籤中已有此筆資料", bookmark(law, "將此筆法規加入到您的法規書籤中"));

        ListView folders = bookmarks(law);
        assertArrayEquals(new String[] {"我的法規 共有 1 筆", "我的法條 共有 0 筆", "我的司法解釋 共有 0 筆"},
                folderCounts(folders));
        // Folder index 0 is the laws folder, so its screen must be Bookmarker_Flname; openFolder
        // fails on the intent's class otherwise.
        RecyclerView rows = rows(openFolder(folders, 0, Bookmarker_Flname.class));
        assertArrayEquals(new String[] {"網路交易契約通則"}, rowTexts(rows));

        // The row's click queues a new law screen; tabsOf waits until its worker has built the
        // tabs before the title and list are read.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        Flname_Tabs reopened = openNext(Flname_Tabs.class);
        tabsOf(reopened);
        assertEquals("網路交易契約通則", text(reopened.findViewById(R.id.include_title), R.id.Common_Title_Id));
        // Nine rows is the same count the browse tests see for this law (header, headings and
        // articles), so the bookmark reopens the full law and not a partial view.
        assertEquals(9, waitForList(currentTab(reopened, Flname_Tabs_Listall.class), R.id.Flname_Lnname_List_Id)
                .getAdapter().getCount());
    }

    /**
     * Bookmarks an article from the article screen; the article folder (index 1) then counts one
     * and reopening the row shows article 1 again.
     */
    @Test
    public void bookmarkAnArticleAndReopenIt() {
        Flname_Tabs law = openLaw(startToCategories(), 0, 0);
        // Row 2 of the all-articles list is the first article, because row 0 is the law header and
        // row 1 the first chapter heading.
        tapRow(waitForList(currentTab(law, Flname_Tabs_Listall.class), R.id.Flname_Lnname_List_Id), 2);
        Flname_Content_Tabs article = openNext(Flname_Content_Tabs.class);
        assertEquals("加入完成", bookmark(article, "將此筆法條加入到您的法條書籤中"));
        assertEquals("書籤中已有此筆資料", bookmark(article, "將此筆法條加入到您的法條書籤中"));

        ListView folders = bookmarks(article);
        assertArrayEquals(new String[] {"我的法規 共有 0 筆", "我的法條 共有 1 筆", "我的司法解釋 共有 0 筆"},
                folderCounts(folders));
        RecyclerView rows = rows(openFolder(folders, 1, Bookmarker_Flca.class));
        assertArrayEquals(new String[] {"網路交易契約通則-第1條"}, rowTexts(rows));

        click(rows.findViewHolderForAdapterPosition(0).itemView);
        assertShowsArticleOne(openedArticle());
    }

    /**
     * Same flow for an interpretation, reached from the bottom menu's court icon; its folder is
     * index 2.
     */
    @Test
    public void bookmarkAnInterpretationAndReopenIt() {
        Flname flname = startToCategories();
        click(flname.findViewById(R.id.img_mainmenu_fcourt));
        Fcourt fcourt = openNext(Fcourt.class);
        tapRow(waitForList(fcourt, R.id.Fcourt_list_Id), 0);
        Fcourt_Content interpretation = openNext(Fcourt_Content.class);
        // The interpretation's text is filled in by a worker, so the bookmark button is only
        // pressed once the case field is non-empty.
        waitFor("the interpretation", () -> !text(interpretation.getWindow().getDecorView(),
                R.id.Fcourt_tvCCASE_Mix_Id).isEmpty());
        assertEquals("加入完成", bookmark(interpretation, "將此筆司法解釋加入到您的司法解釋書籤中"));
        assertEquals("書籤中已有此筆資料", bookmark(interpretation, "將此筆司法解釋加入到您的司法解釋書籤中"));

        ListView folders = bookmarks(interpretation);
        assertArrayEquals(new String[] {"我的法規 共有 0 筆", "我的法條 共有 0 筆", "我的司法解釋 共有 1 筆"},
                folderCounts(folders));
        RecyclerView rows = rows(openFolder(folders, 2, Bookmarker_Fcourt.class));
        assertArrayEquals(new String[] {"大法官解釋-第863號"}, rowTexts(rows));

        click(rows.findViewHolderForAdapterPosition(0).itemView);
        View root = openedInterpretation();
        assertEquals("釋字第863號", text(root, R.id.Common_Title_Id));
        assertEquals("釋字第863號", text(root, R.id.Fcourt_tvCCASE_Mix_Id));
        assertEquals("民國112年09月15日", text(root, R.id.Fcourt_tvCDATE_Id));
        assertEquals("網路交易契約之定型化條款，如剝奪消費者依法解除契約之權利，顯失公平，應屬無效。\n"
                        + "立法者就此類契約之審查基準，應於本解釋公布之日起二年內檢討修正。\n"
                        + "逾期未完成者，主管機關應依本解釋意旨為個案審查。",
                text(root, R.id.Fcourt_tvCCONTENT_Content));
    }

    /**
     * Bookmarks a law, deletes that law from the data, then reopens it from the bookmark: the law
     * screen must survive being paused, saved and stopped, and shows no tabs.
     */
    @Test
    public void aBookmarkedLawNoLongerInTheDataCanBeLeft() {
        Flname flname = startToCategories();
        Flname_Tabs law = openLaw(flname, 0, 0);
        bookmark(law, "將此筆法規加入到您的法規書籤中");
        changeData("DELETE FROM FLNAME WHERE LSID='A0000001'");
        RecyclerView rows = rows(openFolder(bookmarks(law), 0, Bookmarker_Flname.class));
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        // The controller is built here rather than through openNext, because open keeps no
        // controller and the test needs one to drive pause, save and stop; tabsOf is not used
        // since no tab ever appears.
        ActivityController<Flname_Tabs> gone = Robolectric.buildActivity(Flname_Tabs.class, nextStarted()).setup();
        gone.pause().saveInstanceState(new Bundle()).stop(); // the user leaves the screen
        assertEquals(0, gone.get().getTabHost().getTabWidget().getTabCount());
    }

    /**
     * Adds two laws, drags the first row below the second, and checks the new order both in place
     * and after the folder is opened again from scratch.
     */
    @Test
    public void aDraggedBookmarkKeepsItsPlace() {
        Flname flname = startToCategories();
        bookmark(openLaw(flname, 0, 0), "將此筆法規加入到您的法規書籤中");
        Flname_Tabs second = openLaw(flname, 0, 1);
        bookmark(second, "將此筆法規加入到您的法規書籤中");
        Bookmarker_Flname folder = openFolder(bookmarks(second), 0, Bookmarker_Flname.class);
        RecyclerView rows = rows(folder);
        assertArrayEquals(new String[] {"網路交易契約通則", "共享運輸服務契約條例"}, rowTexts(rows));

        // The dialog shown while the folder loaded, captured so the drag's own dialog can be told
        // apart from it.
        Dialog loading = ShadowDialog.getLatestDialog();
        dragDownOneRow(rows, 0);
        Dialog saving = ShadowDialog.getLatestDialog(); // shown by the drag's end while the order is saved
        assertNotSame(loading, saving);
        waitFor("the order saved", () -> !saving.isShowing());
        // The order is read only after the saving dialog closes, so the rows reflect the finished
        // move.
        assertArrayEquals(new String[] {"共享運輸服務契約條例", "網路交易契約通則"}, rowTexts(rows));

        // Reached through the folder screen's own bottom menu, so the order comes back from saved
        // data, not from the adapter still in memory.
        RecyclerView reopened = rows(openFolder(bookmarks(folder), 0, Bookmarker_Flname.class));
        assertArrayEquals(new String[] {"共享運輸服務契約條例", "網路交易契約通則"}, rowTexts(reopened));
    }

    /**
     * On the short screen only two of three article bookmarks are laid out; the third is deleted
     * after scrolling, first cancelling once to show that cancel keeps it.
     */
    @Test
    @Config(qualifiers = SHORT_SCREEN)
    public void deleteAnArticleBookmark() {
        Flname_Tabs law = openLaw(startToCategories(), 0, 0);
        ListView articles = waitForList(currentTab(law, Flname_Tabs_Listall.class), R.id.Flname_Lnname_List_Id);
        // List row 2 is article 1, so rows 2, 3 and 4 give three consecutive article bookmarks.
        for (int row = 2; row <= 4; row++) { // articles 1, 2 and 3
            tapRow(articles, row);
            bookmark(openNext(Flname_Content_Tabs.class), "將此筆法條加入到您的法條書籤中");
        }
        ListView folders = bookmarks(law);
        assertEquals("我的法條 共有 3 筆", folderCounts(folders)[1]);
        Bookmarker_Flca folder = openFolder(folders, 1, Bookmarker_Flca.class);
        RecyclerView rows = rows(folder);
        // Two children for three bookmarks proves the third row is off screen before the scroll.
        assertEquals(2, rows.getChildCount());

        rows.scrollBy(0, 1000); // to the third row, which is not the third laid-out child
        // The holder is looked up by adapter position, because after scrolling the third bookmark
        // may sit at child index 1, not 2.
        click(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.Bookmarker_btnDelete_Id));
        AlertDialog confirm = latestAlert();
        assertEquals("確定將網路交易契約通則-第3條從書籤中刪除?", message(confirm));
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        // Cancelling the confirmation leaves all three bookmarks in the adapter.
        assertEquals(3, rows.getAdapter().getItemCount());

        click(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.Bookmarker_btnDelete_Id));
        click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
        // Waiting also for no pending layout makes sure the children read next match the shrunken
        // adapter.
        waitFor("the row gone", () -> rows.getAdapter().getItemCount() == 2 && !rows.isLayoutRequested());
        // Scrolling back puts adapter rows 0 and 1 at child indexes 0 and 1, which rowTexts reads
        // in child order.
        rows.scrollBy(0, -1000);
        assertArrayEquals(new String[] {"網路交易契約通則-第1條", "網路交易契約通則-第2條"}, rowTexts(rows));
        // Returning to the folder list shows the count dropped to two, so the deletion reached
        // stored data.
        assertArrayEquals(new String[] {"我的法規 共有 0 筆", "我的法條 共有 2 筆", "我的司法解釋 共有 0 筆"},
                folderCounts(bookmarks(folder)));
    }

    /**
     * Same deletion for the laws folder: three laws from two categories, and the third, off-screen
     * one is confirmed away at once.
     */
    @Test
    @Config(qualifiers = SHORT_SCREEN)
    public void deleteALawBookmarkBeyondTheLaidOutRows() {
        Flname flname = startToCategories();
        bookmark(openLaw(flname, 0, 0), "將此筆法規加入到您的法規書籤中");
        bookmark(openLaw(flname, 0, 1), "將此筆法規加入到您的法規書籤中");
        bookmark(openLaw(flname, 1, 0), "將此筆法規加入到您的法規書籤中");
        Bookmarker_Flname folder = openFolder(bookmarks(flname), 0, Bookmarker_Flname.class);
        RecyclerView rows = rows(folder);
        // Three bookmarks but two laid-out children, so the deleted row starts beyond the visible
        // ones.
        assertEquals(2, rows.getChildCount());

        rows.scrollBy(0, 1000); // to the third row, which is not the third laid-out child
        click(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.Bookmarker_btnDelete_Id));
        AlertDialog confirm = latestAlert();
        assertEquals("確定將度量衡器具檢定暫行辦法從書籤中刪除?", message(confirm));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the row gone", () -> rows.getAdapter().getItemCount() == 2 && !rows.isLayoutRequested());
        rows.scrollBy(0, -1000);
        assertArrayEquals(new String[] {"網路交易契約通則", "共享運輸服務契約條例"}, rowTexts(rows));
        assertEquals("我的法規 共有 2 筆", folderCounts(bookmarks(folder))[0]);
    }

    /** Taps the screen's bookmark button, confirms, and returns (and closes) the answer. */
    private static String bookmark(Activity screen, String question) {
        click(screen.findViewById(R.id.include_title).findViewById(R.id.Common_btn_Bookmark_Id));
        AlertDialog confirm = latestAlert();
        assertEquals("確定加入書籤?", shadowOf(confirm).getTitle().toString());
        assertEquals(question, message(confirm));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The answer dialog appears only after the program has handled the confirm, so this polls
        // until some dialog other than the confirmation is the latest.
        waitFor("the answer", () -> latestAlert() != confirm);
        AlertDialog answer = latestAlert();
        // The answer is closed before returning; its message is still read from the shadow
        // afterwards.
        click(answer.getButton(DialogInterface.BUTTON_POSITIVE));
        return message(answer);
    }

    /** The bottom menu's 書籤: the Bookmarker's folder list. */
    private ListView bookmarks(Activity screen) {
        // The bottom menu's note icon queues the Bookmarker screen, whose list holds the three
        // folders.
        click(screen.findViewById(R.id.img_mainmenu_note));
        return waitForList(openNext(Bookmarker.class), R.id.Bookmarker_List_Id);
    }

    /**
     * Taps folder row folder (0 laws, 1 articles, 2 interpretations in these tests) and opens the
     * folder screen, failing if its class is not expected.
     */
    private <T extends Activity> T openFolder(ListView folders, int folder, Class<T> expected) {
        tapRow(folders, folder);
        return openNext(expected);
    }

    /** The folder screen's bookmark rows, once loaded and laid out in its window. */
    private static RecyclerView rows(Activity folder) {
        RecyclerView list = folder.findViewById(R.id.Bookmarker_List_Id2);
        // Both checks are needed: the adapter may be set before any row is laid out, and rowTexts
        // reads only laid-out children.
        waitFor("bookmark rows", () -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /**
     * Reads only laid-out children, so on a short screen it returns the visible rows, in on-screen
     * order, not every bookmark.
     */
    private static String[] rowTexts(RecyclerView list) {
        String[] texts = new String[list.getChildCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = text(list.getChildAt(i), R.id.Bookmarker_tvDes_Id);
        }
        return texts;
    }

    /**
     * Assumes every folder row is laid out, since the count comes from the adapter but the text
     * from children; waitForList's tall layout makes that hold for three folders. Each entry is
     * the folder's description, a space, then its count text.
     */
    private static String[] folderCounts(ListView folders) {
        String[] counts = new String[folders.getAdapter().getCount()];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = text(folders.getChildAt(i), R.id.Bookmarker_tvDes_Id) + " "
                    + text(folders.getChildAt(i), R.id.Bookmarker_tvCountDes_Id);
        }
        return counts;
    }

    /** Long-presses row `position`, moves the finger down just past the next row and lifts, as a user drags. */
    private static void dragDownOneRow(RecyclerView list, int position) {
        // Example: a row with top 0, bottom 100 and width 320 gives x 160, y 50 and dy 102, so the
        // finger ends two pixels past the next row's middle.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getWidth() / 2f;
        float y = (row.getTop() + row.getBottom()) / 2f;
        float dy = row.getHeight() + 2;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        // Holding the press for the tap timeout plus the long-press timeout plus 100 ms on the
        // looper's clock lets the long press fire before any move is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        touch(list, down, MotionEvent.ACTION_MOVE, x, y + dy / 2); // the drag takes over the gesture
        touch(list, down, MotionEvent.ACTION_MOVE, x, y + dy);
        touch(list, down, MotionEvent.ACTION_UP, x, y + dy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the row settles
    }

    /**
     * Every event of one gesture shares the down time, and the event is recycled once dispatched;
     * idling afterwards runs whatever the list posted in response.
     */
    private static void touch(View view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
