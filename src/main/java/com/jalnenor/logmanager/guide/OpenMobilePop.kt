/*
 * A two-button popup whose next button leads to MobileDataAty on a mobile connection and to
 * LogActivity otherwise. setNextButtonText sets the label to match the same isMobile() check.
 */
package com.jalnenor.logmanager.guide

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import com.jalnenor.logmanager.LogActivity
import com.jalnenor.logmanager.R
import com.jalnenor.logmanager.databinding.LayoutMobilePopBinding
import com.jalnenor.logmanager.util.BasePopWindow
import com.jalnenor.logmanager.util.GuideConfig
import com.jalnenor.logmanager.util.isMobile

class OpenMobilePop(context: Context) : BasePopWindow<LayoutMobilePopBinding>(context) {
    override fun inflateBinding(layoutInflater: LayoutInflater): LayoutMobilePopBinding {
        return LayoutMobilePopBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.tvConnectErrorDis.setOnClickListener {
            dismiss()
        }
        binding.tvConnectErrorNext.setOnClickListener {
            dismiss()
            // isMobile() is checked again at click time, so the destination can differ from the
            // label set earlier by setNextButtonText.
            if (context.isMobile()) {
                val intent = Intent(context, MobileDataAty::class.java)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } else {
                // On a non-mobile connection the next button leads to the log/feedback screen,
                // matching the "feedback problem" label.
                val intent = Intent(context, LogActivity::class.java)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }

        }
    }

    /**
     * Must be called by the owner to set the label, since initViews does not set it. On the
     * non-mobile branch it also stores open_link_num as 1 in GuideConfig, so calling it has a side
     * effect beyond the text.
     */
    fun setNextButtonText() {
        if (context.isMobile()) {
            binding.tvConnectErrorNext.text =
                context.getString(R.string.guide_go_setting)
        } else {
            GuideConfig.setParam(context, "open_link_num", 1)
            binding.tvConnectErrorNext.text =
                context.getString(R.string.feedback_problem)

        }
    }
}
