/*
 * Shows search results as three tabs: law names, article contents and judicial interpretations.
 * onCreate reads the keyword and three count strings sent by Searcher, sets the custom title,
 * wires the bottom menu, then builds the tabs. Each tab runs a list activity that receives only
 * KEYWORD and KEYWORDPATTERN. A tab whose count is "0" is disabled, and every tab indicator is
 * shortened and its title centered.
 */
package tw.com.calmenix.second.Activity;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;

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
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.second_searcher_tabs);
		
		// The three count extras must be present, since toString is called on them directly; the
		// keyword extras fall back to an empty string when absent.
		Bundle extras = getIntent().getExtras();
		this.sFlnamecnt = extras.get("FLNAMECNT").toString();
		this.sFlcacnt = extras.get("FLCACNT").toString();
		this.sFcourtcnt = extras.get("FCOURTCNT").toString();
		this.sKeyword = extras.get("KEYWORD") == null ? "" : extras.get("KEYWORD").toString();
		this.sKeywordPattern = extras.get("KEYWORDPATTERN") != null ? extras.get("KEYWORDPATTERN").toString() : "";
		
		setTitleStatus(this.sKeyword);
		setMenu();
		setTab();
	}
	
	private void setTab() 
	{
		TabHost tabHost = getTabHost(); // The activity TabHost 
		TabHost.TabSpec spec; // Reusable TabSpec for each tab 
		Intent intent; // Reusable Intent for each tab
		
		// One bundle serves all three tab intents; putExtras copies its entries into each intent.
		Bundle bundle = new Bundle();
		bundle.putString("KEYWORD", this.sKeyword);
		bundle.putString("KEYWORDPATTERN", this.sKeywordPattern);
		
		// Create an Intent to launch an Activity for the tab (to be reused) 
		intent = new Intent().setClass(this, Searcher_tab_Flname_List.class);
		intent.putExtras(bundle);
		
		// Initialize a TabSpec for each tab and add it to the TabHost 
		spec = tabHost.newTabSpec("listall").setIndicator("法規名稱共 " + this.sFlnamecnt + " 筆").setContent(intent); 
		tabHost.addTab(spec); 
		
		// getChildAt indexes follow the order in which tabs are added, so 0 is the law-name tab, 1
		// the article tab and 2 the interpretation tab. A count of "0" disables that tab's
		// indicator.
		if(this.sFlnamecnt.equals("0"))
			tabHost.getTabWidget().getChildAt(0).setEnabled(false);
		
		// Create an Intent to launch an Activity for the tab (to be reused)
		intent = new Intent().setClass(this, Searcher_tab_Flca_Count_List.class);
		intent.putExtras(bundle);
		
		spec = tabHost.newTabSpec("chapter").setIndicator("法條內容共 " + this.sFlcacnt + " 筆").setContent(intent); 
		tabHost.addTab(spec); 
		
		if(this.sFlcacnt.equals("0"))
			tabHost.getTabWidget().getChildAt(1).setEnabled(false);
		 
		// Do the same for the other tabs 
		intent = new Intent().setClass(this, Searcher_tab_Fcourt_List.class);
		intent.putExtras(bundle);
		
		spec = tabHost.newTabSpec("source").setIndicator("司法解釋共 " + this.sFcourtcnt + " 筆").setContent(intent);
		tabHost.addTab(spec); 
		
		if(this.sFcourtcnt.equals("0"))
			tabHost.getTabWidget().getChildAt(2).setEnabled(false);
		
		// Each indicator's height becomes 60% of its layout height, truncated, so 64 px becomes
		// 38. The title's bottom-alignment rule is cleared with value 0 and the title is centered
		// instead. The cast requires the title's layout params to be RelativeLayout params.
		for (int j = 0; j < tabHost.getTabWidget().getChildCount(); j++)
		{
			View v = tabHost.getTabWidget().getChildAt(j);
			
			//auto created, find textview
	    	TextView tv = (TextView) v.findViewById(android.R.id.title);
	    	
	    	//Adjust height
	    	v.getLayoutParams().height = (int) (v.getLayoutParams().height*0.6);
	    	
	    	//assign with layout params in xml, set align center
	    	RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)tv.getLayoutParams();
	    	param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
	    	param.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	    }
		
		tabHost.setCurrentTab(0);
	}

	private void setTitleStatus(String keyword) 
	{
		// Define Title Style 
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		// Looked up on the activity after setFeatureInt installs the title layout; the bookmark
		// button is hidden and the title shows the keyword in brackets.
		btnBookmarker = (Button) findViewById(R.id.Common_btn_Bookmark_Id);
		btnBookmarker.setVisibility(View.GONE);
		tvTitle = (TextView) findViewById(R.id.Common_Title_Id);
		tvTitle.setText("[" + keyword + "]查詢結果");
	}
	
	private void setMenu() {
		
		//底部選單由左至右
		TextView[] tvLeftMenu = new TextView[5];
		tvLeftMenu[0] = (TextView) this.findViewById(R.id.tvMainmenuLaw);
		tvLeftMenu[1] = (TextView) this.findViewById(R.id.tvMainmenuNote);
		tvLeftMenu[2] = (TextView) this.findViewById(R.id.tvMainmenuSearch);
		tvLeftMenu[3] = (TextView) this.findViewById(R.id.tvMainmenuAbout);
		tvLeftMenu[4] = (TextView) this.findViewById(R.id.tvMainmenuFcourt);
		
		//底部選單圖 由左至右
		Button[] imgLeftMenu = new Button[5];
		imgLeftMenu[0] = (Button) this.findViewById(R.id.img_mainmenu_law);
		imgLeftMenu[1] = (Button) this.findViewById(R.id.img_mainmenu_note);
		imgLeftMenu[2] = (Button) this.findViewById(R.id.img_mainmenu_search);
		imgLeftMenu[3] = (Button) this.findViewById(R.id.img_mainmenu_about);
		imgLeftMenu[4] = (Button) this.findViewById(R.id.img_mainmenu_fcourt);
		
		// Index 2 marks the search entry as selected.
		setMenu(tvLeftMenu, imgLeftMenu, 2);
	}
	
	/**
	 * Gives each of the first five buttons a click listener that starts, in order, Flname,
	 * Bookmarker, Searcher, About and Fcourt, so both arrays need at least five entries. All
	 * labels start gray, then setTitleFocus highlights the selected one. A new Intent is made on
	 * each pass so each listener keeps its own target.
	 */
	public void setMenu(TextView[] objTxtView, Button[] objImgView, int iTxtSelectedIndex) {

		for(int i = 0; i < 5; i++) {
			
			//Initial
			objTxtView[i].setTextColor(Color.GRAY);
			
			Intent intent = new Intent();
			switch(i) {
			case 0:
				intent.setClass(Searcher_Tabs.this, Flname.class);
				break;
			case 1:
				intent.setClass(Searcher_Tabs.this, Bookmarker.class);
				break;
			case 2:
				intent.setClass(Searcher_Tabs.this, Searcher.class);
				break;
			case 3:
				intent.setClass(Searcher_Tabs.this, About.class);
				break;
			case 4:
				intent.setClass(Searcher_Tabs.this, Fcourt.class);
				break;
			}
			setMenuLink(objImgView[i], intent);
		}
		
		setTitleFocus(objTxtView, iTxtSelectedIndex);
	}
	
	/**
	 * Turns the selected label white and bold by wrapping its current text in a <b> tag and
	 * parsing it with Html.fromHtml; iTxtSelectedIndex must be a valid index into the array.
	 */
	private void setTitleFocus(TextView[] objTxtView, int iTxtSelectedIndex) {
		//注意順序是由左至右(即0,1,2,3,4)
		objTxtView[iTxtSelectedIndex].setTextColor(Color.WHITE);
		objTxtView[iTxtSelectedIndex].setText(Html.fromHtml("<b>"+objTxtView[iTxtSelectedIndex].getText()+"</b>"), TextView.BufferType.SPANNABLE);
	}
	
	/**
	 * The intent is captured as final, so every click on this button starts the same activity.
	 */
	private void setMenuLink(Button button, final Intent intent) {

		button.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				startActivity(intent);
			}
		});
	}
}
