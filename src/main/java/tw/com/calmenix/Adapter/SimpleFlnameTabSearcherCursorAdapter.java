/*
 * Binds article rows from a law search. Each row shows an article number whose format depends on
 * LNDEFINE, followed by the article body. When a keyword is set, the body is rendered as HTML with
 * every pattern match highlighted in red. With no keyword, the body is shown as plain text.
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

public class SimpleFlnameTabSearcherCursorAdapter extends SimpleCursorAdapter
{
	 /**
	  * An empty keyword turns highlighting off, and the pattern is used as a regex by replaceAll.
	  */
	 String sKeyword = "";
	 String sKeywordPattern = "";
	
	public SimpleFlnameTabSearcherCursorAdapter(Context context, int layout,
			Cursor c, String[] from, int[] to,String sKeyword,String sKeywordPattern)
	{
		super(context, layout, c, from, to);
		this.sKeyword 		 =  sKeyword ;
		this.sKeywordPattern = sKeywordPattern;
		
	}
	
	@Override
	public void bindView(View view, Context context, Cursor cursor)
	{
		super.bindView(view, context, cursor);
		
		TextView tvFno = (TextView) view.findViewById(R.id.Flname_tvFno_Id);
		
		// For a non-"*" LNDEFINE, FLNO1 of 5 shows as "第 5 條"; for "*" it shows as " 5 ".
		if(!cursor.getString(cursor.getColumnIndex("LNDEFINE")).equals("*"))
		{
			
			tvFno.setText(
				Html.fromHtml("<b><u>"+"第 "+cursor.getString(cursor.getColumnIndex("FLNO1"))+" 條"+"</u></b>"),
				TextView.BufferType.SPANNABLE
				);
			
		}else
		{
			tvFno.setText(
				Html.fromHtml("<b><u>"+" "+cursor.getString(cursor.getColumnIndex("FLNO1"))+" "+"</u></b>"),
				TextView.BufferType.SPANNABLE
				);
			
		}
		
		TextView tvFldata = (TextView) view.findViewById(R.id.Flname_tvFldata_Des);
		
		// The plain-text path keeps "\n" line breaks as they are, so no conversion is needed
		// there.
		if(sKeyword.equals("")) // 無KEYWORD關鍵字，直接顯示內容
		{
			tvFldata.setText(cursor.getString(cursor.getColumnIndex("FLDATA")).replace("\r", ""));
		}else 
		// 有KEYWORD關鍵字，需要找出KEYWORD某些字變色
		{
			// Html.fromHtml would collapse bare newlines, so each "\n" becomes "<br>" before
			// rendering. Each pattern match is then replaced with the keyword itself in red, and
			// quoteReplacement keeps '$' and '\' in the keyword literal.
			tvFldata.setText(
					Html.fromHtml(
									cursor.getString(cursor.getColumnIndex("FLDATA"))
										.replace("\r", "")
										.replace("\n", "<br>")
										.replaceAll(sKeywordPattern, "<font color='red'>"+Matcher.quoteReplacement(sKeyword)+"</font>")
									),TextView.BufferType.SPANNABLE);

		}
		
		
	}

}
