/*
 * Lists the laws of one category and opens a law's tabs on tap. onCreate reads the category id and
 * title, sets the custom title, shows a progress dialog and starts runProc. runProc queries on a
 * worker thread and posts message 2 to attach the adapter, then message 1 to dismiss the dialog.
 * Tapping a row passes that row's _id, LNNAME, LSID and LNABNDN to Flname_Tabs.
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

import tw.com.calmenix.Adapter.SimpleFlnameCursorAdapter;
import tw.com.calmenix.Db.SmallLawSQL;

// 法名清單
public class Flname_List extends ActivityWithMenu
{
    /**
     * Query result backing the list; the click handler also stores the tapped item here, and
     * onDestroy closes it.
     */
    Cursor myCursor;
    // 傳遞過來變數
    String sId = "0";
    String sTitle = "";

    ProgressDialog myProgressDialog = null;
    SmallLawSQL oSLS = null;
    // ListView
    ListView lv = null;

    // 加入書籤
    Button btnBookmarker = null;

    // 主題名稱標題
    TextView tvTitle = null;

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.flname);

        // context is not declared here, so this sets the field inherited from ActivityWithMenu.
        context = this;

        lv = (ListView)findViewById(R.id.Flname_list_Id);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                long id)
            {
                // The adapter item at the tapped position is read as a Cursor, and its columns are
                // taken from that row.
                myCursor = (Cursor)lv.getAdapter().getItem(position);
                jumpto(myCursor.getString(myCursor.getColumnIndex("_id")),
                    myCursor.getString(myCursor.getColumnIndex("LNNAME")),
                    myCursor.getString(myCursor.getColumnIndex("LSID")),
                    myCursor.getString(myCursor.getColumnIndex("LNABNDN")));
            }
        });

        // Extras are expected; a missing ID or TITLE becomes "".
        Bundle extras = getIntent().getExtras();

        sId = (extras.get("ID") == null) ? "" : extras.get("ID").toString();
        sTitle = (extras.get("TITLE") == null) ? "" : extras.get("TITLE")
            .toString();

        setTitleStatus();
        oSLS = new SmallLawSQL(this);
        // The dialog is shown before the worker thread starts, so it exists when message 1 asks to
        // dismiss it.
        showProgressDialog();
        runProc();

    }

    @Override
    protected void onDestroy()
    {
        if (myCursor != null && !myCursor.isClosed())
            myCursor.close();
        if (oSLS != null)
        {
            SQLiteDatabase db = oSLS.getDatabase();
            if (db != null && db.isOpen())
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
        myProgressDialog = new ProgressDialog(Flname_List.this);
        myProgressDialog.setMessage("資料讀取中 ");
        myProgressDialog.show();
    }

    private void dismissProgressDialog()
    {
        myProgressDialog.dismiss();
    }

    /**
     * Wraps the category id as an SQL string literal, doubling single quotes; null becomes 'null'.
     */
    private static String sqlString(String value)
    {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    private void runProc()
    {
        Thread t = new Thread()
        {
            public void run()
            {
                try
                {
                    {
                        // Takes the category's FCODE with '*' removed and keeps laws whose LNCODE
                        // starts with it. For example, FCODE "B*" gives "B", which matches LNCODE
                        // "B01". Results are ordered by LSID.
                        myCursor = oSLS
                            .getData("SELECT _id,LNNAME,LNABNDN,LSID FROM FLNAME WHERE SUBSTR(LNCODE,1,1) = "
                                + "(SELECT REPLACE(FCODE,'*','') FROM FTYPE WHERE _id="
                                + sqlString(sId) + ") ORDER BY LSID");

                        {
                            // Message 2 is sent before message 1, and the handler processes them
                            // in that order, so the list is filled before the progress dialog
                            // closes.
                            Message msg = new Message();
                            msg.what = 2;
                            handler.sendMessage(msg);
                        }

                        if (myProgressDialog != null)
                        {
                            Message msg = new Message();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }
                    }
                }
                catch (Exception e)
                {
                    Log.v("CALMENIX_DEBUG", e.getMessage(), e);
                }
            }
        };
        t.start();
    }

    /**
     * Created on the main thread with the activity, so adapter and dialog changes run there rather
     * than on the worker thread.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1 :
                    if (myProgressDialog != null)
                        dismissProgressDialog();
                    break;
                case 2 :
                    // Binds each row's LNNAME into Flname_tvLnname_Id of the flname_list_lnname3
                    // layout.
                    SimpleFlnameCursorAdapter scAdapter = new SimpleFlnameCursorAdapter(
                        Flname_List.this, R.layout.flname_list_lnname3,
                        myCursor, new String[]{"LNNAME"},
                        new int[]{R.id.Flname_tvLnname_Id}, "", "");
                    lv.setAdapter(scAdapter);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Opens Flname_Tabs with the tapped law's id, name, LSID and LNABNDN value.
     */
    private void jumpto(String id, String title, String lsid, String lnabndn)
    {
        Intent intent = new Intent();
        intent.setClass(this, Flname_Tabs.class);
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putString("TITLE", title);
        bundle.putString("LSID", lsid);
        bundle.putString("LNABNDN", lnabndn);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void setTitleStatus()
    {
        // 自訂標題列
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
            R.layout.title);
        btnBookmarker = (Button)findViewById(R.id.Common_btn_Bookmark_Id);
        tvTitle = (TextView)findViewById(R.id.Common_Title_Id);

        // ActivityWithMenu's setTitle receives the title view, the bookmark button and the title
        // text.
        super.setTitle(tvTitle, btnBookmarker, sTitle);
    }
}
