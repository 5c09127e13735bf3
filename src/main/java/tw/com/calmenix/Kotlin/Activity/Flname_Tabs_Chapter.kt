/*
 * Lists the chapters of one law, found through the ID extra, and opens the article list for the
 * chapter the user taps. onCreate reads the ID, sets up the list and shows a progress dialog. It
 * then calls runProc, which loads the chapter rows on a worker thread into myCursor and posts
 * messages to the handler. The handler, on the UI thread, binds the adapter to the FLDATA column
 * and dismisses the dialog. onDestroy closes the shared cursor and then the database helper.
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
import android.widget.AdapterView.OnItemClickListener
import android.widget.Button
import android.widget.ListView
import android.widget.TextView

import tw.com.calmenix.Activity.R
import tw.com.calmenix.Kotlin.Adapter.SimpleFlnameTabChpaterCursorAdapter
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

/**
 * 章節資訊
 */
class Flname_Tabs_Chapter : ActivityWithMenu() {

    internal var lv: ListView? = null
    internal var tvTitle: TextView? = null
    internal var btnBookmarker: Button? = null
    internal var oSLS: SmallLawSQL? = null
    internal var myProgressDialog: ProgressDialog? = null
    internal var sId = "0"
    internal var myCursor: Cursor? = null
    /**
     * Handles messages in arrival order: 2 builds the chapter adapter from myCursor, and 1
     * dismisses the dialog if it exists.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    if (myProgressDialog != null) {
                        dismissProgressDialog()
                    }
                }

                2 -> {
                    // 章節內容
                    var oAdapterFLName: SimpleFlnameTabChpaterCursorAdapter? = null
                    if (myCursor != null) {
                        oAdapterFLName = SimpleFlnameTabChpaterCursorAdapter(this@Flname_Tabs_Chapter,
                                R.layout.flname_tab_chapter_list,
                                myCursor!!,
                                arrayOf("FLDATA"),
                                intArrayOf(R.id.Flname_tvFldata_Id))
                    }
                    lv!!.adapter = oAdapterFLName
                }
            }
            super.handleMessage(msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.second_flname_tab_chapter)
        setContext(this)

        val extras = intent.extras!!
        // ID is required here: a missing extra makes the !! throw during onCreate.
        sId = extras.get("ID")!!.toString()

        lv = findViewById(R.id.Flname_Chapter_List_Id)
        lv!!.cacheColorHint = Color.TRANSPARENT
        lv!!.onItemClickListener = itemClick

        oSLS = SmallLawSQL(this)
        showProgressDialog()
        runProc()
    }

    /**
     * Each chapter row is opened with this screen's law ID, together with the row's FLNO and FLNOE
     * column values.
     */
    private val itemClick = OnItemClickListener { parent, view, position, rowID ->
        myCursor = lv!!.adapter.getItem(position) as Cursor
        jumpto(sId, myCursor!!.getString(myCursor!!.getColumnIndex("FLNO")), myCursor!!.getString(myCursor!!.getColumnIndex("FLNOE")))
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Releases the cursor first and then the helper's database. oSLS is set to null afterwards.
     */
    override fun onDestroy() {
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
        super.onDestroy()
    }

    private fun showProgressDialog() {

        myProgressDialog = ProgressDialog(this)
        myProgressDialog!!.setMessage("資料讀取中 ")
        myProgressDialog!!.show()
    }//showProgressDialog()

    private fun dismissProgressDialog() {
        myProgressDialog!!.dismiss()
    }//dismissProgressDialog()

    private fun runProc() {
        // process thread
        val oThread = object : Thread() {
            override fun run() {
                try {
                    // The law's LSID is looked up from FLNAME by the parsed numeric ID, and FLCA
                    // rows with that FLCODE are selected. ATYPE must be '0' and LCAHRCODE must not
                    // be '0'. A non-numeric ID throws and falls to the catch.
                    val sSQL = "SELECT * FROM FLCA WHERE FLCODE=(SELECT LSID FROM FLNAME WHERE _id=" + sId.trim().toLong() + ") AND ATYPE='0' AND LCAHRCODE<>'0' ORDER BY FLNO1,ATYPE,LCAHRCODE"
                    myCursor = oSLS!!.getData(sSQL)
                    // An empty result sends no message 2, so the list gets no adapter and only the
                    // dialog is dismissed.
                    if (myCursor != null && myCursor!!.count > 0) {
                        handler.sendEmptyMessage(2)
                    }

                    if (myProgressDialog != null) {
                        handler.sendEmptyMessage(1)
                    }
                } catch (ex: Exception) {
                    Log.v("CALMENIX_DEBUG", ex.message, ex)
                    // Any failure still dismisses the dialog, so the screen is not left blocked.
                    handler.sendEmptyMessage(1)
                }

            }
        }
        oThread.start()
    }//runProc()

    //啟動頁面
    private fun jumpto(sId: String, sFlno: String, sFlnoe: String) {
        val intent = Intent()
        intent.setClass(this, Flname_Tabs_Chapter_List::class.java)
        val bundle = Bundle()
        bundle.putString("ID", sId)
        bundle.putString("FLNO", sFlno)
        bundle.putString("FLNOE", sFlnoe)
        intent.putExtras(bundle)
        startActivity(intent)
    }//jumpto()

    /**
     * Back always closes this screen with finish().
     */
    override fun onBackPressed() {
        finish()
    }
}
