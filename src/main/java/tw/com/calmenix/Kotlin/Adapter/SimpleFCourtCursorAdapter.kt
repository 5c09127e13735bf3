/*
 * Binds a search result row. CISSUE is shown as HTML; when a keyword is set, each match of
 * sKeywordPattern is replaced by the keyword wrapped in a red font tag before parsing. TITLE is
 * shown bold and underlined, and CDATE as a dotted Minguo date.
 */
package tw.com.calmenix.Kotlin.Adapter

import android.content.Context
import android.database.Cursor
import android.text.Html
import android.view.View
import android.widget.SimpleCursorAdapter
import android.widget.TextView

import kotlin.text.Regex

import tw.com.calmenix.Activity.R

class SimpleFCourtCursorAdapter (context: Context, layout: Int, c: Cursor, from: Array<String>, to: IntArray, private var sKeyword: String, private var sKeywordPattern: String) :
    SimpleCursorAdapter(context,layout, c, from, to) {

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        super.bindView(view, context, cursor)

        //設定爭點摘要 Title
        var CISSUE = cursor.getString(cursor.getColumnIndex("CISSUE"))

        val tvCissue = view.findViewById<TextView>(R.id.Fcourt_tvCISSUE_Id)
        // An empty keyword skips highlighting, but CISSUE is still parsed as HTML with \r removed.
        if (sKeyword.equals("")) {
             tvCissue.setText(Html.fromHtml(CISSUE!!.replace("\r", "")) , TextView.BufferType.SPANNABLE)
        } else {
            //尋找關鍵字
            val pattern = Regex(sKeywordPattern)

            //關鍵字改色 Pattern
            CISSUE = CISSUE!!.replace("\r", "")
            // Every match is replaced by the literal sKeyword, not by the matched text.
            // escapeReplacement stops $ or \ in the keyword from being read as group references.
            // For example, pattern (?i)abc with keyword abc turns ABC into a red abc.
            val sContent = CISSUE.replace(pattern, "<font color='red'>" + Regex.escapeReplacement(sKeyword) + "</font>")

            //顯示於 TextView
            tvCissue.setText(Html.fromHtml(sContent), TextView.BufferType.SPANNABLE)
        }

        // Set View
        val TITLE = cursor.getString(cursor.getColumnIndex("TITLE"))
        val tvCcase = view.findViewById<TextView>(R.id.Fcourt_tvCCASE_Mix_Id)
        tvCcase.setText(Html.fromHtml("<b><u>$TITLE</u></b>"), TextView.BufferType.SPANNABLE)


        // 設定判決日期
        val tvCdate = view.findViewById<TextView>(R.id.Fcourt_tvCDATE_Id)
        val CDATE = cursor.getString(cursor.getColumnIndex("CDATE"))
        tvCdate.text = transDate(CDATE)

    }

    private fun transDate(aSource : String) : String {
        val sYear = aSource.substring(0, 4)
        val sMonth = aSource.substring(4, 6)
        val sDay = aSource.substring(6)

        // For example, 20190305 becomes 108.03.05. A string shorter than six characters throws
        // from substring.
        return (sYear.toInt() -1911).toString() + "." + sMonth + "." + sDay
    }

}
