package cn.com.jalnenor.module_user.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.com.jalnenor.module_user.databinding.ActivityWebBinding
import cn.com.jalnenor.module_user.model.AvatarModel

import com.jalnenor.common_base.activity.BaseMVActivity
import java.net.URISyntaxException

class WebActivity : BaseMVActivity<ActivityWebBinding,AvatarModel>() {

    /**
     * Holds the title from the intent; when it is null or empty, the page callbacks fill the title
     * view with the WebView's own page title.
     */
    var webtext: String ?= null
    /**
     * Both ids read -1 when the intent lacks the extra.
     */
    var ad_id: Int = -1
    var img_id: Int = -1
    override fun initView() {
        webtext = intent.getStringExtra("web_title")
        val web_url = intent.getStringExtra("web_url")
        ad_id = intent.getIntExtra("ad_id",-1)
        img_id = intent.getIntExtra("img_id",-1)
        binding.webTitle.text = webtext
        initWebView()
        // With no web_url extra nothing is loaded, and the refresh button below also does nothing.
        web_url?.let {
            binding.webActivity.loadUrl(web_url)
        }
        // Refresh reloads the URL the screen was opened with, not the page the user navigated to.
        binding.refreshBtn.setOnClickListener {
            web_url?.let {
                binding.errorScreen.visibility = View.GONE
                binding.webActivity.loadUrl(it)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private  fun initWebView(){
        binding.webActivity?.settings?.loadWithOverviewMode = true
        binding.webActivity?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webActivity?.settings?.javaScriptEnabled = true
        binding.webActivity?.settings?.javaScriptEnabled = true
        binding.webActivity?.settings?.javaScriptCanOpenWindowsAutomatically = true
        binding?.webActivity?.settings?.allowFileAccess = true
        binding?.webActivity?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        binding?.webActivity?.settings?.setSupportZoom(false)
        binding.webActivity?.settings?.builtInZoomControls = false
        binding.webActivity?.settings?.useWideViewPort = true
        binding.webActivity?.settings?.setSupportMultipleWindows(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.webActivity?.settings?.cacheMode = (WebSettings.LOAD_DEFAULT)
        }
        binding.webActivity?.settings?.domStorageEnabled = true
        binding.webActivity?.settings?.setGeolocationEnabled(true)
        binding.webActivity?.settings?.setPluginState(WebSettings.PluginState.ON_DEMAND)
        // This last assignment overrides the version check above, so pages load with LOAD_NO_CACHE
        // on every SDK level.
        binding.webActivity?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webActivity?.setWebViewClient(object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // The older overload only delegates; the error screen is driven by the
                // request-based overload below.
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                if (request.isForMainFrame) { //只针对 main frame 显示错误页面
                    binding.errorScreen.visibility = View.VISIBLE
                    binding.webActivity.loadUrl("")
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if(webtext.isNullOrEmpty()){
                    binding.webTitle.text = view?.title
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if(webtext.isNullOrEmpty()){
                    binding.webTitle.text = view?.title
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request becomes the string null, which matches no branch and falls
                // through to return false.
                var url = request?.url.toString()
                Log.i("bieji",request?.url.toString())
                // 如果页面中链接，如果希望点击链接继续在当前browser中响应，
                // 而不是新开Android的系统browser中响应该链接，必须覆盖 webview 的 WebViewClient对象
                if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("ftp")) {
                    // The ftp test has no colon, so ftps: links match too. Returning true after
                    // loading in the same view stops the WebView from also handling the
                    // navigation.
                    view?.loadUrl(url)
                    return true
                } else if (url.endsWith("end") && url.startsWith("intent://")) {
                    // intent:// 链接交给系统解析并启动
                    try {
                    val intent: Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing the component and selector leaves resolution to the action, data
                    // and browsable category rather than a target named inside the link.
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                    } catch (e: URISyntaxException) {
                        Log.i("bieji", e.toString())
                    } catch (e: ActivityNotFoundException) {
                        Log.i("bieji", e.toString())
                    }
                    return true
                }
                return false
            }
        })
        binding.webBlack.setOnClickListener {
            binding.webActivity.clearMatches()
            binding.webActivity.clearHistory()
            binding.webActivity.clearSslPreferences()
            // Passing false clears only the in-memory cache and keeps the disk cache files.
            binding.webActivity.clearCache(false)
            finish()
        }
    }

    /**
     * Both base hooks return false, so no network tip or base title bar is shown; the layout's own
     * webTitle serves as the header.
     */
    override fun isShowNetTip(): Boolean {
        return false
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }
}
