/*
 * Lists the FTYPE categories, ordered by FCODE, in a ListView and opens Flname_List for the tapped
 * one. setView sets the layout and title bar, shows a progress dialog and starts runProc, which
 * queries on a worker thread. The handler then binds the cursor to a SimpleCursorAdapter on the
 * main thread (message 2) and closes the dialog (message 1). A tap passes the row's _id and FNAME
 * as the ID and TITLE extras.
 */
package tw.com.calmenix.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import tw.com.calmenix.Db.SmallLawSQL;

public class Flname extends ActivityWithMenu {

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	Cursor myCursor;
	public ProgressDialog myProgressDialog = null;

	SmallLawSQL oSLS = null;

	ListView lv = null;
	Button btnBookmarker = null;
	TextView tvTitle = null;

	/**
	 * The field is static, so it is shared by every instance and holds the most recently started
	 * loader thread.
	 */
	private static Thread oThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setView();
	}

	private void setView() {
		// The custom title must be requested before setContentView, and setTitleStatus runs after
		// it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.flname);
		context = this;

		setTitleStatus();

		lv = (ListView) findViewById(R.id.Flname_list_Id);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// getItem returns the adapter's cursor moved to the tapped position, so myCursor
				// now points at that row.
				myCursor = (Cursor) lv.getAdapter().getItem(position);
				jumpto(
						myCursor.getString(myCursor.getColumnIndex("_id")),
						myCursor.getString(myCursor.getColumnIndex("FNAME")));
			}
		});

		showProgressDialog();

		oSLS = new SmallLawSQL(this);

		runProc();
	}

	@Override
	protected void onDestroy() {
		if (myCursor != null && !myCursor.isClosed())
			myCursor.close();

		if (oSLS != null) {
			android.database.sqlite.SQLiteDatabase db = oSLS.getDatabase();
			if (db != null && db.isOpen())
				oSLS.closeDatabase();
			oSLS.close();
			oSLS = null;
		}

		super.onDestroy();
	}

	private void showProgressDialog() {
		myProgressDialog = new ProgressDialog(Flname.this);
		myProgressDialog.setMessage("資料讀取中 ");

		myProgressDialog.show();
	}

	private void dismissProgressDialog() {
		myProgressDialog.dismiss();
	}

	private void runProc() {
		oThread = new Thread() {
			public void run() {
				try {
					myCursor = oSLS
							.getData("SELECT _id,FNAME FROM FTYPE ORDER BY FCODE ASC");
					myCursor.moveToFirst();
					// Message 2 is sent only when rows exist; an empty table leaves the list with
					// no adapter, and the dialog is still dismissed.
					if (myCursor.getCount() > 0)
						handler.sendEmptyMessage(2);

					if (myProgressDialog != null) {
						handler.sendEmptyMessage(1);
					}
				} catch (Exception ex) {
					Log.v("CALMENIX_DEBUG", ex.getMessage(), ex);
					handler.sendEmptyMessage(1);
				}
			}
		};
		oThread.start();
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (myProgressDialog != null) {
					dismissProgressDialog();
				}
				break;
			case 2:
				// Each row shows FNAME; SimpleCursorAdapter needs an _id column, which the query
				// selects.
				SimpleCursorAdapter adapter = new SimpleCursorAdapter(
						Flname.this, R.layout.ftype_list2, myCursor,
						new String[] { "FNAME" },
						new int[] { R.id.Ftype_tvFname_Id });
				lv.setAdapter(adapter);
				break;
			}
			super.handleMessage(msg);
		}
	};

	private void jumpto(String sId, String sTitle) {
		Intent oIntent = new Intent();
		oIntent.setClass(Flname.this, Flname_List.class);

		Bundle bundle = new Bundle();
		bundle.putString("ID", sId);
		bundle.putString("TITLE", sTitle);

		oIntent.putExtras(bundle);
		startActivity(oIntent);
	}

	private void setTitleStatus() {
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);

		btnBookmarker = (Button) getWindow().findViewById(
				R.id.Common_btn_Bookmark_Id);
		tvTitle = (TextView) getWindow().findViewById(R.id.Common_Title_Id);
		// The title text is empty on this screen.
		super.setTitle(tvTitle, btnBookmarker, "");
	}

}
