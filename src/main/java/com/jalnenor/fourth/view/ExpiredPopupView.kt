/*
 * Centered popup that closes itself two seconds after it is created or shown.
 */
package com.jalnenor.fourth.view

import android.content.Context
import com.jalnenor.common_xpopup.core.CenterPopupView
import com.jalnenor.fourth.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExpiredPopupView(context: Context) : CenterPopupView(context) {

    private var autoDismissJob: Job? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_expired_layout
    }

    override fun onCreate() {
        super.onCreate()
        startAutoDismiss()
    }

    private fun startAutoDismiss() {
        // Cancelling the previous job first keeps only one timer pending, since both onCreate and
        // onShow start one, and a new show restarts the two-second count.
        autoDismissJob?.cancel()
        // GlobalScope is not tied to this view, so onDismiss cancels the job, and dismiss runs on
        // the main thread because it touches views.
        autoDismissJob = GlobalScope.launch {
            delay(2000)
            withContext(Dispatchers.Main) {
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // 取消任务
        autoDismissJob?.cancel()
    }

    override fun onShow() {
        super.onShow()
        startAutoDismiss()
    }
}
