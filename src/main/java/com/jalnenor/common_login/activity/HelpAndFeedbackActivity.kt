/*
 * Shows a remote help and FAQ page in a WebView and connects it to native screens. initView picks
 * the URL, stores the link_wifi extra, configures the WebView and loads the page. After that, the
 * refresh button checks connectivity and either reloads the page or swaps in an error screen. Page
 * scripts reach a JavaScript object named Native, which can close this screen or open LogActivity
 * with a log path and the stored link_wifi value. When the page asks for an image, the pending
 * WebView callback waits in uploadMessage until onActivityResult hands back the chosen URI.
 */
package com.jalnenor.common_login.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_login.model.HelpAndFeedbackModel
import com.jalnenor.logmanager.LogActivity
import com.jalnenor.module_login.databinding.ActivityHelpAndFeedbackBinding
import com.gyf.immersionbar.ImmersionBar

class HelpAndFeedbackActivity : BaseMVActivity<ActivityHelpAndFeedbackBinding, HelpAndFeedbackModel>() {

    /**
     * Pending WebView file callback. onShowFileChooser sets it and onActivityResult clears it once
     * answered; null means no pick is outstanding.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    var mLinkWifi: String = ""
    /**
     * Request code that ties the image chooser launch to its result in onActivityResult.
     */
    private var FILECHOOSER_RESULTCODE = 1
    /**
     * Default help page. initView swaps in the camera variant when CommonController.mIsKaCam is
     * true, before the first load.
     */
    private var FEED_BACK_URL = "https://help.example/faq/?model=android"

    override fun initView() {
        super.initView()

        // Styles the status and navigation bars white with dark icons here, which is why isInitBar
        // reports false.
        ImmersionBar.with(this, false).statusBarColor(android.R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).navigationBarColor(android.R.color.white).navigationBarDarkIcon(true).init()
        if (CommonController.mIsKaCam) {
            FEED_BACK_URL = "https://help.example/cam-faq/?model=android"
        }

        val bundle = this.intent
        if (null != bundle && null != bundle.extras) {
            // If extras exist but lack "link_wifi", mLinkWifi is set to an empty string.
            mLinkWifi = bundle.extras?.getString("link_wifi") ?: ""
        }

        initWebView()

        // Hides the title layout of the shared page header on this screen.
        getPageHead().getLayoutTitle().visibility = View.GONE
        //返回当前页面
        binding.refreshBtn.setOnClickListener {
            binding.helpAndFeedbackWeb.loadUrl(FEED_BACK_URL)
        }

        //请求数据
        binding.helpAndFeedbackWeb.loadUrl(FEED_BACK_URL)
        // Replaces the listener set just above. A tap therefore runs updateViewByNetWork, which
        // reloads the current page when online rather than loading FEED_BACK_URL again.
        binding.refreshBtn.setOnClickListener {
            updateViewByNetWork()
        }
    }

    override fun setListener() {
        super.setListener()

    }


    private fun initWebView() {
        binding.helpAndFeedbackWeb.settings.setLoadWithOverviewMode(true)
        binding.helpAndFeedbackWeb.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        binding.helpAndFeedbackWeb.settings.javaScriptEnabled = true
        binding.helpAndFeedbackWeb.settings.javaScriptCanOpenWindowsAutomatically = true
        //允许WebView使用File协议
        binding.helpAndFeedbackWeb.settings.allowFileAccess = true
        binding.helpAndFeedbackWeb.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        binding.helpAndFeedbackWeb.settings.setSupportZoom(false)
        binding.helpAndFeedbackWeb.settings.builtInZoomControls = false
        binding.helpAndFeedbackWeb.settings.useWideViewPort = true
        binding.helpAndFeedbackWeb.settings.setSupportMultipleWindows(true)
        // Exposes returnApp and returnFeedback to page scripts as Native. Only methods marked
        // @JavascriptInterface can be called from JavaScript.
        binding.helpAndFeedbackWeb.addJavascriptInterface(webBackInterface(), "Native")
        binding.helpAndFeedbackWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // On API 33 and up this switches to LOAD_DEFAULT, but the LOAD_NO_CACHE assignment further
        // down runs afterwards on every level, so the WebView ends with no cache everywhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            binding.helpAndFeedbackWeb.settings.cacheMode = WebSettings.LOAD_DEFAULT


        }


        binding.helpAndFeedbackWeb.settings.domStorageEnabled = true
        binding.helpAndFeedbackWeb.settings.setGeolocationEnabled(true)

        binding.helpAndFeedbackWeb.settings.setPluginState(WebSettings.PluginState.ON_DEMAND)
        binding.helpAndFeedbackWeb.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Both error overloads only log. Neither shows the error screen, which changes only
        // through updateViewByNetWork.
        binding.helpAndFeedbackWeb.webViewClient = object : WebViewClient() {

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Log.i("bieji", "120")
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                Log.i("bieji", "137")
                request.isForMainFrame
            }
        }
        binding.helpAndFeedbackWeb.webChromeClient = object : WebChromeClient() {

            // Returning true tells the WebView that this activity will answer filePathCallback
            // itself. The chooser asks for any image type, whatever fileChooserParams says.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                uploadMessage = filePathCallback
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "image/*"
                startActivityForResult(
                    Intent.createChooser(i, "Select Picture"),
                    FILECHOOSER_RESULTCODE
                )
                return true
            }
        }
    }

    /**
     * 判断网络链接，更新视图
     */
    private fun updateViewByNetWork() {
        // Online: hide the error screen, show the WebView, clear stored SSL decisions and reload
        // whatever page it last loaded. Offline: show the error screen and hide the WebView.
        if (NetworkUtil.isNetworkConnected(this)) {
            binding.errorScreen.visibility = View.GONE
            //显示webview
            binding.helpAndFeedbackWeb.visibility = View.VISIBLE
            //清除错误网页
            binding.helpAndFeedbackWeb.clearSslPreferences()
            binding.helpAndFeedbackWeb.reload()
        } else {
            binding.errorScreen.visibility = View.VISIBLE
            //隐藏webview
            binding.helpAndFeedbackWeb.visibility = View.GONE
        }
    }

    /**
     * Bridge object registered as Native; its methods run when page JavaScript calls them.
     */
    private inner class webBackInterface() {
        @JavascriptInterface
        fun returnApp() {
            // Closes the help screen and returns to the activity beneath it in the back stack.
            finish()
        }

        @JavascriptInterface
        fun returnFeedback() {
            //跳转输入反馈内容界面
            val context: Context = this@HelpAndFeedbackActivity
            val bundle = Bundle()
            // The log directory is the app's external Downloads files dir plus /logger. If that
            // dir is null, Kotlin's nullable string concatenation produces the text null followed
            // by /logger.
            bundle.putString(
                "logPath",
                CommonApp.instance?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path + "/logger"
            )
            // Passes along the "link_wifi" value read in initView under the same key, which
            // LogActivity reads.
            bundle.putString("link_wifi", mLinkWifi)
            val intent = Intent(context, LogActivity::class.java)
            intent.putExtras(bundle)
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

    }

    /**
     * Answers the pending file callback once, passing the picked URI as a one-element array. It
     * passes null when no data came back, for example after a cancelled pick; resultCode is not
     * checked. Clearing uploadMessage afterwards stops a later result from reusing a callback that
     * was already answered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == uploadMessage) return
            val result = intent?.data
            @Suppress("UNCHECKED_CAST")
            uploadMessage?.onReceiveValue(if (result != null) arrayOf(result) else null)
            uploadMessage = null
        }
    }


    /**
     * Reports false to the base class, because this screen styles its bars itself in initView.
     */
    override fun isInitBar(): Boolean {
        return false
    }
}
