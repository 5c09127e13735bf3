/*
 * Searches the FLNAME table for names containing a keyword and lists the matches. onCreate reads
 * the KEYWORD and KEYWORDPATTERN extras, opens SmallLawSQL, shows a progress dialog and starts a
 * background thread. The thread runs the LIKE query into myCursor, then posts message 2 and
 * message 1 to a main-thread handler. Message 2 binds the cursor to the list and message 1
 * dismisses the dialog. Tapping a row opens Flname_Tabs with four of that row's columns, and
 * onDestroy closes the cursor and then the database.
 */
package tw.com.calmenix.Kotlin.Activity

import android.app.ProgressDialog
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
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
import tw.com.calmenix.Kotlin.Adapter.SimpleFlnameCursorAdapter
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

class Searcher_tab_Flname_List : ActivityWithMenu() {
    internal var sTitle: String = ""
    internal var sKeyword: String = ""
    /**
     * Passed to the list adapter together with sKeyword. It is not used in the query.
     */
    internal var sKeywordPattern: String = ""
    internal var lv: ListView? = null
    internal var btnBookmarker: Button? = null
    internal var oSLS: SmallLawSQL? = null
    /**
     * Holds the query result. After a row is tapped, it holds the cursor the adapter returns for
     * that row.
     */
    internal var myCursor: Cursor? = null
    internal var myProgressDialog: ProgressDialog? = null
    internal var tvTitle: TextView? = null
    /** 畫面轉換時被呼叫。  */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /** Called when the activity is first created.  */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.second_searcher_flname)
        this@Searcher_tab_Flname_List.context = this@Searcher_tab_Flname_List
        lv = this@Searcher_tab_Flname_List
                .findViewById<ListView>(R.id.Flname_list_Id)
        // With a transparent cache colour hint the list background stays visible while scrolling.
        lv!!.setCacheColorHint(Color.TRANSPARENT)
        // The cast assumes the adapter's getItem returns a Cursor positioned on the tapped row.
        // That row must contain all four columns named below, or getColumnIndex returns -1 and
        // getString fails.
        lv!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            myCursor = lv!!.getAdapter().getItem(position) as Cursor
            val sId = myCursor!!
                    .getString(myCursor!!.getColumnIndex("_id"))
            val sName = myCursor!!
                    .getString(myCursor!!.getColumnIndex("LNNAME"))
            val sLsid = myCursor!!
                    .getString(myCursor!!.getColumnIndex("LSID"))
            val sLnabndn = myCursor!!
                    .getString(myCursor!!.getColumnIndex("LNABNDN"))
            this@Searcher_tab_Flname_List.jumpto(sId, sName, sLsid, sLnabndn)
        }
        // The intent must carry extras, because bundleData is dereferenced with !!. A missing
        // KEYWORD becomes "", which turns the query into LIKE '%%' and lists every row with a
        // non-null LNNAME.
        val bundleData = intent.extras
        sKeyword = if (bundleData!!["KEYWORD"] == null)
            ""
        else
            bundleData["KEYWORD"]!!.toString()
        sKeywordPattern = if (bundleData["KEYWORDPATTERN"] == null)
            ""
        else
            bundleData["KEYWORDPATTERN"]!!.toString()

        oSLS = SmallLawSQL(this@Searcher_tab_Flname_List)
        // The dialog is created before the thread starts, so the thread's non-null check on
        // myProgressDialog sees it and sends the dismiss message.
        showProgressDialog()
        runProc()
    }

    /** 中止時被呼叫。 */
    override fun onDestroy() {
        // The cursor is closed before the database it was read from.
        if (myCursor != null) {
            if (!myCursor!!.isClosed)
                myCursor!!.close()
        }
        if (oSLS != null) {
            if (oSLS!!.database != null) {
                if (oSLS!!.database!!.isOpen)
                    oSLS!!.closeDatabase()
            }
            oSLS!!.close()
            oSLS = null
        }
        super.onDestroy()
    }

    /** 顯示進度條  */
    private fun showProgressDialog() {
        myProgressDialog = ProgressDialog(
                this@Searcher_tab_Flname_List)
        myProgressDialog!!.setMessage("資料讀取中 ")
        myProgressDialog!!.show()
    }

    /** 中止進度條  */
    private fun dismissProgressDialog() {
        myProgressDialog!!.dismiss()
    }

    /** 執行  */
    private fun runProc() {
        // The query runs off the main thread. Its result reaches the views only through the
        // handler, which runs on the main thread.
        object : Thread() {
            override fun run() {
                try {
                    // Single quotes are doubled so the keyword stays inside the LIKE literal
                    myCursor = oSLS!!
                            .getData("SELECT _id,LNNAME,LNABNDN,LSID FROM FLNAME WHERE LNNAME LIKE '%"
                                    + sKeyword.replace("'", "''")
                                    + "%' ORDER BY LSID")
                    // Both messages go to the same handler in this order. The list is therefore
                    // bound before the dialog is dismissed.
                    this@Searcher_tab_Flname_List.handler
                            .sendEmptyMessage(2)
                    if (myProgressDialog != null)
                        handler.sendEmptyMessage(1)
                } catch (e: Exception) {
                    // If the query throws, the list stays empty and the dialog is dismissed.
                    Log.v("CALMENIX_DEBUG", e.message, e)
                    handler.sendEmptyMessage(1)
                } finally {
                }
            }
        }.start()
    }

    /** 畫面轉換  */
    private fun jumpto(sId: String, sName: String, sLsid: String,
                       sLnabndn: String) {
        // The tapped row's name travels under the key TITLE. The other values keep their
        // column-like keys.
        val intent = Intent()
        intent.setClass(this@Searcher_tab_Flname_List,
                Flname_Tabs::class.java)
        val bundle = Bundle()
        bundle.putString("ID", sId)
        bundle.putString("TITLE", sName)
        bundle.putString("LSID", sLsid)
        bundle.putString("LNABNDN",
                sLnabndn)
        intent.putExtras(bundle)
        this@Searcher_tab_Flname_List.startActivity(intent)
    }

    /** Handle messages  */
    private val handler = object : Handler() {
        // Message 1 dismisses the progress dialog and message 2 binds myCursor to the list. Any
        // other value is ignored.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    if (myProgressDialog != null)
                        dismissProgressDialog()
                }
                2 -> {
                    // If the query failed and myCursor is still null, the adapter stays null and
                    // the list is shown empty.
                    var adapter: SimpleFlnameCursorAdapter? = null
                    val cursor = myCursor
                    if (cursor != null) {
                        adapter = SimpleFlnameCursorAdapter(
                                this@Searcher_tab_Flname_List,
                                R.layout.flname_list_lnname3, cursor,
                                arrayOf<String>("LNNAME"), intArrayOf(
                            R.id.Flname_tvLnname_Id),
                                sKeyword, sKeywordPattern)
                    }
                    lv!!.setAdapter(adapter)
                }
                else -> {
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Pressing Back only finishes this activity, and onDestroy then releases the cursor and the
     * database.
     */
    public override fun onBackPressed() {
        finish()
    }
}
