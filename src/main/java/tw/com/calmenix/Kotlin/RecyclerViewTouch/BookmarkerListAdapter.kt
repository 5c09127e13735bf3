/*
 * Shows a list of BookmarkerFlname records in a RecyclerView, with one inflated row per record
 * holding its FDNAME text and a delete button. Row taps and delete taps go to two separate
 * listeners. The delete button hands the OnCustomClickListener a CustomOnClickListener built with
 * the row's position, id and name. A row tap reads the position stored in the row's tag and passes
 * it to the ItemClick.
 */
package tw.com.calmenix.Kotlin.RecyclerViewTouch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tw.com.calmenix.Activity.R
import tw.com.calmenix.Kotlin.Adapter.CustomOnClickListener
import tw.com.calmenix.Kotlin.Adapter.ItemClick
import tw.com.calmenix.Kotlin.Adapter.OnCustomClickListener
import tw.com.calmenix.Kotlin.Db.BookmarkerFlname

class BookmarkerListAdapter(
    val context: Context?
    , val bookmarks: List<BookmarkerFlname>
    , callback: OnCustomClickListener
    , item: ItemClick?
) : RecyclerView.Adapter<BookmarkerListAdapter.ViewHolder>() {

    private val callback: OnCustomClickListener =callback
    private val item: ItemClick? =item


    /**
     * Looks up its two views once at creation, so bind only fills them in.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val desc : TextView?    = itemView.findViewById (R.id.Bookmarker_tvDes_Id)
        private val btnDelete : Button = itemView.findViewById(R.id.Bookmarker_btnDelete_Id)

        fun bind(bookmark: BookmarkerFlname) {
            // desc is nullable, so a layout without that view just skips the text.
            desc?.setText(bookmark.FDNAME)
            // The listener is rebuilt on every bind. It captures the position and record of the
            // row now shown, not of the one the view was first created for.
            btnDelete.setOnClickListener(
                CustomOnClickListener(
                    callback
                    , position
                    , bookmark._id.toString()
                    , bookmark.FDNAME
                )
            )
        }
    }

    override fun onBindViewHolder(
        holder: BookmarkerListAdapter.ViewHolder,
        position: Int
    ) {
        // The tag is the only link from the shared row click listener back to the data. It is
        // reset on each bind because views are recycled.
        holder.itemView.setTag(position)
        holder.bind(bookmarks[position])
    }

    override fun getItemCount(): Int {
        return bookmarks.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BookmarkerListAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.bookmarker_flname_list, parent, false)
        // One listener is made per created view, not per bind. It finds its row through the tag
        // set in onBindViewHolder.
        view.setOnClickListener(onClick())
        return ViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        // Uses the record's _id, so a record with _id 7 gives item id 7L.
        return bookmarks[position]._id.toLong()
    }

    inner class onClick : View.OnClickListener {
        override fun onClick(v: View?) {
            // A tap on a view with no tag is ignored.
            if (v != null && v.getTag() != null) {
                val position = v.getTag() as Int
                item!!.OnItemClick(v, position) //它叫ItemClick 的interface
            }
        }
    }
}
