/*
 * Searches the FCOURT table for a keyword on a background thread and lists the matching rows with
 * the newest first. onCreate reads the keywords from the intent, shows a progress dialog and
 * starts runProc. The worker thread then posts message 2 to bind the results and message 1 to
 * close the dialog, and both are handled on the main thread by handler. myCursor is shared state:
 * the worker sets it, the handler wraps it in an adapter, the click listener replaces it with the
 * clicked item, and onDestroy closes it before releasing the database helper.
 */
package tw.com.calmenix.Kotlin.Activity

import android.app.ProgressDialog
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import tw.com.calmenix.Activity.R
import tw.com.calmenix.Kotlin.Adapter.SimpleFCourtCursorAdapter
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

class Searcher_tab_Fcourt_List : ActivityWithMenu() {

    internal var lv: ListView? = null
    internal var tvTitle: TextView? = null
    internal var oSLS: SmallLawSQL? = null
    internal var myCursor: Cursor? = null
    internal var btnBookmarker: Button? = null
    internal var myProgressDialog: ProgressDialog? = null
    internal var sLsid = ""
    internal var sFlno = ""
    internal var sKeyword = ""
    internal var sKeywordPattern = ""

    /**
     * Handler() with no arguments binds to the looper of the thread that creates the activity, so
     * the worker thread posts here instead of touching views itself.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> myProgressDialog?.let { dismissProgressDialog() }
                2 -> {
                    // If the query left myCursor null, the adapter is null and the list simply
                    // shows nothing.
                    val adapter = myCursor?.let {
                        // CISSUE, TITLE and CDATE are mapped in order onto the three view ids.
                        SimpleFCourtCursorAdapter(
                            this@Searcher_tab_Fcourt_List,
                            R.layout.fcourt_list_content, it,
                            arrayOf("CISSUE", "TITLE", "CDATE"),
                            intArrayOf(R.id.Fcourt_tvCISSUE_Id, R.id.Fcourt_tvCCASE_Mix_Id, R.id.Fcourt_tvCDATE_Id),
                            sKeyword, sKeywordPattern
                        )
                    }
                    lv!!.adapter = adapter
                }
            }
            super.handleMessage(msg)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        oSLS = SmallLawSQL(this)

        // The activity must be started with extras, or this throws; a missing KEYWORD or
        // KEYWORDPATTERN becomes an empty string, and an empty keyword makes the LIKE tests match
        // every non-null CISSUE or CCONTENT.
        val extras = intent.extras!!
        sKeyword = extras["KEYWORD"]?.toString() ?: ""
        sKeywordPattern = extras["KEYWORDPATTERN"]?.toString() ?: ""

        setContentView(R.layout.second_fcourt_inner)

        this.context = this

        lv = findViewById<ListView>(R.id.Fcourt_list_Id)
        // A transparent hint keeps the list background showing while scrolling.
        lv!!.cacheColorHint = Color.TRANSPARENT

        // The item at the tapped position is read as a cursor row, and its _id, TITLE and FDLINK
        // columns are handed to jumpto.
        lv!!.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            myCursor = lv!!.adapter.getItem(position) as Cursor
            val sId = myCursor!!.getString(myCursor!!.getColumnIndex("_id"))
            val sTitle = myCursor!!.getString(myCursor!!.getColumnIndex("TITLE"))
            val sFdlink = myCursor!!.getString(myCursor!!.getColumnIndex("FDLINK"))
            jumpto(sId, sTitle, sFdlink)
        }

        // The dialog is created before the worker starts, so the worker's check on
        // myProgressDialog sees a non-null dialog and asks for it to be dismissed.
        showProgressDialog()
        runProc(1)
    }

    override fun onDestroy() {
        // The cursor is closed first, then the database only if it is still open, and then the
        // helper itself, which is cleared so that it is not released twice.
        myCursor?.let { if (!it.isClosed) it.close() }
        if (oSLS != null) {
            val database: SQLiteDatabase? = oSLS!!.database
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
     * Only iSwitch 1 runs the query; any other value still posts message 2 with whatever myCursor
     * already holds.
     */
    private fun runProc(iSwitch: Int) {
        object : Thread() {
            override fun run() {
                try {
                    var sSql = ""
                    if (iSwitch == 1) {
                        // single quotes are doubled so the keyword stays inside the SQL literals
                        val sKey = sKeyword.replace("'", "''")
                        // For the keyword 123, a row matches if CISSUE or CCONTENT contains 123 or
                        // CNO equals 123 exactly. TITLE joins CCASE and CNO with fixed literal
                        // text, and ties on CDATE are broken by CNO, both descending.
                        sSql = "SELECT _id,FDLINK,CISSUE AS CISSUE,CCASE,CNO,CDATE,CCASE || '字第' || CNO || '號' AS TITLE FROM FCOURT WHERE CISSUE LIKE '%" + sKey +
                                "%' OR CCONTENT LIKE '%" + sKey + "%' OR CNO='" + sKey + "' ORDER BY CDATE DESC,CNO DESC"
                        myCursor = oSLS!!.getData(sSql)
                    }
                    // Message 2 is queued before message 1, so the list is filled before the
                    // dialog closes, even when there are no rows.
                    handler.sendEmptyMessage(2)
                    if (myProgressDialog != null)
                        handler.sendEmptyMessage(1)
                } catch (e: Exception) {
                    // On failure only the dialog is dismissed.
                    Log.v("CALMENIX_DEBUG", e.message, e)
                    handler.sendEmptyMessage(1)
                }
            }
        }.start()
    }

    /**
     * The two keyword values are passed on with the row's id and title, so the detail screen
     * receives the same search.
     */
    private fun jumpto(sId: String, sTitle: String, sFdlink: String) {
        val intent = Intent()
        intent.setClass(this, Fcourt_Content::class.java)
        val bundle = Bundle()
        bundle.putString("ID", sId)
        bundle.putString("TITLE", sTitle)
        bundle.putString("KEYWORD", sKeyword)
        bundle.putString("KEYWORDPATTERN", sKeywordPattern)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Back simply finishes this screen.
     */
    override fun onBackPressed() {
        finish()
    }

}
