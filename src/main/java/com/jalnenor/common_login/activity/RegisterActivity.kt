/*
 * Runs the account sign-up screen, where a phone number or email address is verified with a
 * one-time code and then registered with a hashed password. When region switching is on, the
 * screen picks a region list by app type, restores the stored domain index, points requests at
 * that domain and picks phone or email mode. Buttons send requests to the view model, and LiveData
 * observers react to the replies. A code reply starts a 60-second resend countdown. A register
 * reply logs in straight away with the same credentials, and the login reply saves the session and
 * opens the main screen.
 */
package com.jalnenor.common_login.activity

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.getCountryCode
import com.jalnenor.commen_tools.getLocaleCode
import com.jalnenor.commen_tools.limitWhiteSpace
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.md5
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.CommonActivityManager
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_login.LoginParameter
import com.jalnenor.common_login.entity.RegisterInfo
import com.jalnenor.common_login.model.RegisterModel
import com.jalnenor.common_repository.getAppTypeByPackage
import com.jalnenor.common_repository.getLocalDefaultByPackage
import com.jalnenor.common_repository.setUrlByIndex
import com.jalnenor.common_xpopup.DomainListPopup
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.module_login.R
import com.jalnenor.module_login.databinding.ActivityRegisterBinding
import com.google.gson.Gson

/**
 * The index into mAreaList, the countdown and the phone/email flag are shared between initView,
 * the click listeners and setImageAndTips.
 */
class RegisterActivity : BaseMVActivity<ActivityRegisterBinding, RegisterModel>() {
    /**
     * The selected region, used both as a position in mAreaList and as the argument to
     * setUrlByIndex; it changes only in initView and in the popup callback.
     */
    var mDomainIndex: Int = 0
    /**
     * Replaced on each countDown call; kept so onDestroy can stop the timer.
     */
    var time: CountDownTimer? = null
    var mAreaList: MutableList<String> = arrayListOf()
    /**
     * True means the account field takes an 11-character phone number, false means an email
     * address; only setImageAndTips changes it.
     */
    private var mIsPhone = true


    /**
     * Builds the region UI, wires the three response observers and keeps the register button
     * disabled until all three input fields hold non-blank text.
     */
    @SuppressLint("ResourceAsColor")
    override fun initView() {
        super.initView()
        // The !! throws if the stored value comes back null; the package default is passed as the
        // fallback.
        mDomainIndex = IndexSpUtil.decodeInt(
            "domainIndex", getLocalDefaultByPackage()
        )!!
        binding.llArea.visibility = if (LoginParameter.isSwitchRegion) View.VISIBLE else View.GONE
        if (LoginParameter.isSwitchRegion) {
            // Each listed app type gets its own region array, and types 1 and 3 may add a test
            // region. Any other type except "00" falls back to the drive list, so a type of "00"
            // leaves mAreaList empty.
            val currentAppType = getAppTypeByPackage(packageName)
            if (currentAppType == "0") {
                mAreaList = resources.getStringArray(R.array.login_regions_drive).toMutableList()
            } else if (currentAppType == "5") {
                mAreaList = resources.getStringArray(R.array.login_regions_ombar).toMutableList()
            } else if (currentAppType == "1") {
                mAreaList = resources.getStringArray(R.array.login_regions_azdome).toMutableList()
                if (CommonController.mIsHaveTestArea) {
                    mAreaList.add(getString(R.string.china_test))
                }
            } else if (currentAppType == "3") {
                mAreaList = resources.getStringArray(R.array.login_regions_kacam).toMutableList()
                if (
                    CommonController.mIsHaveTestArea) {
                    mAreaList.add(getString(R.string.china_test))
                }
            } else if (currentAppType != "00") {
                // app type "00" keeps the region list unchanged
                mAreaList = resources.getStringArray(R.array.login_regions_drive).toMutableList()
            }
            if (mAreaList.isNotEmpty()) {
                binding.tvArea.visibility = View.VISIBLE
                // The stored index is read again and used to index the list directly, so it must
                // be smaller than the list size.
                val index = IndexSpUtil.decodeInt(
                    "domainIndex", getLocalDefaultByPackage()
                )!!
                binding.tvArea.text = mAreaList[index]
            } else {
                binding.tvArea.visibility = View.GONE
            }
            // Must run after mAreaList is filled, because the phone/email decision looks up the
            // selected entry.
            setImageAndTips()
        }

        binding.etPwd.limitWhiteSpace()
        binding.etPhone.limitWhiteSpace()
        binding.etVerificationCode.limitWhiteSpace()
        // A successful code request only starts the resend countdown; the reply value is just
        // printed.
        viewModel.code_data.observe(this, Observer {
            println(" goood code_data = ${it}")
            countDown()
        })
        viewModel.register_data.observe(this, Observer {
            println(" goood register_data = ${it}")
            toastStr(getString(R.string.register_successfully))
            // Logs in with the phone text and MD5 of the password, the same hash that was sent at
            // registration, so a new account is signed in without retyping.
            viewModel.login(binding.etPhone.text.toString(),md5(binding.etPwd.text.toString()))
        })

        // Saves the session before navigating: the user as JSON, the token (the !! throws if it is
        // null), the community token and id, and the typed account under f_acc.
        viewModel.loginInfo.observe(this) {
            IndexSpUtil.encode("logined_one_time", true)
            IndexSpUtil.encode("user", Gson().toJson(it))
            IndexSpUtil.encode("token", it.token!!)
            IndexSpUtil.encode("community_token", it.communityToken.toString())
            IndexSpUtil.encode("community_user_id", it.user?.id)
            IndexSpUtil.encode("f_acc", binding.etPhone.text.toString())
            ARouter.getInstance().build("/main/activity").navigation()
            IndexSpUtil.encode("isLoginOut", false)
            // Closes every tracked activity, including this one, so Back cannot return to the
            // sign-up flow after login.
            CommonActivityManager.getInstance().finishAllActivity()
        }

        setColorAndClick()
        //去除点击时背景变色
        binding.tvAgreePrivacyTwo.highlightColor = Color.TRANSPARENT

        // Disabled at start because the fields are empty; only the watchers below enable it.
        binding.btnRegister.isEnabled = false

        // The same check runs in all three watchers, so the button turns red and enabled only
        // while phone, password and code are all non-blank, and turns gray and disabled otherwise.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (binding.etPhone.text.toString().isNotBlank() && binding.etPwd.text.toString().isNotBlank() && binding.etVerificationCode.text.toString()
                        .isNotBlank()
                ) {
                    binding.btnRegister.setBgColor(getColor(R.color.login_main_red))
                    binding.btnRegister.isEnabled = true
                } else {
                    binding.btnRegister.setBgColor(getColor(R.color.login_main_gray))
                    binding.btnRegister.isEnabled = false
                }
            }
        })
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (binding.etPhone.text.toString().isNotBlank() && binding.etPwd.text.toString().isNotBlank() && binding.etVerificationCode.text.toString()
                        .isNotBlank()
                ) {
                    binding.btnRegister.setBgColor(getColor(R.color.login_main_red))
                    binding.btnRegister.isEnabled = true
                } else {
                    binding.btnRegister.setBgColor(getColor(R.color.login_main_gray))
                    binding.btnRegister.isEnabled = false
                }
            }
        })
        binding.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (binding.etPhone.text.toString().isNotBlank() && binding.etPwd.text.toString().isNotBlank() && binding.etVerificationCode.text.toString()
                        .isNotBlank()
                ) {
                    binding.btnRegister.setBgColor(getColor(R.color.login_main_red))
                    binding.btnRegister.isEnabled = true
                } else {
                    binding.btnRegister.setBgColor(getColor(R.color.login_main_gray))
                    binding.btnRegister.isEnabled = false
                }
            }
        })
    }


    override fun initViewObservable() {
        super.initViewObservable()

        // Only error code 100777 shows the network-unavailable toast; other codes and null are
        // ignored here.
        viewModel.uiChangeLiveData.codeEvent.observe(this) {
            if (it != null) {
                if (it == 100777) {
                    toastStr(resources.getString(R.string.network_unavailable))
                }
            }
        }
    }


    override fun initData() {
        super.initData()
        // Applies the stored domain index before any request is made, so codes and registration go
        // to the selected region.
        if (LoginParameter.isSwitchRegion) {
            val index =
                IndexSpUtil.decodeInt("domainIndex", getLocalDefaultByPackage())!!
            setUrlByIndex(index, packageName)
        }
    }

    /**
     * Locks the get-code button and shows the remaining whole seconds each tick. For example,
     * 42500 ms left shows "42s". After 60 seconds the label and button are restored.
     */
    fun countDown() {
        binding.tvGetVerificationCode.isEnabled = false
        time = object : CountDownTimer(
            60000, 1000
        ) {
            override fun onTick(l: Long) {
                binding.tvGetVerificationCode.text = "${l/1000}s"
            }

            override fun onFinish() {
                binding.tvGetVerificationCode.text = getString(R.string.get_verification_code)
                binding.tvGetVerificationCode.isEnabled = true
            }
        }
        (time as CountDownTimer).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its ticks do not write to views after the activity is gone.
        time?.cancel()
    }

    override fun setListener() {
        super.setListener()
        binding.tvNoCode.setOnClickListener {
            val context: Context = this@RegisterActivity
            val intent = Intent(context, NoSmsActivity::class.java)
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
        binding.tvGetVerificationCode.setOnClickListener {
            // In email mode the only format check is that the text contains "@". In phone mode the
            // check is an exact length of 11, so "1380013800" with 10 characters is rejected.
            if (!mIsPhone) {
                if (binding.etPhone.text!!.isEmpty()) {
                    toastStr(getString(R.string.qsryxh))
                    return@setOnClickListener
                }
                if (!binding.etPhone.text.toString().contains("@")) {
                    toastStr(getString(R.string.qsrzqyxh))
                    return@setOnClickListener
                }

                viewModel.getEmailVerificationCode(binding.etPhone.text.toString())
            } else {
                if (binding.etPhone.text!!.isEmpty()) {
                    toastStr(getString(R.string.qsrsjh))
                    return@setOnClickListener
                }
                if (binding.etPhone.text.toString().length != 11) {
                    toastStr(getString(R.string.qsrzqsjh))
                    return@setOnClickListener
                }
                viewModel.getSms(binding.etPhone.text.toString())
            }
        }
        // Checks run in a fixed order, and the first failure shows a toast and stops: account
        // format, privacy checkbox, code present, password present, password pattern. Only then is
        // the MD5 of the password sent with the country and locale codes.
        binding.btnRegister.setOnClickListener {
            if (!mIsPhone) {
                if (binding.etPhone.text!!.isEmpty()) {
                    toastStr(getString(R.string.qsryxh))
                    return@setOnClickListener
                }
                if (!binding.etPhone.text.toString().contains("@")) {
                    toastStr(getString(R.string.qsrzqyxh))
                    return@setOnClickListener
                }
            } else {
                if (binding.etPhone.text!!.isEmpty()) {
                    toastStr(getString(R.string.qsrsjh))
                    return@setOnClickListener
                }
                if (binding.etPhone.text.toString().length != 11) {
                    toastStr(getString(R.string.qsrzqsjh))
                    return@setOnClickListener
                }
            }

            if (!binding.cb.isChecked){
                toastStr(getString(R.string.plz_check_privacy))
                return@setOnClickListener
            }

            if (binding.etVerificationCode.text!!.isEmpty()) {
                toastStr(getString(R.string.input_verification_code))
                return@setOnClickListener
            }
            if (binding.etPwd.text!!.isEmpty()) {
                toastStr(getString(R.string.pwd_tip))
                return@setOnClickListener
            }
            if (!validatePassword(binding.etPwd.text!!.toString())
            ) {
                toastStr(getString(R.string.pwd_tip_x))
                return@setOnClickListener
            }
            viewModel.register(

                RegisterInfo(
                    binding.etPhone.text.toString(),
                    md5(binding.etPwd.text.toString()),
                    binding.etVerificationCode.text.toString(),
                    getCountryCode(),
                    getLocaleCode(),
                )
            )
        }
        binding.ivEye.setOnClickListener {
            // Toggles the password field between input type 129 and plain multi-line text, and
            // swaps the eye icon to match.
            if (binding.etPwd.inputType == 129) {
                binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                binding.ivEye.setImageResource(R.mipmap.eye_open)
            } else {
                binding.etPwd.inputType = 129
                binding.ivEye.setImageResource(R.mipmap.eye_close)
            }
        }
        // Choosing a region in the popup repoints requests with setUrlByIndex, updates the label
        // and may switch between phone and email mode, but it does not clear text already typed.
        binding.llArea.setOnClickListener {
            XPopup.Builder(this@RegisterActivity).enableDrag(false).asCustom(
                DomainListPopup(
                    this@RegisterActivity,
                    getString(R.string.domain_switch),
                    mAreaList,
                    mDomainIndex
                ) { i ->
                    mDomainIndex = i
                    setUrlByIndex(i, packageName)
                    binding.tvArea.text = mAreaList[i]
                    setImageAndTips()
                }).show()
        }

    }


    /**
     * Makes two parts of the protocol sentence clickable, one opening the user agreement and one
     * the privacy policy, in link color without underline.
     */
    fun setColorAndClick() {
        val string = SpannableString(resources.getString(R.string.protocol_tip))
        val click1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context: Context = this@RegisterActivity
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
        val click2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context: Context = this@RegisterActivity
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
        // Each span starts where its phrase is found in protocol_tip and ends one phrase length
        // later. For example, if protocol_tip_1 starts at 10 and is 6 characters long, the span
        // covers 10 to 16. If the phrase is not found, indexOf gives -1 and the span is moved to
        // start at 0 instead.
        var startAgreement = resources.getString(R.string.protocol_tip).indexOf(
            resources.getString(R.string.protocol_tip_1)
        )
        LogHelper.d("startAgreement = $startAgreement")
        if (startAgreement < 0) startAgreement = 0
        var endAgreement =
            startAgreement + resources.getString(R.string.protocol_tip_1).length
        LogHelper.d("endAgreement = $endAgreement")
        if (endAgreement < 0) endAgreement = 1
        var startPrivacy =
            resources.getString(R.string.protocol_tip).indexOf(resources.getString(R.string.protocol_tip_2))
        LogHelper.d("startPrivacy = $startPrivacy")
        if (startPrivacy < 0) startPrivacy = 0
        var endPrivacy =
            startPrivacy + resources.getString(R.string.protocol_tip_2).length

        LogHelper.d("endPrivacy = $endPrivacy")
        if (endPrivacy < 0) endPrivacy = 1
        string.setSpan(click1, startAgreement, endAgreement, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(click2, startPrivacy, endPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tv = binding.tvAgreePrivacyTwo
        tv.text = string
        // LinkMovementMethod is what sends taps to the ClickableSpan onClick methods; without it
        // the spans are only colored.
        tv.movementMethod = LinkMovementMethod.getInstance()
        //优化部分机型clickableSpan的文字点击时背景变色的问题
        tv.highlightColor = tv.resources.getColor(R.color.agreement_height_color)
        // On a release that the movement method handles as a link tap, the event is rewritten to
        // ACTION_CANCEL. The listener returns false, so the TextView's own handling still runs,
        // but it sees a cancel rather than a release.
        binding.tvAgreePrivacyTwo.setOnTouchListener { v, event ->
            if (v is TextView) {
                val movementMethod: MovementMethod? = v.movementMethod
                if (movementMethod != null && v.text is Spannable) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        if (movementMethod.onTouchEvent(
                                v,
                                v.text as Spannable,
                                event
                            )
                        ) {
                            event.action = MotionEvent.ACTION_CANCEL
                        }
                    }
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Needs 8 to 16 characters, only ASCII letters and digits, with at least one of each. For
     * example, "abc12345" passes, "abcdefgh" fails for lacking a digit, and "abc_1234" fails
     * because of the underscore.
     */
    fun validatePassword(password: String): Boolean {
        val passwordRegex = "^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{8,16}$"
        return Regex(passwordRegex).matches(password)
    }


    /**
     * Chooses type 0 (phone) or type 1 (email) from the selected region name, then sets the icon,
     * hint and mIsPhone to match.
     */
    fun setImageAndTips() {
        var type = 0
        if (mAreaList.isNotEmpty()) {
            val selectedArea = mAreaList[mDomainIndex]
            // The test region means phone only when neither mIsAzDome nor mIsKaCam is set, and
            // china1 always means phone. Every other region, and the test region in those two
            // cases, means email. An empty list defaults to phone.
            if (selectedArea == getString(R.string.china_test) && !CommonController.mIsAzDome && !CommonController.mIsKaCam) {
                type = 0
            } else if (selectedArea == getString(R.string.china1)) {
                type = 0
            } else {
                type = 1
            }
        } else {
            type = 0
        }

        if (type == 0) {
            mIsPhone = true
            binding.ivPhoneOrEmail.setImageResource(R.mipmap.login_phone_icon)
            binding.etPhone.setHint(R.string.phone_tip)
        } else {
            mIsPhone = false
            binding.ivPhoneOrEmail.setImageResource(R.mipmap.email)
            binding.etPhone.setHint(R.string.email_tip)

        }
    }
}
