/*
 * Shows the test2 layout and nothing more; it holds no state or logic.
 */
package tw.com.calmenix.Activity;

import android.app.Activity;
import android.os.Bundle;

public class Test2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test2);
    }
    
}
