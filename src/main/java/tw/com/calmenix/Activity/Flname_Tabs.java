/*
 * Shows one law's full text as a set of tabs. On creation it reads the intent extras and loads the
 * law's row on a worker thread, and only when the handler receives code 2 does it build the title
 * bar and tabs. The tabs are all articles, chapters (only when the law has chapter rows), history
 * and search, and each child activity receives the law's ID. The title bar's bookmark button runs
 * the prepared sSQL insert on another worker thread, which reports back through handler codes 3, 4
 * or 5.
 */
package tw.com.calmenix.Activity;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import tw.com.calmenix.Db.MyNotes;
import tw.com.calmenix.Db.SmallLawSQL;

/**
 * 法名全文滿板顯示
 */
public class Flname_Tabs extends TabActivity{
	/**
	 * myCursor holds the bookmark duplicate count from the notes database; myCursor2 holds the law
	 * row from the law database.
	 */
	Cursor myCursor = null,myCursor2 = null;
	
	Button btnBookmarker = null;
	TextView tvTitle = null;
	/**
	 * Set from the extras, but replaced by the row's _id when FDLINK is given.
	 */
	String sId = "0";	
	/**
	 * Stays empty until the law row is loaded, so a bookmark click before then shows no dialog.
	 */
	String sSQL = "";	
	String sLsid = "";
	String sTitle = "";
	String sLnabndn = "";
	String sFdlink = "";
	MyNotes oMyNotes = null;
	SmallLawSQL oSLS = null;
	String sKeyword = "";
	String sKeywordPattern = "";
	
	TabHost tabHost = null;
	/**
	 * Restored from saved state; 0 means nothing was saved, so the default tab rules in setTab
	 * apply.
	 */
	int iCurrentTab = 0;
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		// tabHost stays null until setTab runs, so nothing is saved if the activity is destroyed
		// before loading finishes.
		if (tabHost != null)
			outState.putInt("CurrentTab", tabHost.getCurrentTab());
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if(savedInstanceState != null)
        	iCurrentTab = savedInstanceState.getInt("CurrentTab");
        
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);        
        setContentView(R.layout.flname_tabs);
        // Any missing extra becomes an empty string, and later steps test for that.
        Bundle myExtras = this.getIntent().getExtras();        
        sId = myExtras.get("ID") == null?"":myExtras.get("ID").toString();
        sTitle = myExtras.get("TITLE") == null?"":myExtras.get("TITLE").toString();
        sLsid = myExtras.get("LSID") == null?"":myExtras.get("LSID").toString();
        sLnabndn = myExtras.get("LNABNDN") == null?"":myExtras.get("LNABNDN").toString();
        sKeyword = myExtras.get("KEYWORD") == null?"":myExtras.get("KEYWORD").toString();
        sFdlink = myExtras.get("FDLINK") == null?"":myExtras.get("FDLINK").toString();
        oMyNotes = new MyNotes(this);
        oSLS = new SmallLawSQL(this);
        // Only starts the load; the tabs are built later on the main thread when code 2 arrives.
        runProc(2);
    }
    
	@Override
	protected void onDestroy() {
		// The database is closed only while it is open, and each helper is then released and
		// nulled.
		if ((myCursor != null) && (!myCursor.isClosed()))
			myCursor.close();
		if (oSLS!=null) {
			SQLiteDatabase sqlite = oSLS.getDatabase();
			if (sqlite != null && (sqlite.isOpen()))
				oSLS.closeDatabase();
			oSLS.close();
			oSLS = null;
		}
		if ((myCursor2 != null) && (!myCursor2.isClosed()))
			myCursor2.close();
		if (oMyNotes!=null) {
			SQLiteDatabase oSQL = oMyNotes.getDatabase();
			if (oSQL != null && (oSQL.isOpen()))
				oMyNotes.closeDatabase();
			oMyNotes.close();
			oMyNotes = null;
		}
		super.onDestroy();
	}

	/**
	 * Worker threads only post codes here, and handleMessage does all UI work on the thread that
	 * created this handler.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mHandleMessage(msg);
			super.handleMessage(msg);
		}
	};
	
	/**
	 * TabIndex ends equal to the search tab's index. With chapters the order is listall 0, chapter
	 * 1, source 2, search 3, and TabIndex goes 2 then 3. Without chapters it goes 1 then 2.
	 */
	private void setTab() {
		int TabIndex = 0;
		setTitleStatus(sTitle);
		tabHost = getTabHost();
		TabHost.TabSpec spec;	
		Intent intent;
		Bundle b = new Bundle();
		b.putString("ID", sId);

		intent = new Intent().setClass(this, Flname_Tabs_Listall.class);
		intent.putExtras(b);
		spec = tabHost.newTabSpec("listall").setIndicator("所有條文").setContent(intent);
		tabHost.addTab(spec);
		// This count runs a query directly on the calling thread. The chapter tab is added only
		// for FLCA rows with ATYPE '0' and LCAHRCODE not '0'.
		if(this.getChapterCount() > 0)
		{
			intent = new Intent().setClass(this, Flname_Tabs_Chapter.class);
			intent.putExtras(b);
			spec = tabHost.newTabSpec("chapter").setIndicator("編章節").setContent(intent);
			tabHost.addTab(spec);
			TabIndex = 2;
		}
		else 
		{
			TabIndex = 1;
		}

		intent = new Intent().setClass(this, Flname_Tabs_Source.class);
		intent.putExtras(b);
		spec = tabHost.newTabSpec("source").setIndicator("法規沿革").setContent(intent);
		tabHost.addTab(spec);
		TabIndex++;
		
		intent = new Intent().setClass(this, Flname_Tabs_Searcher.class);
		// Only the search tab receives the keyword.
		if(!sKeyword.equals("")){
			b.putString("KEYWORD", sKeyword); 
		}
		intent.putExtras(b);
		spec = tabHost.newTabSpec("searcher").setIndicator("條文檢索").setContent(intent);
		tabHost.addTab(spec);
		
		// Each indicator is cut to 60% of its height, truncated by the int cast (for example 65
		// becomes 39), and its title is moved from the bottom to the centre.
		for(int i=0; i < tabHost.getTabWidget().getChildCount(); i++){
			View v = tabHost.getTabWidget().getChildAt(i);
			TextView t = (TextView)v.findViewById(android.R.id.title);
			v.getLayoutParams().height = (int)(v.getLayoutParams().height*0.6);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)t.getLayoutParams();
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
			params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		}
		
		// A restored tab wins; otherwise a keyword opens the search tab at index 3 or 2, and no
		// keyword opens the first tab.
		if (iCurrentTab != 0) {			
			tabHost.setCurrentTab(iCurrentTab);
		}else{
			if (sKeyword.equals("")) {
	            tabHost.setCurrentTab(0);
	        } else {
	        	if (TabIndex == 3)
	        		tabHost.setCurrentTab(3);
	        	else
	        		tabHost.setCurrentTab(2);
	        }
		}
	}
	
	private void setTitleStatus(String sTitleName) {
		// Fills the custom title requested in onCreate, which had to come before setContentView.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		
		btnBookmarker = (Button) findViewById(R.id.Common_btn_Bookmark_Id);
		btnBookmarker.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if(sSQL !="") {
					new AlertDialog.Builder(Flname_Tabs.this)
		    		.setTitle("確定加入書籤?")
		    		.setMessage("將此筆法規加入到您的法規書籤中")
		    		.setPositiveButton("確認",
		    			new DialogInterface.OnClickListener() {
		    				public void onClick(DialogInterface dialog, int which) {
		    					// The insert runs on a worker thread; its result comes back as
		    					// handler code 3, 4 or 5.
		    					runProc(1);
		    			}
		    		})
		    		.setNegativeButton("取消",
		    			new DialogInterface.OnClickListener() {
		    				public void onClick(DialogInterface dialog, int which) {
		    			}
		    		})
		    		.show();
				}
			}
		});
		btnBookmarker.setVisibility(View.VISIBLE);
		tvTitle	= (TextView) findViewById(R.id.Common_Title_Id);
		tvTitle.setText(sTitleName);
	}
	
	/**
	 * 執行緒 
	 * @param iSwitch 1: 加入書籤, 2: 讀取法規資料
	 */
	private void runProc(final int iSwitch) {
		// Runs the database work off the main thread and reports results only through handler
		// codes.
		Thread thread = new Thread() {
			public void run() {
				try {
					switch (iSwitch){
						case 1:
							// Closes the previous count cursor so repeated bookmark clicks reuse
							// the field.
							if (myCursor != null) myCursor.close();
							// Counts bookmarks with the same LSID under parent '1', which is the
							// same parent the insert in sSQL uses.
							myCursor = oMyNotes.getData("SELECT COUNT(*) AS CNT FROM MyFolder WHERE FDTYPE='d' AND DATA_TYPE='LN' AND FDLINK='"+escapeSql(sLsid)+"' AND FDPARENT='1'");
							myCursor.moveToFirst();
							// A nonzero count means the law is already bookmarked, so code 4 is
							// sent and nothing is inserted.
							if (Integer.valueOf(myCursor.getString(myCursor.getColumnIndex("CNT")))==0) {
								if (oMyNotes.insert(sSQL))
									handler.sendEmptyMessage(3);
								else
									handler.sendEmptyMessage(5);
							} else {
								handler.sendEmptyMessage(4);
							}
							break;
						case 2:
							// With FDLINK the row is found by LSID and its _id and title replace
							// the extras; otherwise it is found by _id and the title from the
							// extras is kept.
							if(!sFdlink.equals("")){
								myCursor2 = oSLS.getData("SELECT _id,LNNAME,LNABNDN,LSID FROM FLNAME WHERE LSID='"+escapeSql(sFdlink)+"'");
							}else{
								myCursor2 = oSLS.getData("SELECT _id,LNNAME,LNABNDN,LSID FROM FLNAME WHERE _id='"+escapeSql(sId)+"'");
							}
							// A null cursor sends no code 2, so no tabs are ever built.
							if (myCursor2 != null) {
								myCursor2.moveToFirst();
								if(!sFdlink.equals("")){
									sId = myCursor2.getString(myCursor2.getColumnIndex("_id"));
									sTitle = myCursor2.getString(myCursor2.getColumnIndex("LNNAME"));
								}								
								sLsid = myCursor2.getString(myCursor2.getColumnIndex("LSID"));
								sLnabndn = myCursor2.getString(myCursor2.getColumnIndex("LNABNDN"));
								// The values are escaped with escapeSql and FDPARENT is '1',
								// matching the duplicate check above.
								sSQL = "Insert into MyFolder (FDTYPE,DATA_TYPE,FDLINK,FDNAME,FDPARENT,FDINFO)"
								+" values ('d','LN','"+escapeSql(sLsid)+"','"+escapeSql(sTitle)+"','1','"+escapeSql(sLnabndn)+"')";
								handler.sendEmptyMessage(2);
							}
							break;
						default:break;
					}
				} catch (Exception e) {
					// Any exception is logged here and no message is sent for that run.
					Log.v("CALMENIX_DEBUG", e.getMessage(), e);
				}
			}
		};
		thread.start();
	}
	
	/**
	 * 接收執行緒完成的訊息
	 * @param msg
	 */
	private void mHandleMessage(Message msg) {
		// Code 2 builds the tabs, 3 confirms the bookmark, 4 reports a duplicate and 5 reports a
		// failed insert.
		switch (msg.what) {
			case 2:
				setTab();
				break;
			case 3:
				new AlertDialog.Builder(Flname_Tabs.this)
	    		.setMessage("加入完成")
	    		.setPositiveButton("確認",new DialogInterface.OnClickListener() {
	    				public void onClick(DialogInterface dialog, int whichButton) {
	    			}
	    		})
	    		.show();
				break;
			case 4:
				new AlertDialog.Builder(Flname_Tabs.this)
		    	.setTitle("錯誤訊息")
		    	.setMessage("書籤中已有此筆資料")
		    	.setPositiveButton("確認",new DialogInterface.OnClickListener() {
		    			public void onClick(DialogInterface dialog, int whichButton) {
		    		}
		    	})
		    	.show();					
				break;
			case 5:
				new AlertDialog.Builder(Flname_Tabs.this)
		    	.setTitle("加入失敗")
		    	.setMessage("實在很抱歉!!\r\n寫入書籤作業失敗\r\n請連絡程式開發者,尋求協助,謝謝")
		    	.setPositiveButton("確認",new DialogInterface.OnClickListener() {
		    			public void onClick(DialogInterface dialog, int whichButton) {
		    		}
		    	})
		    	.show();				
				break;
			default:
				break;
		}
	}
	
	/**
	 * Uses the same FDLINK or ID branch as the row load, and returns 0 when the cursor is null.
	 */
	private int getChapterCount(){
		int iCNT =0;
		Cursor tmpCursor;
		if(sFdlink.equals("")){
			tmpCursor = oSLS.getData("SELECT COUNT(*) AS CNT FROM FLCA WHERE "
			+ "FLCODE=(SELECT LSID FROM FLNAME WHERE _id='"+escapeSql(sId)+"') "
			+"AND ATYPE='0' "  //加入ATYPE 為 編章節
			+"AND LCAHRCODE<>'0'");//加入LCAHRCODE 需不為0
		}else{
			tmpCursor = oSLS.getData("SELECT COUNT(*) AS CNT FROM FLCA WHERE "
			+ "FLCODE=(SELECT LSID FROM FLNAME WHERE LSID='"+escapeSql(sFdlink)+"') "
			+"AND ATYPE='0' "  //加入ATYPE 為 編章節
			+"AND LCAHRCODE<>'0'");//加入LCAHRCODE 需不為0
		}
		if (tmpCursor != null){
			tmpCursor.moveToFirst();
			iCNT = Integer.valueOf(tmpCursor.getString(tmpCursor.getColumnIndex("CNT")));
			tmpCursor.close();
		}
		return iCNT;
	}
	
	/**
	 * 跳脫 SQL 字串常值中的單引號
	 */
	private static String escapeSql(String s) {
		// Doubles each single quote, so a'b becomes a''b; null is returned as null.
		return s == null ? null : s.replace("'", "''");
	}
}
