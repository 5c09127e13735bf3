/*
 * Lists the laws whose articles contain a search keyword, with a count of matching articles per
 * law, and opens a tapped law in Flname_Tabs. onCreate reads the keyword extras, creates the
 * SmallLawSQL helper, shows a progress dialog and starts a worker thread that runs the counting
 * query. The worker hands the result to the main-thread handler: message 2 attaches a cursor
 * adapter to the list, and message 1 dismisses the dialog. The cursor and the database opened here
 * are closed again in onDestroy.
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
import tw.com.calmenix.Adapter.SimpleFlcaOfSearcherCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

/**
 * 關鍵字在法規條目內容中的計數
 */
public class Searcher_tab_Flca_Count_List extends ActivityWithMenu {
	/**
	 * Written by the worker thread, read by the handler and the click listener, and closed in
	 * onDestroy.
	 */
	Cursor myCursor;
	
	ProgressDialog myProgressDialog = null;

	SmallLawSQL oSLS = null;

	ListView lv = null;

	Button btnBookmarker = null;

	TextView tvTitle = null;

	/**
	 * Both stay empty unless onCreate finds the KEYWORD and KEYWORDPATTERN extras.
	 */
	String sKeyword = "";
	String sKeywordPattern = "";	

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_searcher_tab_flca_count_list);

		context = this;

		lv = (ListView) findViewById(R.id.Searcher_tab_Flca_Count_list_Id);

		lv.setCacheColorHint(0);
		lv.setOnItemClickListener( new AdapterView.OnItemClickListener() { 
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// For a cursor adapter, getItem moves the shared cursor to the tapped position and
				// returns it, so the columns read next belong to that row.
				myCursor = (Cursor)lv.getAdapter().getItem(position);		

				jumpto(myCursor.getString(myCursor
							.getColumnIndex("_id")),
						myCursor.getString(myCursor
							.getColumnIndex("LNNAME")));
			}
		});

		Bundle extras = this.getIntent().getExtras();
		// A missing extra becomes an empty string, and an empty keyword turns the LIKE pattern
		// into '%%', which matches every non-null FLDATA.
		sKeyword = extras.get("KEYWORD") == null ? ""
				: extras.get("KEYWORD").toString();
		sKeywordPattern = extras.get("KEYWORDPATTERN") == null ? "" : extras
				.get("KEYWORDPATTERN").toString();
		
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

		// The database is closed before the helper itself, and the field is cleared afterwards.
		if (oSLS != null) {
			SQLiteDatabase oSQLiteDatabase = oSLS.getDatabase();
			
			if (oSQLiteDatabase != null) {
				if (oSQLiteDatabase.isOpen()) {
					oSLS.closeDatabase();
				}				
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
			@Override
			public void run() {				
				try {
					// 單引號需轉義，避免破壞 SQL 字串
					String sEscapedKeyword = sKeyword.replace("'", "''");
					
					// Counts matching FLCA rows of ATYPE '1' per FLCODE, then adds _id and LNNAME
					// from the FLNAME row whose LSID equals that FLCODE. For example, three
					// matching rows sharing one FLCODE give one result row with CNT 3. Because
					// FLNAME is left-joined, a code with no FLNAME row still appears, with null
					// _id and LNNAME.
					myCursor = oSLS
							.getData("SELECT A._id AS _id,A.LNNAME AS LNNAME,B.CNT "
									+ "AS CNT FROM (SELECT FLCODE,COUNT(FLCODE) "
									+ "AS CNT FROM FLCA WHERE ATYPE='1' "
									+ "AND (FLNO='"
									+ sEscapedKeyword
									+ "' "
									+ "OR FLDATA LIKE '%"
									+ sEscapedKeyword
									+ "%') GROUP BY FLCODE) AS B "
									+ "LEFT JOIN FLNAME AS A ON A.LSID=B.FLCODE");

					myCursor.moveToFirst();
					
					// The adapter is only built when at least one law matched; otherwise the list
					// gets no adapter.
					if (myCursor.getCount() > 0) {
						handler.sendEmptyMessage(2);
						}

					// Message 2 is queued before message 1, so the list is filled before the
					// dialog is dismissed.
					if (myProgressDialog != null) {
						handler.sendEmptyMessage(1);
					}
				} catch (Exception ex) {
					Log.v("CALMENIX_DEBUG", ex.getMessage(), ex);
				}
			}
		}.start();
	}
    
	/**
	 * The handler is created with the activity on the main thread, so handleMessage runs there and
	 * may touch views even though the worker thread sends the messages.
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
				
				SimpleFlcaOfSearcherCursorAdapter adapter = null;
				
				// Only the LNNAME column is bound, to the row's text view, through the from/to
				// arrays.
				adapter = new SimpleFlcaOfSearcherCursorAdapter(
						Searcher_tab_Flca_Count_List.this,
						R.layout.second_searcher_tab_flca_count_list_layout,
						myCursor, new String[] { "LNNAME" },
						new int[] { R.id.Searcher_tvLnname_Id });
				
				lv.setAdapter(adapter);
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * 跳轉
	 * 
	 * @param id
	 * @param title
	 */
	private void jumpto(String id, String title) {
		
		// Passes the tapped law's _id, its name and the search keyword. KEYWORDPATTERN is not
		// forwarded.
		Intent oIntent = new Intent();
		oIntent.setClass(this, Flname_Tabs.class);
		
		Bundle bundle = new Bundle();
		bundle.putString("ID", id);
		bundle.putString("TITLE", title);
		bundle.putString("KEYWORD", sKeyword);
		
		oIntent.putExtras(bundle);
		startActivity(oIntent);
	}   

}
