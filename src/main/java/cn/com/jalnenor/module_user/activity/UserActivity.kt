/*
 * Hosts the user screen on the shared base activity, hides the base title bar and adds no setup
 * beyond the base initView.
 */
package cn.com.jalnenor.module_user.activity

import cn.com.jalnenor.module_user.databinding.ActivityUserBinding
import cn.com.jalnenor.module_user.model.UserModel

import com.jalnenor.common_base.activity.BaseMVActivity

class UserActivity : BaseMVActivity<ActivityUserBinding, UserModel>() {
    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
    }


}
