/*
 * Lists the FTYPE names sorted by FCODE under a custom title bar and menu; tapping a row opens
 * Flname_List with that row's _id and FNAME. The query runs on a background thread, which sends
 * message 2 only when there are rows and then message 1. The main-thread handler binds the list on
 * 2 and dismisses the progress dialog on 1. On creation the activity also starts BSL when the
 * named package is missing, at most once while bOpened stays true. onDestroy closes the cursor,
 * then the database, then the helper.
 */
package tw.com.calmenix.second.Activity;

import tw.com.calmenix.Kotlin.Activity.ActivityWithMenu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Db.SmallLawSQL;
import tw.com.calmenix.Kotlin.Activity.BSL;

public class Flname extends ActivityWithMenu{
	
	/**
	 * Static, so it keeps its value across new instances of this activity in the same process.
	 */
	public static boolean bOpened = false; 
	public ProgressDialog myProgressDialog = null;
	SmallLawSQL oSLS = null;
	Cursor myCursor;
	
	ListView lv = null;
	
	/**
	 * Static reference to the most recent loader thread, set and started only in runProc.
	 */
	private static Thread oThread;
	
	Button btnBookmarker = null;
	TextView tvTitle = null;
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	  
		setView();
		
		// bOpened is set before the launch, so later onCreate calls skip it even if the package is
		// still missing.
		if( !bOpened && !isPackageInstalled("tw.com.calmenix.andlawbankbigsixlaw") ){
			bOpened = true;
			Intent intent = new Intent();
			intent.setClass(Flname.this, BSL.class);
			startActivity(intent);
		}
	}
	
	private void setView(){
		// The title feature must be requested before setContentView, or the custom title cannot be
		// installed.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.setContentView(R.layout.second_flname);
		
		context = this;
		
		//動態配置標題、書籤按鈕、MENU項目
		setTitleStatus();
		setMenu();
		
		lv = (ListView) findViewById(R.id.Flname_list_Id);
		lv.setCacheColorHint(0);
			
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View v, int position, long id){
				// The item is cast to a Cursor positioned on the tapped row, from which _id and
				// FNAME are read.
				myCursor = (Cursor) lv.getAdapter().getItem(position);
				
				jumpto(myCursor.getString(myCursor.getColumnIndex("_id")), 
								myCursor.getString(myCursor.getColumnIndex("FNAME")));
			}
		});
		// The dialog and the helper must exist before runProc, because the thread reads both.
		showProgressDialog();
		oSLS = new SmallLawSQL(Flname.this);
		runProc();
	}
	
	/*
	 * Activity Destroyed
	 */
	@Override
	protected void onDestroy() {
		// Checks the open state before closing, so a cursor or database already closed is not
		// closed again.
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
		myProgressDialog = new ProgressDialog(Flname.this);
		myProgressDialog.setMessage("資料讀取中 ");	        
		myProgressDialog.show();
	}
	/*
	 * 關閉ProgressDialog
	 */
	private void dismissProgressDialog(){
		myProgressDialog.dismiss();
	}
	
	private void runProc(){
		oThread = new Thread(){

			@Override
	     	public void run(){
				try{
					myCursor = oSLS.getData("SELECT _id,FNAME FROM FTYPE ORDER BY FCODE ASC");
					// With zero rows only message 1 is posted, so no adapter is set and the list
					// stays empty while the dialog still closes.
					myCursor.moveToFirst();
					if( myCursor.getCount() > 0 ){
						handler.sendEmptyMessage(2);
					}
					if( myProgressDialog != null ){
						handler.sendEmptyMessage(1);
					}
				}catch(Exception ex){
					Log.v("CALMENIX_DEBUG", ex.getMessage(), ex);
				}
			}
		};
		oThread.start();
	}
	
	/**
	 * Built on the main thread with the activity, so adapter and dialog changes run there and not
	 * on the loader thread.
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
					// SimpleCursorAdapter needs an _id column, which the FTYPE query selects.
					// FNAME fills Ftype_tvFname_Id in each ftype_list2 row.
					SimpleCursorAdapter adapter = new SimpleCursorAdapter(Flname.this, R.layout.ftype_list2, 
							myCursor, new String[]{"FNAME"}, new int[]{R.id.Ftype_tvFname_Id});
					lv.setAdapter(adapter);
					break;
			}
			super.handleMessage(msg);
		}
	};
	
	private void jumpto(String _id, String title){
		Intent intent = new Intent();
		// ID and TITLE are the extras handed to Flname_List.
		intent.setClass(Flname.this, Flname_List.class);
		Bundle bundle = new Bundle();
		bundle.putString("ID", _id);
		bundle.putString("TITLE", title);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	private void setTitleStatus(){
		// Works because FEATURE_CUSTOM_TITLE was requested before setContentView in setView.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		
		btnBookmarker = (Button) getWindow().findViewById(R.id.Common_btn_Bookmark_Id);
		
		tvTitle = (TextView) getWindow().findViewById(R.id.Common_Title_Id);
		
		super.setTitle(tvTitle, btnBookmarker, "");
	}
	
	private void setMenu(){
		// Labels and buttons are listed in the same order (law, note, search, about, fcourt), so
		// index i of each array refers to the same menu entry.
		TextView[] oMenuTextItem = {
				(TextView) this.findViewById(R.id.tvMainmenuLaw),
				(TextView) this.findViewById(R.id.tvMainmenuNote), 
				(TextView) this.findViewById(R.id.tvMainmenuSearch), 
				(TextView) this.findViewById(R.id.tvMainmenuAbout), 
				(TextView) this.findViewById(R.id.tvMainmenuFcourt)};
		
		Button[] btImgMenuItems = {
				(Button) this.findViewById(R.id.img_mainmenu_law),
				(Button) this.findViewById(R.id.img_mainmenu_note), 
				(Button) this.findViewById(R.id.img_mainmenu_search), 
				(Button) this.findViewById(R.id.img_mainmenu_about), 
				(Button) this.findViewById(R.id.img_mainmenu_fcourt)};
		
		super.setMenu(oMenuTextItem, btImgMenuItems, 0);
	}
	
	/**
	 * Returns true when getPackageInfo finds the package and false when it throws
	 * NameNotFoundException.
	 */
	private boolean isPackageInstalled(String packagename){
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
