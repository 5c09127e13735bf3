/*
 * Shows one FLNAME record and its matching FLCA rows in a list, loading them off the main thread.
 * onCreate reads the "ID" extra into sId, sets up the list click, opens SmallLawSQL, shows a
 * progress dialog and starts runProc. The worker thread runs one UNION query, then posts message 2
 * to bind the cursor through SimpleFlnameTabListallCursorAdapter and message 1 to close the
 * dialog. Tapping a row whose ATYPE is "1" opens Flname_Content_Tabs, and onDestroy closes the
 * cursor and then the database helper.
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
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import tw.com.calmenix.Activity.R
import tw.com.calmenix.Kotlin.Adapter.SimpleFlnameTabListallCursorAdapter
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

class Flname_Tabs_Listall : ActivityWithMenu() {

    internal var oSLS: SmallLawSQL? = null
    internal var myCursor: Cursor? = null
    /**
     * Replaced in onCreate and then used both inside the SQL text and as the PARENTID passed to
     * the next screen.
     */
    internal var sId: String = "0"

    internal var lv: ListView? = null
    internal var myProgressDialog: ProgressDialog? = null

    internal var btnBookmarker: Button? = null

    internal var tvTitle: TextView? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.second_flname_tab_listall)

        context = this@Flname_Tabs_Listall

        val myBundle = this@Flname_Tabs_Listall.intent.extras
        // The starting Intent must carry an "ID" extra, or these !! calls throw and the activity
        // fails to start.
        sId = myBundle!!.get("ID")!!.toString()

        lv = this@Flname_Tabs_Listall.findViewById<ListView>(R.id.Flname_Lnname_List_Id)
        // A transparent cache colour hint keeps the list background from turning solid while scrolling.
        lv!!.cacheColorHint = Color.TRANSPARENT
        lv!!.setOnItemClickListener { parent, view, position, id ->
            myCursor = lv!!.adapter.getItem(position) as Cursor
            val cur = myCursor as Cursor
            val sAtype = cur.getString(cur.getColumnIndex("ATYPE"))
            // The FLNAME row carries an empty ATYPE, so tapping it opens nothing; only FLCA rows
            // typed "1" navigate.
            if (sAtype == "1") {
                jumpto(cur.getString(cur.getColumnIndex("_id")), this.sId)
            }
        }

        oSLS = SmallLawSQL(this@Flname_Tabs_Listall)
        this.showProgressDialog()
        this.runProc()
    }

    override fun onDestroy() {
        // The cursor is closed before the database it reads from.
        if (myCursor != null) {
            if (!myCursor!!.isClosed) {
                myCursor!!.close()
            }
        }

        if (oSLS != null) {
            // These nested checks skip closeDatabase when the database was never opened or is
            // already closed.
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
        myProgressDialog = ProgressDialog(this@Flname_Tabs_Listall)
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
                    // Both UNION branches must list the same number of columns in the same order,
                    // so each one fills the other's fields with '' placeholders. The first branch
                    // yields the FLNAME row and the second yields FLCA rows whose FLCODE equals
                    // that row's LSID.
                    val sSql = "SELECT _id,LSID,LNNAME,LNABNDN,LNODATE,LNNDATE,VALIDDATE,VALIDMEMO," +
                            "FOREWORD,LNDEFINE,'' AS FLNO1,'' AS ATYPE,'' AS LCAHRCODE,'' AS FLDESC,'' AS FLDATA " +
                            "FROM FLNAME WHERE _id=" + sId + " " +
                            "UNION "+
                            "SELECT _id,'' AS LSID,'' AS LNNAME,'' AS LNABNDN,'' AS LNODATE,'' AS LNNDATE,'' AS VALIDDATE,'' AS VALIDMEMO," +
                            "'' AS FOREWORD,'' AS LNDEFINE,FLNO1,ATYPE,LCAHRCODE,FLDESC,FLDATA FROM FLCA " +
                            "WHERE FLCODE=(SELECT LSID FROM FLNAME WHERE _id="+sId+") " +
                            "ORDER BY FLNO1,ATYPE,LCAHRCODE"

                    myCursor = oSLS!!.getData(sSql)
                    if (myCursor != null) {
                        if (myCursor!!.count > 0) {
                            // An empty result posts no bind message, so the list keeps no adapter
                            // and stays blank.
                            handler.sendEmptyMessage(2)
                        }
                    }

                    if (myProgressDialog != null) {
                        // Posted after message 2, so the list is bound before the dialog closes.
                        handler.sendEmptyMessage(1)
                    }
                } catch (e: Exception) {
                    Log.v("CALMENIX_DEBUG", e.message, e)
                    // On a query failure only the dialog is closed and the list is left unbound.
                    handler.sendEmptyMessage(1)
                }
            }
        }.start()
    }

    /**
     * Built with no Looper argument, so it uses the looper of the thread that constructs the
     * activity, and the views are touched only there.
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
                    val myAdapter: SimpleFlnameTabListallCursorAdapter? = if (myCursor != null) {
                        SimpleFlnameTabListallCursorAdapter(
                            this@Flname_Tabs_Listall,
                            R.layout.flname_tab_listall_list,
                            myCursor!!,
                            arrayOf("LNNAME"),
                            intArrayOf(R.id.Flname_tvLnname_Id))
                    } else {
                        null
                    }
                    lv!!.adapter = myAdapter

                    scrollToTop()
                }
                else -> {
                }
            }
            super.handleMessage(msg)
        }
    }

    private fun jumpto(id: String,sParentId: String) {
        val i = Intent()
        // The next screen gets the tapped row's _id as "ID" and this screen's sId as "PARENTID".
        i.setClass(this@Flname_Tabs_Listall, Flname_Content_Tabs::class.java)
        val b = Bundle()
        b.putString("ID", id)
        b.putString("PARENTID", sParentId)
        i.putExtras(b)

        startActivity(i)
    }

    private fun scrollToTop() {
        // 將滾動軸移到頂端
        lv!!.post {
            // Posted so it runs after the list has taken the new adapter; selecting the last row
            // and then row 0 leaves the list at its top.
            lv!!.setSelection(lv!!.adapter.count - 1)
            lv!!.setSelection(0)
        }
    }

    override fun onBackPressed() {
        finish()
    }
}
