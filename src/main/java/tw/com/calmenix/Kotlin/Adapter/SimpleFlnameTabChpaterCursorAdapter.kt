/*
 * Shows each chapter row as FLDATA followed by " §" and FLNO in a single TextView. The base
 * adapter binds the from/to columns first. This method then overwrites Flname_tvFldata_Id with a
 * styled string in which the "§" and number part is drawn smaller.
 */
package tw.com.calmenix.Kotlin.Adapter

import android.content.Context
import android.database.Cursor
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.SimpleCursorAdapter
import android.widget.TextView
import tw.com.calmenix.Activity.R

internal class SimpleFlnameTabChpaterCursorAdapter(
    context: Context, layout: Int, c: Cursor,
    from: Array<String>, to: IntArray
) : SimpleCursorAdapter(context, layout, c, from, to) {

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        // The base binding runs first so that the span text set at the end replaces whatever the
        // base adapter wrote into Flname_tvFldata_Id.
        super.bindView(view, context, cursor)
        val pFlnameTvFldataId = view
            .findViewById<TextView>(R.id.Flname_tvFldata_Id)
        val sCombine = (cursor.getString(cursor
            .getColumnIndex("FLDATA")) + " §"
        + cursor.getString(cursor
            .getColumnIndex("FLNO")))
        // 條號部分以較小字體顯示
        val span = SpannableString(sCombine)
        // The span runs from the last "§" to that index plus FLNO's length plus 1, so it covers
        // "§" and the number. For FLDATA "總則" and FLNO "1", the text is "總則 §1": "§" is at 3 and
        // the end is 3+1+1=5, which is the full length.
        span.setSpan(RelativeSizeSpan(0.7f), sCombine.lastIndexOf("§"),
            sCombine.lastIndexOf("§") + cursor.getString(cursor.getColumnIndex("FLNO")).length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        pFlnameTvFldataId.text=span
    }
}
