/*
 * Shows a list of court rulings from the FCOURT table, either every row or only the rows linked
 * through FCRELA to the LSID and FLNO passed in the launching intent. onCreate reads those extras,
 * picks the mode, shows a progress dialog and calls runProc, whose background thread stores the
 * query cursor in myCursor. The thread then posts message 2 (bind the cursor to the list) and
 * message 1 (close the dialog) to handler, which runs on the main thread. Tapping a row opens
 * Fcourt_Content with that row's _id and TITLE. onDestroy closes the cursor and the database
 * helper.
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
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView

import tw.com.calmenix.Activity.R
import tw.com.calmenix.Kotlin.Adapter.SimpleFCourtCursorAdapter
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

class Fcourt_Inner : ActivityWithMenu() {

    internal var lv: ListView? = null
    internal var btnBookmarker: Button? = null
    internal var tvTitle: TextView? = null

    /**
     * Written by the worker thread and read on the main thread by handler and the click listener;
     * onDestroy closes it if it is still open.
     */
    internal var myCursor: Cursor? = null
    internal var oSLS: SmallLawSQL? = null
    internal var myProgressDialog: ProgressDialog? = null

    /**
     * A non-empty sLsid selects the filtered query (mode 2); an empty one selects the full list
     * (mode 1).
     */
    internal var sLsid: String? = ""
    internal var sFlno = ""

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Handler() with no looper argument binds to the thread that builds the activity, the main
     * thread, so handleMessage can touch views posted from the worker thread.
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
                    // A null cursor yields a null adapter, which leaves the list empty instead of
                    // throwing.
                    val adapter = if (myCursor != null) {
                        // Maps the CISSUE, TITLE and CDATE columns to three text views; TITLE is
                        // built in SQL, so CCASE "台上" and CNO "123" show as "台上字第123號".
                        SimpleFCourtCursorAdapter(
                            this@Fcourt_Inner,
                            R.layout.fcourt_list_content,
                            myCursor!!,
                            arrayOf("CISSUE", "TITLE", "CDATE"),
                            intArrayOf(
                                R.id.Fcourt_tvCISSUE_Id,
                                R.id.Fcourt_tvCCASE_Mix_Id,
                                R.id.Fcourt_tvCDATE_Id
                            ),
                            "",
                            ""
                        )
                    } else {
                        null
                    }

                    lv!!.setAdapter(adapter) // 把adapter丟給listView呈現畫面
                }
            }

            super.handleMessage(msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.intent.extras

        if (bundle != null) {
            // Any value stored under the key is turned into text with toString; a missing key
            // gives "".
            sLsid = if (bundle["LSID"] != null) {
                bundle["LSID"]!!.toString()
            } else {
                ""
            }

            sFlno = if (bundle["FLNO"] != null) {
                bundle["FLNO"]!!.toString()
            } else {
                ""
            }
        }
        this.context = this

        if (sLsid != null && sLsid != "") {
            setContentView(R.layout.second_fcourt_inner)
            oSLS = SmallLawSQL(this)
            showProgressDialog()
            runProc(2)
        } else {
            // requestWindowFeature has to come before setContentView or Android throws. The
            // filtered mode skips this step, so it has no custom title bar.
            requestWindowFeature(Window.FEATURE_CUSTOM_TITLE) // 自定义标题
            setContentView(R.layout.second_fcourt_inner)
            setTitleStatus()
            oSLS = SmallLawSQL(this)
            showProgressDialog()
            runProc(1)
        }

        // lv is assigned after runProc has started. Message 2 still finds it set, because the
        // handler runs on the main thread and cannot run until onCreate returns.
        lv = findViewById(R.id.Fcourt_list_Id)
        lv!!.cacheColorHint = Color.TRANSPARENT
        // For a cursor adapter, getItem returns the shared cursor moved to the tapped row, so the
        // getString calls below read that row.
        lv!!.onItemClickListener = AdapterView.OnItemClickListener { a, v, position, id ->
            myCursor = lv!!.adapter.getItem(position) as Cursor
            val sId: String = myCursor!!.getString(myCursor!!.getColumnIndex("_id"))
            val sTitle: String = myCursor!!.getString(myCursor!!.getColumnIndex("TITLE"))
            val sFdlink: String = myCursor!!.getString(myCursor!!.getColumnIndex("FDLINK"))
            jumpto(sId, sTitle, sFdlink)
        }
    }

    override fun onDestroy() {
        // 釋放查詢的資源
        if (myCursor != null) {
            // The cursor is closed before the database, so it is not left open against a closed
            // connection.
            if (!myCursor!!.isClosed) {
                myCursor!!.close()
            }
        }

        // 釋放資料庫資源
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

    private fun runProc(iSwitch: Int) {
        object : Thread() {
            override fun run() {
                try {
                    when (iSwitch) {
                        1 -> {
                            // Mode 1 lists every ruling, newest CDATE first, with CNO descending
                            // as the tie-breaker within a date.
                            myCursor = oSLS!!.getData(
                                "SELECT _id,FDLINK,CISSUE AS CISSUE,CCASE,CNO,CDATE,CCASE || '字第' || CNO || '號' AS TITLE FROM FCOURT ORDER BY CDATE DESC,CNO DESC"
                            )

                        }

                        // Links with no FCOURT match are left out, as the tab's count leaves them
                        // out. DISTINCT merges links that point at the same ruling. The
                        // stored RCNO and NEWNO are trimmed, but sFlno is not.
                        2 -> {
                            // 單引號加倍以免破壞SQL字串
                            myCursor = oSLS!!.getData("SELECT DISTINCT B._id AS _id,B.FDLINK AS FDLINK,B.CISSUE AS CISSUE,B.CCASE AS CCASE,B.CNO AS CNO,B.CDATE AS CDATE,B.CCASE || '字第' || B.CNO || '號' AS TITLE FROM FCRELA AS A JOIN FCOURT AS B ON A.RCCODE=B.CCODE AND TRIM(A.RCNO)=B.CNO WHERE A.RLSID='" + sLsid?.replace("'", "''") + "' AND TRIM(A.NEWNO)='" + sFlno.replace("'", "''") + "' ORDER BY B.CDATE DESC,B.CNO DESC")
                        }

                    }
                    // Message 2 is queued before message 1, and the handler takes them in order,
                    // so the list is bound before the dialog closes.
                    handler.sendEmptyMessage(2)

                    if (myProgressDialog != null) {
                        handler.sendEmptyMessage(1)
                    }


                } catch (ex: Exception) {
                    // On failure only the dialog is dismissed, and the list stays without an
                    // adapter.
                    Log.v("CALMENIX_DEBUG", ex.message, ex)
                    handler.sendEmptyMessage(1)
                }
            }// end of run
        }.start()
    }

    private fun jumpto(sId: String, sTitle: String, sFdlink: String) {
        val intent = Intent()
        intent.setClass(this, Fcourt_Content::class.java)

        val bundle = Bundle()
        // Fcourt_Content receives only ID and TITLE.
        bundle.putString("ID", sId)
        bundle.putString("TITLE", sTitle)
        intent.putExtras(bundle)

        startActivity(intent)  //呼叫子ACTIVITY
    }

    private fun setTitleStatus() {
        // setFeatureInt has to run after setContentView. It fills the custom title area requested
        // in onCreate with R.layout.title, which holds the bookmark button and the title view
        // found next.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title)
        btnBookmarker = findViewById(R.id.Common_btn_Bookmark_Id)
        tvTitle = findViewById(R.id.Common_Title_Id)
        super.setTitle(tvTitle!!, btnBookmarker!!, "")
    }

}
