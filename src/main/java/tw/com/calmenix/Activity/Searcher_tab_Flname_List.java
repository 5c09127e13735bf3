/*
 * Lists laws whose name contains the keyword, sorted by LSID, and opens a tapped law in its tab
 * screen. onCreate sets up the list click, reads the keyword extras, creates the database helper,
 * shows a progress dialog and starts the query thread. The thread stores the cursor and posts
 * message 2 to bind the adapter, then message 1 to close the dialog. The handler processes both
 * messages on the main thread, and onDestroy closes the cursor and the helper.
 */
package tw.com.calmenix.Activity;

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

import tw.com.calmenix.Adapter.SimpleFlnameCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

public class Searcher_tab_Flname_List extends ActivityWithMenu {
	
	Cursor myCursor;
	ProgressDialog  myProgressDialog = null;
	SmallLawSQL oSLS = null;
	ListView lv = null;
	String sTitle = "";
	Button btnBookmarker = null;
	TextView tvTitle = null;
	
	String sKeyword = "";
	String sKeywordPattern = "";
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.flname);
        context = this;
        
        lv = (ListView) findViewById(R.id.Flname_list_Id);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> l, View v,
					int position, long id) {
				// The tapped row's cursor supplies the four columns the query selects. LSID and
				// LNABNDN are passed on together with the id and the name.
				myCursor = (Cursor) lv.getAdapter().getItem(position);
				String sID = myCursor.getString(myCursor.getColumnIndex("_id"));
				String sLnName = myCursor.getString(myCursor
						.getColumnIndex("LNNAME"));
				String sLsid = myCursor.getString(myCursor
						.getColumnIndex("LSID"));
				String sLnabndn = myCursor.getString(myCursor
						.getColumnIndex("LNABNDN"));
				jumpto(sID, sLnName,sLsid,sLnabndn);
			}
		});
        
		// A missing KEYWORD extra leaves the keyword empty, and LIKE '%%' then matches every law
		// name.
		Bundle extras = getIntent().getExtras();
		sKeyword = extras.get("KEYWORD") == null ? "" : extras.get("KEYWORD").toString();
		sKeywordPattern = extras.get("KEYWORDPATTERN") == null ? "" : extras.get("KEYWORDPATTERN").toString();
		
		oSLS = new SmallLawSQL(this);

        showProgressDialog();
        runProc();
	}
	
	@Override
	protected void onDestroy() {
		if (myCursor != null && !myCursor.isClosed()) {
			myCursor.close();
		}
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
					// 跳脫單引號以免破壞 SQL 字串
					String sKeywordSql = sKeyword.replace("'", "''");
					myCursor = oSLS.getData("SELECT _id,LNNAME,LNABNDN,LSID FROM FLNAME WHERE " + 
							"LNNAME LIKE '%" + sKeywordSql + 
							"%' ORDER BY LSID");
					
					// Sent before message 1, so the handler binds the list first and then closes
					// the dialog.
					handler.sendEmptyMessage(2);
					
					if (myProgressDialog != null) {
						handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					// In this catch, the exception is logged and no message is posted to the
					// handler.
					Log.v("CALMENIX_DEBUG", e.getMessage(), e);
				}
			}
		}.start();
	}
    
    private Handler handler = new Handler() { 
        public void handleMessage(Message msg) {    
            switch (msg.what) {
                case 1:
                {
                    if (myProgressDialog != null) {
                    	dismissProgressDialog();
                    }
                    break;
                }
                case 2:
                {
					// Binds LNNAME to the row's text view and also passes the keyword and pattern
					// to the adapter.
					SimpleFlnameCursorAdapter adapter = new SimpleFlnameCursorAdapter(
							Searcher_tab_Flname_List.this, R.layout.flname_list_lnname3, myCursor,
							new String[] { "LNNAME"},
							new int[] {R.id.Flname_tvLnname_Id},
		        			sKeyword,sKeywordPattern);
					lv.setAdapter(adapter);
					break;
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Forwards the row's id, name, LSID and LNABNDN; no keyword is added here, unlike the other
     * two tabs.
     */
    private void jumpto(final String cID, final String cLnName,final String cLsid,final String cLnabndn) {
        Intent intent = new Intent();
        intent.setClass(Searcher_tab_Flname_List.this, Flname_Tabs.class);
        Bundle b = new Bundle();
        b.putString("ID", cID);
        b.putString("TITLE", cLnName);
        b.putString("LSID", cLsid);
        b.putString("LNABNDN", cLnabndn);
        intent.putExtras(b);
        startActivity(intent);
    }
}
