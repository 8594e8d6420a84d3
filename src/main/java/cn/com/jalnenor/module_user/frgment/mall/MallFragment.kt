/*
 * Shows a web-based mall page in a WebView once the activity-wide MallViewModel reports that its
 * data request has finished, then reads the page address from IndexSpUtil under "mall_url".
 * initView caches the error overlay and title bar and attaches the retry click, initViewObservable
 * waits for the finish flag, and initWebView sets up the WebView, installs its client and loads
 * the page. A failed main-frame load hides the title and shows the error overlay. Tapping the
 * overlay clears WebView state, reloads the same address and shows the title again. Links followed
 * inside the page open in WebActivity instead of this WebView.
 */
package cn.com.jalnenor.module_user.frgment.mall

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import cn.com.jalnenor.module_user.activity.WebActivity
import cn.com.jalnenor.module_user.databinding.FragmentMallBinding
import cn.com.jalnenor.module_user.model.MallEmptyViewModel
import cn.com.jalnenor.module_user.model.MallViewModel
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_base.fragment.BaseMVFragment

class MallFragment : BaseMVFragment<FragmentMallBinding, MallEmptyViewModel>() {

    /**
     * Scoped to the host activity, so the finish flag is shared with anything else in that
     * activity that uses MallViewModel.
     */
    private val mallViewModel: MallViewModel by activityViewModels()

    /**
     * Null until initView runs; the error callback and the retry listener use safe calls, so
     * before then they change nothing.
     */
    private var mErrorScreen: FrameLayout? = null
    private var mMallTitle: ConstraintLayout? = null

    // 商城地址
    private var mMallUrl = ""

    override fun initView() {
        super.initView()
        // These views must be cached before initClick, because the retry listener is attached
        // through mErrorScreen and would be skipped while it is null.
        mErrorScreen = binding.errorScreen
        mMallTitle = binding.mallTitle
        initClick()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The fragment is the lifecycle owner here. A false value is ignored, and each true value
        // reads the address again, configures the WebView again and reloads it.
        mallViewModel.reqDataFinish.observe(this) {
            if (it) {
                // Falls back to an empty string when no "mall_url" entry is stored; toString gives
                // a non-null String for mMallUrl.
                mMallUrl = IndexSpUtil.decodeString("mall_url", "").toString()
                Log.i(TAG, "mallUrl:${mMallUrl}")
                initWebView()
            }
        }
    }

    private fun initWebView() {
        binding.mallWebView.settings.javaScriptEnabled = true
        binding.mallWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        // 启用或禁用访问文件
        binding.mallWebView.settings.allowFileAccess = true
        // 设置布局算法
        binding.mallWebView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        binding.mallWebView.settings.setSupportZoom(false)
        binding.mallWebView.settings.builtInZoomControls = false
        binding.mallWebView.settings.useWideViewPort = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.mallWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        }
        binding.mallWebView.settings.domStorageEnabled = true
        binding.mallWebView.settings.setGeolocationEnabled(true)
        // 启用或禁用插件
        binding.mallWebView.settings.pluginState = WebSettings.PluginState.ON_DEMAND;
        //缓存模式，不使用缓存
        binding.mallWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // A new client object replaces the previous one on every initWebView call.
        binding.mallWebView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only a failure of the top-level document switches to the error overlay; failed
                // images, scripts or other subresources leave the page visible.
                if (request.isForMainFrame) {
                    mErrorScreen?.visibility = View.VISIBLE
                    mMallTitle?.visibility = View.GONE
                    binding.mallWebView.loadUrl("")
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.i("webTitle", "onPageFinished: ${view?.title}")
            }

            // Returning true stops the WebView from navigating by itself, so each link the page
            // follows goes to WebActivity under the "web_url" extra, and this view keeps the mall
            // page.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val intent = Intent(context, WebActivity::class.java).apply {
                    putExtra("web_url",request?.url.toString())
                }
                startActivity(intent)
                return true
            }
        }
        binding.mallWebView.loadUrl(mMallUrl)
    }

    private fun initClick() {
        // Clears history, find-in-page matches, the cache including disk files and stored SSL
        // choices before reloading, so the retry does not reuse earlier cached content.
        mErrorScreen?.setOnClickListener {
            binding.mallWebView.clearHistory()
            binding.mallWebView.clearMatches()
            binding.mallWebView.clearCache(true)
            binding.mallWebView.clearSslPreferences()
            binding.mallWebView.loadUrl(mMallUrl)
            mErrorScreen?.visibility = View.GONE
            mMallTitle?.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val TAG = "bieji"
    }
}
