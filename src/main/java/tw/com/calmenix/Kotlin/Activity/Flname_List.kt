/*
 * Shows a list of law names whose code starts with the code of the category passed in under ID,
 * and opens the tab screen for the row the user taps. onCreate reads the extras, builds the title
 * bar and menu, shows a progress dialog and starts runProc. runProc queries the database on a
 * worker thread and stores the cursor in myCursor. It then posts messages so the handler, on the
 * UI thread, attaches the adapter and dismisses the dialog. myCursor and oSLS are shared by the
 * worker, the click listener and onDestroy, which closes both.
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
import tw.com.calmenix.Kotlin.Adapter.SimpleFlnameCursorAdapter
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

/**
 * 法律名稱列表
 * */
class Flname_List : ActivityWithMenu() {

    internal var sId = "0"
    internal var sTitle = ""
    internal var lv: ListView? = null
    internal var tvTitle: TextView? = null
    internal var btnBookmarker: Button? = null
    internal var oSLS: SmallLawSQL? = null
    internal var myProgressDialog: ProgressDialog? = null
    internal var myCursor: Cursor? = null
    /**
     * Created while the activity is constructed on the main thread, so messages posted from the
     * worker run on the UI thread: what 2 attaches the list adapter, what 1 dismisses the dialog.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // After onDestroy the screen and its dialog are gone: the worker's cursor is only closed.
            if (isDestroyed) {
                myCursor?.close()
                return
            }
            when (msg.what) {
                1 -> {
                    // close progressDialog
                    if (myProgressDialog != null) {
                        dismissProgressDialog()
                    }
                }

                2 -> {
                    // 顯示法律名稱列表
                    var adapterFLName: SimpleFlnameCursorAdapter? = null
                    if (myCursor != null) {
                        adapterFLName = SimpleFlnameCursorAdapter(
                                this@Flname_List,
                                R.layout.flname_list_lnname3, myCursor!!,
                                arrayOf("LNNAME"),
                                intArrayOf(R.id.Flname_tvLnname_Id), "", "")
                    }
                    // With no cursor the adapter is set to null, which leaves the list empty.
                    lv!!.adapter = adapterFLName
                }
            }
            super.handleMessage(msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用自訂標題列
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE)
        setContentView(R.layout.second_flname)
        setContext(this)
        lv = findViewById(R.id.Flname_list_Id)
        lv!!.cacheColorHint = Color.TRANSPARENT
        // itemClick is declared further down, but property initializers run when the activity is
        // constructed, so it is already set when onCreate runs.
        lv!!.onItemClickListener = itemClick

        val extras = intent.extras!!
        // A missing ID becomes an empty string, which makes toLong in runProc throw. The error is
        // logged and only the dialog is dismissed.
        sId = if (extras.get("ID") == null) "" else extras.get("ID")!!.toString()
        // A missing title gives an empty title bar text rather than an error.
        sTitle = if (extras.get("TITLE") == null) "" else extras.get("TITLE")!!.toString()
        setTitleStatus()
        setMenu()

        oSLS = SmallLawSQL(this)
        // The dialog is created before the worker starts, so the worker sees a non-null
        // myProgressDialog and queues the dismiss message.
        showProgressDialog()
        runProc()
    }

    private val itemClick = OnItemClickListener { parent, view, position, rowID ->
        myCursor = lv!!.adapter.getItem(position) as Cursor
        jumpto(myCursor!!.getString(myCursor!!.getColumnIndex("_id")),
                myCursor!!.getString(myCursor!!.getColumnIndex("LNNAME")),
                myCursor!!.getString(myCursor!!.getColumnIndex("LSID")),
                myCursor!!.getString(myCursor!!.getColumnIndex("LNABNDN")))
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        // The cursor is closed before the database that produced it.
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
        val oThread = Thread {
            try {
                // The ID is trimmed and parsed as a Long before it is joined into the SQL, so " 12
                // " becomes _id=12. A non-numeric ID throws here, and the catch below handles it.
                // The FCODE value with '*' removed is compared with the first character of LNCODE.
                val sSQL = "SELECT _id,LNNAME,LNABNDN,LSID FROM FLNAME WHERE SUBSTR(LNCODE,1,1) = (SELECT REPLACE(FCODE,'*','') FROM FTYPE WHERE _id=" + sId.trim().toLong() + ") ORDER BY LSID"
                // 法律
                myCursor = oSLS!!.getData(sSQL)
                // Message 2 is queued before message 1, and the handler processes them in order,
                // so the list is filled before the dialog goes away.
                handler.sendEmptyMessage(2)

                if (myProgressDialog != null) {
                    handler.sendEmptyMessage(1)
                }
            } catch (ex: Exception) {
                Log.v("CALMENIX_DEBUG", ex.message, ex)
                // On failure only the dismiss is sent, so the list keeps no adapter.
                handler.sendEmptyMessage(1)
            }
        }
        oThread.start()
    }

    private fun jumpto(sId: String, sName: String, sLsid: String, sLnabndn: String) {
        val intent = Intent()
        intent.setClass(this, Flname_Tabs::class.java)
        val bundle = Bundle()
        bundle.putString("ID", sId)
        bundle.putString("TITLE", sName)
        bundle.putString("LSID", sLsid)
        bundle.putString("LNABNDN", sLnabndn)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun setTitleStatus() {
        // Title bar 設置為Custom Title
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title)
        this.btnBookmarker = findViewById(R.id.Common_btn_Bookmark_Id)
        tvTitle = findViewById(R.id.Common_Title_Id)
        setTitle(this.tvTitle!!, this.btnBookmarker!!, this.sTitle)
    }

    private fun setMenu() {
        setMenu(arrayOf(findViewById(R.id.tvMainmenuLaw), findViewById(R.id.tvMainmenuNote), findViewById(R.id.tvMainmenuSearch), findViewById(R.id.tvMainmenuAbout), findViewById(R.id.tvMainmenuFcourt)),
                arrayOf(findViewById(R.id.img_mainmenu_law), findViewById(R.id.img_mainmenu_note), findViewById(R.id.img_mainmenu_search), findViewById(R.id.img_mainmenu_about), findViewById(R.id.img_mainmenu_fcourt)), 0)
    }
}
