/*
 * Shows the chapter rows of one law whose numbers fall in a start-to-end range, read from the FLCA
 * table on a worker thread. onCreate reads the law id and the two range bounds from the launching
 * intent, builds the title bar and menu, and starts the query. The worker pads the bounds so they
 * compare as strings, then signals a main-thread handler, which binds the cursor to the list and
 * closes the progress dialog. Tapping a row whose ATYPE is "1" opens Flname_Content_Tabs for that
 * row, with this law's id as its parent. onDestroy closes the shared cursor and the database
 * helper.
 */
package tw.com.calmenix.second.Activity;

import tw.com.calmenix.Kotlin.Activity.ActivityWithMenu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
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
import tw.com.calmenix.Adapter.SimpleFlnameTabChapterListCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

public class Flname_Tabs_Chapter_List extends ActivityWithMenu
{
    /**
     * One cursor shared by the worker thread, the handler, the tap listener and onDestroy; it is
     * both the list's data and what gets closed on teardown.
     */
    Cursor myCursor;
    ProgressDialog myProgressDialog = null;
    SmallLawSQL oSLS = null;
    /**
     * These hold the law id and the range bounds, replaced in onCreate from the intent extras, and
     * they are escaped before they go into SQL.
     */
    String sId = "0";
    String sFlno = "0";
    String sFlnoe = "0";

    ListView lv = null;

    Button btnBookmarker = null;
    TextView tvTitle = null;

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        // This must come before setContentView, because Android rejects window features requested
        // after content is set; setTitleStatus later fills this custom title.
        requestWindowFeature( Window.FEATURE_CUSTOM_TITLE );

        setContentView( R.layout.second_flname_tab_chapter_list_selected );
        context = this;

        Bundle extras = this.getIntent().getExtras();
        // The launching intent must carry ID, FLNO and FLNOE; a missing one yields null, and
        // toString on it throws.
        sId = extras.get("ID").toString();
        sFlno = extras.get("FLNO").toString();
        sFlnoe = extras.get("FLNOE").toString();

        setTitleStatus();
        setMenu();

        lv = (ListView) findViewById( R.id.Flca_List_Id );
        // Transparent cache color hint for the list background
        lv.setCacheColorHint( Color.TRANSPARENT );
        
        // 按下編號
        lv.setOnItemClickListener(new ListView.OnItemClickListener()
        {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id )
            {
                // The adapter item is the list cursor moved to the tapped position, so the columns
                // below come from that row.
                myCursor = (Cursor) lv.getAdapter().getItem( position );

                String sAType = myCursor.getString( myCursor.getColumnIndex( "ATYPE" ) );
                // Only rows with ATYPE "1" open content; a tap on any other row does nothing.
                if ( sAType.equals( "1" ) )
                {
                    jumpto( myCursor.getString( myCursor.getColumnIndex( "_id" ) ), sId );
                }
            }
        });

        oSLS = new SmallLawSQL( this );

        // 開始進到畫面顯示 ProgressDialog
        showProgressDialog();
        // The dialog is created before the thread starts, so the worker sees it as non-null and
        // sends message 1 to dismiss it.
        runProc();
    }

    @Override
    protected void onDestroy()
    {
        if ( myCursor != null )
        {
            if ( !myCursor.isClosed() )
            {
                myCursor.close();
            }
        }

        if ( oSLS != null )
        {
            SQLiteDatabase sqliteDatabase = oSLS.getDatabase();
            if ( sqliteDatabase != null )
            {
                if ( sqliteDatabase.isOpen() )
                {
                    oSLS.closeDatabase();
                }
            }
            oSLS.close();
            oSLS = null;
        }

        super.onDestroy();
    }

    private void showProgressDialog()
    {
        myProgressDialog = new ProgressDialog( this );
        myProgressDialog.setMessage( "資料讀取中 " );
        myProgressDialog.show();
    }

    private void dismissProgressDialog()
    {
        myProgressDialog.dismiss();
    }

    private void runProc()
    {
        new Thread()
        {
            public void run()
            {
                try
                {
                    // CONTENT 的 CHAPTER
                    String sIdLiteral = DatabaseUtils.sqlEscapeString( sId );
                    // Selects every FLCA column plus the law's LNDEFINE, for rows whose FLCODE is
                    // the law's LSID and whose FLNO1 lies between the padded bounds. For FLNO "3"
                    // and FLNOE "12", the bounds become "   3" and "  12". sqlEscapeString wraps
                    // each value in quotes and doubles any quote inside it.
                    String sqlCommand = "SELECT *," + "(SELECT LNDEFINE FROM FLNAME WHERE _id="+sIdLiteral+") AS LNDEFINE" + " FROM FLCA WHERE FLCODE=(SELECT LSID FROM FLNAME WHERE _id="+sIdLiteral+")"
                            + " AND FLNO1>="+DatabaseUtils.sqlEscapeString( transFlnoAndFlnoe( sFlno ) )+" AND FLNO1<="+DatabaseUtils.sqlEscapeString( transFlnoAndFlnoe( sFlnoe ) ) + " ORDER BY FLNO1,ATYPE,LCAHRCODE";
                    myCursor = oSLS.getData( sqlCommand );
                    // With no rows, the list gets no adapter, but the dialog is still dismissed
                    // below.
                    if ( myCursor != null && myCursor.getCount() > 0 )
                    {
                        // Message 2 is queued before message 1, so the main thread binds the list
                        // before it closes the dialog.
                        handler.sendEmptyMessage( 2 );
                    }

                    if ( myProgressDialog != null )
                    {
                        handler.sendEmptyMessage( 1 );
                    }
                }
                catch ( Exception ex )
                {
                    Log.v( "CALMENIX_DEBUG", ex.getMessage(), ex );
                }
            }
        }.start();
    }

    /**
     * Passes the row's _id as ID and the law id as PARENTID.
     */
    private void jumpto( String id, String sPARENTID )
    {
        Intent intent = new Intent();
        intent.setClass( Flname_Tabs_Chapter_List.this, Flname_Content_Tabs.class );

        Bundle bundle = new Bundle();
        bundle.putString( "ID", id );
        bundle.putString( "PARENTID", sPARENTID );
        intent.putExtras( bundle );

        startActivity( intent );
    }

    // 將編號補空白成固定長度以便字串比較: 1. 前段四碼 2. 後段兩碼
    private String transFlnoAndFlnoe( String sFlno )
    {
        // "12" has no dash and becomes "  12"; "12-3" becomes "  12- 3". Only the first two
        // dash-separated parts are used.
        String sOut = "";

        if ( sFlno.indexOf( "-" ) == -1 )
        {
            sOut = spaceAdd( sFlno, 4 );
        }
        else
        {
            String[] sArryStr = sFlno.split( "-" );
            sOut = spaceAdd( sArryStr[0], 4 ) + "-" + spaceAdd( sArryStr[1], 2 );
        }

        return sOut;
    }

    // 依length補空白, 超過length則回傳空字串
    private String spaceAdd( String s, int length )
    {
        String sOut = s;
        // A part longer than its width becomes "", which compares lower than any non-empty bound.
        if ( length < s.length() )
        {
            return "";
        }

        // Adds one leading space per missing character, so "7" at width 4 becomes "   7"; a string
        // already at the width comes back unchanged.
        for ( int i = 0; i < length - s.length(); i++ )
        {
            sOut = " " + sOut;
        }

        return sOut;
    }

    // 內部handler資訊
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage( Message msg )
        {
            // The handler is built in a field initializer on the main thread, so these cases run
            // there and may touch views.
            switch ( msg.what )
            {
                // 顯示ProgressDailog中止
                case 1:
                {
                    if ( myProgressDialog != null )
                    {
                        dismissProgressDialog();
                    }
                }
                    break;
                // 顯示List
                case 2:
                {
                    // A query that ends after onDestroy leaves its cursor to be closed here.
                    if ( isDestroyed() )
                    {
                        myCursor.close();
                        return;
                    }
                    // Binds each row's FLDATA to the item text view, using the shared cursor
                    // itself.
                    SimpleFlnameTabChapterListCursorAdapter adapter = new SimpleFlnameTabChapterListCursorAdapter( Flname_Tabs_Chapter_List.this,
                            R.layout.flname_tab_chapter_list_selected_layout, myCursor, new String[] { "FLDATA" }, new int[] { R.id.Flname_tvFldata_Id} );
                    lv.setAdapter( adapter );
                }
                    break;
            }

            super.handleMessage( msg );
        }
    };

    private void setTitleStatus()
    {
        // setFeatureInt and the title lookups depend on the layout already being set, which is why
        // this is called after setContentView.
        getWindow().setFeatureInt( Window.FEATURE_CUSTOM_TITLE, R.layout.title );
        btnBookmarker = (Button) findViewById( R.id.Common_btn_Bookmark_Id );
        tvTitle = (TextView) findViewById( R.id.Common_Title_Id );
        super.setTitle( tvTitle, btnBookmarker, "編章節" );
    }

    private void setMenu()
    {
        // Both arrays list the same five menu entries in the same order.
        TextView[] tv = { (TextView) findViewById( R.id.tvMainmenuLaw ),
                          (TextView) findViewById( R.id.tvMainmenuNote ),
                          (TextView) findViewById( R.id.tvMainmenuSearch ),
                          (TextView) findViewById( R.id.tvMainmenuAbout ),
                          (TextView) findViewById( R.id.tvMainmenuFcourt ) };
        Button[] bt = { (Button) findViewById( R.id.img_mainmenu_law ),
                        (Button) findViewById( R.id.img_mainmenu_note ),
                        (Button) findViewById( R.id.img_mainmenu_search ),
                        (Button) findViewById( R.id.img_mainmenu_about ),
                        (Button) findViewById( R.id.img_mainmenu_fcourt ) };

        super.setMenu( tv, bt, 0 );
    }
}
