/*
 * Edits the nickname. It receives the user entity as JSON in the "userInfoEntity" extra and
 * prefills an input limited to 30 characters. The Save action rejects empty text, remembers the
 * name and asks the view model to update it. When the update result is observed, it may broadcast
 * the new name and then closes.
 */
package cn.com.jalnenor.module_user.activity

import android.content.Intent
import android.text.InputFilter
import android.util.Log
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.CommonController
import com.google.gson.Gson
import cn.com.jalnenor.module_user.R
import cn.com.jalnenor.module_user.databinding.ActivityNicknameBinding
import cn.com.jalnenor.module_user.entity.UserInfoEntity
import cn.com.jalnenor.module_user.model.NicknameModel

class NicknameActivity : BaseMVActivity<ActivityNicknameBinding, NicknameModel>() {

    /**
     * Holds the text from the last Save tap, so the result observer can put it in the broadcast.
     */
    private var mNewName: String? = null

    lateinit var userInfoEntity: UserInfoEntity

    override fun initView() {
        super.initView()

        getPageHead().setTitleText(getString(R.string.edit_nickname))
        // Registered before the extra is checked. It uses only the input text, never
        // userInfoEntity.
        getPageHead().setRightText(getString(R.string.save)){
            if(binding.etNn.text.toString().isEmpty()){
                toastStr(this@NicknameActivity, getString(R.string.nickname_not_empty))
                return@setRightText
            }

            mNewName = binding.etNn.text.toString()
            viewModel.updateNickname(binding.etNn.text.toString())
        }

        val userInfoEntityStr = intent.getStringExtra("userInfoEntity")
        // Without the extra the page closes and returns, leaving userInfoEntity uninitialised.
        if(userInfoEntityStr == null) {
            finish()
            return
        }

        LogHelper.d("zzz userInfoEntityStr: $userInfoEntityStr")

        userInfoEntity = Gson().fromJson(
            userInfoEntityStr,
            UserInfoEntity::class.java
        )

        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = InputFilter.LengthFilter(30) // 最大字符数
        // Replaces any filters already on the field with the single 30-character limit.
        binding.etNn.filters = filters
        binding.etNn.setText(userInfoEntity.nickname)
        binding.etNn.post {
            // The length filter may have shortened the nickname, so select the end of the shown text
            binding.etNn.setSelection(binding.etNn.text.length)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.updateNicknameRes.observe(this){
            Log.i("bieji","修改名字了")

            // The broadcast goes out only when the community flag is set. finish() runs either
            // way.
            if(CommonController.mIsHaveCommunity){
                Log.i("bieji","发送广播")

                //发送广播通知
                var intent = Intent("com.cn.ld.edit.user_name")
                intent.putExtra("arg_key_edit_name", mNewName)

                sendBroadcast(intent)
            }

            finish()
        }
    }

}
