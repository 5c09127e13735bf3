/*
 * Shows one law as a set of tabs in a TabActivity, with a title bar, a bookmark button and a
 * five-entry bottom menu. onCreate reads the law keys from the launching intent and calls
 * runProc(2). On a worker thread, runProc(2) looks the law up in the SmallLawSQL database, fills
 * sId, sTitle, sLsid and sLnabndn, and prepares the bookmark insert in sSQL. That thread then
 * posts message 2 to handler, so setTab builds the tabs on the main thread from the filled fields.
 * The bookmark button follows the same path: runProc(1) checks MyNotes for a duplicate and inserts
 * sSQL off the main thread, then handler shows the outcome dialog.
 */
package tw.com.calmenix.Kotlin.Activity

import android.app.AlertDialog
import android.app.TabActivity
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.util.Log
import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TabHost
import android.widget.TabHost.TabSpec
import android.widget.TextView
import android.widget.TextView.BufferType

import tw.com.calmenix.Activity.R
import tw.com.calmenix.Kotlin.Db.MyNotes
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

class Flname_Tabs : TabActivity() {
    /**
     * The s fields hold the law's keys and text, taken from the intent and completed by
     * runProc(2); they are written on the worker thread and read by setTab only after message 2
     * arrives.
     */
    internal var sId: String = "0"
    /**
     * Stays empty until the load finishes, and the bookmark button ignores taps while it is empty.
     */
    internal var sSQL: String = ""
    internal var sLsid: String = ""
    internal var sTitle: String = ""
    internal var sLnabndn: String = ""
    internal var sFdlink: String = ""
    internal var sKeyword: String = ""
    internal var sKeywordPattern: String = ""

    internal var tabHost: TabHost? = null
    /**
     * Tab index restored from saved state; 0 means either no saved state or the first tab, and in
     * both cases setTab picks the tab from the keyword.
     */
    internal var iCurrentTab = 0
    internal var oSLS: SmallLawSQL? = null
    internal var oMyNotes: MyNotes? = null
    /**
     * myCursor belongs to the bookmark path and myCursor2 to the load path; both are kept as
     * fields so onDestroy can close them.
     */
    internal var myCursor: Cursor? = null
    internal var myCursor2: Cursor? = null
    internal var tvTitle: TextView? = null
    internal var btnBookmarker: Button? = null

    /**
     * A Handler built with no Looper argument binds to the thread that constructs it, here the
     * main thread, so runProc's worker thread can post here and the dialogs and tab building run
     * on the UI thread. Codes: 2 load finished, 3 bookmark added, 4 already bookmarked, 5 insert
     * failed.
     */
    private val handler: Handler = object : Handler() {
        public override fun handleMessage(msg: Message) {
            when (msg.what) {
                2 -> setTab()
                3 -> AlertDialog.Builder(this@Flname_Tabs)
                    .setMessage("加入完成")
                    .setPositiveButton("確認") { d, w -> }
                    .show()
                4 -> AlertDialog.Builder(this@Flname_Tabs)
                    .setTitle("錯誤訊息")
                    .setMessage("書籤中已有此筆資料")
                    .setPositiveButton("確認") { d, w -> }
                    .show()
                5 -> AlertDialog.Builder(this@Flname_Tabs)
                    .setTitle("加入失敗")
                    .setMessage("實在很抱歉!!\r\n寫入書籤作業失敗\r\n請連絡程式開發者,尋求協助,謝謝")
                    .setPositiveButton("確認") { d, w -> }
                    .show()
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Counts chapter rows in FLCA for this law's LSID, which is found through FLNAME by FDLINK
     * when one was passed and by _id otherwise; setTab adds the chapter tab only when the count is
     * above zero. The query runs on the calling thread, which in setTab is the main thread.
     */
    private val chapterCount: Int
      private get() {
        var CNT = 0
        val mCursor: Cursor?
        if (sFdlink == "") {
          // Single quotes in the key are doubled so the value stays one SQL string literal; every
          // query in this class escapes values the same way.
          mCursor = oSLS!!.getData("SELECT COUNT(*) AS CNT FROM FLCA WHERE FLCODE=(SELECT LSID FROM FLNAME" +
                  " WHERE _id='" + sId.replace("'", "''") +
                  "') AND ATYPE='0' AND LCAHRCODE<>'0'")
        }
        else {
          mCursor = oSLS!!.getData("SELECT COUNT(*) AS CNT FROM FLCA WHERE FLCODE=(SELECT LSID FROM FLNAME" +
                  " WHERE LSID='" + sFdlink.replace("'", "''") +
                  "') AND ATYPE='0' AND LCAHRCODE<>'0'")
        }
        // A null cursor leaves the count at 0, so the chapter tab is skipped; COUNT(*) returns
        // exactly one row, so moveToFirst lands on the result.
        if (mCursor != null) {
          mCursor.moveToFirst()
          CNT = mCursor.getString(mCursor.getColumnIndex("CNT")).toInt()
          mCursor.close()
        }
        return CNT
      }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the selected tab so a recreated activity reopens it; onCreate reads it back before
        // setTab runs.
        if (tabHost != null) outState.putInt("CurrentTab", tabHost!!.currentTab)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        actionBar?.hide()

        super.onCreate(savedInstanceState)
        // Only present when the activity is being recreated; otherwise iCurrentTab stays 0.
        if (savedInstanceState != null) {
            iCurrentTab = savedInstanceState.getInt("CurrentTab")
        }
        setContentView(R.layout.second_flname_tabs)

        //底部Menu設定
        setMenu()

        // The launching intent must carry extras; a missing key becomes an empty string, and an
        // empty FDLINK makes the load look the law up by ID instead.
        val myBundle: Bundle = intent.extras!!
        sId = myBundle.get("ID")?.toString()?:""
        sTitle = myBundle.get("TITLE")?.toString()?:""
        sLsid = myBundle.get("LSID")?.toString()?:""
        sLnabndn = myBundle.get("LNABNDN")?.toString()?:""
        sKeyword = myBundle.get("KEYWORD")?.toString()?:""
        sFdlink = myBundle.get("FDLINK")?.toString()?:""

        // Both database helpers must exist before runProc(2), which uses them from its worker
        // thread.
        oMyNotes = MyNotes(this)
        oSLS = SmallLawSQL(this)
        // No tabs are built here; they appear only after the background load posts message 2.
        runProc(2)
    }

    /**
     * Closes the cursors and databases shared with the worker threads; each step checks for null
     * or an already closed object, so this also works when the load never finished.
     */
    public override fun onDestroy() {
        if (myCursor != null) {
            if (!myCursor!!.isClosed) {
                myCursor!!.close()
            }
        }
        if (oSLS != null) {
            if (oSLS!!.database != null) {
                if (oSLS!!.database!!.isOpen) {
                    oSLS!!.closeDatabase()
                }
            }
            oSLS!!.close()
            oSLS = null
        }
        if (myCursor2 != null) {
            if (!myCursor2!!.isClosed) {
                myCursor2!!.close()
            }
        }
        if (oMyNotes != null) {
            if (oMyNotes!!.database != null) {
                if (oMyNotes!!.database!!.isOpen) {
                    oMyNotes!!.closeDatabase()
                }
            }
            oMyNotes!!.close()
            oMyNotes = null
        }
        super.onDestroy()
    }

    internal fun setTab() {
        // Ends equal to the searcher tab's index: 1 for the list tab, plus 1 if the chapter tab is
        // added, plus 1 for the source tab, giving 3 with chapters and 2 without.
        var iTabCount = 1
        //Reset Tab Title & Star status
        setTitleStatus(sTitle)
        /* Then create your TabHost */
        tabHost = getTabHost()
        // All tabs get the same ID bundle; putExtras copies its contents, so KEYWORD, added later,
        // reaches only the searcher tab.
        val myBundle = Bundle()
        myBundle.putString("ID", sId)
        var mIntent: Intent
        var mTabSpec: TabSpec
        /* 0 -- TabHost Tab Title */
        mIntent = Intent().setClass(this, Flname_Tabs_Listall::class.java)
        mIntent.putExtras(myBundle)
        mTabSpec = tabHost!!.newTabSpec("listall")
            .setIndicator("所有條文")
            .setContent(mIntent)
        tabHost!!.addTab(mTabSpec)
        //=============本機編章Tab=============
        if (chapterCount > 0) {
          iTabCount++
          mIntent = Intent().setClass(this@Flname_Tabs, Flname_Tabs_Chapter::class.java)
          mIntent.putExtras(myBundle)
          mTabSpec = tabHost!!.newTabSpec("chapter")
            .setIndicator("編章節")
            .setContent(mIntent)
          tabHost!!.addTab(mTabSpec)
        }
        /* --2---TabHost Tab Title */
        mIntent = Intent().setClass(this, Flname_Tabs_Source::class.java)
        mIntent.putExtras(myBundle)
        mTabSpec = tabHost!!.newTabSpec("source")
            .setIndicator("法規沿革")
            .setContent(mIntent)
        tabHost!!.addTab(mTabSpec)
        /* --3---TabHost Tab Title */
        iTabCount++
        mIntent = Intent().setClass(this, Flname_Tabs_Searcher::class.java)
        if (sKeyword != "") {
            myBundle.putString("KEYWORD", sKeyword)
        }
        mIntent.putExtras(myBundle)
        mTabSpec = tabHost!!.newTabSpec("searcher")
            .setIndicator("條文檢索")
            .setContent(mIntent)
        tabHost!!.addTab(mTabSpec)
        /* Adjust the tab height & title position */
        val iTabs = tabHost!!.tabWidget.childCount
        for (i in 0 until iTabs) {
          val tabView: View = tabHost!!.tabWidget.getChildAt(i)
          val textView = tabView.findViewById<TextView>(android.R.id.title)
          //--- Resize in code ---------------
          val iTabHeight = tabView.layoutParams.height
          tabView.layoutParams.height = (iTabHeight * 0.6).toInt()
          //-- Remove the bottom alignment & Set text center
          val params = textView.layoutParams as RelativeLayout.LayoutParams
          // A value of 0 removes the bottom alignment rule, so the centering rule alone positions
          // the label.
          params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
          params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }
        /* Select the current tab:本機編章調整 */
        if (iCurrentTab != 0) {
          tabHost!!.currentTab = iCurrentTab
        }
        else {
          if (sKeyword == "") { //條文列表
            tabHost!!.currentTab = 0
          }
          else {
            if (iTabCount == 3) { //有本機編章
              tabHost!!.currentTab = 3
            }
            else { //沒有本機編章
              tabHost!!.currentTab = 2
            }
          }
        }
    }

    /**
     * Called from setTab, so the button and title are set only after the load; setTab passes the
     * field sTitle, so the parameter carries the loaded name.
     */
    private fun setTitleStatus(sTitle: String) {
        //Bookmark Button
        btnBookmarker = findViewById<Button>(R.id.Common_btn_Bookmark_Id)
        btnBookmarker!!.setOnClickListener {
            // An empty sSQL means the load has not produced the insert yet, so the tap is ignored.
            if (sSQL != "") {
                AlertDialog.Builder(this@Flname_Tabs)
                    .setTitle("確定加入書籤?")
                    .setMessage("將此筆法規加入到您的法規書籤中")
                    .setPositiveButton("確認") { d, w ->
                        //Save to MyBookmark
                        runProc(1)
                    }
                    .setNegativeButton("取消") { d, w ->
                        //Do Nothing
                    }
                    .show()
            }
        }
        btnBookmarker!!.visibility = View.VISIBLE

        //設定標題
        tvTitle = findViewById<TextView>(R.id.Common_Title_Id)
        tvTitle!!.text = sTitle
    }

    /**
     * Each call starts a new thread for database work: 1 adds the bookmark, 2 loads the law.
     * Results come back only as handler messages, since this thread must not touch views.
     */
    private fun runProc(iSwitch: Int) {
        object : Thread() {
            public override fun run() {
                try {
                    when (iSwitch) {
                        1 -> {
                            var iCount = 0
                            //---Insert Bookmark---
                            myCursor?.close()
                            // Counts bookmarks of this law, matched by LSID, under folder 1; any
                            // match ends with message 4 and no insert.
                            myCursor = oMyNotes!!.getData("SELECT COUNT(*) AS CNT FROM MyFolder" +
                                    " WHERE FDTYPE='d' AND DATA_TYPE='LN' AND FDLINK='" + sLsid.replace("'", "''") + "'" +
                                    " AND FDPARENT='1'")
                            myCursor!!.moveToFirst()
                            iCount = myCursor!!.getString(myCursor!!.getColumnIndex("CNT")).toInt()
                            if (iCount != 0) {
                                handler.sendEmptyMessage(4)
                            }
                            else {
                                // insert reports success as a Boolean; false gives message 5, as
                                // does any exception caught below.
                                if (oMyNotes!!.insert(sSQL)) {
                                    handler.sendEmptyMessage(3)
                                }
                                else {
                                    handler.sendEmptyMessage(5)
                                }
                            }
                        }
                        2 -> {
                            //---Load law data by FDLINK or ID---
                            if (sFdlink != "") {
                                // With FDLINK the law is found by LSID and its _id and name
                                // replace the intent values; without it, by _id, and the intent's
                                // title is kept.
                                myCursor2 = oSLS!!.getData("SELECT _id,LNNAME,LNABNDN,LSID FROM FLNAME" +
                                        " WHERE LSID='" + sFdlink.replace("'", "''") + "'")
                            }
                            else {
                                myCursor2 = oSLS!!.getData("SELECT _id,LNNAME,LNABNDN,LSID FROM FLNAME" +
                                        " WHERE _id='" + sId.replace("'", "''") + "'")
                            }
                            // A null cursor ends the load quietly: no tabs are built and sSQL
                            // stays empty.
                            if (myCursor2 == null) {
                                return
                            }
                            // On an empty result the getString calls below throw, and the catch
                            // only logs it.
                            myCursor2!!.moveToFirst()
                            if (sFdlink != "") {
                                sId = myCursor2!!.getString(myCursor2!!.getColumnIndex("_id"))
                                sTitle = myCursor2!!.getString(myCursor2!!.getColumnIndex("LNNAME"))
                            }
                            sLsid = myCursor2!!.getString(myCursor2!!.getColumnIndex("LSID"))
                            sLnabndn = myCursor2!!.getString(myCursor2!!.getColumnIndex("LNABNDN"))
                            var iSort = 0
                            // Places the new bookmark after the others in folder 1: a MAX(FDSORT)
                            // of 4 gives 5, and with no bookmarks MAX returns NULL and the
                            // position stays 0.
                            var mCursor = oMyNotes!!.getData("SELECT MAX(FDSORT) AS [FDSORT]" +
                                    " FROM MyFolder WHERE FDTYPE='d' AND DATA_TYPE='LN' AND FDPARENT='1'")
                            if (mCursor != null) {
                                mCursor.moveToFirst()
                                val sValue: String? = mCursor.getString(mCursor.getColumnIndex("FDSORT"))
                                if (sValue != null) {
                                    iSort = sValue.toInt() + 1
                                }
                                mCursor.close()
                            }
                            // Built once here and reused by every bookmark tap, so the sort
                            // position is fixed when the law loads.
                            sSQL = "Insert into MyFolder (FDTYPE,DATA_TYPE,FDLINK," +
                                    "FDNAME,FDPARENT,FDINFO,FDSORT) values " +
                                    "('d','LN','" + sLsid.replace("'", "''") + "','" + sTitle.replace("'", "''") + "','1','" +
                                    sLnabndn.replace("'", "''") + "'," + iSort + ")"
                            // All fields are filled only at this point, so setTab can now run on
                            // the main thread.
                            handler.sendEmptyMessage(2)
                        }
                    }
                }
                catch (ex: java.lang.Exception) {
                    // A failed bookmark shows the failure dialog. A failed load is only logged, and
                    // no tabs are built.
                    Log.v("CALMENIX_DEBUG", ex.message, ex)
                    if (iSwitch == 1) handler.sendEmptyMessage(5)
                }
            }
        }.start()
    }

    //---設定Menu列表---
    private fun setMenu() {
        //---Title---
        val tvTitle: Array<TextView> = arrayOf(
            findViewById<TextView>(R.id.tvMainmenuLaw),
            findViewById<TextView>(R.id.tvMainmenuNote),
            findViewById<TextView>(R.id.tvMainmenuSearch),
            findViewById<TextView>(R.id.tvMainmenuAbout),
            findViewById<TextView>(R.id.tvMainmenuFcourt)
        )
        //---Button---
        val btnMenu: Array<Button> = arrayOf(
            findViewById<Button>(R.id.img_mainmenu_law),
            findViewById<Button>(R.id.img_mainmenu_note),
            findViewById<Button>(R.id.img_mainmenu_search),
            findViewById<Button>(R.id.img_mainmenu_about),
            findViewById<Button>(R.id.img_mainmenu_fcourt)
        )
        // Index 0 highlights the first menu entry, the one that opens Flname.
        setMenu(tvTitle, btnMenu, 0)
    }

    /**
     * Both arrays need at least five views in the same order as the activities in the when; all
     * titles turn gray, each button opens its fixed activity, and then iSwitch picks the single
     * title shown white and bold.
     */
    fun setMenu(tvTitle: Array<TextView>, btnMenu: Array<Button>, iSwitch: Int) {
        //---Main Menu(法規、書籤、搜尋、關於、法院判決)---
        var mIntent: Intent
        for (inx in 0 until 5) {
            tvTitle[inx].setTextColor(Color.GRAY)
            // A new Intent per entry, because each click listener keeps the one it was given.
            mIntent = Intent()
            when (inx) {
                0 -> {
                    //法規
                    mIntent.setClass(this, Flname::class.java)
                }
                1 -> {
                    //書籤
                    mIntent.setClass(this, Bookmarker::class.java)
                }
                2 -> {
                    //搜尋
                    mIntent.setClass(this, Searcher::class.java)
                }
                3 -> {
                    //關於
                    mIntent.setClass(this, About::class.java)
                }
                4 -> {
                    //法院判決
                    mIntent.setClass(this, Fcourt::class.java)
                }
            }
            setMenuLink(btnMenu[inx], mIntent)
        }
        //---Set Focus---
        setTitleFocus(tvTitle, iSwitch)
    }

    //---Set Button focus---
    private fun setTitleFocus(tvTitle: Array<TextView>, iSwitch: Int) {
        tvTitle[iSwitch].setTextColor(Color.WHITE)
        // Wraps the current label in a b tag and parses it as HTML so the label shows bold; the
        // SPANNABLE buffer type keeps that styling.
        tvTitle[iSwitch].setText(Html.fromHtml("<b>" + tvTitle[iSwitch].text + "</b>"), BufferType.SPANNABLE)
    }

    private fun setMenuLink(btnMenu: Button, mIntent: Intent) {
        btnMenu.setOnClickListener {
            // Starts the target activity on top of this one; this screen is not finished.
            startActivity(mIntent)
        }
    }

    //---Back button---
    public override fun onBackPressed() {
        // Back closes only this screen and returns to whatever started it.
        finish()
        return
    }
}
