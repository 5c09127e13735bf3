/*
 * Lists the top-level bookmark folders with how many items each holds, and opens a folder's screen
 * when it has any. onCreate sets up the title, menu, list and progress dialog, and onStart then
 * closes any previous cursor and runs the folder query on a background thread. That thread posts
 * message 2 to build the list adapter on the main thread, then message 1 to dismiss the dialog.
 * myCursor is therefore shared by the worker thread, the handler, the click listener and
 * onDestroy.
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Adapter.SimpleBookmarkerCursorAdapter;
import tw.com.calmenix.Db.MyNotes;

public class Bookmarker extends ActivityWithMenu{
	/**
	 * Holds the query result, but onItemClick reassigns it to the adapter's item for the clicked
	 * position.
	 */
	Cursor myCursor;
	MyNotes oMyNotes = null;
	ProgressDialog myProgressDialog = null;
	Button btnBookmarker = null;
	TextView tvTitle = null;
	ListView lv = null;
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        setContentView(R.layout.second_bookmarker);
        context = this;
        
        setTitleStatus();
        setMenu();
        
        lv = (ListView) findViewById(R.id.Bookmarker_List_Id);
        lv.setCacheColorHint(0);
        lv.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				ListAdapter adapter=lv.getAdapter();
				myCursor = (Cursor) adapter.getItem(position);
				// CNT arrives as text from the query, and folders with no children are not opened.
				if(!myCursor.getString(myCursor.getColumnIndex("CNT")).equals("0")){
					jumpto(myCursor.getString(myCursor.getColumnIndex("_id")));
				}
			}});
        
        // Created here because onStart, which runs after onCreate, uses it in runProc.
        oMyNotes = new MyNotes(this);
        showProgressDialog();
    }
            
    @Override
    protected void onDestroy() {
    	// Closes the cursor first, then the open database through closeDatabase, then the helper
    	// itself.
    	if(myCursor!=null && !myCursor.isClosed())
    		myCursor.close();
    	if(oMyNotes!=null){
    		SQLiteDatabase oDB;
    		oDB = oMyNotes.getDatabase();
    		if(oDB!=null && oDB.isOpen())
    			oMyNotes.closeDatabase();
    		oMyNotes.close();
    		oMyNotes = null;
    	}
    	super.onDestroy();
    }
    
    @Override
    protected void onStart(){
    	// Each start runs the query again, so the previous cursor is closed before runProc
    	// replaces it.
    	if(myCursor!=null && !myCursor.isClosed())
    		myCursor.close();
    	runProc();
    	super.onStart();
    }
    
    private void setTitleStatus(){
        this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
        btnBookmarker = (Button) this.getWindow().findViewById(R.id.Common_btn_Bookmark_Id);
        tvTitle = (TextView) this.getWindow().findViewById(R.id.Common_Title_Id);
        super.setTitle(tvTitle,btnBookmarker,"");
    }
    
    private void showProgressDialog(){
    	myProgressDialog = new ProgressDialog(this);
        myProgressDialog.setMessage("資料讀取中 ");
        myProgressDialog.show();
    }
    
    private void dismissProgressDialog(){ 
    	myProgressDialog.dismiss();
    } 
    
    /**
     * Created on the main thread, so its messages are handled there. The worker thread reaches the
     * dialog and the ListView only through this handler.
     */
    private Handler handler =  new Handler(){
        @Override
        public void handleMessage(Message msg) 
        { 
        	switch(msg.what){
        	case 1: if(myProgressDialog!=null)
					dismissProgressDialog(); 
				break;
			// Binds each row's FDNAME to the description view in bookmarker_list.
			case 2:	SimpleBookmarkerCursorAdapter adapter = new SimpleBookmarkerCursorAdapter(Bookmarker.this, R.layout.bookmarker_list, myCursor,new String[] { "FDNAME" },new int[] { R.id.Bookmarker_tvDes_Id });
            		lv.setAdapter(adapter);
				break;
        	}
        	super.handleMessage(msg); 
        }         
    };
    
    private void runProc(){
    	new Thread() {
    		public void run() {
    			try {
    				// TA selects folders (FDTYPE 'f') that have no parent, and TB counts the 'd'
    				// rows under each FDPARENT. The left join keeps folders without children, and
    				// ifnull turns their missing count into 0. For example, folder 2 with three
    				// 'd' rows under it gives CNT 3, while folder 3 with none gives 0.
    				myCursor = oMyNotes.getData("select _id,FDNAME,ifnull(TB.CNT,0) as CNT from (select * from MyFolder where FDTYPE = 'f' and FDPARENT is null) as TA left join (select FDPARENT,count(_id) as CNT from MyFolder where FDTYPE = 'd' group by FDPARENT) as TB on TA._id = TB.FDPARENT");
    				// Sent only if getData returns without throwing; the finally block queues the
    				// dismissal afterwards in every case.
    				handler.sendEmptyMessage(2);
    			} catch (Exception e) {
    				Log.v("CALMENIX_DEBUG", e.getMessage(), e);
    			} finally {
    				// Message 1 is queued after message 2, so the list is set before the dialog
    				// closes.
    				if (myProgressDialog != null) 
    					handler.sendEmptyMessage(1);
    			}
    		}
    	}.start();
    		
    }
    
	private void jumpto(String keyword) {		
		Intent i = new Intent();
		// Ids 1, 2 and 3 are the three folders seeded by MyNotes.onCreate, and each opens its own
		// screen.
		if(keyword.equals("1"))
			i.setClass(this, Bookmarker_Flname.class);
		else if(keyword.equals("2"))
			i.setClass(this, Bookmarker_Flca.class);
		else if(keyword.equals("3"))
			i.setClass(this, Bookmarker_Fcourt.class);
		startActivity(i);
    }
    
	private void setMenu(){
		TextView[] t = {(TextView)findViewById(R.id.tvMainmenuLaw),(TextView)findViewById(R.id.tvMainmenuNote),
				(TextView)findViewById(R.id.tvMainmenuSearch),(TextView)findViewById(R.id.tvMainmenuAbout),
				(TextView)findViewById(R.id.tvMainmenuFcourt)};
		Button[] b = {(Button)findViewById(R.id.img_mainmenu_law),(Button)findViewById(R.id.img_mainmenu_note),
				(Button)findViewById(R.id.img_mainmenu_search),(Button)findViewById(R.id.img_mainmenu_about),
				(Button)findViewById(R.id.img_mainmenu_fcourt)};
		
		// Index 1 highlights the note entry in the menu.
		super.setMenu(t,b,1);
	}
}
