/*
 * Shows one law article: onCreate reads the article and parent ids plus an optional keyword from
 * the intent extras, then runProc(1) queries the joined row on a worker thread while a progress
 * dialog is up. The worker never touches views; it posts codes to the handler, which runs setData
 * on the main thread to fill the bound text views and then dismisses the dialog. setData also
 * prepares sSQL and sFdlink from the same row for the bookmark button wired in setTitleStatus.
 * onDestroy closes the cursor and the database helper.
 */
package tw.com.calmenix.Kotlin.Activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.res.Configuration
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import tw.com.calmenix.Activity.R
import tw.com.calmenix.Activity.databinding.SecondFlnameContentBinding
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

class Flname_Content : ActivityWithMenu() {
    private lateinit var binding: SecondFlnameContentBinding

    internal var sId = "0"
    internal var sParentId = "0"

    /**
     * Written by the worker thread in runProc and read on the main thread by setData; closed in
     * onDestroy if still open.
     */
    internal var myCursor: Cursor? = null
    internal var oSLS: SmallLawSQL? = null
    internal var myProgressDialog: ProgressDialog? = null
    /**
     * Stays empty until setData builds the MyFolder insert statement from the current row.
     */
    internal var sSQL = ""
    internal var btnBookmarker: Button? = null
    internal var tvTitle: TextView? = null
    internal var sFdlink = ""

    internal var sKeyword = ""
    /**
     * Regex source used by setData to find keyword matches in the article text; empty when the
     * extra is absent.
     */
    internal var sKeywordPattern = ""


    /**
     * Receives codes from the worker thread: 1 dismisses the progress dialog, 2 fills the views,
     * and 3 to 5 show bookmark result dialogs. Because code 2 is queued before code 1, the views
     * are filled before the dialog closes.
     */
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    if (myProgressDialog != null) {
                        dismissProgressDialog()
                    }
                }
                2 -> setData()
                3 -> AlertDialog.Builder(this@Flname_Content).setMessage("加入完成").setPositiveButton("確認") { dialog, which -> }.show()
                4 -> AlertDialog.Builder(this@Flname_Content)
                        .setTitle("錯誤訊息")
                        .setMessage("書籤中已有此筆資料")
                        .setPositiveButton("確認") { dialog, which -> }.show()
                5 -> AlertDialog.Builder(this@Flname_Content)
                        .setTitle("加入失敗")
                        .setMessage("實在很抱歉!!\r\n寫入書籤作業失敗\r\n請連絡程式開發者,尋求協助,謝謝")
                        .setPositiveButton("確認") { dialog, which -> }.show()
            }
            super.handleMessage(msg)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup 'ViewBinding
        binding = SecondFlnameContentBinding.inflate(layoutInflater)
        setContentView(binding.root)


        context = this@Flname_Content

        val extras = intent.extras
        // ID and PARENTID are required, so a missing extra throws here, while KEYWORD and
        // KEYWORDPATTERN fall back to empty strings.
        sId = extras!!.get("ID")!!.toString()
        sParentId = extras.get("PARENTID")!!.toString()
        sKeyword = extras.get("KEYWORD")?.toString() ?: ""
        sKeywordPattern = extras.get("KEYWORDPATTERN")?.toString() ?: ""

        oSLS = SmallLawSQL(this@Flname_Content)
        showProgressDialog()
        runProc(1)
    }

    /**
     * Closes the cursor first, then the open database, then the helper itself, and clears oSLS.
     */
    override fun onDestroy() {
        if (myCursor != null)
            if (!myCursor!!.isClosed())
                myCursor!!.close()

        if (oSLS != null) {
            if (oSLS!!.database != null)
                if (oSLS!!.database!!.isOpen())
                    oSLS!!.closeDatabase()

            oSLS!!.close()
            oSLS = null
        }
        super.onDestroy()
    }

    private fun showProgressDialog() {
        myProgressDialog = ProgressDialog(this@Flname_Content)
        myProgressDialog!!.setMessage("資料讀取中 ")
        myProgressDialog!!.show()
    }

    /**
     * Assumes showProgressDialog has run; the handler checks for null before calling this.
     */
    fun dismissProgressDialog() {
        myProgressDialog!!.dismiss()
    }

    // 1載入資料
    private fun runProc(iSwitch: Int) {
        // 開始進行 Thread 的 run()
        object : Thread() {
            override fun run() {
                try {
                    if (iSwitch == 1) {
                        // Both ids are trimmed and parsed as Long before being joined into the
                        // query text, so a non-numeric id throws NumberFormatException, which the
                        // catch below turns into just a dialog dismissal.
                        val sLink = "SELECT A._id AS _id,A.LSID AS LSID,A.LNNAME AS LNNAME,A.LNABNDN AS LNABNDN,A.LNODATE AS LNODATE,A.LNNDATE AS LNNDATE,A.VALIDDATE AS VALIDDATE,A.VALIDMEMO AS VALIDMEMO,A.FOREWORD AS FOREWORD,A.LNDEFINE AS LNDEFINE,B.FLNO1 AS FLNO1,B.FLNO AS FLNO,B.ATYPE AS ATYPE,B.LCAHRCODE AS LCAHRCODE,B.FLDESC AS FLDESC,B.FLDATA AS FLDATA, B.FDLINK AS FDLINK FROM FLNAME AS A LEFT JOIN FLCA AS B ON A.LSID=B.FLCODE WHERE A._id=" + sParentId.trim().toLong() + " AND B._id=" + sId.trim().toLong()
                        myCursor = oSLS!!.getData(sLink)

                        // setData is only requested when at least one row came back; otherwise the
                        // views keep their layout defaults.
                        if (myCursor != null && myCursor!!.count > 0) {
                            handler.sendEmptyMessage(2)
                        }
                    }

                    if (myProgressDialog != null) {
                        handler.sendEmptyMessage(1)
                    }
                } catch (e: Exception) {
                    Log.v("CALMENIX_DEBUG", e.message, e)
                    // Still dismisses the dialog on failure, so the screen is not left blocked.
                    handler.sendEmptyMessage(1)
                }

            }// end of run
        }.start()
    }

    private fun setTitleStatus() {
        this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title)
        //Button Bookmarker
        btnBookmarker = findViewById<Button>(R.id.Common_btn_Bookmark_Id)
        //set Bookmarker Listener
        if (btnBookmarker != null)
            btnBookmarker!!.setOnClickListener {
                // Asks for confirmation before calling runProc(2).
                if (sSQL !== "")
                    AlertDialog.Builder(this@Flname_Content)
                            .setTitle("確定加入書籤?")
                            .setMessage("將此筆法條加入到您的法條書籤中")
                            .setPositiveButton("確認") { dialog, which ->
                                runProc(2)
                            }.setNegativeButton("取消") { dialog, which -> }.show()
            }

        tvTitle = findViewById<TextView>(R.id.Common_Title_Id)
        /*execute super.setTitle*/
        super.setTitle(tvTitle!!, btnBookmarker!!, "法條內容")
    }

    fun setData() {
        try {
            myCursor!!.moveToFirst()
            // 法典名稱
            var tv = binding.FlnameTvLnnameId
            tv.setText(Html.fromHtml("<b>" + myCursor!!.getString(myCursor!!.getColumnIndex("LNNAME")) + "</b>"), TextView.BufferType.SPANNABLE)

            /*法典修法時間*/
            var sLnndateDes = ""
            // A "*" in LNABNDN selects the Des3 text; otherwise Des1 is used when the new and old
            // dates match and Des2 when they differ.
            if (myCursor!!.getString(myCursor!!.getColumnIndex("LNABNDN")) == "*") {
                sLnndateDes = context!!.getString(R.string.FLNAME_LNNDATE_Des3)
            } else {
                val sNDate = myCursor!!.getString(myCursor!!.getColumnIndex("LNNDATE"))
                val sODate = myCursor!!.getString(myCursor!!.getColumnIndex("LNODATE"))
                if (sNDate == sODate)
                    sLnndateDes = context!!.getString(R.string.FLNAME_LNNDATE_Des1)
                else
                    sLnndateDes = context!!.getString(R.string.FLNAME_LNNDATE_Des2)
            }
            tv = binding.FlnameTvLnndateId
            tv.setText(sLnndateDes + transDate(myCursor!!.getString(myCursor!!.getColumnIndex("LNNDATE"))))

            var foreword = ""
            val sdf = SimpleDateFormat("yyyyMMdd")
            // VALIDDATE holds yyyyMMdd digits, so after spaces are removed it compares correctly
            // as an integer with today's date in the same format. VALIDMEMO is shown only while
            // today is before that date. An empty VALIDDATE skips the check. Any other non-numeric
            // value throws and jumps to the catch, leaving the later views unset.
            if (myCursor!!.getString(myCursor!!.getColumnIndex("VALIDDATE")) != "") {
                val iCurDate = sdf.format(Date()).toInt()
                val iValDate = myCursor!!.getString(myCursor!!.getColumnIndex("VALIDDATE")).replace(" ", "").toInt()
                if (iCurDate < iValDate) {
                    foreword = myCursor!!.getString(myCursor!!.getColumnIndex("VALIDMEMO")).replace("\r", "")
                }
            }
            tv = binding.FlnameTvForewordId
            if (foreword == "")
                tv.setVisibility(View.GONE)
            else
                tv.setText(Html.fromHtml("<b>" + foreword + "</b>"), TextView.BufferType.SPANNABLE)


            /*章節與條次*/
            tv = binding.FlnameTvFnoId
            // Unless LNDEFINE is "*", FLNO1 is wrapped as 第 n 條; for "*" rows, the raw FLNO1 is
            // shown between spaces.
            if (myCursor!!.getString(myCursor!!.getColumnIndex("LNDEFINE")) != "*")
                tv.setText(Html.fromHtml("<b><u>" + "第 " + myCursor!!.getString(myCursor!!.getColumnIndex("FLNO1")) + " 條" + "</u></b>"), TextView.BufferType.SPANNABLE)
            else
                tv.setText(Html.fromHtml("<b><u>" + " " + myCursor!!.getString(myCursor!!.getColumnIndex("FLNO1")) + " " + "</u></b>"), TextView.BufferType.SPANNABLE)

            /*法條內容*/
            tv = binding.FlnameTvFldataDes
            if (sKeyword == "") {
                tv.setText(myCursor!!.getString(myCursor!!.getColumnIndex("FLDATA")).replace("\r", ""))
            } else {
                // Newlines become <br> because Html.fromHtml would otherwise collapse them. Every
                // match of sKeywordPattern is then replaced by the literal keyword in red.
                // escapeReplacement stops $ or \ in the keyword from being read as group
                // references. The replacement shows the keyword text itself, not the matched text.
                val sHtml = myCursor!!.getString(myCursor!!.getColumnIndex("FLDATA")).replace("\r", "").replace("\n", "<br>").replace(sKeywordPattern.toRegex(),"<font color='red'>" + Regex.escapeReplacement(sKeyword) + "</font>")
                tv.setText(Html.fromHtml(sHtml), TextView.BufferType.SPANNABLE)
            }
        } catch (e: Exception) {
            Log.v("CALMENIX_DEBUG", e.message, e)
        }

        // SQL Insert 語法
        val sFDLink = myCursor!!.getString(myCursor!!.getColumnIndex("FDLINK"))
        val sFDName = myCursor!!.getString(myCursor!!.getColumnIndex("LNNAME"))
        val sFDLno = myCursor!!.getString(myCursor!!.getColumnIndex("FLNO"))
        sSQL = "Insert into MyFolder (FDTYPE,DATA_TYPE,FDLINK,FDNAME,FDPARENT) values ('d','LA','" + sFDLink + "','" + sFDName + "-第" + sFDLno + "條','2')"

        sFdlink = myCursor!!.getString(myCursor!!.getColumnIndex("FDLINK"))
    }

    /** *日期轉換  */
    private fun transDate(sDate: String): String {
        // Expects at least six characters, with the first four being a Gregorian year. That year
        // minus 1911 gives the ROC year, so a value starting with 2000 yields 89. Month and day
        // are copied unchanged, and a shorter or non-numeric string throws.
        val sYear = (sDate.substring(0, 4).toInt() - 1911).toString()
        val sMonth = sDate.substring(4, 6)
        val sDay = sDate.substring(6)
        return "民國" + sYear + "年" + sMonth + "月" + sDay + "日"
    }

    /**
     * Closes the activity directly instead of using the default back handling.
     */
    override fun onBackPressed() {
        // 自訂回上一頁功能
        finish()
    }
}// end class (Flname_Content)
