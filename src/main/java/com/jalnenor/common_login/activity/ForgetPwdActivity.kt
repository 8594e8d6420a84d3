/*
 * Runs the reset-password screen: the user enters a phone number or email, requests a verification
 * code, then submits a new password together with that code. When region switching is on, initView
 * builds the region list from the app type. setImageAndTips then uses the selected region to
 * decide whether the input is a phone number or an email, and both click handlers in setListener
 * validate against that choice. The view model's code_data result starts the 60-second resend
 * countdown, and register_data returns to LoginActivity. The stored "domainIndex" feeds the region
 * label, mDomainIndex and setUrlByIndex, so all three refer to the same region.
 */
package com.jalnenor.common_login.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import com.jalnenor.commen_tools.limitWhiteSpace
import com.jalnenor.commen_tools.md5
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_login.LoginParameter
import com.jalnenor.common_login.entity.GetPasswordRequestEntity
import com.jalnenor.common_login.model.ForgetPwdModel
import com.jalnenor.common_repository.getAppTypeByPackage
import com.jalnenor.common_repository.getLocalDefaultByPackage
import com.jalnenor.common_repository.setUrlByIndex
import com.jalnenor.common_xpopup.DomainListPopup
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.module_login.R
import com.jalnenor.module_login.databinding.ActivityForgetPwdBinding

class ForgetPwdActivity : BaseMVActivity<ActivityForgetPwdBinding, ForgetPwdModel>() {
    /**
     * Position of the selected region in mAreaList. It is loaded from "domainIndex" in initView
     * and replaced when a region is picked in the popup.
     */
    var mDomainIndex = 0
    /**
     * Holds the running resend countdown so onDestroy can cancel it.
     */
    var time: CountDownTimer? = null
    var mAreaList: MutableList<String> = ArrayList()
    /**
     * True means the field expects an 11-character phone number, false means an email containing
     * "@". Only setImageAndTips changes it.
     */
    private var mIsPhone = true
    override fun initView() {
        super.initView()
        // The !! throws if decodeInt returns null, even though a package default is supplied.
        mDomainIndex =
            IndexSpUtil.decodeInt("domainIndex", getLocalDefaultByPackage())!!
        if (LoginParameter.isSwitchRegion) {
            binding.llArea.visibility = View.VISIBLE
        } else {
            binding.llArea.visibility = View.GONE
        }
        binding.etPhone.limitWhiteSpace()
        binding.etPwd.limitWhiteSpace()
        binding.etVerificationCode.limitWhiteSpace()
        getPageHead().setTitleText(getString(R.string.reset_pwd_title))

        if (LoginParameter.isSwitchRegion) {
            val pkgName = getPackageName()
            // Picks the region list by app type string. "00" leaves the list empty as created,
            // which hides the area label below and makes setImageAndTips fall back to phone mode.
            when (getAppTypeByPackage(pkgName)) {
                "0" -> mAreaList =
                    resources.getStringArray(R.array.login_regions_drive).toMutableList()

                // "00" keeps the current region list
                "00" -> {}

                "1" -> {
                    mAreaList =
                        resources.getStringArray(R.array.login_regions_azdome).toMutableList()
                    //再判断是否添加测试环境
                    if (CommonController.mIsHaveTestArea) {
                        // The test region is appended at the end only when mIsHaveTestArea is set.
                        // Its string is also compared in setImageAndTips.
                        mAreaList.add(getString(R.string.china_test))
                    }
                }

                "3" -> {
                    mAreaList =
                        resources.getStringArray(R.array.login_regions_kacam).toMutableList()
                    //再判断是否添加测试环境
                    if (CommonController.mIsHaveTestArea) {
                        mAreaList.add(getString(R.string.china_test))
                    }
                }

                "5", "6" -> mAreaList =
                    resources.getStringArray(R.array.login_regions_ombar).toMutableList()

                else -> mAreaList =
                    resources.getStringArray(R.array.login_regions_drive).toMutableList()
            }
            if (mAreaList.isNotEmpty()) {
                binding.tvArea.visibility = View.VISIBLE
                val integer = IndexSpUtil.decodeInt(
                    "domainIndex",
                    getLocalDefaultByPackage()
                )
                // The stored index is used directly as a list position, so it must line up with
                // the order of the array chosen above.
                binding.tvArea.text = mAreaList[integer!!]
            } else {
                binding.tvArea.visibility = View.GONE
            }

            // Must run after mAreaList and mDomainIndex are set, because it reads both. When
            // region switching is off this is skipped and mIsPhone stays true.
            setImageAndTips()
        }

        // A successful code request only logs the payload and starts the countdown.
        viewModel.code_data.observe(this) { s: String ->
            println(" goood code_data = $s")
            countDown()
        }

        viewModel.register_data.observe(this) { s: String ->
            println(" goood register_data = $s")
            toastStr(this, this.getString(R.string.update_successfully))
            // After a successful reset the user goes to LoginActivity and this screen finishes, so
            // pressing back does not return here.
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    fun countDown() {
        // The button stays disabled until onFinish, which blocks repeat requests during the 60
        // seconds.
        binding.tvGetVerificationCode.isEnabled = false
        class VerificationCodeTimer : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left; for example, 42500 ms remaining is shown as "42s".
                binding.tvGetVerificationCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                binding.tvGetVerificationCode.text = getString(R.string.get_verification_code)
                binding.tvGetVerificationCode.isEnabled = true
            }
        }

        // A new timer is created on each call and only the newest is kept in time. The disabled
        // button keeps calls from overlapping.
        time = VerificationCodeTimer()
        time?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching the binding after the activity is
        // destroyed.
        time?.cancel()
    }

    override fun setListener() {
        super.setListener()
        binding.tvNoCode.setOnClickListener {
            startActivity(Intent(this, NoSmsActivity::class.java))
        }
        binding.tvGetVerificationCode.setOnClickListener {
            // Email mode checks only that the text is non-empty and contains "@". Phone mode
            // checks only that the length is 11, so a 10-digit entry is rejected.
            if(!mIsPhone){
                if (binding.etPhone.text.toString().isEmpty()) {
                    toastStr(this, this.getString(R.string.qsryxh))
                    return@setOnClickListener
                } else {
                    if (!binding.etPhone.text.toString().contains("@")) {
                        toastStr(this, this.getString(R.string.qsrzqyxh))
                        return@setOnClickListener
                    }
                }
                viewModel.getEmailVerificationCode(binding.etPhone.text.toString())
            }else{
                if (binding.etPhone.text.toString().isEmpty()) {
                    toastStr(this, this.getString(R.string.qsrsjh))
                    return@setOnClickListener
                } else {
                    if (binding.etPhone.text.toString().length != 11) {
                        toastStr(this, this.getString(R.string.qsrzqsjh))
                        return@setOnClickListener
                    }
                }
                viewModel.getSms(binding.etPhone.text.toString())
            }
        }
        // Repeats the same account checks as the code button, then also requires a code and a
        // password before sending.
        binding.btnSubmit.setOnClickListener {
            if(!mIsPhone){
                if (binding.etPhone.text.toString().isEmpty()) {
                    toastStr(this, this.getString(R.string.qsryxh))
                    return@setOnClickListener
                } else {
                    if (!binding.etPhone.text.toString().contains("@")) {
                        toastStr(this, this.getString(R.string.qsrzqyxh))
                        return@setOnClickListener
                    }
                }
            }else{
                if (binding.etPhone.text.toString().isEmpty()) {
                    toastStr(this, this.getString(R.string.qsrsjh))
                    return@setOnClickListener
                } else {
                    if (binding.etPhone.text.toString().length != 11) {
                        toastStr(this, this.getString(R.string.qsrzqsjh))
                        return@setOnClickListener
                    }
                }
            }
            if (binding.etVerificationCode.text.toString().isEmpty()) {
                toastStr(this, getString(R.string.input_verification_code))
                return@setOnClickListener
            }
            if (binding.etPwd.text.toString().isEmpty()) {
                toastStr(this, getString(R.string.pwd_tip))
                return@setOnClickListener
            }
            // The password is sent as its md5 hash, while the account text is sent unchanged in
            // both phone and email mode.
            viewModel.getPWD(
                GetPasswordRequestEntity(
                    binding.etPhone.text.toString(),
                    md5(binding.etPwd.text.toString()),
                    binding.etVerificationCode.text.toString()
                )
            )
        }
        binding.ivEye.setOnClickListener {
            // Each tap toggles between the two input types and switches the eye icon to match. Any
            // type other than 129 is switched back to 129.
            if (binding.etPwd.inputType == 129) {
                binding.etPwd.inputType = 131073
                binding.ivEye.setImageResource(R.mipmap.eye_open)
            } else {
                binding.etPwd.inputType = 129
                binding.ivEye.setImageResource(R.mipmap.eye_close)
            }
        }
        binding.llArea.setOnClickListener {
            XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(
                    DomainListPopup(
                        this,
                        getString(R.string.domain_switch),
                        mAreaList,
                        0
                    ) { pos ->
                        mDomainIndex = pos
                        // Applies setUrlByIndex for the chosen position and updates the label and
                        // the phone/email mode together, so all three agree.
                        setUrlByIndex(pos, getPackageName())
                        binding.tvArea.text = mAreaList[pos]
                        setImageAndTips()
                    }
                ).show()
        }
    }

    fun setImageAndTips() {
        if (mAreaList.isEmpty()) {
            mIsPhone = true
        } else {
            // Only the china1 entry gives phone mode unconditionally. The china_test entry gives
            // phone mode only when neither mIsAzDome nor mIsKaCam is set, and every other region
            // gives email mode.
            val areaStr = mAreaList[mDomainIndex]
            mIsPhone =
                (areaStr == resources.getString(R.string.china1)
                        || (areaStr == resources.getString(R.string.china_test)
                        && !CommonController.mIsAzDome && !CommonController.mIsKaCam))
        }

        if (mIsPhone) {
            binding.etPhone.setHint(R.string.phone_tip)
        } else {
            binding.etPhone.setHint(R.string.email_tip)
        }
    }

    override fun initData() {
        super.initData()
        // Reapplies the saved region index through setUrlByIndex at startup, so the URL setting
        // matches the region that initView shows in the label.
        if (LoginParameter.isSwitchRegion) {
            val intValue =
                IndexSpUtil.decodeInt("domainIndex", getLocalDefaultByPackage())!!
            setUrlByIndex(intValue, getPackageName())
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Only code event 100777 is handled, by showing a network-unavailable toast; any other
        // code is ignored here.
        viewModel.uiChangeLiveData.codeEvent.observe(this
        ) { t: Int? ->
            if (t == 100777) {
                toastStr(
                    this,
                    resources.getString(
                        R.string
                            .network_unavailable
                    )
                )
            }
        }
    }


}
