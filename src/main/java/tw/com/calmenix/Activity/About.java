/*
 * Shows the installed app's version name, shortened, under a custom title bar whose text and
 * bookmark button are set by the shared base class.
 */
package tw.com.calmenix.Activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import tw.com.calmenix.Db.SystemSQL;

public class About extends ActivityWithMenu{
	Cursor myCursor;
	String appVersion = "";
	SystemSQL oSystemSQL = null;
	Button btnBookmarker = null;
	TextView tvTitle = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The custom title feature has to be requested before setContentView; setTitleStatus
		// installs the title layout afterwards.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);// 自訂 Title
		setContentView(R.layout.about);
		// Sets the base class's context. Without it the base class's menu handler returns false
		// and opens no screen.
		context = this;
		setTitleStatus();
		getVerName();
	}
	
	@Override
	protected void onDestroy() {		
		super.onDestroy();
	}
	private void setTitleStatus(){		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		btnBookmarker = (Button) getWindow().findViewById(R.id.Common_btn_Bookmark_Id);
		tvTitle = (TextView) getWindow().findViewById(R.id.Common_Title_Id);		
		super.setTitle(tvTitle, btnBookmarker, "");		
	}
	private void getVerName(){		
		PackageManager manager = getPackageManager(); 
		PackageInfo info;
		try {
			info = manager.getPackageInfo(getPackageName(), 0);
			TextView version = (TextView) findViewById(R.id.About_Version_Des);
			// For a version name of "2.5.1", lastIndexOf finds the last dot at index 3, so "2.5"
			// is shown.
			String ver = info.versionName;
			// Show the version without its last component
			version.setText(ver.substring(0, ver.lastIndexOf(".")) );

		} catch (PackageManager.NameNotFoundException e) {
			Log.v("CALMENIX_DEBUG", e.getMessage(), e);
		}
	}
}
