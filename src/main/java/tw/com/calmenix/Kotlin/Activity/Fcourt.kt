/*
 * Lists rulings from a local SQLite database, either every row of FCOURT or only those linked
 * through FCRELA to the LSID and FLNO passed in the intent extras. onCreate reads the extras, sets
 * up the layout and shows a progress dialog, then runProc queries on a worker thread. The worker
 * posts message 2 to the handler to bind the cursor to the list, then message 1 to dismiss the
 * dialog. myCursor is shared by the worker, the handler and the row click listener, and onDestroy
 * closes it and the database helper.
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
import android.view.Window
import android.widget.AdapterView.OnItemClickListener
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import tw.com.calmenix.Activity.R
import tw.com.calmenix.Kotlin.Adapter.SimpleFCourtCursorAdapter
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

/**
 * 司法院釋字專區
 */
class Fcourt : ActivityWithMenu() {
    /**
     * Created in onCreate before any query runs; closed and set to null in onDestroy.
     */
    internal var oSLS: SmallLawSQL? = null
    /**
     * Written on the worker thread and read on the main thread by the handler; a row click
     * reassigns it to the adapter's item.
     */
    internal var myCursor: Cursor? = null
    internal var myProgressDialog: ProgressDialog? = null
    internal var lv: ListView? = null
    internal var btnBookmarker: Button? = null
    internal var tvTitle: TextView? = null
    /**
     * A missing or empty value selects the unfiltered list (mode 1).
     */
    internal var sLsid: String? = ""
    internal var sFlno = ""

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.extras
        if (bundle != null) {
            // A missing key gives null, which the elvis turns into "".
            sLsid = bundle["LSID"]?.toString() ?: ""
            sFlno = bundle["FLNO"]?.toString() ?: ""
        }

        // With an LSID the list is filtered (mode 2) and no custom title is used; otherwise the
        // full list gets the custom title bar.
        if (sLsid != null && sLsid != "") {
            setContentView(R.layout.second_fcourt)

            oSLS = SmallLawSQL(this)
            showProgressDialog()
            runProc(2)
        } else {
            // Must come before setContentView, because Android rejects window features requested
            // after content is set.
            requestWindowFeature(Window.FEATURE_CUSTOM_TITLE)
            setContentView(R.layout.second_fcourt)

            setTitleStatus()
            oSLS = SmallLawSQL(this)
            showProgressDialog()
            runProc(1)
        }

        // Runs after setContentView because setMenu looks up views in the inflated layout.
        setContext(this)
        setMenu()

        lv = findViewById<ListView>(R.id.Fcourt_list_Id)
        // A transparent hint stops the list from drawing a solid colour behind rows while scrolling.
        lv!!.cacheColorHint = Color.TRANSPARENT
        // The cast assumes the adapter returns the cursor moved to the tapped row, so the columns
        // read below belong to that row.
        lv!!.onItemClickListener =
            OnItemClickListener { _, _, position, _ ->
                myCursor = lv!!.adapter.getItem(position) as Cursor

                val sID = myCursor!!.getString(myCursor!!.getColumnIndex("_id"))
                val sTitle = myCursor!!.getString(myCursor!!.getColumnIndex("TITLE"))
                val sFDLINK = myCursor!!.getString(myCursor!!.getColumnIndex("FDLINK"))

                jumpto(sID, sTitle, sFDLINK)
            }
    }

    /**
     * The cursor is closed before the helper's database, so nothing still reads from a closed
     * connection.
     */
    public override fun onDestroy() {
        if (myCursor != null) {
            if (!myCursor!!.isClosed) {
                myCursor!!.close()
            }
        }
        if (oSLS != null) {
            val database = oSLS!!.database
            if (database != null) {
                if (database.isOpen) {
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
    }

    private fun dismissProgressDialog() {
        myProgressDialog!!.dismiss()
    }

    /**
     * Mode 1 lists all rulings, newest CDATE first and then by CNO. Mode 2 keeps FCRELA rows that
     * match LSID and the trimmed NEWNO, joins them to FCOURT, and drops duplicates. Single quotes
     * are doubled so the values stay inside the SQL literal; for example, O'x becomes O''x. TITLE
     * joins CCASE and CNO, so "釋" and "748" give 釋字第748號.
     */
    private fun runProc(iSwitch: Int) {
        object : Thread() {
            override fun run() {
                try {
                    when (iSwitch) {
                        1 -> // 預設
                            myCursor = oSLS!!.getData("SELECT _id,FDLINK,CISSUE AS CISSUE,CCASE,CNO,CDATE,CCASE || '字第' || CNO || '號' AS TITLE FROM FCOURT ORDER BY CDATE DESC,CNO DESC")

                        2 -> // 由法條過來
                            myCursor =
                                oSLS!!.getData("SELECT DISTINCT B._id AS _id,B.FDLINK AS FDLINK,B.CISSUE AS CISSUE,B.CCASE AS CCASE,B.CNO AS CNO,B.CDATE AS CDATE,B.CCASE || '字第' || B.CNO || '號' AS TITLE FROM FCRELA AS A LEFT JOIN FCOURT AS B ON A.RCCODE=B.CCODE AND TRIM(A.RCNO)=B.CNO WHERE A.RLSID='${sLsid?.replace("'", "''")}' AND TRIM(A.NEWNO)='${sFlno.replace("'", "''")}' ORDER BY B.CDATE DESC,B.CNO DESC")
                    }

                    // Message 2 is queued before message 1, so the list is bound before the dialog
                    // closes. On an exception only message 1 is sent and the list gets no adapter.
                    handler.sendEmptyMessage(2)
                    if (myProgressDialog != null) {
                        handler.sendEmptyMessage(1)
                    }
                } catch (e: Exception) {
                    Log.v("CALMENIX_DEBUG", e.message, e)
                    handler.sendEmptyMessage(1)
                }
            }
        }.start()
    }

    /**
     * Created while the activity is being constructed, so it uses the main thread's Looper. That
     * lets it touch views on behalf of the worker thread.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> if (myProgressDialog != null) {
                    dismissProgressDialog()
                }

                2 -> {
                    val adapter =
                        if (myCursor != null) SimpleFCourtCursorAdapter(
                            this@Fcourt, R.layout.fcourt_list_content,
                            myCursor!!,
                            arrayOf("CISSUE", "TITLE", "CDATE"),
                            intArrayOf(
                                R.id.Fcourt_tvCISSUE_Id, R.id.Fcourt_tvCCASE_Mix_Id,
                                R.id.Fcourt_tvCDATE_Id
                            ), "", ""
                        ) else null
                    // A null cursor sets a null adapter, which leaves the list empty.
                    lv!!.adapter = adapter
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Only ID and TITLE reach Fcourt_Content.
     */
    private fun jumpto(sId: String, sTitle: String, sFdlink: String) {
        val oIntent = Intent()
        oIntent.setClass(this, Fcourt_Content::class.java)

        val oBundle = Bundle()
        oBundle.putString("ID", sId)
        oBundle.putString("TITLE", sTitle)

        oIntent.putExtras(oBundle)
        startActivity(oIntent)
    }

    /**
     * Needs FEATURE_CUSTOM_TITLE, so it is called only in the branch that requested it.
     */
    private fun setTitleStatus() {
        this.window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title)
        btnBookmarker = findViewById<Button>(R.id.Common_btn_Bookmark_Id)
        tvTitle = findViewById<TextView>(R.id.Common_Title_Id)
        super.setTitle(tvTitle!!, btnBookmarker!!, "")
    }

    /**
     * The two arrays pair by index; index 4 in each holds the Fcourt entry.
     */
    private fun setMenu() {
        val title = arrayOf(
            findViewById<TextView>(R.id.tvMainmenuLaw),
            findViewById<TextView>(R.id.tvMainmenuNote),
            findViewById<TextView>(R.id.tvMainmenuSearch),
            findViewById<TextView>(R.id.tvMainmenuAbout),
            findViewById<TextView>(R.id.tvMainmenuFcourt)
        )
        val btn = arrayOf(
            findViewById<Button>(R.id.img_mainmenu_law),
            findViewById<Button>(R.id.img_mainmenu_note),
            findViewById<Button>(R.id.img_mainmenu_search),
            findViewById<Button>(R.id.img_mainmenu_about),
            findViewById<Button>(R.id.img_mainmenu_fcourt)
        )
        this.setMenu(title, btn, 4)
    }
}
