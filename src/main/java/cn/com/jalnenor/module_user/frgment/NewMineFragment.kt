/*
 * Drives the user profile tab. On creation it shows a stored login nickname or placeholders, then
 * asks MineFragmentModel for the server profile and fills the avatar, nickname, gender icon and
 * the follow, follower, post and like counts from userInfoRes, caching that profile in
 * IndexSpUtil. Click handlers open login, settings, about, cache, log and help screens,
 * route-based community pages, and a Google Play update check guarded by a five-second timer.
 * mIsNetworkError is set by a no-network code from getInfoError or by the NetworkUtil callback
 * installed in onResume and removed in onPause, and while it is true the community shortcuts only
 * retry getUserInfo.
 */
package cn.com.jalnenor.module_user.frgment

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.com.jalnenor.module_user.AppSettingActivity
import cn.com.jalnenor.module_user.R
import cn.com.jalnenor.module_user.activity.AboutActivity
import cn.com.jalnenor.module_user.activity.CacheActivity
import cn.com.jalnenor.module_user.activity.NewPersonInfoActivity
import cn.com.jalnenor.module_user.activity.PersonInfoActivity
import cn.com.jalnenor.module_user.activity.WebActivity
import cn.com.jalnenor.module_user.databinding.FragmentMineNewBinding
import cn.com.jalnenor.module_user.entity.LoginResponseEntity
import cn.com.jalnenor.module_user.entity.UserInfoEntity
import cn.com.jalnenor.module_user.model.MineFragmentModel
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.fragment.BaseMVFragment
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.common_constant.CommonController
import com.jalnenor.logmanager.LogActivity
import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * BaseMVFragment supplies the binding and viewModel used throughout; initView, setListener and
 * initData are its hooks.
 */
class NewMineFragment : BaseMVFragment<FragmentMineNewBinding, MineFragmentModel>(){

    /**
     * Last profile delivered by userInfoRes, or null before the first response; while null, the
     * community shortcuts do nothing even for a logged-in user.
     */
    private var userInfoEntity: UserInfoEntity? = null

    /**
     * Raw login-response JSON read from the "user" key; null or empty is treated as logged out by
     * the header click and by showMineDataView.
     */
    private var userString: String? = null

    /**
     * Set when settings is opened and not reset in this class, so every later onResume also reruns
     * showMineDataView.
     */
    private var mIsIntoAppSet = false

    /**
     * Timer coroutine for the update check; both Play Core listeners cancel it, so its tip appears
     * only if Play has not answered in time.
     */
    private var mUpdateJob: Job? = null

    /**
     * Parsed form of userString; Gson returns null for a null string, so this can be null when
     * nobody is logged in.
     */
    var user: LoginResponseEntity? = null

    /**
     * True after a no-network error or a lost-connection callback; cleared by a successful profile
     * response or a regained connection.
     */
    private var mIsNetworkError = false

    override fun initView() {
        super.initView()
        Log.i("bieji", "initView initView initView")

        // The feedback row's title depends on whether the build has customer service, matching the
        // separate help row below.
        if (CommonController.mIsHaveCustomer) {
            binding.tvFeedbackTitle.text = getString(R.string.help_feedback)
        } else {
            binding.tvFeedbackTitle.text = getString(R.string.help_feedback_faq)
        }
        // mIsHaveCommunity is passed to decodeBoolean as the fallback for the stored
        // "is_open_community" flag, and the == true test treats a null result as hidden.
        if (IndexSpUtil.decodeBoolean("is_open_community", CommonController.mIsHaveCommunity) == true) {
            binding.clFollowInfo.visibility = View.VISIBLE
        } else {
            binding.clFollowInfo.visibility = View.GONE
        }
    }

    override fun setListener() {
        super.setListener()
        Log.i("bieji", "setListener:setListener")
        // Login is judged only by a non-empty stored "user" string here, not by isCommLogin, and
        // the profile screen is picked by mIsHaveCommunity rather than by the stored community
        // flag.
        binding.userCar.setOnClickListener {
            userString = IndexSpUtil.decodeString("user")
            Log.i("bieji", "userString:$userString")
            if (userString == null || userString == "") {
                ARouter.getInstance().build("/app/login").navigation()
            } else {
                if (CommonController.mIsHaveCommunity) {
                    requireContext().startActivity(
                            Intent(
                                    requireContext(),
                                    NewPersonInfoActivity::class.java
                            )
                    )
                } else {
                    requireContext().startActivity(
                            Intent(
                                    requireContext(),
                                    PersonInfoActivity::class.java
                            )
                    )
                }

            }

        }


        //登录跳转
        binding.clSetting.setOnClickListener {
            // isCommLogin is checked first, so a logged-out user is routed to login before any
            // JSON is parsed.
            if (!IndexSpUtil.isCommLogin()) {
                intoLogin()
                return@setOnClickListener
            }
            userString = IndexSpUtil.decodeString("user")
            // Refreshes user from storage on each tap so it matches whatever login state exists
            // now.
            user = Gson().fromJson(
                    userString,
                    LoginResponseEntity::class.java
            )
            if (userString != null && userString!!.isEmpty()) {
                toastStr(this, getString(R.string.login_in_to_watch))
                return@setOnClickListener
            }
            // Marks that settings was entered so onResume refreshes the header on return, for
            // example after a logout done there.
            mIsIntoAppSet = true
            activity?.startActivity(
                    Intent(activity, AppSettingActivity::class.java)
            )
        }

        binding.clAbout.setOnClickListener {
            activity?.startActivity(
                    Intent(activity, AboutActivity::class.java)
            )
        }
        binding.clLocalAlbum.setOnClickListener {
            openLocal()
        }

        // The link depends on the running package id; for any other package the tap does nothing,
        // and showMineDataView hides this row for them anyway.
        binding.clFacebookCommunity.setOnClickListener {
            //Facebook
            if (context?.applicationContext?.packageName == "cn.com.jalnenor.azdome"){
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("web_url", "https://www.facebook.com/examplepage")
                    startActivity(intent)
            }else if (context?.applicationContext?.packageName == "com.nexio.dashcam"){
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("web_url", "https://m.me/ch/examplechannel/")
                startActivity(intent)
            }
        }

        binding.clFeedback.setOnClickListener {

            //app log


            val bundle = Bundle()
            // The current Wi-Fi SSID and the log directory under the app-specific Downloads folder
            // are handed to the log screen as extras.
            bundle.putString("link_wifi", context?.let { it1 -> getWifiSSID(it1) })

            bundle.putString("logPath", context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path + "/logger")

            val applicationName = context?.applicationContext?.packageName
            activity?.startActivity(
                    Intent(activity, LogActivity::class.java).putExtras(
                            bundle
                    )
            )
        }
        // Runs once per listener setup: two specific package ids hide the offline map and help
        // rows, and every other build keeps their layout visibility.
        val packageName = context?.applicationContext?.packageName
        if (packageName == "cn.com.jalnenor.dashcam.camplus") {
            binding.clOfflineMap.visibility = View.GONE
            binding.clHelpCustomer.visibility = View.GONE
        } else if (packageName == "com.ombar.ombarcam") {
            binding.clOfflineMap.visibility = View.GONE
            binding.clHelpCustomer.visibility = View.GONE
        }

        binding.clHelpCustomer.setOnClickListener {
            val bundle = Bundle()
            // Same extras as the log screen, but delivered through an ARouter route instead of an
            // explicit Intent.
            bundle.putString("link_wifi", context?.let { it1 -> getWifiSSID(it1) })

            bundle.putString("logPath", context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path + "/logger")
            ARouter.getInstance().build("/app/help_feedback")
                .with(bundle)
                .navigation()
        }

        binding.clAppCache.setOnClickListener(View.OnClickListener {
            activity?.startActivity(
                    Intent(activity, CacheActivity::class.java)
            )
        })

        //Application upgrade
        binding.clAppUpdate.setOnClickListener(View.OnClickListener {
            // Only the three build flags checked here enable the update row; in other builds the
            // tap has no effect.
            if (CommonController.mIsKaCam || CommonController.mIsOMBAR || CommonController.mIsOMBARCAM) {
                // Show the tip if Google Play has not answered within 5 seconds
                mUpdateJob?.cancel()
                // The previous timer is cancelled first so repeated taps keep a single one;
                // lifecycleScope stops it when the fragment's lifecycle ends, and it is launched
                // before updateKaCam so the listeners can cancel it.
                mUpdateJob = lifecycleScope.launch {
                    delay(5000)
                    toastStr(this@NewMineFragment, resources.getString(R.string.settings_update_app_tips))
                }
                updateKaCam()
            }
        })

        binding.clOfflineMap.setOnClickListener {
            ARouter.getInstance().build("/map/offline_map").navigation()
        }

        // Follow-list type 1 opens following and 0 opens followers.
        binding.clFollowing.setOnClickListener {
            intoFollowList(1)
        }
        binding.clFollowers.setOnClickListener {
            intoFollowList(0)
        }
        binding.clPostNum.setOnClickListener {
            // Homepage page type 0 opens posts and 1 opens likes.
            intoPersonalHomePage(0)
        }
        binding.clLikeNum.setOnClickListener {
            intoPersonalHomePage(1)
        }

    }

    /**
     * Reads the SSID through the application context's WifiManager so the service is not bound to
     * this fragment's context.
     */
    fun getWifiSSID(context: Context): String {
        val applicationContext: Context = context.applicationContext
        // 获取WifiManager
        val wifiManager =
                applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectionInfo = wifiManager.connectionInfo
        // 这里得到的是双引号括起来的SSID名称，可以通过WifiInfo.getSSID()获取
        return connectionInfo.ssid
    }

    override fun initData() {
        super.initData()

        // Runs before the network request so the header shows the stored nickname or placeholders
        // immediately.
        showMineDataView()


        // The request is made only for a logged-in user; observing right after is enough because
        // LiveData delivers its latest value to a new observer.
        if (IndexSpUtil.isCommLogin()) viewModel.getUserInfo()
        viewModel.userInfoRes.observe(this) {
            // Any response from userInfoRes counts as being back online, even a null one.
            mIsNetworkError = false
            if (it != null) {
                userInfoEntity = it
                // The whole profile is stored as JSON under KEY_USER_INFO so the no-network branch
                // below can redraw the counts from it.
                IndexSpUtil.encode(KEY_USER_INFO, Gson().toJson(it))
                IndexSpUtil.encode("serverTimeZone", it.serverTimeZone)
                IndexSpUtil.encode("post_permission", it.postPermission)
                IndexSpUtil.encode("post_unban_date", it.postUnbanDate)
                IndexSpUtil.encode("community_user_id", it.id)
                IndexSpUtil.encode("post_unban_date", it.commentPermission)
                IndexSpUtil.encode("post_unban_date", it.commentUnbanDate)
                // Glide is bound to this fragment, so the load is dropped if the fragment is
                // destroyed; a failed or empty URL shows the default avatar.
                Glide.with(this)
                        .load(it.headImage)
                        .error(R.mipmap.default_avatar)
                        .into(binding.ivHead)

                // Counts and nickname go through setUserInfoData, shared with the cached-profile
                // path, while avatar and gender are set only here.
                userInfoEntity?.run {
                    setUserInfoData(this)
                }

                // Gender "0" shows the female icon and "1" the male icon; any other value,
                // including null, hides the icon but keeps its space.
                val userSex = it.gender
                if (userSex == "0") {
                    binding.userSexImg.visibility = View.VISIBLE
                    binding.userSexImg.setImageResource(R.mipmap.ic_female)
                } else if (userSex == "1") {
                    binding.userSexImg.visibility = View.VISIBLE
                    binding.userSexImg.setImageResource(R.mipmap.ic_male)
                } else {
                    binding.userSexImg.visibility = View.INVISIBLE
                }
            }
        }


        viewModel.getVersionInfoRes.observe(this) {
            if (it != null) {
                System.out.println("xx BaseResponse =111 " + it)
                // Compares the server's versionNumber with the installed versionCode, for example
                // 12 > 11 opens appStoreUrl in a browser, while 11 or lower shows the
                // already-latest toast.
                if (it.versionNumber > getAppVersionNo()) {
                    //跳转应用程序更新
                    openBrowser(
                            requireContext(), it.appStoreUrl
                    )
                } else {
                    toastStr(this, getString(R.string.already_latest))
                }
            }
        }

        viewModel.getInfoError.observe(this) {
            // 100777: no network
            if (it == 100777) {
                // Marking the error makes the follow and homepage shortcuts retry instead of
                // navigating.
                mIsNetworkError = true
                if (!IndexSpUtil.isCommLogin()) {
                    // Logged out: the header is reset to placeholders.
                    setDefaultData()
                } else {
                    // Logged in: the last cached profile redraws the nickname and counts; with no
                    // cache the header is left as it was.
                    val userInfoStr = IndexSpUtil.decodeString(KEY_USER_INFO , "")
                    if (userInfoStr != ""){
                        val cachedUserInfo =
                            Gson().fromJson(userInfoStr, UserInfoEntity::class.java)
                        setUserInfoData(cachedUserInfo!!)
                    }
                }
            }
        }
    }

    /**
     * 登录成功后，重新打开app后展示的数据
     */
    private fun showMineDataView() {
        // Reads the stored login response, which holds the nickname shown before the server
        // profile arrives.
        userString = IndexSpUtil.decodeString("user")
        user = Gson().fromJson(
                userString,
                LoginResponseEntity::class.java
        )

        // The community row is visible for two package ids and hidden for every other package.
        val applicationName = context?.applicationContext?.packageName
        if (applicationName == "cn.com.jalnenor.azdome"){
            binding.clFacebookCommunity.visibility = View.VISIBLE
        }else if(applicationName == "com.nexio.dashcam"){
            binding.clFacebookCommunity.visibility = View.VISIBLE
        }
        else{
            binding.clFacebookCommunity.visibility = View.GONE
        }



        // A non-empty stored login shows its nickname, which may be null if the JSON lacks it;
        // otherwise placeholders are drawn.
        if ((userString != null && userString!!.isNotEmpty())) {
            binding.userName.text = user?.user?.nickname
        } else {setDefaultData() }
    }


    //Get the App version number
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersion(): String {
        // Looks up the package of CommonApp.instance, not the context's own package; the !! throws
        // if the fragment has no context.
        val packageInfo = context?.packageManager?.getPackageInfo(
                CommonApp.instance.packageName,
                0
        )
        return packageInfo!!.versionName
    }

    private fun setDefaultData() {
        // Resets every header field to its logged-out state; it runs on logged-out resumes and on
        // the no-network error for a logged-out user.
        Glide.with(this)
                .load(R.mipmap.default_avatar)
                .into(binding.ivHead)
        binding.userName.text = getString(R.string.title_un_login)
        binding.tvFollowingNum.text = "0"
        binding.tvFollowersNum.text = "0"
        binding.tvPostNum.text = "0"
        binding.tvPostLikes.text = "0"
        binding.userSexImg.visibility = View.INVISIBLE
    }

    /**
     * Only text fields are set, so the avatar and gender icon keep their current state when this
     * runs from the cache.
     */
    private fun setUserInfoData(userInfo: UserInfoEntity) {
        binding.userName.text = userInfo.nickname
        binding.tvFollowingNum.text = userInfo.followCount.toString()
        binding.tvFollowersNum.text = userInfo.followerCount.toString()
        binding.tvPostNum.text = userInfo.postCount.toString()
        binding.tvPostLikes.text = userInfo.likeCount.toString()
    }



    //Get the App version code
    private fun getAppVersionNo(): Int {
        // Returns the integer versionCode that the version observer compares with the server's
        // versionNumber.
        val packageInfo = context?.packageManager?.getPackageInfo(
                CommonApp.instance.packageName,
                0
        )
        return packageInfo!!.versionCode
    }

    override fun onResume() {
        super.onResume()
        Log.i("testbieji", "onResume onResume onResume")

        // Refreshes the profile on every resume, so returning from the login screen fills the
        // header without rebuilding the fragment.
        if (IndexSpUtil.isCommLogin()){
            viewModel.getUserInfo()
        }else{
            setDefaultData()
        }
        if (mIsIntoAppSet) showMineDataView()
        // The callback is replaced on each resume and cleared in onPause, so only the visible
        // fragment tracks connectivity; regaining a connection clears the error flag.
        NetworkUtil.networkChangedCallBack = {
            Log.i("bieji","...........isConnected:$it")
            if (!it) {
                mIsNetworkError = true
            } else {
                mIsNetworkError = false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        NetworkUtil.networkChangedCallBack = null
    }

    /**
     * 浏览器展示
     * @param context Context
     * @param url String
     */
    fun openBrowser(context: Context, url: String) {
        // Hands the URL to whatever app handles ACTION_VIEW for it, usually a browser or a store
        // app.
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(i)
    }

    private fun Update() {
        val uri = Uri.parse("market://details?id=cn.com.jalnenor.azdome")
        val goMarket = Intent(Intent.ACTION_VIEW, uri)
        // Fall back to the Play Store web page when no market app can open the link
        if (goMarket.resolveActivity(requireContext().packageManager) != null) {
            startActivity(goMarket)
        } else {
            val googlePlayUrl =
                "https://play.google.com/store/apps/details?id=cn.com.jalnenor.azdome"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(googlePlayUrl)
            startActivity(intent)
        }
    }


    /**
     * Update with Google Play
     *
     */
    private fun updateKaCam() {
        // Asks Play Core for update info; the answer arrives asynchronously in the listeners
        // below, racing the five-second timer started by the click.
        val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        //Check to update the routines
        appUpdateInfoTask.addOnSuccessListener {
            val updateAvailability = it.updateAvailability()
            Log.i("DoMain", "${it}  $updateAvailability")
            // Play answered, so the timeout tip is no longer needed; availability states other
            // than available or not available then show nothing.
            mUpdateJob?.cancel()
            // When a new update is detected
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Process update
                if (it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    //Enforcement strategy
                    try {
                        // The host activity receives the flow's result, not this fragment;
                        // IMMEDIATE is tried before FLEXIBLE, and if the fragment is detached the
                        // flow is skipped.
                        activity?.let { activity ->
                            appUpdateManager.startUpdateFlowForResult( //Start Google Play to download
                                    it,                                   //Return to the latest version information at detection time
                                    AppUpdateType.IMMEDIATE,             //Enforcement strategy
                                    activity,                             //The current activity
                                    10087                                 //Request code
                            )
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else if (it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    //Flexible plan
                    try {
                        activity?.let { activity ->
                            appUpdateManager.startUpdateFlowForResult( //Start Google Play to download
                                    it,                                   //Return to the latest version information at detection time
                                    AppUpdateType.FLEXIBLE,              //Flexible mode
                                    activity,                             //The current activity
                                    10087                                 //Request code
                            )
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            } else if (it.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                //No new update
                if (isAdded) toastStr(this, resources.getString(R.string.settings_update_app_tips))
            }
        }
        // On failure the timer is cancelled and the same tip is shown at once; isAdded guards
        // resources, which throw when the fragment is detached.
        appUpdateInfoTask.addOnFailureListener {
            mUpdateJob?.cancel()
            if (isAdded) toastStr(this, resources.getString(R.string.settings_update_app_tips))
            LogHelper.e(it.toString())
        }
    }

    /**
     * 打开本地视频界面
     */
    private fun openLocal() {
        try {
            // The activity class is loaded by name from the app module; if it is missing, the
            // exception is caught and printed and the tap does nothing.
            val localVideoActClass =
                Class.forName("cn.com.jalnenor.azdome.ui.activity.domestic.LocalVideoActivity")
            val localVideoIntent = Intent(requireContext(), localVideoActClass)
            // NEW_TASK places the local video screen in a new task.
            localVideoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(localVideoIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun intoLogin() {
        ARouter.getInstance().build("/app/login")
            .navigation()
    }

    /**
     * into Personal Home Page
     * @param item Int
     */
    private fun intoPersonalHomePage(item: Int) {
        // When offline, the tap retries the profile request instead of navigating; a successful
        // response clears the flag so the next tap proceeds.
        if (mIsNetworkError) {
            toastStr(this, getString(R.string.no_net_tip))
            viewModel.getUserInfo()
            return
        }
        if (!IndexSpUtil.isCommLogin()) {
            intoLogin()
        } else {
            // Needs the community user id from the loaded profile; before the first profile
            // response this does nothing.
            userInfoEntity?.run {
                ARouter.getInstance().build("/community/community_personal_homepage")
                    .withInt("arg_key_comm_user_id", id)
                    .withInt("arg_key_into_page_type", item)
                    .navigation()
            }
        }
    }

    private fun intoFollowList(type: Int) {
        // Same offline, login and profile gating as intoPersonalHomePage, but passing the follow
        // type instead of a page type.
        if (mIsNetworkError) {
            toastStr(this, getString(R.string.no_net_tip))
            viewModel.getUserInfo()
            return
        }
        if (!IndexSpUtil.isCommLogin()) {
            intoLogin()
        } else {
            userInfoEntity?.run {
                ARouter.getInstance().build("/community/community_follow_list")
                    .withInt("arg_key_comm_user_id", id)
                    .withInt("arg_key_follow_type", type)
                    .navigation()
            }
        }
    }

    override fun isFinishOwnByLaunchLogin(): Boolean = false

    companion object {
        const val RXCODE_REFLUSH_MINE = 10000
        /**
         * Storage key shared by the profile cache write in userInfoRes and the fallback read in
         * getInfoError.
         */
        private const val KEY_USER_INFO = "user_info_entity"
        private const val TAG = "bieji"
    }
}
