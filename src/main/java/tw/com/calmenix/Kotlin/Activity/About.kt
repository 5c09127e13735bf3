/*
 * Shows an about screen with a custom title bar, the shared bottom menu and a shortened app
 * version. onCreate requests the custom title before inflating the layout, then fills the title,
 * the menu and the version label in that order, using helpers inherited from ActivityWithMenu.
 * Pressing back ends the whole app instead of returning to an earlier screen.
 */
package tw.com.calmenix.Kotlin.Activity

import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.Window
import android.widget.Button
import android.widget.TextView
import tw.com.calmenix.Activity.R
import tw.com.calmenix.Kotlin.Db.SystemSQL

class About : ActivityWithMenu() {

    internal var myCursor: Cursor? = null
    internal var btnBookmarker: Button? = null
    internal var oSystemSQL: SystemSQL? = null
    internal var tvTitle: TextView? = null

    internal var appVersion = ""

    // 設定Title 狀態
    private fun setTitleStatus() {
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title)
        btnBookmarker = window
                .findViewById(R.id.Common_btn_Bookmark_Id)
        tvTitle = window.findViewById(R.id.Common_Title_Id)

        super.setTitle(tvTitle!!, btnBookmarker!!, "")
    }

    //設定版本號
    private fun getVerName(){
        try {
            val pinfo = packageManager.getPackageInfo(packageName, 0)
            // Drops the last dotted part of the version name, so a versionName of 1.2.3 becomes
            // v1.2.3, which is then cut at its last dot to give v1.2.
            findViewById<TextView>(R.id.About_Version_Des)
                    .setText(("v" + pinfo.versionName).substring(0, ("v" + pinfo.versionName).lastIndexOf(".")))
        } catch (e: PackageManager.NameNotFoundException) {
            Log.v("CALMENIX_DEBUG", e.message, e)
        }

    }


    private fun setMenu() {
        val menu_title = arrayOf(findViewById<TextView>(R.id.tvMainmenuLaw), findViewById<TextView>(R.id.tvMainmenuNote), findViewById<TextView>(R.id.tvMainmenuSearch), findViewById<TextView>(R.id.tvMainmenuAbout), findViewById<TextView>(R.id.tvMainmenuFcourt))
        val menu_images = arrayOf(findViewById<Button>(R.id.img_mainmenu_law), findViewById<Button>(R.id.img_mainmenu_note), findViewById<Button>(R.id.img_mainmenu_search), findViewById<Button>(R.id.img_mainmenu_about), findViewById<Button>(R.id.img_mainmenu_fcourt))
        // 3 is the position of the About title and the About button in both arrays, so the two
        // arrays must keep the same order.
        setMenu(menu_title, menu_images, 3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom title feature has to be requested before setContentView, and setTitleStatus
        // fills it in only after both calls, so these three lines must keep their order.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE)
        setContentView(R.layout.second_about)
        setContext(this)
        setTitleStatus()
        setMenu()
        getVerName()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Sends the task to the background and then ends the process, so back closes the app
        // rather than only this screen.
        this.moveTaskToBack(true)
        Process.killProcess(Process.myPid())
        System.exit(1)
    }

}
