/*
 * Shows the signed-in user's avatar, nickname and gender, and opens the editors for each. On start
 * it shows a copy read from key-value storage, then asks the view model for fresh data on every
 * resume. When the response arrives, the observer stores it in mUserInfoEntity and redraws. That
 * field is the only source the click handlers use, so taps do nothing until the first server
 * response lands. Gender is changed in place through a popup, while avatar and nickname open other
 * activities that receive the entity as JSON.
 */
package cn.com.jalnenor.module_user.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_xpopup.XPopup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import cn.com.jalnenor.module_user.R
import cn.com.jalnenor.module_user.databinding.ActivityNewPersonInfoBinding
import cn.com.jalnenor.module_user.entity.UpdateUserInfoEntity
import cn.com.jalnenor.module_user.entity.UserInfoEntity
import cn.com.jalnenor.module_user.model.PersonInfoModel
import cn.com.jalnenor.module_user.popup.GenderEditPopup
import com.jalnenor.common_xpopup.interfaces.OnSelectListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewPersonInfoActivity : BaseMVActivity<ActivityNewPersonInfoBinding, PersonInfoModel>() {
    private lateinit var mGenderPopup: GenderEditPopup

    //用户数据实体
    private var mUserInfoEntity: UserInfoEntity? = null

    override fun initData() {
        super.initData()

        // The empty-string default means "nothing cached", which skips the early display.
        var userInfoStr = IndexSpUtil.decodeString("user_info_entity","")
        if(userInfoStr != ""){
            var userInfoEntity = Gson().fromJson(
                userInfoStr,
                UserInfoEntity::class.java
            )

            // Only draws the cached copy and leaves mUserInfoEntity unset, so the editors stay
            // locked until live data comes in.
            showUserData(userInfoEntity!!)
        }

    }

    override fun onResume() {
        super.onResume()

        // Fetches again 10 ms after each resume. Returning from an editor therefore redraws the
        // page with the server's current values.
        MainScope().launch {
            delay(10)
            viewModel.getUserInfo()
        }
    }

    override fun initViewObservable() {
        // Each emission replaces the stored entity, so later taps pass the newest data to the
        // editors.
        viewModel.userInfoRes.observe(this){
            LogHelper.d("userInfoRes = $it")

            //保存数据实体
            mUserInfoEntity = it

            showUserData(it!!)
        }

        viewModel.getInfoError.observe(this){
            toastStr(this, getString(R.string.no_net_tip))
        }
    }


    companion object {
        private const val TAG = "bieji"
    }

    override fun initView() {
        super.initView()

        getPageHead().setTitleText(R.string.user_person_info)
    }

    override fun setListener() {
        super.setListener()

        //头像
        binding.llHead.setOnClickListener {
            // The null check below makes the tap a no-op until the user data has loaded.
            LogHelper.d("userInfoRes headImage= ${mUserInfoEntity?.headImage}")
            if(mUserInfoEntity == null) return@setOnClickListener

            // The shared flag picks which avatar editor opens. Both branches pass the same JSON
            // extra under "userInfoEntity".
            if (CommonController.mIsHaveCommunity) {
                val context: Context = this
                val bundle = Bundle()
                bundle.putString("userInfoEntity", Gson().toJson(mUserInfoEntity))
                val intent = Intent(context, NewAvatarActivity::class.java)
                intent.putExtras(bundle)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }else {
                val context: Context = this
                val bundle = Bundle()
                bundle.putString("userInfoEntity", Gson().toJson(mUserInfoEntity))
                val intent = Intent(context, AvatarActivity::class.java)
                intent.putExtras(bundle)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }

        //姓名
        binding.clNickname.setOnClickListener {
            if(mUserInfoEntity == null) return@setOnClickListener

            val context: Context = this
            val bundle = Bundle()
            bundle.putString("userInfoEntity", Gson().toJson(mUserInfoEntity))
            val intent = Intent(context, NicknameActivity::class.java)
            intent.putExtras(bundle)
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        //性别
        binding.clGender.setOnClickListener {
            // The fast-click guard comes first, so a double tap cannot stack two popups.
            if(isFastClick()) return@setOnClickListener

            if(mUserInfoEntity == null) return@setOnClickListener

            showGenderPopup()
        }

    }

    /**
     * 显示性别选择框
     */
    private fun showGenderPopup(){
        // Builds a new popup each time, so no selection state carries over from an earlier
        // opening.
        mGenderPopup = GenderEditPopup(this, false)
        mGenderPopup.setSelectedListener(object : OnSelectListener{
            override fun onSelect(position: Int, genderType: String?) {
                // Position 0 means female and 1 means male, and anything else means secret. This
                // matches the "0"/"1" strings in showUserData. The label changes before the server
                // confirms.
                if(position.toString() == "0"){
                    // 女
                    binding.tvGender.text = getString(R.string.user_gender_female)
                }else if(position.toString() == "1"){
                    // 男
                    binding.tvGender.text = getString(R.string.user_gender_male)
                }else{
                    // 保密
                    binding.tvGender.text = getString(R.string.user_gender_secrecy)
                }

                // Sends the raw position as the gender field and leaves the other fields null.
                viewModel.updateGender(UpdateUserInfoEntity(null, position, null, null, null, null))
            }
        })
        val popup = XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(mGenderPopup)
        popup.show()
    }

    /**
     * 展示用户数据
     */
    private fun showUserData(userInfoEntity: UserInfoEntity){

        //头像
        Glide.with(this)
            .load(userInfoEntity.headImage )
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.mipmap.default_avatar)
            .into(binding.ivHead)

        //姓名
        binding.tvNickname.text = userInfoEntity.nickname

        //性别
        val genderType = userInfoEntity.gender
        // A null or unknown gender value falls to the else branch and shows the secrecy label.
        when (genderType){
            "0" -> {
                binding.tvGender.text = getString(R.string.user_gender_female)
            }
            "1" -> {
                binding.tvGender.text = getString(R.string.user_gender_male)
            }
            else -> binding.tvGender.text = getString(R.string.user_gender_secrecy)
        }
    }
}
