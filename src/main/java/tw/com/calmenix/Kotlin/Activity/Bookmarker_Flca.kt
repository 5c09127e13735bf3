/*
 * Shows the saved folder entries with parent '2', type 'd' and DATA_TYPE 'LA' as a list that can
 * be reordered and deleted, and opens a content screen when an entry is tapped. onCreate sets up
 * the title, the menu and a MyNotes database helper, shows a progress dialog, and starts runProc.
 * runProc's worker thread fills Flnamelst and myCursor, then posts messages to handler. The
 * handler is bound to the thread that constructs the activity, and there it attaches the list
 * adapter and the drag and swipe support. Flnamelst, myCursor and oMyNotes are shared by these
 * threads and callbacks, and onDestroy closes the cursor and the database.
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
import tw.com.calmenix.Kotlin.Adapter.SimpleBookmarkerFcourtCursorAdapter
import tw.com.calmenix.Kotlin.Db.BookmarkerFlname
import tw.com.calmenix.Kotlin.Db.MyNotes
import tw.com.calmenix.Kotlin.RecyclerViewTouch.BookmarkerListAdapter
import tw.com.calmenix.Kotlin.RecyclerViewTouch.TouchCallBack

class Bookmarker_Flca : ActivityWithMenu(), OnCustomClickListener {
    private lateinit var binding: SecondBookmarkerBinding
    internal var tvTitle: TextView? = null
    internal var btnBookmarker: Button? = null
    internal var btnDelete: Button? = null
    internal var oMyNotes: MyNotes? = null
    internal var myProgressDialog: ProgressDialog? = null
    internal var myCursor: Cursor? = null
    internal var lv: RecyclerView? = null
    /**
     * Backs the RecyclerView adapter and is replaced as a whole by runProc's worker thread; later
     * removals and swaps edit it by position, so its order must match the adapter's rows.
     */
    var Flnamelst: MutableList<BookmarkerFlname> = mutableListOf()

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE)
        binding = SecondBookmarkerBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Only BookmarkerListId2 is filled with data; this first list view stays hidden.
        binding.BookmarkerListId.setVisibility(View.GONE)

        context = this

        /* Set Title */this.setTitleStatus()

        /*Set Menu*/this.setMenu()

        lv = binding.BookmarkerListId2

        oMyNotes = MyNotes(this)

        // The dialog must exist before runProc starts, because the worker's finally block asks the
        // handler to dismiss it only when myProgressDialog is non-null.
        showProgressDialog()
        runProc()
    }

    /**
     * Releases the cursor first, then the open database, then the helper itself, and sets oMyNotes
     * to null.
     */
    override fun onDestroy() {
        if (myCursor != null) {
            if (!(myCursor?.isClosed ?: true)) {
                myCursor!!.close()
            }
        }
        if (oMyNotes != null) {
            if (oMyNotes!!.database != null) {
                if (oMyNotes!!.database?.isOpen == true) {
                    oMyNotes!!.closeDatabase()
                }
            }
            oMyNotes!!.close()
            oMyNotes = null
        }
        super.onDestroy()
    }

    private fun setTitleStatus() {
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title)
        btnBookmarker = this.findViewById(R.id.Common_btn_Bookmark_Id)
        tvTitle = this.findViewById(R.id.Common_Title_Id)
        super.setTitle(tvTitle!!, btnBookmarker!!, "我的法條")
    }

    fun showProgressDialog() {
        this.myProgressDialog = ProgressDialog(this)
        this.myProgressDialog!!.setMessage("資料讀取中 ")
        this.myProgressDialog!!.show()
    }

    fun dismissProgressDialog() {
        this.myProgressDialog!!.dismiss()
    }

    /**
     * Both queries run off the main thread. The list query is ordered by FDSORT and then _id, so a
     * saved drag order comes back on the next load; the cursor query has no ordering. Message 2 is
     * queued only if both queries succeed. Message 1 follows from finally, so the dialog closes
     * after the list is built, or after a failure is logged.
     */
    private fun runProc() {
        val t = object : Thread() {
            override fun run() {
                try {
                    Flnamelst = oMyNotes!!.getFlnameList("SELECT _id,FDLINK,FDNAME FROM MYFOLDER WHERE FDPARENT='2' AND FDTYPE='d' AND DATA_TYPE='LA' ORDER BY FDSORT, _id")

                    myCursor = oMyNotes!!.getData("SELECT _id,FDLINK,FDNAME FROM MYFOLDER WHERE FDPARENT='2' AND FDTYPE='d' AND DATA_TYPE='LA'")

                    handler.sendEmptyMessage(2)
                } catch (ex: Exception) {
                    Log.v("CALMENIX_DEBUG", ex.message, ex)
                } finally {
                    if (myProgressDialog != null) handler.sendEmptyMessage(1)
                }
            }
        }
        t.start()
    }

    // 1: close the progress dialog, 2: show the loaded list
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> if (myProgressDialog != null) dismissProgressDialog()
                2 -> {
                    // 設定 listview
                    val cursor = myCursor
                    if (cursor != null) {
                        SimpleBookmarkerFcourtCursorAdapter(
                            this@Bookmarker_Flca,
                            R.layout.bookmarker_flname_list,
                            cursor,
                            arrayOf("FDNAME"),
                            intArrayOf(R.id.Bookmarker_tvDes_Id),
                            this@Bookmarker_Flca
                        )
                    }

                    // itemClick maps a tapped row position back to Flnamelst to open that entry.
                    lv!!.setAdapter(
                        BookmarkerListAdapter(
                            context,
                            Flnamelst,
                            this@Bookmarker_Flca,
                            itemClick()
                        )
                    )
                    lv!!.setLayoutManager(LinearLayoutManager(context))

                    val callBack = TouchCallBack()
                    callBack.setItemTouchHelperCallback(object : TouchCallBack.ItemTouchHelperCallback {
                        override fun onItemDismiss(position: Int) {
                            // A swipe removes the row only from the in-memory list and from the
                            // view; no database delete is issued on this path.
                            Flnamelst.removeAt(position)
                            if (lv!!.getAdapter() != null) {
                                lv!!.getAdapter()!!.notifyItemRemoved(position)
                            }
                        }

                        override fun onItemMoved() {
                            // Fires when a drag ends. The new order, already applied to Flnamelst
                            // by onItemMove, is saved on a worker thread while the dialog is
                            // shown.
                            showProgressDialog()

                            if (lv!!.getAdapter() != null) {
                                (lv!!.getAdapter())!!.notifyDataSetChanged()
                            }

                            val t = Thread {
                                try {
                                    if (lv!!.getAdapter()?.getItemCount() != null
                                    ) for (i in 0..(lv!!.getAdapter()?.getItemCount() as Int) - 1) {
                                        // Each row's current position becomes its FDSORT. For
                                        // example, if the adapter reports ids 7, 3 and 5 at
                                        // positions 0, 1 and 2, those rows get FDSORT 0, 1 and 2,
                                        // and runProc's ORDER BY reads them back in that order.
                                        val itemid = lv!!.getAdapter()?.getItemId(i).toString()

                                        //更新排序
                                        oMyNotes?.update("UPDATE MyFolder SET FDSORT = '" + i + "' WHERE _id = '" + itemid + "'")
                                    }
                                } catch (ex: Exception) {
                                    Log.v("CALMENIX_DEBUG", ex.message, ex)
                                } finally {
                                    if (myProgressDialog != null) dismissProgressDialog()
                                }
                            }
                            t.start()
                        }

                        override fun onItemMove(fromPosition: Int, toPosition: Int) {
                            // Each step swaps the two positions, so [A, B, C] with onItemMove(0,
                            // 1) becomes [B, A, C]. The list and the adapter are changed together
                            // so that their positions stay aligned.
                            Collections.swap(Flnamelst, fromPosition, toPosition)
                            if (lv!!.getAdapter() != null) {
                                lv!!.getAdapter()!!.notifyItemMoved(fromPosition, toPosition)
                            }
                        }
                    })
                    val touchHelper = ItemTouchHelper(callBack)
                    // Connects the drag and swipe callbacks to the list. This runs once, when
                    // message 2 is handled.
                    touchHelper.attachToRecyclerView(lv!!)
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Passes the entry's FDLINK to Flname_Content_Tabs in the intent extras, under the key FDLINK.
     */
    private fun jumpto(sFdlink: String) {
        val i = Intent()
        i.setClass(this, Flname_Content_Tabs::class.java)
        val b = Bundle()
        b.putString("FDLINK", sFdlink)
        i.putExtras(b)
        startActivity(i)
    }

    /**
     * Asks for confirmation, naming sTitle. On confirm it deletes the record by sId through
     * MyNotes and refreshes myCursor. It then removes the same position from Flnamelst and
     * notifies the adapter, so the rows below move up. Cancel changes nothing.
     */
    override fun OnCustomClick(aView: View, position: Int, sId: String, sTitle: String) {
        AlertDialog.Builder(this)
            .setMessage("確定將" + sTitle + "從書籤中刪除?")
            .setPositiveButton(
                "確認"
            ) { dialog, whichButton ->
                oMyNotes!!.delete(sId)

                myCursor!!.requery()

                Flnamelst.removeAt(position)

                if (lv!!.getAdapter() != null) {
                    lv!!.getAdapter()!!.notifyItemRemoved(position)
                }
                if (lv!!.getAdapter() != null) {
                    // Rows after the removed one now have new positions, so their bindings are
                    // refreshed from position to the end.
                    lv!!.getAdapter()!!.notifyItemRangeChanged(position, Flnamelst.size)
                }
                if (lv!!.getAdapter() != null) {
                    lv!!.getAdapter()!!.notifyDataSetChanged()
                }
            }
            .setNegativeButton("取消") { dialog, whichButton ->
            }.show()
    }

    private fun setMenu() {
        val tvMenu = arrayOf<TextView>(
            this.findViewById<TextView>(R.id.tvMainmenuLaw), this.findViewById<TextView>(R.id.tvMainmenuNote),
            this.findViewById<TextView>(R.id.tvMainmenuSearch), this.findViewById<TextView>(R.id.tvMainmenuAbout), this.findViewById<TextView>(R.id.tvMainmenuFcourt)
        )
        val btnMenu = arrayOf<Button>(
            this.findViewById<Button>(R.id.img_mainmenu_law), this.findViewById<Button>(R.id.img_mainmenu_note),
            this.findViewById<Button>(R.id.img_mainmenu_search), this.findViewById<Button>(R.id.img_mainmenu_about), this.findViewById<Button>(R.id.img_mainmenu_fcourt)
        )

        // The five TextViews and the five Buttons are paired by index, and 1 is passed to the
        // shared menu setup.
        super.setMenu(tvMenu, btnMenu, 1)
    }

    inner class itemClick : ItemClick {
        override fun OnItemClick(v: View, position: Int) {
            // The adapter position is used directly as an index into Flnamelst, which holds only
            // while no other edit has shifted the list.
            jumpto(Flnamelst.get(position).FDLINK)
        }
    }
}
