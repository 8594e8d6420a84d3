package cn.com.jalnenor.azdome.ui.activity.cam.mstar;

/**
 * The GPS information page of the MStar models that MstarDynamicSettingFragment sends here
 * (1854_Dynamic, 1855_Dynamic): the same GPS/SD page as NewMstarSGActivity, titled by the
 * "NEW_HI_SG" extra, without a speed unit of the cam's menu.
 */
public class NewMstarGPSInfoActivity extends NewMstarSGActivity {
}
