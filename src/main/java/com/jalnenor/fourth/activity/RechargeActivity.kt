/*
 * Shows a recharge page in a WebView and picks its address from the intent extras. If the
 * "simManufacturer" extra equals ConstantName.SimName.DX_CAL, the passed "h5_url" is loaded.
 * Otherwise, when an "iccid" extra is present, a device page address is built from that iccid, the
 * locale code and a stored "f_acc" value. If neither case applies, the default address with an
 * empty iccid parameter stays. initView must finish choosing url before it calls setWebview, which
 * loads that address and installs the clients that handle new windows and payment-app links.
 */
package com.jalnenor.fourth.activity

import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalnenor.commen_tools.getLocaleCode
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.ConstantName
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.ActivityRechargeBinding
import com.jalnenor.fourth.model.RechargeModel

class RechargeActivity : BaseMVActivity<ActivityRechargeBinding, RechargeModel>() {
    private var url = "https://recharge.example/platformsSafety/wx/renewH5/index.html?iccid="
    private var mH5Url = ""
    private var mSimManufacturer = ""
    override fun initView() {
        super.initView()
        getPageHead().setTitleText(getString(R.string.recharge))
        // getStringExtra gives null for a missing key, and toString turns that into the text
        // "null". A missing extra therefore never matches DX_CAL and never leaves an empty value.
        mH5Url=intent.getStringExtra("h5_url").toString()
        mSimManufacturer=intent.getStringExtra("simManufacturer").toString()
        if(mSimManufacturer==ConstantName.SimName.DX_CAL){
            url=mH5Url
        }else{
            val b = intent.extras
            b?.getString("iccid")?.let {
                url="https://device.example/#/device?iccid="

                url="https://device.example/#/device?iccid="+it+
                        "&lang="+getLocaleCode()+"&from=brand&email="+ IndexSpUtil.decodeString("f_acc")
                LogHelper.d("xxx iccid = $it")
                LogHelper.d("xxx url = $url")
            }

        }
        setWebview()
    }
    fun setWebview(){
        binding.webview.loadUrl(url)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.setSupportZoom(true)
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.builtInZoomControls = true
        binding.webview.settings.displayZoomControls = false
        // A page that opens a new window gets a fresh WebView, added as a child of the current
        // one. That WebView is handed back through the WebViewTransport in resultMsg, and
        // sendToTarget completes the exchange. Returning true tells the WebView that a window was
        // supplied.
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                val context = view?.context
                val newWebView = if (view != null && context != null) WebView(context) else null

                view?.addView(newWebView)
                (resultMsg?.obj as WebView.WebViewTransport).webView = newWebView
                resultMsg.sendToTarget()


                return true
            }

        }
        binding.webview.webViewClient = object :WebViewClient(){
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // 检查URL是否以我们想要处理的特定方案开头
                return if (url.startsWith("weixin://") || url.startsWith("wxpay://")) {
                    // 尝试打开微信支付
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        view.context.startActivity(intent)
                        finish()
                    } catch (e: Exception) {
                        // 用户没有安装微信等应用
                    }
                    true // 表示我们已经处理过此URL
                }
                else {
                    // 对于其他所有的URL，让WebView自己处理
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
    }


    /**
     * Closes this screen whenever the app goes to the background, so coming back to the app never
     * reopens the recharge page.
     */
    override fun onAppBackgrounded() {
        super.onAppBackgrounded()
        LogHelper.d("bg bg bg")
        this.finish()
    }

}
