/*
 * Shows popups that have no cancel option: one tells the user there is no network, and another
 * explains a permission before a permission-gated action runs.
 */
package cn.com.jalnenor

import android.content.Context
import cn.com.jalnenor.module_user.R
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.hjq.permissions.XXPermissions

fun noNetWorkTip(context: Context) {
    LogHelper.d("loginTipPop")
    // Touching outside and dragging are both disabled, and the lambda given to the popup is empty,
    // so no further action follows this tip.
    XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .enableDrag(false)
        .asCustom(
            TipPopupWithoutCancel(context, context.getString(R.string.dialog_title),
                context.getString(R.string.no_net_tip)) {
            }
        )
        .show()
}

fun showTipPopupBeforePermission(
    context: Context,
    tip: String,
    permission: Array<String>,
    callback: () -> Unit
) {

    // When XXPermissions reports the permissions already granted, the callback runs at once with
    // no popup. Otherwise it runs only from the popup's handler.
    if (XXPermissions.isGranted(context, permission)) {
        callback.invoke()
    } else {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                TipPopupWithoutCancel(context, context.getString(R.string.dialog_title),
                    tip) {
                    callback.invoke()
                }
            )
            .show()
    }

}
