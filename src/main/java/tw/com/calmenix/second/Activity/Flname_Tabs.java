/*
 * Shows one law as a tab host whose tabs are built only after a background lookup finds the law's
 * row. onCreate copies the intent extras into fields and calls runProc(2). Its worker thread reads
 * FLNAME by LSID when FDLINK is given, or by _id otherwise. It then fills sId, sLsid and sLnabndn
 * (and sTitle when found through FDLINK), prepares the bookmark INSERT in sSQL, and posts message
 * 2 so setTab builds the tabs on the main thread. The title bar's bookmark button later calls
 * runProc(1), which checks MyFolder for a duplicate before inserting sSQL, and the handler reports
 * the outcome in a dialog.
 */
package tw.com.calmenix.second.Activity;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Db.MyNotes;
import tw.com.calmenix.Db.SmallLawSQL;

public class Flname_Tabs extends TabActivity {

	/**
	 * Holds the duplicate-count result of the bookmark check; each bookmark run closes the
	 * previous one before querying again.
	 */
	Cursor myCursor  = null;
	/**
	 * The FLNAME row of the shown law, read by the worker in runProc(2).
	 */
	Cursor myCursor2 = null;
	
	Button btnBookmarker 			= null;
	TextView tvTitle				= null;
	
	/**
	 * Row _id of the law; replaced by the looked-up _id when the activity is opened through
	 * FDLINK, and passed as ID to every tab.
	 */
	String sId 						= "0";
	/**
	 * Bookmark INSERT statement, built by runProc(2) once the law row is known; it stays the
	 * initial empty literal until then.
	 */
	String sSQL 					= "";
	String sLsid                    = "";
	String sTitle                   = "";
	String sLnabndn                 = "";
	/**
	 * When not empty, the law is looked up by this LSID instead of by _id.
	 */
	String sFdlink                  = "";

	MyNotes             oMyNotes 	= null;
	SmallLawSQL			oSLS		= null;
	
	String sKeyword                 = "";
	String sKeywordPattern			= "";	
	
	TabHost tabHost                 = null;
	
	/**
	 * Tab index restored from saved state; 0 means no saved choice, so setTab picks the default
	 * tab.
	 */
	int iCurrentTab	                = 0;
	
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	
    	// Restored in onCreate. A saved index other than 0 takes priority over the keyword-based
    	// default tab. Before the worker has built the tabs there is no tab to save.
    	if (tabHost != null)
    		outState.putInt("CurrentTab", tabHost.getCurrentTab());
    }    
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A first creation has no saved state, so iCurrentTab stays 0.
		if (savedInstanceState!=null)
			iCurrentTab = savedInstanceState.getInt("CurrentTab");
		
		Bundle extras = getIntent().getExtras();
	    
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.second_flname_tabs);        
        
		setMenu();  //MAIN MENU BAR PART
		
		// Each missing extra becomes an empty string, so later equals checks never see null;
		// extras itself is dereferenced, so the intent must carry a bundle.
		sId = ((extras.get("ID") == null) ? "" : extras.get("ID").toString());
		sTitle = ((extras.get("TITLE") == null) ? "" : extras.get("TITLE").toString());
		sLsid = ((extras.get("LSID") == null) ? "" : extras.get("LSID").toString());
		sLnabndn = ((extras.get("LNABNDN") == null) ? "" : extras.get("LNABNDN").toString());
		sKeyword = ((extras.get("KEYWORD") == null) ? "" : extras.get("KEYWORD").toString());
		sFdlink = ((extras.get("FDLINK") == null) ? "" : extras.get("FDLINK").toString());
        
		// Both helpers are opened here and released in onDestroy.
		oMyNotes           = new MyNotes(this);  
		oSLS			   = new SmallLawSQL(this);
		
		// The tabs are not built here; they appear only when the worker posts message 2.
		runProc(2);
	}
	
	@Override
	protected void onDestroy() {

		if (myCursor != null) {
			if (!myCursor.isClosed()) {
				myCursor.close();
			}
		}

		// The database is closed only while it is open, then the helper itself is closed and
		// dropped so nothing uses it afterwards.
		if (oSLS!=null) {
			SQLiteDatabase oSLSDb = oSLS.getDatabase(); 
			if (oSLSDb != null)
				if (oSLSDb.isOpen())
					oSLS.closeDatabase();
			
			oSLS.close();
			oSLS = null;
		}
		
		if (myCursor2!=null) {
			if (!myCursor2.isClosed()) {
				myCursor2.close();
			}
		}
		
		if (oMyNotes!=null) {
			SQLiteDatabase oMyNotesDb = oMyNotes.getDatabase(); 
			if (oMyNotesDb != null)
				if (oMyNotesDb.isOpen())
					oMyNotes.closeDatabase();
			
			oMyNotes.close();
			oMyNotes = null;			
		}
		
		super.onDestroy();

	}

	/**
	 * Must run on the main thread after runProc(2) has set sId and sTitle. iCount counts the tabs
	 * after the first, which makes it equal to the index of the search tab: 3 with a chapter tab,
	 * 2 without.
	 */
	private void setTab() {
		
		int iCount  = 0;
		
		setTitleStatus(sTitle);
		
		tabHost             = getTabHost();
		
	    Bundle bundle 		= new Bundle();
		Intent intent   	= null; 
		TabHost.TabSpec spec = null;  
		  
	    // The same bundle is given to every tab intent, so all tabs receive the resolved sId.
	    bundle.putString("ID", sId);
	    
		//列出所有條文
	    intent = new Intent().setClass(this, Flname_Tabs_Listall.class);
	    intent.putExtras(bundle);
		spec = tabHost.newTabSpec("listall").setIndicator("所有條文")
		              .setContent(intent);		
		tabHost.addTab(spec);  
	    
		// The chapter tab is added only if the law has chapter rows, using the same FLCA filter
		// the chapter tab lists.
		if (getChapterCount() > 0) {
			//依據編章節架構來列出
		    intent = new Intent().setClass(this, Flname_Tabs_Chapter.class);
		    intent.putExtras(bundle);
			spec = tabHost.newTabSpec("chapter").setIndicator("編章節")
			              .setContent(intent);		
			tabHost.addTab(spec);  
			iCount += 1;
		}
	    
		
		//法規沿革
	    intent = new Intent().setClass(this, Flname_Tabs_Source.class);
	    intent.putExtras(bundle);
		spec = tabHost.newTabSpec("source").setIndicator("法規沿革")
		              .setContent(intent);		
		tabHost.addTab(spec);  
		iCount += 1;
		
		//Search
	    intent = new Intent().setClass(this, Flname_Tabs_Searcher.class);
		// The keyword goes into the shared bundle only after the earlier intents have taken their
		// extras, so only the search tab receives it.
		if (!sKeyword.equals(""))
		    bundle.putString("KEYWORD", sKeyword);
	    intent.putExtras(bundle);
		spec = tabHost.newTabSpec("searcher").setIndicator("條文檢索")
            .setContent(intent);		
		tabHost.addTab(spec);  
		iCount += 1;

		// Shrinks each tab indicator to 60% of its layout height and moves its title from the
		// bottom edge to the center.
		for(int j = 0; j < tabHost.getTabWidget().getChildCount(); j++)
		{
			View v = tabHost.getTabWidget().getChildAt(j);
			TextView text = (TextView) v.findViewById(android.R.id.title);
			v.getLayoutParams().height = (int)(v.getLayoutParams().height * 0.6);									
			RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams)text.getLayoutParams());											
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);											
			params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

			
		}
		
		// Example: with no saved tab, a keyword given and a chapter tab present, iCount is 3 and
		// the search tab at index 3 opens; without the chapter tab it sits at index 2. A saved
		// non-zero index wins over this.
		if (iCurrentTab != 0) {
		    tabHost.setCurrentTab(iCurrentTab);
		} else {
			if (sKeyword.equals(""))
			    tabHost.setCurrentTab(0);
			else if (iCount == 3)
			    tabHost.setCurrentTab(3);
			else
			    tabHost.setCurrentTab(2);
		}
	    

	}
				
	/**
	 * Installs the custom title layout, whose bookmark button asks for confirmation and then runs
	 * runProc(1) in the background.
	 */
	private void setTitleStatus(String title) {
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		btnBookmarker = (Button)this.findViewById(R.id.Common_btn_Bookmark_Id);
				              
		btnBookmarker.setOnClickListener(new View.OnClickListener(){
	
			@Override
			public void onClick(View arg0) {
				// sSQL remains the initial empty literal until runProc(2) builds the statement, so
				// no dialog appears before then.
				if (sSQL != ""){
					
					new AlertDialog.Builder(Flname_Tabs.this)
				    .setTitle("確定加入書籤?")
				    .setMessage("將此筆法規加入到您的法規書籤中")
				    .setPositiveButton("確認", new DialogInterface.OnClickListener() {
	
					@Override
					public void onClick(DialogInterface dialog, int which) {
						runProc(1);
					}
	
				}).setNegativeButton("取消",new DialogInterface.OnClickListener() {
	
				@Override
				 public void onClick(DialogInterface dialog, int which) {
				
				}
	
		     }).show();
		  }
	
		 }
     });

		btnBookmarker.setVisibility(View.VISIBLE);
		tvTitle = (TextView) this.findViewById(R.id.Common_Title_Id);
		tvTitle.setText(title);

	}

    /**
     * iSwitch 1 runs the bookmark insert and 2 loads the law row. The handler is created on the
     * calling main thread, so its messages do UI work there: 2 builds the tabs, 3 reports success,
     * 4 a duplicate bookmark and 5 a failed insert.
     */
    private void runProc(final int iSwitch) {
    	
        final Handler handler = new Handler(){
        	public void handleMessage(Message msg){
        		switch (msg.what) {
        		case 2:
        			setTab();
        			break;
        		case 3:
        			new AlertDialog.Builder(Flname_Tabs.this)
        			.setMessage("加入完成")
        			.setPositiveButton("確認", new DialogInterface.OnClickListener(){
        	     		@Override
        	     		public void onClick(DialogInterface dialog, int which) {
        	     		}
        			}).show();
        			break;
        		case 4:
        			new AlertDialog.Builder(Flname_Tabs.this)
        			.setTitle("錯誤訊息")
        			.setMessage("書籤中已有此筆資料")
        			.setPositiveButton("確認", new DialogInterface.OnClickListener(){
        	     		@Override
        	     		public void onClick(DialogInterface dialog, int which) {
        	     		}
        			}).show();
        			break;
        		case 5:
        			new AlertDialog.Builder(Flname_Tabs.this)
        			.setTitle("加入失敗")
        			.setMessage("實在很抱歉!!\r\n寫入書籤作業失敗\r\n請聯絡程式開發者,尋求協助,謝謝")
        			.setPositiveButton("確認", new DialogInterface.OnClickListener(){
        	     		@Override
        	     		public void onClick(DialogInterface dialog, int which) {
        	     		}
        			}).show();
        			break;
        		}
    			super.handleMessage(msg);
    		}
    	};
    	
    	new Thread(){
    		
    		public void run(){
                try{ 
                	switch(iSwitch){
                	case 1:
                        // Only one count cursor is kept open at a time.
                        if (myCursor != null) myCursor.close();
                        // Counts bookmarks under folder 1 that already link to this law's LSID;
                        // quotes are doubled so the value stays inside the literal.
                        myCursor = oMyNotes.getData("SELECT COUNT(*) AS CNT " +
									   		        "FROM MyFolder " +
									   		        "WHERE FDTYPE='d' AND DATA_TYPE='LN' AND FDLINK='"+ sLsid.replace("'", "''") +"' AND FDPARENT='1'");
                        myCursor.moveToFirst();
                        // A count of zero means the law is not yet bookmarked, so the insert is
                        // tried; any other count reports a duplicate.
                        if (Integer.valueOf(myCursor.getString(myCursor.getColumnIndex("CNT"))).intValue() == 0) {
                    		
                			if (oMyNotes.insert(sSQL))
                				handler.sendEmptyMessage(3);
                			else
                				handler.sendEmptyMessage(5);                    				
                        } else {
                        	handler.sendEmptyMessage(4);
                        }
                        break;	
                	case 2:
                		// With FDLINK the law is found by LSID, and its _id and title come from
                		// the row; otherwise the _id from the intent is used and the title extra
                		// is kept.
                		if (!sFdlink.equals(""))
                		    myCursor2 = oSLS.getData("SELECT _id,LNNAME,LNABNDN,LSID "+
			                                            "FROM FLNAME "+
			                                            "WHERE LSID='"+ sFdlink.replace("'", "''") + "'");
                		else
                		    myCursor2 = oSLS.getData("SELECT _id,LNNAME,LNABNDN,LSID "+
				                                        "FROM FLNAME "+
				                                        "WHERE _id='"+ sId.replace("'", "''") + "'");
                    					                                        			                    			
            			if (myCursor2 != null){
                			// With an empty result the getString calls throw; the catch only logs,
                			// so message 2 is not sent and no tabs are built.
                			myCursor2.moveToFirst();
                			if (!sFdlink.equals("")) {
                				sId    = myCursor2.getString(myCursor2.getColumnIndex("_id"));
                				sTitle = myCursor2.getString(myCursor2.getColumnIndex("LNNAME"));
                			}
                			sLsid = myCursor2.getString(myCursor2.getColumnIndex("LSID"));
                			sLnabndn = myCursor2.getString(myCursor2.getColumnIndex("LNABNDN"));
                			// quotes in the values are doubled so they stay inside the SQL literals
                			sSQL = "Insert into MyFolder (FDTYPE,DATA_TYPE,FDLINK,FDNAME,FDPARENT,FDINFO) " +
			       		               "values ('d','LN','"+
			       		               sLsid.replace("'", "''") + "','"+ sTitle.replace("'", "''") + "','1','"+ sLnabndn.replace("'", "''") + "')";
                			handler.sendEmptyMessage(2);
            			}
                		break;	
                	}

                }catch(Exception e){
                	// Errors are only logged, and no message reaches the handler.
                	Log.v("CALMENIX_DEBUG", e.getMessage(), e);
                }
    		}
    	}.start();
    }
    
    /**
     * Runs synchronously from setTab on the main thread. Counts the law's FLCA rows with ATYPE '0'
     * and LCAHRCODE not '0', finding the law's LSID by _id or, when FDLINK is set, by the LSID
     * itself; a null cursor yields 0.
     */
    private int getChapterCount(){
    	int iCount = 0; 
		String sSQL = "";
    	
		if (sFdlink.equals("")) {
		    sSQL = "SELECT COUNT(*) AS CNT " +
		           "FROM FLCA "+
			 	   "WHERE FLCODE=(SELECT LSID FROM FLNAME WHERE _id='"+ sId.replace("'", "''") +"') AND ATYPE='0' AND LCAHRCODE<>'0'";
		} else
		    sSQL = "SELECT COUNT(*) AS CNT " +
		           "FROM FLCA "+
			 	   "WHERE FLCODE=(SELECT LSID FROM FLNAME WHERE LSID='"+ sFdlink.replace("'", "''") +"') AND ATYPE='0' AND LCAHRCODE<>'0'";

		Cursor cursor = oSLS.getData(sSQL);
    	 
		if (cursor != null){
			cursor.moveToFirst();
            // COUNT(*) returns one row, so moveToFirst lands on it.
            iCount = Integer.valueOf(cursor.getString(cursor.getColumnIndex("CNT")));
    		cursor.close();    			
		}
		    
		return iCount;    	
    }    
	
	/**
	 * Collects the five main-menu labels and buttons in the order the public setMenu expects, and
	 * highlights the first one.
	 */
	private void setMenu() {
		
		TextView tvMenuLaw          = (TextView)findViewById(R.id.tvMainmenuLaw);
		TextView tvMenuNote         = (TextView)findViewById(R.id.tvMainmenuNote);
		TextView tvMenuSearch       = (TextView)findViewById(R.id.tvMainmenuSearch);
		TextView tvMenuAbout        = (TextView)findViewById(R.id.tvMainmenuAbout);
		TextView tvMenuFcourt       = (TextView)findViewById(R.id.tvMainmenuFcourt);
		Button imgMenuLaw           = (Button)findViewById(R.id.img_mainmenu_law);
		Button imgMenuNote          = (Button)findViewById(R.id.img_mainmenu_note);
		Button imgMenuSearch        = (Button)findViewById(R.id.img_mainmenu_search);
		Button imgMenuAbout         = (Button)findViewById(R.id.img_mainmenu_about);
		Button imgMenuFcourt        = (Button)findViewById(R.id.img_mainmenu_fcourt);

		TextView[] tvMenu = {tvMenuLaw, tvMenuNote, tvMenuSearch, tvMenuAbout, tvMenuFcourt};
		Button[]   imgMenu = {imgMenuLaw, imgMenuNote, imgMenuSearch, imgMenuAbout, imgMenuFcourt};
		
        setMenu(tvMenu, imgMenu, 0);
	}
	
	
	/**
	 * Both arrays need at least 5 entries in the order law, note, search, about, fcourt. Every
	 * label turns gray, then the one at position is highlighted.
	 */
	public void setMenu(TextView[] tvMenu, Button[] imgMenu, int position) {
		Intent intent = null;
		
		// The bound is fixed at 5 to match the cases below; each button gets its own intent.
		for(int i=0;i<5;i++){
		
		    tvMenu[i].setTextColor(Color.GRAY);                    
			
            intent = new Intent();
            
            switch (i) {
		        case 0:
		        	intent.setClass(Flname_Tabs.this, Flname.class);
				break;
			
		        case 1:
					intent.setClass(Flname_Tabs.this, Bookmarker.class);
				break;
			
		        case 2:
				    intent.setClass(Flname_Tabs.this, Searcher.class);
				break;			
			
		        case 3:
				    intent.setClass(Flname_Tabs.this, About.class);
				break;			
		    
		        case 4:
				    intent.setClass(Flname_Tabs.this, Fcourt.class);
			    break;			
            }		
			
			setMenuLink(imgMenu[i],intent);
			
		}
		
		setTitleFocus(tvMenu, position);		
	}

	/**
	 * Wraps the label's current text in bold tags and parses it through Html.fromHtml, so the text
	 * is read as HTML.
	 */
	private void setTitleFocus(TextView[] tv, int position) {
		tv[position].setTextColor(Color.WHITE);
		tv[position].setText(Html.fromHtml("<b>" + tv[position].getText() + "</b>"),TextView.BufferType.SPANNABLE);
		
	}
	
	/**
	 * The listener captures the intent and starts it again on every click.
	 */
	private void setMenuLink (Button img, final Intent intent){
		img.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				startActivity(intent);
			}
		});
	}


}
