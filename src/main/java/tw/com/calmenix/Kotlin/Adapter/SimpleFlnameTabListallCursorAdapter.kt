/*
 * Binds a whole law as one list. Row 0 is the law header: its name, an amendment or abandonment
 * date label, and a foreword or validity memo. Binding row 0 also records in bLNDEFINE whether
 * LNDEFINE is "*". Later rows use ATYPE "0" for a heading and "1" for an article number plus text.
 * Each recognised row shows one of three LinearLayouts and hides the other two, so one recycled
 * row view can serve any row type.
 */
package tw.com.calmenix.Kotlin.Adapter

import android.content.Context
import android.database.Cursor
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.SimpleCursorAdapter
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import tw.com.calmenix.Activity.R

internal class SimpleFlnameTabListallCursorAdapter(context: Context, layout: Int, c: Cursor,
                                                   from: Array<String>, to: IntArray) : SimpleCursorAdapter(context, layout, c, from, to) {

    /**
     * This is set while binding row 0, from that law's LNDEFINE. Later article rows read it, so it
     * takes effect only after row 0 has been bound.
     */
    private var bLNDEFINE = false

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        super.bindView(view, context, cursor)
        val pFlnameTabListall1 = view.findViewById<LinearLayout>(R.id.Flname_tab_listall_list1)
        val pFlnameTabListall2 = view.findViewById<LinearLayout>(R.id.Flname_tab_listall_list2)
        val pFlnameTabListall3 = view.findViewById<LinearLayout>(R.id.Flname_tab_listall_list3)
        // Cursor position 0 holds the law's own fields rather than an article, so it uses the
        // header layout.
        if (cursor.position == 0) {
            setData(view, context, cursor) //設定第0筆 法規資訊
            pFlnameTabListall1.visibility = View.VISIBLE
            pFlnameTabListall2.visibility = View.GONE
            pFlnameTabListall3.visibility = View.GONE
        } else {
            // For an ATYPE "0" row, only FLDATA is shown, in the second layout.
            if ((cursor.getString(cursor.getColumnIndex("ATYPE")) == "0")) {
                val pFlnameTvFldataId = view
                    .findViewById<TextView>(R.id.Flname_tvFldata_Id)
                pFlnameTvFldataId.text=cursor.getString(cursor
                    .getColumnIndex("FLDATA"))
                pFlnameTabListall1.visibility = View.GONE
                pFlnameTabListall2.visibility = View.VISIBLE
                pFlnameTabListall3.visibility = View.GONE
            } else {
                if ((cursor.getString(cursor.getColumnIndex("ATYPE")) == "1")) {
                    val pFlnameTvFno = view.findViewById<TextView>(R.id.Flname_tvFno_Id)
                    // The flag comes from the last row-0 binding. When LNDEFINE was "*", FLNO1 is
                    // shown bare. Otherwise it is wrapped as "第 … 條". Both forms are bold and
                    // underlined.
                    if (bLNDEFINE) {
                        pFlnameTvFno.setText(Html.fromHtml(
                            "<b><u> "
                            + cursor.getString(cursor
                                .getColumnIndex("FLNO1"))
                            + " </u></b>"), TextView.BufferType.SPANNABLE)
                    } else {
                        pFlnameTvFno.setText(Html.fromHtml(
                            "<b><u>第 "
                            + cursor.getString(cursor
                                .getColumnIndex("FLNO1"))
                            + " 條</u></b>"), TextView.BufferType.SPANNABLE)
                    }
                    val pFlnameTvFldataDes = view
                        .findViewById<TextView>(R.id.Flname_tvFldata_Des)
                    // Carriage returns are removed so CRLF text keeps only its newline breaks in
                    // the TextView.
                    pFlnameTvFldataDes
                        .text=cursor.getString(cursor.getColumnIndex("FLDATA")).replace("\r", "")
                    pFlnameTabListall1.visibility = View.GONE
                    pFlnameTabListall2.visibility = View.GONE
                    pFlnameTabListall3.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 設定第0筆 法規資訊
     */
    private fun setData(view: View, context: Context, myCursor: Cursor) {
        val pFlnameTvLnnameId = view.findViewById<TextView>(R.id.Flname_tvLnname_Id)
        pFlnameTvLnnameId.setText(Html.fromHtml("<b>"
            + myCursor.getString(myCursor
                .getColumnIndex("LNNAME")) + "</b>")
            , TextView.BufferType.SPANNABLE)

        val sLnndateDes: String
        // LNABNDN "*" takes precedence, and Des3 is then used without comparing dates.
        sLnndateDes = if (myCursor.getString(myCursor.getColumnIndex("LNABNDN")) == "*") {
            context
                .getString(R.string.FLNAME_LNNDATE_Des3)
        } else {
            // 修正日期
            if ((myCursor.getString(myCursor.getColumnIndex("LNNDATE")) == myCursor
                    .getString(myCursor.getColumnIndex("LNODATE")))) {
                // When LNNDATE equals LNODATE, the Des1 label is used. Any other pair falls
                // through to Des2.
                context
                    .getString(R.string.FLNAME_LNNDATE_Des1)
            } else {
                context
                    .getString(R.string.FLNAME_LNNDATE_Des2)
            }
        }

        val pFlnameTvLnndateId = view
            .findViewById<TextView>(R.id.Flname_tvLnndate_Id)
        // The chosen label is followed by LNNDATE converted by transDate, so LNNDATE must be in
        // the yyyyMMdd form that transDate expects.
        pFlnameTvLnndateId.text=(sLnndateDes + transDate(myCursor
            .getString(myCursor.getColumnIndex("LNNDATE"))))

        // The yyyyMMdd pattern turns today's date into an eight-digit integer. That integer
        // compares numerically in date order with VALIDDATE once spaces are removed from
        // VALIDDATE.
        val sdf = SimpleDateFormat("yyyyMMdd")
        // 施行日期
        val sForeword: String
        // An empty VALIDDATE skips the comparison and shows FOREWORD. A non-empty value must parse
        // as an integer after spaces are removed.
        sForeword = if (myCursor.getString(myCursor.getColumnIndex("VALIDDATE")) != "") {
            val iNow = Integer.parseInt(sdf.format(Date()))
            val iValiddate = Integer
                .parseInt(myCursor
                    .getString(myCursor.getColumnIndex("VALIDDATE"))
                    .replace(" ", ""))
            // While today is still before VALIDDATE, VALIDMEMO is shown. From that day on,
            // FOREWORD is shown.
            if (iNow < iValiddate) {
                myCursor.getString(myCursor.getColumnIndex("VALIDMEMO"))
                    .replace("\r", "")
            } else {
                myCursor.getString(myCursor.getColumnIndex("FOREWORD"))
                    .replace("\r", "")
            }
        } else {
            myCursor.getString(myCursor.getColumnIndex("FOREWORD"))
                .replace("\r", "")
        }
        val pFlnameTvForewordId = view
            .findViewById<TextView>(R.id.Flname_tvForeword_Id)
        pFlnameTvForewordId.setText(Html.fromHtml("<b>"
            + sForeword + "</b>")
            , TextView.BufferType.SPANNABLE)
        // The flag is set only at the end of row 0's binding, and article rows bound afterwards
        // read it.
        bLNDEFINE = myCursor.getString(myCursor.getColumnIndex("LNDEFINE")) == "*"
    }
    /**
     * 民國date
     */
    private fun transDate(sDate: String): String {
        // The first four characters must be digits, and sDate needs at least six characters.
        // Characters 4–5 become the month, and everything after index 6 becomes the day.
        val sYear = sDate.substring(0, 4)
        // 年
        val sRocYear = (sYear.toInt() - 1911).toString()
        // 月
        val sMonth = sDate.substring(4, 6)
        // 日
        val sDay = sDate.substring(6)
        // The result is "民國" followed by the Gregorian year minus 1911, then the month and day
        // strings exactly as given, separated by 年, 月 and 日.
        return ("民國" + sRocYear + "年" + sMonth + "月" + sDay
                + "日")
    }

}
