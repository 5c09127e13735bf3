/*
 * Lists the laws of one category. onCreate reads ID and TITLE, sets up the title bar and menu,
 * shows a progress dialog and starts runProc. runProc queries FLNAME on a worker thread and posts
 * message 2 to bind the cursor to the list, then message 1 to close the dialog. Tapping a row
 * reads that row's columns and opens Flname_Tabs with the law's id, name, LSID and LNABNDN.
 */
package tw.com.calmenix.second.Activity;

import tw.com.calmenix.Kotlin.Activity.ActivityWithMenu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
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
import android.widget.ListView;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Adapter.SimpleFlnameCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

/*
 * this activity needs several parameters
 * transfer parameter by bundle
 * ID(_id)
 */
public class Flname_List extends ActivityWithMenu {
	/**
	 * Set by the worker query and bound to the adapter; a list click reassigns it to the item the
	 * adapter returns, and onDestroy closes it if open.
	 */
	Cursor myCursor;
	ProgressDialog myProgressDialog = null;
	SmallLawSQL oSLS = null;
	ListView lv = null;
	String sId = "0", sTitle = "";
	Button btnBookmarker = null;
	TextView tvTitle = null;

	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
	
	/**
	 * Message 2 is sent before message 1, so the list is filled before the progress dialog closes.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (myProgressDialog != null) {
					dismissProgressDialog();
				}
				break;
			case 2:
				SimpleFlnameCursorAdapter adapter = new SimpleFlnameCursorAdapter(Flname_List.this, R.layout.flname_list_lnname3,
						myCursor, new String[] { "LNNAME" }, new int[] { R.id.Flname_tvLnname_Id },"","");
				lv.setAdapter(adapter);
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.second_flname);
		this.context = this;
		lv = (ListView) findViewById(R.id.Flname_list_Id);
		// A transparent cache colour hint keeps the list from drawing a solid background while
		// scrolling.
		lv.setCacheColorHint(0);
		lv.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The four columns read here are the ones selected by the query in runProc.
				myCursor = (Cursor) lv.getAdapter().getItem(position);
				// 將點選的代碼與名稱傳送到另一頁
				jumpto(
						myCursor.getString(myCursor.getColumnIndex("_id")),
						myCursor.getString(myCursor.getColumnIndex("LNNAME")),
						myCursor.getString(myCursor.getColumnIndex("LSID")),
						myCursor.getString(myCursor.getColumnIndex("LNABNDN")));
			}
		});

		Bundle bundle = this.getIntent().getExtras();
		// A missing ID becomes an empty string, which matches no FTYPE row, so the list comes back
		// empty.
		sId = bundle.get("ID") == null ? "" : bundle.get("ID").toString();
		sTitle = bundle.get("TITLE") != null ? bundle.get("TITLE").toString() : "";
		setTitleStatus();
		setMenu();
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
			SQLiteDatabase sldb = oSLS.getDatabase();
			if (sldb != null) {
				if (sldb.isOpen()) {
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
					// Selects the laws whose LNCODE starts with the category's FCODE with any
					// asterisks removed, sorted by LSID; e.g. FCODE A* becomes A and matches
					// LNCODE A12.
					myCursor = oSLS.getData("SELECT _id,LNNAME,LNABNDN,LSID FROM FLNAME WHERE SUBSTR(LNCODE,1,1) = (SELECT REPLACE(FCODE,'*','') FROM FTYPE WHERE _id="+DatabaseUtils.sqlEscapeString(String.valueOf(sId))+") ORDER BY LSID");
					handler.sendEmptyMessage(2);
					if (myProgressDialog != null) {
						handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					Log.v("CALMENIX_DEBUG", e.getMessage(), e);
				}
			}
		}.start();
	}

	private void jumpto(String id, String title, String lsid, String lnabndn) {
		Intent intent = new Intent();
		intent.setClass(this, Flname_Tabs.class);
		Bundle bundle = new Bundle();
		bundle.putString("ID", id);
		bundle.putString("TITLE", title);
		bundle.putString("LSID", lsid);
		bundle.putString("LNABNDN", lnabndn);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	private void setTitleStatus() {
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title);
		btnBookmarker = (Button) findViewById(R.id.Common_btn_Bookmark_Id);
		tvTitle = (TextView) findViewById(R.id.Common_Title_Id);
		// The title view, bookmark button and title text are passed to the base class, which
		// handles the title display.
		super.setTitle(tvTitle, btnBookmarker, sTitle);
	}

	/* 底部menu設定(Start) */
	private void setMenu() {
		// Same five-entry order as the other screens; position 0 highlights the law entry.
		TextView[] tv = new TextView[] {
				(TextView) findViewById(R.id.tvMainmenuLaw),
				(TextView) findViewById(R.id.tvMainmenuNote),
				(TextView) findViewById(R.id.tvMainmenuSearch),
				(TextView) findViewById(R.id.tvMainmenuAbout),
				(TextView) findViewById(R.id.tvMainmenuFcourt) };
		Button[] img = new Button[] {
				(Button) findViewById(R.id.img_mainmenu_law),
				(Button) findViewById(R.id.img_mainmenu_note),
				(Button) findViewById(R.id.img_mainmenu_search),
				(Button) findViewById(R.id.img_mainmenu_about),
				(Button) findViewById(R.id.img_mainmenu_fcourt) };
		setMenu(tv, img, 0);
	}
	/* 底部menu設定(End) */
}
