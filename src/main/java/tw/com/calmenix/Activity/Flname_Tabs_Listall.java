/*
 * Shows one law's header record followed by all of its chapter entries in a single list, and opens
 * the content screen when a chapter entry is tapped. onCreate reads the law id from the Intent,
 * wires up the click listener, shows a progress dialog and calls runProc. runProc's background
 * thread stores the query cursor in myCursor and posts message 2 then message 1. The handler binds
 * the adapter and dismisses the dialog on the main thread, and onDestroy closes the cursor and
 * then the database.
 */
package tw.com.calmenix.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import tw.com.calmenix.Adapter.SimpleFlnameTabListallCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

// 顯示法條法規簡介
public class Flname_Tabs_Listall extends ActivityWithMenu
{
	ProgressDialog myProgressDialog = null;
	SmallLawSQL oSLS = null;
	/**
	 * Written by the worker thread, bound by the handler, reassigned by the click listener and
	 * closed in onDestroy.
	 */
	Cursor myCursor;
	String sId = "0";
	ListView lv = null;
	Button btnBookmarker = null;
	TextView tvTitle = null;
	
	// handler物件
    // 1: 關閉進度對話框, 2: 設定清單的adapter
    private Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            // The Handler was created on the main thread, so these cases run there and may touch
            // lv and the dialog.
            switch ( msg.what )
            {
                case 1:
                    if ( myProgressDialog != null )
                    {
                        dismissProgressDialog();
                    }
                    
                    break;
                case 2:
                	// 建立自訂的SimpleCursorAdapter
                    SimpleFlnameTabListallCursorAdapter myCursorAdapter =
                    	new SimpleFlnameTabListallCursorAdapter(
                    			Flname_Tabs_Listall.this, R.layout.flname_tab_listall_list,myCursor
                    				,new String[] {"LNNAME"},
                    				new int[] {R.id.Flname_tvLnname_Id});
                    
                    // Reached only for a non-empty result; the adapter shows each row's LNNAME,
                    // which is '' on chapter rows.
                    lv.setAdapter(myCursorAdapter);
                	break;
            }
            
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle bSavedInstanceState) {
    	super.onCreate(bSavedInstanceState);
        // 設定顯示畫面
		 setContentView(R.layout.flname_tab_listall);
		 
        context = this;
	  	// The ID extra is required, because toString on a missing value throws a
	  	// NullPointerException.
	  	Bundle bundle = this.getIntent().getExtras(); 
	  	// 接收並設定此Activity的顯示resource id
	  	sId = bundle.get("ID").toString();
	  	
  		lv = (ListView)findViewById(R.id.Flname_Lnname_List_Id);
  		// 自訂adapter view中item的點選事件
  		AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener()
  		{

			// The header row carries '' as ATYPE, so it never matches "1"; only chapter rows with
			// ATYPE "1" open the content screen.
			public void onItemClick( AdapterView< ? > parent, View v,
					int position, long id )
			{
				// parent:AdapterView.getAdapter()
				// position:ListView已選取的referenceview的position
				// id:若透過AdapterView.getAdapter()來產生的話，id代表此referenceview的id
				myCursor = (Cursor)lv.getAdapter().getItem(position);
				
				// 依據cursor中，ATYPE欄位，選取正確連結
				if ( myCursor.getString(myCursor.getColumnIndex("ATYPE")).equals("1"))
					// 跳至法規分類--法條/法規篇
					jumpto(myCursor.getString(myCursor.getColumnIndex("_id")),sId);
			}
  			
  		};
  		lv.setOnItemClickListener(listener);  		
  		
        oSLS = new SmallLawSQL(this);
	  	// The dialog exists before the thread starts, so the worker's null check passes and
	  	// message 1 dismisses it.
	  	showProgressDialog(); // show the progress dialog
        
	  	runProc();
    }
	
	@Override
	protected void onDestroy() {
		// The cursor is closed first, then the open database, then the helper, which is released.
		if(this.myCursor!=null&&this.myCursor.isClosed()==false)
			this.myCursor.close();
		if(this.oSLS!=null)
		{
			SQLiteDatabase db = this.oSLS.getDatabase();
			if(db!=null && db.isOpen())
				this.oSLS.closeDatabase();			
			this.oSLS.close();			
			this.oSLS = null;
		}
		super.onDestroy();
	}
	
	 @Override
	public void onConfigurationChanged(Configuration newConfig) 
	 {
	    // ignore orientation/keyboard change
	    super.onConfigurationChanged(newConfig);
	 }

    private void showProgressDialog()
    {
    	this.myProgressDialog = new ProgressDialog(this);           
    	this.myProgressDialog.setMessage("資料讀取中 ");
    	this.myProgressDialog.show();
    }
    
    private void dismissProgressDialog()
    {
    	this.myProgressDialog.dismiss();
    }
    
    private void runProc()
    {
    	// Fire off a thread to do some work that we shouldn't do directly in the UI thread
        Thread t = new Thread()
        {
            public void run()
            {
            	try
	            {
	              String sIdValue = DatabaseUtils.sqlEscapeString(sId);
	              // Both SELECTs yield the same 15 columns, with '' filling the columns the other
	              // table supplies. This lets the FLNAME row and the FLCA rows whose FLCODE equals
	              // that law's LSID share one cursor, with column names taken from the first
	              // SELECT. UNION also drops duplicate rows, and among text FLNO1 values the
	              // header row's '' sorts first.
	              String sql = "SELECT _id,LSID,LNNAME,LNABNDN,LNODATE,LNNDATE,VALIDDATE,VALIDMEMO,FOREWORD,LNDEFINE," +
	              		"'' AS FLNO1,'' AS ATYPE,'' AS LCAHRCODE,'' AS FLDESC,'' AS FLDATA FROM FLNAME WHERE _id=" + sIdValue + "" +
	              		" UNION " +
	              		"SELECT _id,'' AS LSID,'' AS LNNAME,'' AS LNABNDN,'' AS LNODATE,'' AS LNNDATE,'' AS VALIDDATE,'' AS VALIDMEMO,'' AS FOREWORD,'' AS LNDEFINE," +
	              		"FLNO1,ATYPE,LCAHRCODE,FLDESC,FLDATA FROM FLCA WHERE FLCODE=(SELECT LSID FROM FLNAME WHERE _id=" + sIdValue + ")" +
	              		" ORDER BY FLNO1,ATYPE,LCAHRCODE";
	              
	              // The cursor is assigned before message 2 is posted, and messages 2 then 1 bind
	              // the list before closing the dialog.
	              myCursor = oSLS.getData(sql);
	              
	              //safety check, that we didn't get a null or empty cursor
	              if ( myCursor != null && myCursor.getCount() > 0 )
	                  handler.sendEmptyMessage(2);
	              
	              //safety check for progress dialog
	              if ( myProgressDialog != null )
	                  handler.sendEmptyMessage(1);
	            } 
	            catch (Exception e)
	            { 
	                Log.v("CALMENIX_DEBUG", e.getMessage(), e); 
	            }        
            }
        };
        
        // start Thread
        t.start();        
    }
    
    /**
     * The sId parameter shadows the field; it carries the tapped row's _id, and sParentId carries
     * the law id.
     */
    private void jumpto(String sId,String sParentId)
    {
    	Intent oIntent = new Intent();
		oIntent.setClass(Flname_Tabs_Listall.this,Flname_Content_Tabs.class);
		Bundle bd = new Bundle(); 
		bd.putString("ID", sId); 
		bd.putString("PARENTID", sParentId);
		oIntent.putExtras(bd);
		startActivity(oIntent);
    }
}
