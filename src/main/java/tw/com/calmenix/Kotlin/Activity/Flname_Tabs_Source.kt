/*
 * Shows the LNSOURCE text of one FLNAME row, chosen by the "ID" intent extra. onCreate opens
 * SmallLawSQL, shows a progress dialog and starts runProc, which queries on a worker thread. The
 * worker hands results back through handler messages: 2 puts sLnsource into tvLnsource, and 1
 * dismisses the dialog. sLnsource and myCursor are shared by the worker and main threads, and
 * onDestroy closes both the cursor and the database.
 */
package tw.com.calmenix.Kotlin.Activity

import android.app.ProgressDialog
import android.content.res.Configuration
import android.database.Cursor
import android.database.DatabaseUtils
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.Button
import android.widget.TextView
import tw.com.calmenix.Activity.R
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

class Flname_Tabs_Source : ActivityWithMenu() {
    internal var tvLnsource: TextView? = null
    internal var myCursor: Cursor? = null

    internal var tvTitle: TextView? = null

    internal var btnBookmarker: Button? = null
    internal var oSLS: SmallLawSQL? = null
    internal var sId: String = "0"
    internal var sLnsource: String = ""

    internal var myProgressDialog: ProgressDialog? = null

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> if (myProgressDialog != null) {
                    dismissProgressDialog()
                }

                // Strips carriage returns, so "a\r\nb" is shown as "a\nb".
                2 -> tvLnsource!!.text = sLnsource.replace("\r", "")
            }
            super.handleMessage(msg)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.second_flname_tab_source)
        context = this@Flname_Tabs_Source
        // A missing extras bundle or "ID" key throws here, before any view or database setup.
        sId = intent.extras!!["ID"]!!.toString()
        tvLnsource = findViewById<TextView>(R.id.Flname_tab_Source_tvLNSOURCE_Id)

        oSLS = SmallLawSQL(this@Flname_Tabs_Source)
        showProgressDialog()
        runProc()
    }

    override fun onDestroy() {
        // runProc normally closes the cursor already, so isClosed is checked first.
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
        myProgressDialog = ProgressDialog(this@Flname_Tabs_Source)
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
                    // sqlEscapeString quotes the ID as a string literal, so "12" becomes '12'.
                    myCursor = oSLS!!.getData("SELECT _id,LNSOURCE FROM FLNAME WHERE _id=" + DatabaseUtils.sqlEscapeString(sId))
                    if (myCursor != null) {
                        if (myCursor!!.count > 0) {
                            myCursor!!.moveToFirst()
                            // With no matching row, sLnsource stays "" and message 2 shows empty
                            // text.
                            sLnsource = myCursor!!.getString(myCursor!!.getColumnIndex("LNSOURCE"))
                        }
                        myCursor!!.close()
                    }
                    // Sent before message 1, so the text is set before the dialog closes.
                    handler.sendEmptyMessage(2)
                    if (myProgressDialog != null) {
                        handler.sendEmptyMessage(1)
                    }
                } catch (e: Exception) {
                    Log.v("CALMENIX_DEBUG", e.message, e)
                    // On failure only the dialog is dismissed and the text view is left unchanged.
                    handler.sendEmptyMessage(1)
                }
            }
        }.start()
    }

    override fun onBackPressed() {
        finish()
    }
}
