package com.jalnenor.fourth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalnenor.commen_tools.sputil.IndexSpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The 4G module's start, as DashCamApplication runs it: ARouter, MMKV, Coil, Firebase, device types, domain. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleFourthAppInitTest {

    @Test
    public void theModuleStartsWholeAndKeepsItsSettings() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(new ModuleFourthAppInit().onInitModule(app));
        assertTrue(IndexSpUtil.INSTANCE.decodeString("devTypes", "").startsWith("["));
        // The package under Robolectric is the azdome one: app type "1", whose domain list starts
        // with the US node, then Asia-Pacific.
        assertEquals("us", IndexSpUtil.INSTANCE.decodeString("ling_du_region", ""));
        IndexSpUtil.INSTANCE.encode("domainIndex", 1);
        new ModuleFourthAppInit().onInitModule(app);
        assertEquals("ap", IndexSpUtil.INSTANCE.decodeString("ling_du_region", ""));
    }
}
