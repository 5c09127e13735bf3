/*
 * Shows the LNSOURCE text of the FLNAME row given by the ID extra. onCreate opens the database
 * helper, shows a progress dialog and starts runProc. runProc's worker thread reads the row into
 * sLnsource and posts messages to handler, which sets the text view and then closes the dialog on
 * the main thread. onDestroy closes the cursor, the database and the helper in that order.
 */
package tw.com.calmenix.second.Activity;

import tw.com.calmenix.Kotlin.Activity.ActivityWithMenu;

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

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Db.SmallLawSQL;

public class Flname_Tabs_Source extends ActivityWithMenu {
	Cursor myCursor;
	ProgressDialog myProgressDialog = null;
	SmallLawSQL oSLS = null;
	String sId = "0";
	Button btnBookmarker = null;
	TextView tvTitle = null, tvLnsource = null;
	String sLnsource = "";

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_flname_tab_source);

		context = this;

		Bundle extras = getIntent().getExtras();
		// The starting Intent must carry an ID extra; it selects the FLNAME row to read.
		sId = extras.get("ID").toString();
		tvLnsource = (TextView) findViewById(R.id.Flname_tab_Source_tvLNSOURCE_Id);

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
		if (oSLS != null) {
			SQLiteDatabase oSLD = oSLS.getDatabase();
			if (oSLD != null) {
				if (oSLD.isOpen()) {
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
			public void run() {
				try {
					myCursor = oSLS.getData("SELECT _id,LNSOURCE FROM FLNAME WHERE _id="
							+ DatabaseUtils.sqlEscapeString(sId));
					// With no row, sLnsource stays "" and an empty text is shown; a null LNSOURCE
					// shows an empty text too.
					if (myCursor != null && myCursor.getCount() > 0) {
						// Only the first row is read.
						myCursor.moveToFirst();
						sLnsource = myCursor.getString(myCursor
								.getColumnIndex("LNSOURCE"));
					}

					// Posted before 1, so the text is set before the dialog closes.
					handler.sendEmptyMessage(2);
					if (myProgressDialog != null) {
						handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					// An exception is only logged; neither message is then posted, so the text is
					// not set.
					Log.v("CALMENIX_DEBUG", e.getMessage(), e);
				}
			}
		}.start();
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:// 結束Dialog
				if (myProgressDialog != null) {
					dismissProgressDialog();
				}
				break;
			case 2:// 顯示
				// Carriage returns are removed, so stored text such as a\r\nb shows as a\nb.
				tvLnsource.setText(sLnsource == null ? "" : sLnsource.replace("\r", ""));
				break;
			}
			super.handleMessage(msg);
		}
	};
}
