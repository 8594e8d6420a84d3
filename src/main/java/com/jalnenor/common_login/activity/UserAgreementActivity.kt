/*
 * Shows a terms page from bundled HTML assets in a WebView. The file and its language folder are
 * picked from the app's package name, the device locale and CommonController.mIsKaCam. initView
 * first swaps the file fields when mIsKaCam is set, and then setWebView builds an asset URL from
 * those fields. urlIsExit then decides whether that built URL or a fixed fallback field is loaded.
 */
package com.jalnenor.common_login.activity

import android.webkit.WebSettings
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_login.model.RegisterModel
import com.jalnenor.module_login.R
import com.jalnenor.module_login.databinding.ActivityUserAgreementBinding

class UserAgreementActivity : BaseMVActivity<ActivityUserAgreementBinding, RegisterModel>() {
    /**
     * These are the fallback URLs and the file name. initView may replace all four before
     * setWebView reads them, so they must be changed together.
     */
    private var url = "file:///android_asset/sample.html"
    private var urlEn = "file:///android_asset/en/sample.html"
    private var urlZh = "file:///android_asset/zh/sample.html"
    private var fileName = "sample.html"

    override fun initView() {
        super.initView()
        getPageHead().setTitleText(getString(R.string.user_agreement))
        if (CommonController.mIsKaCam) {
            url = "file:///android_asset/termsof_service.html"
            urlEn = "file:///android_asset/en/termsof_service.html"
            urlZh = "file:///android_asset/zh/termsof_service.html"
            fileName = "termsof_service.html"
        }
        // This runs after the field swap above, so the built URL uses the final fileName.
        setWebView()
    }

    private fun setWebView() {
        val language = resources.configuration.locale.language
        val targetUrl = StringBuilder()
        targetUrl.append("file:///android_asset/")
        targetUrl.apply {
            if (CommonApp.instance.packageName.contains("cn.com.lulushun.drivecam")
                || CommonApp.instance.packageName == "en.com.lulushun.drivecam" || CommonController.mIsKaCam) {
                if ("zh" == language || "en" == language) {
                    append(language)
                } else {
                    append("en")
                }
                append("/" + fileName)
            }else if (CommonApp.instance.packageName.contains("com.jalnenor.steren")) {
                when(language) {
                    "es" -> {
                        append(language)
                        append("/" + fileName)
                    }
                    else -> {
                        append(fileName)
                    }
                }
            } else {
                append(fileName)
            }
        }
        val loadUrl = targetUrl.toString()
        // The check looks for fileName at the asset root only. When it is absent, the package name
        // selects urlEn, urlZh or url instead of the built path.
        if (urlIsExit(fileName)) {
            binding.webview.loadUrl(loadUrl)
        } else {
            if (CommonApp.instance.packageName.contains("en.com.lulushun.drivecam")) {
                binding.webview.loadUrl(urlEn)
            } else if (CommonApp.instance.packageName.contains("cn.com.lulushun.drivecam")) {
                binding.webview.loadUrl(urlZh)
            } else {
                binding.webview.loadUrl(url)
            }
        }
        //支持javascript
        binding.webview.settings.javaScriptEnabled = true
        // 设置可以支持缩放
        binding.webview.settings.setSupportZoom(true)
        // 设置出现缩放工具
        binding.webview.settings.builtInZoomControls = true
        //扩大比例的缩放
        binding.webview.settings.useWideViewPort = true
        //自适应屏幕
        binding.webview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // With the wide viewport on, this zooms out so the page width fits the screen on first
        // load.
        binding.webview.settings.loadWithOverviewMode = true
        //隐藏原生的缩放控件
        binding.webview.settings.displayZoomControls = false
    }

    /**
     * Lists only the top level of the assets and returns true when an entry equals fileUrl
     * exactly. A null listing gives false.
     */
    private fun urlIsExit(fileUrl: String): Boolean {
        val list = assets.list("")
        var urlIsExit = false
        list?.forEach {
            if (it == fileUrl) {
                urlIsExit = true
            }
        }
        return urlIsExit
    }
}
