/*
 * Shows one law as a single list: its FLNAME record together with all of its FLCA chapter rows,
 * read by one query on a worker thread. onCreate takes the law id from the intent, sets up the
 * list and tap handling, shows a progress dialog and starts the query. The worker then posts to a
 * main-thread handler, which binds the cursor, scrolls to the top and closes the dialog. Tapping a
 * row whose ATYPE is "1" opens Flname_Content_Tabs with that row's id and this law's id. onDestroy
 * closes the cursor, the database and the dialog.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Adapter.SimpleFlnameTabListallCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

public class Flname_Tabs_Listall extends ActivityWithMenu
{
    /**
     * This is shared by the worker, the handler, the tap listener and onDestroy.
     */
    Cursor myCursor;
    ProgressDialog myProgressDialog = null;
    SmallLawSQL oSLS = null;
    String sId = "0";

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

        setContentView( R.layout.second_flname_tab_listall );
        context = this;

        Bundle extras = this.getIntent().getExtras();
        // The intent must carry an ID extra; without it, toString is called on null.
        sId = extras.get("ID").toString();

        lv = (ListView) findViewById( R.id.Flname_Lnname_List_Id );
        // Transparent cache color hint for the list background
        lv.setCacheColorHint( Color.TRANSPARENT );
        
        // 按下編號
        lv.setOnItemClickListener(new ListView.OnItemClickListener()
        {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id )
            {
                // The adapter item is the list cursor moved to the tapped row.
                myCursor = (Cursor) lv.getAdapter().getItem( position );

                String sAType = myCursor.getString( myCursor.getColumnIndex( "ATYPE" ) );
                // The query gives the FLNAME row an ATYPE of '', so tapping it does nothing; only
                // FLCA rows with ATYPE "1" navigate.
                if ( sAType.equals( "1" ) )
                {
                    jumpto( myCursor.getString( myCursor.getColumnIndex( "_id" ) ), sId );
                }
            }
        });

        oSLS = new SmallLawSQL( this );

        // 開始進到畫面顯示 ProgressDialog
        showProgressDialog();
        // The dialog exists before the worker runs, so the worker's null check passes and message
        // 1 is sent.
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

        // This also dismisses a dialog that is still showing if the screen closes before the query
        // ends.
        if ( myProgressDialog != null )
        {
            dismissProgressDialog();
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
                    String sIdLiteral = DatabaseUtils.sqlEscapeString( sId );
                    // Both SELECTs list the same 15 columns. The first takes the law's own record
                    // and fills the five FLCA columns with ''. The second takes every FLCA row
                    // whose FLCODE is the law's LSID and fills the nine FLNAME-only columns with
                    // ''. UNION needs matching column counts and also drops duplicate rows.
                    String sqlCommand = "SELECT _id,LSID,LNNAME,LNABNDN,LNODATE,LNNDATE,VALIDDATE,VALIDMEMO,FOREWORD,LNDEFINE,'' AS FLNO1,'' AS ATYPE,'' AS LCAHRCODE,'' AS FLDESC,'' AS FLDATA FROM FLNAME" 
                                        + " WHERE _id="+sIdLiteral
                                        + " UNION "
                                        + "SELECT _id,'' AS LSID,'' AS LNNAME,'' AS LNABNDN,'' AS LNODATE,'' AS LNNDATE,'' AS VALIDDATE,'' AS VALIDMEMO,'' AS FOREWORD,'' AS LNDEFINE,FLNO1,ATYPE,LCAHRCODE,FLDESC,FLDATA FROM FLCA" 
                                        + " WHERE FLCODE=(SELECT LSID FROM FLNAME WHERE _id="+sIdLiteral+")"
                                        + " ORDER BY FLNO1,ATYPE,LCAHRCODE";
                    myCursor = oSLS.getData( sqlCommand );
                    if ( myCursor != null && myCursor.getCount() > 0 )
                    {
                        // Message 2 goes out before message 1, so the list is filled before the
                        // dialog closes.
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

    // 內部handler資訊
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage( Message msg )
        {
            // Case 1 closes the dialog; case 2 binds the cursor and then scrolls.
            switch ( msg.what )
            {
                // 顯示ProgressDialog中止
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
                    // Binds each row's LNNAME to the item text view; chapter rows carry '' in that
                    // column.
                    SimpleFlnameTabListallCursorAdapter adapter = new SimpleFlnameTabListallCursorAdapter( Flname_Tabs_Listall.this,
                            R.layout.flname_tab_listall_list, myCursor, new String[] { "LNNAME"}, new int[] { R.id.Flname_tvLnname_Id } );
                    lv.setAdapter( adapter );
                    // Scroll to the top of list
                    scrollToTop();
                }
                    break;
            }

            super.handleMessage( msg );
        }
    };

    /**
     * Passes the row's _id as ID and the law id as PARENTID.
     */
    private void jumpto( String id, String sPARENTID )
    {
        Intent intent = new Intent();
        intent.setClass( Flname_Tabs_Listall.this, Flname_Content_Tabs.class );

        Bundle bundle = new Bundle();
        bundle.putString( "ID", id );
        bundle.putString( "PARENTID", sPARENTID );
        intent.putExtras( bundle );

        startActivity( intent );
    }

    private void scrollToTop()
    {
        // The runnable is posted so it runs after the list has taken the new adapter. Message 2 is
        // sent only for a non-empty cursor, so getCount() - 1 is at least 0, and the final
        // selection leaves row 0 at the top.
        lv.post( new Runnable()
        {
            public void run()
            {
                lv.setSelection( lv.getAdapter().getCount() - 1 );
                lv.setSelection( 0 );
            }
        });
    }
}
