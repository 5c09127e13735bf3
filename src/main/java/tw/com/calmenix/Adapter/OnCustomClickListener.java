/*
 * Callback that a page implements to handle a click on a list row's button.
 */
package tw.com.calmenix.Adapter;

import android.view.View;

/*
 * 自定義按鈕監聽事件,提供callback監聽事件給呼叫此監聽事件的page
 * 再由該page實作callback事件
 */
public interface OnCustomClickListener
{
	public void OnCustomClick(View v, int position,String sId,String sTitle);
}
