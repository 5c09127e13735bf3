/*
 * Declares a callback that receives a clicked view with its row position, id and title.
 */
package tw.com.calmenix.Kotlin.Adapter

import android.view.View

interface OnCustomClickListener {
    fun OnCustomClick(aView: View, position: Int, sId: String, sTitle: String)
}
