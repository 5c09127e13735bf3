/*
 * Binds bookmark rows and connects each row's delete button to the given callback through a
 * CustomOnClickListener that carries the row position, _id and FDNAME.
 */
package tw.com.calmenix.Kotlin.Adapter

import android.content.Context
import android.database.Cursor
import android.view.View
import android.widget.Button
import android.widget.SimpleCursorAdapter

import tw.com.calmenix.Activity.R

class SimpleBookmarkerFlnameCursorAdapter  (context: Context, layout: Int, c: Cursor, from: Array<String>, to: IntArray, private val callback: OnCustomClickListener) :
    SimpleCursorAdapter(context,layout, c, from, to) {

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        super.bindView(view, context, cursor)

        // 設定 ID
        val strId = cursor.getString(cursor.getColumnIndex("_id"))

        // 設定法條名稱
        val strTitle = cursor.getString(cursor.getColumnIndex("FDNAME"))

        // 設定刪除按鈕
        val btnDelete = view.findViewById<Button>(R.id.Bookmarker_btnDelete_Id)
        // Each bind replaces the previous listener, so a reused view never reports an earlier row.
        // A null _id or FDNAME throws here.
        btnDelete.setOnClickListener(CustomOnClickListener(callback, cursor.position, strId!!, strTitle!!))

    }

}
