/*
 * Implements both skill interfaces, but only gotoWifiPage acts: it opens ConnectDialogActivity
 * from the application object; init and gotoLocalAlbum do nothing.
 */
package cn.com.jalnenor.azdome.jumphelper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.jalnenor.ISkill2;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.ui.activity.domestic.ConnectDialogActivity;
import cn.com.privemex.utils.LogHelper;

import com.jalnenor.fourth.ISkill;

public class ISkillImpl implements ISkill, ISkill2 {

    @Override
    public void init(Context context) {

    }

    @Override
    public void gotoWifiPage() {
        connectDevice();
    }

    private void connectDevice() {
        LogHelper.i("DeviceFragment:connectDevice()");
        Log.i("bieji", "start ConnectDialogActivity 34");

        Intent intent = new Intent();
        // Required because the activity is started from the application context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Relies on DashCamApplication.instance already being set when this is called.
        intent.setClass(DashCamApplication.instance, ConnectDialogActivity.class);
        DashCamApplication.instance.startActivity(intent);
    }

    @Override
    public void gotoLocalAlbum() {

    }

}
