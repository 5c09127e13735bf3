/*
 * Shows the chapter and section rows of one law whose numbers fall between a start and an end
 * number, and opens a content screen when a row of type "1" is tapped. onCreate reads the ID, FLNO
 * and FLNOE extras, builds the title and menu, shows a progress dialog and then calls runProc.
 * runProc queries on a worker thread and posts messages to the handler: message 2 binds the result
 * to the list, and message 1 closes the dialog. myCursor is shared by the worker thread, the
 * handler, the item click listener and onDestroy, which closes it along with the database.
 */
package tw.com.calmenix.Kotlin.Activity

import android.app.ProgressDialog
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.database.DatabaseUtils
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import tw.com.calmenix.Activity.R
import tw.com.calmenix.Kotlin.Adapter.SimpleFlnameTabChapterListCursorAdapter
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

class Flname_Tabs_Chapter_List : ActivityWithMenu() {
    internal var btnBookmarker: Button? = null
    internal var lv: ListView? = null
    internal var myCursor: Cursor? = null
    internal var myProgressDialog: ProgressDialog? = null
    internal var oSLS: SmallLawSQL? = null
    internal var tvTitle: TextView? = null
    /**
     * These "0" defaults are replaced in onCreate by the intent extras.
     */
    internal var sId = "0"
    internal var sFlno = "0"
    internal var sFlnoe = "0"

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE)
        setContentView(R.layout.second_flname_tab_chapter_list_selected)
        context = this
        // The extras and all three keys are required, because each !! throws if one is missing.
        val extras = intent.extras!!
        sId = extras.get("ID")!!.toString()
        sFlno = extras.get("FLNO")!!.toString()
        sFlnoe = extras.get("FLNOE")!!.toString()
        setTitleStatus()
        setMenu()
        lv = findViewById<ListView>(R.id.Flca_List_Id)
        lv!!.cacheColorHint = Color.TRANSPARENT
        lv!!
                .onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            myCursor = lv!!.adapter.getItem(position) as Cursor
            // Only rows whose ATYPE is "1" open the content screen, passing the row's _id and this
            // screen's sId as the parent. Tapping any other row does nothing.
            if (myCursor!!.getString(myCursor!!.getColumnIndex("ATYPE")) == "1") jumpto(myCursor!!.getString(myCursor!!.getColumnIndex("_id")), sId)
        }
        // The helper must exist before runProc starts, because the worker thread uses it straight
        // away.
        oSLS = SmallLawSQL(this)
        showProgressDialog()
        runProc()
    }


    /**
     * The cursor is closed before the database it reads from, and then the helper itself is
     * closed.
     */
    override fun onDestroy() {
        if (myCursor != null) {
            if (!myCursor!!.isClosed) {
                myCursor!!.close()
            }
        }
        if (oSLS != null) {
            val database = oSLS!!.database
            if (database != null && database.isOpen) {
                oSLS!!.closeDatabase()
            }
            oSLS!!.close()
            oSLS = null
        }
        super.onDestroy()
    }


    private fun showProgressDialog() {
        myProgressDialog = ProgressDialog(this)
        myProgressDialog!!.setMessage("資料讀取中 ")
        myProgressDialog!!.show()
    }


    private fun dismissProgressDialog() {
        myProgressDialog!!.dismiss()
    }

    /**
     * The handler is built on the main thread, so the list and the dialog are only touched there.
     * runProc sends 2 before 1, so the list is filled before the dialog closes.
     */
    private val handler = object : Handler() {
        public override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    if (myProgressDialog != null) dismissProgressDialog()
                }
                2 -> {
                    val adapter: SimpleFlnameTabChapterListCursorAdapter?
                    adapter = if (myCursor != null) SimpleFlnameTabChapterListCursorAdapter(this@Flname_Tabs_Chapter_List, R.layout.flname_tab_chapter_list_selected_layout,
                            myCursor!!,
                            arrayOf("FLDATA")
                            , intArrayOf(R.id.Flname_tvFldata_Id)) else null
                    lv!!.adapter = adapter
                }
            }
            super.handleMessage(msg)
        }

    }

    private fun runProc() {
        object : Thread() {
            public override fun run() {
                try {
                    // sqlEscapeString quotes each value, so every bound is compared as a string
                    // literal. This is why the FLNO bounds are padded first.
                    val qId = DatabaseUtils.sqlEscapeString(sId)
                    val qFlno = DatabaseUtils.sqlEscapeString(transFlnoAndFlnoe(sFlno))
                    val qFlnoe = DatabaseUtils.sqlEscapeString(transFlnoAndFlnoe(sFlnoe))
                    // Selects the FLCA rows whose FLCODE is the LSID of the FLNAME row with this
                    // ID and whose FLNO1 lies within the padded range. Each row also carries that
                    // law's LNDEFINE, and the rows are ordered by number, type and code.
                    myCursor = oSLS!!.getData("SELECT *,(SELECT LNDEFINE FROM FLNAME WHERE _id=" + qId + ") AS LNDEFINE FROM FLCA WHERE FLCODE=(SELECT LSID FROM FLNAME WHERE _id=" + qId + ") AND FLNO1>=" + qFlno + " AND FLNO1<=" + qFlnoe + " ORDER BY FLNO1,ATYPE,LCAHRCODE")
                    if (myCursor != null) {
                        // An empty result sends no message 2, so the list gets no adapter.
                        if (myCursor!!.count > 0) handler.sendEmptyMessage(2)
                    }
                    if (myProgressDialog != null) handler.sendEmptyMessage(1)
                } catch (e: Exception) {
                    // Failures are only logged here, and the dialog is dismissed.
                    Log.v("CALMENIX_DEBUG", e.message, e)
                    // Message 1 is still sent, so the dialog does not stay open after a failure.
                    handler.sendEmptyMessage(1)
                }
            }
        }.start()
    }

    private fun jumpto(sId: String, sParentId: String) {
        val intent = Intent()
        intent.setClass(this, Flname_Content_Tabs::class.java)
        val bundle = Bundle()
        bundle.putString("ID", sId)
        bundle.putString("PARENTID", sParentId)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    // Left-pads the number (and the part after '-') with spaces so the stored FLNO1 values compare as strings
    private fun transFlnoAndFlnoe(s: String): String {
        // Worked example: "12" gives "  12", and "3-1" gives "   3- 1", which is the main part
        // padded to 4 characters and the part after '-' padded to 2.
        return if (s.indexOf("-") == -1) spaceAdd(s, 4) else spaceAdd(s.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0], 4) + '-'.toString() + spaceAdd(s.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1], 2)
    }

    /**
     * Pads on the left with spaces up to iLength. A string longer than iLength gives "", so
     * "12345" with a length of 4 becomes an empty bound.
     */
    private fun spaceAdd(s: String?, iLength: Int): String {
        var s = s
        if (iLength < s!!.length) return ""
        for (i in 0 until iLength - s!!.length) s = " " + s
        return s
    }

    private fun setTitleStatus() {
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title)
        btnBookmarker = findViewById<Button>(R.id.Common_btn_Bookmark_Id)
        tvTitle = findViewById<TextView>(R.id.Common_Title_Id)
        // Puts the fixed title text into the custom title bar that was requested before
        // setContentView.
        super.setTitle(tvTitle!!, btnBookmarker!!, "編章節")
    }

    private fun setMenu() {
        val tvMenu = arrayOf(
                findViewById<TextView>(R.id.tvMainmenuLaw),
                findViewById<TextView>(R.id.tvMainmenuNote),
                findViewById<TextView>(R.id.tvMainmenuSearch),
                findViewById<TextView>(R.id.tvMainmenuAbout),
                findViewById<TextView>(R.id.tvMainmenuFcourt)
        )
        val btnMenu = arrayOf<Button>(
                findViewById<Button>(R.id.img_mainmenu_law),
                findViewById<Button>(R.id.img_mainmenu_note),
                findViewById<Button>(R.id.img_mainmenu_search),
                findViewById<Button>(R.id.img_mainmenu_about),
                findViewById<Button>(R.id.img_mainmenu_fcourt)
        )
        super.setMenu(tvMenu, btnMenu, 0)
    }


    /**
     * Back closes this screen with finish.
     */
    public override fun onBackPressed() {
        finish()
    }
}
