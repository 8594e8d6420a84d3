package com.jalnenor.common_base

import android.content.Context

/**
 * The loading dialog of BaseMVActivity/BaseMVFragment: the same dialog as the base library's
 * ProgressDialog; noClose() keeps the user from cancelling it.
 */
class ProgressDialog(context: Context) : cn.com.jalnenor.baselib.view.ProgressDialog(context) {

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }

    class Builder(context: Context) {
        private val dialog = ProgressDialog(context)

        fun noClose(): Builder {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            return this
        }

        fun get(): ProgressDialog = dialog
    }
}
