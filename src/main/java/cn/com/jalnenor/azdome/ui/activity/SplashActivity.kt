package cn.com.jalnenor.azdome.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.sputil.IndexSpUtil

/**
 * The launcher. A signed-in user, or one who has already reached the home screen once (it writes
 * "logined_first_time"), goes straight to the home screen; on the first run the log-in screen
 * comes first, and its skip leads on to the home screen.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (IndexSpUtil.isFourLogin() || IndexSpUtil.decodeBoolean("logined_first_time", false) == true) {
            ARouter.getInstance().build("/main/activity").navigation(this)
        } else {
            ARouter.getInstance().build("/app/login").navigation(this)
        }
        finish()
    }
}
