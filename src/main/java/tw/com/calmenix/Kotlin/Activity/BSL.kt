/*
 * Shows a screen of four colored buttons, and pressing any of them closes this screen. The first
 * button also opens a web page through an ACTION_VIEW intent. The second and third do nothing
 * else. The fourth first starts the Exit screen with a CLOSE value of 0 in its extras.
 */
package tw.com.calmenix.Kotlin.Activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import tw.com.calmenix.Activity.R

class BSL : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bsl)


        val btn1 = findViewById<Button>(R.id.btn1)
        btn1.setBackgroundColor(resources.getColor(R.color.bsl_ad_1))
        btn1.setTextColor(resources.getColor(R.color.white))
        btn1.setOnClickListener {
            // The page opens in whichever app handles the link, and this screen then closes behind
            // it.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example"))
            startActivity(intent)
            finish()
        }

        val btn2 = findViewById<Button>(R.id.btn2)
        btn2.setBackgroundColor(resources.getColor(R.color.bsl_ad_2))
        btn2.setTextColor(resources.getColor(R.color.white))
        btn2.setOnClickListener { finish() }

        val btn3 = findViewById<Button>(R.id.btn3)
        btn3.setBackgroundColor(resources.getColor(R.color.bsl_ad_2))
        btn3.setTextColor(resources.getColor(R.color.white))
        btn3.setOnClickListener { finish() }

        val btn4 = findViewById<Button>(R.id.btn4)
        btn4.setBackgroundColor(resources.getColor(R.color.bsl_ad_2))
        btn4.setTextColor(resources.getColor(R.color.white))
        btn4.setOnClickListener {
            val intent = Intent()
            intent.setClass(this@BSL, Exit::class.java)
            val bundle = Bundle()
            // CLOSE is stored as the string 0, so the receiving screen has to read it with
            // getString, not getInt.
            bundle.putString("CLOSE", "0")
            intent.putExtras(bundle)
            startActivity(intent)
            finish()
        }

    }
}
