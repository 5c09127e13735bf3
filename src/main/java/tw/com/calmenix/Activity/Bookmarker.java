/*
 * Lists the top-level bookmark folders, each with a count of the items saved in it, and opens the
 * matching folder screen when a non-empty folder is tapped. onCreate builds the views and shows a
 * progress dialog. Each onStart closes any earlier cursor and calls runProc, which queries the
 * local database on a worker thread. The worker posts message 2 so the handler builds the list
 * adapter on the main thread, then message 1 so the dialog is dismissed. The cursor passes between
 * the two threads through the myCursor field, and onDestroy closes it before the database.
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import tw.com.calmenix.Adapter.SimpleBookmarkerCursorAdapter;
import tw.com.calmenix.Db.MyNotes;

/**
 * 顯示書籤首頁(法規名稱,裁判名稱...等版面)的類別.
 */
public class Bookmarker extends ActivityWithMenu {
	/**
	 * 一個游標,用來指向存放取得的資料的Cursor對象.
	 */
	Cursor myCursor;
	/**
	 * MyNotes 的實例,用來聯接本地端資料庫.
	 */
	MyNotes oMyNotes = null;
	/**
	 * 顯示進度條的實例.
	 */
	ProgressDialog myProgressDialog = null;
	/**
	 * 書籤按鈕的實例.
	 */
	Button btnBookmarker = null;
	/**
	 * 主題名稱的實例.
	 */
	TextView tvTitle = null;

	/**
	 * 顯示書籤首頁資料的實例.
	 */
	ListView lv = null;


	/**
	 * 繼承Handler的實例.
	 */
	private Handler handler = new Handler() {
		// The handler is created on the main thread, so messages run there and may touch the
		// ListView. When the query succeeds, message 2 is posted before message 1, so the list is
		// filled before the dialog goes away. When the query throws, only message 1 arrives.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (myProgressDialog != null)
					dismissProgressDialog();
				break;
			case 2:
				SimpleBookmarkerCursorAdapter ad = new SimpleBookmarkerCursorAdapter(
						Bookmarker.this, R.layout.bookmarker_list, myCursor,
						new String[] { "FDNAME" },
						new int[] { R.id.Bookmarker_tvDes_Id });
				lv.setAdapter(ad);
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

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.bookmarker);
		context = this; // 設定為目前這個Activity
		setTitleStatus();

		lv = (ListView) findViewById(R.id.Bookmarker_List_Id);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(android.widget.AdapterView<?> parent,
					View view, int position, long id) {
				// The clicked row is read through the Cursor the adapter returns. CNT comes back
				// as text, so "0" marks a folder with no items, and the click is then ignored.
				myCursor = (Cursor) lv.getAdapter().getItem(position);
				if (!myCursor.getString(myCursor.getColumnIndex("CNT"))
						.equals("0")) {
					jumpto(myCursor.getString(myCursor.getColumnIndex("_id")));
				}
			}
		});

		oMyNotes = new MyNotes(this);
		showProgressDialog();
	}

	@Override
	protected void onDestroy() {
		// The cursor is closed before the database so it is not left reading from a closed
		// connection.
		if (myCursor != null && !myCursor.isClosed())
			myCursor.close();

		if (oMyNotes != null) {
			SQLiteDatabase db = oMyNotes.getDatabase();
			if (db != null && db.isOpen())
				oMyNotes.closeDatabase();

			oMyNotes.close();
			oMyNotes = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		// Closing here before the new query keeps each return to this screen from leaving the
		// previous cursor open.
		if (myCursor != null && !myCursor.isClosed())
			myCursor.close();
		runProc();
		super.onStart();
	}

	/**
	 * 根據說明設定標題及其相關的值.
	 */
	private void setTitleStatus() {
		// Set up the title bar's custom button
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);

		btnBookmarker = (Button) getWindow().findViewById(R.id.Common_btn_Bookmark_Id);
		tvTitle = (TextView) getWindow().findViewById(R.id.Common_Title_Id);
		setTitle(tvTitle,btnBookmarker,"");		
	
	}

	/**
	 * 顯示進度條.
	 */
	private void showProgressDialog() {
		myProgressDialog = new ProgressDialog(this);
		myProgressDialog.setMessage("資料讀取中 ");
		myProgressDialog.show();
	}

	/**
	 * 將進度條取消顯示.
	 */
	private void dismissProgressDialog() {
		myProgressDialog.dismiss();
	}

	/**
	 * 產生一個新的執行緒Thread,將CURSOR存放資料及ADAPTER作最後連結的動作處理.
	 */
	private void runProc() {
		new Thread() {
			public void run() {
				try {
					// Takes folders of type f with no parent and left-joins the count of type d
					// rows under each one. ifnull turns a folder with no children into CNT 0
					// instead of null; for example, folder 2 with three children gives CNT 3.
					myCursor = oMyNotes
							.getData("select _id,FDNAME,ifnull(TB.CNT,0) as CNT from (select * from MyFolder where FDTYPE = 'f' and FDPARENT is null) as TA"+
							" left join (select FDPARENT,count(_id) as CNT from MyFolder where FDTYPE = 'd' group by FDPARENT) as TB on TA._id = TB.FDPARENT"				
					);
					handler.sendEmptyMessage(2);
				} catch (Exception e) {
					Log.v("CALMENIX_DEBUG", e.getMessage(), e);
				} finally {
					if (myProgressDialog != null)
						handler.sendEmptyMessage(1);
				}
			}
		}.start();
	}

	/**
	 * 顯示書籤首頁裡的相關資料.
	 */
	private void jumpto(String sId) {
		Intent i = new Intent();
		// Folder _id 1, 2 and 3 open Bookmarker_Flname, Bookmarker_Flca and Bookmarker_Fcourt. The
		// last two of these list the rows whose FDPARENT is '2' and '3', matching these ids.
		if (sId.equals("1"))
			i.setClass(this, Bookmarker_Flname.class);
		else if (sId.equals("2"))
			i.setClass(this, Bookmarker_Flca.class);
		else if (sId.equals("3"))
			i.setClass(this, Bookmarker_Fcourt.class);
		startActivity(i);
	}
}
