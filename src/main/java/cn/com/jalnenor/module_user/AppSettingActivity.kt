/*
 * Settings screen that shows the signed-in account and offers password reset, account deletion and
 * logout. The account name comes from the JSON saved under the "user" key. Deletion and logout
 * each go through a confirmation popup whose action checks connectivity before calling the view
 * model. Either result, observed here, clears the stored session keys, opens the login route and
 * calls finishAllActivity.
 */
package cn.com.jalnenor.module_user

import androidx.lifecycle.lifecycleScope
import cn.com.jalnenor.module_user.databinding.ActivityAppSettingBinding
import cn.com.jalnenor.module_user.entity.LoginResponseEntity
import cn.com.jalnenor.module_user.model.AppSettingModel
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.CommonActivityManager
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopup
import cn.com.jalnenor.noNetWorkTip
import com.google.gson.Gson
import kotlinx.coroutines.launch

class AppSettingActivity : BaseMVActivity<ActivityAppSettingBinding, AppSettingModel>() {
    override fun initView() {
        super.initView()
        //标题
        getPageHead().setTitleText(R.string.app_setting)
        // Nothing is shown when the saved string is null or empty, which is the state a logout or
        // deletion leaves by writing an empty "user" value.
        val userStr = IndexSpUtil.decodeString("user")
        if (!userStr.isNullOrEmpty()){
            val loginResponseEntity = Gson().fromJson(userStr,LoginResponseEntity::class.java)
            binding.tvAcc.text = loginResponseEntity.user?.account
        }

        //重置密码
        binding.clResetPwd.setOnClickListener {
            // Reset password opens the /app/forget route with no extras.
            ARouter.getInstance().build("/app/forget").navigation()
        }

        //删除账号
        binding.clDeleteAcc.setOnClickListener {
            // The lambda handed to TipPopup holds the deletion step; it runs on lifecycleScope, so
            // it is cancelled if the activity is destroyed.
            XPopup.Builder(this)
                .asCustom(TipPopup(this,getString(R.string.dialog_delete_acc),getString(R.string.dialog_delete_acc_tip)){
                    this.lifecycleScope.launch {
                        // Without a connection no request is sent; the event is logged and
                        // noNetWorkTip is called with this activity.
                        if (NetworkUtil.hasInternet()) {
                            viewModel.deleteAcc()
                        }else{
                            LogHelper.d("network_unavailable")
                            noNetWorkTip(this@AppSettingActivity)
                        }
                    }

                }).show()
        }

        //推出登录
        binding.rlLogOut.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(TipPopup(this,getString(R.string.dialog_title),getString(R.string.dialog_login_out_tip)){
                    // Same flow as account deletion, calling loginOut instead.
                    this.lifecycleScope.launch {
                        if (NetworkUtil.hasInternet()) {
                            viewModel.loginOut()
                        }else{
                            LogHelper.d("network_unavailable")
                            noNetWorkTip(this@AppSettingActivity)
                        }
                    }

                }).show()
        }

        //删除账号结果
        viewModel.deleteRes.observe(this){
            toastStr(this,getString(R.string.delete_tip2))
            // Session keys are overwritten with empty strings, and community_user_id is set to -1,
            // rather than removed.
            IndexSpUtil.encode("token","")
            IndexSpUtil.encode("user","")
            IndexSpUtil.encode("community_token","")
            IndexSpUtil.encode("ling_du_region","")
            IndexSpUtil.encode("community_user_id",-1)
            // The login route is requested before finishAllActivity is called.
            ARouter.getInstance().build("/app/login").navigation()
            CommonActivityManager.getInstance().finishAllActivity()
        }
        //推出登录结果
        viewModel.loginOutRes.observe(this){
            toastStr(this,getString(R.string.exit_successfully))
            IndexSpUtil.encode("token","")
            IndexSpUtil.encode("user","")
            IndexSpUtil.encode("community_token","")
            IndexSpUtil.encode("ling_du_region","")
            IndexSpUtil.encode("community_user_id",-1)
            ARouter.getInstance().build("/app/login").navigation()
            CommonActivityManager.getInstance().finishAllActivity()
        }
    }

    override fun onStop() {
        super.onStop()
        LogHelper.d("main onStop")
    }
}
