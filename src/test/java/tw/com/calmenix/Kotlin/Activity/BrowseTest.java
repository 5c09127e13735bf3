package tw.com.calmenix.Kotlin.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import tw.com.calmenix.Activity.R;

/** J2 to J5: browsing a law from its category. */
public class BrowseTest extends JobTest {

    @Test
    public void categoryToLawToArticle() {
        Flname flname = startToCategories();
        tapRow(flname.findViewById(R.id.Flname_list_Id), 0);
        Flname_List laws = openNext(Flname_List.class);
        ListView lawList = waitForList(laws, R.id.Flname_list_Id);
        assertEquals("民事商事類", text(laws.getWindow().getDecorView(), R.id.Common_Title_Id));
        assertEquals(2, lawList.getAdapter().getCount());
        assertEquals("網路交易契約通則", text(lawList.getChildAt(0), R.id.Flname_tvLnname_Id));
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
        assertEquals(View.VISIBLE, header.findViewById(R.id.Flname_tab_listall_list1).getVisibility());
        View heading = rows.getChildAt(1);
        assertEquals(View.VISIBLE, heading.findViewById(R.id.Flname_tab_listall_list2).getVisibility());
        assertEquals("第一章　總則", text(heading, R.id.Flname_tvFldata_Id));
        View article = rows.getChildAt(2);
        assertEquals(View.VISIBLE, article.findViewById(R.id.Flname_tab_listall_list3).getVisibility());
        assertEquals("第 1 條", text(article, R.id.Flname_tvFno_Id));

        tapRow(rows, 2);
        Flname_Content_Tabs articleTabs = openNext(Flname_Content_Tabs.class);
        Flname_Content content = currentTab(articleTabs, Flname_Content.class);
        View root = content.getWindow().getDecorView();
        waitFor("the article", () -> !text(root, R.id.Flname_tvFno_Id).isEmpty());
        assertEquals("網路交易契約通則", text(root, R.id.Flname_tvLnname_Id));
        assertEquals("第 1 條", text(root, R.id.Flname_tvFno_Id));
        assertEquals("為規範網路交易契約之成立及履行，保障交易當事人之權益，特制定本通則。",
                text(root, R.id.Flname_tvFldata_Des));
    }
}
