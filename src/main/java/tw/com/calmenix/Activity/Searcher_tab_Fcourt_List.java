/*
 * Lists judicial interpretations whose issue or content contains the keyword, or whose number
 * equals it, newest first. onCreate reads the keyword extras, sets up the list click, shows a
 * progress dialog and starts a background query. The worker thread stores its cursor in myCursor
 * and posts messages to a handler on the main thread. That handler binds the adapter on message 2
 * and dismisses the dialog on message 1. Tapping a row opens the content screen for that row, and
 * onDestroy closes the cursor and the database helper.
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

import tw.com.calmenix.Adapter.SimpleFCourtCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

public class Searcher_tab_Fcourt_List extends ActivityWithMenu {
	
	/**
	 * Shared by the query thread, the handler and the click listener. The listener replaces it
	 * with the adapter's item for the tapped row.
	 */
	Cursor myCursor;
	ProgressDialog  myProgressDialog = null;
	SmallLawSQL oSLS = null;
	ListView lv = null;

	Button btnBookmarker = null;
	TextView tvTitle = null;
	
	String sLsid = "";
	String sFlno = "";
	String sKeyword = "";
	String sKeywordPattern = "";
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        oSLS = new SmallLawSQL(this);
        
		Bundle extras = getIntent().getExtras();
		sKeyword = extras.get("KEYWORD") == null ? "" : extras.get("KEYWORD").toString();
		sKeywordPattern = extras.get("KEYWORDPATTERN") == null ? "" : extras.get("KEYWORDPATTERN").toString();
        
        setContentView(R.layout.fcourt);
        context = this;
        
		lv = (ListView) findViewById(R.id.Fcourt_list_Id);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> l, View v, int position,
					long id) {
				// The item is cast to Cursor and read by column name, so the query must select
				// _id, TITLE and FDLINK.
				myCursor = (Cursor) lv.getAdapter().getItem(position);
				String sId = myCursor.getString(myCursor
						.getColumnIndex("_id"));
				String sTitle = myCursor.getString(myCursor
						.getColumnIndex("TITLE"));
				String sFdlink = myCursor.getString(myCursor
						.getColumnIndex("FDLINK"));
				jumpto(sId, sTitle, sFdlink);
			}
		});
        
        showProgressDialog();
        runProc(1);
    }
	
	@Override
	protected void onDestroy() {
		// These checks let cleanup run whether or not a cursor was produced and whether or not the
		// database is still open.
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

	private void runProc(final int iSwitch) {
		new Thread() {
			public void run() {
				try {
					if (iSwitch == 1) {
						// 跳脫單引號以免破壞 SQL 字串
						String sKeywordSql = sKeyword.replace("'", "''");
						// TITLE joins the case, fixed text and the number: CCASE 釋 and CNO 123
						// give 釋字第123號. The keyword is matched as a substring of CISSUE and
						// CCONTENT, but must equal CNO exactly.
						myCursor = oSLS.getData("SELECT _id,FDLINK,CISSUE AS CISSUE,CCASE,CNO,CDATE," +
								"CCASE || '字第' || CNO || '號' AS TITLE " + 
								"FROM FCOURT WHERE " +
								"CISSUE LIKE '%" + sKeywordSql + "%' OR " +
								"CCONTENT LIKE '%" + sKeywordSql + "%' OR " +
								"CNO='" + sKeywordSql + "' " + 
								"ORDER BY CDATE DESC,CNO DESC");						
					}
					// Messages are handled in the order they are sent, so the adapter is bound
					// before the dialog closes.
					handler.sendEmptyMessage(2);

					if (myProgressDialog != null) {
						handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					// On an exception the list is not bound, but the dialog is closed.
					Log.v("CALMENIX_DEBUG", e.getMessage(), e);
					handler.sendEmptyMessage(1);
				}
			}
		}.start();
	}

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there and may touch views.
     */
    private Handler handler = new Handler() { 
        public void handleMessage(Message msg) {    
            switch (msg.what) {
                case 1: if (myProgressDialog != null) { dismissProgressDialog(); } break;
                case 2: 
					SimpleFCourtCursorAdapter adapter = new SimpleFCourtCursorAdapter(
							Searcher_tab_Fcourt_List.this, R.layout.fcourt_list_content, myCursor,
							new String[] { "CISSUE", "TITLE", "CDATE" },
							new int[] { R.id.Fcourt_tvCISSUE_Id, R.id.Fcourt_tvCCASE_Mix_Id, R.id.Fcourt_tvCDATE_Id },
		        			sKeyword,sKeywordPattern);
					lv.setAdapter(adapter);
					break;
            }
            super.handleMessage(msg);
        }
    };
    
    private void jumpto(final String cId, final String cTitle,final String fdlink) {
        Intent intent = new Intent();
        intent.setClass(Searcher_tab_Fcourt_List.this, Fcourt_Content.class);
        Bundle b = new Bundle();
        b.putString("ID", cId);
        b.putString("TITLE", cTitle);
        b.putString("KEYWORD", sKeyword);
        b.putString("KEYWORDPATTERN", sKeywordPattern);
        intent.putExtras(b);
        startActivity(intent);
    }

}
