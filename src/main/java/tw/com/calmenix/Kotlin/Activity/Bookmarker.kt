/*
 * Lists the top-level bookmark folders with their entry counts and opens a folder-specific screen
 * when a folder that has entries is tapped. onCreate builds the custom title, menu and click
 * listener, creates the database helper and shows a loading dialog. onStart then closes any
 * earlier cursor and starts a worker thread that runs the query. The worker posts message 2 to
 * bind the result to the list and message 1 to dismiss the dialog. The cursor and helper are
 * shared by the thread, the handler and onDestroy, which closes both.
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
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import tw.com.calmenix.Activity.R
import tw.com.calmenix.Activity.databinding.SecondBookmarkerBinding
import tw.com.calmenix.Kotlin.Adapter.SimpleBookmarkerCursorAdapter
import tw.com.calmenix.Kotlin.Db.MyNotes

class Bookmarker : ActivityWithMenu() {
    private lateinit var binding: SecondBookmarkerBinding
    internal var tvTitle: TextView? = null
    internal var btnBookmarker: Button? = null
    internal var lv: ListView? = null
    internal var myCursor: Cursor? = null
    internal var oMyNotes: MyNotes? = null
    internal var myProgressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE)
        binding = SecondBookmarkerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.BookmarkerListId2.visibility = View.GONE
        setContext(this)
        setTitleStatus()
        setMenu()
        binding.sortMessage.visibility = View.GONE
        binding.BookmarkerListId.also { lv = it }!!.cacheColorHint = Color.TRANSPARENT
        lv!!.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>, view: View?, position: Int, id: Long ->
                myCursor = parent.adapter.getItem(position) as Cursor
                                // CNT is the column produced by the query in runProc, where ifnull
                                // turns a folder with no child rows into 0, so an empty folder
                                // reads as the string "0" rather than null.
                                var sValue = myCursor!!.getString(myCursor!!.getColumnIndex("CNT"))
                                // Only open folders that contain entries
                                if (sValue != "0") {
                                    // The folder's _id, not its position in the list, decides
                                    // which screen jumpto opens.
                                    sValue = myCursor!!.getString(myCursor!!.getColumnIndex("_id"))
                                    jumpto(sValue)
                                }
            }
        // The helper is created before onStart runs, because runProc dereferences it with !!.
        oMyNotes = MyNotes(this)
        showProgressDialog()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        // The cursor is closed before the database that produced it.
        if (myCursor != null) {
            if (!myCursor!!.isClosed) {
                myCursor!!.close()
            }
        }
        if (oMyNotes != null) {
            val database = oMyNotes!!.database
            if (database != null && database.isOpen) {
                oMyNotes!!.closeDatabase()
            }
            oMyNotes!!.close()
            oMyNotes = null
        }
        super.onDestroy()
    }

    override fun onStart() {
        // onStart runs each time the screen becomes visible, so the previous cursor is closed
        // before runProc assigns a fresh one.
        if (myCursor != null) {
            if (!myCursor!!.isClosed) {
                myCursor!!.close()
            }
        }
        runProc()
        super.onStart()
    }

    private fun setTitleStatus() {
        this.window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title)
        btnBookmarker = findViewById<Button>(R.id.Common_btn_Bookmark_Id)
        tvTitle = findViewById(R.id.Common_Title_Id)
        super.setTitle(tvTitle!!, btnBookmarker!!, "")
    }

    private fun showProgressDialog() {
        myProgressDialog = ProgressDialog(this)
        myProgressDialog!!.setMessage("資料讀取中 ")
        myProgressDialog!!.show()
    }

    private fun dismissProgressDialog() {
        myProgressDialog!!.dismiss()
    }

    // Loads the top-level folders with their entry counts off the UI thread
    private fun runProc() {
        object : Thread() {
            override fun run() {
            try {
                try {
                    // TA keeps folders of type 'f' with no parent, and TB counts the 'd' rows
                    // under each parent. The left join keeps childless folders, e.g. a folder with
                    // three 'd' children gets CNT 3, while one with none gets null, which becomes
                    // 0.
                    myCursor = oMyNotes!!.getData("select _id,FDNAME,ifnull(TB.CNT,0) as CNT from (select * from MyFolder where FDTYPE = 'f' and FDPARENT is null) as TA left join (select FDPARENT,count(_id) as CNT from MyFolder where FDTYPE = 'd' group by FDPARENT) as TB on TA._id = TB.FDPARENT")
                    // The cursor is handed to the UI thread through the handler, since the list
                    // view may only be changed there.
                    handler.sendEmptyMessage(2)
                } catch (e: Exception) {
                    // When the query throws, message 2 is not sent and the list keeps whatever
                    // adapter it already had.
                    Log.v("CALMENIX_DEBUG", e.message, e)
                }
            } finally {
                if (myProgressDialog != null) {
                    // Sent from finally, so the dialog is dismissed whether the query succeeded or
                    // failed.
                    handler.sendEmptyMessage(1)
                }
            }
            }
        }.start()
    }

    private fun jumpto(sId: String) {
        val oIntent = Intent()
        // Only the ids "1", "2" and "3" are mapped, each to its own folder screen.
        when (sId) {
            "1" -> {
                oIntent.setClass(this, Bookmarker_Flname::class.java)
            }
            "2" -> {
                oIntent.setClass(this, Bookmarker_Flca::class.java)
            }
            "3" -> {
                oIntent.setClass(this, Bookmarker_Fcourt::class.java)
            }
        }
        startActivity(oIntent)
    }

    /**
     * A Handler built without a Looper binds to the thread that creates it, here the activity's
     * main thread, so handleMessage runs where views can be touched.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    if (myProgressDialog != null) {
                        dismissProgressDialog()
                    }
                }
                2 -> {
                    // A null cursor sets a null adapter, which empties the list.
                    val adapter =
                        if (myCursor != null) SimpleBookmarkerCursorAdapter(
                            this@Bookmarker,
                            R.layout.bookmarker_list,
                            myCursor!!,
                            arrayOf("FDNAME"),
                            intArrayOf(R.id.Bookmarker_tvDes_Id)
                        ) else null
                    lv!!.adapter = adapter
                }
            }
            super.handleMessage(msg)
        }
    }

    private fun setMenu() {
        // The labels and buttons are listed in the same order, so each entry lines up with the one
        // at the same index in the other array.
        var tvMenu = arrayOf<TextView>(findViewById<TextView>(R.id.tvMainmenuLaw), findViewById<TextView>(R.id.tvMainmenuNote), findViewById<TextView>(R.id.tvMainmenuSearch), findViewById<TextView>(R.id.tvMainmenuAbout), findViewById<TextView>(R.id.tvMainmenuFcourt))
        var btnMenu = arrayOf(findViewById<Button>(R.id.img_mainmenu_law), findViewById<Button>(R.id.img_mainmenu_note), findViewById<Button>(R.id.img_mainmenu_search), findViewById<Button>(R.id.img_mainmenu_about), findViewById<Button>(R.id.img_mainmenu_fcourt))
        setMenu(tvMenu, btnMenu, 1)
    }
}
