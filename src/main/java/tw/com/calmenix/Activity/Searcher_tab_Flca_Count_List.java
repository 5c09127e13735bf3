/*
 * Lists laws that contain matching articles. A background query counts, for each law code, the
 * type '1' articles whose number equals the keyword or whose text contains it, then joins the law
 * name. The flow matches the other search tabs: a progress dialog, a worker thread that fills
 * myCursor, and a main-thread handler. The handler binds the list on message 2 and closes the
 * dialog on message 1. Tapping a row opens that law's tabs with the keyword, and onDestroy
 * releases the cursor and the database helper.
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

import tw.com.calmenix.Adapter.SimpleFlcaOfSearcherCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

public class Searcher_tab_Flca_Count_List extends ActivityWithMenu {
	
	Cursor myCursor;
	ProgressDialog  myProgressDialog = null;
	SmallLawSQL oSLS = null;
	ListView lv = null;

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
        setContentView(R.layout.searcher_tab_flca_count_list);
        context = this;
        
        lv = (ListView) findViewById(R.id.Searcher_tab_Flca_Count_list_Id);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> l, View v,
					int position, long id) {
				// Reads _id and LNNAME by column name; both come from the FLNAME side of the join.
				myCursor = (Cursor) lv.getAdapter().getItem(position);
				String sID = myCursor.getString(myCursor.getColumnIndex("_id"));
				String sLnName = myCursor.getString(myCursor
						.getColumnIndex("LNNAME"));
				jumpto(sID, sLnName);
			}
		});
        
		// The listener is set before these extras are read, which is enough because it only fires
		// after the list has been bound.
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
					// The inner query groups matches by FLCODE, so three matching articles of one
					// law give one row with CNT 3. The LEFT JOIN keeps a group even when no FLNAME
					// row has that LSID, and that row's name is then null.
					myCursor = oSLS.getData("SELECT A._id AS _id,A.LNNAME AS LNNAME,B.CNT AS CNT " + 
							"FROM (SELECT FLCODE,COUNT(FLCODE) AS CNT FROM FLCA WHERE ATYPE='1' AND (FLNO='" + sKeywordSql + 
							"' OR FLDATA LIKE '%" + sKeywordSql + "%') " + "GROUP BY FLCODE) AS B LEFT JOIN FLNAME AS A ON A.LSID=B.FLCODE"
							);

					// The list is bound only when the query returned at least one row. With no
					// rows, the dialog just closes and the list stays empty.
					myCursor.moveToFirst();
					if (myCursor.getCount() > 0) {
						handler.sendEmptyMessage(2);
					}
					
					if (myProgressDialog != null) {
						handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					Log.v("CALMENIX_DEBUG", e.getMessage(), e);
					handler.sendEmptyMessage(1);
				}
			}
		}.start();
	}
    
    /**
     * The handler runs on the main thread that created it, so the adapter is set there rather than
     * on the worker thread.
     */
    private Handler handler = new Handler() { 
        public void handleMessage(Message msg) {    
            switch (msg.what) {
                case 1:
                    if (myProgressDialog != null) { 
                    	dismissProgressDialog(); 
                    }
                    break;
                case 2:
					SimpleFlcaOfSearcherCursorAdapter adapter = new SimpleFlcaOfSearcherCursorAdapter(
							Searcher_tab_Flca_Count_List.this, R.layout.searcher_tab_flca_count_list_layout, myCursor,
							new String[] { "LNNAME"},
							new int[] {R.id.Searcher_tvLnname_Id});
					lv.setAdapter(adapter);
					break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Passes only the id, title and keyword; the keyword pattern is not forwarded.
     */
    private void jumpto(final String cId, final String cLnName) {
        Intent intent = new Intent();
        intent.setClass(Searcher_tab_Flca_Count_List.this, Flname_Tabs.class);
        Bundle b = new Bundle();
        b.putString("ID", cId);
        b.putString("TITLE", cLnName);
        b.putString("KEYWORD", sKeyword);
        intent.putExtras(b);
        startActivity(intent);
    }
}
