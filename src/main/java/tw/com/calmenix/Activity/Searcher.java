/*
 * Runs a keyword search screen. When Enter is pressed with non-empty text that
 * Utils.chkSQL_Injection does not flag, a progress dialog opens and a worker thread runs three
 * COUNT queries against the FLNAME, FLCA and FCOURT tables. The counts are stored in three string
 * fields. The worker then posts codes to a main-thread Handler: 2 opens Searcher_Tabs with the
 * keyword and counts, 3 shows a no-data alert, and 1 closes the dialog. The cursor and database
 * helper are shared with that worker and released in onDestroy.
 */
package tw.com.calmenix.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import tw.com.calmenix.Db.SmallLawSQL;

/**
 * The context field and setTitle used below come from ActivityWithMenu, not this class.
 */
public class Searcher extends ActivityWithMenu {
	// Member Variable

	Cursor myCursor	= null;
	/**
	 * Stays null until the first search, which is why the Handler checks it before dismissing.
	 */
	ProgressDialog myProgressDialog = null;
	/**
	 * Created in onCreate, used from the worker thread, and closed and nulled in onDestroy.
	 */
	SmallLawSQL oSLS = null;

	Button btnBookmarker	= null;
	TextView tvTitle		= null;
	EditText etInput		= null;
	Button btnCancelKeyboard= null;
	TextView tvDesc			= null;
	InputMethodManager imm	= null;
	/**
	 * Counts are kept as the strings read from the cursor and compared with "0" to decide whether
	 * anything matched. They are forwarded unchanged to Searcher_Tabs.
	 */
	String sFlnameCount = "0";
	String sFlcaCount 	= "0";
	String sFcourtCount = "0";

	/**
	 * Built on the UI thread, so messages sent from the worker thread are handled there and may
	 * touch dialogs.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
				case 1: {
					if (myProgressDialog != null) {
						dismissProgressDialog();
					}
					break;
				}
				// This case does not close the dialog; the worker sends code 1 right after code 2
				// whenever a dialog exists.
				case 2: {
					jumpto();
					break;
				}
				case 3 : {
					if (myProgressDialog != null) {
						dismissProgressDialog();
					}
					
					nodataDialog();
					break;
				}
			}
		}
	};

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Must come before setContentView; Android rejects window features requested after content
		// is set.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.searcher);
		
		context = this;
		
		setTitleStatus();

		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		tvDesc = (TextView) findViewById(R.id.Searcher_Des);
		tvDesc.setText(
				"\u2027可輸入檢索字詞查詢法規名稱、條文或司法解釋內容\n\n"+
				"\u2027可輸入條號、司法解釋號次（阿拉伯數字）查詢特定法條或司法解釋");
		
		etInput = (EditText) findViewById(R.id.Searcher_input_Id);

		// Shows the soft keyboard when the input gains focus and hides it when focus leaves.
		etInput.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				setKeyboardShow(hasFocus);
			}
		});

		oSLS = new SmallLawSQL(this);

		/**
		 * onCreate後500ms自動啟動軟體鍵盤
		 */
		final Timer timer = new Timer();
		// Runs once on the Timer's own thread after 500 ms. It toggles the soft input, asks for it
		// to be shown, then cancels the timer so its thread ends.
		timer.schedule(new TimerTask() {

			@Override
			public void run() {

				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

				setKeyboardShow(true);
				timer.cancel();
			}
		}, 500);
	}

	@Override
	protected void onDestroy() {
		
		// The worker may leave the cursor open if a query throws before it reaches close().
		if (myCursor != null) {
			if (!myCursor.isClosed()) {
				myCursor.close();
			}
		}

		if (oSLS != null) {
			if (oSLS.getDatabase() != null) {
				if (oSLS.getDatabase().isOpen()) {
					oSLS.closeDatabase();
				}
			}
			oSLS.close();
			oSLS = null;
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		// Empty input is ignored. chkSql_Injection returns true after showing its alert, so the
		// search only starts when it returns false.
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			if (!etInput.getText().toString().equals("")) {
				// Check SQL_Injection
				if (!chkSql_Injection()) {
					showProgressDialog();
					runProc(1);
				}
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	private void setTitleStatus() {

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

		btnBookmarker = (Button) getWindow().findViewById(R.id.Common_btn_Bookmark_Id);
		tvTitle = (TextView) getWindow().findViewById(R.id.Common_Title_Id);

		super.setTitle(tvTitle, btnBookmarker, "");
	}

	private void setKeyboardShow(boolean bShow) {

		if (bShow) {
			imm.showSoftInput(etInput, 0);
		} else {
			imm.hideSoftInputFromWindow(etInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Only iSwitch 1 does any work; any other value just sends code 1.
	 */
	private void runProc(final int iSwitch) {

		new Thread() {

			@Override
			public void run() {
				try {
					switch (iSwitch) {
						case 1: {
							// Keyword with single quotes escaped for SQL string literals
							String sKeyword = etInput.getText().toString().replace("'", "''");

							// Count Flname
							String strFlnameCountSQL = "SELECT COUNT(_id) AS CNT FROM FLNAME "
									+ "WHERE LNNAME LIKE '%" + sKeyword + "%'";

							// Each count query yields one row whose CNT column is read as a
							// string.
							myCursor = oSLS.getData(strFlnameCountSQL);
							myCursor.moveToFirst();
							if (myCursor != null) {
								sFlnameCount = String.valueOf(myCursor.getString(myCursor.getColumnIndex("CNT")));
							}
							myCursor.close();

							// Count Flca
							String strFlcaCountSQL = "SELECT COUNT(X.CNT) AS CNT FROM ("
									+ "SELECT COUNT(FLCODE) AS CNT FROM FLCA WHERE ATYPE='1' AND "
									+ "(FLNO='" + sKeyword + "' OR FLDATA LIKE '%" + sKeyword + "%') "
									+ "GROUP BY FLCODE) AS X";

							myCursor = oSLS.getData(strFlcaCountSQL);
							myCursor.moveToFirst();
							if (myCursor != null) {
								sFlcaCount = String.valueOf(myCursor.getString(myCursor.getColumnIndex("CNT")));
							}
							myCursor.close();

							// Count Fcourt
							String strFcourtCountSQL = "SELECT COUNT(_id) AS CNT FROM FCOURT "
									+ "WHERE CISSUE LIKE '%" + sKeyword + "%' "
									+ "OR CCONTENT LIKE '%" + sKeyword + "%' "
									+ "OR CNO='" + sKeyword + "'";

							myCursor = oSLS.getData(strFcourtCountSQL);
							myCursor.moveToFirst();
							if (myCursor != null) {
								sFcourtCount = String.valueOf(myCursor.getString(myCursor.getColumnIndex("CNT")));
							}
							myCursor.close();

							// for check three sql result an jump to page
							if (!sFlnameCount.equals("0") || !sFlcaCount.equals("0") || !sFcourtCount.equals("0")) {
								handler.sendEmptyMessage(2);
							} else {
								handler.sendEmptyMessage(3);
							}
							break;

						}
					}

					// Sent after code 2 or 3 so the dialog closes once the jump or alert is
					// queued.
					if (myProgressDialog != null) {
						handler.sendEmptyMessage(1);
					}
				} catch (Exception ex) {

					// On failure only the dialog is closed. No alert is shown, and the counts keep
					// their earlier values.
					Log.v("CALMENIX_DEBUG", ex.getMessage(), ex);
					handler.sendEmptyMessage(1);
				}
			}
		}.start();
	}

	private void showProgressDialog() {

		myProgressDialog = new ProgressDialog(this);
		myProgressDialog.setMessage("資料讀取中 ");
		myProgressDialog.show();
	}

	private void dismissProgressDialog() {

		myProgressDialog.dismiss();
	}

	private void jumpto() {

		// Both KEYWORD and KEYWORDPATTERN carry the raw input, without the quote doubling used in
		// the queries.
		Intent i = new Intent();

		i.setClass(this, Searcher_Tabs.class);
		Bundle bundle = new Bundle();
		bundle.putString("KEYWORD", etInput.getText().toString());
		bundle.putString("KEYWORDPATTERN", etInput.getText().toString());
		
		bundle.putString("FLNAMECNT", sFlnameCount);
		bundle.putString("FLCACNT", sFlcaCount);
		bundle.putString("FCOURTCNT", sFcourtCount);

		i.putExtras(bundle);
		startActivity(i);
	}

	private boolean chkSql_Injection() {

		boolean bRet = false;

		if (Utils.chkSQL_Injection(etInput.getText().toString())) {
			new AlertDialog.Builder(this)
        		.setMessage("查詢字串中有不合法的字元或符號，請重新輸入！！")
				.setPositiveButton("確認", new DialogInterface.OnClickListener() {
	       			public void onClick(DialogInterface dialog, int which) {
	       			}
	       		})
        		.show();
			bRet = true;
		}

		return bRet;
	}

	private void nodataDialog(){

		new AlertDialog.Builder(this)
    		.setMessage("查無資料，請修改條件後再查詢！！")
			.setPositiveButton("確認", new DialogInterface.OnClickListener() {
       			public void onClick(DialogInterface dialog, int which) {
       			}
       		})
    		.show();
	}
}
