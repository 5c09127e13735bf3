/*
 * Shows the bookmarked folder entries stored in the MYFOLDER table as a list that can be reordered
 * by dragging and pruned through a confirm dialog. onCreate sets up the title bar and menu, shows
 * a progress dialog and starts runProc, which queries the database off the main thread. The
 * handler then builds the RecyclerView adapter and the drag helper on the main thread. Flnamelst
 * is the shared data behind the adapter, so clicks, deletes and moves all change it and notify the
 * adapter with the same position.
 */
package tw.com.calmenix.Kotlin.Activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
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
import java.util.ArrayList
import java.util.Collections
import tw.com.calmenix.Activity.R
import tw.com.calmenix.Activity.databinding.SecondBookmarkerBinding
import tw.com.calmenix.Kotlin.Adapter.ItemClick
import tw.com.calmenix.Kotlin.Adapter.OnCustomClickListener
import tw.com.calmenix.Kotlin.Adapter.SimpleBookmarkerFcourtCursorAdapter
import tw.com.calmenix.Kotlin.Db.BookmarkerFlname
import tw.com.calmenix.Kotlin.Db.MyNotes
import tw.com.calmenix.Kotlin.RecyclerViewTouch.BookmarkerListAdapter
import tw.com.calmenix.Kotlin.RecyclerViewTouch.TouchCallBack

/**
 * Receives delete requests from the list rows through OnCustomClick.
 */
class Bookmarker_Fcourt : ActivityWithMenu(), OnCustomClickListener {

    internal var btnDelete: Button? = null
    internal var btnBookmarker: Button? = null
    internal var lv: RecyclerView? = null

    internal var oMyNotes: MyNotes? = null
    internal var myProgressDialog: ProgressDialog? = null

    internal var myCursor: Cursor? = null
    internal var tvTitle: TextView? = null
    private lateinit var binding: SecondBookmarkerBinding
    /**
     * Starts empty and is replaced by the background query; row positions in the adapter are
     * indices into this list.
     */
    var Flnamelst: MutableList<BookmarkerFlname> =
        ArrayList()


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * requestWindowFeature has to run before setContentView, and setTitleStatus after it, because
     * the custom title layout is only filled once content exists.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE)
        binding = SecondBookmarkerBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // Only the second list view is used; the first is hidden.
        binding.BookmarkerListId.visibility = View.GONE

        context = this
        setTitleStatus()
        setMenu()
        lv = binding.BookmarkerListId2
        oMyNotes = MyNotes(this)
        // The dialog stays up until the handler receives message 1 from runProc.
        showProgressDialog()
        runProc()
    }

    /**
     * The cursor is closed before the database it reads from, and oMyNotes is nulled so later uses
     * fail visibly rather than reach a closed helper.
     */
    override fun onDestroy() {
        if (myCursor != null) {
            if (!myCursor!!.isClosed()) {
                myCursor!!.close()
            }
        }

        if (oMyNotes != null) {
            if (oMyNotes!!.database != null) {
                if (oMyNotes!!.database!!.isOpen) {
                    oMyNotes!!.closeDatabase()
                }
            }
            oMyNotes!!.close()
            oMyNotes = null
        }
        super.onDestroy()
    }

    /**
     * Fills the custom title slot requested in onCreate and passes its title view and bookmark
     * button to the base class.
     */
    private fun setTitleStatus() {
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title)

        btnBookmarker = findViewById<Button>(R.id.Common_btn_Bookmark_Id)
        tvTitle = findViewById<TextView>(R.id.Common_Title_Id)

        super.setTitle(tvTitle!!, btnBookmarker!!, "我的司法解釋")
    }

    internal fun showProgressDialog() {
        myProgressDialog = ProgressDialog(this)
        myProgressDialog!!.setMessage("資料讀取中 ")
        myProgressDialog!!.show()
    }

    internal fun dismissProgressDialog() {
        myProgressDialog!!.dismiss()
    }

    /**
     * Both queries use the same filter (parent 3, type d, data type C); only the list query is
     * ordered, by FDSORT and then _id.
     */
    private fun runProc() {
        object : Thread() {
            override fun run() {
                try {
                    try {
                        Flnamelst = oMyNotes!!.getFlnameList("SELECT _id," + "FDLINK," + "FDNAME" + " FROM MYFOLDER" + " WHERE FDPARENT='3' AND FDTYPE='d' AND DATA_TYPE='C' ORDER BY FDSORT, _id")
                        myCursor = oMyNotes!!.getData("SELECT _id," + "FDLINK," + "FDNAME" + " FROM MYFOLDER" + " WHERE FDPARENT='3'" + " AND FDTYPE='d' AND DATA_TYPE='C'")
                        // Message 2 is queued before the finally block sends message 1, so the
                        // adapter is in place before the dialog is dismissed. If either query
                        // throws, only message 1 is sent and the list stays without an adapter.
                        handler.sendEmptyMessage(2)
                    } catch (e: Exception) {
                        Log.v("CALMENIX_DEBUG", e.message, e)
                    }
                } finally {
                    // Runs whether or not loading failed, so the dialog is always dismissed.
                    if (myProgressDialog != null) {
                        handler.sendEmptyMessage(1)
                    }
                }
            }
        }.start()
    }

    /**
     * Passed to the list adapter; the clicked position indexes Flnamelst, which must stay in step
     * with the adapter.
     */
    internal inner class itemClick : ItemClick {
        override fun OnItemClick(v: View, position: Int) {
            jumpto(Flnamelst[position].FDLINK)
        }
    }

    /**
     * Opens Fcourt_Content with the folder link under the key FDLINK.
     */
    private fun jumpto(sFdlink: String) {
        val intent = Intent()
        intent.setClass(this, Fcourt_Content::class.java)
        val bundle = Bundle()
        bundle.putString("FDLINK", sFdlink)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Asks for confirmation first; on confirm the row is deleted by sId, and then the cursor and
     * the in-memory list are both refreshed.
     */
    override fun OnCustomClick(aView: View, position: Int, sId: String, sTitle: String) {
         AlertDialog.Builder(this).setMessage("確定將${sTitle}從書籤中刪除?")
            .setPositiveButton("確認") { dialog, which ->
                oMyNotes!!.delete(sId)
                myCursor!!.requery()
                // Removing by position assumes the row was not moved since its click was bound;
                // the range notify then rebinds the rows that shifted up.
                Flnamelst.removeAt(position)
                lv!!.adapter?.notifyItemRemoved(position)
                lv!!.adapter?.notifyItemRangeChanged(position, Flnamelst.size)
                lv!!.adapter?.notifyDataSetChanged()
            }.setNegativeButton("取消") { dialog, which ->
            }.show()


    }

    /**
     * Runs on the thread that created the activity, so all view work from runProc happens here.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> if (myProgressDialog != null) {
                    dismissProgressDialog()
                }
                // Builds the list only after loading has filled Flnamelst.
                2 -> {
                    if (myCursor != null) {
                         SimpleBookmarkerFcourtCursorAdapter(
                            this@Bookmarker_Fcourt,
                            R.layout.bookmarker_flname_list,
                            myCursor!!,
                            arrayOf("FDNAME"),
                            intArrayOf(R.id.Bookmarker_tvDes_Id),
                            this@Bookmarker_Fcourt
                        )
                    }
                    // The adapter shares Flnamelst, so changes made to the list elsewhere show
                    // after a notify call.
                    lv!!.adapter =
                        BookmarkerListAdapter(
                            context,
                            Flnamelst,
                            this@Bookmarker_Fcourt,
                            itemClick()
                        )
                    lv!!.layoutManager = LinearLayoutManager(context)
                    // The callback passes drag and swipe events back to the three methods below.
                    val callBack = TouchCallBack()
                    callBack.setItemTouchHelperCallback(object :TouchCallBack.ItemTouchHelperCallback{
                        // Each call swaps two entries, so a chain of calls walks an item to its
                        // drop point; for [A,B,C], moves (0,1) then (1,2) give [B,C,A].
                        override fun onItemMove(fromPosition: Int, toPosition: Int) {
                            Collections.swap(Flnamelst, fromPosition, toPosition)
                            lv!!.adapter?.notifyItemMoved(fromPosition, toPosition)
                        }
                        // Runs once the drag ends, and writes every position back as FDSORT on a
                        // worker thread.
                        override fun onItemMoved() {
                            showProgressDialog()
                            lv!!.adapter?.notifyDataSetChanged()
                            // Persist the new order of every item
                            Thread {
                                try {
                                    if (lv!!.adapter != null) {
                                        // For [B,C,A], B gets FDSORT 0, C gets 1 and A gets 2, so
                                        // the next load's ORDER BY FDSORT returns the same order.
                                        for (i in 0..lv!!.adapter!!.itemCount - 1) {
                                            val _id: String = lv!!.adapter?.getItemId(i).toString()
                                            // The id used is the one the adapter reports for
                                            // position i.
                                            oMyNotes?.update("UPDATE MyFolder SET FDSORT = '" + i + "' WHERE _id = '" + _id + "'")
                                        }
                                    }
                                } catch (e: Exception) {
                                    Log.v("CALMENIX_DEBUG", e.message, e)
                                } finally {
                                    if (myProgressDialog != null) {
                                        dismissProgressDialog()
                                    }
                                }
                            }.start()
                        }
                        // A swipe removes the entry from the list only; no database row is deleted
                        // here.
                        override fun onItemDismiss(position: Int) {
                            Flnamelst.removeAt(position)
                            lv!!.adapter?.notifyItemRemoved(position)
                        }

                    })
                    // Without attaching the helper, neither dragging nor swiping reaches the
                    // callback.
                    val mItemTouchHelper = ItemTouchHelper(callBack)
                    mItemTouchHelper.attachToRecyclerView(lv!!)
                }
            }
            super.handleMessage(msg)
        }
    }


    /**
     * Collects the five menu labels and their buttons in matching order, so index i of each array
     * refers to the same entry.
     */
    private fun setMenu() {
        val textMenu = arrayOf<TextView>(
            findViewById<TextView>(R.id.tvMainmenuLaw),
            findViewById<TextView>(R.id.tvMainmenuNote),
            findViewById<TextView>(R.id.tvMainmenuSearch),
            findViewById<TextView>(R.id.tvMainmenuAbout),
            findViewById<TextView>(R.id.tvMainmenuFcourt)
        )
        val imgMenu = arrayOf<Button>(
            findViewById<Button>(R.id.img_mainmenu_law),
            findViewById<Button>(R.id.img_mainmenu_note),
            findViewById<Button>(R.id.img_mainmenu_search),
            findViewById<Button>(R.id.img_mainmenu_about),
            findViewById<Button>(R.id.img_mainmenu_fcourt)
        )

        // The last argument marks which menu entry is shown as current.
        super.setMenu(textMenu, imgMenu, 1)
    }
}
