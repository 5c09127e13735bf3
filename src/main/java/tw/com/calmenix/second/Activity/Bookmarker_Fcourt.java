/*
 * Lists the bookmarks stored through MyNotes as MYFOLDER rows with FDPARENT '3', FDTYPE 'd' and
 * DATA_TYPE 'C', and lets the user open or delete them. onCreate builds the window and list, shows
 * a progress dialog, then runProc queries on a worker thread. The worker posts message 2 so the
 * handler attaches the adapter, and message 1 so it dismisses the dialog. The myCursor field is
 * shared by the worker, handler, item-click listener and delete callback, and is closed with the
 * database in onDestroy.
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
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Adapter.OnCustomClickListener;
import tw.com.calmenix.Adapter.SimpleBookmarkerFcourtCursorAdapter;
import tw.com.calmenix.Db.MyNotes;

public class Bookmarker_Fcourt extends ActivityWithMenu implements OnCustomClickListener{
	MyNotes oMyNotes=null;
	/**
	 * Filled by the worker thread and read on the UI thread; item clicks also reassign it from the
	 * adapter.
	 */
	Cursor myCursor;
	ProgressDialog myProgressDialog=null;
	Button btnBookmarker=null;
	TextView tvTitle=null;
	ListView lv=null;
	Button btnDelete=null;
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	}	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be requested before setContentView or the platform throws; the title layout itself
		// is applied in setTitleStatus.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.second_bookmarker);
		context=Bookmarker_Fcourt.this;
		
		setTitleStatus();
		setMenu();
		
		lv=(ListView)findViewById(R.id.Bookmarker_List_Id);
		lv.setCacheColorHint(0);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The adapter's item is cast to Cursor and read at the tapped position, so FDLINK
				// below comes from that row.
				myCursor=(Cursor)lv.getAdapter().getItem(arg2);
				jumpto(myCursor.getString(myCursor.getColumnIndex("FDLINK")));
			}
		});
		
		oMyNotes = new MyNotes(Bookmarker_Fcourt.this);
		
		// Created before runProc starts so the worker's finally block sees a non-null dialog and
		// queues its dismissal.
		showProgressDialog();
		
		runProc();
	}
	@Override
	protected void onDestroy() {		
		// The cursor is closed before the database it reads from.
		if (myCursor!=null && !myCursor.isClosed())
		{
			myCursor.close();
		}		
		
		if (oMyNotes!=null){
			SQLiteDatabase oDB = oMyNotes.getDatabase();
			if (oDB!=null && oDB.isOpen()) oMyNotes.closeDatabase();
			oMyNotes.close();
			oMyNotes=null;
		}
		
		super.onDestroy();		
	}
	private void setTitleStatus(){
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		
		btnBookmarker=(Button)getWindow().findViewById(R.id.Common_btn_Bookmark_Id);
		tvTitle=(TextView)getWindow().findViewById(R.id.Common_Title_Id);

		super.setTitle(tvTitle,btnBookmarker,"我的司法解釋");
	}
	private void showProgressDialog(){
		myProgressDialog=new ProgressDialog(Bookmarker_Fcourt.this);
		myProgressDialog.setMessage("資料讀取中 ");
		myProgressDialog.show();
	}
	private void dismissProgressDialog(){
		myProgressDialog.dismiss();
	}
	private void runProc(){
		Thread worker=new Thread(){
			public void run() {
				try {

					// Runs off the UI thread; the handler was created with the activity on the
					// main thread, so the adapter is built there.
					myCursor =
							oMyNotes.getData(
							"SELECT _id,FDLINK,FDNAME FROM MYFOLDER WHERE FDPARENT='3' AND FDTYPE='d' AND DATA_TYPE='C'");
					
					 // Skipped when getData throws, so the list gets no adapter while the finally
					 // block still dismisses the dialog.
					 handler.sendEmptyMessage(2);					 					
				} catch (Exception e) {
					Log.v("CALMENIX_DEBUG", e.getMessage(), e);
				}finally{
					if(myProgressDialog !=null){
						// Queued after message 2 from the same thread, so the list is filled
						// before the dialog closes.
						handler.sendEmptyMessage(1);				
					}
				}
			}
		};
		worker.start();
	}
	private void jumpto(String slink) {
		Intent in =new Intent();	
		in.setClass(Bookmarker_Fcourt.this,Fcourt_Content.class);				
		Bundle bd=new Bundle();
		bd.putString("FDLINK", slink);
		in.putExtras(bd);
		startActivity(in);			
	}
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 1:
				if (myProgressDialog !=null){
					dismissProgressDialog();
				}	
				break;
			case 2:									
				SimpleBookmarkerFcourtCursorAdapter adapter=new SimpleBookmarkerFcourtCursorAdapter(Bookmarker_Fcourt.this,
															R.layout.bookmarker_flname_list,
															myCursor,
															new String[] {"FDNAME"},
															new int[] {R.id.Bookmarker_tvDes_Id},
															Bookmarker_Fcourt.this);
				lv.setAdapter(adapter);
				break;
			}			
			super.handleMessage(msg);
		}
	};
	
	// for SimpleCursorAdapter
	public void OnCustomClick(View v, int position,final String id,String des){
		// Called by the adapter with a row id and description; confirming deletes by id, requeries
		// the shared cursor and redraws visible rows, while cancel only closes the dialog.
		new AlertDialog.Builder(Bookmarker_Fcourt.this)
		.setMessage("確定將" + des + "從書籤中刪除?")
		.setPositiveButton("確認",new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which){
				oMyNotes.delete(id);
				myCursor.requery();
				lv.invalidateViews();
			}
		})
		.setNegativeButton("取消",new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which){
			}
		})
		.show();
	}
	
	private void setMenu(){
		TextView tvLaw=(TextView)findViewById(R.id.tvMainmenuLaw);
		TextView tvNote=(TextView)findViewById(R.id.tvMainmenuNote);
		TextView tvSearch=(TextView)findViewById(R.id.tvMainmenuSearch);
		TextView tvAbout=(TextView)findViewById(R.id.tvMainmenuAbout);
		TextView tvFcourt=(TextView)findViewById(R.id.tvMainmenuFcourt);
		
		Button imgLaw=(Button)findViewById(R.id.img_mainmenu_law);
		Button imgNote=(Button)findViewById(R.id.img_mainmenu_note);
		Button imgSearch=(Button)findViewById(R.id.img_mainmenu_search);
		Button imgAbout=(Button)findViewById(R.id.img_mainmenu_about);
		Button imgFcourt=(Button)findViewById(R.id.img_mainmenu_fcourt);	
		
		// The two arrays are parallel, so index 1 below refers to tvNote and imgNote together.
		TextView[] tvTemp ={
			tvLaw,
			tvNote,
			tvSearch,
			tvAbout,
			tvFcourt			
		};
		Button[] btTemp={
			imgLaw,
			imgNote,
			imgSearch,
			imgAbout,
			imgFcourt
		};
		// 指定目前位于的分頁Index
		this.setMenu(tvTemp, btTemp, 1);
	}
}
