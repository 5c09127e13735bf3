/*
 * Searches the articles of one parent regulation, whose id comes from the intent extra "ID", by
 * article number or by a piece of article text, and lists the matches. Tapping a match opens
 * Flname_Content_Tabs. A search starts when Enter or an IME Next/Done action arrives with
 * non-empty input that chkSql_Injection accepts; it then shows a progress dialog and calls
 * runProc(1). runProc queries on a worker thread and posts message codes to the handler, which
 * updates the UI on the main thread. The worker, the handler, the item click and onDestroy all
 * share myCursor. When the intent carries a KEYWORD, that search runs at once; otherwise the
 * keyboard is hidden after 500 ms.
 */
package tw.com.calmenix.Activity;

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

import tw.com.calmenix.Adapter.SimpleFlnameTabSearcherCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

/**
 * 子法規名檢索TAB
 */
public class Flname_Tabs_Searcher extends ActivityWithMenu {
	Cursor myCursor;
	ProgressDialog myProgressDialog = null;
	SmallLawSQL oSLS = null;
	ListView lv = null;
	Button btnBookmarker = null;
	TextView tvTitle = null, tvDesc = null; 
	EditText etInput = null;
	Button btnCancelKeyboard = null;
	String sParentId = "";
	InputMethodManager imm = null;
	int SoftInputAnchor = -1;
	String sKeyword = "", sKeywordPattern = "";
	
	/**
	 * Created with the no-argument constructor on the main thread, so messages posted by the
	 * worker thread are handled on the main thread. Codes: 1 dismisses the progress dialog, 2
	 * binds the result list, 3 reveals the list panel, 5 reports no data.
	 */
	private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
        	switch (msg.what) {
        	case 1:	//關閉ProgressDialog
        		if (myProgressDialog != null) dismissProgressDialog();
        		break;
        	case 2: //Result List.
        		// Binds whatever cursor the worker last stored in myCursor. It maps FLDATA to the
        		// description view and passes the current input text as both the keyword and the
        		// pattern.
        		SimpleFlnameTabSearcherCursorAdapter adapter = new SimpleFlnameTabSearcherCursorAdapter(Flname_Tabs_Searcher.this, R.layout.flname_tab_searcher_result_list, myCursor,
        				new String[]{"FLDATA"}, new int[]{R.id.Flname_tvFldata_Des}, etInput.getText().toString(), etInput.getText().toString());
        		lv.setAdapter(adapter);
        		break;
        	case 3:	//顯示結果相關資訊
        		switchShow(true);
        		break;
        	case 4:	//Run SQL and show result list.
        		showProgressDialog();
        		// Runs the same filter as runProc, without the LNDEFINE column, synchronously on
        		// the handler's thread.
        		myCursor = oSLS.getData("SELECT _id,FLNO1,FLDATA FROM FLCA WHERE " +
        				"FLCODE=(SELECT LSID FROM FLNAME WHERE _id=" + DatabaseUtils.sqlEscapeString(sParentId) + ") AND ATYPE='1' AND " +
        				"(FLNO=" + DatabaseUtils.sqlEscapeString(etInput.getText().toString()) +
        				" OR FLDATA LIKE " + DatabaseUtils.sqlEscapeString("%" + etInput.getText().toString() + "%") + ") " +
        				"ORDER BY FLNO1,LCAHRCODE");
        		handler.sendEmptyMessage(2);	//Print Result List.
        		handler.sendEmptyMessage(3);	//顯示結果相關資訊
        		// These messages are queued behind this case and handled in the order 2, 3, 1, so
        		// the dialog closes only after the list is bound.
        		if (myProgressDialog != null) handler.sendEmptyMessage(1);
        		break;
        	case 5:	//無資料，顯示提示
        		if (myProgressDialog != null) dismissProgressDialog();
        		nodataDialog();
        		break;
           	}
        }
	};
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	//----Life cycle----Start
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.flname_tab_searcher);
        context = this;
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        
        Bundle bIDs = this.getIntent().getExtras();
        // The intent must carry extras with an "ID" entry; otherwise the toString call throws a
        // NullPointerException.
        sParentId = bIDs.get("ID").toString();
        // KEYWORD is optional; a non-empty value triggers an immediate search near the end of
        // onCreate.
        sKeyword = bIDs.get("KEYWORD") == null ? "" : bIDs.get("KEYWORD").toString();
        
        tvDesc = (TextView)findViewById(R.id.Flname_tab_searcher_Des);
        tvDesc.setText("‧可輸入檢索字詞查詢條文內容"
        		+ "\n\n" + "‧可輸入條號（阿拉伯數字）查詢特定法條");
        
        etInput = (EditText)findViewById(R.id.Flname_tab_searcher_input_Id);
        etInput.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false below lets the EditText still handle the touch itself, for focus
				// and cursor placement.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (imm.isActive())
						imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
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
				// Enter is consumed on key-down even when the input is empty or rejected, so it
				// never reaches the field as a newline.
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
					if (!etInput.getText().toString().equals("")) {
						if (!chkSql_Injection()) {
							// Closes the previous result cursor before the worker replaces
							// myCursor with a new one.
							if (myCursor != null && !myCursor.isClosed()) myCursor.close();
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
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returns false, so the default editor action for Next or Done still runs after
				// the search starts.
				if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
					if (!etInput.getText().toString().equals("")) {
						if (!chkSql_Injection()) {
							if (myCursor != null && !myCursor.isClosed()) myCursor.close();
							showProgressDialog();
							runProc(1);
						}
					}
				}
				return false;
			}
		});
		
		lv = (ListView)findViewById(R.id.Flname_tab_Searcher_Result_List_Id);
		lv.setOnItemClickListener(new ListView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// A cursor adapter's getItem returns its cursor positioned on the tapped row, so
				// _id is read from that row.
				myCursor = (Cursor)lv.getAdapter().getItem(position);
				jumpto(myCursor.getString(myCursor.getColumnIndex("_id")), sParentId);
			}
		});
        
		// The help text stays visible and the list hidden until handler case 3.
		switchShow(false);
        oSLS = new SmallLawSQL(this);
        if (sKeyword.equals("")) {
        	//關閉keyboard，因為會自動開啟
            final Timer timer = new Timer();
            // Runs once on the Timer's own thread after 500 ms; cancel ends that timer after the
            // single run.
            timer.schedule(new TimerTask() {
                public void run() {
                	setKeyboardShow(false);
                	imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                	timer.cancel();
                }
            }, 500);	//毫秒
        } else {
        	// Existing text in the field is kept; the keyword only fills an empty field.
        	if (etInput.getText().toString().equals(""))
        		etInput.setText(sKeyword);
        	showProgressDialog();
        	runProc(1);
        }
    }
    
    @Override
    protected void onDestroy() {
    	// Closes the cursor first, then the database if it is still open, then the helper itself.
    	if (myCursor != null && !myCursor.isClosed()) myCursor.close();
        if (oSLS != null) {
        	SQLiteDatabase db = oSLS.getDatabase();
        	if (db != null && db.isOpen()) {
        		oSLS.closeDatabase();
        	}
        	oSLS.close();
        	oSLS = null;
        }
    	super.onDestroy();
    }
    //----Life cycle----End
    
    //----Keyboard Function----Start
    private void setKeyboardShow(boolean blnShow) {
    	if (blnShow) {
    		// SHOW_FORCED asks for the keyboard to stay up; hiding uses the field's window token.
    		imm.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);
    	} else {
    		imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    	}
    }
    //----Keyboard Function----End
    
    private void runProc(final int iSwitch) {
		new Thread() {
			public void run() {
				try {
					if (iSwitch == 1) {
						//執行SQL, 依據檢索內容
						String sParentIdLiteral = DatabaseUtils.sqlEscapeString(sParentId);
						// Reads the field's text from the worker thread.
						String sInput = etInput.getText().toString();
						// Both the parent id and the input become quoted literals through
						// sqlEscapeString. A row matches when FLNO equals the input or FLDATA
						// contains it. For example, input 5 finds the article numbered 5 and every
						// article whose text contains "5". Each row also carries its parent's
						// LNDEFINE, and rows are ordered by FLNO1, then LCAHRCODE.
						myCursor = oSLS.getData("SELECT _id,FLNO1,FLDATA,(SELECT LNDEFINE FROM FLNAME WHERE _id=" + sParentIdLiteral + ") AS LNDEFINE" +
								" FROM FLCA WHERE " +
								"FLCODE=(SELECT LSID FROM FLNAME WHERE _id=" + sParentIdLiteral + ") AND " +
								"ATYPE='1' AND " +
								"(FLNO=" + DatabaseUtils.sqlEscapeString(sInput) +
								" OR FLDATA LIKE " + DatabaseUtils.sqlEscapeString("%" + sInput + "%") + ") " +
								"ORDER BY FLNO1,LCAHRCODE");
						// An empty or null result sends only code 5, which closes the dialog and
						// shows the no-data alert.
						if (myCursor == null || myCursor.getCount() <= 0) {
							handler.sendEmptyMessage(5);
						} else {
							handler.sendEmptyMessage(2);	//Print Result List.
							handler.sendEmptyMessage(3);	//顯示結果相關資訊
						}
					}
					
					// Queued after the result messages, so the dialog is dismissed once the list
					// has been shown.
					if((myProgressDialog != null)) handler.sendEmptyMessage(1);
				} catch (Exception err) {
					// Exceptions are only logged under the CALMENIX_DEBUG tag.
					Log.v("CALMENIX_DEBUG", err.getMessage(), err);
				}
			}
		}.start();
	}
    
    private void showProgressDialog() {
        // The field always points at the most recently created dialog, which is the one
        // dismissProgressDialog closes.
        myProgressDialog = new ProgressDialog(this);
        myProgressDialog.setMessage("資料讀取中 ");
        myProgressDialog.show();
    }
    
    private void dismissProgressDialog() {
    	myProgressDialog.dismiss();
    }
    
    private void jumpto(String sId, String sParentId) {
        Intent activityFlCaList = new Intent();
        activityFlCaList.setClass(this, Flname_Content_Tabs.class);
        
        //Send parameters to the main activity.
        Bundle bIDs = new Bundle(); 
        // The target receives the row id, the parent id, and the current input twice, as KEYWORD
        // and KEYWORDPATTERN.
        bIDs.putString("ID", sId);
        bIDs.putString("PARENTID", sParentId);
        bIDs.putString("KEYWORD", etInput.getText().toString());
        bIDs.putString("KEYWORDPATTERN", etInput.getText().toString());
        activityFlCaList.putExtras(bIDs); 
        
        //Go.
        startActivity(activityFlCaList);
    }
    
    private void switchShow(boolean blnShow) {
    	// Exactly one of the two panels is visible: the help text before results, or the result
    	// list after.
    	LinearLayout llDes = (LinearLayout)findViewById(R.id.Flname_tab_Searcher_Des_Linearlayout);
    	LinearLayout llList = (LinearLayout)findViewById(R.id.Flname_tab_Searcher_Result_List_Linearlayout);
    	
    	if (blnShow) {
    		llDes.setVisibility(View.GONE);
        	llList.setVisibility(View.VISIBLE);
    	} else {
    		llDes.setVisibility(View.VISIBLE);
        	llList.setVisibility(View.GONE);
    	}
    }
    
    private boolean chkSql_Injection() {
		// Inverted sense: true means the input was rejected and an alert was shown.
		boolean blnReturn = false;	//false=pass. / true=error.
		String sInput = etInput.getText().toString();

		if (Utils.chkSQL_Injection(sInput)) {
									
			new AlertDialog.Builder(Flname_Tabs_Searcher.this)
			.setMessage("查詢字串中有不合法的字元或符號，請重新輸入！！")
			.setPositiveButton("確認", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				}
			})
			.show();
					
			blnReturn = true;
		} 
		
		return blnReturn;
    }
    
    private void nodataDialog() {
    	new AlertDialog.Builder(Flname_Tabs_Searcher.this)
		.setMessage("查無資料，請修改條件後再查詢！！")
		.setPositiveButton("確認", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		})
		.show();
    }
}
