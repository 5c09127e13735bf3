/*
 * Lists the laws whose names contain a search keyword, sorted by LSID, and opens a tapped law in
 * Flname_Tabs. onCreate reads the keyword extras, creates the SmallLawSQL helper, shows a progress
 * dialog and runs the query on a worker thread. The worker posts message 2 to the main-thread
 * handler, which wraps the cursor in an adapter that also receives the keyword and pattern. It
 * then posts message 1, which dismisses the dialog. onDestroy closes the cursor and the database.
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
import tw.com.calmenix.Adapter.SimpleFlnameCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

/**
 * 法規名稱含關鍵字的列表
 */
public class Searcher_tab_Flname_List extends ActivityWithMenu {
	/**
	 * The worker thread assigns this field, the handler and the click listener read it, and
	 * onDestroy closes it.
	 */
	Cursor myCursor;

	ProgressDialog myProgressDialog = null;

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
		setContentView(R.layout.second_searcher_flname);

		context = this;

		lv = (ListView) findViewById(R.id.Flname_list_Id);
		lv.setCacheColorHint(0);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// getItem moves the adapter's cursor to the tapped row and returns it, so the four
				// reads below come from that row.
				myCursor = (Cursor) lv.getAdapter().getItem(position);

				// The query in runProc selects exactly these four columns; getColumnIndex returns
				// -1 for a column the cursor lacks.
				String sLnname = myCursor.getString(myCursor
						.getColumnIndex("LNNAME"));
				String _id = myCursor.getString(
						myCursor.getColumnIndex("_id"));
				String sLsid = myCursor.getString(
						myCursor.getColumnIndex("LSID"));
				String sLnabndn = myCursor.getString(
						myCursor.getColumnIndex("LNABNDN"));				
				
				jumpto(_id, sLnname,sLsid,sLnabndn);
			}
		});

		Bundle extras = this.getIntent().getExtras();
		// An absent extra leaves an empty string, and LIKE '%%' then matches every non-null
		// LNNAME.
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

		// The database is closed before the helper, and the field is then set to null.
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

					// Doubling the quote keeps it inside the SQL string literal, so a keyword of
					// O'Neil is sent as O''Neil.
					myCursor = oSLS.getData("SELECT _id,LNNAME,LNABNDN,LSID FROM FLNAME WHERE "
							+ "LNNAME LIKE '%"
							+ sEscapedKeyword
							+ "%' "
							+ "ORDER BY LSID");						

					// Unlike the count list, this sends message 2 even when nothing matched, so an
					// empty result still gets an adapter.
					handler.sendEmptyMessage(2);

					// Queued after message 2, so the adapter is set before the dialog closes.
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
	 * Built on the main thread with the activity, so messages from the worker are handled where
	 * views may be changed.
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
				// Besides the cursor and the LNNAME binding, the adapter receives both the keyword
				// and its pattern.
				SimpleFlnameCursorAdapter adapter = new SimpleFlnameCursorAdapter(
						Searcher_tab_Flname_List.this,
						R.layout.flname_list_lnname3, myCursor,
						new String[] { "LNNAME" },
						new int[] { R.id.Flname_tvLnname_Id }, sKeyword,sKeywordPattern);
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
	 * @param lsid
	 * @param lnabndn
	 */
	private void jumpto(String id, String title,String lsid,String lnabndn) {
		// Forwards id, name, LSID and LNABNDN. Unlike the count list, no KEYWORD extra is passed
		// on.
		Intent oIntent = new Intent();
		oIntent.setClass(this, Flname_Tabs.class);

		Bundle bundle = new Bundle();
		bundle.putString("ID", id);
		bundle.putString("TITLE", title);
		bundle.putString("LSID", lsid);
		bundle.putString("LNABNDN", lnabndn);

		oIntent.putExtras(bundle);
		startActivity(oIntent);
	}

}
