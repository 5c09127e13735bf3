/*
 * Binds a law's chapter list from a cursor, where ATYPE picks the row layout. For ATYPE "0", list2
 * shows the FLDATA text. For ATYPE "1", list3 shows an article number and the body text. LNDEFINE
 * decides whether the number is written as "第 N 條" or shown bare.
 */
package tw.com.calmenix.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;

public class SimpleFlnameTabChapterListCursorAdapter extends SimpleCursorAdapter
{


	public SimpleFlnameTabChapterListCursorAdapter(Context context, int layout,
			Cursor c, String[] from, int[] to)
	{
		super(context, layout, c, from, to);
		
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor)
	{
		super.bindView(view, context, cursor);
		
		// Each row's view holds both layouts; only one is made visible per row.
		LinearLayout List2 = (LinearLayout)view.findViewById(R.id.Flname_tab_listall_list2);
		LinearLayout List3 = (LinearLayout)view.findViewById(R.id.Flname_tab_listall_list3);
	
		
		// Rows with any ATYPE other than "0" or "1" match neither branch, so their layouts keep
		// the visibility of whatever row last used the recycled view.
		if ( 
				
				cursor.getString(cursor.getColumnIndex("ATYPE")).equals("0")
			)
		{
			TextView tvFldata = (TextView) view.findViewById(R.id.Flname_tvFldata_Id);
			tvFldata.setText(cursor.getString(cursor.getColumnIndex("FLDATA")));
			List2.setVisibility(View.VISIBLE); 
			List3.setVisibility(View.GONE); 
		}
		else if ( 
				
				cursor.getString(cursor.getColumnIndex("ATYPE")).equals("1")
			)
		{
			TextView tvFno = (TextView) view.findViewById(R.id.Flname_tvFno_Id);
			
			// For an LNDEFINE other than "*", FLNO1 of 5 shows as "第 5 條"; for "*", it shows as "
			// 5 " with no article wording.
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
			// The body text is set as plain text with "\r" removed, so "\n" breaks are kept.
			tvFldata.setText(cursor.getString(cursor.getColumnIndex("FLDATA")).replace("\r", ""));
			List2.setVisibility(View.GONE); 
			List3.setVisibility(View.VISIBLE);
		}
		
	}

}
