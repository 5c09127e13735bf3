/*
 * Takes a search term, counts matches in three tables on a background thread, and then either
 * opens Searcher_Tabs with the counts or shows a no-data dialog. Pressing Enter with non-empty
 * text that passes Utils.chkSQL_Injection shows a progress dialog and starts runProc(1). That
 * method runs three COUNT queries through the SmallLawSQL helper and keeps the results as strings
 * in sFlnameCount, sFlcaCount and sFcourtCount. The worker thread reports back only through
 * handler messages: 2 opens the results screen, 3 shows the empty-result dialog, and 1 closes the
 * progress dialog. The count fields are written on the worker thread and read on the UI thread in
 * jumpto, after message 2 arrives.
 */
package tw.com.calmenix.second.Activity;

import tw.com.calmenix.Kotlin.Activity.ActivityWithMenu;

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
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Activity.Utils;
import tw.com.calmenix.Db.SmallLawSQL;

public class Searcher extends ActivityWithMenu {
	
	/**
	 * Holds the latest query cursor; runProc reuses it for each of the three counts, and onDestroy
	 * closes it if it is still open.
	 */
	Cursor myCursor;

	ProgressDialog myProgressDialog = null;
	SmallLawSQL oSLS = null;
	Button btnBookmarker = null;
	TextView tvTitle = null;
	
	EditText etInput = null;
	Button btnCancelKeyboard = null;
	TextView tvDesc = null;
	
	/**
	 * Set in onCreate before the focus listener or the timer task can reach it through
	 * setKeyboardShow.
	 */
	InputMethodManager imm = null;
	
	//查詢筆數
	String sFlnameCount = "0";
	String sFlcaCount = "0";
	String sFcourtCount = "0";
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.second_searcher);
		
		context = this;
		
		setTitleStatus();
		setMenu();
		
		imm = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
		
		tvDesc = (TextView) this.findViewById(R.id.Searcher_Des);
		tvDesc.setText("‧可輸入檢索字詞查詢法規名稱、條文或司法解釋內容"+
						"\n\n"+"‧可輸入條號、司法解釋號次（阿拉伯數字）查詢特定法條或司法解釋");
		
		etInput = (EditText) this.findViewById(R.id.Searcher_input_Id);
		// Gaining focus on the input shows the soft keyboard, and losing focus hides it.
		etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				setKeyboardShow(hasFocus);
			}
		});
		
		oSLS = new SmallLawSQL(this);
		
		// Runs once, 500 ms after creation, on the Timer's own thread rather than the UI thread;
		// the task then cancels the Timer, which ends that thread.
		Timer setKeyboardShowTimer = new Timer();
		setKeyboardShowTimer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				//強制顯藏鍵盤
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				setKeyboardShow(true);
				setKeyboardShowTimer.cancel();
			}
		}, 500);
	}
	
	/**
	 * Closes the cursor, then the database if it is open, then the helper itself, and finally
	 * clears oSLS.
	 */
	@Override
	protected void onDestroy() 
	{
		if(myCursor != null && !myCursor.isClosed()) 
			myCursor.close();
		
		if(oSLS != null) {
			SQLiteDatabase db = oSLS.getDatabase();
			if(db != null && db.isOpen()) 
				oSLS.closeDatabase();
			
			oSLS.close();
		    oSLS = null;
		}
		
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// A search starts only on Enter, with non-empty text that chkSql_Injection does not
		// reject. The progress dialog is created before the worker starts, so the worker finds it
		// non-null when deciding to send message 1.
		if(keyCode == KeyEvent.KEYCODE_ENTER)
			if(!etInput.getText().toString().equals(""))
				if(!chkSql_Injection()) {
					showProgressDialog();
					runProc(1);
				}
		
		return super.onKeyUp(keyCode, event);
	}
	
	private void setTitleStatus() 
	{
		// Define Title Style 
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		btnBookmarker = (Button) getWindow().findViewById(R.id.Common_btn_Bookmark_Id);
		tvTitle = (TextView) getWindow().findViewById(R.id.Common_Title_Id);
		
		super.setTitle(tvTitle, btnBookmarker, "");
	}
	
	private void setKeyboardShow(boolean bShow) {

		// Shows the keyboard for etInput, or hides it using the input's window token.
		if(bShow)
        	imm.showSoftInput(etInput, 0);
        else
        	imm.hideSoftInputFromWindow(etInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * Only iSwitch 1 does any work. An exception is logged, and message 1 then closes the
	 * dialog.
	 */
	private void runProc(final int iSwitch) 
	{
		new Thread() 
		{
			public void run() 
			{
				try
				{
					if (iSwitch == 1) 
					{
						//全文檢索
						String sSQL = "SELECT COUNT(_id) AS CNT FROM FLNAME WHERE LNNAME LIKE '%"+sqlText(etInput.getText().toString())+"%'";
						myCursor = oSLS.getData(sSQL);
						myCursor.moveToFirst();
						if(myCursor != null)
							sFlnameCount = String.valueOf(myCursor.getString(myCursor.getColumnIndex("CNT")));
						myCursor.close();
						
						// Groups the matching FLCA rows of ATYPE '1' by FLCODE and counts the
						// groups, so the result is the number of distinct FLCODE values, not of
						// rows. For example, three matches under one code and one under another
						// give 2. A row matches when FLNO equals the term exactly or FLDATA
						// contains it.
						sSQL = "SELECT COUNT(X.CNT) AS CNT FROM " +
								"(SELECT COUNT(FLCODE) AS CNT FROM FLCA WHERE ATYPE='1' " +
								"AND (FLNO='"+sqlText(etInput.getText().toString())+"' " +
								"OR FLDATA LIKE '%"+sqlText(etInput.getText().toString())+"%') " +
								"GROUP BY FLCODE) AS X";
						myCursor = oSLS.getData(sSQL);
						myCursor.moveToFirst();
						if(myCursor != null)
							sFlcaCount = String.valueOf(myCursor.getString(myCursor.getColumnIndex("CNT")));
						myCursor.close();
						
						// Counts FCOURT rows whose CISSUE or CCONTENT contains the term, or whose
						// CNO equals it exactly.
						sSQL = "SELECT COUNT(_id) AS CNT FROM FCOURT " +
								"WHERE CISSUE LIKE '%"+sqlText(etInput.getText().toString())+"%' " +
								"OR CCONTENT LIKE '%"+sqlText(etInput.getText().toString())+"%' " +
								"OR CNO='"+sqlText(etInput.getText().toString())+"'";
						myCursor = oSLS.getData(sSQL);
						myCursor.moveToFirst();
						if(myCursor != null)
							sFcourtCount = String.valueOf(myCursor.getString(myCursor.getColumnIndex("CNT")));
						myCursor.close();
						
						//如果筆數都是0
						if(sFlnameCount.equals("0") && sFlcaCount.equals("0") && sFcourtCount.equals("0")) {
							handler.sendEmptyMessage(3);
						} else {
							handler.sendEmptyMessage(2);
						}
						
						
					}
					
					// Message 1 is queued after 2 or 3, so the handler starts the results screen
					// or shows the alert before this closes the progress dialog.
					if( myProgressDialog != null)
		 				handler.sendEmptyMessage(1);
				}
				catch (Exception ex)
				{
					Log.v("CALMENIX_DEBUG", ex.getMessage(), ex);
					handler.sendEmptyMessage(1);
				}
			}
		}.start();
		
	}
	
	/**
	 * Doubles single quotes for use inside an SQL string literal; null gives an empty string.
	 */
	private static String sqlText(String value) {
		return value == null ? "" : value.replace("'", "''");
	}
	
	private void showProgressDialog() 
	{
		myProgressDialog = new ProgressDialog(this);
		myProgressDialog.setMessage("資料讀取中 ");
	    myProgressDialog.show();
	    
	}
	
	private void dismissProgressDialog() 
	{
		myProgressDialog.dismiss();
	}
	
	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
				case 1:
					if( myProgressDialog != null)
						dismissProgressDialog();
					break;
					
				case 2:
					jumpto();
					break;
					
				// The progress dialog is closed before the no-data alert appears.
				case 3:
					if( myProgressDialog != null)
						dismissProgressDialog();
					nodataDialog();
					break;
			}

		}
	};
	
	/**
	 * Passes the raw input as both KEYWORD and KEYWORDPATTERN, with the three counts as strings
	 * that Searcher_Tabs uses as tab labels and to disable empty tabs.
	 */
	private void jumpto() {
		Intent intent = new Intent();
		intent.setClass(Searcher.this, Searcher_Tabs.class);
		
		Bundle bundle = new Bundle();
		bundle.putString("KEYWORD", etInput.getText().toString());
		bundle.putString("KEYWORDPATTERN", etInput.getText().toString());
		bundle.putString("FLNAMECNT", sFlnameCount);
		bundle.putString("FLCACNT", sFlcaCount);
		bundle.putString("FCOURTCNT", sFcourtCount);
		intent.putExtras(bundle);

		Searcher.this.startActivity(intent);
	}
	
	/**
	 * Returns true when Utils.chkSQL_Injection flags the input, after showing an alert whose
	 * button only closes it; the caller then skips the search.
	 */
	private boolean chkSql_Injection() 
	{
		boolean bRejected = false;
		
		if(Utils.chkSQL_Injection(etInput.getText().toString())) 
		{
			bRejected = true;	
			new AlertDialog.Builder(Searcher.this)
			.setMessage("查詢字串中有不合法的字元或符號，請重新輸入！！")
			.setPositiveButton("確認", new DialogInterface.OnClickListener() 
			{
				@Override
			public void onClick( DialogInterface arg0, int arg1 ) 
			{ 
				//Do nothing
			} }).show();
		}
		
		return bRejected;
	}
	
	private void nodataDialog() {

		new AlertDialog.Builder(Searcher.this)
		.setMessage("查無資料，請修改條件後再查詢！！")
		.setPositiveButton("確認", new DialogInterface.OnClickListener() 
		{
			@Override
		public void onClick( DialogInterface arg0, int arg1 ) 
		{ 
			//Do nothing
		} }).show();
	}
	
	/**
	 * Collects the five bottom-menu labels and buttons in left-to-right order and passes index 2,
	 * the search entry in both arrays, to the inherited setMenu.
	 */
	private void setMenu() {
		
		//底部選單由左至右
		TextView[] tvLeftMenu = new TextView[5];
		tvLeftMenu[0] = (TextView) this.findViewById(R.id.tvMainmenuLaw);
		tvLeftMenu[1] = (TextView) this.findViewById(R.id.tvMainmenuNote);
		tvLeftMenu[2] = (TextView) this.findViewById(R.id.tvMainmenuSearch);
		tvLeftMenu[3] = (TextView) this.findViewById(R.id.tvMainmenuAbout);
		tvLeftMenu[4] = (TextView) this.findViewById(R.id.tvMainmenuFcourt);
		
		//底部選單圖 由左至右
		Button[] imgLeftMenu = new Button[5];
		imgLeftMenu[0] = (Button) this.findViewById(R.id.img_mainmenu_law);
		imgLeftMenu[1] = (Button) this.findViewById(R.id.img_mainmenu_note);
		imgLeftMenu[2] = (Button) this.findViewById(R.id.img_mainmenu_search);
		imgLeftMenu[3] = (Button) this.findViewById(R.id.img_mainmenu_about);
		imgLeftMenu[4] = (Button) this.findViewById(R.id.img_mainmenu_fcourt);
		
		super.setMenu(tvLeftMenu, imgLeftMenu, 2);
	}
}
