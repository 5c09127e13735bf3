/*
 * Lists the chapter entries of one law whose FLNO1 lies within a range of article numbers, and
 * opens the content screen for a tapped entry. onCreate reads the law id and the range bounds from
 * the Intent, sets up the custom title and the click listener, shows a progress dialog and calls
 * runProc. runProc queries on a background thread, stores the result in myCursor and posts message
 * 2 then message 1 to handler. On the main thread, handler binds the list adapter and then
 * dismisses the dialog; onDestroy closes the cursor and the database.
 */
package tw.com.calmenix.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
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

import tw.com.calmenix.Adapter.SimpleFlnameTabChapterListCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

// 顯示法條法規章節
public class Flname_Tabs_Chapter_List extends ActivityWithMenu {
	ProgressDialog myProgressDialog = null;
	SmallLawSQL oSLS = null;
	/**
	 * Shared across threads: the worker in runProc writes it, the handler binds it, the click
	 * listener reassigns it, and onDestroy closes it.
	 */
	Cursor myCursor;
	/**
	 * The "0" defaults are replaced in onCreate by the ID, FLNO and FLNOE extras; FLNO and FLNOE
	 * bound the FLNO1 range of the query.
	 */
	String sId = "0";
	String sFlno = "0";
	String sFlnoe = "0";
	ListView lv = null;
	Button btnBookmarker = null;
	TextView tvTitle = null;
	
	// handler物件
    // 1: 關閉進度對話框, 2: 設定清單的adapter
    private Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            // The Handler is created as a field while the activity is built on the main thread, so
            // its messages run on the main looper and may touch lv and the dialog.
            switch ( msg.what )
            {
                case 1:
                    if ( myProgressDialog != null )
                    {
                        dismissProgressDialog();
                    }
                    
                    break;
                case 2:
                	// 建立自訂的SimpleCursorAdapter
                    SimpleFlnameTabChapterListCursorAdapter myCursorAdapter =
                    	new SimpleFlnameTabChapterListCursorAdapter(
                    			Flname_Tabs_Chapter_List.this, R.layout.flname_tab_chapter_list_selected_layout,
                    				myCursor,
                    				new String[] {"FLDATA"},
                    				new int[] {R.id.Flname_tvFldata_Id});
                    
                    // Reached only when the query returned at least one row; an empty result
                    // leaves the list with no adapter.
                    lv.setAdapter(myCursorAdapter);
                	break;
            }
            
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle bSavedInstanceState) {
    	super.onCreate(bSavedInstanceState);
    	// 設定Activity使用Title的顯示option
    	requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        // 自訂Title的顯示畫面
		 setContentView(R.layout.flname_tab_chapter_list_selected);
		 
        context = this;
	  	// The ID, FLNO and FLNOE extras are required, because toString on a missing value throws a
	  	// NullPointerException.
	  	Bundle bundle = this.getIntent().getExtras(); 
	  	// 接收並設定此Activity的顯示resource id
	  	sId = bundle.get("ID").toString();
	  	sFlno = bundle.get("FLNO").toString();
	  	sFlnoe = bundle.get("FLNOE").toString();
	  	
	  	// 設定Title的位置狀態
	  	setTitleStatus();
	  	
  		lv = (ListView)findViewById(R.id.Flca_List_Id);
  		// 自訂adapter view中item的點選事件
  		AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener()
  		{

			// Only rows whose ATYPE is "1" open the content screen, passing the row's _id plus
			// this law's id as parent; tapping any other row does nothing.
			public void onItemClick( AdapterView< ? > parent, View v,
					int position, long id )
			{
				// parent:AdapterView.getAdapter()
				// position:ListView已選取的referenceview的position
				// id:若透過AdapterView.getAdapter()來產生的話，id代表此referenceview的id
				myCursor = (Cursor)lv.getAdapter().getItem(position);
				
				// 依據cursor中，ATYPE欄位，選取正確連結
				if ( myCursor.getString(myCursor.getColumnIndex("ATYPE")).equals("1"))
					// 跳至法規分類--法條/法規篇
					jumpto(myCursor.getString(myCursor.getColumnIndex("_id")),sId);
			}
  			
  		};
  		lv.setOnItemClickListener(listener);
  		
        oSLS = new SmallLawSQL(this);
	  	// The dialog is created before runProc starts the thread, so the worker's null check sees
	  	// it and posts the dismiss message.
	  	showProgressDialog(); // show the progress dialog
        
	  	runProc();		
	}
	
	@Override
	protected void onDestroy() {
		// The cursor is closed before the database that produced it, and then the helper itself is
		// closed and released.
		if(this.myCursor!=null&&this.myCursor.isClosed()==false)
			this.myCursor.close();
		if(this.oSLS!=null)
		{
			SQLiteDatabase db = this.oSLS.getDatabase();
			if(db!=null && db.isOpen())
				this.oSLS.closeDatabase();			
			this.oSLS.close();			
			this.oSLS = null;
		}
		super.onDestroy();
	}
	
	 @Override
	public void onConfigurationChanged(Configuration newConfig) 
	 {
	    // ignore orientation/keyboard change
	    super.onConfigurationChanged(newConfig);
	 } 

    private void showProgressDialog()
    {
    	this.myProgressDialog = new ProgressDialog(this);           
    	this.myProgressDialog.setMessage("資料讀取中 ");
    	this.myProgressDialog.show();
    }
    
    private void dismissProgressDialog()
    {
    	this.myProgressDialog.dismiss();
    }
    
    private void runProc()
    {
    	// Fire off a thread to do some work that we shouldn't do directly in the UI thread
        Thread t = new Thread()
        {
            public void run()
            {
            	try 
            	{
            		// sqlEscapeString wraps each id and bound in single quotes and doubles any
            		// embedded quote, so it enters the SQL as a string literal.
            		String sIdValue = DatabaseUtils.sqlEscapeString(sId);
            		String sql = "SELECT *,(SELECT LNDEFINE FROM FLNAME WHERE _id=" + sIdValue + ") AS LNDEFINE " +
		              "FROM FLCA WHERE FLCODE=(SELECT LSID FROM FLNAME WHERE _id=" + sIdValue + ") " +
		              "AND FLNO1>=" + DatabaseUtils.sqlEscapeString(transFlnoAndFlnoe(sFlno)) + " " +
		              "AND FLNO1<=" + DatabaseUtils.sqlEscapeString(transFlnoAndFlnoe(sFlnoe)) + " " +
		              "ORDER BY FLNO1,ATYPE,LCAHRCODE";
          
            		// myCursor is assigned before message 2 is posted, so the handler sees the new
            		// cursor; messages 2 and 1 queue in that order, binding the list before the
            		// dialog closes.
            		myCursor = oSLS.getData(sql);
	                //safety check, that we didn't get a null or empty cursor
	                if ( myCursor != null && myCursor.getCount() > 0 )
	                    handler.sendEmptyMessage(2);                
	                
	                //safety check for progress dialog
	                if ( myProgressDialog != null )
	                    handler.sendEmptyMessage(1);
                } 
                catch (Exception e)
                { 
                    Log.v("CALMENIX_DEBUG", e.getMessage(), e); 
                }        
            }
        };
        
        // start Thread
        t.start();        
    }
    
    /**
     * The sId parameter shadows the field and carries the tapped row's _id, while sParentId
     * carries the law id.
     */
    private void jumpto(String sId,String sParentId)
    {
    	Intent oIntent = new Intent();
		oIntent.setClass(Flname_Tabs_Chapter_List.this,Flname_Content_Tabs.class);
		Bundle bd = new Bundle(); 
		bd.putString("ID", sId); 
		bd.putString("PARENTID", sParentId);
		oIntent.putExtras(bd);
		startActivity(oIntent);
    	
    }
    
    // 將FLNO,FLNOE欄位轉為查詢用的格式(左邊補空白)
    private String transFlnoAndFlnoe(String sFlno)
    {
    	// Without a dash the whole value is padded to 4. With a dash, the part before it is padded
    	// to 4 and the part after it to 2, so "12-3" becomes "  12- 3".
    	if(sFlno.indexOf("-")==-1)
    		return spaceAdd(sFlno,4);
    	String[] sFlnoList = sFlno.split("-");
    	return spaceAdd(sFlnoList[0],4) + "-" + spaceAdd(sFlnoList[1],2);
    }
    
    // number字串，左邊補空白符號將其補至size長度
    private String spaceAdd(String number,int size)
    {
    	// A value longer than size returns an empty string; otherwise spaces are prepended up to
    	// size, so "9" with size 4 gives "   9". This makes string comparison follow numeric
    	// order, since a space sorts before any digit and "   9" precedes "  10".
    	if(size < number.length())
    		return "";
    	String result = number;
    	for(int i=0; i<(size-number.length());i++)
    	{
    		result = " " + result;
    	}
    	return result;
    }
    
/**
 * Fills the custom title requested in onCreate with R.layout.title, which needs setContentView to
 * have run first, then finds its bookmark button and title text and passes them with the caption
 * to the inherited setTitle.
 */
private void setTitleStatus()
{
	 // 設定使用此layout feature id
	getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

  	 btnBookmarker = (Button)findViewById(R.id.Common_btn_Bookmark_Id);
  	 tvTitle = (TextView)findViewById(R.id.Common_Title_Id);
  	super.setTitle(tvTitle, btnBookmarker, "編章節");
}
}
