/*
 * Lists bookmarked rows from a local notes database and lets the user open or delete one. onCreate
 * builds the custom title and list, opens MyNotes, shows a progress dialog and starts runProc. Its
 * worker thread runs the query and posts message 2 on success and message 1 in every case. The
 * handler, on the UI thread, binds the cursor to the list and dismisses the dialog. A row click
 * sends its FDLINK to Flname_Tabs, the adapter's custom click calls back into OnCustomClick to
 * confirm a delete, and onDestroy releases the cursor and database.
 */
package tw.com.calmenix.Activity;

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

import tw.com.calmenix.Adapter.OnCustomClickListener;
import tw.com.calmenix.Adapter.SimpleBookmarkerFlnameCursorAdapter;
import tw.com.calmenix.Db.MyNotes;

public class Bookmarker_Flname extends ActivityWithMenu implements OnCustomClickListener
{
    /**
     * Opened in onCreate, read by the worker thread and the delete dialog, and closed and cleared
     * in onDestroy.
     */
    MyNotes oMyNotes = null;
    /**
     * Shared cursor: assigned by the worker thread, bound by the handler, reassigned on each row
     * click from the adapter's item, requeried after a delete and closed in onDestroy.
     */
    Cursor myCursor; 
    ProgressDialog myProgressDialog = null;
    Button btnBookmarker = null;
    TextView tvTitle = null;
    ListView lv = null;
    Button btnDelete = null;
    
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The custom title feature must be requested before setContentView, as Android requires;
        // setTitleStatus then fills that title.
        super.onCreate(savedInstanceState);
        //顯示標題
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        //設定版面配置
        setContentView(R.layout.bookmarker);
        
        context = this;
        
        //設定標題狀態
        setTitleStatus();
        
        //宣告ListView
        lv = (ListView) this.findViewById(R.id.Bookmarker_List_Id);
        //設定ListView裡每一個Row的點的事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // The adapter's item at the clicked position is read as a Cursor, and its FDLINK
                // column gives the value passed on.
                myCursor = (Cursor)lv.getAdapter().getItem(position);
                jumpto(myCursor.getString(myCursor.getColumnIndex("FDLINK")));
            }
        });
        
        //打開資料庫
        oMyNotes = new MyNotes(this);
        // The dialog is created before the thread starts, so the dismiss message always finds it
        // set.
        showProgressDialog();
        runProc();
    }
    
    @Override
    protected void onDestroy()
    {
        // The cursor is closed before its database, then the helper is closed and cleared.
        if( myCursor!=null && myCursor.isClosed()==false )
        {
            myCursor.close();
        }
        
        if( oMyNotes!=null )
        {
            SQLiteDatabase db = oMyNotes.getDatabase();
            if( db!=null && db.isOpen() )
            {
                oMyNotes.closeDatabase();
            }
            oMyNotes.close();
            oMyNotes = null;
        }
        
        super.onDestroy();
    }
    
    private void setTitleStatus()
    {
        // The title layout lives in the window decoration, so its views are looked up through
        // getWindow().
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
        btnBookmarker = (Button)getWindow().findViewById(R.id.Common_btn_Bookmark_Id);
        tvTitle = (TextView)getWindow().findViewById(R.id.Common_Title_Id);
        super.setTitle(tvTitle,btnBookmarker,"我的法規");
    }
    
    private void showProgressDialog()
    {
        myProgressDialog = new ProgressDialog(Bookmarker_Flname.this);
        myProgressDialog.setMessage("資料讀取中 ");
        myProgressDialog.show();
    }
    
    private void dismissProgressDialog()
    {
        myProgressDialog.dismiss();
    }
    
    private void runProc()
    {
        // The query runs off the UI thread; all view work is left to the handler.
        new Thread(){
            public void run(){
                try
                {
                    // Only rows matching all three fixed column values are listed; FDNAME is shown
                    // and FDLINK is used on click.
                    myCursor = oMyNotes.getData("SELECT _id,FDLINK,FDNAME " +
                                                "FROM MYFOLDER " +
                                                "WHERE FDPARENT='1' AND FDTYPE='d' AND DATA_TYPE='LN'");
                    handler.sendEmptyMessage(2); //for List
                }
                catch( Exception e )
                {
                    Log.v("CALMENIX_DEBUG", e.getMessage(), e);
                }
                finally{
                    // Because this runs in finally, the dismiss message is sent even when the
                    // query throws, in which case message 2 was never sent and no adapter is set.
                    if (  myProgressDialog!=null )
                    {
                        handler.sendEmptyMessage(1); //for ProgressDialog
                    }
                }
            }
        }.start();
    }
    
    /**
     * Created during construction on the UI thread, so handleMessage runs there; messages are
     * handled in send order, so the list is bound before the dialog closes.
     */
    private Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {   
                case 1:
                    if ( myProgressDialog!=null)
                    {
                        dismissProgressDialog();
                    }
                    break;
                case 2:
                    // The activity itself is passed last as the listener that receives
                    // OnCustomClick from the row controls.
                    SimpleBookmarkerFlnameCursorAdapter adapter = new SimpleBookmarkerFlnameCursorAdapter(
                                        Bookmarker_Flname.this,
                                        R.layout.bookmarker_flname_list,
                                        myCursor,
                                        new String[]{"FDNAME"},
                                        new int[]{R.id.Bookmarker_tvDes_Id},
                                        Bookmarker_Flname.this
                                        );
                    //將Adapter和ListView Bind在一起
                    lv.setAdapter(adapter);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    
    /**
     * Only FDLINK is handed to Flname_Tabs, under the key FDLINK.
     */
    private void jumpto(String fdlink)
    {
        //將選中的法規索引代碼傳值到法規頁(Flname_Tabs)
        Intent viewFlName = new Intent();
        viewFlName.setClass(this,Flname_Tabs.class);
        Bundle bundle =new Bundle();  
        bundle.putString("FDLINK", fdlink);
        viewFlName.putExtras(bundle);  
        startActivity(viewFlName);   
    }
    
    @Override
    public void OnCustomClick( View v, int index, final String id, final String title )
    {
        // title only labels the confirmation; id selects the row to delete. After the delete,
        // requery reruns the list query so the removed bookmark drops out, and invalidateViews
        // redraws the visible rows.
        AlertDialog alert = new AlertDialog.Builder(this)
                .setMessage("確定將" + title + "從書籤中刪除?")
                .setPositiveButton("確認",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //delete Bookmarker
                        oMyNotes.delete(id);
                        //refresh ListView Layout and it's Detail
                        myCursor.requery();
                        lv.invalidateViews();;
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Cancel does nothing; the dialog just closes and the list is unchanged.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    } 
                }).show();
    }
}
