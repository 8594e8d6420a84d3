/*
 * Shows the page given by the intent's web_url under a title bar and keeps all link navigation
 * inside its WebView. A main-frame load error or a missing network reveals the error screen. The
 * refresh button hides that screen and reloads the same URL. The title comes from web_title, or
 * from the loaded page when that extra is empty.
 */
package com.jalnenor.fourth.activity

import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.fourth.databinding.ActivityBannerWebBinding
import com.jalnenor.fourth.model.DeviceFragmentModel
import kotlinx.coroutines.launch

class BannerWebActivity:BaseMVActivity<ActivityBannerWebBinding, DeviceFragmentModel>() {
    /**
     * When this is null or empty, the page's own title is shown instead (see onPageStarted and
     * onPageFinished).
     */
    var webtext: String?=null
    var ad_id=-1
    var img_id=-1
    override fun isShowNetTip(): Boolean =true

    override fun isShowTitleBar(): Boolean =false

    override fun initView() {
        super.initView()
        webtext = intent.getStringExtra("web_title")
        val webUrl = intent.getStringExtra("web_url")
        // Both ids stay -1 when the intent carries no such extra.
        ad_id = intent.getIntExtra("ad_id",-1)
        img_id = intent.getIntExtra("img_id",-1)

        binding.webTitle.text = webtext
        initWebView()
        //初始化URl设置
        webUrl?.let{binding.webActivity.loadUrl(it)}
        //刷新按钮
        binding.refreshBtn.setOnClickListener {
            webUrl?.let{
                binding.errorScreen.visibility = View.GONE
                binding.webActivity.loadUrl(it)
            }
        }
        checkNetWork()
    }

    private fun initWebView(){
            binding.webActivity?.settings?.apply {
                loadWithOverviewMode = true
                cacheMode = WebSettings.LOAD_NO_CACHE

                javaScriptEnabled = true
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                setSupportZoom(true)
                builtInZoomControls = true
                useWideViewPort = true
                setSupportMultipleWindows(true)
                // The later LOAD_NO_CACHE assignment below overrides this, so the cache mode ends
                // the same on every API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    cacheMode = -1
                }
                domStorageEnabled = true
                setGeolocationEnabled(true)
                setPluginState(WebSettings.PluginState.ON_DEMAND)
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            binding.webActivity?.webViewClient = object : WebViewClient(){
                override fun onReceivedError( view: WebView?,errorCode: Int,description: String?,failingUrl: String?) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }
                override fun onReceivedError(view: WebView?,request: WebResourceRequest,error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    // Only a failure of the page itself shows the error screen; failed images or
                    // scripts do not.
                    if (request.isForMainFrame){
                        binding.errorScreen.visibility = View.VISIBLE
                        binding.webActivity?.loadUrl("")
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (webtext.isNullOrEmpty()) binding.webTitle.text = view?.title
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // The title may not be loaded yet when the page starts, so onPageFinished sets
                    // it again.
                    if (webtext.isNullOrEmpty()) binding.webTitle.text = view?.title
                }

                // Loading the URL here and returning true keeps every link in this WebView instead
                // of passing it to another app.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    view?.loadUrl(request?.url.toString())
                    return true
                }
            }
            // Back clears find matches, history, SSL preferences and the in-memory cache before
            // closing the activity.
            binding.webBlack.setOnClickListener {
                binding.webActivity.clearMatches()
                binding.webActivity.clearHistory()
                binding.webActivity.clearSslPreferences()
                binding.webActivity.clearCache(false)
                finish()
            }
    }

    private fun checkNetWork() {
        // The check runs in the lifecycle scope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            // 检测是否联网了
            if (!(NetworkUtil.hasInternet())) {
                // 没有网络.直接显示无网络提示
                Log.i("bieji", "没有网络.直接显示无网络提示")
                binding.webActivity?.settings?.setSupportZoom(false)
                binding.errorScreen.visibility = View.VISIBLE

                if (binding.webTitleBar.visibility == View.GONE) binding.webTitleBar.visibility = View.VISIBLE
            }
        }
    }
}
