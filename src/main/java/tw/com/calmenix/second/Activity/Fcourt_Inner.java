/*
 * Shows FCOURT court cases in a list, either every case or only the cases linked through FCRELA to
 * the LSID and FLNO passed in the starting intent. onCreate reads those extras and picks a mode,
 * shows a progress dialog, and starts a background thread that runs the query into myCursor. The
 * thread then posts message 2 and then message 1 to the handler, which on the main thread binds
 * the cursor to the ListView and then dismisses the dialog. Tapping a row opens Fcourt_Content for
 * that case, and onDestroy closes the cursor and the database.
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Adapter.SimpleFCourtCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

public class Fcourt_Inner extends ActivityWithMenu{
	
	ProgressDialog myProgressDialog = null;
	SmallLawSQL oSLS = null;
	/**
	 * Holds the query result and, after a tap, the clicked row's cursor. It is shared between the
	 * loader thread, the handler and onDestroy.
	 */
	Cursor myCursor;
	
	String sLsid = "";
	String sFlno = "";
	
	ListView lv = null;
	
	Button btnBookmarker = null;
	TextView tvTitle = null;
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	  
		// A missing extra or a null value leaves the field as an empty string, and an empty LSID
		// selects mode 1.
		Bundle bData = this.getIntent().getExtras();
		if( bData != null ){
			sLsid = bData.get("LSID") != null ? bData.get("LSID").toString() : "";
			sFlno = bData.get("FLNO") != null ? bData.get("FLNO").toString() : "";
		}

		context = this;
		if( sLsid == null || sLsid.equals("") ){
			// The custom title must be requested before setContentView; only mode 1 gets the title
			// bar.
			this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			this.setContentView(R.layout.second_fcourt_inner);
			
			setTitleStatus();
			
			oSLS = new SmallLawSQL(Fcourt_Inner.this);
			showProgressDialog();
			// The dialog is created before the thread starts, so the thread's null check on it
			// sees the new dialog.
			runProc(1);
		}else{
			this.setContentView(R.layout.second_fcourt_inner);
			
			oSLS = new SmallLawSQL(Fcourt_Inner.this);
			showProgressDialog();
			runProc(2);
		}
	  
		lv = (ListView) findViewById(R.id.Fcourt_list_Id);
		lv.setCacheColorHint(0);
			
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View v, int position, long id){
				// The adapter item is cast to a Cursor, so the columns are read from the tapped
				// row.
				myCursor = (Cursor) lv.getAdapter().getItem(position);
				jumpto(myCursor.getString(myCursor.getColumnIndex("_id")), 
								myCursor.getString(myCursor.getColumnIndex("TITLE")), 
								myCursor.getString(myCursor.getColumnIndex("FDLINK")));
			}
		});
	}
	
	/*
	 * Activity Destroyed
	 */
	@Override
	protected void onDestroy() {
		// The cursor is closed before its database, and the open state is checked first so nothing
		// is closed twice.
		if( myCursor != null ){
			if( !myCursor.isClosed() ){
				myCursor.close();
			}
		}
		if( oSLS != null ){
			SQLiteDatabase oDb = oSLS.getDatabase();
			if( oDb != null ){
				if( oDb.isOpen() ){
					oSLS.closeDatabase();
				}
			}
			oSLS.close();
			oSLS = null;
		}
		super.onDestroy();
	}
	/*
	 * ProgressDialog
	 */
	private void showProgressDialog() {
		myProgressDialog = new ProgressDialog(Fcourt_Inner.this);
		myProgressDialog.setMessage("資料讀取中 ");	        
		myProgressDialog.show();
	}
	/*
	 * 關閉ProgressDialog
	 */
	private void dismissProgressDialog(){
		myProgressDialog.dismiss();
	}
	
	private void runProc(final int iSwitch){
		new Thread(){
			public void run(){
				try{
					switch( iSwitch ){
						case 1:
							// TITLE joins CCASE and CNO with the literal parts, so CCASE "X" and
							// CNO "12" give "X字第12號". Rows are sorted newest CDATE first, then by
							// CNO descending.
							myCursor = oSLS.getData("SELECT _id,FDLINK,CISSUE AS CISSUE,CCASE,CNO,CDATE,CCASE || '字第' || CNO || '號' AS TITLE FROM FCOURT ORDER BY CDATE DESC,CNO DESC");
							break;
						case 2:
							// 單引號加倍以免破壞 SQL 字串
							myCursor = oSLS.getData("SELECT DISTINCT B._id AS _id,B.FDLINK AS FDLINK,B.CISSUE AS CISSUE,B.CCASE AS CCASE,B.CNO AS CNO,B.CDATE AS CDATE," +
									"B.CCASE || '字第' || B.CNO || '號' AS TITLE " +
									"FROM FCRELA AS A LEFT JOIN FCOURT AS B ON A.RCCODE=B.CCODE AND TRIM(A.RCNO)=B.CNO " +
									"WHERE A.RLSID='" + sLsid.replace("'", "''") + "' AND TRIM(A.NEWNO)='" + sFlno.replace("'", "''") + "' " +
									"ORDER BY B.CDATE DESC,B.CNO DESC");
							break;
					}
					
					// Both messages go to the same queue, so the list is filled before the dialog
					// is dismissed.
					handler.sendEmptyMessage(2);
					if( myProgressDialog != null ){
						handler.sendEmptyMessage(1);
					}
				}catch(Exception ex){
					Log.v("CALMENIX_DEBUG", ex.getMessage(), ex);
				}
			}
		}.start();
	}
	
	/**
	 * Created during construction on the main thread, so handleMessage runs there and can touch
	 * views the worker thread must not.
	 */
	private Handler handler = new Handler() {
		
		@Override
	   	public void handleMessage(Message msg){
			switch(msg.what){
				case 1://關閉ProgressDialog
					if( myProgressDialog != null ){
						dismissProgressDialog();
					}
					break;
				case 2://設定列表資料
					// CISSUE, TITLE and CDATE are bound in order to the three text views of each
					// row.
					SimpleFCourtCursorAdapter adapter = new SimpleFCourtCursorAdapter(Fcourt_Inner.this, R.layout.fcourt_list_content, myCursor,
							new String[]{"CISSUE", "TITLE", "CDATE"}, 
							new int[]{R.id.Fcourt_tvCISSUE_Id, R.id.Fcourt_tvCCASE_Mix_Id, R.id.Fcourt_tvCDATE_Id}, "", "");
					lv.setAdapter(adapter);
					break;
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Only ID and TITLE go into the extras read by Fcourt_Content.
	 */
	private void jumpto(String _id, String title, String fdlink){
		Intent intent = new Intent();
		intent.setClass(Fcourt_Inner.this, Fcourt_Content.class);
		Bundle bundle = new Bundle();
		bundle.putString("ID", _id);
		bundle.putString("TITLE", title);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	private void setTitleStatus(){
		// Installs the title layout into the custom title area requested in onCreate, so the
		// button and text view found next exist.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		
		
		btnBookmarker = (Button) this.findViewById(R.id.Common_btn_Bookmark_Id);
		
		tvTitle = (TextView) this.findViewById(R.id.Common_Title_Id);
		
		super.setTitle(tvTitle, btnBookmarker, "");
	}
}
