/*
 * Shows the help text for users who receive no SMS code, under the no_sms title. When
 * LoginParameter.isSwitchRegion is true, the reason text is replaced with the email-reason string.
 */
package com.jalnenor.common_login.activity

import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_login.LoginParameter
import com.jalnenor.common_login.model.ForgetPwdModel
import com.jalnenor.module_login.R
import com.jalnenor.module_login.databinding.ActivityNoSmsBinding

class NoSmsActivity : BaseMVActivity<ActivityNoSmsBinding, ForgetPwdModel>() {


    override fun initView() {
        super.initView()
        getPageHead().setTitleText(getString(R.string.no_sms))
        if (LoginParameter.isSwitchRegion) {
            binding.tvNoSmsReason.text = getString(R.string.no_email_reason)
        }
    }


}
