/*
 * Checks the interpretations list reached from the bottom menu, the per-article interpretations
 * tab, and how a link to a missing ruling is treated. Each test walks from the categories screen
 * through queued intents, waits for the worker-filled list, taps a row and reads the opened
 * interpretation. The same ruling shows a short date in lists and a long dated form on its content
 * screen. The article screen's second tab carries the interpretation count in its label and is
 * disabled when that count is zero.
 */
package tw.com.calmenix.Kotlin.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import tw.com.calmenix.Activity.R;

/** J7 and J8: the interpretations, from the bottom menu and from an article. */
public class CourtTest extends JobTest {

    /**
     * The list shows three rulings in the order 863, 857, 794; the opened ruling 863 shows its
     * title, case, long date, issue and holding.
     */
    @Test
    public void menuListsInterpretationsNewestFirstAndOpensOne() {
        Flname flname = startToCategories();
        click(flname.findViewById(R.id.img_mainmenu_fcourt));
        Fcourt fcourt = openNext(Fcourt.class);
        ListView list = waitForList(fcourt, R.id.Fcourt_list_Id);
        assertEquals("司法解釋", text(fcourt.getWindow().getDecorView(), R.id.Common_Title_Id));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("釋字第863號", text(list.getChildAt(0), R.id.Fcourt_tvCCASE_Mix_Id));
        assertEquals("112.09.15", text(list.getChildAt(0), R.id.Fcourt_tvCDATE_Id));
        assertEquals("釋字第857號", text(list.getChildAt(1), R.id.Fcourt_tvCCASE_Mix_Id));
        assertEquals("釋字第794號", text(list.getChildAt(2), R.id.Fcourt_tvCCASE_Mix_Id));
        assertEquals("108.05.03", text(list.getChildAt(2), R.id.Fcourt_tvCDATE_Id));
        assertEquals("共享運輸業者強制投保責任保險之規定，是否違反比例原則？",
                text(list.getChildAt(2), R.id.Fcourt_tvCISSUE_Id));

        tapRow(list, 0);
        View root = openedInterpretation();
        assertEquals("釋字第863號", text(root, R.id.Common_Title_Id));
        assertEquals("釋字第863號", text(root, R.id.Fcourt_tvCCASE_Mix_Id));
        assertEquals("民國112年09月15日", text(root, R.id.Fcourt_tvCDATE_Id));
        assertEquals("網路交易定型化契約條款限制消費者解除契約之權利，是否違憲？\n"
                + "主管機關未訂定審查基準，是否牴觸憲法保障財產權之意旨？", text(root, R.id.Fcourt_tvPOINT_Content));
        assertEquals("網路交易契約之定型化條款，如剝奪消費者依法解除契約之權利，顯失公平，應屬無效。\n"
                + "立法者就此類契約之審查基準，應於本解釋公布之日起二年內檢討修正。\n"
                + "逾期未完成者，主管機關應依本解釋意旨為個案審查。", text(root, R.id.Fcourt_tvCCONTENT_Content));
    }

    /**
     * Article 1 has two linked rulings, so its tab reads two and is enabled; article 2 has none,
     * so its tab reads zero and is disabled.
     */
    @Test
    public void articleTabListsItsInterpretationsAndIsDisabledWithNone() {
        Flname flname = startToCategories();
        tapRow(flname.findViewById(R.id.Flname_list_Id), 0);
        Flname_List laws = openNext(Flname_List.class);
        tapRow(waitForList(laws, R.id.Flname_list_Id), 0);
        Flname_Tabs law = openNext(Flname_Tabs.class);
        tabsOf(law);
        ListView rows = waitForList(currentTab(law, Flname_Tabs_Listall.class), R.id.Flname_Lnname_List_Id);

        // Row 2 of the all-articles list is article 1, after the header and the first heading.
        tapRow(rows, 2); // 第 1 條
        Flname_Content_Tabs article = openNext(Flname_Content_Tabs.class);
        tabsOf(article);
        assertArrayEquals(new String[] {"法條內容", "司法解釋 (2筆)"}, tabLabels(article));
        assertTrue(article.getTabHost().getTabWidget().getChildTabViewAt(1).isEnabled());
        Fcourt_Inner inner = selectTab(article, "司法解釋 (2筆)", Fcourt_Inner.class);
        ListView list = waitForList(inner, R.id.Fcourt_list_Id);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("釋字第863號", text(list.getChildAt(0), R.id.Fcourt_tvCCASE_Mix_Id));
        assertEquals("釋字第857號", text(list.getChildAt(1), R.id.Fcourt_tvCCASE_Mix_Id));
        assertEquals("112.09.15", text(list.getChildAt(1), R.id.Fcourt_tvCDATE_Id));

        tapRow(list, 1);
        View root = openedInterpretation();
        assertEquals("釋字第857號", text(root, R.id.Fcourt_tvCCASE_Mix_Id));
        assertEquals("當事人以電子文件為意思表示者，其到達時點之認定規定，是否違憲？",
                text(root, R.id.Fcourt_tvPOINT_Content));

        tapRow(rows, 3); // 第 2 條 has none
        Flname_Content_Tabs second = openNext(Flname_Content_Tabs.class);
        tabsOf(second);
        assertArrayEquals(new String[] {"法條內容", "司法解釋 (0筆)"}, tabLabels(second));
        assertFalse(second.getTabHost().getTabWidget().getChildTabViewAt(1).isEnabled());
    }

    /**
     * Adds a link from article 1 to ruling 999, which the data lacks; the tab label and the list
     * both still show two, so the dangling link is dropped from both.
     */
    @Test
    public void aLinkWhoseRulingIsMissingIsLeftOutAsTheCountLeavesItOut() {
        Flname flname = startToCategories();
        // The data exists only after startToCategories has unzipped it, so the row is inserted
        // afterwards and before the law is opened.
        changeData("INSERT INTO FCRELA (RLSID,NEWNO,RCCODE,RCNO) VALUES ('A0000001','1','JY','999')");
        Flname_Tabs law = openLaw(flname, 0, 0);
        tapRow(waitForList(currentTab(law, Flname_Tabs_Listall.class), R.id.Flname_Lnname_List_Id), 2); // 第 1 條
        Flname_Content_Tabs article = openNext(Flname_Content_Tabs.class);
        tabsOf(article);
        ListView list = waitForList(selectTab(article, "司法解釋 (2筆)", Fcourt_Inner.class), R.id.Fcourt_list_Id);
        assertEquals(2, list.getAdapter().getCount());
    }
}
