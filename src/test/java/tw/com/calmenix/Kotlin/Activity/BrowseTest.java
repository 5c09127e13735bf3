/*
 * Checks how a law is browsed: from its category to the law's tabbed screen, its chapter headings,
 * its history text, its in-law search, and the date line that heads its article list. Tests reach
 * each screen through the queued intents, using JobTest helpers to wait for worker-filled lists
 * and tabs before reading rows. Tab screens are reached by tapping a labelled tab, and opened
 * articles are checked through their content tab's root view. Search is driven by typing into the
 * field and sending Enter or the keyboard's Done action, then reading dialogs or the result list.
 */
package tw.com.calmenix.Kotlin.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import tw.com.calmenix.Activity.R;

/** J2 to J5: browsing a law from its category, its chapters, history and search. */
public class BrowseTest extends JobTest {

    /**
     * Category 0 holds two laws; the first law's screen has four tabs and its all-articles list
     * starts with a header row, a heading row and then article rows.
     */
    @Test
    public void categoryToLawToArticle() {
        Flname flname = startToCategories();
        tapRow(flname.findViewById(R.id.Flname_list_Id), 0);
        Flname_List laws = openNext(Flname_List.class);
        ListView lawList = waitForList(laws, R.id.Flname_list_Id);
        assertEquals("民事商事類", text(laws.getWindow().getDecorView(), R.id.Common_Title_Id));
        assertEquals(2, lawList.getAdapter().getCount());
        assertEquals("網路交易契約通則", text(lawList.getChildAt(0), R.id.Flname_tvLnname_Id));
        // The first law's row keeps its imgFei view hidden.
        assertEquals(View.GONE, lawList.getChildAt(0).findViewById(R.id.imgFei).getVisibility());

        tapRow(lawList, 0);
        Flname_Tabs law = openNext(Flname_Tabs.class);
        tabsOf(law);
        assertEquals("網路交易契約通則", text(law.findViewById(R.id.include_title), R.id.Common_Title_Id));
        assertArrayEquals(new String[] {"所有條文", "編章節", "法規沿革", "條文檢索"}, tabLabels(law));
        Flname_Tabs_Listall listall = currentTab(law, Flname_Tabs_Listall.class);
        ListView rows = waitForList(listall, R.id.Flname_Lnname_List_Id);
        assertEquals(9, rows.getAdapter().getCount());
        View header = rows.getChildAt(0);
        assertEquals("網路交易契約通則", text(header, R.id.Flname_tvLnname_Id));
        assertEquals("公布日期：民國104年06月10日", text(header, R.id.Flname_tvLnndate_Id));
        // Each row of the all-articles list shows exactly one of three sections, list1, list2 or
        // list3, which is how a header, a heading and an article are told apart.
        assertEquals(View.VISIBLE, header.findViewById(R.id.Flname_tab_listall_list1).getVisibility());
        View heading = rows.getChildAt(1);
        assertEquals(View.VISIBLE, heading.findViewById(R.id.Flname_tab_listall_list2).getVisibility());
        assertEquals("第一章　總則", text(heading, R.id.Flname_tvFldata_Id));
        View article = rows.getChildAt(2);
        assertEquals(View.VISIBLE, article.findViewById(R.id.Flname_tab_listall_list3).getVisibility());
        assertEquals("第 1 條", text(article, R.id.Flname_tvFno_Id));

        tapRow(rows, 2);
        assertShowsArticleOne(openedArticle());
    }

    /**
     * The chapter tab shows each heading with the number of its first article; tapping a heading
     * lists that heading's articles.
     */
    @Test
    public void chapterTabListsHeadingsAndTheirArticles() {
        Flname flname = startToCategories();
        Flname_Tabs law = openLaw(flname, 0, 0);
        Flname_Tabs_Chapter chapters = selectTab(law, "編章節", Flname_Tabs_Chapter.class);
        ListView headings = waitForList(chapters, R.id.Flname_Chapter_List_Id);
        assertEquals(2, headings.getAdapter().getCount());
        assertEquals("第一章　總則 §1", text(headings.getChildAt(0), R.id.Flname_tvFldata_Id));
        assertEquals("第二章　履行及責任 §4", text(headings.getChildAt(1), R.id.Flname_tvFldata_Id));

        tapRow(headings, 0);
        // Row 0 of the chapter list is the heading itself, followed by its articles, including the
        // sub-article 3-1.
        ListView first = waitForList(openNext(Flname_Tabs_Chapter_List.class), R.id.Flca_List_Id);
        assertEquals(Arrays.asList("第一章　總則", "第 1 條", "第 2 條", "第 3 條", "第 3- 1 條"), rowTitles(first));

        // The range 4..10 is padded like FLNO1: it takes article 10 and leaves out 3-1.
        tapRow(headings, 1);
        ListView second = waitForList(openNext(Flname_Tabs_Chapter_List.class), R.id.Flca_List_Id);
        assertEquals(Arrays.asList("第二章　履行及責任", "第 4 條", "第 10 條"), rowTitles(second));

        // Row 4 of the first chapter's list is article 3-1, so this opens that sub-article's
        // screen.
        tapRow(first, 4);
        View root = openedArticle();
        assertEquals("第 3- 1 條", text(root, R.id.Flname_tvFno_Id));
        assertEquals("企業經營者以自動化系統處理訂單者，應提供消費者確認及更正輸入錯誤之機會。",
                text(root, R.id.Flname_tvFldata_Des));

        // No headings (L2), or only a heading with LCAHRCODE '0' (L4): no chapter tab.
        String[] noChapters = {"所有條文", "法規沿革", "條文檢索"};
        // Law 1 of category 0 and law 1 of category 1 are the two cases the comment above names;
        // both lose only the chapter tab.
        assertArrayEquals(noChapters, tabLabels(openLaw(flname, 0, 1)));
        assertArrayEquals(noChapters, tabLabels(openLaw(flname, 1, 1)));
    }

    @Test
    public void historyTabShowsTheLawsSource() {
        Flname_Tabs law = openLaw(startToCategories(), 0, 0);
        Flname_Tabs_Source source = selectTab(law, "法規沿革", Flname_Tabs_Source.class);
        View root = source.getWindow().getDecorView();
        waitFor("the history", () -> !text(root, R.id.Flname_tab_Source_tvLNSOURCE_Id).isEmpty());
        assertEquals("1.中華民國一百零四年六月十日制定公布全文六條\n2.本通則施行細則由主管機關定之\n3.本通則條文之解釋由主管機關為之",
                text(root, R.id.Flname_tab_Source_tvLNSOURCE_Id));
    }

    /**
     * Empty input does nothing; a quote is refused; a word with no match reports so; a match lists
     * articles with the word marked in red, and the opened article keeps the marking.
     */
    @Test
    public void searchTabFindsWordsAndArticleNumbers() {
        Flname_Tabs law = openLaw(startToCategories(), 0, 0);
        Flname_Tabs_Searcher searcher = selectTab(law, "條文檢索", Flname_Tabs_Searcher.class);
        EditText input = searcher.findViewById(R.id.Flname_tab_searcher_input_Id);
        ListView results = searcher.findViewById(R.id.Flname_tab_Searcher_Result_List_Id);

        // The dialog shown before searching, so an empty search can be shown to open no new
        // dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        enter(input, "");
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(null, results.getAdapter());

        enter(input, "契約'");
        assertEquals("查詢字串中有不合法的字元或符號，請重新輸入！！", message(latestAlert()));
        click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(null, results.getAdapter());

        enter(input, "買賣");
        // Polls until the latest dialog is exactly an AlertDialog, so a dialog of another class
        // shown while searching does not end the wait.
        waitFor("no data", () -> ShadowDialog.getLatestDialog().getClass() == AlertDialog.class);
        assertEquals("查無資料，請修改條件後再查詢！！", message(latestAlert()));
        click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));

        enter(input, "契約");
        waitForList(searcher, R.id.Flname_tab_Searcher_Result_List_Id);
        assertEquals(View.VISIBLE, searcher.findViewById(R.id.Flname_tab_Searcher_Result_List_Linearlayout).getVisibility());
        assertEquals(3, results.getAdapter().getCount());
        assertEquals("第 1 條", text(results.getChildAt(0), R.id.Flname_tvFno_Id));
        assertEquals("第 2 條", text(results.getChildAt(1), R.id.Flname_tvFno_Id));
        assertEquals("第 4 條", text(results.getChildAt(2), R.id.Flname_tvFno_Id));
        // The second result contains the word twice, giving two red spans.
        assertEquals(Arrays.asList("契約", "契約"), red(results.getChildAt(1), R.id.Flname_tvFldata_Des));

        tapRow(results, 2);
        View root = openedArticle();
        assertEquals("第 4 條", text(root, R.id.Flname_tvFno_Id));
        assertEquals("契約成立後，企業經營者應以書面或電子文件通知消費者交易內容及退貨方式。", text(root, R.id.Flname_tvFldata_Des));
        assertEquals(Arrays.asList("契約"), red(root, R.id.Flname_tvFldata_Des));

        // The keyboard's Done action searches too; an article number finds that article.
        input.setText("3-1");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("article 3-1", () -> results.getAdapter().getCount() == 1);
        // The wait above did not lay the list out, so its rows are laid out here before reading
        // child 0.
        layout(results);
        assertEquals("第 3- 1 條", text(results.getChildAt(0), R.id.Flname_tvFno_Id));
    }

    /**
     * The date line's label follows the law's state: promulgated, amended or repealed, each shown
     * with its own date.
     */
    @Test
    public void dateLineNamesPromulgationAmendmentOrRepeal() {
        Flname flname = startToCategories();
        assertEquals("公布日期：民國104年06月10日", dateLine(openLaw(flname, 0, 0)));
        assertEquals("修正日期：民國111年01月18日", dateLine(openLaw(flname, 0, 1)));
        assertEquals("廢止日期：民國88年04月30日", dateLine(openLaw(flname, 1, 0)));
    }

    /**
     * Reads the header row, row 0 of the law's all-articles list.
     */
    private static String dateLine(Flname_Tabs law) {
        ListView rows = waitForList(currentTab(law, Flname_Tabs_Listall.class), R.id.Flname_Lnname_List_Id);
        return text(rows.getChildAt(0), R.id.Flname_tvLnndate_Id);
    }

    /** A chapter list row's heading or article number, whichever the row shows. */
    private static List<String> rowTitles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A visible list2 section marks a heading row; any other row is read as an article
            // number.
            boolean heading = row.findViewById(R.id.Flname_tab_listall_list2).getVisibility() == View.VISIBLE;
            titles.add(text(row, heading ? R.id.Flname_tvFldata_Id : R.id.Flname_tvFno_Id));
        }
        return titles;
    }

    /** Types the text and presses the keyboard's Enter key on the field. */
    private static void enter(EditText input, String text) {
        // Sets the text and sends only a key-down Enter, then idles so the search or its dialog
        // runs before the caller checks.
        input.setText(text);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
