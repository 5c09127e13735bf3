/*
 * Binds the detail rows of a court ruling from a cursor, filling the issue and content text, a
 * bold underlined title and a Minguo-style date. Carriage returns are stripped from the issue and
 * content, and the title goes through Html.fromHtml.
 */
package tw.com.calmenix.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;

public class SimpleFCourtContentCursorAdapter extends SimpleCursorAdapter
{
	private int layoutid = 0;

	public SimpleFCourtContentCursorAdapter(Context context, int layout,
			Cursor c, String[] from, int[] to)
	{
		super(context, layout, c, from, to);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor)
	{
		// The base binding runs first, so the setText calls below overwrite anything it put into
		// the same views.
		super.bindView(view, context, cursor);
		// 事實ID
		final String CISSUE = cursor.getString(cursor
				.getColumnIndex("CISSUE"));
		final TextView tvPOINT = (TextView) view
				.findViewById(R.id.Fcourt_tvPOINT_Content);
		// Dropping "\r" leaves plain "\n" line breaks; a null CISSUE would throw here.
		tvPOINT.setText(CISSUE.replace("\r", ""));

		// 提要ID
		final String CCONTENT = cursor.getString(cursor
				.getColumnIndex("CCONTENT"));
		final TextView tvCCONTENT = (TextView) view
				.findViewById(R.id.Fcourt_tvCCONTENT_Content);
		tvCCONTENT.setText(CCONTENT.replace("\r", ""));

		// 裁判要旨及事實 mix TITLE
		final String TITLE = cursor.getString(cursor.getColumnIndex("TITLE"));
		final TextView tvCCASE_Mix = (TextView) view
				.findViewById(R.id.Fcourt_tvCCASE_Mix_Id);
		// The title is put inside HTML tags, so any markup characters in TITLE are read as HTML
		// too.
		tvCCASE_Mix.setText(
				Html.fromHtml("<b><u>" + TITLE + "</u></b>"),
				TextView.BufferType.SPANNABLE);

		// 裁判要旨及事實 CDATE
		final String CDATE = cursor.getString(cursor.getColumnIndex("CDATE"));
		final TextView tvCDATE = (TextView) view
				.findViewById(R.id.Fcourt_tvCDATE_Id);
		tvCDATE.setText(transDate(CDATE));

	}

	/**
	 * Splits a yyyyMMdd string and subtracts 1911 from the year. For a year part of 2000 with
	 * month 05 and day 09, the result is "民國89年05月09日".
	 */
	private String transDate(String sDate)
	{

		int iYears = (Integer.valueOf(sDate.substring(0, 4)) - 1911);
		String sMonthes = sDate.substring(4, 6);
		String sDays = sDate.substring(6);
		return "民國" + String.valueOf(iYears) + "年" + sMonthes + "月"
				+ sDays + "日";
	}
}
