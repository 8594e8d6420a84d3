/*
 * Displays the user's avatar and nickname and opens the screens that edit them. Each resume asks
 * the view model for user info. The observer on userInfoRes stores the result, loads the avatar
 * through Coil with rounded corners, or a bundled default when there is no image, and sets the
 * nickname. Tapping the head or nickname row serializes the stored entity to JSON and starts
 * AvatarActivity or NicknameActivity with it. Taps do nothing until the first result has arrived.
 */
package cn.com.jalnenor.module_user.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import cn.com.jalnenor.module_user.R
import cn.com.jalnenor.module_user.databinding.ActivityPersonInfoBinding
import cn.com.jalnenor.module_user.entity.UserInfoEntity
import cn.com.jalnenor.module_user.model.PersonInfoModel

import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.activity.BaseMVActivity
import com.google.gson.Gson

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PersonInfoActivity : BaseMVActivity<ActivityPersonInfoBinding,PersonInfoModel>() {
    /**
     * Holds the latest user info and is assigned only by the userInfoRes observer; the click
     * handlers check isInitialized because reading it before then throws.
     */
    private lateinit var mUserInfoEntity: UserInfoEntity
    override fun initView() {
        super.initView()
        getPageHead().setTitleText(R.string.user_person_info)
    }

    override fun setListener() {
        super.setListener()
        binding.llHead.setOnClickListener {
            if (!::mUserInfoEntity.isInitialized) return@setOnClickListener
            LogHelper.d("userInfoRes headImage= ${mUserInfoEntity.headImage}")
            val context: Context = this
            val intent = Intent(context, AvatarActivity::class.java)
            intent.putExtras(Bundle().apply {
                // The entity is passed as a JSON string under the key userInfoEntity, so the
                // started screen must read that key and parse it back.
                putString("userInfoEntity", Gson().toJson(mUserInfoEntity))
            })
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        binding.clNickname.setOnClickListener {
            if (!::mUserInfoEntity.isInitialized) return@setOnClickListener
            val context: Context = this
            val intent = Intent(context, NicknameActivity::class.java)
            intent.putExtras(Bundle().apply {
                putString("userInfoEntity", Gson().toJson(mUserInfoEntity))
            })
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching again on every resume makes changes saved in the avatar or nickname screens
        // appear after returning here.
        MainScope().launch{
            delay(10)
            Log.i("bieji","36")
            viewModel.getUserInfo()
        }
    }

    override fun initViewObservable() {
        viewModel.userInfoRes.observe(this){
            Log.i("bieji","44:${it}")
            LogHelper.d("userInfoRes = ${it}")
            mUserInfoEntity = it
            if(it.headImage != null){
                val view: ImageView = binding.ivHead
                val loader: ImageLoader = Coil.imageLoader(view.context)
                val builder = ImageRequest.Builder(view.context).data(it.headImage).target(view)
                // The radius is 20 pixels, applied to all four corners.
                builder.transformations(RoundedCornersTransformation(20f))
                // With memory and disk caching off, every emitted result downloads the image again
                // instead of reusing a stored copy.
                builder.memoryCachePolicy(CachePolicy.DISABLED)
                builder.diskCachePolicy(CachePolicy.DISABLED)
                loader.enqueue(builder.build())
            }else{
                val view: ImageView = binding.ivHead
                val loader: ImageLoader = Coil.imageLoader(view.context)
                loader.enqueue(ImageRequest.Builder(view.context).data(R.mipmap.person_default_head).target(view).build())
            }

            binding.tvNickname.text = mUserInfoEntity.nickname
        }

    }


}
