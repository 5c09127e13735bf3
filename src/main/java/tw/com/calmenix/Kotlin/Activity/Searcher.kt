/*
 * Runs the law search screen: when Enter is pressed, the typed keyword goes through a character
 * check, and then a background thread counts matches in three tables (law names, article text or
 * numbers, and judicial interpretations). The worker stores the three counts in the shared string
 * fields and posts a message code to handler, which runs on the main thread. Code 2 opens
 * Searcher_Tabs with the keyword and the counts, code 3 reports that nothing was found, and code 1
 * closes the progress dialog. The order of calls is onKeyUp, chkSql_Injection, showProgressDialog,
 * runProc, and then the handler.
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
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import java.util.Timer
import java.util.TimerTask
import tw.com.calmenix.Activity.R
import tw.com.calmenix.Activity.databinding.SecondSearcherBinding
import tw.com.calmenix.Kotlin.Db.SmallLawSQL

@Suppress("DEPRECATION")
class Searcher : ActivityWithMenu() {

    /**
     * Read by the worker thread for the keyword, by jumpto for the extras, and by the keyboard
     * show and hide calls.
     */
    internal var etInput: EditText? = null
    internal var myProgressDialog: ProgressDialog? = null
    internal var oSLS: SmallLawSQL? = null
    internal var imm: InputMethodManager? = null
    internal var myCursor: Cursor? = null
    private lateinit var binding: SecondSearcherBinding
    internal var tvDesc: TextView? = null
    /**
     * The three counts are kept as strings: each one is written by the worker thread and then
     * compared with "0" to decide between code 2 and code 3.
     */
    internal var sFlnameCount = "0"  //法條出現筆數
    internal var sFlcaCount = "0"    //條號次數筆數
    internal var sFcourtCount = "0"  //司法解釋出現筆數
    internal var tvTitle: TextView? = null
    internal var btnBookmarker: Button? = null
    internal var btnCancelKeyboard: Button? = null

    /**
     * Message codes: 1 closes the dialog, 2 opens the results tabs, 3 closes the dialog and shows
     * the no-data alert.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> if (myProgressDialog != null) {
                    dismissProgressDialog()
                }

                2 -> jumpto()
                3 -> {
                    if (myProgressDialog != null) {
                        dismissProgressDialog()
                    }
                    nodataDialog()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before the content view is set, so this
        // call must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE)
        binding = SecondSearcherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.setContext(this@Searcher)
        setTitleStatus()
        setMenu()
        imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        tvDesc = binding.SearcherDes
        this.tvDesc!!.text = "‧可輸入檢索字詞查詢法規名稱、條文或司法解釋內容\n\n‧可輸入條號、司法解釋號次（阿拉伯數字）查詢特定法條或司法解釋"
        etInput = binding.SearcherInputId
        // Gaining focus shows the keyboard and losing focus hides it.
        etInput?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            setKeyboardShow(
                hasFocus
            )
        }
        oSLS = SmallLawSQL(this)
        val timerCallingKb = Timer()
        // Fires once, 500 ms after creation, to bring up the keyboard; the task cancels its own
        // Timer so it does not repeat.
        timerCallingKb.schedule(object : TimerTask() {
            override fun run() {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                setKeyboardShow(true)
                timerCallingKb.cancel()
            }
        }, 500)
    }

    /**
     * Closes the cursor first, then the open database, then the helper itself, and finally drops
     * the reference.
     */
    override fun onDestroy() {
        if (myCursor != null)
            if (!myCursor!!.isClosed) {
                myCursor!!.close()
            }
        if (oSLS != null) {
            val database = oSLS!!.database
            if (database != null && database.isOpen)
                oSLS!!.closeDatabase()
            oSLS!!.close()
            oSLS = null
        }
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Enter starts a search, only for non-empty input that passes the character check.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (etInput!!.text.toString() != "") {
                if (!chkSql_Injection()) {
                    showProgressDialog()
                    runProc(1)
                }
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    private fun setTitleStatus() {
        this.window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title)
        btnBookmarker = findViewById(R.id.Common_btn_Bookmark_Id)
        tvTitle = findViewById(R.id.Common_Title_Id)
        super.setTitle(tvTitle!!, btnBookmarker!!, "")
    }

    private fun setKeyboardShow(bShow: Boolean) {
        if (bShow) {
            imm!!.showSoftInput(etInput, 0)
        } else {
            imm!!.hideSoftInputFromWindow(etInput!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * iSwitch is only acted on when it is 1. The three queries run in sequence on one shared
     * cursor field, and each cursor is closed before the next query starts.
     */
    private fun runProc(iSwitch: Int) {
        val t = object : Thread() {
            override fun run() {
                try {
                    var sql: String
                    if (iSwitch == 1) {
                        // Quotes are doubled so the input stays inside the SQL string literals
                        val keyword = etInput!!.text.toString().replace("'", "''")
                        sql = "SELECT COUNT(_id) AS CNT FROM FLNAME WHERE LNNAME LIKE '%" +
                            keyword +
                            "%'"
                        myCursor = oSLS!!.getData(sql)
                        myCursor!!.moveToFirst()
                        if (myCursor != null) {
                            // COUNT returns one row even when nothing matches, so the string
                            // becomes "0" in that case, which is what the empty-result test below
                            // relies on.
                            sFlnameCount = myCursor!!.getString(
                                myCursor!!.getColumnIndex("CNT")
                            ).toString()
                        }
                        myCursor!!.close()
                        // FLCODE計算後的次數
                        sql =
                            ("SELECT COUNT(X.CNT) AS CNT FROM (SELECT COUNT(FLCODE) AS CNT FROM FLCA WHERE ATYPE='1' AND (FLNO='" + keyword) +
                            "' OR FLDATA LIKE '%" + keyword + "%') GROUP BY FLCODE) AS X"
                        myCursor = oSLS!!.getData(sql)
                        myCursor!!.moveToFirst()
                        if (myCursor != null) {
                            sFlcaCount = myCursor!!.getString(
                                myCursor!!.getColumnIndex("CNT")
                            ).toString()
                        }
                        myCursor!!.close()
                        // A row matches when CISSUE or CCONTENT contains the keyword, or CNO
                        // equals it exactly, so typing a number can find a specific
                        // interpretation.
                        sql = ("SELECT COUNT(_id) AS CNT FROM FCOURT WHERE CISSUE LIKE '%" + keyword) +
                            "%' OR CCONTENT LIKE '%" + keyword + "%' OR CNO='" + keyword + "'"
                        myCursor = oSLS!!.getData(sql)
                        myCursor!!.moveToFirst()
                        if (myCursor != null) {
                            sFcourtCount = myCursor!!.getString(
                                myCursor!!.getColumnIndex("CNT")
                            ).toString()
                        }
                        myCursor!!.close()
                        // Code 3 is sent only when all three counts are "0"; a single non-zero
                        // count is enough to open the tabs.
                        if (sFlnameCount == "0" && sFlcaCount == "0" && sFcourtCount == "0") {
                            handler.sendEmptyMessage(3)
                        } else {
                            handler.sendEmptyMessage(2)
                        }
                    }
                    // This message is queued after code 2 or 3, so the handler processes it after
                    // the navigation or the alert.
                    if (myProgressDialog != null) {
                        handler.sendEmptyMessage(1)
                    }
                } catch (e: Exception) {
                    // A failure is only logged, and the dialog is dismissed.
                    Log.v("CALMENIX_DEBUG", e.message, e)
                    handler.sendEmptyMessage(1)
                }
            }
        }
        t.start()
    }

    private fun showProgressDialog() {
        myProgressDialog = ProgressDialog(this@Searcher)
        myProgressDialog!!.setMessage("資料讀取中 ")
        myProgressDialog!!.show()
    }

    private fun dismissProgressDialog() {
        myProgressDialog!!.dismiss()
    }

    /**
     * Both KEYWORD and KEYWORDPATTERN carry the raw input text, without the doubled quotes used in
     * the SQL.
     */
    private fun jumpto() {
        val intent = Intent()
        intent.setClass(this@Searcher, Searcher_Tabs::class.java)
        val bundle = Bundle()
        bundle.putString("KEYWORD", etInput!!.text.toString())
        bundle.putString("KEYWORDPATTERN", etInput!!.text.toString())
        bundle.putString("FLNAMECNT", sFlnameCount)
        bundle.putString("FLCACNT", sFlcaCount)
        bundle.putString("FCOURTCNT", sFcourtCount)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Returns true, and shows the warning, when Utils.chkSQL_Injection flags the input; a true
     * result stops onKeyUp from searching.
     */
    private fun chkSql_Injection(): Boolean {
        if (Utils.chkSQL_Injection(etInput!!.text.toString())) {
            val myDialog = AlertDialog.Builder(this)
            myDialog.setMessage("查詢字串中有不合法的字元或符號，請重新輸入！！")
                .setPositiveButton("確認") { arg0, arg1 -> }.show()
            return true
        } else {
            return false
        }
    }

    /**
     * Reached only through message code 3.
     */
    private fun nodataDialog() {
        val myDialog = AlertDialog.Builder(this)
        myDialog.setMessage("查無資料，請修改條件後再查詢！！")
            .setPositiveButton("確認") { arg0, arg1 -> }.show()
    }

    /**
     * The text ids and button ids are paired by position, and index 2 points to the search entries
     * in both arrays.
     */
    private fun setMenu() {
        val tvMenu = intArrayOf(
            R.id.tvMainmenuLaw,
            R.id.tvMainmenuNote,
            R.id.tvMainmenuSearch,
            R.id.tvMainmenuAbout,
            R.id.tvMainmenuFcourt
        )
        val tvAry = arrayOfNulls<TextView>(tvMenu.size)
        for (i in tvMenu.indices) {
            tvAry[i] = this.findViewById<TextView>(tvMenu[i])
        }
        val btnMenu =
            intArrayOf(
                R.id.img_mainmenu_law,
                R.id.img_mainmenu_note,
                R.id.img_mainmenu_search,
                R.id.img_mainmenu_about,
                R.id.img_mainmenu_fcourt
            )
        // Sized from tvMenu, which works because both id lists hold five entries.
        val btnAry = arrayOfNulls<Button>(tvMenu.size)
        for (i in btnMenu.indices) {
            btnAry[i] = this.findViewById<Button>(btnMenu[i])
        }
        this.setMenu(tvAry, btnAry, 2)
    }
}
