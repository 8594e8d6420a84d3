/*
 * Application entry point that initializes the shared base library when the process starts.
 */
package cn.com.jalnenor.ota_tool

import android.app.Application
import cn.com.jalnenor.baselib.BaseInitializer

class OtaApp : Application() {
    override fun onCreate() {
        super.onCreate()
        BaseInitializer.init(this)

    }
}
