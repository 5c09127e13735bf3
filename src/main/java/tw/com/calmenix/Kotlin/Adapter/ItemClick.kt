/*
 * Declares a callback that receives a clicked view and its position.
 */
package tw.com.calmenix.Kotlin.Adapter

import android.view.View

interface ItemClick {
    fun OnItemClick(v: View, position : Int)
}
