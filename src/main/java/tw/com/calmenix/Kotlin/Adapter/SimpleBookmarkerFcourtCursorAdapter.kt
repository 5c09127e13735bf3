/*
 * Binds bookmark rows. Each row's delete button gets a CustomOnClickListener that reports the
 * row's cursor position, _id and FDNAME to the callback passed to the constructor.
 */
package tw.com.calmenix.Kotlin.Adapter

import android.content.Context
import android.database.Cursor
import android.view.View
import android.widget.Button
import android.widget.SimpleCursorAdapter

import tw.com.calmenix.Activity.R

class SimpleBookmarkerFcourtCursorAdapter(context: Context, layout: Int, c: Cursor, from: Array<String>, to: IntArray, private val callback: OnCustomClickListener) :
    SimpleCursorAdapter(context,layout, c, from, to) {

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        super.bindView(view, context, cursor)

        // 設定 ID
        val strId = cursor.getString(cursor.getColumnIndex("_id"))

        // 設定法條名稱
        val strTitle = cursor.getString(cursor.getColumnIndex("FDNAME"))

        //  刪除按鈕
        val btnDel = view.findViewById<Button>(R.id.Bookmarker_btnDelete_Id)
        // A new listener is set on every bind, so a recycled row view reports the row it currently
        // shows. The !! throws if _id or FDNAME is null.
        btnDel.setOnClickListener(CustomOnClickListener(callback, cursor.position, strId!!, strTitle!!))

    }

}
