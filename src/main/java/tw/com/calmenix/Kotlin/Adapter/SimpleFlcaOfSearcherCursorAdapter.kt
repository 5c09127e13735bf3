/*
 * Binds a search summary row. After the base column mapping, it writes the cursor's CNT value
 * followed by 條條文內容符合 into the count TextView.
 */
package tw.com.calmenix.Kotlin.Adapter

import android.content.Context
import android.database.Cursor
import android.view.View
import android.widget.SimpleCursorAdapter
import android.widget.TextView

import tw.com.calmenix.Activity.R

class SimpleFlcaOfSearcherCursorAdapter  (context: Context, layout: Int, c: Cursor, from: Array<String>, to: IntArray) :
    SimpleCursorAdapter(context, layout, c, from, to) {


    override fun bindView(view: View, context: Context, cursor: Cursor) {
        super.bindView(view, context, cursor)

        // 設定符合條數
        val tvCount = view.findViewById<TextView>(R.id.Searcher_tvCount_Id)
        // For example, a CNT of 12 displays as 12條條文內容符合.
        tvCount.text = cursor.getString(cursor.getColumnIndex("CNT")) + "條條文內容符合"

    }

}
