/*
 * Shows a popup with a text that holds one tappable, theme-coloured link and two buttons, and
 * passes each tap on to an optional CallBackListener. initViews builds the link span over fixed
 * character offsets chosen by locale. It then wires the buttons so each one dismisses the popup
 * before notifying the listener. The listener is read only at tap time, so it can be assigned
 * after construction.
 */
package com.jalnenor.logmanager.guide

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnenor.logmanager.R
import com.jalnenor.logmanager.databinding.LayoutVpnBinding
import com.jalnenor.logmanager.util.BasePopWindow
import com.jalnenor.logmanager.util.isSimplifiedChinese
import com.jalnenor.logmanager.util.isTraditionalChinese

class VpnPop(context: Context) : BasePopWindow<LayoutVpnBinding>(context) {

    override fun inflateBinding(layoutInflater: LayoutInflater): LayoutVpnBinding {
        return LayoutVpnBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        //创建spannable
        val span1 = SpannableString(context.getString(R.string.vpn_tips1))
        //中文与其他语言下链接文字的起止位置
        var link: IntArray? = null
        // These offsets index into R.string.vpn_tips1 as translated. Editing that string in any
        // locale means updating them, and an end past the string's length makes setSpan throw
        // IndexOutOfBoundsException.
        if (isSimplifiedChinese() || isTraditionalChinese()){
            link = intArrayOf(103, 120)
        }else{
            link = intArrayOf(384, 406)
        }
        //创建ClickSpan，在点击事件中处理相应的点击效果
        span1.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                //接口回调，此处自己回调接口处理相应的点击事件
                callBackListener?.onLinkClick()
            }
        }, link[0], link[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //将要在点击后跳转的文本部分颜色修改为主题色
        span1.setSpan( ForegroundColorSpan( ContextCompat.getColor(context, R.color.color_main)),
            link[0], link[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan, and
        // onLinkClick would never fire.
        binding.tvVpnText.movementMethod = LinkMovementMethod.getInstance() //点击后有反应
        binding.tvVpnText.text = span1

        binding.tvVpnCancel.setOnClickListener {
            dismiss()
            callBackListener?.onCancel()
        }

        binding.tvVpnOk.setOnClickListener {
            dismiss()
            callBackListener?.onOk()
        }
    }

    interface CallBackListener {
        fun onLinkClick()
        fun onOk()
        fun onCancel()
    }

    /**
     * Null by default; every callback uses a safe call, so taps are dropped while no listener is
     * set.
     */
    var callBackListener: CallBackListener? = null

}
