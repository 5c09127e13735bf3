/*
 * Binds a law's full article list from a cursor, in which row 0 is the law's header and later rows
 * are chapter headings or articles. bindView picks one of three layouts in the row view: position
 * 0 fills list1 through setData, ATYPE "0" shows list2, and ATYPE "1" shows list3. setData also
 * records in the bLNDEFINE field whether the law uses LNDEFINE "*", and article rows read that
 * flag to choose how their numbers look. The cursor must carry all the columns read here, and a
 * null in a column that is compared or trimmed would throw.
 */
package tw.com.calmenix.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import tw.com.calmenix.Activity.R;

public class SimpleFlnameTabListallCursorAdapter extends SimpleCursorAdapter
{
	/**
	 * This flag is set only inside setData, so it takes effect only after row 0 has been bound. It
	 * is never set back to false, so once true it stays true for the life of this adapter.
	 */
	private boolean bLNDEFINE = false;

	public SimpleFlnameTabListallCursorAdapter(Context context, int layout,
			Cursor c, String[] from, int[] to)
	{
		super(context, layout, c, from, to);
	}
	
	public void bindView(View view, Context context,Cursor cursor) {

		super.bindView(view, context, cursor);	
		
		LinearLayout List1 = (LinearLayout)view.findViewById(R.id.Flname_tab_listall_list1);
		LinearLayout List2= (LinearLayout)view.findViewById(R.id.Flname_tab_listall_list2);
		LinearLayout List3= (LinearLayout)view.findViewById(R.id.Flname_tab_listall_list3);
		//倆者的條號、條文內容ID不同
		
		if ( cursor.getPosition() == 0 )
		{
			setData(view, context,cursor);
			List1.setVisibility(View.VISIBLE); 
			List2.setVisibility(View.GONE); 
			List3.setVisibility(View.GONE); 
			
		}
		else if ( 
				
				cursor.getString(cursor.getColumnIndex("ATYPE")).equals("0")
			)
		{
			TextView tvFldata = (TextView) view.findViewById(R.id.Flname_tvFldata_Id);
			tvFldata.setText(cursor.getString(cursor.getColumnIndex("FLDATA")));
			List1.setVisibility(View.GONE); 
			List2.setVisibility(View.VISIBLE); 
			List3.setVisibility(View.GONE);
		}
		else if ( 
				
				cursor.getString(cursor.getColumnIndex("ATYPE")).equals("1")
			)
		{
			TextView tvFno = (TextView) view.findViewById(R.id.Flname_tvFno_Id);
			
			// With the flag set, FLNO1 of 5 shows as " 5 "; otherwise it shows as "第 5 條".
			if(bLNDEFINE)
			{
				
				tvFno.setText(
					Html.fromHtml("<b><u>"+" "+cursor.getString(cursor.getColumnIndex("FLNO1"))+" "+"</u></b>"),
					TextView.BufferType.SPANNABLE	
					);
			}else
			{
				tvFno.setText(
					Html.fromHtml("<b><u>"+"第 "+cursor.getString(cursor.getColumnIndex("FLNO1"))+" 條"+"</u></b>"),
					TextView.BufferType.SPANNABLE
					);
				
			}
			
			TextView tvFldata = (TextView) view.findViewById(R.id.Flname_tvFldata_Des);
			// The body is plain text with "\r" stripped, so its line breaks stay.
			tvFldata.setText(cursor.getString(cursor.getColumnIndex("FLDATA")).replace("\r", ""));
			List1.setVisibility(View.GONE); 
			List2.setVisibility(View.GONE); 
			List3.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Fills the header from row 0: the bold law name, a dated label and the foreword text.
	 */
	private void setData(View view, Context context,Cursor cursor) {

		TextView tvLnname = (TextView) view.findViewById(R.id.Flname_tvLnname_Id);
		tvLnname.setText(
	
				Html.fromHtml("<b>"+cursor.getString(cursor.getColumnIndex("LNNAME"))+"</b>"),TextView.BufferType.SPANNABLE
				);
		
		// The yyyyMMdd pattern lets today's date be compared as a number against VALIDDATE below.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		// The label is chosen in order. LNABNDN "*" gives Des3. Otherwise, if LNNDATE equals
		// LNODATE, the result is Des1. Any other case gives Des2.
		String sLnndateDes=
				cursor.getString(cursor.getColumnIndex("LNABNDN")).equals("*")? context.getString(R.string.FLNAME_LNNDATE_Des3): 
					cursor.getString(cursor.getColumnIndex("LNNDATE")).equals(
						cursor.getString(cursor.getColumnIndex("LNODATE"))
					)?context.getString(R.string.FLNAME_LNNDATE_Des1):context.getString(R.string.FLNAME_LNNDATE_Des2);
		
		TextView tvLnndate = (TextView) view.findViewById(R.id.Flname_tvLnndate_Id);
		// The chosen label text comes right before the converted LNNDATE.
		tvLnndate.setText(sLnndateDes+transDate(cursor.getString(cursor.getColumnIndex("LNNDATE"))));
		
		
		// VALIDMEMO replaces FOREWORD only while today is before VALIDDATE. Both are compared as
		// yyyyMMdd integers, so numeric order matches calendar order. The empty check (spaces removed)
		// runs first because Integer.valueOf("") would throw.
		String sFOREWORD= (
				(
					!cursor.getString(cursor.getColumnIndex("VALIDDATE")).replace(" ", "").equals("") &&
					Integer.valueOf(dateFormat.format(new Date())) < Integer.valueOf(
							(cursor.getString(cursor.getColumnIndex("VALIDDATE"))).replace(" ", "")) 
					
				) ? cursor.getString(cursor.getColumnIndex("VALIDMEMO")).replace("\r", "")	:
					cursor.getString(cursor.getColumnIndex("FOREWORD")).replace("\r","")
		) ;
		
		TextView tvForeword = (TextView) view.findViewById(R.id.Flname_tvForeword_Id);
		// The foreword goes through Html.fromHtml, so "\n" breaks left after removing "\r" are
		// collapsed in the rendered text.
		tvForeword.setText(Html.fromHtml("<b>"+sFOREWORD+"</b>"),TextView.BufferType.SPANNABLE);
		
		// LNDEFINE為*時,條號不以「第 N 條」顯示
		if ( cursor.getString(cursor.getColumnIndex("LNDEFINE")).equals("*") )
		{
			// Only "*" sets the flag, and no branch clears it.
			bLNDEFINE = true;
			
		}

		
	
	}
	
	/**
	 * Subtracts 1911 from the first four digits and keeps the month and day characters. Year part
	 * 2000, month 05, day 09 gives "民國89年05月09日".
	 */
	private String transDate(String sDate)
	{
		
		int iYears	=(Integer.valueOf(sDate.substring(0, 4))-1911);
		String sMonthes = sDate.substring(4, 6);
		String sDays	= sDate.substring(6);
		return "民國" + String.valueOf(iYears) + "年" + sMonthes + "月" + sDays + "日";
	}
	

}
