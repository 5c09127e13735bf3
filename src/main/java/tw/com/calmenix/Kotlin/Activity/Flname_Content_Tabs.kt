/*
 * Shows one record on a two-tab screen. On creation it reads identifying extras from the launching
 * intent and looks up the joined FLNAME/FLCA row. It then counts the related FCOURT rows and
 * builds tabs hosting Flname_Content and Fcourt_Inner. The bookmark button, after confirmation,
 * starts a worker thread that checks MyFolder for a matching FDLINK and otherwise runs the insert
 * statement prepared by getData. Outcomes come back as message codes to the handler, which shows
 * dialogs. A five-entry menu bar links to other activities, and onDestroy closes the cursors and
 * both database helpers.
 */
package tw.com.calmenix.Kotlin.Activity

import android.app.AlertDialog
import android.app.TabActivity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TabHost
import android.widget.TextView

import tw.com.calmenix.Activity.R
import tw.com.calmenix.Kotlin.Db.MyNotes
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

class Flname_Content_Tabs : TabActivity() {

    internal var tabHost: TabHost? = null
    /**
     * Tab index restored in onCreate from saved state; it stays 0, the first tab, when nothing was
     * saved.
     */
    internal var iCurrentTab: Int = 0
    internal var sId: String = "0"
    internal var sParentId: String = "0"
    /**
     * Bookmark insert statement, built by getData; the bookmark click does nothing while it is
     * still empty.
     */
    internal var sSQL: String = ""
    internal var sLsid: String = ""
    internal var sFlno: String = ""
    internal var sTitle: String = ""
    internal var sFdlink: String = ""
    internal var sKeyword: String = ""
    internal var sKeywordPattern: String = ""
    /**
     * Related-row count kept as text straight from the COUNT query; the value "0" disables the
     * second tab.
     */
    internal var sFcourtCount: String = "0"

    internal var tvTitle: TextView? = null
    internal var btnBookmarker: Button? = null

    internal var oSLS: SmallLawSQL? = null
    internal var oMyNotes: MyNotes? = null

    /**
     * myCursor is used only by the bookmark thread, myCursor2 only by getData; onDestroy closes
     * either if still open.
     */
    internal var myCursor: Cursor? = null
    internal var myCursor2: Cursor? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("CurrentTab", tabHost!!.currentTab)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        actionBar?.hide()
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            iCurrentTab = savedInstanceState.getInt("CurrentTab")
        }
        setContentView(R.layout.second_flname_content_tabs)
        // Throws if the activity was started without extras; absent keys become empty strings.
        val bundle = intent.extras!!
        sId = bundle["ID"]?.toString() ?: ""
        sParentId = bundle["PARENTID"]?.toString() ?: ""
        sKeyword = bundle["KEYWORD"]?.toString() ?: ""
        sKeywordPattern = bundle["KEYWORDPATTERN"]?.toString() ?: ""
        sFdlink = bundle["FDLINK"]?.toString() ?: ""
        sTitle = "法條內容"
        setTitleStatus(sTitle)
        setMenu()
        // Both helpers must exist before getData, which queries each of them.
        oMyNotes = MyNotes(this)
        oSLS = SmallLawSQL(this)
        getData()
    }

    // Escapes single quotes for use inside a quoted SQL literal
    private fun sqlText(value: String?): String? = value?.replace("'", "''")

    private fun getData() {
        // Two lookup modes: with no FDLINK extra the row is matched by the PARENTID/ID pair;
        // otherwise it is matched by FDLINK, and only that query also returns FLCAID.
        val sql = if (sFdlink == "") {
            "SELECT A._id AS _id,A.LSID AS LSID,A.LNNAME AS LNNAME,B.FLNO AS FLNO,B.FDLINK AS FDLINK FROM FLNAME AS A LEFT JOIN FLCA AS B ON A.LSID=B.FLCODE WHERE A._id='${sqlText(sParentId)}' AND B._id='${sqlText(sId)}'"
        } else {
            "SELECT A._id AS _id,A.LSID AS LSID,A.LNNAME AS LNNAME,B.FLNO AS FLNO,B.FDLINK AS FDLINK,B._id AS FLCAID FROM FLNAME AS A LEFT JOIN FLCA AS B ON A.LSID=B.FLCODE WHERE B.FDLINK='${sqlText(sFdlink)}'"
        }
        myCursor2 = oSLS!!.getData(sql)
        // Expects the query to match a row; every later read takes the first row.
        myCursor2!!.moveToFirst()
        
        // Next sort position is the largest FDSORT plus one among matching folder entries; for
        // example, a maximum of 4 gives 5.
        val sSortSql = "SELECT MAX(FDSORT) AS [FDSORT] FROM MyFolder WHERE FDTYPE='d' AND DATA_TYPE='LA' AND FDPARENT='2'"
        val sortCursor = oMyNotes!!.getData(sSortSql)
        var iSort = 0
        if (sortCursor != null) {
            sortCursor.moveToFirst()
            // MAX over no rows still returns one row holding NULL, so iSort stays 0 when there are
            // no entries yet.
            if (sortCursor.getString(sortCursor.getColumnIndex("FDSORT")) != null) {
                val sValue = sortCursor.getString(sortCursor.getColumnIndex("FDSORT"))
                iSort = Integer.parseInt(sValue) + 1
            }
            sortCursor.close()
        }

        val fdlink = myCursor2!!.getString(myCursor2!!.getColumnIndex("FDLINK"))
        val lnname = myCursor2!!.getString(myCursor2!!.getColumnIndex("LNNAME"))
        // Only built here; it runs when the user confirms the bookmark. The name joins LNNAME and
        // FLNO in a fixed pattern, and text values pass through sqlText.
        sSQL = "Insert into MyFolder (FDTYPE,DATA_TYPE,FDLINK,FDNAME,FDPARENT,FDSORT) values ('d','LA','${sqlText(fdlink)}','${sqlText(lnname)}-第${sqlText(myCursor2!!.getString(myCursor2!!.getColumnIndex("FLNO")))}條','2', $iSort)"

        // An empty ID is filled from FLCAID, a column that only the FDLINK-mode query returns.
        if (sId == "") {
            sId = myCursor2!!.getString(myCursor2!!.getColumnIndex("FLCAID"))
        }
        if (sParentId == "") {
            sParentId = myCursor2!!.getString(myCursor2!!.getColumnIndex("_id"))
        }
        // The fields are overwritten with database values so the count query and the bookmark
        // duplicate check use stored values.
        sFdlink = myCursor2!!.getString(myCursor2!!.getColumnIndex("FDLINK"))
        sLsid = myCursor2!!.getString(myCursor2!!.getColumnIndex("LSID"))
        sFlno = myCursor2!!.getString(myCursor2!!.getColumnIndex("FLNO"))
        myCursor2!!.close()

        // Counts distinct FCOURT ids linked through FCRELA for this LSID and FLNO, with RCNO and
        // NEWNO trimmed. Unmatched LEFT JOIN rows give a NULL id, which COUNT(X.ID) skips.
        val cntQuery = "SELECT COUNT(X.ID) AS CNT FROM (SELECT DISTINCT B._id AS ID FROM FCRELA AS A LEFT JOIN FCOURT AS B ON A.RCCODE=B.CCODE AND TRIM(A.RCNO)=B.CNO WHERE A.RLSID='${sqlText(sLsid)}' AND TRIM(A.NEWNO)='${sqlText(sFlno)}') AS X"
        myCursor2 = oSLS!!.getData(cntQuery)
        myCursor2!!.moveToFirst()
        sFcourtCount = myCursor2!!.getString(myCursor2!!.getColumnIndex("CNT"))
        myCursor2!!.close()

        setTab()
    }

    /**
     * Called from getData after all ids are known, and also by handler code 2.
     */
    private fun setTab() {
        tabHost = getTabHost()

        val contentBundle = Bundle()
        contentBundle.putString("ID", sId)
        contentBundle.putString("PARENTID", sParentId)

        // The first tab receives ID, PARENTID, KEYWORD and KEYWORDPATTERN.
        val tabFlnameContentIntent = Intent().setClass(this, Flname_Content::class.java)
        contentBundle.putString("KEYWORD", sKeyword)
        contentBundle.putString("KEYWORDPATTERN", sKeywordPattern)
        tabFlnameContentIntent.putExtras(contentBundle)
        val spec1: TabHost.TabSpec = tabHost!!.newTabSpec("flnameContent")
            .setIndicator("法條內容")
            .setContent(tabFlnameContentIntent)
        tabHost!!.addTab(spec1)

        // The second tab receives only LSID and FLNO.
        val tabFcourtIntent = Intent().setClass(this, Fcourt_Inner::class.java)

        val fcourtBundle = Bundle()
        fcourtBundle.putString("LSID", sLsid)
        fcourtBundle.putString("FLNO", sFlno)
        tabFcourtIntent.putExtras(fcourtBundle)
        val spec2: TabHost.TabSpec = tabHost!!.newTabSpec("fcourtList")
            .setIndicator("司法解釋 (${sFcourtCount}筆)")
            .setContent(tabFcourtIntent)
        tabHost!!.addTab(spec2)

        // Restyles every tab indicator: text size 17, and height scaled to 60%, so 100 px becomes
        // 60. The title is recentred by clearing ALIGN_PARENT_BOTTOM (passing 0) and adding
        // CENTER_IN_PARENT. The cast assumes a RelativeLayout parent.
        for (i in 0 until tabHost!!.tabWidget.childCount) {
            val currentView = tabHost!!.tabWidget.getChildAt(i)

            val scale = 0.6

            val textView = currentView.findViewById<TextView>(android.R.id.title)
            textView.textSize = 17f

            currentView.layoutParams.height = (currentView.layoutParams.height * scale).toInt()

            val layoutParams = textView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }

        // Child 1 is the second tab.
        if (sFcourtCount == "0") {
            tabHost!!.tabWidget.getChildAt(1).isEnabled = false
        }

        // Selects the restored tab index, or the first tab when none was saved.
        if (iCurrentTab != 0) {
            tabHost!!.currentTab = iCurrentTab
        } else {
            tabHost!!.currentTab = 0
        }
    }

    private fun createTabView(context: Context, tabText: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.second_custom_tab, null, false)
        view.findViewById<TextView>(R.id.tabText).text = tabText
        return view
    }

    /**
     * Only iSwitch 1 does any work. Each call starts a new thread that reports by code: 4 when a
     * bookmark already exists, 3 when the insert succeeds, 5 when it returns false. Exceptions are
     * only logged, so no dialog appears in that case.
     */
    private fun runProc(iSwitch: Int) {
        val oThread = object : Thread() {
            override fun run() {
                try {
                    if (iSwitch == 1) {
                        myCursor?.close()
                        myCursor = oMyNotes!!.getData("SELECT COUNT(*) AS CNT FROM MyFolder WHERE FDTYPE='d' AND DATA_TYPE='LA' AND FDLINK='${sqlText(sFdlink)}' AND FDPARENT='2'")
                        myCursor!!.moveToFirst()
                        val iCnt: Int = Integer.valueOf(myCursor!!.getString(myCursor!!.getColumnIndex("CNT")))
                        // The duplicate test matches FDTYPE, DATA_TYPE, FDLINK and FDPARENT, the
                        // same values the prepared insert writes.
                        if (iCnt != 0) {
                            handler.sendEmptyMessage(4)
                            return
                        }
                        if (oMyNotes!!.insert(sSQL)) {
                            handler.sendEmptyMessage(3)
                        } else {
                            handler.sendEmptyMessage(5)
                        }
                    }
                } catch (e: Exception) {
                    Log.v("CALMENIX_DEBUG", e.message, e)
                }
            }
        }
        oThread.start()
    }

    private fun setTitleStatus(sTitle: String) {
        btnBookmarker = findViewById(R.id.Common_btn_Bookmark_Id)
        btnBookmarker!!.setOnClickListener {
            // Clicks are ignored until getData has built the insert statement.
            if (sSQL != "") {
                AlertDialog.Builder(this)
                    .setTitle("確定加入書籤?")
                    .setMessage("將此筆法條加入到您的法條書籤中")
                    .setPositiveButton("確認") { _, _ -> runProc(1) }
                    .setNegativeButton("取消") { _, _ -> }
                    .show()
            }
        }
        btnBookmarker!!.visibility = View.VISIBLE
        tvTitle = findViewById(R.id.Common_Title_Id)
        tvTitle!!.text = sTitle
    }

    // 2: rebuild tabs, 3: bookmark added, 4: bookmark already exists, 5: bookmark insert failed
    private val handler: Handler = object : Handler() {
        // The no-argument Handler binds to the looper of the thread that created it. This field is
        // initialized during construction, so the worker thread's codes are handled and their
        // dialogs shown on that thread. Unknown codes only reach the superclass.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                2 -> setTab()
                3 -> {
                    AlertDialog.Builder(this@Flname_Content_Tabs)
                        .setMessage("加入完成")
                        .setPositiveButton("確認") { _, _ -> }
                        .show()
                }
                4 -> {
                    AlertDialog.Builder(this@Flname_Content_Tabs)
                        .setTitle("錯誤訊息")
                        .setMessage("書籤中已有此筆資料")
                        .setPositiveButton("確認") { _, _ -> }
                        .show()
                }
                5 -> {
                    AlertDialog.Builder(this@Flname_Content_Tabs)
                        .setTitle("加入失敗")
                        .setMessage("實在很抱歉!!\r\n寫入書籤作業失敗\r\n請連絡程式開發者,尋求協助,謝謝")
                        .setPositiveButton("確認") { _, _ -> }
                        .show()
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Gathers the five labels and buttons in matching order and highlights entry 0.
     */
    private fun setMenu() {
        val tvTitle = arrayOf(
            findViewById<TextView>(R.id.tvMainmenuLaw),
            findViewById<TextView>(R.id.tvMainmenuNote),
            findViewById<TextView>(R.id.tvMainmenuSearch),
            findViewById<TextView>(R.id.tvMainmenuAbout),
            findViewById<TextView>(R.id.tvMainmenuFcourt)
        )
        val btnMenu = arrayOf(
            findViewById<Button>(R.id.img_mainmenu_law),
            findViewById<Button>(R.id.img_mainmenu_note),
            findViewById<Button>(R.id.img_mainmenu_search),
            findViewById<Button>(R.id.img_mainmenu_about),
            findViewById<Button>(R.id.img_mainmenu_fcourt)
        )
        setMenu(tvTitle, btnMenu, 0)
    }

    /**
     * Both arrays need at least five entries, index-aligned with the intents chosen below, and
     * iSwitch must be 0 to 4. Every label is first greyed, then the selected one is made white and
     * bold.
     */
    fun setMenu(tvTitle: Array<TextView>, btnMenu: Array<Button>, iSwitch: Int) {
        for (i in 0..4) {
            tvTitle[i].setTextColor(Color.GRAY)
            val nextActivity = when (i) {
                0 -> Intent().setClass(this, Flname::class.java)
                1 -> Intent().setClass(this, Bookmarker::class.java)
                2 -> Intent().setClass(this, Searcher::class.java)
                3 -> Intent().setClass(this, About::class.java)
                4 -> Intent().setClass(this, Fcourt::class.java)
                else -> Intent()
            }
            setMenuLink(btnMenu[i], nextActivity)
        }
        setTitleFocus(tvTitle, iSwitch)
    }

    private fun setTitleFocus(tvTitle: Array<TextView>, iSwitch: Int) {
        tvTitle[iSwitch].setTextColor(Color.WHITE)
        // Wraps the label's current text in bold tags and reparses it with Html.fromHtml.
        tvTitle[iSwitch].setText(Html.fromHtml("<b>" + tvTitle[iSwitch].text + "</b>"), TextView.BufferType.SPANNABLE)
    }

    private fun setMenuLink(btnMenu: Button, intent: Intent) {
        // The intent is built once and captured, so each tap starts the same target again.
        btnMenu.setOnClickListener { startActivity(intent) }
    }

    /**
     * For each helper, closes the underlying database first if it is open, then closes the helper
     * and drops the reference.
     */
    override fun onDestroy() {
        if (myCursor != null && !myCursor!!.isClosed) myCursor!!.close()
        if (oSLS != null) {
            val database = oSLS!!.database
            if (database != null && database.isOpen) oSLS!!.closeDatabase()
            oSLS!!.close()
            oSLS = null
        }
        if (myCursor2 != null && !myCursor2!!.isClosed) myCursor2!!.close()
        if (oMyNotes != null) {
            val database = oMyNotes!!.database
            if (database != null && database.isOpen) oMyNotes!!.closeDatabase()
            oMyNotes!!.close()
            oMyNotes = null
        }
        super.onDestroy()
    }

    /**
     * Ends this activity directly with finish.
     */
    override fun onBackPressed() {
        finish()
    }
}
