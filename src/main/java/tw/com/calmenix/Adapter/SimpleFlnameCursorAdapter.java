/*
 * Binds law-name rows from a cursor. An icon is shown when the law is marked with "*" in LNABNDN,
 * and when a keyword is set, its matches in LNNAME are highlighted in red.
 */
package tw.com.calmenix.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.regex.Matcher;

import tw.com.calmenix.Activity.R;

public class SimpleFlnameCursorAdapter extends SimpleCursorAdapter
{
	private String sKeyword="";
	private String sKeywordPattern="";
	/**
	 * Holds the TextView of the most recently highlighted row; it is reassigned on every bind that
	 * has a keyword.
	 */
	TextView tvFlname_tvLnname_Id=null;
	

	public SimpleFlnameCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to,String sKeyword, String sKeywordPattern)
	{
		super(context, layout, c, from, to);
		this.sKeyword 		 = sKeyword;
		this.sKeywordPattern = sKeywordPattern;
	}
	
	public void bindView(View view, Context context,Cursor cursor) {

		super.bindView(view, context, cursor);	
		final String LNABNDN = cursor.getString(cursor.getColumnIndex("LNABNDN"));
		// Only an exact "*" shows the icon; any other value, including an empty string, hides it.
		// A null value would throw.
		boolean isFei = LNABNDN.equals("*");
		ImageView imgFei = (ImageView)view.findViewById(R.id.imgFei);
		if(isFei){
			// Both branches set visibility, so a recycled row never keeps the icon from a row it
			// showed before.
			imgFei.setVisibility(View.VISIBLE);
		}else{
			imgFei.setVisibility(View.GONE);
		}
		if(  sKeyword.equals("") )
		{
			// With no keyword the name keeps whatever super.bindView put there.
			return;
		}else
		{
			tvFlname_tvLnname_Id = (TextView) view.findViewById(R.id.Flname_tvLnname_Id);
			// Each pattern match in LNNAME becomes the keyword wrapped in a red font tag, and
			// Html.fromHtml renders it. quoteReplacement keeps '$' and '\' literal.
			tvFlname_tvLnname_Id.setText(
				Html.fromHtml(
								cursor.getString(cursor.getColumnIndex("LNNAME")).replaceAll(sKeywordPattern,"<font color='red'>"+Matcher.quoteReplacement(sKeyword)+"</font>")
								),
								TextView.BufferType.SPANNABLE);		
		}


	}
	

}
