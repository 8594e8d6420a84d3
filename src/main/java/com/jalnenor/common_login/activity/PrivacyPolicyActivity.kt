/*
 * Displays a bundled privacy policy HTML page from the app's assets in a WebView. setWebView
 * builds an asset path from the package name, a build flag and the device language. It then checks
 * that the plain file name exists at the assets root. If so it loads the built path; if not, it
 * loads a fixed fallback chosen by package name. The WebView settings are applied after loadUrl is
 * called.
 */
package com.jalnenor.common_login.activity

import android.webkit.WebSettings

import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_login.model.RegisterModel
import com.jalnenor.module_login.R
import com.jalnenor.module_login.databinding.ActivityUserAgreementBinding

class PrivacyPolicyActivity : BaseMVActivity<ActivityUserAgreementBinding,RegisterModel>() {

    /**
     * Fallback URLs, used only when urlIsExit reports the file missing from the assets root.
     */
    private var url = "file:///android_asset/privacy_policy.html"
    private var urlEn = "file:///android_asset/en/privacy_policy.html"
    private var urlZh = "file:///android_asset/zh/privacy_policy.html"
    private var fileName = "privacy_policy.html"
    override fun initView() {
        super.initView()
        getPageHead().setTitleText(getString(R.string.privacy_policy))
        setWebView()
    }

    private fun setWebView() {
        // Primary locale language code from the configuration, such as zh, en or es.
        val language = resources.configuration.locale.language

        val builder1 = StringBuilder()
        builder1.append("file:///android_asset/")
        if (CommonApp.instance.packageName.contains("cn.com.lulushun.drivecam") || CommonApp.instance.packageName.equals("en.com.lulushun.drivecam") || CommonController.mIsKaCam) {
            if ("zh" == language || "en" == language) {
                builder1.append(language)
            } else {
                builder1.append("en")
            }
            builder1.append("/$fileName")
        } else {
            // For packages containing com.jalnenor.steren, only Spanish gets a language subfolder
            // (es/privacy_policy.html). Every other case uses the file at the assets root.
            if (CommonApp.instance.packageName.contains("com.jalnenor.steren")) {
                if ("es" == language) {
                    builder1.append("$language/$fileName")
                } else {
                    builder1.append(fileName)
                }
            } else {
                builder1.append(fileName)
            }


        }
        // Checks only fileName at the assets root, not the subfolder path just built, so a chosen
        // language folder is loaded without an existence check of its own.
        var isExit = urlIsExit(fileName)

        if (isExit) {
            binding.webview.loadUrl(builder1.toString())
        } else {

            // When the root file is missing, the en and cn package variants get their language
            // folders and every other package gets the root url.
            if (CommonApp.instance.packageName.contains("en.com.lulushun.drivecam")) {

                binding.webview.loadUrl(urlEn)
            } else if (CommonApp.instance.packageName.contains("cn.com.lulushun.drivecam")) {

                binding.webview.loadUrl(urlZh)
            } else {

                binding.webview.loadUrl(url)
            }
        }


        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.setSupportZoom(true)
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.builtInZoomControls = true
        binding.webview.settings.displayZoomControls = false

    }

    /**
     * Lists only the top level of assets, so files inside subfolders such as en or zh never match.
     * A null listing yields false.
     */
    private fun urlIsExit(fileUrl: String): Boolean {
        val files = assets.list("") // assets 文件夹下的目录
        var isExit = false

        /**
         * 判断assets文件目录存在否
         */
        if (files != null) {
            for (file in files) {
                if (file == fileUrl) {
                    isExit = true
                }
            }
        }
        return isExit
    }

}
