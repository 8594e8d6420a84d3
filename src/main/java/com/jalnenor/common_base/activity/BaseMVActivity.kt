/*
 * Abstract base activity that creates its ViewBinding and ViewModel by reflection from the
 * subclass's type arguments. It places the page under a shared title header and reacts to the
 * ViewModel's uiChangeLiveData events: progress dialog, toasts, login redirects and session-ended
 * popups. onCreate runs in a fixed order: theme, registration with CommonActivityManager, binding,
 * ViewModel, container, bar, title visibility, initParam, the view hooks, then the progress
 * dialog. A counter shared by all instances turns onStart/onStop into app foreground and
 * background callbacks. Subclasses change behaviour through the open boolean switches.
 */
package com.jalnenor.common_base.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.ProgressDialog
import com.jalnenor.common_base.R
import com.jalnenor.common_base.event.UIMessage
import com.jalnenor.common_base.title.IPageHeadx
import com.jalnenor.common_base.title.PageHeadx
import com.jalnenor.common_base.view.IBaseView
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.common_constant.CommonActivityManager
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

/**
 * A subclass must extend this class directly with concrete types, because V's class needs a static
 * inflate(LayoutInflater) and both arguments are read from the immediate generic superclass.
 */
abstract class BaseMVActivity<V : ViewBinding,VM : BaseViewModel> : AppCompatActivity(),
    IBaseView, IPageHeadx {

    companion object {
        /**
         * Shared by every instance; it counts activities that are between onStart and onStop.
         */
        private var activeActivityCount = 0
    }

    private var _binding: V? = null
    /**
     * Without this name the property getter would be getBinding() and would clash with the
     * explicit getBinding() below.
     */
    @get:JvmName("binding")
    val binding: V
        get() = _binding ?: throw IllegalStateException("ViewBinding is not initialized")
    fun getBinding(): V = binding

    lateinit var viewModel : VM

    private lateinit var contentLayout: LinearLayout
    var progressDialog: ProgressDialog? = null
        protected set

    private var lastClickTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        // This compares the simple class name, so any class named SplashActivity keeps its
        // manifest theme; the call must come before super.onCreate to take effect.
        if (this.javaClass.simpleName != "SplashActivity"){
            setTheme(R.style.AppTheme_Light)
        }
        super.onCreate(savedInstanceState)
        CommonActivityManager.getInstance().addActivity(this)

        // ViewBinding 初始化
        val bindingClass = getBindingClass()
        // inflate is static, so it is invoked with a null receiver; a binding class without
        // inflate(LayoutInflater) throws NoSuchMethodException.
        val method = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        _binding = method.invoke(null, layoutInflater) as V

        viewModel = ViewModelProvider(this).get(getViewModelClass() as Class<VM>)

        // This must run before setContentView, because the override adds views to the lateinit
        // contentLayout.
        initContentView()
        setContentView(binding.root)
        if (isInitBar()) initBar()
        getPageHead().getLayoutTitle().visibility = if (isShowTitleBar()) View.VISIBLE else View.GONE
        initParam()
        onViewCreated()
        aboutNetwork()

        // The dialog is built last; the show observer creates one itself if this is still null.
        progressDialog = ProgressDialog.Builder(this)
            .noClose()
            .get()
    }

    private fun getViewModelClass(): Class<BaseViewModel> {
        // For class LoginActivity : BaseMVActivity<ActivityLoginBinding, LoginViewModel>(),
        // types[1] is LoginViewModel; a deeper subclass whose direct superclass is not
        // parameterized fails this cast.
        val type = javaClass.genericSuperclass as ParameterizedType
        val types = type.actualTypeArguments
        // A type variable or parameterized type in that slot is not a Class, so it throws instead.
        return if (types.size > 1 && types[1] is java.lang.Class<*>) {
            types[1] as Class<BaseViewModel>
        } else {
            throw IllegalArgumentException("Invalid ViewModel type parameter")
        }
    }

    private fun getBindingClass(): Class<V> {
        val type = javaClass.genericSuperclass as ParameterizedType
        val types = type.actualTypeArguments
        return if (types.isNotEmpty() && types[0] is java.lang.Class<*>) {
            types[0] as Class<V>
        } else {
            throw IllegalArgumentException("Invalid ViewBinding type parameter")
        }
    }

    /**
     * The subclass hooks run first, then the base observers are registered; all are bound to this
     * activity's lifecycle.
     */
    private fun onViewCreated() {
        initView()
        setListener()
        initData()
        initViewObservable()

        viewModel.uiChangeLiveData.showDialogEvent.observe(this) { msg ->
            if (progressDialog != null) {
                progressDialog?.show()
            } else {
                progressDialog = ProgressDialog.newBuilder(this)
                    .noClose()
                    .get()
                progressDialog?.show()
            }
        }

        viewModel.uiChangeLiveData.dismissDialogEvent.observe(this) { progressDialog?.dismiss() }
        // Empty messages are skipped, and the rest still pass through Activity.toastStr's
        // error-text filters.
        viewModel.uiChangeLiveData.toastEvent.observe(this) { msg ->
            if (msg.isNotEmpty()) toastStr(msg)
        }
        viewModel.uiChangeLiveData.uiMessageEvent.observe(this) { uiMessage -> handleEvent(uiMessage) }
        viewModel.uiChangeLiveData.tokenEmptyEvent.observe(this) {
            // An empty token is ignored unless a subclass opts in, because the default is false.
            if (isLoginByEmptyAuth()) {
                ARouter.getInstance().build("/app/login").navigation()
                if (isFinishOwnByLaunchLogin()) finish()
            }
        }
        viewModel.uiChangeLiveData.tokenExpiredEvent.observe(this) {
            // Broadcast first, then clear the stored login before the popup, so the data is gone
            // even if the user never confirms.
            sendBroadcast(Intent("com.cn.ld.acc.token.expired"))
            cleanDataByOtherLogin()
            // Outside taps and drag are disabled, so the popup's confirm action is the only way
            // out.
            val popup = XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
            popup.asCustom(
                TipPopupWithoutCancel(
                    this,
                    getString(R.string.dialog_title),
                    getString(R.string.dialog_token_expired)
                ){
                    ARouter.getInstance().build("/app/login").navigation()
                    if (isFinishOwnByLaunchLogin()) finish()
                }
            ).show()
        }

        // Same flow as token expiry, with a different broadcast action and message.
        viewModel.uiChangeLiveData.accLoginInOtherPhoneEvent.observe(this){
            sendBroadcast(Intent("com.cn.ld.acc.login.in.other.phone"))
            cleanDataByOtherLogin()
            val popup = XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
            popup.asCustom(
                TipPopupWithoutCancel(
                    this,
                    getString(R.string.dialog_title),
                    getString(R.string.acc_login_in_other_phone)
                ){
                    ARouter.getInstance().build("/app/login").navigation()
                    if (isFinishOwnByLaunchLogin()) finish()
                }
            ).show()
        }

        // Unlike the two events above, a ban sends no broadcast and keeps the stored login data.
        viewModel.uiChangeLiveData.accBanEvent.observe(this){
            val popup = XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
            popup.asCustom(
                TipPopupWithoutCancel(
                    this,
                    getString(R.string.dialog_title),
                    getString(R.string.acc_ban)
                ){
                    ARouter.getInstance().build("/app/login").navigation()
                    if (isFinishOwnByLaunchLogin()) finish()
                }
            ).show()
        }
    }

    override fun initViewObservable() {
        viewModel.observeLiveData(this)
    }

    override fun onDestroy() {
        CommonActivityManager.getInstance().removeActivity(this)
        super.onDestroy()
        // The dialog is cancelled after super.onDestroy so it does not outlive the window.
        progressDialog?.cancel()
    }

    private fun initBar() {
        ImmersionBar.with(this, false)
            .run {
                statusBarColor(android.R.color.white)
                fitsSystemWindows(true)
                statusBarDarkFont(true)
                navigationBarColor(android.R.color.white)
                navigationBarDarkIcon(true)
                init()
            }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // This only acts on ACTION_DOWN, and only when a subclass enables it.
        if (ev.action == MotionEvent.ACTION_DOWN && isEnableHideSoftInputFromWindow()) {
            currentFocus?.takeIf { isShouldHideKeyboard(it, ev) }?.let { view ->
                val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * For an EditText at window position (100,200) sized 300x50, the keyboard stays for x in
     * (100,400) and y in (200,250); the bounds are strict, so a touch on the edge hides it.
     */
    private fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        return if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        } else {
            false
        }
    }

    open fun handleEvent(message: UIMessage) {}

    protected open fun isEnableHideSoftInputFromWindow(): Boolean = false
    protected open fun isFinishOwnByLaunchLogin(): Boolean = true
    protected open fun isChangeBarColor(): Boolean = true
    protected open fun isShowNetTip(): Boolean = true
    protected open fun isInitBar(): Boolean = true
    protected open fun isShowTitleBar(): Boolean = true
    protected open fun isShowNetworkErrorTips(): Boolean = false
    protected open fun isLoginByEmptyAuth(): Boolean = false

    override fun initParam() {}
    override fun setListener() {}
    override fun initView() {}
    override fun initData() {}
    override fun netWorkChange(isConnected: Boolean) {}

    /**
     * All children of android.R.id.content are replaced by one vertical LinearLayout, and the
     * title layout is inflated into it first so the header sits above the page.
     */
    private fun initContentView() {
        contentLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(android.R.color.white)
        }
        val content = findViewById<ViewGroup>(android.R.id.content)
        content.removeAllViews()
        content.addView(contentLayout)
        LayoutInflater.from(this).inflate(R.layout.layout_titlex_index, contentLayout, true)
    }

    override fun setContentView(view: View) {
        // -1 means MATCH_PARENT in both directions; any setContentView(View) call appends below
        // the header rather than replacing it.
        contentLayout.addView(view, ViewGroup.LayoutParams(-1, -1))
    }

    override fun getPageHead() = PageHeadx(this)
    override fun getPageHead(listener: PageHeadx.OnPageHeadClickListener) = PageHeadx(this, listener)
    override fun getPageHead(listener1: PageHeadx.OnRightIconClickListener, listener2: PageHeadx.OnRightSecIconClickListener) =
        PageHeadx(this, listener1, listener2)

    fun hasInternetConnection(): Boolean {
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This returns false when there is no active network.
        return cm.activeNetworkInfo?.isConnected == true
    }

    fun aboutNetwork() {
    }

    override fun onStart() {
        super.onStart()
        // When the count goes from 0 to 1, the app is foregrounded. Moving from A to B starts B
        // (count 2) before A stops (count 1), so switching screens fires no callback.
        if (activeActivityCount == 0) {
            LogHelper.d("bg bg bg bg")
            onAppForegrounded()
        }
        activeActivityCount++
    }

    override fun onStop() {
        super.onStop()
        // Pre-decrement: reaching 0 means no activity of the app is visible.
        if (--activeActivityCount == 0) {
            onAppBackgrounded()
        }
    }

    protected open fun onAppForegrounded() {}
    protected open fun onAppBackgrounded() {}

    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // This looks up the platform dimen by name and returns 0 when it is absent.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 连接点击事件判断
     */
    protected fun isFastClick(): Boolean {
        // A click within 1–1499 ms of the last accepted one returns true and is not recorded.
        // Clicks at T, T+800 and T+1600 give false, true, false, because the gap for the third is
        // measured from T. A gap of 0 ms counts as accepted.
        val time = System.currentTimeMillis()
        val timeGap = time - lastClickTime
        return if (timeGap < 1500 && timeGap >= 1) {
            true
        } else {
            lastClickTime = time
            false
        }
    }

    /**
     * 清除本地登录数据
     */
    private fun cleanDataByOtherLogin() {
        // Keys are overwritten with empty strings and -1 rather than removed.
        IndexSpUtil.encode("token","")
        IndexSpUtil.encode("user","")
        IndexSpUtil.encode("community_token","")
        IndexSpUtil.encode("ling_du_region","")
        IndexSpUtil.encode("community_user_id", -1)
    }


}
