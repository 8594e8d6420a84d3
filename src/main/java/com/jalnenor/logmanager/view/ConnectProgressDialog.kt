/*
 * Connection-tip dialog pinned to the bottom with the base bottom offset, dimmed to 0.6, and 10dp
 * narrower than the base width; at 1080px and density 3 that is 936 - 30 = 906px.
 */
package com.jalnenor.logmanager.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalnenor.logmanager.databinding.LayoutConnectTipBinding

class ConnectProgressDialog : BaseDialogFragment<LayoutConnectTipBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutConnectTipBinding {
        return LayoutConnectTipBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
    }

    override fun getDialogWidth(): Int {
        return super.getDialogWidth() - dp2px(10f)
    }
    override fun getDialogGravity() = Gravity.BOTTOM
    override fun getDimAmount() = 0.6f
}
