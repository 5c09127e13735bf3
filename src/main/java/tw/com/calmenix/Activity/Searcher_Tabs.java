/*
 * Shows the search results for one keyword as three tabs: law names, article contents and judicial
 * interpretations. Each tab hosts its own list activity. onCreate reads the three result counts
 * and the keyword from the launching intent, writes the keyword into the custom title bar, and
 * then builds the tabs. Every tab gets the same keyword and pattern bundle. A tab whose count is
 * "0" is still shown but cannot be selected.
 */
package tw.com.calmenix.Activity;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

public class Searcher_Tabs extends TabActivity {

	Button btnBookmarker = null;
	TextView tvTitle = null;

	String sKeyword = "";
	String sKeywordPattern = "";

	String sFlnamecnt = "";
	String sFlcacnt = "";
	String sFcourtcnt = "";
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The custom title feature has to be requested before setContentView, because
        // setTitleStatus fills that title bar later.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        
        this.setContentView(R.layout.searcher_tabs);

		Bundle extras = getIntent().getExtras();
		// The three count extras must be present: if one is missing, get returns null and toString
		// throws. The two keyword extras fall back to an empty string instead.
		sFlnamecnt = extras.get("FLNAMECNT").toString();
		sFlcacnt = extras.get("FLCACNT").toString();
		sFcourtcnt = extras.get("FCOURTCNT").toString();
		sKeyword = extras.get("KEYWORD") == null ? "" : extras.get("KEYWORD").toString();
		sKeywordPattern = extras.get("KEYWORDPATTERN") == null ? "" : extras.get("KEYWORDPATTERN").toString();
		
		setTitleStatus(sKeyword);
		setTab();
	}
    
    private void setTab() {
        TabHost tabHost = getTabHost(); // The activity TabHost
        TabHost.TabSpec spec; // Reusable TabSpec for each tab
        Intent intent; // Reusable Intent for each tab
        // One bundle is shared by all three tab intents, so every list runs with the same keyword
        // and pattern.
        Bundle b = new Bundle();
        b.putString("KEYWORD", sKeyword);
        b.putString("KEYWORDPATTERN", sKeywordPattern);
        
        // 法規名稱分頁
        intent = new Intent().setClass(this, Searcher_tab_Flname_List.class);
        intent.putExtras(b);
        spec = tabHost.newTabSpec("listall").setIndicator("法規名稱共 " + sFlnamecnt + " 筆").setContent(intent);
        tabHost.addTab(spec);
        // Tab widget children follow the addTab order, so index 0 is this tab. The count is
        // compared as text, so only the exact string "0" disables the tab.
        if (sFlnamecnt.equals("0")) {
        	tabHost.getTabWidget().getChildAt(0).setEnabled(false);
        }
        
        // 法條內容分頁
        intent = new Intent().setClass(this, Searcher_tab_Flca_Count_List.class);
        intent.putExtras(b);
        spec = tabHost.newTabSpec("chapter").setIndicator("法條內容共 " + sFlcacnt + " 筆").setContent(intent);
        tabHost.addTab(spec);
        if (sFlcacnt.equals("0")) {
        	tabHost.getTabWidget().getChildAt(1).setEnabled(false);
        }

        // 司法解釋分頁
        intent = new Intent().setClass(this, Searcher_tab_Fcourt_List.class);
        intent.putExtras(b);
        spec = tabHost.newTabSpec("source").setIndicator("司法解釋共 " + sFcourtcnt + " 筆").setContent(intent);
        tabHost.addTab(spec);
        if (sFcourtcnt.equals("0")) {
        	tabHost.getTabWidget().getChildAt(2).setEnabled(false);
        }

        // Shrinks every tab indicator to 60% of its layout height, so 100 px becomes 60. It then
        // re-centres the title: addRule with 0 clears the bottom alignment before centring is
        // added. The cast assumes the title's parent is a RelativeLayout.
        for(int i=0;i < tabHost.getTabWidget().getChildCount();i++) {
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            View v = tabHost.getTabWidget().getChildAt(i);
            v.getLayoutParams().height = (int) (v.getLayoutParams().height * 0.6);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) tv.getLayoutParams();
            rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0); 
            rl.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE); 
        }

        tabHost.setCurrentTab(0);
	}

	private void setTitleStatus(String sTitle) {
        // setFeatureInt inflates the title layout, so the button and the text view below can only
        // be found after this call.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
        
		btnBookmarker = (Button) findViewById(R.id.Common_btn_Bookmark_Id);
		btnBookmarker.setVisibility(View.GONE);

		tvTitle = (TextView) findViewById(R.id.Common_Title_Id);
		// For example, the keyword 民法 gives "[民法]查詢結果".
		tvTitle.setText("[" + sTitle + "]查詢結果");
	}
}
