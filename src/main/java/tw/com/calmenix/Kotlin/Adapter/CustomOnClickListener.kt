/*
 * Forwards a view click to an OnCustomClickListener with the row position, id and title captured
 * when the listener was built.
 */
package tw.com.calmenix.Kotlin.Adapter

import android.view.View

class CustomOnClickListener(
    private val callback: OnCustomClickListener,
    private val position: Int,
    private var sId: String,
    private var sTitle: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        callback.OnCustomClick(v, position, sId, sTitle)
    }
}
