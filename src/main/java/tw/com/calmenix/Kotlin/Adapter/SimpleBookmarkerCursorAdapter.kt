/*
 * Binds each bookmark row from a cursor. The base SimpleCursorAdapter mapping runs first, then the
 * FDNAME value goes into the description TextView and the CNT value into a count label.
 */
package tw.com.calmenix.Kotlin.Adapter

import android.content.Context
import android.database.Cursor
import android.view.View
import android.widget.SimpleCursorAdapter
import android.widget.TextView

import tw.com.calmenix.Activity.R

class SimpleBookmarkerCursorAdapter  (context: Context, layout: Int, c: Cursor, from: Array<String>, to: IntArray) :
    SimpleCursorAdapter(context,layout, c, from, to) {

    private var layoutid: Int = 0

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        // The base call applies the from/to column mapping first. The writes below replace any
        // text it put into the same two views.
        super.bindView(view, context, cursor)

        // 設定法條名稱
        val FDNAME = cursor.getString(cursor.getColumnIndex("FDNAME"))
        val tvDes = view.findViewById<TextView>(R.id.Bookmarker_tvDes_Id)
        tvDes.setText(FDNAME)

        // 設定取幾筆資料
        val CNT = cursor.getString(cursor.getColumnIndex("CNT"))
        val tvCountDes = view.findViewById<TextView>(R.id.Bookmarker_tvCountDes_Id)
        // CNT is inserted as the cursor returns it; for example, 5 shows as 共有 5 筆.
        tvCountDes.setText("共有 " + CNT + " 筆")

    }

    private fun transDate(aSource : String) : String {
        val sYear = aSource.substring(0, 4)
        val sMonth = aSource.substring(4, 6)
        val sDay = aSource.substring(6)
        return (sYear.toInt() -1911).toString() + "." + sMonth + "." + sDay
    }

}
