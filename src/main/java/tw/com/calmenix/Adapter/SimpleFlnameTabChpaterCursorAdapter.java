/*
 * Binds chapter rows from a cursor. Each row shows FLDATA with " §" and FLNO added at the end, and
 * only that "§" suffix is drawn at 70% of the text size.
 */
package tw.com.calmenix.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;

public class SimpleFlnameTabChpaterCursorAdapter extends SimpleCursorAdapter
{

	public SimpleFlnameTabChpaterCursorAdapter(Context context, int layout,
			Cursor c, String[] from, int[] to)
	{
		super(context, layout, c, from, to);
	}
	
	public void bindView(View view, Context context,Cursor cursor) {

		super.bindView(view, context, cursor);
		
		final TextView tvFldata =(TextView)view.findViewById(R.id.Flname_tvFldata_Id);
		String FLDATA = cursor.getString(cursor.getColumnIndex("FLDATA"));
		// For FLDATA "總則" and FLNO "1", the text becomes "總則 §1".
		FLDATA = FLDATA + " §"+cursor.getString(cursor.getColumnIndex("FLNO"));
		Spannable sp = new SpannableString(FLDATA);   
		// The span starts at the last "§" and runs one character past FLNO's length. In "總則 §1"
		// that covers indices 3 to 5, which is "§1". Using lastIndexOf keeps a "§" inside FLDATA
		// from moving the span.
		sp.setSpan(new RelativeSizeSpan(0.7f), FLDATA.lastIndexOf("§"),
				FLDATA.lastIndexOf("§")+cursor.getString(cursor.getColumnIndex("FLNO")).length()+1 ,
			    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvFldata.setText(sp);
	}

}
