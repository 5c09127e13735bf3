/*
 * Shows the About screen: the custom title bar, the bottom menu with the About entry highlighted,
 * and the app version read from the package manager. onCreate requests the custom title before
 * setContentView and fills it in afterwards, which is the order Android requires for window
 * features.
 */
package tw.com.calmenix.second.Activity;

import tw.com.calmenix.Kotlin.Activity.ActivityWithMenu;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Db.SystemSQL;

public class About extends ActivityWithMenu{
	Cursor myCursor;
	String appVersion = "";
	SystemSQL oSystemSQL = null;
	Button btnBookmarker = null;
	TextView tvTitle = null;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        setContentView(R.layout.second_about);
        
        // Must be set before setTitleStatus and setMenu, because both build Intents from it.
        context = this;
        setTitleStatus();
        setMenu();
        getVerName();
    }
            
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
    private void setTitleStatus(){
        this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
        btnBookmarker = (Button) this.getWindow().findViewById(R.id.Common_btn_Bookmark_Id);
        tvTitle = (TextView) this.getWindow().findViewById(R.id.Common_Title_Id);
        // About has its own branch in setTitle, so the empty title passed here is never shown.
        super.setTitle(tvTitle,btnBookmarker,"");
    }
    
	private void getVerName(){
		PackageManager pm = getPackageManager();
		try {
		   PackageInfo pi = null;
		   pi = pm.getPackageInfo(this.getPackageName(), 0);
		   TextView verName = (TextView)findViewById(R.id.About_Version_Des);
		   // Drops the part after the last dot. For example, versionName "1.2.3" becomes "v1.2.3";
		   // the last dot is at index 4, so the label shows "v1.2".
		   String str="v"+pi.versionName;
		   int index=str.lastIndexOf(".");
		   str=str.substring(0,index);
		   verName.setText(str);
		}catch(PackageManager.NameNotFoundException e) {
		   Log.v("CALMENIX_DEBUG", e.getMessage(), e);
		}
	}
    
	private void setMenu(){
		TextView[] t = {(TextView)findViewById(R.id.tvMainmenuLaw),(TextView)findViewById(R.id.tvMainmenuNote),
				(TextView)findViewById(R.id.tvMainmenuSearch),(TextView)findViewById(R.id.tvMainmenuAbout),
				(TextView)findViewById(R.id.tvMainmenuFcourt)};
		Button[] b = {(Button)findViewById(R.id.img_mainmenu_law),(Button)findViewById(R.id.img_mainmenu_note),
				(Button)findViewById(R.id.img_mainmenu_search),(Button)findViewById(R.id.img_mainmenu_about),
				(Button)findViewById(R.id.img_mainmenu_fcourt)};
		
		// Index 3 is the About entry in the order law, note, search, about, fcourt.
		super.setMenu(t,b,3);
	}
}
