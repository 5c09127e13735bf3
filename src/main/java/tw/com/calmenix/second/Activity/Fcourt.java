/*
 * Lists court interpretation records from the FCOURT table, newest date first and then highest
 * number first. When the launching intent carries LSID, only records linked through FCRELA to that
 * LSID and the FLNO number are listed. Otherwise every record is listed under a custom title bar.
 * A worker thread fills the shared myCursor, then posts message 2 so the UI thread builds the
 * adapter, and message 1 to close the progress dialog. Tapping a row opens Fcourt_Content with
 * that row's _id and TITLE, and onDestroy closes the cursor and the database helper.
 */
package tw.com.calmenix.second.Activity;

import tw.com.calmenix.Kotlin.Activity.ActivityWithMenu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Adapter.SimpleFCourtCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

public class Fcourt extends ActivityWithMenu {
	Cursor myCursor = null;
	ProgressDialog myProgressDialog = null;
	SmallLawSQL oSLS = null;

	ListView lv = null;
	Button btnBookmarker = null;
	TextView tvTitle = null;

	String sLsid = "";
	String sFlno = "";

	// 處理 UI Thread Message 的 Handler
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 結束 ProgressDialog
			case 1:
				if (myProgressDialog != null) {
					dismissProgressDialog();
				}
				break;

			// 建立ListView資料(共用)
			case 2:
				// CISSUE, TITLE and CDATE map in order onto the three view ids; TITLE is the
				// column the query builds, not a stored one.
				SimpleFCourtCursorAdapter adapter = new SimpleFCourtCursorAdapter(Fcourt.this,
						R.layout.fcourt_list_content, myCursor, new String[] { "CISSUE", "TITLE", "CDATE" },
						new int[] { R.id.Fcourt_tvCISSUE_Id, R.id.Fcourt_tvCCASE_Mix_Id, R.id.Fcourt_tvCDATE_Id }, "",
						"");
				lv.setAdapter(adapter);

				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bdl = this.getIntent().getExtras();
		if (bdl != null) {
			// A missing extra becomes "", so the check below only has to test for an empty string.
			sLsid = ((bdl.get("LSID") == null) ? "" : bdl.get("LSID").toString());
			sFlno = ((bdl.get("FLNO") == null) ? "" : bdl.get("FLNO").toString());
		}

		// A non-empty LSID selects the filtered query (case 2); without one the screen lists every
		// record (case 1) and shows the custom title bar.
		if (sLsid != null && !sLsid.equals("")) {
			setContentView(R.layout.second_fcourt);

			oSLS = new SmallLawSQL(this);
			showProgressDialog();
			this.runProc(2);
		} else {
			// Android only accepts requestWindowFeature before setContentView, so this order must
			// be kept.
			this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			setContentView(R.layout.second_fcourt);
			setTitleStatus();

			oSLS = new SmallLawSQL(this);
			showProgressDialog();
			this.runProc(1);
		}

		context = this;
		this.setMenu();

		// lv is assigned after runProc has started, but message 2 is only handled once onCreate
		// returns to the main looper, so lv is set by then.
		lv = (ListView) findViewById(R.id.Fcourt_list_Id);
		lv.setCacheColorHint(Color.TRANSPARENT);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> l, View v, int position, long id) {
				// The clicked item, cast to a Cursor, supplies _id, TITLE and FDLINK, and it
				// replaces the shared myCursor that onDestroy closes.
				myCursor = (Cursor) lv.getAdapter().getItem(position);
				jumpto(myCursor.getString(myCursor.getColumnIndex("_id")),
						myCursor.getString(myCursor.getColumnIndex("TITLE")),
						myCursor.getString(myCursor.getColumnIndex("FDLINK")));
			}

		});

	}

	@Override
	protected void onDestroy() {
		if (myCursor != null && !myCursor.isClosed()) {
			myCursor.close();
		}

		if (oSLS != null) {
			SQLiteDatabase DB = oSLS.getDatabase();
			if (DB != null && DB.isOpen()) {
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
					switch (iSwitch) {

					// 按鈕捷徑時
					case 2:
						// Quotes in LSID and FLNO are doubled to escape them, so O'x becomes
						// 'O''x'. DISTINCT keeps one row when several FCRELA rows point to the
						// same FCOURT row. The join compares the trimmed RCNO with CNO.
						myCursor = oSLS.getData(
								"SELECT DISTINCT B._id AS _id,B.FDLINK AS FDLINK,B.CISSUE AS CISSUE,B.CCASE AS CCASE,B.CNO AS CNO,B.CDATE AS CDATE,B.CCASE || '字第' || B.CNO || '號' AS TITLE"
										+ " FROM FCRELA AS A LEFT JOIN FCOURT AS B"
										+ " ON A.RCCODE=B.CCODE AND TRIM(A.RCNO)=B.CNO" + " WHERE A.RLSID='"
										+ sLsid.replace("'", "''") + "' AND TRIM(A.NEWNO)='"
										+ sFlno.replace("'", "''") + "'" + " ORDER BY B.CDATE DESC,B.CNO DESC");
						break;

					// 初始
					case 1:
						myCursor = oSLS.getData(
								"SELECT _id,FDLINK,CISSUE AS CISSUE,CCASE,CNO,CDATE,CCASE || '字第' || CNO || '號' AS TITLE FROM FCOURT ORDER BY CDATE DESC,CNO DESC");
						break;
					}
					// Message 2 is posted before message 1, so the adapter is set before the
					// dialog closes.
					handler.sendEmptyMessage(2); // 執行動作(共用)
					if (myProgressDialog != null) {
						handler.sendEmptyMessage(1); // 結束ProgressDialog
					}
				} catch (Exception e) {
					// Any exception is only logged, and neither message is sent.
					Log.v("CALMENIX_DEBUG", e.getMessage(), e);
				}
			};
		}.start();
	}

	private void jumpto(String ID, String TITLE, String FDLINK) {
		Intent intent = new Intent();
		intent.setClass(this, Fcourt_Content.class);

		Bundle bdl = new Bundle();
		bdl.putString("ID", ID);
		bdl.putString("TITLE", TITLE);
		intent.putExtras(bdl);

		startActivity(intent);
	}

	private void setTitleStatus() {
		// 自訂Title列
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		btnBookmarker = (Button) findViewById(R.id.Common_btn_Bookmark_Id);
		tvTitle = (TextView) findViewById(R.id.Common_Title_Id);
		super.setTitle(tvTitle, btnBookmarker, "");
	}

	private void setMenu() {
		// The last argument, 4, is the index of the Fcourt entries in both arrays.
		setMenu(new TextView[] { (TextView) findViewById(R.id.tvMainmenuLaw),
				(TextView) findViewById(R.id.tvMainmenuNote), (TextView) findViewById(R.id.tvMainmenuSearch),
				(TextView) findViewById(R.id.tvMainmenuAbout), (TextView) findViewById(R.id.tvMainmenuFcourt) },
				new Button[] { (Button) findViewById(R.id.img_mainmenu_law),
						(Button) findViewById(R.id.img_mainmenu_note), (Button) findViewById(R.id.img_mainmenu_search),
						(Button) findViewById(R.id.img_mainmenu_about), (Button) findViewById(R.id.img_mainmenu_fcourt) },
				4);
	}

}
