/*
 * A popup with two actions: the dismiss button only closes it, and the next button closes it and
 * opens PowerGuideAty. FLAG_ACTIVITY_NEW_TASK is set only when the held context is an Application,
 * because Android requires that flag to start an activity from outside an activity context.
 */
package com.jalnenor.logmanager.guide

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import com.jalnenor.logmanager.databinding.LayoutConnectErrorBinding
import com.jalnenor.logmanager.util.BasePopWindow
import com.jalnenor.logmanager.util.LocationUtils

class ConnectErrorPop(context: Context) : BasePopWindow<LayoutConnectErrorBinding>(context) {
    override fun inflateBinding(layoutInflater: LayoutInflater): LayoutConnectErrorBinding {
        return LayoutConnectErrorBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        LocationUtils.getAddress(context)
        binding.tvConnectErrorDis.setOnClickListener {
            dismiss()
        }
        binding.tvConnectErrorNext.setOnClickListener {
            dismiss()
            val intent = Intent(context, PowerGuideAty::class.java)
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
