/*
 * Runs the sign-in screen. It restores the saved region index and account, builds the region list
 * for the app type, and switches the account field between phone and email input based on the
 * chosen region. Typing in either field toggles the login button. A click checks the network,
 * validates the account by the current mode, requires the privacy checkbox, then passes the
 * account and hashed password to the LoginModel. The login result is observed in initView; on
 * success the session is written to IndexSpUtil and the main route is opened, while the
 * "domainIndex" key and setUrlByIndex carry the region choice across initData, onResume and the
 * region popup.
 */
package com.jalnenor.common_login.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.limitWhiteSpace
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.md5
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_login.LoginParameter
import com.jalnenor.common_login.model.LoginModel
import com.jalnenor.common_repository.getAppTypeByPackage
import com.jalnenor.common_repository.getLDRegionByUrl
import com.jalnenor.common_repository.getLocalDefaultByPackage
import com.jalnenor.common_repository.getUrlByPosition
import com.jalnenor.common_repository.setUrlByIndex
import com.jalnenor.common_xpopup.DomainListPopup
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.module_login.R
import com.jalnenor.module_login.databinding.ActivityLoginBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sign-in activity built on BaseMVActivity, using ActivityLoginBinding for views and LoginModel
 * for the login call and its observable result.
 */
class LoginActivity : BaseMVActivity<ActivityLoginBinding, LoginModel>() {
    /**
     * Position of the selected region, used both to index mAreaList and to pick the server URL
     * through setUrlByIndex/getUrlByPosition; it is persisted under "domainIndex".
     */
    private var mDomainIndex = 0
    /**
     * Display names of selectable regions; it stays empty when region switching is off or the app
     * type is "00", and an empty list hides the region label in onResume.
     */
    private var mAreaList: MutableList<String> = ArrayList()
    /**
     * Recomputed by setImageAndTips from the selected region; the login click uses it to choose
     * between the 11-character phone check and the '@' email check.
     */
    private var mIsPhone = true    //是否用手机号登录，默认是


    /**
     * 初始化控件的各种属性
     */
    override fun initView() {
        super.initView()

        if (packageName == "cn.com.jalnenor.dashcam.camplus" || packageName == "cn.com.jalnenor.dashcam.camplus") {
            binding.ivLoginBg.visibility = View.VISIBLE
        }
        // The !! asserts the stored value is non-null; when nothing is stored, the package's
        // default index from getLocalDefaultByPackage is used instead.
        mDomainIndex = IndexSpUtil.decodeInt(
            "domainIndex",
            getLocalDefaultByPackage()
        )!!//读取SharedPreference里存的index,没有的话就用默认的
        // 根据IsSwitchRegion处理默认赋值，和区域变量mAreaList的赋值
        binding.llArea.visibility = if (LoginParameter.isSwitchRegion) View.VISIBLE else View.GONE
        if (LoginParameter.isSwitchRegion) {
            // Each known app type loads its own region array, and types "0", "1" and "3" append
            // the test region when mIsHaveTestArea is set. Type "00" leaves the list empty, and
            // any unlisted type falls back to the drive array.
            when (getAppTypeByPackage(this@LoginActivity.packageName)) {  //根据package名称获取app类型

                "0" -> {
                    mAreaList = resources.getStringArray(R.array.login_regions_drive).toMutableList()
                    if (CommonController.mIsHaveTestArea) {
                        mAreaList.add(this.getString(R.string.china_test))
                    }
                }
                "1" -> {
                    mAreaList =
                        resources.getStringArray(R.array.login_regions_azdome).toMutableList()
                    if (CommonController.mIsHaveTestArea) {
                        mAreaList.add(this.getString(R.string.china_test))
                    }
                }
                "3" -> {
                    mAreaList =
                        resources.getStringArray(R.array.login_regions_kacam).toMutableList()
                    if (CommonController.mIsHaveTestArea) {
                        mAreaList.add(this.getString(R.string.china_test))
                    }
                }
                "5" -> {//OmBar
                    mAreaList =
                        resources.getStringArray(R.array.login_regions_ombar).toMutableList()
                }
                "00" -> {
                    // 该类型不设置区域列表
                }

                else -> {
                    mAreaList = resources.getStringArray(R.array.login_regions_drive).toMutableList()
                }
            }
            // Must run after mAreaList is filled, because it reads mAreaList[mDomainIndex] to
            // decide phone versus email mode.
            setImageAndTips()  //展示区域代表的国家的手机号图标或者邮箱图标
        }


        // The saved account is the "f_acc" value written after a successful login, so a returning
        // user sees their last account prefilled.
        val accountString = IndexSpUtil.decodeString("f_acc")  //先获取存在SharedPreference里的账户
        accountString?.let {   //有账号就设置一下
            binding.etPhone.setText(it)
        }

        getPageHead().hideIvBack(true)
        setColorAndClick()
        setLoginHelpColorAndClick()
        binding.tvAgreePrivacy.highlightColor = Color.TRANSPARENT  //点击隐私条款时的高亮颜色
        binding.etPwd.limitWhiteSpace()  //密码框设置了不能输入空格
        binding.tvLoginHelp.highlightColor = Color.TRANSPARENT

        // When region switching is off, setImageAndTips never ran and mIsPhone keeps its default
        // true, so the field gets the numeric-only setup.
        if (LoginParameter.isSwitchRegion && !mIsPhone) {  //如果是邮箱
            binding.ivPhoneOrEmail.setImageResource(R.mipmap.email)
            binding.etPhone.setHint(R.string.email_tip)
        } else {  //否则就是手机

            binding.etPhone.setEditTextOnlyNumeric()
        }

        //监听登录结果
        viewModel.getLoginInfo().observe(this, { data ->
            if (data == null) {

                this@LoginActivity.toastStr(getString(R.string.login_data_error))
                return@observe
            }

            // Success path: it stores the login flag, the whole response as JSON, the token (empty
            // string when null), the typed account and the community ids. It then opens the main
            // route and closes this screen so back does not return to login.
            println(" goood login_data")
            this@LoginActivity.toastStr(getString(R.string.login_successfully))

            IndexSpUtil.encode("logined_one_time", true)
            IndexSpUtil.encode("user", Gson().toJson(data))
            IndexSpUtil.encode("token", data.token ?: "")
            IndexSpUtil.encode("f_acc", binding.etPhone.text.toString())
            IndexSpUtil.encode("isLoginOut", false)
            IndexSpUtil.encode("community_token", data.communityToken.toString())
            IndexSpUtil.encode("community_user_id", data.user?.id)
            ARouter.getInstance().build("/main/activity").navigation()
            finish()
        })


        // The button starts disabled. The prefilled account was set before the watchers below were
        // attached, so it does not enable the button; the button turns on only once a password is
        // also typed.
        binding.btnLoginModule.isEnabled = false

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            //根据输入切换登录按钮的颜色和可用状态
            override fun afterTextChanged(s: Editable?) {

                // Both watchers apply the same rule: both fields non-blank (not just non-empty, so
                // spaces alone do not count) gives the enabled red button, anything else gives the
                // disabled gray button.
                if (binding.etPhone.text.toString().isNotBlank() && binding.etPwd.text.toString()
                        .isNotBlank()
                ) {
                    binding.btnLoginModule.setBgColor(getColor(R.color.login_main_red))
                    binding.btnLoginModule.isEnabled = true
                } else {
                    binding.btnLoginModule.setBgColor(getColor(R.color.login_main_gray))
                    binding.btnLoginModule.isEnabled = false
                }

            }

        })
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            //根据输入切换登录按钮的颜色和可用状态
            override fun afterTextChanged(s: Editable?) {
                if (binding.etPhone.text.toString().isNotBlank() && binding.etPwd.text.toString()
                        .isNotBlank()
                ) {
                    binding.btnLoginModule.setBgColor(getColor(R.color.login_main_red))
                    binding.btnLoginModule.isEnabled = true
                } else {
                    binding.btnLoginModule.setBgColor(getColor(R.color.login_main_gray))
                    binding.btnLoginModule.isEnabled = false
                }
            }

        })
        // The skip link is shown only for the listed package names or when mIsKaCam is set, and is
        // hidden for every other build.
        if (packageName == "cn.com.jalnenor.azdome" || packageName == "com.jzones.dashcam.global"
            || packageName == "com.nexio.dashcam" || packageName == "com.jalnenor.steren"
            || packageName == "cn.com.jalnenor.dashcam.camplus" || packageName == "com.ombar.ombarcam"
            || CommonController.mIsKaCam
        ) {
            binding.tvSkip.visibility = View.VISIBLE
            binding.tvSkip.setOnClickListener {
                // With "logined_first_time" true, skip simply closes this screen; otherwise it
                // first opens the main route so the user is not left with no screen.
                if (IndexSpUtil.decodeBoolean("logined_first_time", false) == true) {
                    this@LoginActivity.finish()
                } else {

                    ARouter.getInstance().build("/main/activity").navigation()
                    this@LoginActivity.finish()
                }
            }
        } else {
            binding.tvSkip.visibility = View.GONE
        }
    }


    /**
     * 处理数据、业务相关的
     */
    override fun initData() {
        super.initData()
        // Applies the stored region's URL before any request is made, using the same "domainIndex"
        // default rule as initView.
        if (LoginParameter.isSwitchRegion) {
            LogHelper.d("****** setUrlByIndex ******")
            //初始化登录界面获取sp中Index
            val indexByPackage =
                IndexSpUtil.decodeInt(
                    "domainIndex",
                    getLocalDefaultByPackage()
                )!!
            //更新Url
            setUrlByIndex(indexByPackage, this@LoginActivity.packageName)
        }

    }

    /**
     * The region label is refreshed on every resume from the stored index, so a region saved
     * elsewhere shows up when returning here.
     */
    override fun onResume() {
        super.onResume()
        //如果IsSwitchRegion值为true的话才隐藏显示tv
        if (LoginParameter.isSwitchRegion) {
            //列表为空隐藏区域tv
            if (mAreaList.isNotEmpty()) {
                binding.tvArea.visibility = View.VISIBLE
                mDomainIndex = IndexSpUtil.decodeInt(
                    "domainIndex",
                    getLocalDefaultByPackage()
                )!!
                // Clamps a stored index that is past the list end. For example, with 3 regions and
                // a stored index of 5, the label shows entry 2.
                if (mDomainIndex >= mAreaList.size) {
                    mDomainIndex = mAreaList.size - 1
                }
                binding.tvArea.text = mAreaList[mDomainIndex]
            } else {
                binding.tvArea.visibility = View.GONE
            }
        }
    }

    /**
     * Turns the two named phrases inside the protocol text into separate clickable links that open
     * the user agreement and privacy policy screens.
     */
    fun setColorAndClick() {
        //用户协议和隐私政策可以点击
        val style = SpannableString(resources.getString(R.string.protocol_tip))
        val ssAgree = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context: Context = this@LoginActivity
                val intent = Intent(context, UserAgreementActivity::class.java)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.agreement_height_color)
                ds.isUnderlineText = false
            }
        }
        val ssPrivacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context: Context = this@LoginActivity
                val intent = Intent(context, PrivacyPolicyActivity::class.java)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.agreement_height_color)
                ds.isUnderlineText = false
            }
        }


        // The span start is found by searching the full tip for the phrase. For example, a phrase
        // found at index 10 with length 8 gives a span from 10 to 18, while a phrase not found
        // starts at 0 and covers the first phrase-length characters.
        var startAgreement = resources.getString(R.string.protocol_tip)
            .indexOf(resources.getString(R.string.protocol_tip_1))
        if (startAgreement < 0) {  //如果是-1转为0
            startAgreement = 0
        }
        LogHelper.d("startAgreement = $startAgreement")
        var endAgreement = startAgreement + resources.getString(R.string.protocol_tip_1).length
        LogHelper.d("endAgreement = $endAgreement")


        if (endAgreement < 0) {
            endAgreement = 0
        }
        var startPrivacy = resources.getString(R.string.protocol_tip)
            .indexOf(resources.getString(R.string.protocol_tip_2))
        LogHelper.d("startPrivacy = $startPrivacy")
        if (startPrivacy < 0) {   //如果是-1转为0
            startPrivacy = 0
        }
        var endPrivacy =
            startPrivacy + resources.getString(R.string.protocol_tip_2).length


        LogHelper.d("endPrivacy = $endPrivacy")

        if (endPrivacy < 0) {
            endPrivacy = 1
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing if text is inserted at their
        // edges.
        style.setSpan(ssAgree, startAgreement, endAgreement, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(ssPrivacy, startPrivacy, endPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAgreePrivacy.apply {

            text = style
            // LinkMovementMethod is what routes taps to the ClickableSpan objects; without it the
            // spans only change the text's color.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = resources.getColor(R.color.agreement_height_color)
        }

        // On ACTION_UP the tap is given to the movement method first. If a link handled it, the
        // action becomes ACTION_CANCEL, so the TextView's own touch handling does not process the
        // same release again and fire the link a second time. It still runs because the listener
        // returns false.
        binding.tvAgreePrivacy.setOnTouchListener { view, event ->

            if (view is TextView) {

                val movementMethod = view.movementMethod

                //抬起时交给链接处理，处理了就取消该事件
                if (movementMethod != null && view.text is Spannable && event.action == MotionEvent.ACTION_UP) {
                    val buffer = view.text as Spannable

                    val consumed = movementMethod.onTouchEvent(view, buffer, event)

                    if (consumed) {
                        event.action = MotionEvent.ACTION_CANCEL
                    }
                }
            }
            false
        }
    }

    //帮助与反馈可以点击
    fun setLoginHelpColorAndClick() {
        // The help text is only ever made visible here; without mIsHaveCustomer its visibility
        // stays as the layout sets it.
        if (CommonController.mIsHaveCustomer){
            binding.tvLoginHelp.visibility = View.VISIBLE
        }
        val style = SpannableString(resources.getString(R.string.login_help_tips))
        val ssLoginHelp = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context: Context = this@LoginActivity
                val intent = Intent(context, HelpAndFeedbackActivity::class.java)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }
        // The help link uses the same substring search and the same fall-back to index 0 as the
        // protocol links, with a blue link color instead of the resource color.
        var startendHelp = resources.getString(R.string.login_help_tips)
            .indexOf(resources.getString(R.string.login_help_tips_one))
        LogHelper.d("startendHelp = $startendHelp")
        if (startendHelp < 0) {  //如果是-1转为0
            startendHelp = 0
        }
        var endHelp =
            startendHelp + resources.getString(R.string.login_help_tips_one).length


        LogHelper.d("endHelp = $endHelp")

        if (endHelp < 0) {//前面是什么不确定，直接转为1
            endHelp = 1
        }
        style.setSpan(ssLoginHelp, startendHelp, endHelp, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvLoginHelp.apply {

            text = style
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = resources.getColor(R.color.agreement_height_color)
        }

        // Same ACTION_UP handling as the protocol text, so one tap opens the help screen once.
        binding.tvLoginHelp.setOnTouchListener { view, event ->

            if (view is TextView) {

                val movementMethod = view.movementMethod

                //抬起时交给链接处理，处理了就取消该事件
                if (movementMethod != null && view.text is Spannable && event.action == MotionEvent.ACTION_UP) {
                    val buffer = view.text as Spannable

                    val consumed = movementMethod.onTouchEvent(view, buffer, event)

                    if (consumed) {
                        event.action = MotionEvent.ACTION_CANCEL
                    }
                }
            }
            false
        }

    }

    override fun setListener() {
        super.setListener()
        //点击注册，跳到"RegisterActivity"
        binding.tvRegister.setOnClickListener {
            val context: Context = this@LoginActivity
            val intent = Intent(context, RegisterActivity::class.java)
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        //点击忘记密码，跳到“ForgetPwdActivity”
        binding.tvForgetPwd.setOnClickListener {
            val context: Context = this@LoginActivity
            val intent = Intent(context, ForgetPwdActivity::class.java)
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        //点击登录
        binding.btnLoginModule.setOnClickListener {
            // Hides the keyboard first so the toasts from the checks below are not covered.
            KeyboardUtils.hideSoftInput(this@LoginActivity)
            //登录成功缓存领度版本需要区域信息
            val region_ling_du = IndexSpUtil.decodeString(
                "ling_du_region", ""
            )
            Log.i("bieji", "ldRegion:$region_ling_du")
            // The region is cached only when none is stored yet. It is derived from the URL of the
            // currently selected region index, so a later region switch does not overwrite an
            // existing value.
            if (region_ling_du == "") {
                val urlByPosition =
                    getUrlByPosition(mDomainIndex, this@LoginActivity.packageName)
                IndexSpUtil.encode("ling_du_region", getLDRegionByUrl(urlByPosition))
            }


            // The network check runs on Dispatchers.Default. Reading the fields, showing
            // validation toasts and calling viewModel.login all happen back on Dispatchers.Main,
            // since they touch views and the view model. The result arrives later through the
            // observer set up in initView.
            MainScope().launch(Dispatchers.Default) {
                if (!NetworkUtil.hasInternet()) {
                    this@LoginActivity.toastStr(getString(R.string.network_unavailable))
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    if (mIsPhone) {  //按手机号校验输入

                        if (binding.etPhone.text.toString().isEmpty()) {
                            this@LoginActivity.toastStr(getString(R.string.qsrsjh))
                            return@withContext
                        } else if (binding.etPhone.text.toString().length != 11) {
                            this@LoginActivity.toastStr(getString(R.string.qsrzqsjh))
                            return@withContext
                        }

                    } else {
                        if (binding.etPhone.text.toString().isEmpty()) {
                            this@LoginActivity.toastStr(getString(R.string.qsryxh))
                            return@withContext
                        } else if (!binding.etPhone.text.toString().contains("@")) {
                            this@LoginActivity.toastStr(getString(R.string.qsrzqyxh))
                            return@withContext
                        }
                    }

                    // The privacy checkbox is checked last, so account-format errors are reported
                    // before it.
                    if (!binding.cb.isChecked) {
                        this@LoginActivity.toastStr(getString(R.string.plz_check_privacy))
                        return@withContext
                    }

                    viewModel.login(
                        binding.etPhone.text.toString(),
                        md5(binding.etPwd.text.toString())
                    )//需要md5加密之后才能传
                }
            }


        }

        //显示隐藏文本
        binding.ivEye.setOnClickListener {
            //显示密码
            if (binding.etPwd.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT) {
                // Any inputType other than exactly CLASS_TEXT | VARIATION_PASSWORD is treated as
                // visible, and the next click masks the text again.
                binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                binding.ivEye.setImageResource(R.mipmap.eye_open)
                //隐藏密码显示
            } else {
                binding.etPwd.inputType =
                    (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                binding.ivEye.setImageResource(R.mipmap.eye_close)
            }
            // Changing inputType moves the caret, so it is placed back at the end of a non-empty
            // password.
            val pwd = binding.etPwd.text
            if (pwd.isNotEmpty()) {
                binding.etPwd.setSelection(binding.etPwd.text.length)
            }
        }

        //点击区域文本框
        binding.llArea.setOnClickListener {

            this@LoginActivity.let {
                // Opens a region picker over mAreaList with the current index preselected and drag
                // disabled. The callback saves the new index, switches the URL, updates the label
                // and re-runs setImageAndTips so the icon, hint and input type follow the region.
                XPopup.Builder(it)
                    .enableDrag(false)
                    .asCustom(
                        DomainListPopup(
                            it,
                            getString(R.string.domain_switch),
                            mAreaList,
                            mDomainIndex,
                            false
                        ) { indexClick ->
                            mDomainIndex = indexClick
                            Log.i("bieji", "mDomainIndex:$mDomainIndex  it:$indexClick")
                            //保存区域下标
                            IndexSpUtil.encode("domainIndex", indexClick)
                            //设置Url
                            setUrlByIndex(indexClick, this@LoginActivity.packageName)
                            // Only the label, not the list, changes here, so onResume will show
                            // the same entry from the saved index.
                            binding.tvArea.text = mAreaList[indexClick]
                            setImageAndTips()

                        }
                    )
                    .show()
            }
        }
    }

    /**
     * The super call already closes the activity; finish() is called again after logging.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        LogHelper.e("onBackPressed")
        finish()
    }



    /**
     * Restricts the field to digits. The filter returns null to accept a chunk and "" to drop it
     * whole, so pasting "12a" inserts nothing rather than "12".
     */
    private fun EditText.setEditTextOnlyNumeric() {
        inputType = EditorInfo.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (source == null || source.toString().matches(Regex("[0-9]*"))) {
                null
            } else {
                ""
            }
        })
    }

    /**
     * Replaces the filters array with one that accepts everything, which removes the digit-only
     * filter a phone region may have installed earlier.
     */
    private fun EditText.setEditEmailType() {
        inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            null
        })
    }


    /**
     * Decides phone versus email mode from the selected region name and applies the matching icon,
     * hint and input filter.
     */
    private fun setImageAndTips() {
        if (mDomainIndex >= mAreaList.size) {
            mDomainIndex = mAreaList.size - 1
        }
        mIsPhone = if (mAreaList.isNotEmpty()) {
            val area = mAreaList[mDomainIndex]
            // Phone mode applies when the area equals the china1 string, or when it equals the
            // test region and neither mIsAzDome nor mIsKaCam is set. Every other region uses
            // email, and an empty list defaults to phone.
            val isPhone =
                area == getString(R.string.china1) || (area == (getString(R.string.china_test)) && !CommonController.mIsAzDome && !CommonController.mIsKaCam)
            Log.i("bieji", "area:$area  $isPhone:$isPhone")
            isPhone
        } else {
            true
        }
        if (mIsPhone) { //根据区域展示手机号或邮箱的图标和提示
            binding.ivPhoneOrEmail.setImageResource(R.mipmap.login_phone_icon)
            binding.etPhone.setHint(R.string.phone_tip)
            binding.etPhone.setEditTextOnlyNumeric()
        }else{
            binding.ivPhoneOrEmail.setImageResource(R.mipmap.email)
            binding.etPhone.setHint(R.string.email_tip)
            binding.etPhone.setEditEmailType()
        }
    }

}
