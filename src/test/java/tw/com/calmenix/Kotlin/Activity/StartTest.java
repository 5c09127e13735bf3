package tw.com.calmenix.Kotlin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;

import tw.com.calmenix.Activity.R;

/** J1: the start unzips the data, stores the version and leads through BSL and Exit to the categories. */
public class StartTest extends JobTest {

    @Test
    public void freshInstallShowsTheCategories() {
        Flname flname = startToCategories();
        ListView list = flname.findViewById(R.id.Flname_list_Id);
        assertTrue(list.getAdapter().getCount() >= 2);
    }
}
