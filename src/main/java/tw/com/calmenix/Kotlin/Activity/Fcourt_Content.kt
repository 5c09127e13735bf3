/*
 * Shows one record from the FCOURT table, found by FDLINK when one is passed in and otherwise by
 * _id, with optional red highlighting of a keyword, and lets the user bookmark it into MyFolder.
 * onCreate reads the intent extras, opens both database helpers, shows a progress dialog and calls
 * runProc(1). The worker thread queries the database and posts message codes to handler, which
 * runs setData on the main thread. setData fills the views, builds the bookmark insert into sSQL
 * and wires the bookmark button. Confirming a bookmark runs runProc(2), and onDestroy closes the
 * cursors and both databases.
 */
package tw.com.calmenix.Kotlin.Activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.util.Log
import android.view.Window
import android.widget.Button
import android.widget.TextView
import tw.com.calmenix.Activity.R
import tw.com.calmenix.Activity.databinding.SecondFcourtContentBinding
import tw.com.calmenix.Kotlin.Db.MyNotes
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

class Fcourt_Content : ActivityWithMenu() {
    /**
     * The worker thread in runProc(1) assigns this, and setData reads it on the main thread after
     * message 2 arrives.
     */
    internal var myCursor: Cursor? = null
    /**
     * Holds the duplicate-bookmark count; each runProc(2) closes the previous cursor before
     * replacing it.
     */
    internal var myCursor2: Cursor? = null
    internal var btnBookmarker: Button? = null
    internal var tvTitle: TextView? = null
    internal var myProgressDialog: ProgressDialog? = null
    internal var oSLS: SmallLawSQL? = null  // 輕量SQLite
    internal var oMyNotes: MyNotes? = null //註記夾內容
    /**
     * Used only when sFdlink is empty, and concatenated unquoted after WHERE _id=.
     */
    internal var sId = "0"
    /**
     * setData overwrites this with the loaded row's FDLINK, so runProc(2) checks the same link
     * that sSQL inserts.
     */
    internal var sFdlink = ""
    /**
     * Stays empty until setData builds the insert, and while it is empty the bookmark button does
     * nothing.
     */
    internal var sSQL = ""
    internal var sTitle = ""
    internal var sKeyword = ""
    /**
     * Regex applied to the displayed text; each match is replaced by sKeyword in red, so the
     * screen shows the keyword text rather than the exact matched text.
     */
    internal var sKeywordPattern =""
    private lateinit var binding: SecondFcourtContentBinding

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        actionBar?.hide()
        super.onCreate(savedInstanceState)
        binding = SecondFcourtContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setContext(this)
        setMenu()
        // Throws if the activity starts without extras; a missing key becomes an empty string.
        val myBundle = this.intent.extras!!
        sId = (myBundle["ID"]?.toString() ?: "")
        sTitle = myBundle["TITLE"]?.toString() ?: ""
        sFdlink = myBundle["FDLINK"]?.toString() ?: ""
        sKeyword = myBundle["KEYWORD"]?.toString() ?: ""
        sKeywordPattern = myBundle["KEYWORDPATTERN"]?.toString() ?: ""

        //開啟及建立內部DB
        oSLS = SmallLawSQL(this)
        // Both helpers must exist before runProc(1), because the worker thread uses oSLS right
        // away.
        oMyNotes = MyNotes(this)
        //顯示重讀圖示
        showProgressDialog()
        //執行相關process流程
        runProc(1)
    }


    override fun onDestroy() {
        if (myCursor != null) if (!myCursor!!.isClosed) myCursor!!.close()
        if (oSLS != null) {
            val oDB = oSLS!!.database
            if (oDB != null) if (oDB.isOpen) oSLS!!.closeDatabase()
            oSLS!!.close()
            oSLS = null
        }
        if (myCursor2 != null) if (!myCursor2!!.isClosed) myCursor2!!.close()
        if (oMyNotes != null) {
            val oDB = oMyNotes!!.database
            if (oDB != null) if (oDB.isOpen) oMyNotes!!.closeDatabase()
            oMyNotes!!.close()
            oMyNotes = null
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

    /**
     * Case 1 loads the row and case 2 adds the bookmark. Either case ends by sending message 1 to
     * close the progress dialog, and so does a caught exception.
     */
    private fun runProc(iSwitch: Int) {
        // Each call starts a new thread so the database work stays off the main thread; all UI
        // changes go through handler.
        object : Thread() {
            public override fun run() {
                try {
                    when (iSwitch) {
                        1 -> {
                            // TITLE joins case and number, e.g. CCASE '釋' and CNO '748' give
                            // '釋字第748號'. Single quotes in sFdlink are doubled, so a'b becomes
                            // 'a''b'.
                            if (sFdlink == "") {
                                myCursor = oSLS!!.getData("SELECT _id,FDLINK,CCONTENT,CISSUE,CCASE,CNO,CDATE,CCASE || '字第' || CNO || '號' AS TITLE FROM FCOURT WHERE _id=" + sId)
                            } else {
                                myCursor = oSLS!!.getData("SELECT _id,FDLINK,CCONTENT,CISSUE,CCASE,CNO,CDATE,CCASE || '字第' || CNO || '號' AS TITLE FROM FCOURT WHERE FDLINK='" + sFdlink.replace("'", "''") + "'")
                            }
                            // Message 2 is queued before message 1, so setData runs before the
                            // dialog is dismissed.
                            handler.sendEmptyMessage(2)
                        }
                        2 -> {
                            myCursor2?.close()
                            // Matches the same FDTYPE, DATA_TYPE, FDPARENT and FDLINK values that
                            // sSQL inserts.
                            myCursor2 = oMyNotes!!.getData("SELECT COUNT(*) AS CNT FROM MyFolder WHERE FDTYPE='d' AND DATA_TYPE='C' AND FDLINK='" + sFdlink.replace("'", "''") + "' AND FDPARENT='3'")
                            myCursor2!!.moveToFirst()
                            val iCount = myCursor2!!.getString(myCursor2!!.getColumnIndex("CNT")).toInt()
                            if (iCount != 0) {
                                //書籤中已有此筆資料
                                handler.sendEmptyMessage(4)
                            } else {
                                // 3 reports success, 5 reports failure, and 4 above reports a
                                // duplicate.
                                if (oMyNotes!!.insert(sSQL)) {
                                    //加入完成
                                    handler.sendEmptyMessage(3)
                                } else {
                                    //加入失敗
                                    handler.sendEmptyMessage(5)
                                }
                            }
                        }
                    }
                    //關閉重讀圖示
                    if (myProgressDialog != null) handler.sendEmptyMessage(1)
                } catch (e: Exception) {
                    // Messages already sent still run; message 1 is sent regardless, because the
                    // handler checks for a null dialog itself.
                    Log.v("CALMENIX_DEBUG", e.message, e)
                    handler.sendEmptyMessage(1)
                }
            }
        }.start()
    }

    private fun setTitleStatus() {
        //設定標題,連結
        btnBookmarker = findViewById<Button>(R.id.Common_btn_Bookmark_Id)
        // The listener is attached again on every setData call.
        if (btnBookmarker != null) btnBookmarker!!.setOnClickListener {
            if (sSQL != "") {
                AlertDialog.Builder(this@Fcourt_Content)
                        .setTitle("確定加入書籤?")
                        .setMessage("將此筆司法解釋加入到您的司法解釋書籤中")
                        .setPositiveButton("確認") { _: DialogInterface?, _: Int -> runProc(2) }
                        .setNegativeButton("取消") { _: DialogInterface?, _: Int -> }.show()
            }
        }

        tvTitle = findViewById<TextView>(R.id.Common_Title_Id)

        // Both views are non-null-asserted here even though the button was null-checked above.
        super.setTitle(tvTitle!!, btnBookmarker!!, sTitle)
    }

    private fun setData() {
        var sText = ""

        myCursor!!.moveToFirst()

        sText = myCursor!!.getString(myCursor!!.getColumnIndex("CISSUE"))
        var oTv = binding.FcourtTvPOINTContent
        if (sKeyword == "") {
            // Without a keyword, CISSUE is rendered as HTML after carriage returns are removed.
            oTv.setText(Html.fromHtml(sText.replace("\r", "")), TextView.BufferType.SPANNABLE)
        } else {
            // escapeReplacement keeps $ and \ in sKeyword literal. E.g. pattern 契約 gives <font
            // color='red'>契約</font>.
            sText = sText.replace("\r", "").replace(Regex(sKeywordPattern), "<font color='red'>" + Regex.escapeReplacement(sKeyword) + "</font>")
            oTv.setText(Html.fromHtml(sText), TextView.BufferType.SPANNABLE)
        }

        sText = myCursor!!.getString(myCursor!!.getColumnIndex("CCONTENT"))
        oTv = binding.FcourtTvCCONTENTContent
        if (sKeyword == "") {
            // Plain text keeps the newlines; the keyword path turns \n into <br> because
            // Html.fromHtml collapses newlines.
            oTv.text = sText.replace("\r", "")
        } else {
            sText = sText.replace("\r", "").replace("\n", "<br>")
            sText = sText.replace(Regex(sKeywordPattern), "<font color='red'>" + Regex.escapeReplacement(sKeyword) + "</font>")
            oTv.setText(Html.fromHtml(sText), TextView.BufferType.SPANNABLE)
        }

        val oTvCase = binding.FcourtTvCCASEMixId
        oTvCase.setText(Html.fromHtml("<b><u>" + myCursor!!.getString(myCursor!!.getColumnIndex("TITLE")) + "</u></b>"), TextView.BufferType.SPANNABLE)

        // Falls back to the row's TITLE when no TITLE extra was given, before setTitleStatus uses
        // sTitle.
        if (sTitle == "") sTitle = myCursor!!.getString(myCursor!!.getColumnIndex("TITLE"))

        val oTvDate = binding.FcourtTvCDATEId
        oTvDate.text = transDate(myCursor!!.getString(myCursor!!.getColumnIndex("CDATE")))

        //find max
        var iMax = 0
        // This local shadows the field, so the field is reached below through this.myCursor.
        val myCursor = oMyNotes!!.getData("SELECT MAX(FDSORT) AS [FDSORT] FROM MyFolder WHERE FDTYPE='d' AND DATA_TYPE='C' AND FDPARENT='3'")
        if (myCursor != null) {
            myCursor.moveToFirst()
            val sValue = myCursor.getString(myCursor.getColumnIndex("FDSORT"))
            if (sValue != null) iMax = sValue.toInt() + 1
            myCursor.close()
        }
        sText = this.myCursor!!.getString(this.myCursor!!.getColumnIndex("FDLINK"))
        // E.g. FDLINK x, CNO 748 and iMax 8 give values ('d','C','x','大法官解釋-第748號','3', 8). The
        // sort value is fixed when the page loads, not when the button is pressed.
        sSQL = "Insert into MyFolder (FDTYPE,DATA_TYPE,FDLINK,FDNAME,FDPARENT,FDSORT) values ('d','C','" +
                sText.replace("'", "''") + "','大法官解釋-第" + this.myCursor!!.getString(this.myCursor!!.getColumnIndex("CNO")).replace("'", "''") + "號','3', " + iMax + ")"
        sFdlink = this.myCursor!!.getString(this.myCursor!!.getColumnIndex("FDLINK"))

        //設定標題及書籤按鈕
        setTitleStatus()
    }

    private fun transDate(sDate: String): String {
        // Expects yyyyMMdd and subtracts 1911 to get the Minguo year, e.g. 20170524 gives
        // 民國106年05月24日; an input shorter than 6 characters throws.
        val sYear = ((sDate.substring(0, 4).toInt() - 1911).toString())
        val sMonth = sDate.substring(4, 6)
        val sDay = sDate.substring(6)
        return "民國" + sYear + "年" + sMonth + "月" + sDay + "日"
    }

    /*set common menu start*/
    private fun setMenu() {

        // The labels and buttons are kept in matching order and passed with 4 to the inherited
        // setMenu overload.
        val tvMenu = arrayOf(
                findViewById<TextView>(R.id.tvMainmenuLaw),
                findViewById<TextView>(R.id.tvMainmenuNote),
                findViewById<TextView>(R.id.tvMainmenuSearch),
                findViewById<TextView>(R.id.tvMainmenuAbout),
                findViewById<TextView>(R.id.tvMainmenuFcourt)
        )
        val btnMenu = arrayOf(
                findViewById<Button>(R.id.img_mainmenu_law),
                findViewById<Button>(R.id.img_mainmenu_note),
                findViewById<Button>(R.id.img_mainmenu_search),
                findViewById<Button>(R.id.img_mainmenu_about),
                findViewById<Button>(R.id.img_mainmenu_fcourt)
        )
        setMenu(tvMenu, btnMenu, 4)
    }
    /*set common menu end*/

    /**
     * 背景執行緒訊息處理
     */
    private val handler = @SuppressLint("HandlerLeak") object : Handler() {
        // Codes: 1 dismisses the dialog, 2 fills the views, 3 means added, 4 means already
        // bookmarked, 5 means the insert failed. The handler is created with the activity, so it
        // runs on the main thread.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    //關閉重讀圖示
                    if (myProgressDialog != null) dismissProgressDialog()
                }
                2 -> setData()

                5 -> AlertDialog.Builder(this@Fcourt_Content)
                        .setTitle("加入失敗")
                        .setMessage("實在很抱歉!!\r\n寫入書籤作業失敗\r\n請連絡程式開發者,尋求協助,謝謝")
                        .setPositiveButton("確認") { _: DialogInterface?, _: Int -> }
                        .show()

                4 -> AlertDialog.Builder(this@Fcourt_Content)
                        .setTitle("錯誤訊息")
                        .setMessage("書籤中已有此筆資料")
                        .setPositiveButton("確認") { _: DialogInterface?, _: Int -> }
                        .show()

                3 -> AlertDialog.Builder(this@Fcourt_Content)
                        .setMessage("加入完成")
                        .setPositiveButton("確認") { _: DialogInterface?, _: Int -> }
                        .show()
            }

            // Any other code falls through to the base handler.
            super.handleMessage(msg)
        }
    }
}
