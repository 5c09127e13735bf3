/*
 * Shows the FNAME of every FTYPE row, ordered by FCODE, and opens Flname_List for the tapped row.
 * setView builds the custom title and the menu, shows a progress dialog and starts runProc.
 * runProc's thread queries into myCursor and posts messages to handler on the main thread: 2 binds
 * the list and 1 closes the dialog. onCreate also sets the companion flag bOpened once a certain
 * package is found to be missing. onDestroy closes the cursor and the database helper.
 */
package tw.com.calmenix.Kotlin.Activity

import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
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
import android.widget.SimpleCursorAdapter
import android.widget.TextView

import tw.com.calmenix.Activity.R
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

class Flname : ActivityWithMenu() {

    internal var lv: ListView? = null
    internal var btnBookmarker: Button? = null
    internal var tvTitle: TextView? = null


    internal var myCursor: Cursor? = null
    internal var oSLS: SmallLawSQL? = null
    var myProgressDialog: ProgressDialog? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Created during construction on the main thread, so handleMessage runs where views may be
     * changed.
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

                    // Binds only the FNAME column to the row's text view; SimpleCursorAdapter
                    // needs the _id column, which the query includes.
                    val adapter = SimpleCursorAdapter(
                        this@Flname,
                        R.layout.ftype_list2,
                        myCursor,
                        arrayOf("FNAME"),
                        intArrayOf(R.id.Ftype_tvFname_Id)
                    )

                    lv!!.adapter = adapter // 把adapter丟給listView呈現畫面
                }
            }

            super.handleMessage(msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setView()

        // bOpened lives in the companion object, so it is shared by every instance for the life of
        // the process. Nothing here sets it back to false, so the package check stops once it has
        // found the package missing, and repeats on each creation while the package is installed.
        if (bOpened == false) {
            if (!isPackageInstalled("tw.com.calmenix.andlawbankbigsixlaw")) {
                bOpened = true
            }
        }
    }

    private fun setView() {
        // The title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE) // 自定义标题
        setContentView(R.layout.second_flname)
        this.context = this

        setTitleStatus()

        setMenu()

        // lv is set before runProc starts, so it exists when message 2 arrives.
        lv = findViewById(R.id.Flname_list_Id)
        lv!!.cacheColorHint = Color.TRANSPARENT
        // getItem returns the adapter's cursor moved to the tapped position; its _id and FNAME
        // become the next screen's ID and TITLE.
        lv!!.onItemClickListener = AdapterView.OnItemClickListener { a, v, position, id ->
            myCursor = lv!!.adapter.getItem(position) as Cursor
            val sId: String = myCursor!!.getString(myCursor!!.getColumnIndex("_id"))
            val sName: String = myCursor!!.getString(myCursor!!.getColumnIndex("FNAME"))
            jumpto(sId, sName)
        }

        showProgressDialog()
        // The dialog is shown first, so it is already set when the worker checks myProgressDialog.
        oSLS = SmallLawSQL(this)
        runProc()
    }

    override fun onDestroy() {
        // 釋放查詢的資源
        if (myCursor != null) {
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

    private fun runProc() {
        // The thread is kept in the companion object, so oThread refers to the last one started by
        // any instance.
        oThread = object : Thread() {
            override fun run() {
                try {
                    myCursor = oSLS!!.getData("SELECT _id,FNAME FROM FTYPE ORDER BY FCODE ASC")

                    myCursor!!.moveToFirst()

                    // An empty FTYPE table sends no message 2, so the list is left with no
                    // adapter; message 1 still closes the dialog.
                    if (myCursor!!.count > 0) {
                        handler.sendEmptyMessage(2)
                    }

                    if (myProgressDialog != null) {
                        handler.sendEmptyMessage(1)
                    }

                } catch (ex: Exception) {
                    // On failure only the dialog is dismissed.
                    Log.v("CALMENIX_DEBUG", ex.message, ex)
                    handler.sendEmptyMessage(1)
                }
            }// end of run
        }
        oThread!!.start()
    }

    private fun jumpto(sId: String, sName: String) {
        val intent = Intent()
        intent.setClass(this, Flname_List::class.java)

        val bundle = Bundle()
        bundle.putString("ID", sId)
        bundle.putString("TITLE", sName)
        intent.putExtras(bundle)

        startActivity(intent)  //呼叫子ACTIVITY
    }

    private fun setTitleStatus() {
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title)
        btnBookmarker = findViewById(R.id.Common_btn_Bookmark_Id)
        tvTitle = findViewById(R.id.Common_Title_Id)
        super.setTitle(tvTitle!!, btnBookmarker!!, "")
    }

    // 設定選單
    private fun setMenu() {
        // Both arrays hold their views in the same order (law, note, search, about, fcourt ids),
        // so equal indexes pair a label with its button.
        val tvMenu_arr = arrayOf(
            findViewById<TextView>(R.id.tvMainmenuLaw),
            findViewById(R.id.tvMainmenuNote),
            findViewById(R.id.tvMainmenuSearch),
            findViewById(R.id.tvMainmenuAbout),
            findViewById(R.id.tvMainmenuFcourt)
        )

        val btnMenuImg_arr = arrayOf(
            findViewById<Button>(R.id.img_mainmenu_law),
            findViewById(R.id.img_mainmenu_note),
            findViewById(R.id.img_mainmenu_search),
            findViewById(R.id.img_mainmenu_about),
            findViewById(R.id.img_mainmenu_fcourt)
        )

        super.setMenu(tvMenu_arr, btnMenuImg_arr, 0)
    }

    private fun isPackageInstalled(packagename: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is not found, which
            // becomes false; any other result counts as installed.
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {

        var bOpened = false
        private var oThread: Thread? = null
    }
}
