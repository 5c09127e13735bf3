/*
 * Loads the LNSOURCE text of one FLNAME row, whose _id comes from the intent extra "ID", and shows
 * it in a TextView. onCreate opens SmallLawSQL, shows a progress dialog, and calls runProc.
 * runProc queries on a worker thread, stores the text in sLnsource, and then posts code 2 to
 * display it and code 1 to close the dialog. The worker and the handler share myCursor and
 * sLnsource; onDestroy closes the cursor and the database.
 */
package tw.com.calmenix.Activity;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import tw.com.calmenix.Db.SmallLawSQL;

/**
 * 子法規來源說明TAB
 */
public class Flname_Tabs_Source extends ActivityWithMenu {
	Cursor myCursor;
	ProgressDialog myProgressDialog = null;
	SmallLawSQL oSLS = null;
	String sId = "0";
	Button btnBookmarker = null;
	TextView tvTitle = null, tvLnsource = null; 
	/**
	 * Stays empty when no row matches, so the view is then set to empty text.
	 */
	String sLnsource = "";
	
	private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
        	switch (msg.what) {
        	case 1:	//關閉ProgressDialog
        		if (myProgressDialog != null) dismissProgressDialog();
        		break;
        	case 2: //顯示來源說明
        		// After onDestroy the late cursor is closed here and nothing is shown.
        		if (isDestroyed()) {
        			if (myCursor != null) myCursor.close();
        			break;
        		}
        		// Removes carriage returns so that CRLF text shows single line breaks; for
        		// example, "a\r\nb" becomes "a\nb".
        		tvLnsource.setText(sLnsource.replace("\r", ""));
        		break;
           	}
        	
            super.handleMessage(msg);
        }
	};
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	//----Life cycle----Start
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.flname_tab_source);
        context = this;
        
        Bundle bIDs = this.getIntent().getExtras();
        // The intent must carry extras with an "ID" entry; otherwise the toString call throws a
        // NullPointerException.
        sId = bIDs.get("ID").toString();
        
        tvLnsource = (TextView)findViewById(R.id.Flname_tab_Source_tvLNSOURCE_Id);
        
        oSLS = new SmallLawSQL(this);
        showProgressDialog();
        runProc();
    }
    
    @Override
    protected void onDestroy() {
    	// Closes the cursor, then the database if it is still open, then the helper.
    	if (myCursor != null && !myCursor.isClosed()) myCursor.close();
        if (oSLS != null) {
        	SQLiteDatabase db = oSLS.getDatabase();
        	if (db != null && db.isOpen()) {
        		oSLS.closeDatabase();
        	}
        	oSLS.close();
        	oSLS = null;
        }
    	super.onDestroy();
    }
    //----Life cycle----End
    
    private void showProgressDialog() {
        myProgressDialog = new ProgressDialog(this);
        myProgressDialog.setMessage("資料讀取中 ");
        myProgressDialog.show();
    }
    
    private void dismissProgressDialog() {
    	myProgressDialog.dismiss();
    }
    
    private void runProc() {
		new Thread() {
			public void run() {
				try {
					//執行SQL
					myCursor = oSLS.getData("SELECT _id,LNSOURCE FROM FLNAME WHERE _id="+DatabaseUtils.sqlEscapeString(sId));
					if (myCursor != null && myCursor.getCount() > 0) {
						myCursor.moveToFirst();
						sLnsource = myCursor.getString(myCursor.getColumnIndex("LNSOURCE"));
					}
					// Sent even when no row was found, so the view is always refreshed, possibly
					// with empty text.
					handler.sendEmptyMessage(2);	//顯示來源說明
					if((myProgressDialog != null)) handler.sendEmptyMessage(1);
				} catch (Exception err) {
					Log.v("CALMENIX_DEBUG", err.getMessage(), err);
					// After an error only the dismiss is requested, and the source text is left
					// unchanged.
					handler.sendEmptyMessage(1);
				}
			}
		}.start();
	}
}
