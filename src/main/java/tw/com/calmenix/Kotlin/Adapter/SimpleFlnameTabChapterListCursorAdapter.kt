/*
 * Binds a row that is either a heading or an article, depending on ATYPE. When ATYPE is 0, FLDATA
 * is shown in the list2 layout. When ATYPE is 1, a numbered label and the FLDATA text are shown in
 * list3. For these two values, only one of the two layouts is visible at a time.
 */
package tw.com.calmenix.Kotlin.Adapter

import android.content.Context
import android.database.Cursor
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.SimpleCursorAdapter
import android.widget.TextView

import tw.com.calmenix.Activity.R

class SimpleFlnameTabChapterListCursorAdapter  (context: Context, layout: Int, c: Cursor, from: Array<String>, to: IntArray) :

SimpleCursorAdapter(context,layout, c, from, to) {

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        super.bindView(view, context, cursor)

        val list2 = view.findViewById<LinearLayout>(R.id.Flname_tab_listall_list2)
        val list3 = view.findViewById<LinearLayout>(R.id.Flname_tab_listall_list3)

        // ATYPE is compared as a string. Any value other than 0 or 1 leaves both layouts with the
        // visibility the recycled view last had.
        if (cursor.getString(cursor.getColumnIndex("ATYPE")) == "0") {

            //章
            val tvFldata = view.findViewById<TextView>(R.id.Flname_tvFldata_Id)
            tvFldata.text = cursor.getString(cursor.getColumnIndex("FLDATA"))

            list2.visibility = View.VISIBLE
            list3.visibility = View.GONE

        } else if (cursor.getString(cursor.getColumnIndex("ATYPE")) == "1") {

            val tvFno = view.findViewById<TextView>(R.id.Flname_tvFno_Id)
            // When LNDEFINE is not *, FLNO1 is framed as 第 n 條, so 5 gives 第 5 條. With * it is
            // shown bare between spaces. Both forms are bold and underlined.
            if (cursor.getString(cursor.getColumnIndex("LNDEFINE")) != "*") {
                tvFno.setText(Html.fromHtml("<b><u>第 " + cursor.getString(cursor.getColumnIndex("FLNO1")) + " 條</u></b>"), TextView.BufferType.SPANNABLE)
            } else {
                tvFno.setText(Html.fromHtml("<b><u> " + cursor.getString(cursor.getColumnIndex("FLNO1")) + " </u></b>"), TextView.BufferType.SPANNABLE)
            }

            //條文
            val tvFldataDes = view.findViewById<TextView>(R.id.Flname_tvFldata_Des)
            var fldata = cursor.getString(cursor.getColumnIndex("FLDATA"))
            // Removing carriage returns makes CRLF text show single line breaks.
            fldata = fldata.replace("\r","")
            tvFldataDes.text = fldata

            // Hiding list2 and showing list3 undoes the heading layout a recycled view may still
            // carry.
            list2.visibility = View.GONE
            list3.visibility = View.VISIBLE
        }

    }

}
