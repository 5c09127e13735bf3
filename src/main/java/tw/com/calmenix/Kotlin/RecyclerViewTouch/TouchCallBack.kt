/*
 * Drives drag reordering of a RecyclerView through ItemTouchHelper and reports the gesture to an
 * optional ItemTouchHelperCallback. While a row is picked up it is shaded light gray. Each drag
 * step calls onItemMove with the dragged and target adapter positions. When the gesture ends,
 * clearView removes the shading and calls onItemMoved. Grid layouts may drag in four directions,
 * while other layouts drag only up and down.
 */
package tw.com.calmenix.Kotlin.RecyclerViewTouch

import android.graphics.Color

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class TouchCallBack() : ItemTouchHelper.Callback() {

    /**
     * Stays null until setItemTouchHelperCallback is called. Every hook checks it, so without a
     * listener the gestures only change colours.
     */
    var callback: ItemTouchHelperCallback? = null

    interface ItemTouchHelperCallback {
        fun onItemDismiss(position: Int)

        /**
         * Can be called many times during one drag, each time with the current and target row
         * positions.
         */
        fun onItemMove(fromPosition: Int, toPosition: Int)

        /**
         * Sent from clearView whenever a gesture ends, even if no move happened, so it suits work
         * that should run once after a drag.
         */
        fun onItemMoved()
    }

    fun setItemTouchHelperCallback(callback: ItemTouchHelperCallback) {
        this.callback = callback
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Any non-idle state, drag or swipe, shades the row; the idle call passes through
        // untouched.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder != null) {
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY)
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Runs after super, so the row always returns to transparent.
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
        if (callback != null) {
            callback!!.onItemMoved()
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (callback != null) {
            callback!!.onItemDismiss(viewHolder.adapterPosition)
        }
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        // Swiping by hand is off even though linear lists get swipe flags, so only a programmatic
        // startSwipe can reach onSwiped.
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // For example, a GridLayoutManager gets UP|DOWN|LEFT|RIGHT drag and no swipe, while a
        // LinearLayoutManager gets UP|DOWN drag and START|END swipe.
        val dragFlags:Int =  if ((recyclerView.getLayoutManager() is GridLayoutManager)) ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlag:Int =  if ((recyclerView.getLayoutManager() is GridLayoutManager)) 0 else ItemTouchHelper.START or ItemTouchHelper.END
        return makeMovementFlags(dragFlags, swipeFlag)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition: Int = viewHolder.adapterPosition
        val toPosition: Int   = target.adapterPosition
        if (this.callback != null) {
            if (this.callback != null) {
                this.callback!!.onItemMove(fromPosition, toPosition)
            }
        }
        // Returning true tells ItemTouchHelper the move took place, so the listener has to move
        // the data and notify the adapter itself.
        return true
    }
}
