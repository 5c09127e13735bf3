/*
 * Binds bookmark rows from a cursor and hooks each row's delete button to a callback. Each bind
 * builds a new CustomOnClickListener holding the current row's cursor position, "_id" and FDNAME.
 * The owning page implements OnCustomClickListener to act on the delete.
 */
package tw.com.calmenix.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.SimpleCursorAdapter;

import tw.com.calmenix.Activity.R;

/**
 * MAIN_Bookmarker_00-書籤-全部書籤, MAIN_Bookmarker_01-書籤-書籤夾內容 ,
 * 
 * 使用listview/含有CheckBox/每頁只需要一個CursorAdapter , 所以下面只放與CheckBox不重複的程式碼 *
 * 使用此model要去找%%所有使用SimpleBookmarkerFlnameCursorAdapter.java的activity,
 * 實做OnCustomClickListener事件來進行與btnDelete(刪除)事件相關的處理, 至少有兩個頁面要實做刪除,
 * MAIN_Bookmarker_00-書籤-全部書籤, MAIN_Bookmarker_01-書籤-書籤夾內容*
 */
public class SimpleBookmarkerFlnameCursorAdapter extends SimpleCursorAdapter
{
	/**
	 * One callback serves all rows; the row identity travels in each listener.
	 */
	private OnCustomClickListener callback;

	public SimpleBookmarkerFlnameCursorAdapter(Context context, int layout,
			Cursor c, String[] from, int[] to, OnCustomClickListener callback)
	{
		super(context, layout, c, from, to);
		this.callback = callback;
	}

	public void bindView(View view, Context context, Cursor cursor)
	{

		// The base class fills the mapped columns first; only the delete button is handled here.
		super.bindView(view, context, cursor);

		// The delete button
		Button btnDelete = (Button) view.findViewById(R.id.Bookmarker_btnDelete_Id);

		// members
		String sId = cursor.getString(cursor.getColumnIndex("_id"));
		// The title sent with the click is read from the FDNAME column.
		String sTitle = cursor.getString(cursor.getColumnIndex("FDNAME"));

		// Setting a new listener on each bind matters because list views reuse row views for other
		// rows.
		btnDelete.setOnClickListener(new CustomOnClickListener(callback,
				cursor.getPosition(), sId, sTitle));
	}
}
