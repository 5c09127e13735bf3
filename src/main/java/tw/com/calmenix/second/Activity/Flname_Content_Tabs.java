/*
 * Shows one law article as a two-tab screen: the article text and the related court
 * interpretations, whose tab label carries their count. onCreate reads the extras, sets up the
 * title bar and bottom menu, opens both databases and calls getData. getData fills the shared
 * string fields that setTab and the bookmark insert read later. The bookmark button asks for
 * confirmation, then runProc checks MyFolder on a worker thread. The handler then shows the result
 * dialog on the main thread using message codes 3, 4 or 5.
 */
package tw.com.calmenix.second.Activity;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Db.MyNotes;
import tw.com.calmenix.Db.SmallLawSQL;

/*
 * this activity needs several parameters
 * transfer parameter by bundle
 * ID(_id),PARENTID(_id),KEYWORD(String),KEYWORDPATTERN(String),FDLINK(String)
 */

public class Flname_Content_Tabs extends TabActivity {
	/**
	 * myCursor holds the bookmark-count query run by the worker thread, and myCursor2 holds the
	 * article lookups in getData; onDestroy closes either one if it is still open.
	 */
	Cursor myCursor, myCursor2;
	Button btnBookmarker = null;
	TextView tvTitle = null;
	/**
	 * sSQL is the bookmark insert statement that getData prepares, and the bookmark button only
	 * acts once it is set; the count stays a string, so setTab can compare it with "0" and put it
	 * straight into the tab label.
	 */
	String sId = "0", sParentId = "0", sSQL = "", sLsid = "", sFlno = "",
			sTitle = "", sFdlink = "",sKeyword="",sKeywordPattern="", sFcourtCount = "0";
	SmallLawSQL oSLS = null;
	MyNotes oMyNotes = null;
	TabHost tabHost = null;
	/**
	 * Tab index restored from saved state, so a recreated activity reopens the tab that was
	 * showing.
	 */
	int iCurrentTab = 0;
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
	
	/**
	 * Runs on the main thread so worker threads can trigger UI: 2 rebuilds the tabs, 3 confirms a
	 * saved bookmark, 4 reports an existing bookmark, 5 reports a failed insert.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				setTab();
				break;
			case 3:
				new AlertDialog.Builder(Flname_Content_Tabs.this)
				.setMessage("加入完成") 
				.setPositiveButton("確認", 
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) { 
						} 
					})
				.show();
				break;
			case 4:
				new AlertDialog.Builder(Flname_Content_Tabs.this)
				.setTitle("錯誤訊息")
				.setMessage("書籤中已有此筆資料")
				.setPositiveButton("確認", 
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) { 
						} 
					})
				.show();
				break;
			case 5:
				new AlertDialog.Builder(Flname_Content_Tabs.this)
				.setTitle("加入失敗")
				.setMessage("實在很抱歉!!\r\n寫入書籤作業失敗\r\n請連絡程式開發者,尋求協助,謝謝")
				.setPositiveButton("確認", 
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) { 
						} 
					})
				.show();
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate into iCurrentTab, which setTab then applies.
        outState.putInt("CurrentTab", tabHost.getCurrentTab());
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState!=null) {
        	// getInt yields 0 when the key is absent, so the first tab is the default.
        	iCurrentTab = savedInstanceState.getInt("CurrentTab");
		}
        // Must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.second_flname_content_tabs);
		Bundle bundle = this.getIntent().getExtras();
		// Missing extras become empty strings; getData later fills an empty ID or PARENTID from
		// the looked-up row.
		sId = bundle.get("ID") == null ? "" : bundle.get("ID").toString();
		sParentId = bundle.get("PARENTID") == null ? "" : bundle
				.get("PARENTID").toString();
		sKeyword = bundle.get("KEYWORD") == null ? "" : bundle.get("KEYWORD")
				.toString();
		sKeywordPattern = bundle.get("KEYWORDPATTERN") == null ? "" : bundle.get("KEYWORDPATTERN")
				.toString();
		sFdlink = bundle.get("FDLINK") != null ? bundle.get("FDLINK").toString() : "";
		sTitle = "法條內容";
		setTitleStatus(sTitle);
		setMenu();
		// Both helpers must exist before getData, which queries oSLS synchronously on the main
		// thread.
		oMyNotes = new MyNotes(this);
		oSLS = new SmallLawSQL(this);
		getData();
	}

	private void getData() {
		String sArticleSQL = "";
		// There are two lookup modes. Without a link, the article is found by the law _id and
		// article _id. With a link, it is found by FDLINK alone, and the query also returns FLCAID
		// so that sId can be filled in.
		if (sFdlink.equals("")) {
			sArticleSQL = "SELECT A._id AS _id,A.LSID AS LSID,A.LNNAME AS LNNAME,B.FLNO AS FLNO,B.FDLINK AS FDLINK "
					+ "FROM FLNAME AS A LEFT JOIN FLCA AS B ON A.LSID=B.FLCODE "
					+ "WHERE A._id=" + sqlLiteral(sParentId) + " AND B._id=" + sqlLiteral(sId);
		} else {
			sArticleSQL = "SELECT A._id AS _id,A.LSID AS LSID,A.LNNAME AS LNNAME,B.FLNO AS FLNO,B.FDLINK AS FDLINK,B._id AS FLCAID "
					+ "FROM FLNAME AS A LEFT JOIN FLCA AS B ON A.LSID=B.FLCODE "
					+ "WHERE B.FDLINK=" + sqlLiteral(sFdlink);
		}
		myCursor2 = oSLS.getData(sArticleSQL);
		// The result of moveToFirst is not checked, so an empty result makes the following
		// getString calls fail.
		myCursor2.moveToFirst();
		String sFdLink2 = myCursor2.getString(myCursor2
				.getColumnIndex("FDLINK"));
		String sLnname2 = myCursor2.getString(myCursor2
				.getColumnIndex("LNNAME"));
		String sFlno2 = myCursor2.getString(myCursor2.getColumnIndex("FLNO"));
		// The insert is built here so a bookmark click only has to run it; FDNAME reads as law
		// name, then 第, number and 條, e.g. LNNAME 民法 with FLNO 184 gives 民法-第184條, filed under
		// FDPARENT '2'.
		sSQL = "Insert into MyFolder (FDTYPE,DATA_TYPE,FDLINK,FDNAME,FDPARENT) values ('d','LA',"
				+ sqlLiteral(sFdLink2) + "," + sqlLiteral(sLnname2 + "-第" + sFlno2 + "條") + ",'2')";
		// In link mode the caller passed no IDs, so they are taken from the row: FLCAID for the
		// article and the law's _id for the parent.
		if (sId.equals(""))
			sId = myCursor2.getString(myCursor2.getColumnIndex("FLCAID"));
		if (sParentId.equals(""))
			sParentId = myCursor2.getString(myCursor2.getColumnIndex("_id"));
		sFdlink = myCursor2.getString(myCursor2.getColumnIndex("FDLINK"));
		sLsid = myCursor2.getString(myCursor2.getColumnIndex("LSID"));
		sFlno = myCursor2.getString(myCursor2.getColumnIndex("FLNO"));
		myCursor2.close();
		// Counts distinct FCOURT rows linked through FCRELA to this law and its trimmed article
		// number. An interpretation cited twice is counted once, and unmatched LEFT JOIN rows give
		// a NULL ID that COUNT ignores.
		String sFcourtCountSQL = "SELECT COUNT(X.ID) AS CNT FROM ("
				+ "SELECT DISTINCT B._id AS ID "
				+ "FROM FCRELA AS A LEFT JOIN FCOURT AS B "
				+ "ON A.RCCODE=B.CCODE AND TRIM(A.RCNO)=B.CNO "
				+ "WHERE A.RLSID=" + sqlLiteral(sLsid) + " AND TRIM(A.NEWNO)=" + sqlLiteral(sFlno)
				+ ") AS X";
		myCursor2 = oSLS.getData(sFcourtCountSQL);
		myCursor2.moveToFirst();
		sFcourtCount = myCursor2.getString(myCursor2.getColumnIndex("CNT"));
		myCursor2.close();
		setTab();
	}

	/**
	 * sqlEscapeString wraps the value in single quotes and doubles any inner quote, e.g. O'Neil
	 * becomes 'O''Neil'; String.valueOf turns null into the text null.
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	
	/**
	 * Releases both cursors and both database helpers; closeDatabase is called only while the
	 * database is still open.
	 */
	@Override
    protected void onDestroy() {
		if (myCursor != null) {
			if (!myCursor.isClosed()) {
				myCursor.close();
			}
		}
		if (oSLS != null) {
			SQLiteDatabase sldb = oSLS.getDatabase();
			if (sldb != null) {
				if (sldb.isOpen()) {
					oSLS.closeDatabase();
				}
			}
			oSLS.close();
			oSLS = null;
		}
		if (myCursor2 != null) {
			if (!myCursor2.isClosed()) {
				myCursor2.close();
			}
		}
		if (oMyNotes != null) {
			SQLiteDatabase oMyNotesDb = oMyNotes.getDatabase();
			if (oMyNotesDb != null) {
				if (oMyNotesDb.isOpen()) {
					oMyNotes.closeDatabase();
				}
			}
			oMyNotes.close();
			oMyNotes = null;
		}
		super.onDestroy();
	}

	private static View createTabView(final Context context, final String text) {
		View view = LayoutInflater.from(context).inflate(R.layout.second_custom_tab,
				null,false);
		TextView tv = (TextView) view.findViewById(R.id.tabText);
        tv.setText(text);
		return view;
	}

	/**
	 * The content tab receives the article and law IDs plus the keyword settings, and the
	 * interpretation tab receives LSID and FLNO from getData.
	 */
	private void setTab() {
		tabHost = getTabHost();

		Bundle bundle = new Bundle();
        bundle.putString("ID", sId);
        bundle.putString("PARENTID", sParentId);
        Intent intent1 = new Intent().setClass(this,Flname_Content.class);
        bundle.putString("KEYWORD", sKeyword);
        bundle.putString("KEYWORDPATTERN", sKeywordPattern);
        intent1.putExtras(bundle);
		TabSpec spec1 = tabHost.newTabSpec("flnameContent")
				.setIndicator("法條內容").setContent(intent1);
		tabHost.addTab(spec1);

		Intent intent2 = new Intent().setClass(this,Fcourt_Inner.class);
		Bundle bundle2 = new Bundle();
        bundle2.putString("LSID", sLsid);
        bundle2.putString("FLNO", sFlno);
        intent2.putExtras(bundle2);
		TabSpec spec2 = tabHost.newTabSpec("fcourtList")
				.setIndicator("司法解釋 (" + sFcourtCount + "筆)")
				.setContent(intent2);
		tabHost.addTab(spec2);
		// shrink the tab headers and center their titles
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View v = tabHost.getTabWidget().getChildAt(i); 
			TextView tv = (TextView) v.findViewById(android.R.id.title);
			tv.setTextSize(17);
			v.getLayoutParams().height = (int) (v.getLayoutParams().height * .6);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		}
		// With no interpretations, the second tab is disabled so it cannot be opened.
		if (sFcourtCount.equals("0")) {
			tabHost.getTabWidget().getChildAt(1).setEnabled(false);
		}
		// A restored index of 0 and a fresh start both land on the first tab.
		if (iCurrentTab!=0) {
			tabHost.setCurrentTab(iCurrentTab);
		}else{
			tabHost.setCurrentTab(0);
		}
	}

	private void setTitleStatus(String title) {
		// Needs the FEATURE_CUSTOM_TITLE request made in onCreate before setContentView.
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title);
		btnBookmarker = (Button) findViewById(R.id.Common_btn_Bookmark_Id);
		btnBookmarker.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Asks the user before saving; confirming starts runProc(1) on a worker thread.
				if (sSQL != "") {
					new AlertDialog.Builder(Flname_Content_Tabs.this)
							.setTitle("確定加入書籤?")
							.setMessage("將此筆法條加入到您的法條書籤中")
							.setPositiveButton("確認",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											runProc(1);
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}).show();
				}
			}
		});
		btnBookmarker.setVisibility(View.VISIBLE);
		tvTitle = (TextView) findViewById(R.id.Common_Title_Id);
		tvTitle.setText(title);
	}
	
	/**
	 * Only iSwitch 1 does anything; results go back through the handler because dialogs must be
	 * shown on the main thread.
	 */
	private void runProc(final int iSwitch) {
		new Thread() {
			@Override
			public void run() {
            	try {
            		if (iSwitch==1) {
            			// Counts existing bookmarks with the same link in folder '2', so a second
            			// save of one article reports code 4 and skips the insert.
            			String sCountSQL = "SELECT COUNT(*) AS CNT FROM MyFolder WHERE FDTYPE='d' AND DATA_TYPE='LA' AND FDLINK=" + sqlLiteral(sFdlink) + " AND FDPARENT='2'";
        				// Any earlier count cursor is closed before the field is reused.
        				if (myCursor != null) myCursor.close();
        				myCursor = oMyNotes.getData(sCountSQL);
        				myCursor.moveToFirst();
        				int iCnt=Integer.valueOf(myCursor.getString(myCursor.getColumnIndex("CNT")));
        				if (iCnt==0) {
	        				boolean bResult = oMyNotes.insert(sSQL);
	        				if (bResult) {
		        				handler.sendEmptyMessage(3);
	        				}else{
	        					handler.sendEmptyMessage(5);
	        				}
        				}else{
        					handler.sendEmptyMessage(4);
        				}
            		}
            	} catch (Exception e) {
					// Failures are only logged, and no dialog is sent to the user.
					Log.v("CALMENIX_DEBUG", e.getMessage(), e);
				}
			}
		}.start();
	}	
	/* 底部menu設定(Start) */
	private void setMenu() {
		// Array order law, note, search, about, court must match the switch in setMenu; position 0
		// highlights the law entry.
		TextView[] tv = new TextView[] {
				(TextView) findViewById(R.id.tvMainmenuLaw),
				(TextView) findViewById(R.id.tvMainmenuNote),
				(TextView) findViewById(R.id.tvMainmenuSearch),
				(TextView) findViewById(R.id.tvMainmenuAbout),
				(TextView) findViewById(R.id.tvMainmenuFcourt) };
		Button[] img = new Button[] {
				(Button) findViewById(R.id.img_mainmenu_law),
				(Button) findViewById(R.id.img_mainmenu_note),
				(Button) findViewById(R.id.img_mainmenu_search),
				(Button) findViewById(R.id.img_mainmenu_about),
				(Button) findViewById(R.id.img_mainmenu_fcourt) };
		setMenu(tv, img, 0);
	}

	public void setMenu(TextView[] tv, Button[] img, int pos) {
		// Assumes both arrays hold at least five entries. Every label is first turned grey and
		// each button gets its target activity, then the entry at pos is highlighted.
		for (int i = 0; i < 5; i++) {
			tv[i].setTextColor(Color.GRAY);
			Intent intent = new Intent();
			switch (i) {
			case 0:
				intent.setClass(this, Flname.class);
				break;
			case 1:
				intent.setClass(this, Bookmarker.class);
				break;
			case 2:
				// 搜尋
				intent.setClass(this, Searcher.class);
				break;
			case 3:
				// 關於
				intent.setClass(this, About.class);
				break;
			case 4:
				// 司法解釋
				intent.setClass(this, Fcourt.class);
				break;
			}
			setMenuLink(img[i], intent);
		}
		setTitleFocus(tv, pos);
	}

	private void setTitleFocus(TextView[] tv, int pos) {
		tv[pos].setTextColor(Color.WHITE);
		// The current label text is wrapped in bold tags and parsed as HTML, so markup characters
		// in it would be interpreted.
		tv[pos].setText(Html.fromHtml("<b>" + tv[pos].getText() + "</b>"),
				TextView.BufferType.SPANNABLE);
	}

	private void setMenuLink(Button b, final Intent intent) {
		// Each listener keeps its own Intent, so every button opens the activity chosen for its
		// index.
		b.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(intent);
			}
		});
	}
	/* 底部menu設定(End) */

}
