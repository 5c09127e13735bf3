/*
 * Searches the records under one parent entry by keyword or number, then lists the matches. The
 * activity reads a required parent ID and an optional keyword from the intent. It runs the SQL
 * query on a worker thread through SmallLawSQL. The worker posts numeric codes to a main-thread
 * Handler, which binds the list, swaps the description for the list, dismisses the progress dialog
 * or reports that nothing was found. myCursor is shared by the worker thread, the Handler and the
 * row click listener. Each new search closes the previous cursor first, and tapping a row opens
 * Flname_Content_Tabs.
 */
package tw.com.calmenix.Kotlin.Activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import java.util.Timer
import java.util.TimerTask
import tw.com.calmenix.Activity.R
import tw.com.calmenix.Activity.databinding.SecondFlnameTabSearcherBinding
import tw.com.calmenix.Kotlin.Adapter.SimpleFlnameTabSearcherCursorAdapter
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

class Flname_Tabs_Searcher : ActivityWithMenu() {

    internal var etInput: EditText? = null
    internal var tvDesc: TextView? = null
    internal var btnCancelKeyboard: Button? = null
    internal var btnBookmarker: Button? = null
    internal var imm: InputMethodManager? = null
    internal var lv: ListView? = null
    internal var oSLS: SmallLawSQL? = null
    /**
     * Holds the latest search result. The worker thread writes it, the Handler binds it and the
     * click listener moves it, and onDestroy closes it.
     */
    internal var myCursor: Cursor? = null
    /**
     * This is the _id of the FLNAME row. Its LSID value selects which FLCA rows are searched.
     */
    internal var sParentId = ""
    internal var SoftInputAnchor = -1
    internal var sKeyword = ""
    internal var sKeywordPattern = ""

    internal var myProgressDialog: ProgressDialog? = null
    internal var tvTitle: TextView? = null //頭部標題
    private lateinit var binding:SecondFlnameTabSearcherBinding

    //設定螢幕旋轉時
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SecondFlnameTabSearcherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this

        this.imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        //取得上頁傳遞值
        val extras = intent.extras
        // The "ID" extra is mandatory: a missing bundle or key throws here. Whatever type it holds
        // is turned into a string.
        this.sParentId = extras!!.get("ID")!!.toString()
        // KEYWORD is optional. When it is absent the screen waits for typed input; when it is
        // present a search starts at once, as handled further down in onCreate.
        sKeyword = if (extras.get("KEYWORD") == null) {
            ""
        } else {
            extras.get("KEYWORD")!!.toString()
        }


        //Content View
        tvDesc = binding.FlnameTabSearcherDes
        this.tvDesc!!.text = "‧可輸入檢索字詞查詢條文內容\n\n‧可輸入條號（阿拉伯數字）查詢特定法條"

        this.etInput = binding.FlnameTabSearcherInputId
        if (this.etInput != null) {
            // On ACTION_DOWN the keyboard is toggled only if the input method is active. Returning
            // false lets the EditText still receive the touch and take focus.
            this.etInput!!.setOnTouchListener(View.OnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    //keyboard竟然還是顯示中
                    if (imm!!.isActive) {
                        imm!!.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }

                false
            })
        }

        if (this.etInput != null) {
            // Gaining focus shows the soft keyboard and losing it hides it, both through
            // setKeyboardShow.
            this.etInput!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> setKeyboardShow(hasFocus) }
        }

        if (this.etInput != null) {
            // ENTER is consumed on key-down even when no search runs, for example when the input
            // is empty or rejected. The search only starts for non-empty input that
            // chkSql_Injection accepts.
            this.etInput!!.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            //關閉前次查詢的cursor後再查詢
                            if (etInput!!.text.toString() != "" && !chkSql_Injection()) {
                                // The old cursor is closed before runProc replaces myCursor, so
                                // the previous result is not left open.
                                if (myCursor != null) {
                                    if (!this@Flname_Tabs_Searcher.myCursor!!.isClosed) this@Flname_Tabs_Searcher.myCursor!!.close()
                                }
                                showProgressDialog()
                                runProc(1)
                            }

                            return@OnKeyListener true
                        }
                    }
                }
                false
            })
        }

        //Edit input action
        if (this.etInput != null) {
            // The IME NEXT and DONE actions take the same search path as ENTER. Returning false
            // keeps the default editor-action handling.
            this.etInput!!.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (etInput!!.text.toString() != "" && !chkSql_Injection()) {
                        if (myCursor != null) {
                            if (!this@Flname_Tabs_Searcher.myCursor!!.isClosed) this@Flname_Tabs_Searcher.myCursor!!.close()
                        }
                        showProgressDialog()
                        runProc(1)
                    }
                }
                false
            }
        }


        this.lv = binding.FlnameTabSearcherResultListId
        this.lv!!.cacheColorHint = Color.TRANSPARENT
        // The adapter's getItem returns the shared cursor positioned on the tapped row. That row's
        // _id is read and passed on with the parent ID.
        this.lv!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            myCursor = lv!!.adapter.getItem(position) as Cursor
            val sId = myCursor!!.getString(myCursor!!.getColumnIndex("_id"))
            jumpto(sId, sParentId)
        }


        //初始被設定
        this.switchShow(false)

        //建立SQL物件
        oSLS = SmallLawSQL(this)

        // With no keyword, a one-shot Timer fires after 500 ms on its own background thread. It
        // hides the keyboard, toggles the soft input, then cancels itself.
        if (sKeyword == "") {
            //Show keyboard after 500ms when activity start
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                //Function after 500ms
                override fun run() {
                    setKeyboardShow(false)
                    imm!!.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                    timer.cancel()
                }
            }, 500L) //Timer Setting
        } else {
            //判斷EditText控制項內是否為空
            if (this.etInput!!.text.toString() == "") {
                // The keyword is copied in only when the field is empty, so text already in the
                // field is kept.
                this.etInput!!.setText(sKeyword)
            }

            showProgressDialog()
            runProc(1)
        }
    }

    /**
     * Resources are released in order: the cursor, then the open database, then the SmallLawSQL
     * object itself, whose reference is cleared.
     */
    override fun onDestroy() {
        if (this.myCursor != null) {
            if (!this.myCursor!!.isClosed) {
                this.myCursor!!.close()
            }
        }

        if (this.oSLS != null) {
            if (this.oSLS!!.database != null) {
                if (this.oSLS!!.database!!.isOpen) {
                    this.oSLS!!.closeDatabase()
                }
            }

            this.oSLS!!.close()
            this.oSLS = null
        }


        super.onDestroy()
    }


    /**
     * true forces the keyboard up for etInput. false hides it using the EditText's window token,
     * so etInput must already exist.
     */
    private fun setKeyboardShow(bShow: Boolean) {
        if (bShow) {
            this.imm!!.showSoftInput(this.etInput, InputMethodManager.SHOW_FORCED)
        } else {
            this.imm!!.hideSoftInputFromWindow(this.etInput!!.windowToken, 0)
        }
    }


    //利用thread and handler交換資訊
    private val handler = object : Handler() {
        // Message codes: 1 dismisses the progress dialog, 2 binds myCursor to the list, 3 shows
        // the list, 4 queries on this thread, and 5 reports no data. The Handler is created while
        // the activity is constructed, so it runs on the main thread.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 //關閉ProcessDialog
                -> if (myProgressDialog != null) dismissProgressDialog()
                2 //設定ListView
                -> {
                    val cursor = this@Flname_Tabs_Searcher.myCursor
                    // A null cursor gives a null adapter, which empties the list. The current
                    // input text is passed twice, as the keyword and as the pattern.
                    val adapter =
                        if (cursor != null) {
                            SimpleFlnameTabSearcherCursorAdapter(
                                this@Flname_Tabs_Searcher,
                                R.layout.flname_tab_searcher_result_list,
                                cursor,
                                arrayOf("FLDATA"),
                                intArrayOf(R.id.Flname_tvFldata_Des),
                                etInput!!.text.toString(),
                                etInput!!.text.toString()
                            )
                        }else null
                    lv!!.setAdapter(adapter)
                }
                3 //改變為顯示列表
                -> switchShow(true)
                // Code 4 runs the query directly on the Handler's thread. It omits the LNDEFINE
                // column and posts 2 and 3, and 1 too if a dialog exists. Those messages are
                // queued, so they run only after this case returns.
                4 -> {
                    showProgressDialog()

                    // Each single quote is doubled so the text stays inside the SQL literal. For
                    // example, ab'c becomes 'ab''c'.
                    myCursor = oSLS!!.getData(
                        "SELECT _id,FLNO1,FLDATA FROM FLCA " +
                                "WHERE FLCODE=(SELECT LSID FROM FLNAME WHERE _id='" + sParentId.replace("'", "''") + "')" +
                                " AND ATYPE='1' AND (FLNO='" + etInput!!.text.toString().replace("'", "''") + "'" +
                                " OR FLDATA LIKE '%" + etInput!!.text.toString().replace("'", "''") + "%') ORDER BY FLNO1,LCAHRCODE"
                    )

                    this.sendEmptyMessage(2)
                    this.sendEmptyMessage(3)

                    if (myProgressDialog != null) this.sendEmptyMessage(1)
                }
                5 //查無資料
                -> {
                    if (myProgressDialog != null) dismissProgressDialog()
                    nodataDialog()
                }
            }
        }
    }


    /**
     * Only iSwitch 1 does any work. The query runs off the main thread, and every UI change is
     * sent back to the Handler as a message code.
     */
    private fun runProc(iSwitch: Int) {
        val oThread: Thread = object : Thread() {
            override fun run() {
                try {
                    if (iSwitch == 1) { //依關鍵字查尋法規內容
                        // This selects rows whose FLCODE matches the parent's LSID and whose ATYPE
                        // is '1'. A row matches when FLNO equals the input exactly or FLDATA
                        // contains it, ordered by FLNO1 then LCAHRCODE. Each row also carries the
                        // parent's LNDEFINE. For example, input 5 matches FLNO '5' and any FLDATA
                        // that contains 5.
                        myCursor = oSLS!!.getData(
                            "SELECT _id,FLNO1,FLDATA,(SELECT LNDEFINE FROM FLNAME WHERE _id='" + sParentId.replace("'", "''") + "') AS LNDEFINE FROM FLCA " +
                                    "WHERE FLCODE=(SELECT LSID FROM FLNAME WHERE _id='" + sParentId.replace("'", "''") + "')" +
                                    " AND ATYPE='1' AND (FLNO='" + etInput!!.text.toString().replace("'", "''") + "'" +
                                    " OR FLDATA LIKE '%" + etInput!!.text.toString().replace("'", "''") + "%') ORDER BY FLNO1,LCAHRCODE"
                        )

                        if (myCursor != null) {
                            // More than zero rows queues a bind followed by the list switch. Zero
                            // rows or a null cursor queues code 5, which shows the no-data dialog.
                            if (myCursor!!.count > 0) {
                                handler.sendEmptyMessage(2)
                                handler.sendEmptyMessage(3)
                            }else{
                                handler.sendEmptyMessage(5)
                            }
                        }else{
                            handler.sendEmptyMessage(5)
                        }
                    }

                    // This runs after codes 2, 3 or 5 are queued, so the dialog closes after the
                    // list update. If code 5 already dismissed it, it is dismissed again.
                    if (myProgressDialog != null) handler.sendEmptyMessage(1)
                } catch (e: Exception) {
                    // An exception only dismisses the progress dialog.
                    Log.v("CALMENIX_DEBUG", e.message, e)
                    // On an exception only the dismiss message is sent. Neither the list nor the
                    // no-data dialog appears.
                    handler.sendEmptyMessage(1)
                }
            }
        }
        oThread.start()
    }

    private fun showProgressDialog() {
        // Every call creates a new dialog and overwrites the reference, so only the latest one can
        // be dismissed later.
        myProgressDialog = ProgressDialog(this@Flname_Tabs_Searcher)
        myProgressDialog!!.setMessage("資料讀取中 ")
        myProgressDialog!!.show()
    }


    private fun dismissProgressDialog() {
        // The caller must check myProgressDialog for null first, because this dereferences it
        // unconditionally.
        myProgressDialog!!.dismiss()
    }


    //Jump to other activity
    private fun jumpto(sId: String, sParentId: String) {
        val intent = Intent()
        intent.setClass(this@Flname_Tabs_Searcher, Flname_Content_Tabs::class.java)

        val bundle = Bundle()
        bundle.putString("ID", sId)
        bundle.putString("PARENTID", sParentId)
        // The current input text is sent as both KEYWORD and KEYWORDPATTERN, so the next screen
        // receives what was typed now.
        bundle.putString("KEYWORD", etInput!!.text.toString())
        bundle.putString("KEYWORDPATTERN", etInput!!.text.toString())
        intent.putExtras(bundle)

        startActivity(intent)
    }

    //說明文字與列表的顯示切換 false:說明 true:列表
    private fun switchShow(bSwitch: Boolean) {
        // Exactly one of the two containers is visible at a time: the description when false, the
        // result list when true.
        val linearLayout_des = binding.FlnameTabSearcherDesLinearlayout
        val linearLayout_list = binding.FlnameTabSearcherResultListLinearlayout

        //說明-按鈕 -> list
        if (bSwitch) {
            linearLayout_des.visibility = View.GONE //說明
            linearLayout_list.visibility = View.VISIBLE //list
        } else {
            linearLayout_des.visibility = View.VISIBLE //說明
            linearLayout_list.visibility = View.GONE //list
        }
    }

    //查詢字串檢核
    private fun chkSql_Injection(): Boolean {
        // When Utils.chkSQL_Injection returns true, an alert is shown. The method then returns
        // true so callers skip the search.
        if (Utils.chkSQL_Injection(etInput!!.text.toString())) {

            AlertDialog.Builder(this@Flname_Tabs_Searcher)
                .setMessage("查詢字串中有不合法的字元或符號，請重新輸入！！")
                .setPositiveButton("確認", DialogInterface.OnClickListener { dialog, which ->
                    //不做法
                })
                .show()
            return true
        }
        return false
    }

    //No data dialog
    private fun nodataDialog() {
        //build dialog
        AlertDialog.Builder(this@Flname_Tabs_Searcher)
            .setMessage("查無資料，請修改條件後再查詢！！")
            .setPositiveButton("確認", DialogInterface.OnClickListener { dialog, which ->
                //不做法
            })
            .show()
    }

    //設置[返回鍵]
    override fun onBackPressed() {
        // Back closes this activity directly through finish().
        finish()
    }
}
