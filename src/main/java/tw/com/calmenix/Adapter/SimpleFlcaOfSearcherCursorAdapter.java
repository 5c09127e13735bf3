/*
 * Binds search result rows from a cursor and adds a line saying how many articles matched, read
 * from the CNT column.
 */
package tw.com.calmenix.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;

public class SimpleFlcaOfSearcherCursorAdapter extends SimpleCursorAdapter
{

	public SimpleFlcaOfSearcherCursorAdapter(Context context, int layout,
			Cursor c, String[] from, int[] to)
	{
		super(context, layout, c, from, to);

	}

	@Override
	public void bindView(View view, Context context, Cursor cursor)
	{
		super.bindView(view, context, cursor);

		final TextView tvCount = (TextView) view.findViewById(R.id.Searcher_tvCount_Id);
		// CNT is joined to fixed text as a string; a null value would show as "null".
		tvCount.setText(cursor.getString(cursor.getColumnIndex("CNT"))+"條條文內容符合");
	}
}
