/*
 * Counts, for each law, the FLCA articles that match a keyword, and lists those laws by name. It
 * follows the same flow as the court list: onCreate reads the keywords and starts a worker thread,
 * and the worker posts messages to handler on the main thread to bind the cursor and close the
 * dialog. Unlike the court list, the adapter is bound only when the query returns at least one
 * row. Tapping a law opens Flname_Tabs with its id, its name and the keyword.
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
import tw.com.calmenix.Kotlin.Adapter.SimpleFlcaOfSearcherCursorAdapter
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

class Searcher_tab_Flca_Count_List : ActivityWithMenu() {

    internal var lv: ListView? = null
    internal var tvTitle: TextView? = null
    internal var oSLS: SmallLawSQL? = null
    internal var myCursor: Cursor? = null
    internal var btnBookmarker: Button? = null
    internal var myProgressDialog: ProgressDialog? = null
    internal var sKeyword = ""
    internal var sKeywordPattern = ""

    /**
     * Message 1 closes the dialog if one exists, and message 2 wraps myCursor in an adapter; both
     * run on the creating thread's looper.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> myProgressDialog?.let { dismissProgressDialog() }
                2 -> {
                    // Only LNNAME is mapped to a view in this row layout.
                    val adapter = myCursor?.let {
                        SimpleFlcaOfSearcherCursorAdapter(
                            this@Searcher_tab_Flca_Count_List,
                            R.layout.second_searcher_tab_flca_count_list_layout, it,
                            arrayOf("LNNAME"),
                            intArrayOf(R.id.Searcher_tvLnname_Id)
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

        // The layout must be set before findViewById, or the list lookup fails.
        setContentView(R.layout.second_searcher_tab_flca_count_list)

        this.context = this

        lv = findViewById<ListView>(R.id.Searcher_tab_Flca_Count_list_Id)
        lv!!.cacheColorHint = Color.TRANSPARENT

        // The listener reads _id and LNNAME from the tapped item and passes them to jumpto.
        lv!!.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            myCursor = lv!!.adapter.getItem(position) as Cursor
            // A count whose law is missing has a null _id and LNNAME, and there is nothing to open.
            val sId = myCursor!!.getString(myCursor!!.getColumnIndex("_id")) ?: return@OnItemClickListener
            val sName = myCursor!!.getString(myCursor!!.getColumnIndex("LNNAME"))
            jumpto(sId, sName)
        }

        // Extras are required here as well, and a missing keyword falls back to an empty string.
        val extras = intent.extras!!
        sKeyword = extras["KEYWORD"]?.toString() ?: ""
        sKeywordPattern = extras["KEYWORDPATTERN"]?.toString() ?: ""

        oSLS = SmallLawSQL(this)

        // The dialog exists before the worker runs, so the worker's null check passes and it
        // requests the dismissal.
        showProgressDialog()
        runProc()
    }

    /**
     * Teardown closes the cursor, the open database and then the helper, in that order.
     */
    override fun onDestroy() {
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

    private fun runProc() {
        object : Thread() {
            override fun run() {
                try {
                    // single quotes are doubled so the keyword stays inside the SQL literals
                    val sKey = sKeyword.replace("'", "''")
                    // The subquery keeps FLCA rows with ATYPE '1' whose FLNO equals the keyword or
                    // whose FLDATA contains it, and counts them per FLCODE. For example, three
                    // matching rows with the same FLCODE become one row with CNT 3.
                    val sSql = "SELECT A._id AS _id,A.LNNAME AS LNNAME,B.CNT AS CNT FROM (SELECT FLCODE,COUNT(FLCODE) AS CNT FROM FLCA " +
                            "WHERE ATYPE='1' AND (FLNO='" + sKey + "' OR FLDATA LIKE '%" + sKey + "%') GROUP BY FLCODE) "
                    // The LEFT JOIN keeps counts that have no FLNAME row, and no ORDER BY is
                    // given, so the rows come in whatever order SQLite returns.
                    val sSql2 = sSql + "AS B LEFT JOIN FLNAME AS A ON A.LSID=B.FLCODE"
                    myCursor = oSLS!!.getData(sSql2)
                    // When the count is zero, message 2 is never sent, so the list keeps no
                    // adapter and only the dialog is closed.
                    myCursor!!.moveToFirst()
                    if (myCursor!!.count > 0) {
                        handler.sendEmptyMessage(2)
                    }
                    if (myProgressDialog != null)
                        handler.sendEmptyMessage(1)
                } catch (e: Exception) {
                    // On failure only the dialog is dismissed.
                    Log.v("CALMENIX_DEBUG", e.message, e)
                    // Message 1 is sent even if the dialog was never set, because the handler
                    // checks for null itself.
                    handler.sendEmptyMessage(1)
                }
            }
        }.start()
    }

    /**
     * Only KEYWORD is forwarded; KEYWORDPATTERN is not put in the bundle.
     */
    private fun jumpto(sId: String, sName: String) {
        val intent = Intent()
        intent.setClass(this, Flname_Tabs::class.java)
        val bundle = Bundle()
        bundle.putString("ID", sId)
        bundle.putString("TITLE", sName)
        bundle.putString("KEYWORD", sKeyword)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Back finishes this screen directly.
     */
    override fun onBackPressed() {
        finish()
    }

}
