/*
 * Finishes right away unless it was started with a CLOSE extra. A CLOSE value of "1" also just
 * finishes. Any other value starts Flname, because both branches of the SecondVersion check do the
 * same thing. An intent delivered to a running instance also finishes it.
 */
package tw.com.calmenix.Kotlin.Activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class Exit : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b: Bundle? = intent.extras
        if (b == null) {
            finish()
            return
        }
        if (b.get("CLOSE") == null) {
            finish()
        } else {
            if (b.get("CLOSE") != null) {
                val oClose: Any = b.get("CLOSE")!!
                // Comparing toString() lets both an integer 1 and the string "1" match.
                if (oClose.toString().equals("1")) {
                    finish()
                    return
                }
            }
            if (Utils.SecondVersion){
                var i = Intent()
                i.setClass(this, Flname::class.java)
                startActivity(i)
            }else{
                val i = Intent()
                i.setClass(this, Flname::class.java)
                startActivity(i)
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        finish()
    }
}
