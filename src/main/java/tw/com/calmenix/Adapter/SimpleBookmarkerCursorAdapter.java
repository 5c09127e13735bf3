/*
 * Binds rows of a bookmark-folder list from a cursor, showing each folder's name and how many
 * bookmarks it holds. The cursor must supply FDNAME and CNT columns.
 */
package tw.com.calmenix.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;

/**
 * 書籤-書籤夾頁面
 */
public class SimpleBookmarkerCursorAdapter extends SimpleCursorAdapter
{

	private int layoutid=0;
	
	public SimpleBookmarkerCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to)
	{
		super(context, layout, c, from, to);
		
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor)
	{
		// The base binding runs first, then the two text views below are overwritten with values
		// read straight from the cursor.
		super.bindView(view, context, cursor);
		
		// 資料夾名稱
		final String FDNAME 	= cursor.getString(cursor.getColumnIndex("FDNAME"));
		final TextView tvDes = (TextView) view.findViewById(R.id.Bookmarker_tvDes_Id);
		tvDes.setText(FDNAME);
		
		// 共有幾筆
		final String CNT = cursor.getString(cursor.getColumnIndex("CNT"));
		final TextView tvCountDes = (TextView) view.findViewById(R.id.Bookmarker_tvCountDes_Id);
		// CNT is read as a string, so a null count would show as "null".
		tvCountDes.setText("共有 "+CNT+" 筆");
	}

	/**
	 * Turns a yyyyMMdd string into a dotted Minguo date by subtracting 1911 from the first four
	 * digits: a year part of 2000 gives 89.
	 */
	private String transDate(String sDate)
	{
		int iYears	=(Integer.valueOf(sDate.substring(0, 4))-1911);
		String sMonthes = sDate.substring(4, 6);
		String sDays	= sDate.substring(6);
		return String.valueOf(iYears) + "." + sMonthes + "." + sDays;
	}
}
