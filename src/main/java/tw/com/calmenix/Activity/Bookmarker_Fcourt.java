/*
 * Lists the bookmarked items stored under folder 3 with data type C. Tapping a row opens it in
 * Fcourt_Content, and a row can be deleted after a confirmation. onCreate sets up the title and
 * list, shows a progress dialog and starts runProc, whose worker thread runs the query. The worker
 * then posts message 2 to attach the adapter and message 1 to dismiss the dialog, both handled on
 * the main thread. The adapter gets this activity as its OnCustomClickListener, so a row's delete
 * request reaches OnCustomClick, which deletes the row through MyNotes and requeries the shared
 * cursor.
 */
package tw.com.calmenix.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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

import tw.com.calmenix.Adapter.OnCustomClickListener;
import tw.com.calmenix.Adapter.SimpleBookmarkerFcourtCursorAdapter;
import tw.com.calmenix.Db.MyNotes;

/**
 * 顯示裁判書籤首頁的類別.
 */
public class Bookmarker_Fcourt extends ActivityWithMenu implements
		OnCustomClickListener {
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
	 * 顯示裁判資料的實例.
	 */
	ListView lv = null;
	/**
	 * 刪除按鈕的實例.
	 */
	Button btnDelete = null;

	/**
	 * 繼承Handler的實例.
	 */
	private Handler handler = new Handler() {
		// When the query succeeds, message 2 arrives before message 1, so the list is filled
		// before the dialog is dismissed. An exception skips message 2 and only clears the dialog.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (myProgressDialog != null)
					dismissProgressDialog();
				break;
			case 2:

				// The last argument registers this activity as the listener the adapter calls with
				// a row's _id and FDNAME when that row is to be deleted.
				SimpleBookmarkerFcourtCursorAdapter ad = new SimpleBookmarkerFcourtCursorAdapter(
						Bookmarker_Fcourt.this,
						R.layout.bookmarker_flname_list, myCursor,
						new String[] { "FDNAME" },
						new int[] { R.id.Bookmarker_tvDes_Id },
						Bookmarker_Fcourt.this);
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
				// The row's FDLINK, not its _id, is what the content screen is given.
				myCursor = (Cursor) lv.getAdapter().getItem(position);
				jumpto(myCursor.getString(myCursor.getColumnIndex("FDLINK")));
			}
		});

		oMyNotes = new MyNotes(this);
		showProgressDialog();
		// Unlike Bookmarker, the query runs once here rather than in onStart. After that, only the
		// requery following a delete refreshes the list.
		runProc();
	}

	@Override
	protected void onDestroy() {
		// Closing order is cursor, then database, then MyNotes, so no open cursor outlives its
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

	/**
	 * 根據說明設定標題及其相關的值.
	 */
	private void setTitleStatus() {
		// Set up the title bar's custom button
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);

		btnBookmarker = (Button) getWindow().findViewById(R.id.Common_btn_Bookmark_Id);
		tvTitle = (TextView) getWindow().findViewById(R.id.Common_Title_Id);

		super.setTitle(tvTitle,btnBookmarker,"我的司法解釋");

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
					// FDPARENT '3' is the folder id that Bookmarker sends to this screen. Only
					// rows of type d with DATA_TYPE C are listed.
					myCursor=oMyNotes.getData("SELECT _id,FDLINK,FDNAME FROM MYFOLDER WHERE FDPARENT='3' AND FDTYPE='d' AND DATA_TYPE='C'");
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
	 * 顯示書籤裡所點選項目的內容,利用取得FDLINK的值直接往下一頁.
	 * 
	 * @param sFDLINK
	 *            代表所點選資料的FDLINK值.
	 */
	private void jumpto(String sFDLINK) {

		Intent i = new Intent();
		i.setClass(this, Fcourt_Content.class);

		Bundle bundle = new Bundle();
		// The link travels under the key FDLINK, which the receiving screen must read by that same
		// name.
		bundle.putString("FDLINK", sFDLINK);
		
		i.putExtras(bundle);
		startActivity(i);

	}

	@Override
	public void OnCustomClick(View v, int position, String _id, String sFDNAME) {
		new AlertDialog.Builder(this)
				.setMessage("確定將" + sFDNAME + "從書籤中刪除?")
				.setPositiveButton("確認",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// After the delete by _id, requery reloads myCursor, the cursor
								// handed to the adapter, so the deleted row drops out.
								// invalidateViews then redraws the rows already on screen.
								oMyNotes.delete(_id);
								myCursor.requery();
								lv.invalidateViews();
							}
						})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					// 點擊後關閉對話盒並不做任何動作.
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}
	
}
