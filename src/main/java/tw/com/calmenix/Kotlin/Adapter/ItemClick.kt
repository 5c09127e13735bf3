package tw.com.calmenix.Kotlin.Adapter

import android.view.View

interface ItemClick {
    /**
     * Callers may pass a null view, so implementations must handle it.
     */
    fun OnItemClick(v: View?, position : Int)
}
