/*
 * Binds court ruling search results from a cursor. The issue text has the search keyword
 * highlighted in red when one was given, and each row also shows a bold underlined title and a
 * dotted Minguo date. Highlighting works by regex replace on the raw text, and Html.fromHtml then
 * renders the inserted font tags.
 */
package tw.com.calmenix.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.regex.Matcher;

import tw.com.calmenix.Activity.R;

public class SimpleFCourtCursorAdapter extends SimpleCursorAdapter
{

	/**
	 * An empty keyword turns highlighting off; a null one would throw in bindView.
	 */
	private String sKeyword = "";
	/**
	 * Used as a regular expression by String.replaceAll, so it must be a valid regex.
	 */
	private String sKeywordPattern = "";

	public SimpleFCourtCursorAdapter(Context context, int layout,
			Cursor c, String[] from, int[] to, String sKeyword,
			String sKeywordPattern)
	{
		super(context, layout, c, from, to);
		this.sKeyword = sKeyword;
		this.sKeywordPattern = sKeywordPattern;
	}

	public void bindView(View view, Context context, Cursor cursor)
	{

		super.bindView(view, context, cursor);

		// 裁判要旨
		final String CISSUE = cursor.getString(cursor
				.getColumnIndex("CISSUE"));
		final TextView tvCISSUE = (TextView) view
				.findViewById(R.id.Fcourt_tvCISSUE_Id);

		// Without a keyword the issue text still goes through Html.fromHtml, so any tags in the
		// data get rendered.
		if (sKeyword.equals("")) // 無CISSUE關鍵字，直接顯示內容
		{
			tvCISSUE.setText(
					Html.fromHtml(CISSUE.replace("\r", "")),
					TextView.BufferType.SPANNABLE);
		} else
		// 有CISSUE關鍵字，需要找出某些字變色
		{
			// Each match of the pattern is replaced by the keyword itself inside a red font tag,
			// not by the matched text. quoteReplacement keeps any '$' or '\' in the keyword
			// literal.
			tvCISSUE.setText(Html.fromHtml(CISSUE.replace("\r", "")
					.replaceAll(sKeywordPattern,
							"<font color='red'>" + Matcher.quoteReplacement(sKeyword) + "</font>")),
					TextView.BufferType.SPANNABLE);
		}

		// 裁判要旨及事實 mix
		final String TITLE = cursor.getString(cursor
				.getColumnIndex("TITLE"));

		final TextView tvCCASE_Mix = (TextView) view
				.findViewById(R.id.Fcourt_tvCCASE_Mix_Id);
		tvCCASE_Mix.setText(
				Html.fromHtml("<b><u>" + TITLE + "</u></b>"),
				TextView.BufferType.SPANNABLE);

		// 裁判要旨及事實 CDATE
		final String CDATE = cursor.getString(cursor
				.getColumnIndex("CDATE"));
		final TextView tvCDATE = (TextView) view
				.findViewById(R.id.Fcourt_tvCDATE_Id);
		// The date is shown dotted, for example year part 2000 with month 05 and day 09 gives
		// "89.05.09".
		tvCDATE.setText(transDate(CDATE));
	}

	/**
	 * The year comes from the first four characters minus 1911, the month from the next two, and
	 * the day from everything after.
	 */
	private String transDate(String sDate)
	{

		int iYears = Integer.valueOf(sDate.substring(0, 4)) - 1911;
		String sMonthes = sDate.substring(4, 6);
		String sDays = sDate.substring(6);
		return String.valueOf(iYears) + "." + sMonthes + "." + sDays;
	}

}
