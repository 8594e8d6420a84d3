/*
 * Shows one device's details, received as JSON in the "dev_info" intent extra, and lets the user
 * unbind it, rename its plate, open its share list or open speed alarm settings. initView parses
 * the device, hides rows based on the wifi flag, share status, firmware version and speed-alarm
 * support, and registers the unbind and rename observers. setListener wires clicks that check the
 * network before calling the view model. initViewObservable handles share-list and location
 * results, and onResume asks for a fresh share list. The back button hands a changed plate number
 * back to the caller.
 */
package com.jalnenor.fourth.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_base.title.PageHeadx
import com.jalnenor.common_constant.CommonActivityManager
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.impl.DeleteConfirmPopupView
import com.jalnenor.common_xpopup.tips.TipPopupWithEdit
import com.jalnenor.fourth.R
import com.jalnenor.fourth.dao.DatabaseSingleton
import com.jalnenor.fourth.dao.DeviceListDao
import com.jalnenor.fourth.databinding.ActivityDevInfoBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.model.DevInfoModel
import com.jalnenor.fourth.noNetWorkTip
import com.jalnenor.fourth.onClick
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DevInfoActivity:BaseMVActivity<ActivityDevInfoBinding, DevInfoModel>() {
    /**
     * Assigned in initView from the "dev_info" extra. Every handler and onResume dereferences it,
     * so reading it before initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var device: DeviceListItemEntity
    var isSingle = false
    /**
     * When true, the plate and bind-time rows are hidden, unbinding skips the network check, and
     * confirming an unbind only clears the local row instead of calling the view model.
     */
    var isWifi = false

    /**
     * Size of the latest shared list, or 0 when the view model posts null.
     */
    private var mShareNum = 0

    var mUnbindDevPopup: DeleteConfirmPopupView? = null

    val TAG = "bieji"

    /**
     * Holds the last name submitted in the rename popup. An empty string means no rename was made.
     * It is compared with device.carName on back press.
     */
    private var mChangedPlateNumber = ""

    /**
     * True only when shareStatus is 0. It decides whether the settings section is shown and which
     * unbind warning text is used.
     */
    private var mIsOwnDev = true


    /**
     * Lazy, so the database is opened on first use, which happens inside the background coroutines
     * that delete the device row.
     */
    val userDao: DeviceListDao by lazy {
        DatabaseSingleton.getDatabase(this).deviceListDao()
    }

    override fun initView() {

        super.initView()


        //显示标题栏，返回键有效
        getPageHead().setTitleText(getString(R.string.dev_manage))
        getPageHead().setBackClick(ownBackListener())


        //获取当前设备信息
        val tmpString = intent.getStringExtra("dev_info")
        LogHelper.e("devInfo = $tmpString")
        device = Gson().fromJson(tmpString, DeviceListItemEntity::class.java)

        isSingle = intent.getBooleanExtra("isSingle", false)
        LogHelper.d("xxxdataList.isSingle:$isSingle")

        isWifi = intent.getBooleanExtra("isWifi", false)
        LogHelper.d("xxxdataList.isWifi$isWifi")

        if (isWifi) {
            binding.clCarNo.visibility = View.GONE
            binding.clBindTime.visibility = View.GONE

        }


        //0是自己绑定的设备
        mIsOwnDev = device.shareStatus == 0


        // 设备软件版本号
        val version = device.firmwareVersion
        // Shown only for a non-null, non-blank version. For example, null, "" and "  " all end
        // hidden, although a blank value still gets written to the text view first.
        if (version != null) {
            binding.clVersion.visibility = View.VISIBLE
            binding.tvVersion.text = version
            if (version.isBlank()) {
                binding.clVersion.visibility = View.GONE
            }
        } else {
            binding.clVersion.visibility = View.GONE
        }


        // 其他用户分享的设备，则不显示设备设置相关选项
        if (mIsOwnDev) {
            binding.tvDevSetTitle.visibility = View.VISIBLE
            binding.llDevSet.visibility = View.VISIBLE
        } else {
            binding.tvDevSetTitle.visibility = View.GONE
            binding.llDevSet.visibility = View.GONE

        }

        //设备支持时才显示限速报警选项
        if (device.osSupported == 1) {
            binding.clSpeedAlarm.visibility = View.VISIBLE
        } else {
            binding.clSpeedAlarm.visibility = View.GONE
        }






        binding.tvCarNo.text = device.carName
        binding.tvCarType.text = device.deviceModel
        binding.tvImei.text = device.imei
        binding.tvSn.text = device.deviceSn
        binding.tvTime.text = device.bindTime
        binding.tvIccid.text = device.iccid


        // A null result counts as a successful unbind, and any non-null value counts as an error.
        // In both cases the local row is deleted, the tip overlay is shown and the app returns
        // home.
        viewModel.unbindDevRes.observe(this) {
            if (it == null) {
                binding.tvUnbindTips.text = resources.getString(R.string.dev_unbind_ok_tips)
                binding.ivUnbindBg.setBackgroundResource(R.mipmap.unbind_ok_tips)
            } else {
                binding.tvUnbindTips.text = resources.getString(R.string.dev_unbind_error_tips)
                binding.ivUnbindBg.setBackgroundResource(R.mipmap.unbind_error_tips)
            }

            Log.i(TAG, "it result:$it")

            //删除设备
            MainScope().launch(Dispatchers.Default) {
                userDao.deleteByDeviceSn(device.deviceSn!!)
            }

            binding.clUnbindTips.visibility = View.VISIBLE
            // The 1000 ms delay keeps the result overlay visible before navigating. This job is
            // tied to lifecycleScope, so it is cancelled if the activity is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1000)
                ARouter.getInstance().build("/main/activity").navigation()
                CommonActivityManager.getInstance().finishAllActivity()
            }


        }


        // The emitted value is not inspected. Any emission displays the name stored in
        // changeCarNo.
        viewModel.updatePlateNumberRes.observe(this) {



            LogHelper.d("updatePlateNumberRes:$mChangedPlateNumber")
            binding.tvCarNo.text = mChangedPlateNumber
        }


    }

    override fun setListener() {
        super.setListener()
        binding.btnUnbindDevice.setOnClickListener {

            lifecycleScope.launch {
                // The progress dialog covers only the network check and popup setup. It is
                // dismissed at the end of this coroutine, right after the popup is shown, not
                // after the user confirms.
                progressDialog?.show()
                Log.i(TAG, NetworkUtil.hasInternet().toString())
                // In wifi mode the popup appears even without internet, because that path only
                // touches local data.
                if (!NetworkUtil.hasInternet() && !isWifi) {//无网络且不是wifi工作模式
                    noNetWorkTip(this@DevInfoActivity)
                } else {
                    withContext(Dispatchers.Main) {

                        // Prevents stacking a second confirmation popup when the button is tapped
                        // again while one is showing.
                        if (mUnbindDevPopup?.isShow == true) {
                            return@withContext
                        }
                        mUnbindDevPopup = DeleteConfirmPopupView(this@DevInfoActivity)

                        // The "own" warning appears only for the user's own device that has been
                        // shared at least once, for example shareStatus 0 with shareCount 2.
                        // Shared-in devices and unshared own devices get the other text.
                        val msg = if (mIsOwnDev && device.shareCount > 0) {
                            resources.getString(R.string.dev_unbind_tips_own)
                        } else {
                            resources.getString(R.string.dev_unbind_tips_other)

                        }

                        mUnbindDevPopup?.setConfirmText(resources.getString(R.string.dev_unbind_btn_title))
                        mUnbindDevPopup?.setTitleContent(
                            resources.getString(R.string.dialog_title),
                            msg
                        )
                        mUnbindDevPopup?.setListener {
                            // In wifi mode the local row is deleted and the app navigates home
                            // directly. Otherwise the server call's result arrives through the
                            // unbindDevRes observer in initView.
                            if (isWifi) {
                                //清理本地数据
                                MainScope().launch(Dispatchers.Default) {
                                    userDao.deleteByDeviceSn(device.deviceSn!!)
                                    //返回主页
                                    withContext(Dispatchers.Main) {
                                        ARouter.getInstance().build("/main/activity").navigation()
                                        CommonActivityManager.getInstance().finishAllActivity()

                                    }
                                }

                            } else {
                                // The not-null assertion throws if the parsed device has no serial
                                // number.
                                viewModel.unbindDevice(device.deviceSn!!)
                            }
                        }



                        XPopup.Builder(this@DevInfoActivity)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(mUnbindDevPopup)
                            .show()

                    }
                }

                progressDialog?.dismiss()
            }

        }


        // Renaming requires internet even in wifi mode, since it goes through the view model.
        binding.clCarNo.onClick {

            lifecycleScope.launch() {
                val hasNet = NetworkUtil.hasInternet()
                if (!hasNet) {
                    noNetWorkTip(this@DevInfoActivity)
                } else {
                    withContext(Dispatchers.Main) {
                        changeCarNo()
                    }
                }
            }

        }

        // The share list page gets the whole device re-serialized as JSON under the same
        // "dev_info" key this activity reads.
        binding.clDevShared.onClick {

            lifecycleScope.launch() {
                val hasNet = NetworkUtil.hasInternet()
                if (!hasNet) {//无网络时不能查看分享列表
                    noNetWorkTip(this@DevInfoActivity)

                } else {
                    val context: Context = this@DevInfoActivity
                    val sharedIntent = Intent(context, DevSharedListActivity::class.java)
                    sharedIntent.putExtras(Bundle().apply { putString("dev_info", Gson().toJson(device)) })
                    if (context is Application) {
                        sharedIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(sharedIntent)

                }
            }

        }


        binding.clSpeedAlarm.onClick {

            lifecycleScope.launch() {
                val netStatus = NetworkUtil.hasInternet()

                if (!netStatus) {
                    noNetWorkTip(this@DevInfoActivity)
                } else {
                    //先请求设备是否在线
                    viewModel.getLatestLocation(device.deviceSn.toString())
                }


            }


        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.devSharedList.observe(this) {
            // For example, a list of 3 entries shows "3" followed by the dev_shared_num string.
            mShareNum = it?.size ?: 0
            binding.tvShared.text = "$mShareNum" + resources.getString(R.string.dev_shared_num)


        }

        viewModel.lastLocation.observe(this) {
            //如果在线则带上当前设备信息，跳转页面
            if (it.onlineState == 1) {
                val context: Context = this
                val speedIntent = Intent(context, SpeedAlarmSetActivity::class.java)
                speedIntent.putExtras(Bundle().apply { putString("dev_info", Gson().toJson(device)) })
                if (context is Application) {
                    speedIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(speedIntent)

            } else {
                toastStr(this, this.getString(R.string.speed_set_tips))


            }

        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the share count refreshes after returning from the share list
        // page. It is skipped when deviceSn is null.
        device.deviceSn?.apply {
            viewModel. getSharedList(this)
        }

    }


    /**
     * The entered name is stored before the request so the updatePlateNumberRes observer and the
     * back handler can use it. The not-null assertion on deviceSn throws if the serial is missing.
     */
    fun changeCarNo() {
        val popView =
            TipPopupWithEdit(this, getString(R.string.change_car_name), getString(R.string.change_car_name_tip)) {
                mChangedPlateNumber = it
                viewModel.changeCarName(it,device.deviceSn!!)
            }

        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(popView)
            .show()
    }



    /**
     * Sets RESULT_OK with a "car_name" extra only when a name was entered and differs from the
     * original. For example, carName "A1" renamed to "B2" returns "B2". Renaming it back to "A1",
     * or never renaming, just finishes without setting a result.
     */
    private fun ownBackListener():PageHeadx.IBack{
        return object:PageHeadx.IBack {
            override fun onPressBack() {
                if (mChangedPlateNumber != "" && mChangedPlateNumber!=device.carName) {
                    val backIntent =Intent()
                    backIntent.putExtra("car_name",mChangedPlateNumber)
                    setResult(RESULT_OK, backIntent)
                    finish()
                } else {
                    finish()
                }

            }
        }

    }

}
