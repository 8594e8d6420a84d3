package cn.com.jalnenor.azdome;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The compiled resource table keeps the ids of the committed R classes, and library R classes agree with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTableTest {

    @Test
    public void committedIdsResolveInTheCompiledTable() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String table = RuntimeEnvironment.getApplication().getPackageName(); // the application id, as installed
        assertEquals("cn.com.jalnenor.dashcam.kacam", table);
        assertEquals(2131951735, R.string.app_name);
        assertEquals("app_name", res.getResourceEntryName(R.string.app_name));
        assertEquals(R.color.colorPrimary, res.getIdentifier("colorPrimary", "color", table));
        assertEquals(R.color.colorPrimary, cn.com.privemex.R.color.colorPrimary);
        assertEquals(res.getIdentifier("abc_action_bar_title_item", "layout", table),
                androidx.appcompat.R.layout.abc_action_bar_title_item);
    }
}
