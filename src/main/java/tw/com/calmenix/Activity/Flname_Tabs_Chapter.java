package tw.com.calmenix.Activity;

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

import tw.com.calmenix.Adapter.SimpleFlnameTabChpaterCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

/**
 * 法名全文編章節滿板顯示
 */
public class Flname_Tabs_Chapter extends ActivityWithMenu{
	Cursor myCursor = null;
    ProgressDialog myProgressDialog = null;
    SmallLawSQL oSLS = null;
    
    String sId = "0";	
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
        setContentView(R.layout.flname_tab_chapter);
        context = this;
        Bundle myExtras = this.getIntent().getExtras();
        // ID is required; a missing extra makes toString throw.
        sId = myExtras.get("ID").toString();
        lv = (ListView) findViewById(R.id.Flname_Chapter_List_Id);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> av, View v, int iSelectedIdx, long id) {
				// The clicked item is read as a Cursor for its FLNO and FLNOE. These mark the
				// chapter's range for the list screen.
				myCursor=(Cursor) lv.getAdapter().getItem(iSelectedIdx);
				jumpto(sId,
				myCursor.getString(myCursor.getColumnIndex("FLNO")),
				myCursor.getString(myCursor.getColumnIndex("FLNOE")));
			}
		});
        oSLS = new SmallLawSQL(this);
        showProgressDialog();
	    runProc();
    }

	@Override
	protected void onDestroy() {
		if ((myCursor != null) && (!myCursor.isClosed()))
			myCursor.close();
		if (oSLS!=null) {
			SQLiteDatabase sqlite = oSLS.getDatabase();
			if (sqlite != null && (sqlite.isOpen()))
				oSLS.closeDatabase();
			oSLS.close();
			oSLS = null;
		}
		super.onDestroy();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mHandleMessage(msg);
			super.handleMessage(msg);
		}
	};
	
	private void showProgressDialog() {
		myProgressDialog = new ProgressDialog(this);
		myProgressDialog.setMessage("資料讀取中 ");
		myProgressDialog.show();
	}
	
	private void dismissProgressDialog() {
		myProgressDialog.dismiss();
	}
	
	private void runProc() {
		Thread thread = new Thread() {
			public void run() {
				try {
					// Same filter as the parent's chapter count, ordered by FLNO1 and then
					// LCAHRCODE.
					String sql = "SELECT * FROM FLCA WHERE FLCODE=(SELECT LSID FROM FLNAME WHERE _id='"+escapeSql(sId)+"') AND ATYPE='0' AND LCAHRCODE<>'0' ORDER BY FLNO1,ATYPE,LCAHRCODE";
					myCursor = oSLS.getData(sql);
					// The adapter is set only when rows exist; otherwise the list stays empty.
					if ((myCursor != null) && (myCursor.getCount()>0)) {
						handler.sendEmptyMessage(2);
					}
					// Message 1 is queued after message 2, so the list is filled before the
					// progress dialog closes. The dialog also closes when there are no rows.
					if (myProgressDialog != null) {
						handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					Log.v("CALMENIX_DEBUG", e.getMessage(), e);
				}
			}
		};
		thread.start();
	}

	/**
	 * 接收執行緒完成的訊息
	 * @param msg
	 */
	private void mHandleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				if (myProgressDialog != null) {
					dismissProgressDialog();
				}		
				break;
			case 2:
				SimpleFlnameTabChpaterCursorAdapter sca;
				sca = new SimpleFlnameTabChpaterCursorAdapter(		
							this, //The current context.
							R.layout.flname_tab_chapter_list, //The resource ID for a layout file containing a TextView to use when instantiating views.
							myCursor, //The database cursor. Can be null if the cursor is not available yet.
							new String[]{"FLDATA"}, //The SQL database column names to represent the data to bind.
							new int[]{R.id.Flname_tvFldata_Id} //The views that should display column in the "from" parameter. These should all be TextViews. The first N views in this list are given the values of the first N columns in the from parameter.
						);
				//設定要用的UI樣版
				lv.setAdapter(sca);		
				break;
			default:
				break;
		}
	}

    private void jumpto(String sId,String sFlno,String sFlnoe) {
	    Intent intent = new Intent();
	    intent.setClass(this, Flname_Tabs_Chapter_List.class);
	    Bundle b = new Bundle();
	    b.putString("ID", sId);
	    b.putString("FLNO", sFlno);
	    b.putString("FLNOE", sFlnoe);
	    intent.putExtras(b);
		startActivity(intent);
    }
    
	/**
	 * 跳脫 SQL 字串常值中的單引號
	 */
	private static String escapeSql(String s) {
		// Doubles single quotes, e.g. O'Neil becomes O''Neil; null is passed through.
		return s == null ? null : s.replace("'", "''");
	}
    
}
