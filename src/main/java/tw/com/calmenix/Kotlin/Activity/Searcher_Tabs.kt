/*
 * Shows search results split into three tabs, with a custom title bar and a shared bottom menu.
 * onCreate reads the keyword, the keyword pattern and three result counts from the launching
 * intent. It then fills the title, wires the menu and builds the tabs, in that order. Each tab
 * starts its own list activity with the same keyword extras, and a tab whose count is "0" is
 * disabled. The custom title feature must be requested before setContentView, because
 * setTitleStatus depends on it.
 */
package tw.com.calmenix.Kotlin.Activity

import android.app.TabActivity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TabHost
import android.widget.TextView
import tw.com.calmenix.Activity.R

class Searcher_Tabs : TabActivity() {

    internal var btnBookmarker: Button? = null
    internal var tvTitle: TextView? = null

    /**
     * Copied from the launching intent's extras; the three counts stay as text because they are
     * only shown in tab labels and compared with "0".
     */
    internal var sKeyword: String = ""
    internal var sKeywordPattern: String = ""
    internal var sFlnamecnt: String = ""
    internal var sFlcacnt: String = ""
    internal var sFcourtcnt: String = ""

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /** Called when the activity is first created.  */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, or the window rejects the feature request at runtime.
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE)
        setContentView(R.layout.second_searcher_tabs)

        val extra = intent.extras

        // The three counts are required, and a missing one throws through !!; the keyword and
        // pattern below are optional and default to "".
        this.sFlnamecnt = extra!!.get("FLNAMECNT")!!.toString()
        this.sFlcacnt = extra.get("FLCACNT")!!.toString()
        this.sFcourtcnt = extra.get("FCOURTCNT")!!.toString()
        // With no KEYWORD extra the title reads "[]查詢結果".
        this.sKeyword = if (extra.get("KEYWORD") == null) "" else extra.get("KEYWORD")!!.toString()
        this.sKeywordPattern = if (extra.get("KEYWORDPATTERN") == null)
            ""
        else
            extra.get("KEYWORDPATTERN")!!.toString()
        this.setTitleStatus(this.sKeyword)

        this.setMenu()

        this.setTab()
    }


    private fun setTab() {
        val tabHost = tabHost // The activity TabHost
        var spec: TabHost.TabSpec // Reusable TabSpec for each tab
        val context = this

        var intent: Intent

        // One bundle is reused for all three tab intents, so every tab list receives the same
        // keyword and pattern.
        var extras = Bundle()
        extras.putString("KEYWORD", this.sKeyword)
        extras.putString("KEYWORDPATTERN", this.sKeywordPattern)

        // Create an Intent to launch an Activity for the tab
        intent = Intent()
                .setClass(context, Searcher_tab_Flname_List::class.java)
        intent.putExtras(extras)
        spec = tabHost.newTabSpec("listall").setIndicator("法規名稱共 " + this.sFlnamecnt + " 筆")
                .setContent(intent)
        tabHost.addTab(spec)
        // The index passed to getChildAt follows the order of addTab calls, so disabling by 0, 1
        // and 2 only holds while the tabs are added in this order.
        if (this.sFlnamecnt == "0") {
            tabHost.tabWidget.getChildAt(0).isEnabled = false
        }

        // Create an Intent to launch an Activity for the tab
        intent = Intent()
                .setClass(context, Searcher_tab_Flca_Count_List::class.java)
        intent.putExtras(extras)
        spec = tabHost.newTabSpec("chapter").setIndicator("法條內容共 " + this.sFlcacnt + " 筆")
                .setContent(intent)

        tabHost.addTab(spec)
        if (this.sFlcacnt == "0") {
            tabHost.tabWidget.getChildAt(1).isEnabled = false
        }

        intent = Intent()
                .setClass(context, Searcher_tab_Fcourt_List::class.java)
        intent.putExtras(extras)
        spec = tabHost.newTabSpec("source").setIndicator("司法解釋共 " + this.sFcourtcnt + " 筆")
                .setContent(intent)
        tabHost.addTab(spec)
        if (this.sFcourtcnt == "0") {
            tabHost.tabWidget.getChildAt(2).isEnabled = false
        }

        val nTabsNumber = tabHost.tabWidget.childCount

        for (i in 0 until nTabsNumber) {

            val childView = tabHost.tabWidget.getChildAt(i)
            val lTitleView = childView.findViewById<TextView>(android.R.id.title)

            // Shrinks each tab to 60% of its layout height, for example 100 px becomes 60 px after
            // toInt truncation.
            childView.layoutParams.height = (childView.layoutParams.height * 0.6).toInt()

            // Assumes the title's parent is a RelativeLayout; a value of 0 clears the bottom
            // alignment so the title can be centred instead.
            val params = lTitleView.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }

        tabHost.currentTab = 0
    }

    private fun setTitleStatus(sTitle: String) {
        // Loads the title layout into the window's title area, which is why the title views below
        // can be found.
        this.window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title)

        this.btnBookmarker = this.findViewById<Button>(R.id.Common_btn_Bookmark_Id)
        this.btnBookmarker!!.setVisibility(View.GONE)

        this.tvTitle = this.findViewById<TextView>(R.id.Common_Title_Id)
        this.tvTitle!!.setText("[$sTitle]查詢結果")
    }

    private fun setMenu() {
        // The order of both arrays must match the when branches in setMenu, where index 2 is the
        // search entry that gets highlighted here.
        val tvTitle = arrayOf(this.findViewById<TextView>(R.id.tvMainmenuLaw)
                , this.findViewById<TextView>(R.id.tvMainmenuNote)
                , this.findViewById<TextView>(R.id.tvMainmenuSearch)
                , this.findViewById<TextView>(R.id.tvMainmenuAbout)
                , this.findViewById<TextView>(R.id.tvMainmenuFcourt))

        val btnMenu = arrayOf(this.findViewById<Button>(R.id.img_mainmenu_law)
                , this.findViewById<Button>(R.id.img_mainmenu_note)
                , this.findViewById<Button>(R.id.img_mainmenu_search)
                , this.findViewById<Button>(R.id.img_mainmenu_about)
                , this.findViewById<Button>(R.id.img_mainmenu_fcourt))

        this.setMenu(tvTitle, btnMenu, 2)
    }

    /**
     * Greys every title and binds every button, then highlights only iSwitch; both arrays need at
     * least five entries and iSwitch must be 0 to 4.
     */
    fun setMenu(tvTitle: Array<TextView>, btnMenu: Array<Button>, iSwitch: Int) {
        for (i in 0..4) {
            // Title lost focus
            tvTitle[i].setTextColor(Color.GRAY)

            // Set menu mapping link object
            val intent = Intent()
            when (i) {
                0 -> intent.setClass(this, Flname::class.java)
                1 -> intent.setClass(this, Bookmarker::class.java)
                2 -> intent.setClass(this, Searcher::class.java)
                3 -> intent.setClass(this, About::class.java)
                4 -> intent.setClass(this, Fcourt::class.java)
            }

            this.setMenuLink(btnMenu[i], intent)
        }// for
        this.setTitleFocus(tvTitle, iSwitch)
    }

    private fun setTitleFocus(tvTitle: Array<TextView>, iSwitch: Int) {
        tvTitle[iSwitch].setTextColor(Color.WHITE)
        // Wraps the current label in <b> and parses it as HTML, so the text is set as a spannable
        // bold string.
        tvTitle[iSwitch].setText(Html.fromHtml("<b>" + tvTitle[iSwitch].text + "</b>"), TextView.BufferType.SPANNABLE)
    }

    private fun setMenuLink(btnMenu: Button, intent: Intent) {
        // The intent is captured per button, so each click starts a new instance of that activity,
        // including this screen's own search entry.
        btnMenu.setOnClickListener { startActivity(intent) }
    }


    /**
     * Closes this screen directly.
     */
    override fun onBackPressed() {
        this.finish()
    }
}
