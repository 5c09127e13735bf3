/*
 * Shows one court interpretation record from SmallLawSQL, highlights keyword matches and lets the
 * user bookmark it in MyNotes. onCreate reads the intent extras, shows a progress dialog and
 * starts runProc(1), which queries the row on a worker thread and posts message 2. The handler
 * then runs setData on the main thread, which fills the views, builds the bookmark insert in sSQL
 * and wires up the title bar. The bookmark button's confirmation starts runProc(2), which checks
 * for a duplicate, runs sSQL and posts message 3, 4 or 5 for the result alert. The cursors, sSQL
 * and sFdlink are fields written by the worker thread and read on the main thread.
 */
package tw.com.calmenix.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.regex.Matcher;

import tw.com.calmenix.Db.MyNotes;
import tw.com.calmenix.Db.SmallLawSQL;

public class Fcourt_Content extends ActivityWithMenu {

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * myCursor holds the FCOURT row that setData reads, and myCursor2 holds the bookmark count;
	 * onDestroy closes both.
	 */
	Cursor myCursor, myCursor2;
	ProgressDialog myProgressDialog = null;

	SmallLawSQL oSLS = null;
	MyNotes oMyNotes = null;

	/**
	 * sSQL stays empty until setData builds the bookmark insert from the loaded row.
	 */
	String sId = "0", sFdlink = "", sSQL = "", sTitle = "";
	Button btnBookmarker = null;
	TextView tvTitle = null;

	String sKeyword = "", sKeywordPattern = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The feature request has to come before setContentView; setTitleStatus fills the custom
		// title later.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.fcourt_content);
		context = this;

		// ----- RECEIVE THE DATA SEND FROM PREVIOUS ACTIVITY -- //
		Bundle bundle = getIntent().getExtras();
		// A missing extra becomes "", so with no FDLINK extra runProc(1) looks the row up by _id.
		sId = bundle.get("ID") == null ? "" : bundle.get("ID").toString();
		sTitle = bundle.get("TITLE") == null ? "" : bundle.get("TITLE")
				.toString();
		sFdlink = bundle.get("FDLINK") == null ? "" : bundle.get("FDLINK")
				.toString();

		sKeyword = bundle.get("KEYWORD") == null ? "" : bundle.get("KEYWORD")
				.toString();
		sKeywordPattern = (bundle.get("KEYWORDPATTERN") == null) ? "" : bundle
				.get("KEYWORDPATTERN").toString();

		// ----- DEFINE ---------- //
		oSLS = new SmallLawSQL(this);
		oMyNotes = new MyNotes(this);

		// The dialog is shown before the worker starts, and message 1 dismisses it once the worker
		// finishes.
		showProgressDialog();
		runProc(1);
	}

	@Override
	protected void onDestroy() {
		// Each cursor is closed before the helper that produced it.
		if (myCursor != null && !myCursor.isClosed())
			myCursor.close();

		if (oSLS != null) {
			android.database.sqlite.SQLiteDatabase db = oSLS.getDatabase();
			if (db != null && db.isOpen())
				oSLS.closeDatabase();
			oSLS.close();
			oSLS = null;
		}

		if (myCursor2 != null && !myCursor2.isClosed())
			myCursor2.close();

		if (oMyNotes != null) {
			android.database.sqlite.SQLiteDatabase db = oMyNotes.getDatabase();
			if (db != null && db.isOpen())
				oMyNotes.closeDatabase();
			oMyNotes.close();
			oMyNotes = null;
		}

		super.onDestroy();
	}

	private void showProgressDialog() {
		myProgressDialog = new ProgressDialog(Fcourt_Content.this);
		myProgressDialog.setMessage("資料讀取中 ");

		myProgressDialog.show();
	}

	private void dismissProgressDialog() {
		myProgressDialog.dismiss();
	}

	private void runProc(final int iSwitch) {
		Thread thread = new Thread() {
			public void run() {
				try {
					switch (iSwitch) {
					case 1:
						// With an empty link the row is looked up by _id; otherwise by FDLINK with
						// single quotes doubled, so a'b becomes 'a''b'. TITLE is built by joining
						// CCASE and CNO.
						if (sFdlink.equals("")) {
							myCursor = oSLS
									.getData("SELECT _id,FDLINK,CCONTENT,CISSUE,CCASE,CNO,CDATE,CCASE || '字第' || CNO || '號' AS TITLE FROM FCOURT WHERE _id="
											+ sId);
						} else {
							myCursor = oSLS
									.getData("SELECT _id,FDLINK,CCONTENT,CISSUE,CCASE,CNO,CDATE,CCASE || '字第' || CNO || '號' AS TITLE FROM FCOURT WHERE FDLINK='"
											+ sFdlink.replace("'", "''") + "'");
						}

						// The cursor is built off the main thread, but the views are filled only
						// in the handler.
						handler.sendEmptyMessage(2);
						break;

					case 2:
						if (myCursor2 != null) myCursor2.close();
						myCursor2 = oMyNotes
								.getData("SELECT COUNT(*) AS CNT FROM MyFolder WHERE FDTYPE='d' AND DATA_TYPE='C' AND FDLINK='"
										+ sFdlink.replace("'", "''") + "' AND FDPARENT='3'");
						// COUNT(*) returns one row. A count of 0 means the record is not yet
						// bookmarked, so the insert built by setData runs; a true result posts 3,
						// false posts 5, and an existing bookmark posts 4.
						myCursor2.moveToFirst();
						if (Integer.valueOf(myCursor2.getString(myCursor2
								.getColumnIndex("CNT"))) == 0) {
							if (oMyNotes.insert(sSQL))
								handler.sendEmptyMessage(3);
							else
								handler.sendEmptyMessage(5);
						} else {
							handler.sendEmptyMessage(4);
						}
						break;
					}

					// This is sent after the work message, and messages are handled in order, so
					// the dialog closes only after setData or the alert. An exception skips the work
					// message, but the dialog is still closed.
					if (myProgressDialog != null) {
						handler.sendEmptyMessage(1);
					}
				} catch (Exception ex) {
					// On failure the error is logged and only message 1 is sent, so the dialog
					// still closes.
					Log.v("CALMENIX_DEBUG", ex.getMessage(), ex);
					handler.sendEmptyMessage(1);
				}
			}
		};
		thread.start();
	}

	/**
	 * The handler is created with the activity, so its messages run on the main thread: 1 closes
	 * the dialog, 2 fills the views, and 3 to 5 show the bookmark result.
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
				setData();
				break;

			case 3:
				new AlertDialog.Builder(Fcourt_Content.this).setMessage("加入完成")
						.setPositiveButton("確認",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).show();

				break;

			case 4:
				new AlertDialog.Builder(Fcourt_Content.this).setTitle("錯誤訊息")
						.setMessage("書籤中已有此筆資料")
						.setPositiveButton("確認",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).show();
				break;

			case 5:
				new AlertDialog.Builder(Fcourt_Content.this)
						.setTitle("加入失敗")
						.setMessage(
								"實在很抱歉!!\r\n寫入書籤作業失敗\r\n請連絡程式開發者,尋求協助,謝謝")
						.setPositiveButton("確認",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).show();
				break;
			}
			super.handleMessage(msg);
		}
	};

	private void setTitleStatus() {
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);

		btnBookmarker = (Button) findViewById(R.id.Common_btn_Bookmark_Id);
		btnBookmarker.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (sSQL != "") {
					new AlertDialog.Builder(Fcourt_Content.this)
							.setTitle("確定加入書籤?")
							.setMessage("將此筆司法解釋加入到您的司法解釋書籤中")
							.setPositiveButton("確認",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Confirming runs the duplicate check and insert on a
											// worker thread.
											runProc(2);
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}).show();
				}
			}
		});

		tvTitle = (TextView) findViewById(R.id.Common_Title_Id);
		// The parent setTitle gets the title text, which setData may already have filled from the
		// TITLE column.
		super.setTitle(tvTitle, btnBookmarker, sTitle);
	}

	private void setData() {
		// Only the first row is read.
		myCursor.moveToFirst();

		// ----- POINT -- //
		String sText = myCursor.getString(myCursor.getColumnIndex("CISSUE"));
		TextView tvPoint = (TextView) findViewById(R.id.Fcourt_tvPOINT_Content);

		// sKeywordPattern is a regex. Each match is replaced by sKeyword in red, not by the
		// matched text. sKeyword is quoted, so a '$' or '\' in it is shown as typed.
		if (sKeyword.equals(""))
			tvPoint.setText(
					Html.fromHtml(sText.replace("\r", "")),
					TextView.BufferType.SPANNABLE);
		else
			tvPoint.setText(Html.fromHtml(
					sText.replace("\r", "").replaceAll(sKeywordPattern,
							"<font color='red'>" + Matcher.quoteReplacement(sKeyword) + "</font>")),
					TextView.BufferType.SPANNABLE);

		// ----- DETAIL -- //
		sText = myCursor.getString(myCursor.getColumnIndex("CCONTENT"));
		TextView tvContent = (TextView) findViewById(R.id.Fcourt_tvCCONTENT_Content);

		// With no keyword the content is plain text; with one, newlines become <br> because
		// Html.fromHtml would otherwise collapse them.
		if (sKeyword.equals(""))
			tvContent.setText(sText.replace("\r", ""));
		else
			tvContent.setText(
					Html.fromHtml(sText.replace("\r", "").replace("\n", "<br>")
							.replaceAll(sKeywordPattern,
									"<font color='red'>" + Matcher.quoteReplacement(sKeyword) + "</font>")),
					TextView.BufferType.SPANNABLE);

		// ------ TITLE -- //
		TextView tvCcase = (TextView) findViewById(R.id.Fcourt_tvCCASE_Mix_Id);
		tvCcase.setText(
				Html.fromHtml("<b><u>" + myCursor.getString(myCursor.getColumnIndex("TITLE"))
						+ "</u></b>"),
				TextView.BufferType.SPANNABLE);
		// When no TITLE extra was passed, the title falls back to the built TITLE column.
		if (sTitle.equals(""))
			sTitle = myCursor.getString(myCursor.getColumnIndex("TITLE"));

		// ---- DATE --- //
		TextView tvDate = (TextView) findViewById(R.id.Fcourt_tvCDATE_Id);
		tvDate.setText(transDate(myCursor.getString(myCursor.getColumnIndex("CDATE"))));

		// This local shadows the field, which is set below.
		String sFdlink = myCursor
				.getString(myCursor.getColumnIndex("FDLINK"));
		// Builds the insert that runProc(2) runs, with quotes doubled; for example, CNO 748 gives
		// the name 大法官解釋-第748號 under parent 3.
		sSQL = "Insert into MyFolder (FDTYPE,DATA_TYPE,FDLINK,FDNAME,FDPARENT) values ('d','C','"
				+ sFdlink.replace("'", "''")
				+ "','大法官解釋-第"
				+ myCursor.getString(myCursor.getColumnIndex("CNO")).replace("'", "''")
				+ "號','3')";
		// The field takes the row's FDLINK, so the duplicate check in runProc(2) matches by link
		// even when the row was loaded by _id.
		this.sFdlink = myCursor
				.getString(myCursor.getColumnIndex("FDLINK"));
		setTitleStatus();
	}

	// Converts a yyyyMMdd date into the Minguo calendar form
	private String transDate(String a_sDate) {
		// For example, 20111230 gives 2011 - 1911 = 100, then 民國100年12月30日. Month and day keep any
		// leading zero from the string.
		return "民國"
				+ String.valueOf(Integer.valueOf(a_sDate.substring(0, 4)) - 1911)
				+ "年" + a_sDate.substring(4, 6) + "月" + a_sDate.substring(6)
				+ "日";
	}

}
