/*
 * Fills a detail row from a cursor after the base column mapping, so its writes override that
 * mapping for these views. CISSUE and CCONTENT are shown with carriage returns removed. TITLE is
 * rendered bold and underlined through Html.fromHtml, and CDATE is turned into a Minguo-era date
 * string.
 */
package tw.com.calmenix.Kotlin.Adapter

import android.content.Context
import android.database.Cursor
import android.text.Html
import android.view.View
import android.widget.SimpleCursorAdapter
import android.widget.TextView

import tw.com.calmenix.Activity.R

class SimpleFCourtContentCursorAdapter  (context: Context, layout: Int, c: Cursor, from: Array<String>, to: IntArray) :
    SimpleCursorAdapter(context,layout, c, from, to) {

    private var layoutid: Int = 0

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        super.bindView(view, context, cursor)

        // 設定爭點
        val CISSUE = cursor.getString(cursor.getColumnIndex("CISSUE"))
        val tvPoint = view.findViewById<TextView>(R.id.Fcourt_tvPOINT_Content)
        // Removing \r leaves only \n line breaks. A null CISSUE throws on the !!.
        tvPoint.setText(CISSUE!!.replace("\r",""))

        // 設定判決重點
        val CCONTENT = cursor.getString(cursor.getColumnIndex("CCONTENT"))
        val tvCcontent = view.findViewById<TextView>(R.id.Fcourt_tvCCONTENT_Content)
        tvCcontent.setText(CCONTENT!!.replace("\r", ""))

        // 設定案號
        val tvCcaseMix = view.findViewById<TextView>(R.id.Fcourt_tvCCASE_Mix_Id)
        val TITLE = cursor.getString(cursor.getColumnIndex("TITLE"))
        // TITLE is wrapped in <b><u> tags and parsed by Html.fromHtml, so it displays as bold,
        // underlined spannable text.
        tvCcaseMix.setText(Html.fromHtml("<b><u>$TITLE</u></b>"), TextView.BufferType.SPANNABLE)

        // 判決日期
        val tvCdate = view.findViewById<TextView>(R.id.Fcourt_tvCDATE_Id)
        val CDATE = cursor.getString(cursor.getColumnIndex("CDATE"))
        tvCdate.text = transDate(CDATE)

    }

    /**
     * Needs at least six characters in year-month-day digit form. The year minus 1911 gives the
     * Minguo year, and month and day keep their leading zeros: 20190305 becomes 民國108年03月05日.
     * Shorter input throws from substring, and a non-numeric year throws from toInt.
     */
    private fun transDate(aSource : String) : String {
        val sYear = aSource.substring(0, 4)
        val sMonth = aSource.substring(4, 6)
        val sDay = aSource.substring(6)

        return "民國" + (sYear.toInt() -1911).toString() + "年" + sMonth + "月" + sDay + "日"
    }

}
