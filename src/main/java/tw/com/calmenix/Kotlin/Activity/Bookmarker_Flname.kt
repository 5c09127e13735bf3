/*
 * Shows the user's saved folder entries from the MyFolder table (FDPARENT 1, FDTYPE d, DATA_TYPE
 * LN) and lets them open, reorder or delete each one. onCreate shows a progress dialog and starts
 * runProc. runProc loads the list and a cursor on a worker thread, then posts message 2 to the
 * main-thread handler, which binds the RecyclerView and its drag support; message 1 closes the
 * dialog. Dragging swaps entries in flnamelst as the user moves them, and when a drag ends every
 * position is written back as FDSORT on another thread. Tapping an entry opens Flname_Tabs.
 */
package tw.com.calmenix.Kotlin.Activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

import tw.com.calmenix.Activity.R
import tw.com.calmenix.Activity.databinding.SecondBookmarkerBinding
import tw.com.calmenix.Kotlin.Adapter.ItemClick
import tw.com.calmenix.Kotlin.Adapter.OnCustomClickListener
import tw.com.calmenix.Kotlin.Adapter.SimpleBookmarkerFlnameCursorAdapter
import tw.com.calmenix.Kotlin.Db.BookmarkerFlname
import tw.com.calmenix.Kotlin.Db.MyNotes
import tw.com.calmenix.Kotlin.RecyclerViewTouch.BookmarkerListAdapter
import tw.com.calmenix.Kotlin.RecyclerViewTouch.TouchCallBack

class Bookmarker_Flname : ActivityWithMenu(), OnCustomClickListener {
    internal var myProgressDialog: ProgressDialog? = null
    /**
     * The handler binds to the looper of the thread that creates the activity, so view work runs
     * there; worker threads only post the codes 1 and 2.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> if (myProgressDialog != null) {
                    dismissProgressDialog()
                }
                2 -> {
                    if (myCursor != null) {
                        SimpleBookmarkerFlnameCursorAdapter(
                            this@Bookmarker_Flname,
                            R.layout.bookmarker_flname_list,
                            myCursor!!,
                            arrayOf("FDNAME"),
                            intArrayOf(R.id.Bookmarker_tvDes_Id),
                            this@Bookmarker_Flname
                        )
                    }
                    // runProc has already replaced flnamelst with the loaded list before it posts
                    // message 2, so the adapter is built on the fresh rows.
                    lv.adapter = BookmarkerListAdapter(context, flnamelst, this@Bookmarker_Flname, itemClick())
                    lv.layoutManager = LinearLayoutManager(context)
                    // TouchCallBack forwards drag and swipe events to itemTouchHelperCallback,
                    // which keeps flnamelst in the same order as the screen.
                    val callBack = TouchCallBack()
                    callBack.setItemTouchHelperCallback(itemTouchHelperCallback)
                    val touchItem = ItemTouchHelper(callBack)
                    touchItem.attachToRecyclerView(lv)
                }
            }

            super.handleMessage(msg)
        }
    }
    private val itemTouchHelperCallback: TouchCallBack.ItemTouchHelperCallback = object : TouchCallBack.ItemTouchHelperCallback {
        override fun onItemMove(fromPosition: Int, toPosition: Int) {
            // Swapping the backing list keeps its order equal to the displayed order, which
            // onItemMoved later reads through the adapter.
            Collections.swap(flnamelst, fromPosition, toPosition)
            lv.adapter?.notifyItemMoved(fromPosition, toPosition)
        }

        // Saves the display order: position i becomes FDSORT i for the row whose id getItemId(i)
        // returns. For example, dragging the third entry to the top gives it FDSORT 0 and the
        // former first two 1 and 2, so runProc's ORDER BY FDSORT brings them back in that order.
        override fun onItemMoved() {
            showProgressDialog()
            lv.adapter?.notifyDataSetChanged()

            // Persist the new order of all items in the background
            val t = Thread {
                try {
                    val adapter = lv.adapter
                    if (adapter != null) {
                        for (i in 0 until lv.adapter!!.itemCount) {
                            val _id = lv.adapter!!.getItemId(i).toString()
                            // The index and id are inserted into the SQL text as quoted strings.
                            oMyNotes?.update("UPDATE MyFolder SET FDSORT = '$i' WHERE _id = '$_id'")
                        }
                    }
                } catch (e: Exception) {
                    Log.v("CALMENIX_DEBUG", e.message, e)
                } finally {
                    if (myProgressDialog != null) {
                        dismissProgressDialog()
                    }
                }
            }
            t.start()
        }

        // Removes the entry only from the in-memory list; the database row is deleted only in
        // OnCustomClick.
        override fun onItemDismiss(position: Int) {
            flnamelst.removeAt(position)
            lv.adapter?.notifyItemRemoved(position)
        }
    }
    internal lateinit var lv: RecyclerView
    private lateinit var binding : SecondBookmarkerBinding

    internal lateinit var tvTitle: TextView
    internal lateinit var btnBookmarker: Button
    internal var myCursor: Cursor? = null
    internal var oMyNotes: MyNotes? = null
    internal var btnDelete: Button? = null
    var flnamelst:MutableList<BookmarkerFlname> = ArrayList()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE)
        binding = SecondBookmarkerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.BookmarkerListId.visibility = View.GONE
        // The handler uses context when it builds the adapter and layout manager.
        context = this@Bookmarker_Flname
        setTitleStatus()
        setMenu()
        lv = binding.BookmarkerListId2
        oMyNotes = MyNotes(this)
        // The dialog stays up until runProc's worker posts message 1 from its finally block.
        showProgressDialog()

        runProc()

    }

    /**
     * Closes the cursor and the database only if they are still open, then drops oMyNotes.
     */
    override fun onDestroy() {
        if (myCursor != null) {
            if (!myCursor!!.isClosed) {
                myCursor!!.close()
            }
        }
        if (oMyNotes != null) {
            if (oMyNotes!!.database != null
                && oMyNotes!!.database!!.isOpen
            ) {
                oMyNotes!!.closeDatabase()
            }
            oMyNotes!!.close()
            oMyNotes = null
        }
        super.onDestroy()
    }

    private fun setTitleStatus() {
        // 設定Title Bar
        this.window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title)
        btnBookmarker = findViewById<Button>(R.id.Common_btn_Bookmark_Id)
        tvTitle = findViewById<TextView>(R.id.Common_Title_Id)
        super.setTitle(tvTitle, btnBookmarker, "我的法規")
    }

    internal fun showProgressDialog() {
        myProgressDialog = ProgressDialog(this)
        myProgressDialog!!.setMessage("資料讀取中 ")
        myProgressDialog!!.show()
    }

    /**
     * Needs showProgressDialog to have run first; callers check myProgressDialog for null before
     * calling it.
     */
    internal fun dismissProgressDialog() {
        myProgressDialog!!.dismiss()
    }

    private fun runProc() {
        val t = Thread {
            try {
                // Ties in FDSORT, such as rows that were never reordered, fall back to _id order.
                flnamelst = oMyNotes!!.getFlnameList("SELECT _id,FDLINK,FDNAME FROM MYFOLDER WHERE FDPARENT='1' AND FDTYPE='d' AND DATA_TYPE='LN' ORDER BY FDSORT, _id")
                // Same filter as the list query, but with no ORDER BY.
                myCursor = oMyNotes!!.getData("SELECT _id,FDLINK,FDNAME FROM MYFOLDER WHERE FDPARENT='1' AND FDTYPE='d' AND DATA_TYPE='LN'")

                // Posted only if both queries succeed, because an exception jumps straight to the
                // catch block.
                handler.sendEmptyMessage(2)
            } catch (e: Exception) {
                Log.v("CALMENIX_DEBUG", e.message, e)
            } finally {
                if (myProgressDialog != null) {
                    // Reached on both success and failure, so a failed load still closes the
                    // dialog.
                    handler.sendEmptyMessage(1)
                }
            }
        }
        t.start()
    }

    private fun jumpto(sFdlink: String) {
        val i = Intent()
        i.setClass(this@Bookmarker_Flname, Flname_Tabs::class.java)

        val b = Bundle()
        b.putString("FDLINK", sFdlink)

        i.putExtras(b)
        startActivity(i)
    }

    /**
     * Runs only after the user confirms. sId deletes the row in the database, and position removes
     * the matching entry from flnamelst. The adapter is then told about the removal and the
     * shifted range that follows it.
     */
    override fun OnCustomClick(aView: View, position: Int, sId: String, sTitle: String) {
        AlertDialog.Builder(this).setMessage("確定將" + sTitle + "從書籤中刪除?")
            .setPositiveButton("確認") { _, _ ->
                oMyNotes!!.delete(sId)
                // Refreshes the cursor so it no longer contains the deleted row.
                myCursor!!.requery()
                flnamelst.removeAt(position)
                lv.adapter?.notifyItemRemoved(position)
                lv.adapter?.notifyItemRangeChanged(position, flnamelst.size)
                lv.adapter?.notifyDataSetChanged()
            }.setNegativeButton("取消") { _, _ -> }.show()
    }

    /**
     * Opens the tapped entry using the FDLINK at the same position in flnamelst.
     */
    inner class itemClick  : ItemClick {
        override fun OnItemClick(v:View,position:Int){
            jumpto(flnamelst[position].FDLINK)
        }
    }

    /**
     * Collects the five text/button pairs of the shared menu and passes them with index 1 to the
     * base class's setMenu.
     */
    private fun setMenu() {
        val arrText = arrayOf<TextView>(
            findViewById(R.id.tvMainmenuLaw),
            findViewById(R.id.tvMainmenuNote),
            findViewById(R.id.tvMainmenuSearch),
            findViewById(R.id.tvMainmenuAbout),
            findViewById(R.id.tvMainmenuFcourt)
        )
        val arrImg = arrayOf<Button>(
            findViewById(R.id.img_mainmenu_law),
            findViewById(R.id.img_mainmenu_note),
            findViewById(R.id.img_mainmenu_search),
            findViewById(R.id.img_mainmenu_about),
            findViewById(R.id.img_mainmenu_fcourt)
        )
        setMenu(arrText, arrImg, 1)
    }
}
