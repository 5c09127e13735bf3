/*
 * Lists judicial interpretations whose text or number matches the search keyword, as the content
 * of one Searcher_Tabs tab. onCreate reads the keyword, shows a progress dialog and starts
 * runProc(1), which queries FCOURT on a background thread and stores the cursor in myCursor.
 * Handler message 2 then wraps that cursor in a SimpleFCourtCursorAdapter on the UI thread, and
 * message 1 closes the dialog. Tapping a row opens Fcourt_Content with that row's ID and TITLE
 * plus the keyword.
 */
package tw.com.calmenix.second.Activity;

import tw.com.calmenix.Kotlin.Activity.ActivityWithMenu;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Adapter.SimpleFCourtCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

public class Searcher_tab_Fcourt_List extends ActivityWithMenu {
	
	Cursor myCursor;

	ProgressDialog myProgressDialog = null;
	SmallLawSQL oSLS = null;
	ListView lv = null;
	Button btnBookmarker = null;
	TextView tvTitle = null;
	
	String sLsid = "";
	String sFlno = "";
	String sKeyword = "";
	String sKeywordPattern = "";
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.oSLS = new SmallLawSQL(this);
		
		Bundle extras = getIntent().getExtras();
		this.sKeyword = extras.get("KEYWORD") == null ? "" : extras.get("KEYWORD").toString();
		this.sKeywordPattern = extras.get("KEYWORDPATTERN") != null ? extras.get("KEYWORDPATTERN").toString() : "";
		
		setContentView(R.layout.second_fcourt_inner);
		
		context = this;

		lv = (ListView) this.findViewById(R.id.Fcourt_list_Id);
		// A cache color hint of 0 lets the list draw over a transparent background while
		// scrolling.
		lv.setCacheColorHint(0);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The adapter's item is a Cursor at the tapped row; myCursor is reassigned to it
				// so the row's _id, TITLE and FDLINK can be read.
				myCursor = (Cursor) lv.getAdapter().getItem(position);
				jumpto(myCursor.getString(myCursor.getColumnIndex("_id")), 
						myCursor.getString(myCursor.getColumnIndex("TITLE")), myCursor.getString(myCursor.getColumnIndex("FDLINK")));
			}
		});
		
		showProgressDialog();
		runProc(1);
	}
	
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
						// Matches the same rows as Searcher's FCOURT count query, sorted newest
						// CDATE first and then by highest CNO. TITLE joins CCASE and CNO with
						// fixed text, so CCASE A and CNO 12 give A字第12號.
						String sSQL = "SELECT _id,FDLINK,CISSUE AS CISSUE,CCASE,CNO,CDATE,CCASE || '字第' || CNO || '號' AS TITLE " +
								"FROM FCOURT " +
								"WHERE CISSUE LIKE '%"+sqlText(sKeyword)+"%' " +
								"OR CCONTENT LIKE '%"+sqlText(sKeyword)+"%' " +
								"OR CNO='"+sqlText(sKeyword)+"' " +
								"ORDER BY CDATE DESC,CNO DESC";
						
						// myCursor is set here on the worker thread and read by the handler only
						// after message 2 is posted below. Message 2 is queued before 1, so the
						// list is filled before the dialog closes.
						myCursor = oSLS.getData(sSQL);
					}
					
					//資料顯示於Listview
					handler.sendEmptyMessage(2);
					
					if( myProgressDialog != null)
		 				handler.sendEmptyMessage(1);
				}
				catch (Exception ex)
				{
					Log.v("CALMENIX_DEBUG", ex.getMessage(), ex);
				}
			}
		}.start();
		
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
					// The adapter binds CISSUE, TITLE and CDATE to the three row views in that
					// order, and also receives the keyword and pattern.
					SimpleFCourtCursorAdapter adapter = 
						new SimpleFCourtCursorAdapter(Searcher_tab_Fcourt_List.this, 
								R.layout.fcourt_list_content, 
								myCursor, 
								new String[]{"CISSUE","TITLE","CDATE"}, 
								new int[]{R.id.Fcourt_tvCISSUE_Id,R.id.Fcourt_tvCCASE_Mix_Id,R.id.Fcourt_tvCDATE_Id},
								sKeyword, sKeywordPattern);

					lv.setAdapter(adapter);
					break;
			}
			
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Doubles single quotes so the keyword stays inside each SQL string literal; null becomes an
	 * empty string.
	 */
	private static String sqlText(String value) {
		return value == null ? "" : value.replace("'", "''");
	}
	
	/**
	 * The bundle carries ID, TITLE and both keyword strings to Fcourt_Content.
	 */
	private void jumpto(String id, String title, String fdlink) {
		Intent intent = new Intent();
		intent.setClass(Searcher_tab_Fcourt_List.this, Fcourt_Content.class);
		
		Bundle bundle = new Bundle();
		bundle.putString("ID", id);
		bundle.putString("TITLE", title);
		bundle.putString("KEYWORD", sKeyword);
		bundle.putString("KEYWORDPATTERN", sKeywordPattern);
		intent.putExtras(bundle);

		Searcher_tab_Fcourt_List.this.startActivity(intent);
	}
}
