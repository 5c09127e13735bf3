/*
 * Shows one law article in a two-tab screen and lets the user bookmark it. onCreate reads the
 * article's keys from the intent extras and opens the two databases. getData then looks up the
 * article, fills in any missing keys, builds the bookmark INSERT into the sSQL field, counts the
 * related interpretations and calls setTab to build the tabs. The first tab hosts Flname_Content
 * with the article ids and keyword, and the second hosts Fcourt with LSID and FLNO. The title
 * bar's bookmark button runs a duplicate check and insert on a worker thread, whose outcome
 * reaches the UI thread as a Handler message that shows a dialog.
 */
package tw.com.calmenix.Activity;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import tw.com.calmenix.Db.MyNotes;
import tw.com.calmenix.Db.SmallLawSQL;

public class Flname_Content_Tabs extends TabActivity
{

    /**
     * Bookmark button in the custom title bar, wired in setTitleStatus.
     */
    Button btnBookmarker = null;
    // 主題名稱標題
    TextView tvTitle = null;

    /**
     * Article (FLCA) row id, or "" when the extra is missing, in which case getData fills it from
     * the FDLINK lookup.
     */
    String sId = "0";
    /**
     * FLNAME row id of the law the article belongs to; getData fills it the same way when it is
     * absent.
     */
    String sParentId = "0";

    /**
     * Bookmark INSERT for MyFolder, built by getData and executed by runProc; getData's local sSQL
     * shadows this field.
     */
    String sSQL = "";

    /**
     * Law code and article number read from the lookup row; they key the interpretation count and
     * are passed to the Fcourt tab.
     */
    String sLsid = "";
    String sFlno = "";

    String sTitle = "";

    /**
     * Link key of the article; when passed in, getData finds the article by it instead of by ids,
     * and it is overwritten from the lookup row either way. It is also the key for the bookmark
     * duplicate check.
     */
    String sFdlink = "";

    /**
     * Search keyword and its pattern, passed through unchanged to the content tab.
     */
    String sKeyword = "";
    String sKeywordPattern = "";

    /**
     * Number of related interpretations as returned by COUNT; it is shown in the second tab's
     * label, and the exact value "0" disables that tab.
     */
    String sFcourtCount = "0";

    // 法條相關DB:
    SmallLawSQL oSLS = null;

    /**
     * Cursor for the bookmark duplicate check; it is reopened on each check and closed in
     * onDestroy.
     */
    Cursor myCursor;

    /**
     * Notes database that holds the MyFolder bookmark table.
     */
    MyNotes oMyNotes = null;

    /**
     * Cursor reused for getData's two lookups; each is closed right after it is read.
     */
    Cursor myCursor2;

    TabHost tabHost = null;

    /**
     * Tab index restored from the saved state, 0 on first launch.
     */
    int iCurrentTab = 0;

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saved so a recreated activity reopens on the same tab; onCreate reads it back before
        // setTab runs.
        outState.putInt("CurrentTab", tabHost.getCurrentTab());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null)
        {
            iCurrentTab = savedInstanceState.getInt("CurrentTab");
        }

        // Must come before setContentView for the custom title that setTitleStatus installs to
        // take effect.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.flname_content_tabs);

        // Assumes the starting intent carries extras; each value is converted with toString, and a
        // missing key becomes "".
        Bundle extras = getIntent().getExtras();

        sId = (extras.get("ID") == null) ? "" : extras.get("ID").toString();
        sParentId = (extras.get("PARENTID") == null) ? "" : extras.get(
                "PARENTID").toString();

        sKeyword = (extras.get("KEYWORD") == null) ? "" : extras.get("KEYWORD")
                .toString();
        sKeywordPattern = (extras.get("KEYWORDPATTERN") == null) ? "" : extras
                .get("KEYWORDPATTERN").toString();

        sFdlink = (extras.get("FDLINK") == null) ? "" : extras.get("FDLINK")
                .toString();

        // 上方標題列標題
        sTitle = "法條內容";
        setTitleStatus(sTitle);
        // Both helpers must exist before getData, which queries SmallLawSQL, and before any
        // bookmark tap, which uses MyNotes.
        oMyNotes = new MyNotes(this);
        oSLS = new SmallLawSQL(this);
        getData();

    }

    private void getData()
    {
        // Local query text that shadows the field of the same name; only the assignment through
        // this.sSQL changes the bookmark statement.
        String sSQL = "";

        // Without a link, the article is found by its law id and article id. With a link, the link
        // alone selects it, and the result also returns the article id as FLCAID.
        if (sFdlink.equals(""))
        {
            sSQL = "SELECT A._id AS _id,A.LSID AS LSID,A.LNNAME AS LNNAME,B.FLNO AS FLNO,"
                + "B.FDLINK AS FDLINK"
                + " FROM FLNAME AS A LEFT JOIN FLCA AS B ON A.LSID=B.FLCODE WHERE A._id="
                + sqlString(sParentId)
                + " AND B._id="
                + sqlString(sId);
        }
        else
        {
            // 沒有 id 時以 FDLINK 反查
            sSQL = "SELECT A._id AS _id,A.LSID AS LSID,A.LNNAME AS LNNAME,B.FLNO AS FLNO,"
                + "B.FDLINK AS FDLINK,B._id AS FLCAID"
                + " FROM FLNAME AS A LEFT JOIN FLCA AS B ON A.LSID=B.FLCODE WHERE B.FDLINK='"
                + sFdlink.replace("'", "''") + "'";
        }

        myCursor2 = oSLS.getData(sSQL);
        // Only the first row is read, so the query is expected to return at least one row.
        myCursor2.moveToFirst();

        // For example, with LNNAME "A" and FLNO "12" the stored name is 'A-第12條'. The constants
        // 'd', 'LA' and '2' match those in runProc's duplicate check, so a repeat tap finds this
        // row.
        this.sSQL = "Insert into MyFolder (FDTYPE,DATA_TYPE,FDLINK,FDNAME,FDPARENT) values ('d','LA',"
            + sqlString(myCursor2.getString(myCursor2.getColumnIndex("FDLINK")))
            + ","
            + sqlString(myCursor2.getString(myCursor2.getColumnIndex("LNNAME"))
                + "-第"
                + myCursor2.getString(myCursor2.getColumnIndex("FLNO")) + "條")
            + ",'2')";

        // 由查詢結果補上未傳入的 id
        if (sId.equals(""))
        {
            // FLCAID exists only in the FDLINK query's result.
            sId = myCursor2.getString(myCursor2.getColumnIndex("FLCAID"));
        }
        if (sParentId.equals(""))
        {
            sParentId = myCursor2.getString(myCursor2.getColumnIndex("_id"));
        }
        sFdlink = myCursor2.getString(myCursor2.getColumnIndex("FDLINK"));
        sLsid = myCursor2.getString(myCursor2.getColumnIndex("LSID"));
        sFlno = myCursor2.getString(myCursor2.getColumnIndex("FLNO"));
        myCursor2.close();

        // 大法官解釋
        sSQL = "SELECT COUNT(X.ID) AS CNT FROM (SELECT DISTINCT B._id AS ID FROM FCRELA AS A LEFT JOIN FCOURT AS B ON "
            + "A.RCCODE=B.CCODE AND TRIM(A.RCNO)=B.CNO WHERE A.RLSID="
            + sqlString(sLsid)
            + " AND TRIM(A.NEWNO)=" + sqlString(sFlno) + ") AS X";

        // The LEFT JOIN leaves B._id NULL for relation rows with no matching FCOURT row, and
        // COUNT(X.ID) skips NULLs, so only distinct matched interpretations are counted. TRIM on
        // both number columns lets padded numbers still match.
        myCursor2 = oSLS.getData(sSQL);
        myCursor2.moveToFirst();
        // Kept as text so setTab can put it in the tab label and compare it with "0".
        sFcourtCount = myCursor2.getString(myCursor2.getColumnIndex("CNT"));
        myCursor2.close();

        setTab();

    }

    /**
     * Quotes a value as an SQL string literal by doubling each single quote, e.g. O'B becomes
     * 'O''B'; a null value becomes the literal 'null' through String.valueOf.
     */
    private static String sqlString(String value)
    {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    @Override
    protected void onDestroy()
    {
        // Each resource is closed only if it is still open, and the helper references are cleared
        // after closing.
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

        if (myCursor2 != null && !myCursor2.isClosed())
            myCursor2.close();

        if (oMyNotes != null)
        {
            SQLiteDatabase db = oMyNotes.getDatabase();
            if (db != null && db.isOpen())
            {
                oMyNotes.closeDatabase();
            }
            oMyNotes.close();
            oMyNotes = null;
        }

        super.onDestroy();
    }

    // Custom_Tabs
    private static View createTabView(final Context context, final String text)
    {
        // Inflates custom_tab without a parent and writes the text into its tabText view.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab,
            null, false);
        TextView tv = (TextView)view.findViewById(R.id.tabText);
        tv.setText(text);
        return view;
    }

    private void setTab()
    {

        tabHost = getTabHost(); // The activity TabHost
        TabHost.TabSpec spec; // Reusable TabSpec for each tab
        Intent intent; // Reusable Intent for each tab
        // The first bundle carries the article ids and keyword for Flname_Content; the second tab
        // gets a fresh bundle with only LSID and FLNO.
        Bundle bundle = new Bundle();
        bundle.putString("ID", sId);
        bundle.putString("PARENTID", sParentId);

        intent = new Intent().setClass(this, Flname_Content.class);
        bundle.putString("KEYWORD", sKeyword);
        bundle.putString("KEYWORDPATTERN", sKeywordPattern);

        intent.putExtras(bundle);

        // Initialize a TabSpec for each tab and add it to the TabHost
        spec = tabHost
            .newTabSpec("flnameContent")
            .setIndicator("法條內容")
            .setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent().setClass(this, Fcourt.class);
        bundle = new Bundle();
        bundle.putString("LSID", sLsid);
        bundle.putString("FLNO", sFlno);

        intent.putExtras(bundle);

        spec = tabHost.newTabSpec("fcourtList")
            .setIndicator("大法官解釋 (" + sFcourtCount + "筆)")
            .setContent(intent);

        tabHost.addTab(spec);

        // For each tab indicator, this enlarges the title text, shrinks the height to 60% and
        // centers the title; the cast assumes the title sits in a RelativeLayout.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
        {
            View v = tabHost.getTabWidget().getChildAt(i);
            TextView tv = (TextView)v.findViewById(android.R.id.title);

            tv.setTextSize(17);
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // The compound assignment truncates to int, e.g. a height of 75 becomes 45.
            params.height *= .6;

            RelativeLayout.LayoutParams buttonTextLayoutParams = (RelativeLayout.LayoutParams)tv
                .getLayoutParams();
            // Passing 0 removes the bottom alignment so that CENTER_IN_PARENT alone positions the
            // title.
            buttonTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            buttonTextLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
                RelativeLayout.TRUE);

        }

        if (sFcourtCount.equals("0"))
        {
            // Index 1 is the interpretations tab added second above; it cannot be selected when
            // there are none.
            tabHost.getTabWidget().getChildAt(1).setEnabled(false);
        }

        // Restores the tab saved in onSaveInstanceState.
        if (iCurrentTab != 0)
            tabHost.setCurrentTab(iCurrentTab);
        else
            tabHost.setCurrentTab(0);
    }

    private void setTitleStatus(String sTitle)
    {

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
            R.layout.title);
        btnBookmarker = (Button)findViewById(R.id.Common_btn_Bookmark_Id);
        btnBookmarker.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (sSQL != "")
                {
                    // The confirm dialog only asks; the write happens in runProc(1) on a worker
                    // thread.
                    new AlertDialog.Builder(Flname_Content_Tabs.this)
                        .setTitle("確定加入書籤?")
                        .setMessage("將此筆法條加入到您的法條書籤中")
                        .setPositiveButton("確認",
                            new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog,
                                    int which)
                                {
                                    runProc(1);
                                }
                            }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog,
                                    int which)
                                {
                                    return;
                                }
                            }).show();
                }
            }
        });
        btnBookmarker.setVisibility(View.VISIBLE);

        tvTitle = (TextView)findViewById(R.id.Common_Title_Id);
        tvTitle.setText(sTitle);
    }

    /**
     * Runs the bookmark on a worker thread and reports through handler: 3 when inserted, 4 when
     * the article is already bookmarked, 5 when the insert fails. An exception is only logged, so
     * no dialog appears.
     */
    private void runProc(final int iSwitch)
    {
        Thread t = new Thread()
        {
            public void run()
            {
                try
                {
                    if (iSwitch == 1)
                    {
                        // Closes the previous check's cursor before replacing it, so repeated taps
                        // do not leave cursors open.
                        if (myCursor != null) myCursor.close();
                        myCursor = oMyNotes
                            .getData("SELECT COUNT(*) AS CNT FROM MyFolder WHERE FDTYPE='d' AND DATA_TYPE='LA' AND FDLINK="
                                + sqlString(sFdlink) + " AND FDPARENT='2'");
                        myCursor.moveToFirst();
                        // CNT is read as text and parsed; any nonzero count means a matching
                        // bookmark already exists.
                        if (Integer.valueOf(
                            myCursor.getString(myCursor
                                .getColumnIndex("CNT"))).intValue() == 0)
                        {
                            if (oMyNotes.insert(sSQL))
                            {
                                Message msg = new Message();
                                msg.what = 3;
                                handler.sendMessage(msg);
                            }
                            else
                            {
                                Message msg = new Message();
                                msg.what = 5;
                                handler.sendMessage(msg);
                            }
                        }
                        else
                        {
                            Message msg = new Message();
                            msg.what = 4;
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
     * Created as a field while the activity is constructed, so messages are handled on the main
     * thread, where the dialogs must be shown.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // Rebuilds the tabs from the current field values.
                case 2 :
                    setTab();
                    break;
                case 3 :
                    new AlertDialog.Builder(Flname_Content_Tabs.this).setMessage(
                        "加入完成").setPositiveButton("確認",
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog,
                                int which)
                            {
                                return;
                            }
                        }).show();
                    break;
                case 4 :
                    new AlertDialog.Builder(Flname_Content_Tabs.this)
                        .setTitle("錯誤訊息")
                        .setMessage("書籤中已有此筆資料")
                        .setPositiveButton("確認",
                            new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog,
                                    int which)
                                {
                                    return;
                                }
                            }).show();
                    break;
                case 5 :
                    new AlertDialog.Builder(Flname_Content_Tabs.this)
                        .setTitle("加入失敗")
                        .setMessage(
                            "實在很抱歉!!\r\n寫入書籤作業失敗\r\n請連絡程式開發者,尋求協助,謝謝")
                        .setPositiveButton("確認",
                            new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog,
                                    int which)
                                {
                                    return;
                                }
                            }).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
