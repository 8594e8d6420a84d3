/*
 * Starts the SR libraries in order: ADSECore's user-protocol-agreed initialization, then Creator
 * with the application.
 */
package cn.com.jalnenor.common_sr

import android.app.Application
import com.adse.open.android.core.ADSECore
import com.adse.open.android.sr.Creator

object SRInitializer {
    fun init(application: Application) {
        ADSECore.initializeOnUserProtocolAgreed()
        Creator.init(application)
    }
}
