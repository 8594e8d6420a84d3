/*
 * Base fragment that builds its ViewBinding and ViewModel by reflection from the subclass's two
 * type arguments, then drives empty subclass hooks in a fixed order. The order is onCreate
 * (dialog, then initParam), then onCreateView (binding and viewModel), then onViewCreated
 * (initView, setListener, initData, initViewObservable, then the base observers). The base
 * observers turn the ViewModel's uiChangeLiveData events into toasts, a dialog dismissal, closing
 * the screen, handleEvent calls and login popups. Session events may clear stored login keys and
 * show a popup whose confirm routes to "/app/login", closing the host activity unless
 * isFinishOwnByLaunchLogin is overridden.
 */
package com.jalnenor.common_base.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.ProgressDialog
import com.jalnenor.common_base.event.UIMessage
import com.jalnenor.common_base.view.IBaseView
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseMVFragment<V : ViewBinding, VM : BaseViewModel> : Fragment(), IBaseView {
    // 1. 存储ViewBinding（V类型），通过binding访问
    private var _binding: V? = null
    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView, because
     * _binding is null there.
     */
    val binding: V get() = _binding!!

    // 2. 存储ViewModel（VM类型），供子类访问
    lateinit var viewModel: VM
        /**
         * Assigned in onCreateView, so reading it earlier (for example in initParam) throws
         * UninitializedPropertyAccessException.
         */
        protected set

    // 3. 存储ProgressDialog
    var progressDialog: ProgressDialog? = null
        /**
         * Built in onCreate, before any view exists, so the dismiss observer can use it.
         */
        protected set

    /**
     * 点击事件防抖记录
     */
    private var lastClickTime: Long = 0
    /**
     * Milliseconds between accepted clicks in isFastClick; subclasses may override it.
     */
    open val clickInterval: Long = 700L

    /**
     * Token seen by the last checkTokenAndReload call; null means no baseline has been recorded
     * yet.
     */
    private var mLastToken: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needs the runtime class to extend BaseMVFragment directly with concrete arguments, e.g.
        // class Home : BaseMVFragment<HomeBinding, HomeVM>(); a non-generic class in between makes
        // this cast fail.
        val type = javaClass.genericSuperclass as ParameterizedType
        // Generated ViewBinding classes expose a static inflate(LayoutInflater, ViewGroup,
        // boolean), looked up here with the primitive boolean type.
        val vbClass = type.actualTypeArguments[0] as Class<V>
        val method = vbClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // 静态方法inflate，接收者传null；false表示不直接add到父容器
        _binding = method.invoke(null, layoutInflater, container, false) as V
        // Scoped to this fragment, so every later onCreateView gets the same instance from its
        // ViewModelStore.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        return binding.root
    }

    private fun getViewModelClass(): Class<VM> {
        val parameterizedType = javaClass.genericSuperclass as ParameterizedType
        val typeArguments = parameterizedType.actualTypeArguments
        // The second argument must be a plain class; a generic ViewModel such as Foo<Bar> arrives
        // as a ParameterizedType and hits the exception.
        return if (typeArguments.size > 1 && typeArguments[1] is Class<*>) {
            typeArguments[1] as Class<VM>
        } else {
            throw IllegalArgumentException("Invalid ViewModel type parameter")
        }
    }
    /**
     * 初始化回调
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = ProgressDialog.Builder(requireContext()).noClose().get()
        // Runs before the view exists, so overrides must not touch binding.
        initParam()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding and viewModel are both ready here, so these hooks may use them.
        initView()
        setListener()
        initData()

        // The ViewModel's own observers are registered before the base observers below.
        initViewObservable()
        //网络监听
        lifecycleScope.launch {
            // Calls netWorkChange(false) once after 200 ms; lifecycleScope follows the fragment,
            // not its view, so the call is dropped if the fragment is destroyed first.
            delay(200)
            netWorkChange(false)

        }
        //加载框
        viewModel.uiChangeLiveData.showDialogEvent.observe(viewLifecycleOwner) {
        }

        // viewLifecycleOwner removes these observers in onDestroyView, so a recreated view does
        // not stack duplicates.
        viewModel.uiChangeLiveData.dismissDialogEvent.observe(viewLifecycleOwner) {
            progressDialog?.dismiss()
        }

        //关闭界面
        viewModel.uiChangeLiveData.finishEvent.observe(viewLifecycleOwner) {
            // Does nothing when the fragment has no activity.
            activity?.onBackPressed()
        }


        //toast显示
        viewModel.uiChangeLiveData.toastEvent.observe(viewLifecycleOwner) {
            Log.i("bieji","it_it_it:"+it)
            val msg = it
            // Empty messages are ignored, so only non-empty text is shown.
            if(msg.isNotEmpty()) toastStr(this,it)
        }

        viewModel.uiChangeLiveData.uiMessageEvent.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
        //空token，跳转登录
        viewModel.uiChangeLiveData.tokenEmptyEvent.observe(viewLifecycleOwner) {
            // Default false, so empty-token events are ignored unless a subclass opts in.
            if(isLoginByEmptyAuth()){
                ARouter.getInstance().build("/app/login").navigation()
                if(isFinishOwnByLaunchLogin()) {
                    (requireContext() as Activity).finish()
                }
            }
        }
        /**
         * 过期登录
         */
        viewModel.uiChangeLiveData.tokenExpiredEvent.observe(viewLifecycleOwner) {
            (requireContext() as Activity).sendBroadcast(Intent("com.cn.ld.acc.token.expired"))
            // The broadcast is sent first in every case; when the stored "isLoginOut" flag is
            // true, the handler stops before clearing data or showing the popup.
            if(IndexSpUtil.decodeBoolean("isLoginOut",false) == true) return@observe
            // Stored session keys are cleared before the prompt, so they are gone even if the
            // popup is never confirmed.
            cleanDataByOtherLogin()
            val notitfyLoginOutDialog =
                TipPopupWithoutCancel(
                    requireContext(),
                    getString(com.jalnenor.common_base.R.string.dialog_title),
                    getString(com.jalnenor.common_base.R.string.dialog_token_expired),
                    confirmClick = {
                        ARouter.getInstance().build("/app/login").navigation()
                        if(isFinishOwnByLaunchLogin()) {
                            (requireContext() as Activity).finish()
                        }
                    }
                )
            // Outside touches and dragging cannot dismiss the popup, so its confirm button is what
            // leads on to the login route.
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(notitfyLoginOutDialog)
                .show()
        }
        /**
         * 被其他账号登录踢出
         */
        viewModel.uiChangeLiveData.accLoginInOtherPhoneEvent.observe(viewLifecycleOwner) {
            (requireContext() as Activity).sendBroadcast(Intent("com.cn.ld.acc.login.in.other.phone"))
            // Unlike the expiry handler, this one has no "isLoginOut" check, so it always clears
            // data and prompts.
            cleanDataByOtherLogin()
            val notitfyLoginOutDialog =
                TipPopupWithoutCancel(
                    requireContext(),
                    getString(com.jalnenor.common_base.R.string.dialog_title),
                    getString(com.jalnenor.common_base.R.string.acc_login_in_other_phone),
                    confirmClick = {
                        ARouter.getInstance().build("/app/login").navigation()
                        if(isFinishOwnByLaunchLogin()) {
                            (requireContext() as Activity).finish()
                        }
                    }
                )
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(notitfyLoginOutDialog)
                .show()
        }

        /**
         * 账号封禁
         */
        viewModel.uiChangeLiveData.accBanEvent.observe(viewLifecycleOwner) {
            // A ban sends no broadcast and clears no stored data; it only shows the popup.
            val notitfyLoginOutDialog =
                TipPopupWithoutCancel(
                    requireContext(),
                    getString(com.jalnenor.common_base.R.string.dialog_title),
                    getString(com.jalnenor.common_base.R.string.acc_ban),
                    confirmClick = {
                        ARouter.getInstance().build("/app/login").navigation()
                        if(isFinishOwnByLaunchLogin()) {
                            (requireContext() as Activity).finish()
                        }
                    }
                )
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(notitfyLoginOutDialog)
                .show()
        }


    }



    /**
     * 注册LiveData观察者
     */
    override fun initViewObservable() {
        // Passes the fragment to the ViewModel as the argument of observeLiveData.
        viewModel.observeLiveData(this)
    }

    override fun initParam() {

    }

    override fun initView() {

    }

    override fun setListener() {

    }

    override fun initData() {

    }

    /**
     * UIMessage事件通知处理回调
     */
    open fun handleEvent(message: UIMessage) {

    }

    override fun onDestroyView() {
        // Dropped before super so the binding does not keep the destroyed view alive.
        _binding = null
        super.onDestroyView()
    }

    override fun netWorkChange(isConnected: Boolean) {
    }

    protected open fun isShowNetworkErrorTips(): Boolean{
        return false
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Only accepted clicks move lastClickTime. With 700 ms and an accepted click at 1000, a tap at
     * 1500 returns true and one at 1700 returns false, since 700 is not below 700.
     */
    protected fun isFastClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < clickInterval) {
            return true // 非法点击
        }
        lastClickTime = currentTime

        return false // 合法点击
    }

    protected open fun isLoginByEmptyAuth(): Boolean = false

    /**
     * Default true: each login redirect also finishes the host, which is cast from
     * requireContext() to Activity.
     */
    protected open fun isFinishOwnByLaunchLogin(): Boolean = true

    private fun cleanDataByOtherLogin() {
        IndexSpUtil.encode("token", "")
        IndexSpUtil.encode("user", "")
        IndexSpUtil.encode("community_token", "")
        IndexSpUtil.encode("ling_du_region", "")
        // The user id is reset to -1 as an int, while the other keys get empty strings.
        IndexSpUtil.encode("community_user_id", -1)
    }
    /**
     * Called by checkTokenAndReload only when the token differs from an already recorded one.
     */
    protected open fun checkTokenBack() {

    }

    protected fun checkTokenAndReload(){
        val token = IndexSpUtil.getCommToken()
        // The first call only records a baseline, e.g. "a" stores "a" with no callback; a later
        // "b" calls checkTokenBack and then stores "b".
        if(token != mLastToken){
            if(mLastToken == null) {
                mLastToken = token.toString()
                return
            }
            checkTokenBack()
            mLastToken = token.toString()
        }
    }

    /**
     * Runs block only while the fragment is added, not detached and has a context; otherwise it
     * logs a warning and skips.
     */
    inline fun Fragment.safeContext(block: (Context) -> Unit) {
        if (isAdded && !isDetached && context != null) {
            block(requireContext())
        } else {
            Log.w("BaseFragment", "Fragment上下文不可用，已跳过操作")
        }
    }
}
