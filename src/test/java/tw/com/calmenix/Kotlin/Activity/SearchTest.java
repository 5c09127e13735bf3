/*
 * Tests the global search. It opens Searcher from the bottom menu, types a word, and presses
 * Enter. It waits for Searcher_Tabs to start and checks the three count tabs and their lists. It
 * follows a row into the law or interpretation it opens. It also checks the refusals, the no-match
 * alert and the character rule in Utils.chkSQL_Injection. The search runs behind a ProgressDialog,
 * so each step waits for a started activity or a final alert before asserting.
 */
package tw.com.calmenix.Kotlin.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;

import java.util.List;

import org.junit.Test;

import tw.com.calmenix.Activity.R;

/** J6: search everything from the bottom menu, and the input rule it rests on. */
public class SearchTest extends JobTest {

    /** Types the word and presses Enter on the keyboard. */
    private static void search(Searcher searcher, String word) {
        EditText input = searcher.findViewById(R.id.Searcher_input_Id);
        // Key events dispatched to the activity reach the input only when it has focus, so the
        // Enter below would go nowhere without this.
        input.requestFocus();
        input.setText(word);
        searcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        searcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Idling lets the refusal alert or the search's progress dialog appear before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Searcher openSearcher() {
        Flname flname = startToCategories();
        click(flname.findViewById(R.id.img_mainmenu_search));
        return openNext(Searcher.class);
    }

    private Searcher_Tabs results() {
        // peek leaves the started intent in place for openNext. Waiting is needed because the
        // search finishes after search() returns.
        waitFor("the results", () -> shadowOf(app).peekNextStartedActivity() != null);
        Searcher_Tabs tabs = openNext(Searcher_Tabs.class);
        tabsOf(tabs);
        return tabs;
    }

    @Test
    public void keywordFindsLawsArticlesAndInterpretations() {
        Searcher searcher = openSearcher();
        assertEquals("搜尋", text(searcher.getWindow().getDecorView(), R.id.Common_Title_Id));
        search(searcher, "契約");
        Searcher_Tabs tabs = results();
        assertEquals("[契約]查詢結果", text(tabs.getWindow().getDecorView(), R.id.Common_Title_Id));
        // Each label counts rows of its own list. The article tab says 2 because it counts laws,
        // while their rows below hold 3 + 1 = 4 matching articles.
        assertArrayEquals(new String[] {"法規名稱共 2 筆", "法條內容共 2 筆", "司法解釋共 2 筆"}, tabLabels(tabs));

        // Laws by name.
        ListView laws = waitForList(currentTab(tabs, Searcher_tab_Flname_List.class), R.id.Flname_list_Id);
        assertEquals(2, laws.getAdapter().getCount());
        assertEquals("網路交易契約通則", text(laws.getChildAt(0), R.id.Flname_tvLnname_Id));
        assertEquals(List.of("契約"), red(laws.getChildAt(0), R.id.Flname_tvLnname_Id));
        assertEquals("共享運輸服務契約條例", text(laws.getChildAt(1), R.id.Flname_tvLnname_Id));
        assertEquals(List.of("契約"), red(laws.getChildAt(1), R.id.Flname_tvLnname_Id));
        tapRow(laws, 1);
        Flname_Tabs law = openNext(Flname_Tabs.class);
        tabsOf(law);
        assertEquals("共享運輸服務契約條例", text(law.findViewById(R.id.include_title), R.id.Common_Title_Id));
        // A law opened by name starts on its full article list, not on its search tab.
        currentTab(law, Flname_Tabs_Listall.class);

        // Laws by matching articles: the law opens on its article search, already run.
        Searcher_tab_Flca_Count_List counts = selectTab(tabs, "法條內容共 2 筆", Searcher_tab_Flca_Count_List.class);
        ListView perLaw = waitForList(counts, R.id.Searcher_tab_Flca_Count_list_Id);
        assertEquals(2, perLaw.getAdapter().getCount());
        assertEquals("網路交易契約通則", text(perLaw.getChildAt(0), R.id.Searcher_tvLnname_Id));
        assertEquals("3條條文內容符合", text(perLaw.getChildAt(0), R.id.Searcher_tvCount_Id));
        assertEquals("共享運輸服務契約條例", text(perLaw.getChildAt(1), R.id.Searcher_tvLnname_Id));
        assertEquals("1條條文內容符合", text(perLaw.getChildAt(1), R.id.Searcher_tvCount_Id));
        tapRow(perLaw, 0);
        Flname_Tabs found = openNext(Flname_Tabs.class);
        tabsOf(found);
        assertEquals("網路交易契約通則", text(found.findViewById(R.id.include_title), R.id.Common_Title_Id));
        // A law opened from the article counts starts on its search tab instead. The keyword is
        // already filled in and the search already run.
        Flname_Tabs_Searcher inLaw = currentTab(found, Flname_Tabs_Searcher.class);
        assertEquals("契約", text(inLaw.getWindow().getDecorView(), R.id.Flname_tab_searcher_input_Id));
        ListView articles = waitForList(inLaw, R.id.Flname_tab_Searcher_Result_List_Id);
        assertEquals(3, articles.getAdapter().getCount());
        assertEquals("第 1 條", text(articles.getChildAt(0), R.id.Flname_tvFno_Id));
        assertEquals("第 2 條", text(articles.getChildAt(1), R.id.Flname_tvFno_Id));
        // Only articles 1, 2 and 4 match, which agrees with the count of 3 on this law's row.
        assertEquals("第 4 條", text(articles.getChildAt(2), R.id.Flname_tvFno_Id));
        // Article 2 holds the keyword twice, and both occurrences are marked.
        assertEquals(List.of("契約", "契約"), red(articles.getChildAt(1), R.id.Flname_tvFldata_Des));

        // Interpretations: the one opened shows the keyword in red.
        Searcher_tab_Fcourt_List courts = selectTab(tabs, "司法解釋共 2 筆", Searcher_tab_Fcourt_List.class);
        ListView rulings = waitForList(courts, R.id.Fcourt_list_Id);
        assertEquals(2, rulings.getAdapter().getCount());
        assertEquals("釋字第863號", text(rulings.getChildAt(0), R.id.Fcourt_tvCCASE_Mix_Id));
        assertEquals(List.of("契約", "契約"), red(rulings.getChildAt(0), R.id.Fcourt_tvCISSUE_Id));
        assertEquals("釋字第857號", text(rulings.getChildAt(1), R.id.Fcourt_tvCCASE_Mix_Id));
        tapRow(rulings, 1);
        View root = openedInterpretation();
        assertEquals("釋字第857號", text(root, R.id.Fcourt_tvCCASE_Mix_Id));
        assertEquals(List.of("契約", "契約"), red(root, R.id.Fcourt_tvCCONTENT_Content));
        // The opened interpretation marks the keyword in its full content as well as in the list
        // row.
        assertTrue(text(root, R.id.Fcourt_tvCCONTENT_Content).startsWith("以電子文件訂立契約者"));
    }

    @Test
    public void aCountWhoseLawIsMissingOpensNothing() {
        Searcher searcher = openSearcher();
        // The inserted FLCA row matches the keyword under an FLCODE that no law row has, so the
        // count list gains a row whose law name is empty.
        changeData("INSERT INTO FLCA (FLCODE,ATYPE,LCAHRCODE,FLNO,FLNO1,FLDATA,FDLINK)"
                + " VALUES ('Z0000001','1','','1','   1','本契約自公布日施行。','Z0000001-1')");
        search(searcher, "契約");
        Searcher_Tabs tabs = results();
        // The tab is clicked by position, because with the extra row its label no longer reads 2.
        click(tabs.getTabHost().getTabWidget().getChildTabViewAt(1));
        ListView perLaw = waitForList(currentTab(tabs, Searcher_tab_Flca_Count_List.class), R.id.Searcher_tab_Flca_Count_list_Id);
        // The count list now has three rows, and the orphan row comes last.
        assertEquals(3, perLaw.getAdapter().getCount());
        assertEquals("", text(perLaw.getChildAt(2), R.id.Searcher_tvLnname_Id));
        tapRow(perLaw, 2);
        // Tapping a row with no law behind it must start nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void numberPunctuationAndNoMatch() {
        Searcher searcher = openSearcher();

        search(searcher, "契約;");
        AlertDialog refused = latestAlert();
        assertEquals("查詢字串中有不合法的字元或符號，請重新輸入！！", message(refused));
        // A refused word shows the alert at once and starts no search, so no tab screen is
        // started.
        assertNull(shadowOf(app).getNextStartedActivity());
        click(refused.getButton(DialogInterface.BUTTON_POSITIVE));

        search(searcher, "火星");
        // Until the search ends, the latest alert is its ProgressDialog, so the test waits for the
        // final alert to replace it.
        waitFor("the alert", () -> !(latestAlert() instanceof ProgressDialog));
        assertEquals("查無資料，請修改條件後再查詢！！", message(latestAlert()));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Digits alone are accepted and match the interpretation number only.
        search(searcher, "863");
        Searcher_Tabs tabs = results();
        assertArrayEquals(new String[] {"法規名稱共 0 筆", "法條內容共 0 筆", "司法解釋共 1 筆"}, tabLabels(tabs));
        TabWidget widget = tabs.getTabHost().getTabWidget();
        assertFalse(widget.getChildTabViewAt(0).isEnabled());
        assertFalse(widget.getChildTabViewAt(1).isEnabled());
        // Tabs with a zero count are disabled, so only the interpretation tab can be selected.
        assertTrue(widget.getChildTabViewAt(2).isEnabled());
        ListView rulings = waitForList(
                selectTab(tabs, "司法解釋共 1 筆", Searcher_tab_Fcourt_List.class), R.id.Fcourt_list_Id);
        assertEquals(1, rulings.getAdapter().getCount());
        assertEquals("釋字第863號", text(rulings.getChildAt(0), R.id.Fcourt_tvCCASE_Mix_Id));
    }

    @Test
    public void inputRuleLetsWordsOfAnyScriptThroughAndRefusesPunctuation() {
        for (String word : new String[] {"契約", "網路交易", "abc", "A0000001-1", "3-1", "863"}) {
            // chkSQL_Injection returns true when a word is refused. CJK, Latin letters, digits and
            // hyphens pass. Each word is the assertion message, so a failure names it.
            assertFalse(word, Utils.INSTANCE.chkSQL_Injection(word));
        }
        for (String word : new String[] {"契約 條例", "a'b", "\"x\"", "契約;", "a,b", "契約，", "(1)", "x*", "a%"}) {
            // Spaces, quotes, semicolons, commas (ASCII and full-width), parentheses, asterisks
            // and percent signs are refused.
            assertTrue(word, Utils.INSTANCE.chkSQL_Injection(word));
        }
    }
}
