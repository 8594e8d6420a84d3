/*
 * Builds the user tab screen. It reads the stored login record to choose between a sign-in prompt
 * and an account header, links each row to a screen, a routed path or a web page, and fills the
 * header from the view model's user info. initData draws the header from storage first, asks the
 * view model for user info, and observes both the user info and the version info results. onResume
 * asks for user info again and redraws from storage only after the settings row has been opened.
 * The update row starts a five-second tip timer and a Play update check, and the check's listeners
 * cancel that timer through the shared mUpdateJob field.
 */
package cn.com.jalnenor.module_user.frgment

import android.app.Application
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
import cn.com.jalnenor.module_user.activity.PersonInfoActivity
import cn.com.jalnenor.module_user.activity.WebActivity
import cn.com.jalnenor.module_user.databinding.FragmentMineBinding
import cn.com.jalnenor.module_user.entity.LoginResponseEntity
import cn.com.jalnenor.module_user.entity.UserInfoEntity
import cn.com.jalnenor.module_user.model.MineFragmentModel
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.fragment.BaseMVFragment
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.common_constant.CommonController
import com.jalnenor.logmanager.LogActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps the parsed login record and the latest user info in fields, so click handlers and
 * observers read the same values.
 */
class MineFragment : BaseMVFragment<FragmentMineBinding, MineFragmentModel>() {


    /**
     * Set when the settings screen is opened and never cleared in this class, so every later
     * onResume redraws the header from storage.
     */
    private var mIsIntoAppSet = false
    /**
     * Holds the pending tip timer for the update check; each tap replaces it and either update
     * listener cancels it.
     */
    private var mUpdateJob: Job? = null
    /**
     * Parsed from the stored "user" string each time the header is drawn or the settings row is
     * tapped.
     */
    var user: LoginResponseEntity?=null
    /**
     * Assigned only when a non-null user info result arrives; reading it before then throws.
     */
    lateinit var userInfoEntity: UserInfoEntity
    override fun initView() {
        super.initView()
        // The feedback row's title depends on a shared flag; both titles lead to the same click
        // handler below.
        if (CommonController.mIsHaveCustomer) {
            binding.tvFeedbackTitle.text = getString(R.string.help_feedback)
        } else{
            binding.tvFeedbackTitle.text = getString(R.string.help_feedback_faq)
        }
    }


    override fun setListener() {
        super.setListener()
        Log.i("bieji", "setListener:setListener")
        binding.clSetting.setOnClickListener {
            // Reads the stored string again on every tap, so a login or logout since the screen
            // was drawn is picked up.
            val user = IndexSpUtil.decodeString("user")
            this@MineFragment.user = Gson().fromJson(user, LoginResponseEntity::class.java)

            // A missing or empty stored string shows the login tip; any other value opens the
            // settings screen.
            if (user.isNullOrEmpty()) {
                toastStr(this@MineFragment, getString(R.string.login_in_to_watch))
            } else {
                // Causes onResume to redraw the header from storage when the user comes back from
                // settings.
                mIsIntoAppSet = true
                activity?.let {
                    val host: Context = it
                    val intent = Intent(host, AppSettingActivity::class.java)
                    if (host is Application) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    host.startActivity(intent)
                }
            }
        }

        binding.clAbout.setOnClickListener {
            activity?.let {
                val host: Context = it
                val intent = Intent(host, AboutActivity::class.java)
                if (host is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                host.startActivity(intent)
            }
        }

        binding.clLocalAlbum.setOnClickListener {
            openLocal()
        }

        binding.clFacebookCommunity.setOnClickListener {

            // The web address depends on the running package name, and any other package does
            // nothing here; showMineDataView hides this row for those packages.
            if (context?.applicationContext?.packageName == "cn.com.jalnenor.azdome") {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("web_url", "https://social.example/brand-page")
                startActivity(intent)

            } else if (context?.applicationContext?.packageName == "com.nexio.dashcam") {


                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("web_url", "https://messenger.example/ch/channel-id/")
                startActivity(intent)
            }
        }

        binding.clFeedback.setOnClickListener {
            // Gives the log screen the current Wi-Fi SSID and a logger folder under the app's
            // external Downloads directory. If that directory is unavailable, the path begins with
            // the text null.
            val bundle = Bundle().apply {
                putString(
                    "link_wifi", context?.let { getWifiSSID(it) })
                putString(
                    "logPath",
                    "${context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path}/logger"
                )
            }
            activity?.let {
                val host: Context = it
                val intent = Intent(host, LogActivity::class.java)
                intent.putExtras(bundle)
                if (host is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                host.startActivity(intent)
            }
        }

        binding.clHelpCustomer.setOnClickListener {
            val bundle = Bundle().apply {
                putString(
                    "link_wifi", context?.let { getWifiSSID(it) })
                putString(
                    "logPath",
                    "${context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path}/logger"
                )
            }
            // Sends the same extras as the feedback row, but to a screen found by route path
            // instead of by class.
            ARouter.getInstance().build("/app/help_feedback").with(bundle).navigation()

        }
        binding.clAppCache.setOnClickListener {
            activity?.let {
                val host: Context = it
                val intent = Intent(host, CacheActivity::class.java)
                if (host is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                host.startActivity(intent)
            }
        }
        binding.clAppUpdate.setOnClickListener {
            // Only builds with mIsKaCam set react to this row, and other builds ignore the tap.
            if (CommonController.mIsKaCam) {
                // Shows the tip if the update check has not answered within 5 seconds
                mUpdateJob?.cancel()
                // The previous timer is cancelled just above, so quick repeated taps leave one
                // pending tip; lifecycleScope drops the timer with the fragment's lifecycle.
                mUpdateJob = lifecycleScope.launch {
                    delay(5000)
                    toastStr(this@MineFragment, resources.getString(R.string.settings_update_app_tips))
                }
                updateKaCam()
            }
        }

        binding.clOfflineMap.setOnClickListener {
            // Opened by route path, so this module needs no compile-time reference to the map
            // screen.
            ARouter.getInstance().build("/map/offline_map").navigation()
        }


    }


    private val UPDATE_WHAT = 10088

    /**
     * Returns the SSID in the platform's format, which is wrapped in quotes for UTF-8 names and
     * may be a placeholder when the app lacks location permission.
     */
    fun getWifiSSID(context: Context): String? {
        val wifiManager: WifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.connectionInfo.ssid
    }


    /**
     * The header is drawn from local storage first so the screen has content before the network
     * answers; the observers then overwrite it with server values.
     */
    override fun initData() {
        super.initData()
        showMineDataView()
        viewModel.getUserInfo()
        viewModel.userInfoRes.observe(this) {
            if (it != null) {
                userInfoEntity = it
                println("xx BaseResponse =111 $it")
                // Caches the server time zone and the account id in shared storage for later
                // reads.
                IndexSpUtil.encode("serverTimeZone", it.serverTimeZone)
                IndexSpUtil.encode("community_user_id", it.id)
                val headUrl: String? = it.headImage
                // Records only that a load was queued, not that it finished. enqueue always
                // returns a handle, so this becomes true whenever headUrl is non-null, and a null
                // headUrl loads the default head image instead.
                var isSetHeadSuccess = false
                headUrl?.let {
                    // Server images get 20-pixel rounded corners, while the default image below is
                    // loaded without a transformation.
                    var request: ImageRequest = ImageRequest.Builder(binding.ivHead.context)
                        .data(it)
                        .target(binding.ivHead)
                        .transformations(
                            RoundedCornersTransformation(20f)
                        )
                        .build()
                    val imageLoader = binding.ivHead.context.imageLoader
                    imageLoader.enqueue(request)?.let {
                        isSetHeadSuccess = true
                    }
                }
                if (!isSetHeadSuccess) {
                    var request: ImageRequest = ImageRequest.Builder(binding.ivHead.context)
                        .data(R.mipmap.person_default_head)
                        .target(binding.ivHead)
                        .build()
                    binding.ivHead.context.imageLoader.enqueue(request)

                }
                binding.tvSignIn.text = it.nickname
                // Replaces the name and account that showMineDataView drew from storage with the
                // server's values.
                binding.tvSignInTip.text = getString(R.string.mine_acc) + it.account
            }
        }

        viewModel.getVersionInfoRes.observe(this) {
            if (it != null) {
                println("xx BaseResponse =111 $it")
                // Compares the server's number with this install's versionCode: a server value of
                // 25 against a local 24 opens the store link, and 24 or lower shows the
                // already-latest tip.
                if (it.versionNumber > getAppVersionNo()) {
                    openBrowser(requireContext(), it.appStoreUrl)
                } else {
                    toastStr(this@MineFragment, getString(R.string.already_latest))
                }
            }
        }
    }

    private fun showMineDataView() {
        val loginResponse = IndexSpUtil.decodeString("user")
        user = Gson().fromJson(loginResponse, LoginResponseEntity::class.java)
        // The community row is visible only for the two package names handled by its click
        // listener.
        if (context?.applicationContext?.packageName == "cn.com.jalnenor.azdome") {
            binding.clFacebookCommunity.visibility = View.VISIBLE
        } else if (context?.applicationContext?.packageName == "com.nexio.dashcam") {
            binding.clFacebookCommunity.visibility = View.VISIBLE
        } else {
            binding.clFacebookCommunity.visibility = View.GONE
        }
        // In the logged-out state, the name opens the login route and the driving-years badge is
        // hidden.
        if (loginResponse.isNullOrEmpty()) {
            binding.tvSignIn.text = getString(R.string.lijidenglu)
            binding.tvSignInTip.text = getString(R.string.click_login)
            binding.tvSignIn.setOnClickListener {
                ARouter.getInstance().build("/app/login").navigation()
            }
            // Replaces any earlier profile-opening handler with an empty one, so tapping the head
            // after a logout does nothing.
            binding.ivHead.setOnClickListener {

            }
            binding.ivDrivingYears.visibility = View.GONE
        } else {
            // In the logged-in state, both the head and the name open the profile screen.
            binding.tvSignIn.text = user?.user?.nickname
            binding.tvSignInTip.text = getString(R.string.mine_acc) + ": " + user?.user?.account
            binding.ivHead.setOnClickListener {
                val host = requireContext()
                val intent = Intent(host, PersonInfoActivity::class.java)
                if (host is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                host.startActivity(intent)
            }
            binding.tvSignIn.setOnClickListener {
                val host = requireContext()
                val intent = Intent(host, PersonInfoActivity::class.java)
                if (host is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                host.startActivity(intent)
            }
            binding.ivDrivingYears.visibility = View.VISIBLE

        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersion(): String {
        // Throws a NullPointerException through !! when the fragment has no context; the @Throws
        // annotation declares getPackageInfo's checked exception for Java callers.
        return context?.packageManager?.getPackageInfo(CommonApp.instance.packageName, 0)!!.versionName
    }

    /**
     * Returns the integer versionCode, which the version observer compares against the server's
     * number.
     */
    private fun getAppVersionNo(): Int {
        return context?.packageManager?.getPackageInfo(
            CommonApp.instance.packageName,
            0
        )!!.versionCode
    }

    /**
     * User info is requested on every resume, so the header refreshes after the user returns from
     * any screen.
     */
    override fun onResume() {
        super.onResume()
        LogHelper.e("xxxonResume")
        viewModel.getUserInfo()
        if (mIsIntoAppSet) {
            showMineDataView()
        }

    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException when no app does.
     */
    fun openBrowser(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }


    companion object {
        const val RXCODE_REFLUSH_MINE = 10000
    }

    /**
     * Tries the store app's link first; if no activity resolves it, the same intent is reused with
     * a web address for the same package.
     */
    private fun Update() {
        val uri: Uri = Uri.parse("market://details?id=cn.com.jalnenor.azdome")
        val goToMarket: Intent = Intent(Intent.ACTION_VIEW, uri)

        if (goToMarket.resolveActivity(requireContext().packageManager) != null) {
            startActivity(goToMarket)
        } else {
            val uri: Uri =
                Uri.parse("https://play.google.com/store/apps/details?id=cn.com.jalnenor.azdome")
            goToMarket.data = uri
            startActivity(goToMarket)

        }
    }

    /**
     * Asks Play for update info without blocking. On success, an immediate update is preferred
     * over a flexible one, both use request code 10087, and the tip is shown when no update is
     * available.
     */
    private fun updateKaCam() {
        var appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        var appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            val state = appUpdateInfo.updateAvailability()
            Log.i("DoMain", appUpdateInfo.toString() + "  " + state)
            // Cancelling here keeps the timer from showing a second tip once the check has
            // answered.
            mUpdateJob?.cancel()
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Other availability states, such as an update already in progress or an unknown
                // state, end without any tip.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        activity?.let {
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo, AppUpdateType.IMMEDIATE, it, 10087
                            )
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        activity?.let {
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo, AppUpdateType.FLEXIBLE, it, 10087
                            )
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                // isAdded guards the resources lookup, because the listener can run after the
                // fragment has been detached.
                if (isAdded) toastStr(this@MineFragment, resources.getString(R.string.settings_update_app_tips));
            }
        }
        // On failure, the timer is cancelled and the same tip is shown at once instead of after
        // the delay.
        appUpdateInfoTask.addOnFailureListener { e: Exception ->
            mUpdateJob?.cancel()
            if (isAdded) toastStr(this@MineFragment, resources.getString(R.string.settings_update_app_tips));
            LogHelper.e(e.toString());
        }
    }


    private fun openLocal() {
        try {
            // The local album screen lives in the app module, so it is resolved by name
            val aClass = Class.forName("cn.com.jalnenor.azdome.ui.activity.domestic.LocalVideoActivity")
            val intent = Intent(requireContext(), aClass)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
