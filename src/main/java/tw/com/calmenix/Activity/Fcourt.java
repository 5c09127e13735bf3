/*
 * Shows court rulings from the SmallLawSQL database, either all of them or those tied to one law
 * article passed in the Intent. A non-empty LSID extra picks the related-rulings query and a plain
 * layout, otherwise the full list appears under the custom title. runProc queries on a worker
 * thread and posts messages to handler, which binds the cursor to the list and then dismisses the
 * progress dialog on the UI thread. Clicking a row opens Fcourt_Content, and onDestroy releases
 * the cursor and database.
 */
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import tw.com.calmenix.Adapter.SimpleFCourtCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

public class Fcourt extends ActivityWithMenu
{
    /**
     * Shared between the worker thread, which assigns the query result, the handler, which binds
     * it, and the click listener, which reassigns it to the clicked item.
     */
    Cursor myCursor;
    ProgressDialog myProgressDialog = null;
    SmallLawSQL oSLS = null;
    ListView lv = null;
    Button btnBookmarker = null;
    TextView tvTitle = null;
    /**
     * Both start empty, so with no extras the activity stays in full-list mode.
     */
    String sLsid = "", sFlno = "";
    
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
                    
        //打開小法資料庫
        oSLS = new SmallLawSQL(this);
        
        //顯示提示視窗
        showProgressDialog();
        
        //取得從法規的傳值
        Bundle bundleFrom = this.getIntent().getExtras();
        if( bundleFrom!=null )
        {
            // A missing key becomes an empty string; a present value is turned into text with
            // toString, whatever its type.
            sLsid = bundleFrom.get("LSID")!=null? bundleFrom.get("LSID").toString():"";
            sFlno = bundleFrom.get("FLNO")!=null? bundleFrom.get("FLNO").toString():"";
        }
        
        // Example: LSID "A01" with FLNO "5" takes this branch and queries rulings linked to that
        // article; an empty or absent LSID falls to the else branch.
        if( sLsid!=null && sLsid.equals("")==false )
        {
            // No custom title is requested here, so setTitleStatus is not called and the title
            // views stay null.
            this.setContentView(R.layout.fcourt); //for Calling Activity by intent object
            //Cursor
            runProc(2);
        }
        else
        {
            //顯示標題
            this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
            //設定顯示畫面
            setContentView(R.layout.fcourt);
            //設定標題狀態
            setTitleStatus();
            //Cursor
            runProc(1);
        }
        
        context = this;
        
        //列表
        lv = (ListView) this.findViewById(R.id.Fcourt_list_Id);
        //設定ListView裡每一個Row的點的事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                myCursor = (Cursor)lv.getAdapter().getItem(position);
                jumpto(
                        myCursor.getString(myCursor.getColumnIndex("_id")),
                        myCursor.getString(myCursor.getColumnIndex("TITLE")),
                        myCursor.getString(myCursor.getColumnIndex("FDLINK"))
                      );
            }
        });
    }
    
    @Override
    protected void onDestroy()
    {
        if( myCursor!=null && myCursor.isClosed()==false )
        {
            myCursor.close();
        }
        
        if( oSLS!=null )
        {
            SQLiteDatabase db = oSLS.getDatabase();
            if( db!=null && db.isOpen() )
            {
                oSLS.closeDatabase();
            }
            oSLS.close();
            oSLS = null;
        }
        
        super.onDestroy();
    }
    
    private void showProgressDialog()
    {
        myProgressDialog = new ProgressDialog(Fcourt.this);
        myProgressDialog.setMessage("資料讀取中 ");
        myProgressDialog.show();
    }
    
    private void dismissProgressDialog()
    {
        myProgressDialog.dismiss();
    }
    
    /**
     * iSwitch 1 lists every ruling and 2 lists those linked to sLsid and sFlno; any other value
     * leaves myCursor unchanged before the list message is posted.
     */
    private void runProc( final int iSwitch )
    {
        new Thread(){
            public void run(){
                try
                {
                    switch( iSwitch )
                    {
                        case 1 : //Menu
                                // TITLE is built by concatenation, e.g. CCASE "台上" and CNO "123"
                                // give "台上字第123號"; rows are ordered by newest CDATE, then by CNO
                                // descending.
                                myCursor = oSLS.getData("SELECT _id,FDLINK,CISSUE AS CISSUE,CCASE,CNO,CDATE,CCASE || '字第' || CNO || '號' AS TITLE " +
                                                            "FROM FCOURT " +
                                                            "ORDER BY CDATE DESC,CNO DESC");
                                break;
                        // Relation rows are matched to rulings on code and trimmed number;
                        // DISTINCT keeps one row per ruling when several relation rows point to
                        // it, and the LEFT JOIN gives null ruling columns for an unmatched
                        // relation row.
                        case 2 : //Calling Activity by intent object
                                // single quotes are doubled so the passed values stay SQL literals
                                myCursor = oSLS.getData("SELECT DISTINCT B._id AS _id,B.FDLINK AS FDLINK,B.CISSUE AS CISSUE,B.CCASE AS CCASE,B.CNO AS CNO,B.CDATE AS CDATE,B.CCASE || '字第' || B.CNO || '號' AS TITLE " +
                                                            "FROM FCRELA AS A LEFT JOIN FCOURT AS B " +
                                                            "ON A.RCCODE=B.CCODE AND TRIM(A.RCNO)=B.CNO " +
                                                            "WHERE A.RLSID='"+sLsid.replace("'", "''")+"' AND TRIM(A.NEWNO)='"+sFlno.replace("'", "''")+"' " +
                                                            "ORDER BY B.CDATE DESC,B.CNO DESC");
                                break;
                    }
                    // The list message is posted before the dismiss message, and the handler
                    // processes them in that order.
                    handler.sendEmptyMessage(2); //for List
                    if (  myProgressDialog!=null )
                    {
                        handler.sendEmptyMessage(1); //for ProgressDialog
                    }
                }
                catch( Exception e )
                {
                    // On failure only a log entry is written and neither message is sent.
                    Log.v("CALMENIX_DEBUG", e.getMessage(), e);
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
                    if ( myProgressDialog!=null)
                    {
                        dismissProgressDialog();
                    }
                    break;
                case 2:
                    // CISSUE, TITLE and CDATE fill the three row views in matching order.
                    SimpleFCourtCursorAdapter adapter = new SimpleFCourtCursorAdapter(
                                        Fcourt.this,
                                        R.layout.fcourt_list_content,
                                        myCursor,
                                        new String[]{"CISSUE","TITLE","CDATE"},
                                        new int[]{R.id.Fcourt_tvCISSUE_Id,R.id.Fcourt_tvCCASE_Mix_Id,R.id.Fcourt_tvCDATE_Id},
                                        "",""
                                        );
                    //將Adapter和ListView Bind在一起
                    lv.setAdapter(adapter);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    
    /**
     * The ruling's _id and display title travel under the keys ID and TITLE.
     */
    private void jumpto(String id,String title,String fdlink)
    {
        //將選中的判決代碼及標題傳值到內容頁(Fcourt_Content)
        Intent viewFcContent = new Intent();
        viewFcContent.setClass(this,Fcourt_Content.class);
        Bundle bundle =new Bundle();  
        bundle.putString("ID", id);
        bundle.putString("TITLE", title);
        viewFcContent.putExtras(bundle);  
        startActivity(viewFcContent);
    }
    
    private void setTitleStatus()
    {
        // The title layout is installed into the window before its views are looked up.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
        btnBookmarker = (Button)findViewById(R.id.Common_btn_Bookmark_Id);
        tvTitle = (TextView)findViewById(R.id.Common_Title_Id);
        super.setTitle(tvTitle,btnBookmarker,"");
    }
}
