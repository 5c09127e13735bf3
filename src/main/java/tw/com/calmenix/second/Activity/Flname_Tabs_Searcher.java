/*
 * Lets the user search the articles of one law, given by the ID extra, by keyword or by article
 * number, and lists the matching rows. A search starts from the Enter key, from the IME next/done
 * action, or at once when a KEYWORD extra is given. Each of these paths shows a progress dialog
 * and runs the query on a worker thread. The worker stores the result in the shared myCursor and
 * posts numbered messages to handler, which fills the list, swaps the description for the list,
 * closes the dialog or reports no data on the main thread. Tapping a row opens Flname_Content_Tabs
 * with that row's id.
 */
package tw.com.calmenix.second.Activity;

import tw.com.calmenix.Kotlin.Activity.ActivityWithMenu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Activity.Utils;
import tw.com.calmenix.Adapter.SimpleFlnameTabSearcherCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

public class Flname_Tabs_Searcher extends ActivityWithMenu {
	/**
	 * Result of the latest search. The worker thread writes it; handler and the click listener
	 * read it. It is closed before each new search and in onDestroy.
	 */
	Cursor myCursor;
	ProgressDialog myProgressDialog = null;
	SmallLawSQL oSLS = null;
	ListView lv = null;
	Button btnBookmarker = null;
	TextView tvTitle = null;
	EditText etInput = null;
	Button btnCancelKeyboard = null;
	TextView tvDesc = null;
	/**
	 * Id of the FLNAME row whose law is searched; the query's subqueries read that row's LSID and
	 * LNDEFINE.
	 */
	String sParentId = "";
	InputMethodManager imm = null;
	int SoftInputAnchor = -1;
	String sKeyword = "";
	String sKeywordPattern = "";

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_flname_tab_searcher);

		context = this;

		imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		Bundle extras = getIntent().getExtras();
		// The starting Intent must carry an ID extra; without one, toString is called on null and
		// creation fails.
		sParentId = extras.get("ID").toString();
		if (extras.get("KEYWORD") == null) {
			sKeyword = "";
		} else {
			sKeyword = extras.get("KEYWORD").toString();
		}

		tvDesc = (TextView) findViewById(R.id.Flname_tab_searcher_Des);
		tvDesc.setText("‧可輸入檢索字詞查詢條文內容\n\n"
				+ "‧可輸入條號（阿拉伯數字）查詢特定法條");

		etInput = (EditText) findViewById(R.id.Flname_tab_searcher_input_Id);
		etInput.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Each press toggles the soft keyboard. Returning false lets the EditText still
				// handle the touch itself.
				case MotionEvent.ACTION_DOWN:
					if (imm.isActive()) {
						imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					}
					break;
				}

				return false;
			}
		});
		etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				setKeyboardShow(hasFocus);
			}
		});
		etInput.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter with empty text does nothing. Rejected input stops at the check; accepted
				// input closes the old cursor before the new query replaces it. Returning true
				// consumes the Enter key so nothing else handles it.
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_ENTER) {
					if (!etInput.getText().toString()
							.equals("")) {
						if (!chkSql_Injection()) {
							if (myCursor != null) {
								if (!myCursor.isClosed()) {
									myCursor.close();
								}
							}
							showProgressDialog();
							runProc(1);
						}
					}
					return true;
				}
				return false;
			}
		});

		etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Same search as the Enter key, but returning false leaves the action to the
				// default editor handling.
				if (actionId == EditorInfo.IME_ACTION_NEXT
						|| actionId == EditorInfo.IME_ACTION_DONE) {
					if (!etInput.getText().toString()
							.equals("")) {
						if (!chkSql_Injection()) {
							if (myCursor != null) {
								if (!myCursor.isClosed()) {
									myCursor.close();
								}
							}
							showProgressDialog();
							runProc(1);
						}
					}
				}
				return false;
			}
		});

		lv = (ListView) findViewById(R.id.Flname_tab_Searcher_Result_List_Id);
		lv.setCacheColorHint(0);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int iPos,
					long id) {
				// The cast relies on the adapter returning the result cursor for the clicked row;
				// that row's _id becomes the article id to open.
				myCursor = (Cursor) lv.getAdapter().getItem(iPos);
				jumpto(myCursor.getString(myCursor.getColumnIndex("_id")),
						sParentId);
			}
		});

		// The screen starts by showing the usage description; the list appears only after a search
		// finds rows.
		switchShow(false);

		oSLS = new SmallLawSQL(this);

		// Without a keyword, hide the soft keyboard shortly after start, then cancel the one-shot
		// timer; otherwise search right away
		if (sKeyword.equals("")) {
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				public void run() {
					setKeyboardShow(false);
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					timer.cancel();
				}
			}, 500);
		} else {
			// Text already in the field is kept, so the passed keyword only fills an empty field.
			if (etInput.getText().toString().equals("")) {
				etInput.setText(sKeyword);
			}
			showProgressDialog();
			runProc(1);
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the result cursor first, then the database if it is still open, then the helper,
		// so no cursor outlives its database.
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

	private void setKeyboardShow(boolean bShow) {
		if (bShow) {
			// 強制顯示
			imm.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);
		} else {
			// 隱藏
			imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
		}
	}

	/**
	 * Runs the query off the main thread; 1 is the only value handled, and every caller passes it.
	 * UI work is posted to handler because views may only be touched on the main thread.
	 */
	private void runProc(final int iSwitch) {
		new Thread() {
			public void run() {
				try {
					if (iSwitch == 1) {
						// sqlEscapeString quotes the text and doubles any embedded quotes. So
						// input 5 becomes '5', and the query matches FLNO='5' or FLDATA containing
						// 5, ordered by FLNO1 then LCAHRCODE.
						String sInput = DatabaseUtils.sqlEscapeString(etInput
								.getText().toString());
						String sParent = DatabaseUtils.sqlEscapeString(sParentId);
						myCursor = oSLS
								.getData("SELECT _id,FLNO1,FLDATA,(SELECT LNDEFINE FROM FLNAME WHERE _id="
										+ sParent
										+ ") AS LNDEFINE FROM FLCA WHERE FLCODE=(SELECT LSID FROM FLNAME WHERE _id="
										+ sParent
										+ ") AND ATYPE='1' AND (FLNO="
										+ sInput
										+ " OR FLDATA LIKE '%' || "
										+ sInput
										+ " || '%') ORDER BY FLNO1,LCAHRCODE");
						// A hit posts 2 then 3, which handler runs in that order: set the adapter,
						// then show the list. No rows posts 5 for the no-data alert.
						if (myCursor != null && myCursor.getCount() > 0) {
							handler.sendEmptyMessage(2);
							handler.sendEmptyMessage(3);
						} else {
							handler.sendEmptyMessage(5);
						}
					}

					// 關閉dialog
					if (myProgressDialog != null) {
						// Posted after the result messages, so the dialog closes after they are
						// handled.
						handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					// An exception is only logged; message 1 is then not posted.
					Log.v("CALMENIX_DEBUG", e.getMessage(), e);
				}
			}
		}.start();
	}

	private void showProgressDialog() {
		// Each call makes a new dialog and replaces the field, so a later dismiss acts on the
		// latest one.
		myProgressDialog = new ProgressDialog(this);
		myProgressDialog.setMessage("資料讀取中 ");
		myProgressDialog.show();
	}

	private void dismissProgressDialog() {
		myProgressDialog.dismiss();
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:// 結束Dialog
				if (myProgressDialog != null) {
					dismissProgressDialog();
				}
				break;
			case 2:// 顯示查詢結果
				// A query that ends after onDestroy leaves its cursor to be closed here.
				if (isDestroyed()) {
					myCursor.close();
					return;
				}
				// The typed text is passed to the adapter twice, and the FLDATA column is bound to
				// the row's description view.
				SimpleFlnameTabSearcherCursorAdapter sca = new SimpleFlnameTabSearcherCursorAdapter(
						Flname_Tabs_Searcher.this,
						R.layout.flname_tab_searcher_result_list, myCursor,
						new String[] { "FLDATA" },
						new int[] { R.id.Flname_tvFldata_Des },
						etInput.getText().toString(), etInput.getText()
								.toString());
				lv.setAdapter(sca);
				break;
			case 3:// 秀出非Des部分
				switchShow(true);
				break;
			case 4:// 執行查詢
				showProgressDialog();
				String sInput = DatabaseUtils.sqlEscapeString(etInput
						.getText().toString());
				myCursor = oSLS
						.getData("SELECT _id,FLNO1,FLDATA FROM FLCA WHERE FLCODE=(SELECT LSID FROM FLNAME WHERE _id="
								+ DatabaseUtils.sqlEscapeString(sParentId)
								+ ") AND ATYPE='1' AND (FLNO="
								+ sInput
								+ " OR FLDATA LIKE '%' || "
								+ sInput
								+ " || '%') ORDER BY FLNO1,LCAHRCODE");
				handler.sendEmptyMessage(2);// 顯示查詢結果
				handler.sendEmptyMessage(3);// 秀出非Des部分
				// 關閉dialog
				if (myProgressDialog != null) {
					handler.sendEmptyMessage(1);
				}
				break;
			// No rows: the progress dialog is closed before the no-data alert appears.
			case 5:
				if (myProgressDialog != null) {
					dismissProgressDialog();
				}
				nodataDialog();
				break;
			}
		}
	};

	private void jumpto(String sTopicId, String sParentId) {
		Intent it = new Intent();
		it.setClass(Flname_Tabs_Searcher.this, Flname_Content_Tabs.class);
		Bundle b = new Bundle();
		b.putString("ID", sTopicId);
		b.putString("PARENTID", sParentId);
		// The same typed text is sent as both KEYWORD and KEYWORDPATTERN.
		b.putString("KEYWORD", etInput.getText().toString());
		b.putString("KEYWORDPATTERN", etInput.getText().toString());
		it.putExtras(b);
		startActivity(it);
	}

	/**
	 * true shows the result list and hides the description; false does the reverse. Exactly one of
	 * the two layouts is visible afterwards.
	 */
	private void switchShow(boolean bShowList) {
		LinearLayout llDes = (LinearLayout) findViewById(R.id.Flname_tab_Searcher_Des_Linearlayout);
		LinearLayout llList = (LinearLayout) findViewById(R.id.Flname_tab_Searcher_Result_List_Linearlayout);
		if (bShowList) {
			llDes.setVisibility(View.GONE);
			llList.setVisibility(View.VISIBLE);
		} else {
			llDes.setVisibility(View.VISIBLE);
			llList.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true when Utils flags the text. The user then gets an alert and the callers skip the
	 * search; the OK button only closes the alert.
	 */
	private boolean chkSql_Injection() {
		boolean bRejected = false;
		if (Utils.chkSQL_Injection(etInput.getText()
				.toString())) {
			new AlertDialog.Builder(this)
					.setMessage("查詢字串中有不合法的字元或符號，請重新輸入！！")
					.setPositiveButton("確認",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
								}
							}).show();
			bRejected = true;
		}
		return bRejected;
	}

	/**
	 * Alert shown when a search returns no rows; confirming only closes it.
	 */
	private void nodataDialog() {
		new AlertDialog.Builder(this)
				.setMessage("查無資料，請修改條件後再查詢！！")
				.setPositiveButton("確認",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						}).show();
	}
}
