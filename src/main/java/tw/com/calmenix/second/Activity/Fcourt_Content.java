/*
 * Shows one court interpretation record with its issue, its content, a case title and a converted
 * date, and lets the user bookmark it in the notes database. onCreate reads ID, TITLE, FDLINK,
 * KEYWORD and KEYWORDPATTERN from the intent, then runProc(1) loads the record on a worker thread.
 * Handler message 2 runs setData on the UI thread. setData fills the views, marks keyword matches,
 * and builds the bookmark INSERT in sSQL before setTitleStatus wires up the bookmark button.
 * Confirming a bookmark runs runProc(2). It skips rows that are already stored, and messages 3, 4
 * and 5 report success, a duplicate or a failed insert.
 */
package tw.com.calmenix.second.Activity;

import tw.com.calmenix.Kotlin.Activity.ActivityWithMenu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.util.regex.Matcher;

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Db.MyNotes;
import tw.com.calmenix.Db.SmallLawSQL;

public class Fcourt_Content extends ActivityWithMenu {
	Cursor myCursor = null;
	Cursor myCursor2 = null;
	ProgressDialog myProgressDialog = null;
	SmallLawSQL oSLS = null;
	MyNotes oMyNotes = null;

	String sId = "0";
	String sFdlink = "";
	String sSQL = "";
	String sTitle = "";

	Button btnBookmarker = null;
	TextView tvTitle = null;

	String sKeyword = "";
	String sKeywordPattern = "";

	// 處理 UI Thread Message 的 Handler
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message codes: 1 closes the dialog, 2 fills the views, 3 reports a bookmark was
			// added, 4 a duplicate bookmark, 5 a failed insert.
			switch (msg.what) {
			// 結束 ProgressDialog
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
						.setPositiveButton("確認", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {

							}
						}).show();
				break;
			case 4:
				new AlertDialog.Builder(Fcourt_Content.this).setTitle("錯誤訊息").setMessage("書籤中已有此筆資料").setPositiveButton("確認",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {

							}
						}).show();
				break;
			case 5:
				new AlertDialog.Builder(Fcourt_Content.this).setTitle("加入失敗").setMessage("實在很抱歉!!\r\n寫入書籤作業失敗\r\n請連絡程式開發者,尋求協助,謝謝")
						.setPositiveButton("確認", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {

							}
						}).show();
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
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.second_fcourt_content);

		context = this;
		this.setMenu();

		Bundle bdl = this.getIntent().getExtras();
		// The intent must carry extras; if getExtras returns null, bdl.get throws here.
		sId = (bdl.get("ID") == null) ? "" : bdl.get("ID").toString();

		sTitle = (bdl.get("TITLE") == null) ? "" : bdl.get("TITLE").toString();
		sFdlink = (bdl.get("FDLINK") == null) ? "" : bdl.get("FDLINK").toString();
		sKeyword = (bdl.get("KEYWORD") == null) ? "" : bdl.get("KEYWORD").toString();
		sKeywordPattern = ((bdl.get("KEYWORDPATTERN") == null) ? "" : bdl.get("KEYWORDPATTERN").toString());

		oSLS = new SmallLawSQL(this);
		oMyNotes = new MyNotes(this);
		showProgressDialog();
		runProc(1);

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
		if (myCursor2 != null && !myCursor2.isClosed()) {
			myCursor2.close();
		}
		if (oMyNotes != null) {
			SQLiteDatabase DB = oMyNotes.getDatabase();
			if (DB != null && DB.isOpen()) {
				oMyNotes.closeDatabase();
			}
			oMyNotes.close();
			oMyNotes = null;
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

	// 執行資料庫存取
	private void runProc(final int iSwitch) {
		new Thread() {
			public void run() {
				try {
					switch (iSwitch) {

					// 初始
					case 1:
						if (sFdlink.equals("")) {
							// With no FDLINK the record is selected by _id. Long.parseLong lets
							// only a number reach the SQL, and a non-numeric ID throws
							// NumberFormatException, which is caught and logged below.
							myCursor = oSLS.getData(
									"SELECT _id,FDLINK,CCONTENT,CISSUE,CCASE,CNO,CDATE,CCASE || '字第' || CNO || '號' AS TITLE FROM FCOURT WHERE _id=" + Long.parseLong(sId.trim()));
						} else {

							myCursor = oSLS.getData(
									"SELECT _id,FDLINK,CCONTENT,CISSUE,CCASE,CNO,CDATE,CCASE || '字第' || CNO || '號' AS TITLE FROM FCOURT WHERE FDLINK='"
											+ sFdlink.replace("'", "''") + "'");
						}

						// Message 2 is sent only after a load, so setData never runs for a
						// bookmark request.
						handler.sendEmptyMessage(2);

						break;
					case 2:
						// The previous count cursor is closed before each new query, so pressing
						// bookmark again does not leave cursors open.
						if (myCursor2 != null) myCursor2.close();
						// FDTYPE 'd', DATA_TYPE 'C' and FDPARENT '3' match the values sSQL
						// inserts, so this duplicate check and the insert must change together.
						myCursor2 = oMyNotes.getData(
								"SELECT COUNT(*) AS CNT FROM MyFolder WHERE FDTYPE='d' AND DATA_TYPE='C' AND FDLINK='"
										+ sFdlink.replace("'", "''") + "' AND FDPARENT='3'");
						myCursor2.moveToFirst();
						// COUNT(*) always returns one row. Zero means no matching bookmark exists
						// yet, so the prepared INSERT runs.
						if (Integer.valueOf(myCursor2.getString(myCursor2.getColumnIndex("CNT"))) == 0) {
							if (oMyNotes.insert(sSQL)) {
								handler.sendEmptyMessage(3);
							} else {
								handler.sendEmptyMessage(5);
							}
						} else {
							handler.sendEmptyMessage(4);
						}

						break;
					}

					// myProgressDialog is never reset to null, so message 1 is also sent after a
					// bookmark request.
					if (myProgressDialog != null) {
						handler.sendEmptyMessage(1); // 結束ProgressDialog
					}
				} catch (Exception e) {
					Log.v("CALMENIX_DEBUG", e.getMessage(), e);
				}
			};
		}.start();

	}

	// 設定狀態列文字(分類名稱)

	private void setTitleStatus() {
		// 自訂Title列
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		btnBookmarker = (Button) findViewById(R.id.Common_btn_Bookmark_Id);
		// setTitleStatus runs only from setData, after sSQL has been built, so the button is wired
		// only once a record has loaded.
		btnBookmarker.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				/* 建立AlertDialog內容 */
				if (sSQL != "") {
					new AlertDialog.Builder(Fcourt_Content.this).setTitle("確定加入書籤?").setMessage("將此筆司法解釋加入到您的司法解釋書籤中")
							.setPositiveButton("確認", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									runProc(2);
								}
							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {

								}
							}).show();
				}
			}
		});

		tvTitle = (TextView) findViewById(R.id.Common_Title_Id);
		// sTitle may already hold the TITLE column if the intent carried no title.
		super.setTitle(tvTitle, btnBookmarker, sTitle);
	}

	private void setData() {
		String sText = "";
		String sTmpS = "";
		String sTmpS2 = "";
		TextView tv = null;

		// Only the first row is shown, since the query matches one _id or one FDLINK.
		myCursor.moveToFirst();
		// 要旨欄
		sText = myCursor.getString(myCursor.getColumnIndex("CISSUE"));
		tv = (TextView) findViewById(R.id.Fcourt_tvPOINT_Content);
		if (this.sKeyword.equals("")) {
			// With no keyword the issue text is rendered as HTML, with carriage returns removed.
			tv.setText(Html.fromHtml(sText.replace("\r", "")), BufferType.SPANNABLE);
		} else {
			sTmpS2 = sText.replace("\r", "");
			// Every match of the regex KEYWORDPATTERN is replaced by KEYWORD in red. The replacement
			// is quoted, so "$" and "\" in KEYWORD are taken literally.
			sText = sTmpS2.replaceAll(this.sKeywordPattern, Matcher.quoteReplacement("<font color='red'>" + this.sKeyword + "</font>"));
			tv.setText(Html.fromHtml(sText), BufferType.SPANNABLE);
		}

		// 事實及理由。
		sText = myCursor.getString(myCursor.getColumnIndex("CCONTENT"));
		tv = (TextView) findViewById(R.id.Fcourt_tvCCONTENT_Content);
		if (this.sKeyword.equals("")) {
			// The content is shown as plain text here, so its newlines need no conversion.
			tv.setText(sText.replace("\r", ""));
		} else {
			// Newlines become <br> because HTML rendering would otherwise collapse them. Each
			// pattern match is then replaced by the KEYWORD text itself: pattern "a|b" with
			// keyword "x" turns "ab" into two red "x".
			sTmpS = sText.replace("\r", "").replace("\n", "<br>");
			sTmpS2 = sTmpS.replaceAll(this.sKeywordPattern, Matcher.quoteReplacement("<font color='red'>" + this.sKeyword + "</font>"));
			tv.setText(Html.fromHtml(sTmpS2), BufferType.SPANNABLE);
		}

		// 類別字號
		tv = (TextView) findViewById(R.id.Fcourt_tvCCASE_Mix_Id);
		sText = myCursor.getString(myCursor.getColumnIndex("TITLE"));
		tv.setText(Html.fromHtml("<b><u>" + sText + "</u></b>"), BufferType.SPANNABLE);
		// A record opened by FDLINK alone gets its title from the row.
		if (this.sTitle.equals(""))
			this.sTitle = myCursor.getString(myCursor.getColumnIndex("TITLE"));

		// 發布日期
		tv = (TextView) findViewById(R.id.Fcourt_tvCDATE_Id);
		sText = myCursor.getString(myCursor.getColumnIndex("CDATE"));
		tv.setText(transDate(sText));

		sText = myCursor.getString(myCursor.getColumnIndex("FDLINK"));
		// The bookmark name uses CNO, so a CNO of 748 gives 大法官解釋-第748號. FDLINK has its quotes
		// doubled as in the queries.
		sSQL = "Insert into MyFolder (FDTYPE,DATA_TYPE,FDLINK,FDNAME,FDPARENT)" + " values ('d','C','"
				+ (sText == null ? null : sText.replace("'", "''")) + "','" + "大法官解釋-第"
				+ myCursor.getString(myCursor.getColumnIndex("CNO")) + "號','3')";
		// sFdlink is taken from the loaded row, so the duplicate check in runProc(2) uses the
		// record's own link even when it was opened by _id.
		sFdlink = myCursor.getString(myCursor.getColumnIndex("FDLINK"));

		setTitleStatus();
	}

	// 轉換日期格式
	private String transDate(String s) {
		// CDATE is read as yyyyMMdd. Subtracting 1911 from the four-digit year gives the 民國 year,
		// so 1912 becomes 1. Month and day stay substrings, so leading zeros are kept, and a
		// string shorter than 6 characters throws.
		String year = String.valueOf(Integer.valueOf(s.substring(0, 4)) - 1911); // 民國年
		String month = s.substring(4, 6); // 月
		String day = s.substring(6); // 日
		return "民國" + year + "年" + month + "月" + day + "日";
	}

	private void setMenu() {
		// As in Fcourt, 4 is the index of the Fcourt menu entries in both arrays.
		setMenu(new TextView[] { (TextView) findViewById(R.id.tvMainmenuLaw),
				(TextView) findViewById(R.id.tvMainmenuNote), (TextView) findViewById(R.id.tvMainmenuSearch),
				(TextView) findViewById(R.id.tvMainmenuAbout), (TextView) findViewById(R.id.tvMainmenuFcourt) },
				new Button[] { (Button) findViewById(R.id.img_mainmenu_law),
						(Button) findViewById(R.id.img_mainmenu_note), (Button) findViewById(R.id.img_mainmenu_search),
						(Button) findViewById(R.id.img_mainmenu_about), (Button) findViewById(R.id.img_mainmenu_fcourt) },
				4);
	}
}
