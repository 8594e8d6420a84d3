/*
 * Base activity, generic over a view binding and a view model, that builds every page the same
 * way. onCreate resolves the view model class from the subclass's type arguments and wraps the
 * page in a vertical layout with a title header above the binding root. It optionally styles the
 * status bar, then calls the subclass hooks initExtra, initView and setListener in that order.
 * Finally it observes the view model's UI events: a progress dialog guarded by a 15 second
 * timeout, toasts, and messages forwarded to handleEvent. It can also hide the keyboard when a
 * touch lands outside the focused EditText.
 */
package cn.com.jalnenor.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import cn.com.jalnenor.baselib.IPageHead
import cn.com.jalnenor.baselib.PageHead
import cn.com.jalnenor.baselib.R
import cn.com.jalnenor.baselib.util.CountdownUtil
import cn.com.jalnenor.baselib.util.toastStr
import cn.com.jalnenor.baselib.view.ProgressDialog

import com.gyf.immersionbar.ImmersionBar

import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(),
    IPageHead {
    lateinit var viewModel: VM
    val binding by viewBinding {
        inflateBinding(layoutInflater)
    }
    private var progressDialog: ProgressDialog? = null
    var timerUtil: CountdownUtil? = null
    private lateinit var contentLayout: LinearLayout
    private var isContentLayoutInitialized = false
    private var isContentViewAdded = false

    protected open fun isInitBar(): Boolean = true

    /**
     * 背景颜色
     * @param colorRes 颜色资源
     * @return 颜色资源
     */
    protected open fun backgroundColor(@ColorRes colorRes: Int = android.R.color.white): Int {
        return colorRes
    }

    /**
     * 状态栏颜色
     * @param colorRes 颜色资源
     * @return 颜色资源
     */
    protected open fun barColor(@ColorRes colorRes: Int = android.R.color.white): Int {
        return colorRes
    }

    /**
     * 是否使用黑色状态栏字体
     * @return true 是，false 否
     */
    protected open fun isStatusBarDarkFont(): Boolean = true

    protected open fun isShowTitleBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the binding and the subclass hooks, which may read viewModel; the class
        // comes from getViewModelClass.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        // Must run before setContentView below, which adds to contentLayout; otherwise the
        // lateinit field is read before it is set and throws.
        initContentView()
        setContentView(binding.root)
        if (isInitBar()) {
            initBar()
        }
        // When isShowTitleBar returns false the title layout is hidden; if getLayoutTitle returns
        // null nothing is changed.
        getPageHead().getLayoutTitle()?.visibility = if (isShowTitleBar()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The subclass hooks run in this fixed order, then onViewCreated attaches the view model
        // observers.
        initExtra()
        initView()
        setListener()
        onViewCreated()
        progressDialog = ProgressDialog(this)
    }

    /**
     * Reads the second type argument of the direct superclass: a subclass declared as
     * BaseActivity<MainBinding, MainViewModel> yields MainViewModel's class. If the direct
     * superclass is not parameterized, the cast throws ClassCastException. If the argument is a
     * type variable rather than a class, IllegalArgumentException is thrown.
     */
    private fun getViewModelClass(): Class<VM> {
        val type = javaClass.genericSuperclass as ParameterizedType
        return if (type.actualTypeArguments.size > 1 && type.actualTypeArguments[1] is Class<*>) {
            @Suppress("UNCHECKED_CAST")
            type.actualTypeArguments[1] as Class<VM>
        } else {
            throw IllegalArgumentException("Invalid ViewModel type parameter")
        }
    }

    abstract fun inflateBinding(
        layoutInflater: LayoutInflater
    ): VB

    abstract fun initExtra()

    abstract fun setListener()

    abstract fun initView()

    /**
     * 初始化ContentView
     */
    private fun initContentView() {
        // Replaces everything under android.R.id.content with one vertical LinearLayout whose
        // first child is the inflated title layout, so page content added later sits below the
        // title; the flag makes repeat calls do nothing.
        if (!isContentLayoutInitialized) {
            val contentParent = findViewById<View>(android.R.id.content) as ViewGroup
            contentParent.removeAllViews()
            contentLayout = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
            }
            // backgroundColor() returns a color resource id, applied here as the background
            // resource; white by default.
            contentLayout.setBackgroundResource(backgroundColor())
            contentParent.addView(contentLayout)
            LayoutInflater.from(this)
                .inflate(R.layout.layout_title_base, contentLayout, true)
            isContentLayoutInitialized = true
        }
    }

    /**
     * 设置ContentView
     * @param view 布局
     */
    override fun setContentView(view: View) {
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Only the first view passed is added, filling the space under the title; later calls are
        // ignored.
        if (!isContentViewAdded) {
            contentLayout.addView(view, layoutParams)
            isContentViewAdded = true
        }
    }

    /**
     * 初始化状态栏
     */
    private fun initBar() {
        ImmersionBar.with(this, false).apply {
            statusBarColor(barColor())
            fitsSystemWindows(true)
            statusBarDarkFont(isStatusBarDarkFont())
        }.init()
    }

    /**
     * 初始化界面观察者的监听
     */
    protected open fun initViewObservable() {
        viewModel.observeLiveData(this)
    }

    /**
     * 是否启用隐藏弹出键盘
     * 如需启用使用时重写为true
     * @return false 不启动，true 启动
     */
    protected open fun isEnableHideSoftInputFromWindow(): Boolean = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checked only on ACTION_DOWN and only when a subclass turns it on through
        // isEnableHideSoftInputFromWindow.
        if (ev.action == MotionEvent.ACTION_DOWN && isEnableHideSoftInputFromWindow()) {
            val v = currentFocus
            if (v != null && isShouldHideKeyboard(v, ev)) {
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its window bounds.
     * For an EditText at (100, 200) sized 300x50, the box is 100..400 by 200..250, so a touch at
     * (50, 220) returns true. Edges are exclusive, so a touch exactly on an edge counts as
     * outside.
     */
    private fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom: Int = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Runs after the subclass hooks; observers added in initViewObservable are registered before
     * the base dialog, toast and message observers.
     */
    private fun onViewCreated() {
        initViewObservable()
        //加载对话框显示
        viewModel.getUiChangeLiveData().showDialogEvent.observe(this) {
            // Showing the dialog also restarts the timeout countdown.
            if (progressDialog != null) {
                startCountDownTime()
                progressDialog?.show()
            }
        }
        //加载对话框消失
        viewModel.getUiChangeLiveData().dismissDialogEvent.observe(this) {
            // Cancelling first keeps the pending timeout from later posting a 'time out' toast and
            // a second dismiss.
            timerUtil?.cancel()
            progressDialog?.dismiss()
        }
        viewModel.getUiChangeLiveData().toastEvent.observe(this) {
            this.toastStr(it)
        }
        //事件
        viewModel.getUiChangeLiveData().uiMessageEvent.observe(this) {
            handleEvent(it)
        }

    }

    /**
     * Receives each UIMessage from uiMessageEvent; empty by default, so subclasses override it to
     * react.
     */
    open fun handleEvent(message: UIMessage) {
    }

    override fun onStop() {
        super.onStop()
        // Stops the timeout while the activity is stopped; only a later show event starts a new
        // one.
        timerUtil?.cancel()
    }

    private fun startCountDownTime() {
        // Any running countdown is cancelled before a new one replaces it, so repeated show events
        // leave a single timer.
        timerUtil?.cancel()
        // Built with 15 * 1000L = 15000 and 1000L; the callback shows a 'time out' toast and
        // dismisses the dialog through the view model.
        timerUtil = CountdownUtil(15 * 1000L, 1000L) {
            //超时
            viewModel.showToast("time out")
            viewModel.dismissDialog()
        }
        timerUtil!!.start()
    }

    /**
     * A new PageHead is built on every call rather than cached.
     */
    override fun getPageHead(): PageHead {
        return PageHead(this)
    }

    override fun getPageHead(listener: PageHead.OnPageHeadClickListener): PageHead {
        return PageHead(this, listener)
    }
}
