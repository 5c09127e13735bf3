/*
 * Binds a list row. The imgFei marker is shown only when LNABNDN equals *. When a keyword is set,
 * LNNAME is rewritten so that each match of sKeywordPattern becomes the keyword inside a red font
 * tag, then it is shown as HTML.
 */
package tw.com.calmenix.Kotlin.Adapter

import android.content.Context
import android.database.Cursor
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.SimpleCursorAdapter
import android.widget.TextView

import kotlin.text.Regex

import tw.com.calmenix.Activity.R

class SimpleFlnameCursorAdapter  (context: Context, layout: Int, c: Cursor, from: Array<String>, to: IntArray, private var sKeyword: String, private var sKeywordPattern: String) :
    SimpleCursorAdapter(context, layout, c, from, to) {

    /**
     * Refers to the TextView of the row most recently bound on the keyword path. It is assigned
     * only when a keyword is set.
     */
    internal var tvFlname_tvLnname_Id : TextView? = null

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        super.bindView(view, context, cursor)

        // 廢止標示
        val LNABNDN = cursor.getString(cursor.getColumnIndex("LNABNDN"))
        // Both visibility branches are needed because row views are recycled. GONE also removes
        // the space the image would take.
        val bRepealed = LNABNDN.equals("*")
        val imgFei = view.findViewById<ImageView>(R.id.imgFei)
        if (bRepealed) {
            imgFei.visibility = View.VISIBLE
        } else {
            imgFei.visibility = View.GONE
        }

        // With an empty keyword, the LNNAME view keeps whatever the base from/to mapping bound.
        if (!sKeyword.equals("")) {
            // 設定關鍵字查詢
            tvFlname_tvLnname_Id = view.findViewById<TextView>(R.id.Flname_tvLnname_Id)
            val text = cursor.getString(cursor.getColumnIndex("LNNAME"))
            // 設定相符字串改色
            val pattern = Regex(sKeywordPattern)
            // Matches are replaced by the escaped literal keyword, so the keyword's original case
            // is shown rather than the matched text.
            val resultText = text.replace(pattern, "<font color='red'>" + Regex.escapeReplacement(sKeyword) + "</font>")
            // 顯示於 TextView
            tvFlname_tvLnname_Id!!.setText(Html.fromHtml(resultText), TextView.BufferType.SPANNABLE)
        }

    }

}
