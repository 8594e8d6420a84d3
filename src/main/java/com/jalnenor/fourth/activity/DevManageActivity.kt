/*
 * Shows the user's devices in a two-column grid and lets them open a device's details or start
 * adding a device by scanning. The activity asks its view model for the device list in initView
 * and again on every resume. Each observed list replaces the contents of dataList, which the
 * adapter holds by reference, and then the adapter is refreshed. Tapping a card sends that device
 * as JSON to DevInfoActivity. The add button goes through a camera permission request before
 * ScanActivity opens, and shows a settings prompt when the permission is permanently denied.
 */
package com.jalnenor.fourth.activity

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.R
import com.jalnenor.fourth.adapter.DevManageAdapter
import com.jalnenor.fourth.databinding.ActivityDevManageBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.model.DeviceFragmentModel
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class DevManageActivity : BaseMVActivity<ActivityDevManageBinding, DeviceFragmentModel>() {

    /**
     * Assigned only in onDenied, and showPop reads it, so showPop must run only after a denial has
     * been recorded or the lateinit access throws.
     */
    lateinit var permissions: MutableList<String>


    /**
     * The adapter shares this list, so it is changed in place with clear and addAll rather than
     * reassigned, which would leave the adapter showing the old list.
     */
    var dataList = mutableListOf<DeviceListItemEntity>()

    override fun onResume() {
        super.onResume()
        viewModel.requestDeviceList()
    }

    override fun initView() {
        super.initView()
        getPageHead().setTitleText(getString(R.string.dev_manage))
        viewModel.requestDeviceList()
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        LogHelper.d("dataList.size = ${dataList.size}")
        val adapter = DevManageAdapter(dataList) {
            LogHelper.d("xxxdataList.size${dataList.size}")
            val context: Context = this
            // Pass the selected device as JSON and whether it is the only one
            val bundle = Bundle()
            bundle.putString("dev_info", Gson().toJson(it))
            // True only when exactly one device is listed: one device gives true, two give false.
            bundle.putBoolean("isSingle", dataList.size == 1)
            val intent = Intent(context, DevInfoActivity::class.java)
            intent.putExtras(bundle)
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
        binding.recyclerView.adapter = adapter
        viewModel.deviceList.observe(this) {
            LogHelper.d("aaa BaseResponse = ${it?.size}")
            dataList.clear()
            // The double-bang throws if the view model ever emits a null list.
            dataList.addAll(it!!)
            adapter.notifyDataSetChanged()
        }
    }

    override fun setListener() {
        super.setListener()
        binding.btnAddDevice.setOnClickListener {
            val tip2 = getString(R.string.take_photo_permission_tip)
            // When the camera is already granted, the request goes straight to onGranted.
            // Otherwise a tip that cannot be dismissed by touching outside explains the permission
            // before asking.
            if (XXPermissions.isGranted(this, arrayOf(Manifest.permission.CAMERA))) {
                requestCameraPermission()
            } else {
                val tipPopupWithoutCancel = TipPopupWithoutCancel(
                    this,
                    getString(R.string.dialog_title),
                    tip2,
                    confirmClick = {
                        requestCameraPermission()
                    }
                )
                XPopup.Builder(this).dismissOnTouchOutside(false).enableDrag(false)
                    .asCustom(tipPopupWithoutCancel).show()
            }
        }
    }


    fun requestCameraPermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A partial grant opens nothing. Since only CAMERA is requested, all is true
                    // whenever the camera is granted.
                    if (!all) {
                        return
                    }
                    val context: Context = this@DevManageActivity
                    val intent = Intent(context, ScanActivity::class.java)
                    if (context is Application) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    this@DevManageActivity.permissions = permissions
                    // Only a permanent denial leads to the settings prompt. An ordinary denial
                    // just stores the denied list.
                    if (never) {
                        showPop()
                    }
                }
            })
    }

    fun showPop() {
        // Confirming opens the system permission page for the permissions stored in onDenied.
        val confirmPopupView = TipPopupWithoutCancel(
            this,
            getString(R.string.dialog_title),
            getString(R.string.camera_permission_tip),
            confirmClick = {
                XXPermissions.startPermissionActivity(this, permissions)
            })
        // Unlike the tip shown before the request, this prompt closes when the user touches
        // outside it.
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(confirmPopupView).show()
    }
}
