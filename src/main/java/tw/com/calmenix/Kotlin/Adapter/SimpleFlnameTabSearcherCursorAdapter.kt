/*
 * Binds search-result rows: an article number heading and the article text with keyword
 * highlighting. Unlike the list-all adapter, each row reads LNDEFINE from its own cursor data to
 * decide how the number is framed. The adapter's sKeyword and sKeywordPattern fields decide
 * whether the text is shown plain or as HTML with matches shown in red.
 */
package tw.com.calmenix.Kotlin.Adapter

import android.content.Context
import android.database.Cursor
import android.text.Html
import android.view.View
import android.widget.SimpleCursorAdapter
import android.widget.TextView
import tw.com.calmenix.Activity.R

internal class SimpleFlnameTabSearcherCursorAdapter(context: Context, layout: Int, c: Cursor,
                                                    from: Array<String>, to: IntArray,
                                                    internal var sKeyword: String, internal var sKeywordPattern: String) :
    SimpleCursorAdapter(context, layout, c, from, to) {
    override fun bindView(view: View, context: Context, cursor: Cursor) {
        super.bindView(view, context, cursor)
        val pFlnameTvFno = view.findViewById<TextView>(R.id.Flname_tvFno_Id)

        // 一般法規 標題區
        if ((cursor.getString(cursor.getColumnIndex("LNDEFINE")) != "*")) {
            // A row whose LNDEFINE is not "*" frames FLNO1 as "第 … 條". A "*" row shows FLNO1
            // alone. Both forms are bold and underlined.
            pFlnameTvFno.setText(Html.fromHtml(
                "<b><u>第 "
                + cursor.getString(cursor.getColumnIndex("FLNO1"))
                + " 條</u></b>")
                , TextView.BufferType.SPANNABLE)
        } else {
            pFlnameTvFno.setText(Html.fromHtml(
                "<b><u> "
                + cursor.getString(cursor.getColumnIndex("FLNO1"))
                + " </u></b>")
                , TextView.BufferType.SPANNABLE)
        }
        val pFlnameTvFldataDes = view
            .findViewById<TextView>(R.id.Flname_tvFldata_Des)
        // 法規內容
        if ((sKeyword == "")) {
            // With an empty keyword, the text is set directly without HTML parsing, keeping its
            // newlines.
            pFlnameTvFldataDes
                .text=(cursor.getString(cursor.getColumnIndex("FLDATA")).replace("\r", ""))
        } else {
            // Html.fromHtml treats newlines as spaces, so they are converted to <br> first. Every
            // match of sKeywordPattern is replaced by sKeyword itself inside a red font tag, and
            // escapeReplacement keeps "$" or "\" in the keyword literal.
            pFlnameTvFldataDes
                .setText(Html.fromHtml(
                cursor.getString(cursor.getColumnIndex("FLDATA"))
                    .replace("\r", "").replace("\n", "<br>")
                    .replace(sKeywordPattern.toRegex(),
                        "<font color='red'>" + Regex.escapeReplacement(sKeyword) + "</font>"))
                , TextView.BufferType.SPANNABLE)
        }
    }
}
