/*
 * Lists the chapter headings of one law and opens a chapter's article list when an entry is
 * tapped. onCreate reads the law _id, shows a progress dialog and starts runProc, whose worker
 * queries FLCA. The handler then binds the cursor to the list with message 2 and dismisses the
 * dialog with message 1, in that order. The cursor and the database are released in onDestroy.
 */
package tw.com.calmenix.second.Activity;

import tw.com.calmenix.Kotlin.Activity.ActivityWithMenu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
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

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Adapter.SimpleFlnameTabChpaterCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

public class Flname_Tabs_Chapter extends ActivityWithMenu {

	/**
	 * Cursor holding the query result that the list adapter also uses; the click handler reassigns
	 * it to the tapped row.
	 */
	Cursor myCursor = null;
		
	ProgressDialog myProgressDialog = null;	
	
	SmallLawSQL oSLS                = null;
	
	String sId                      = "0";
		
	ListView lv					    = null;
    
    Button btnBookmarker 			= null;
	TextView tvTitle				= null;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.second_flname_tab_chapter);

		context = this;
		
		Bundle extras = getIntent().getExtras();
		
		// ID is required, because a missing value makes toString throw.
		sId = extras.get("ID").toString();
		
		lv = (ListView) findViewById(R.id.Flname_Chapter_List_Id);

		// A cache color hint of 0 is transparent.
		lv.setCacheColorHint(0);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// The adapter's item is cast to a Cursor, from which the tapped row's FLNO and
				// FLNOE are read.
				myCursor = (Cursor) lv.getAdapter().getItem(position);			    

				jumpto(sId,
					   myCursor.getString(myCursor.getColumnIndex("FLNO")),
					   myCursor.getString(myCursor.getColumnIndex("FLNOE")));
				
			}
		});
		
		oSLS = new SmallLawSQL(this);
		
		showProgressDialog();
		runProc();
	}

	@Override
	protected void onDestroy() {

		if (myCursor != null) {
			if (!myCursor.isClosed()) {
				myCursor.close();
			}
		}
		
		if (oSLS!=null) {
			SQLiteDatabase oSLSDb = oSLS.getDatabase(); 
			if (oSLSDb != null)
				if (oSLSDb.isOpen())
					oSLS.closeDatabase();
			
			oSLS.close();
			oSLS = null;
		}		

		super.onDestroy();
	}
	
	private void showProgressDialog() {
		
		myProgressDialog = new ProgressDialog(Flname_Tabs_Chapter.this);
		myProgressDialog.setMessage("資料讀取中 ");
		myProgressDialog.show();
	}
	
	private void dismissProgressDialog() {

		myProgressDialog.dismiss();
	}	
	
    /**
     * The handler binds to the main thread, which calls this from onCreate.
     */
    private void runProc() {
    	
        final Handler handler = new Handler(){
        	public void handleMessage(Message msg){
        		switch (msg.what) {
        		case 1: 
        			if (myProgressDialog != null)
        				dismissProgressDialog();
        			break;
        		case 2:
        			// A query that ends after onDestroy leaves its cursor to be closed here.
        			if (isDestroyed()) {
        				myCursor.close();
        				return;
        			}
        			SimpleFlnameTabChpaterCursorAdapter adapter 
        		      = new SimpleFlnameTabChpaterCursorAdapter(
        		    		  Flname_Tabs_Chapter.this, 
        		    		  R.layout.flname_tab_chapter_list, 
        		    	      myCursor,
        		    	      new String[] {"FLDATA" },
        		    	      new int[] { R.id.Flname_tvFldata_Id });
        		    lv.setAdapter(adapter);        			
        			break;
        		}
    			super.handleMessage(msg);
    		}
    	};
    	
    	new Thread(){
    		
    		public void run(){
                try{ 
                	String sSQL   = "";
                	
             	    // Uses the same filter as Flname_Tabs.getChapterCount, ordered by FLNO1, then
             	    // ATYPE, then LCAHRCODE.
             	    sSQL = "SELECT * " +
 		                   "FROM FLCA " +
 		                   "WHERE FLCODE=(SELECT LSID FROM FLNAME WHERE _id='"+ sId.replace("'", "''") +"') AND ATYPE='0' AND LCAHRCODE<>'0' ORDER BY FLNO1,ATYPE,LCAHRCODE";

                	myCursor = oSLS.getData(sSQL);
    	            
    	            // An empty result sets no adapter and leaves the list empty. Message 1 is
    	            // still sent afterwards, so the dialog closes only after the list has been
    	            // filled.
    	            if (myCursor != null && myCursor.getCount() > 0) {	            	
    	            	handler.sendEmptyMessage(2);
    	            }
    	            
    	            if (myProgressDialog != null)            			
    	                handler.sendEmptyMessage(1);            		
                }  catch(Exception e) {
                	// An exception skips both messages, so the progress dialog stays on screen.
                	Log.v("CALMENIX_DEBUG", e.getMessage(), e);
                }
    		}
    	}.start();
    }       
    
	/**
	 * Opens the chapter's article list, passing the law _id together with the FLNO and FLNOE of
	 * the tapped row.
	 */
	private void jumpto(String id,String flno,String flnoe){
		Intent intent = new Intent();
		intent.setClass(Flname_Tabs_Chapter.this, Flname_Tabs_Chapter_List.class);
		Bundle bundle = new Bundle();
		bundle.putString("ID", id);
		bundle.putString("FLNO",flno);
		bundle.putString("FLNOE",flnoe);
		intent.putExtras(bundle);
		startActivity(intent);
		
	}    

}
