/*
 * Base screen for the app's menu activities, behaving differently according to the subclass's
 * simple class name. It sets the custom title text and the bookmark button's visibility, and wires
 * the five bottom menu buttons to their screens. It asks for confirmation before exiting from a
 * top-level screen and sends the search key to Searcher. Subclasses must set context before
 * setMenu runs or a key is pressed, because every Intent here is built from it.
 */
package tw.com.calmenix.Kotlin.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TextView.BufferType;

public class ActivityWithMenu extends Activity{
	/**
	 * Subclasses set this, usually to themselves, in onCreate.
	 */
	protected Context context = null;

	protected void setContext(Context context){
		this.context = context;
	}
	
	/**
	 * CLEAR_TOP with SINGLE_TOP removes the activities above an existing Exit and hands it the
	 * CLOSE extra instead of stacking a new copy. This screen then finishes as well.
	 */
	private void goExit(){
		Intent i = new Intent();
		i.setClass(context, Exit.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      	i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    Bundle bundle = new Bundle();
	    bundle.putString("CLOSE", "1");
	    i.putExtras(bundle);
	    startActivity(i);
	    finish();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		String activityName = this.getClass().getSimpleName();
        // Only these five top-level screens ask before exiting. On any other screen, Back falls
        // through to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK&&( activityName.equals("Flname")|| activityName.equals("Fcourt")||activityName.equals("Searcher")||
        		activityName.equals("Bookmarker")||activityName.equals("About") ) ){
        	new AlertDialog.Builder(this)
        		.setMessage("確定退出系統？")
        		.setPositiveButton("確認", new DialogInterface.OnClickListener(){                     
        			public void onClick(DialogInterface dialog, int which) {//確定按鈕事件
        				goExit();
        			}           
        		} )
                .setNegativeButton("取消", new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which) {//取消按鈕事件
                    }           
                } )
                .show();
        	// The dialog is only shown here; the exit itself happens later from its confirm
        	// button.
        	return false;
        }
        if(keyCode == KeyEvent.KEYCODE_SEARCH) {
        	Intent intent = new Intent();
	       	intent.setClass(context, Searcher.class);
	       	startActivity(intent);  
	       	// Finishing the current screen means Back from Searcher does not return to it.
	       	finish();
	       	return false;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	protected void setTitle(TextView mTitle,Button btnBookmarker,String title){
		
		// The class name picks the title. A subclass not listed here falls into the final branch
		// and shows the title that was passed in.
		String activityName = this.getClass().getSimpleName();
		if(activityName.equals("Flname")){
			// INVISIBLE keeps the button's space in the title bar, while GONE in the following
			// branches removes it.
			btnBookmarker.setVisibility(View.INVISIBLE);
			mTitle.setText("法規類別");
		}
		else if(activityName.equals("Fcourt")){
			btnBookmarker.setVisibility(View.GONE);
			mTitle.setText("司法解釋");
		}
		else if(activityName.equals("Searcher")){
			btnBookmarker.setVisibility(View.GONE);
			mTitle.setText("搜尋");
		}
		else if(activityName.equals("Bookmarker")){
			btnBookmarker.setVisibility(View.GONE);
			mTitle.setText("我的書籤");
		}
		else if(activityName.equals("About")){
			btnBookmarker.setVisibility(View.GONE);
			mTitle.setText("關於法源");
		}
		else{
			// Only the two content screens show the bookmark button.
			if(activityName.equals("Flname_Content")){
				btnBookmarker.setVisibility(View.VISIBLE);
			}
			else if(activityName.equals("Fcourt_Content")){
				btnBookmarker.setVisibility(View.VISIBLE);
			}
			else{
				btnBookmarker.setVisibility(View.INVISIBLE);
			}
			mTitle.setText(title);
		}
        // Every screen that calls setTitle keeps the display on while it is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
	}
	
	/**
	 * tvMenu and btnMenu need five entries in the order law, note, search, about, fcourt. nTitle (0–4)
	 * selects the highlighted entry. A button click starts its target without finishing the
	 * current screen.
	 */
	public void setMenu(TextView[] tvMenu,Button[] btnMenu,int nTitle){
		
		for(int i=0;i<5;i++){
			tvMenu[i].setTextColor(Color.GRAY);
			Intent toview = new Intent();
            switch(i){
             case 0:
    	        toview.setClass(context, Flname.class);
    	        break;
             case 1:
    	        toview.setClass(context, Bookmarker.class);
    	        break;
             case 2:
     	        toview.setClass(context, Searcher.class);
     	        break;
             case 3:
     	        toview.setClass(context, About.class);
     	        break;
             case 4:
     	        toview.setClass(context, Fcourt.class);
     	        break;      	        
            }
            // Each button gets its own Intent, which the listener holds until the button is
            // clicked.
            setMenuLink(btnMenu[i],toview);
		}
		
		setTitleFocus(tvMenu,nTitle);
	}
	
	private void setTitleFocus(TextView[] tvMenu,int nTitle){
		tvMenu[nTitle].setTextColor(Color.WHITE);
		// Rebuilds the highlighted label as bold HTML from its existing text.
		tvMenu[nTitle].setText(Html.fromHtml("<b>"+tvMenu[nTitle].getText()+"</b>"),BufferType.SPANNABLE);
	}
	
	private void setMenuLink(Button btnMenu,final Intent toview){
		btnMenu.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View view) {			
				startActivity(toview);
			}
		});
	}
	
}
