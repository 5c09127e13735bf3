/*
 * Stores one row's position, id and title when it is built, and on click passes them with the
 * clicked view to the given callback.
 */
package tw.com.calmenix.Adapter;

import android.view.View;

/*
 * 自定義按鈕監聽事件,提供callback監聽事件給呼叫此監聽事件的page
 * 再由該page實作callback事件
 */
public class CustomOnClickListener implements View.OnClickListener
{
	private OnCustomClickListener callback;
	private int position;
	private String sId;
	private String sTitle;
	
	/**
	 * The values are fixed at construction, so each row's button needs its own instance to report
	 * that row.
	 */
	public CustomOnClickListener(OnCustomClickListener callback,int pos,String sId,String sTitle)
	{
		this.position = pos;
		this.callback = callback;
		this.sId = sId;
		this.sTitle = sTitle;
	}
	
	@Override
	public void onClick(View v)
	{
		callback.OnCustomClick(v,position,sId,sTitle);
	}
}
