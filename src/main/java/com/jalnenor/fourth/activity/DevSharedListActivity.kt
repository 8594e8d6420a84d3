/*
 * Shows the users a device is shared with and lets the user rename or unbind each share, or open
 * DevSharedActivity to add one. The device arrives as JSON in the "dev_info" extra, and the share
 * list is fetched again on every resume. The adapter callbacks store the tapped entry's position
 * in mEditSharedIndex or mUnbindSharedIndex before a popup asks for input. The view model then
 * reports the updateAlias or unbindShared result through an observer, which uses that stored
 * position to patch the local list. A null result takes the success path, and any other value
 * shows an error toast.
 */
package com.jalnenor.fourth.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.MeKnowPopup
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.impl.DeleteConfirmPopupView
import com.jalnenor.common_xpopup.impl.RenamePopupView
import com.jalnenor.fourth.R
import com.jalnenor.fourth.adapter.DevSharedListAdapter
import com.jalnenor.fourth.databinding.ActivityDevSharedListBinding
import com.jalnenor.fourth.entity.DevSharedEntity
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.getEmptyDeviceListItemEntity
import com.jalnenor.fourth.model.DevSharedListModel
import com.jalnenor.fourth.noNetWorkTip
import com.google.gson.Gson
import kotlinx.coroutines.launch

/**
 * 设备共享列表
 */
class DevSharedListActivity : BaseMVActivity<ActivityDevSharedListBinding, DevSharedListModel>() {
    private val TAG = "DevSharedListActivity"
    private var mSharedListAdapter: DevSharedListAdapter? = null
    /**
     * Passed to the adapter and changed in place, followed by notify calls, so every list change
     * has to go through this instance.
     */
    private val mSharedDataList = mutableListOf<DevSharedEntity>()

    private var mDeviceInfo: DeviceListItemEntity? = null
    /**
     * Position of the entry being renamed, or -1 when no rename is pending. The edit callback sets
     * it, and a successful updateAlias result clears it.
     */
    private var mEditSharedIndex = -1
    /**
     * Keeps the alias typed in the rename popup, because the observer only receives null on
     * success and must write the new name into the entry itself.
     */
    private var mNewAlias: String? = null
    /**
     * Position of the entry being unbound, or -1 when no unbind is pending.
     */
    private var mUnbindSharedIndex = -1
    override fun initView() {
        super.initView()
        initTitle()
        val devInfo = intent.getStringExtra("dev_info")
        try {
            // Malformed JSON falls back to an empty entity. A missing extra makes Gson return
            // null, which leaves mDeviceInfo null so onResume loads nothing.
            mDeviceInfo = Gson().fromJson(devInfo, DeviceListItemEntity::class.java)
        } catch (e: Exception) {
            mDeviceInfo = getEmptyDeviceListItemEntity()
        }
        Log.e(TAG, "devInfo = $devInfo")
        mSharedListAdapter = DevSharedListAdapter(mSharedDataList)

        mSharedListAdapter?.setUnbindListener {
            // indexOf matches by equality and returns the first equal entry. It returns -1 if the
            // entry is not found, and the unbind observer then skips the update.
            mUnbindSharedIndex = mSharedDataList.indexOf(it)
            showUnbindPop(it.id)
        }
        mSharedListAdapter?.setEditAliasListener {
            mEditSharedIndex = mSharedDataList.indexOf(it)
            showEditAliasPop(it)
        }

        binding.rvSharedList.layoutManager = LinearLayoutManager(this)
        binding.rvSharedList.adapter = mSharedListAdapter
        // With no item animator, the notifyItemChanged and notifyItemRemoved calls redraw rows
        // without animation.
        binding.rvSharedList.itemAnimator = null
    }

    override fun setListener() {
        super.setListener()
        binding.ivPermission.setOnClickListener {
            showPermissionTips()
        }
        binding.tvPermissionDesc.setOnClickListener {
            showPermissionTips()
        }
        binding.tvSharedBtn.setOnClickListener {
            startShared()
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.devSharedList.observe(this) {
            if (it != null) {
                // Replaces the whole list with the fetched one, so local edits made earlier are
                // overwritten by the server copy.
                mSharedDataList.clear()
                mSharedDataList.addAll(it.toMutableList())
                if (mSharedDataList.size == 0) {
                    binding.clSharedEmpty.visibility = View.VISIBLE
                } else {
                    binding.clSharedEmpty.visibility = View.GONE
                }
                // Fills the count label with the current size and the device limit, for example
                // "2" and 5 for two shares out of five.
                binding.tvSharedNum.text = getString(
                    R.string.dev_shared_str,
                    mSharedDataList.size.toString(),
                    mDeviceInfo?.deviceShareMaxCount
                )
                mSharedListAdapter?.notifyDataSetChanged()
            } else {
                // A null list only shows the empty view and leaves the current rows and count
                // label unchanged.
                binding.clSharedEmpty.visibility = View.VISIBLE
            }

        }
        viewModel.updateAlias.observe(this) {
            Log.i(TAG, "updateAlias:$it")
            if (it == null) {
                // Results that arrive with no pending position, which is -1, are logged and
                // otherwise ignored.
                if (mEditSharedIndex > -1) {
                    mSharedDataList[mEditSharedIndex].shareAlias = mNewAlias.toString()
                    mSharedListAdapter?.notifyItemChanged(mEditSharedIndex)
                    mEditSharedIndex = -1
                }
            } else {
                val unknownErrorStr = resources.getString(R.string.shared_edit_error)
                toastStr(this, unknownErrorStr)
            }
        }

        viewModel.unbindShared.observe(this) {
            Log.i(TAG, "unbindShared:$it")
            if (it == null) {
                // Removes the row at the recorded position, then recomputes the empty view and
                // count label the same way the list observer does.
                if (mUnbindSharedIndex > -1) {
                    mSharedListAdapter?.notifyItemRemoved(mUnbindSharedIndex)
                    mSharedDataList.removeAt(mUnbindSharedIndex)
                    mUnbindSharedIndex = -1
                    if (mSharedDataList.size == 0) {
                        binding.clSharedEmpty.visibility = View.VISIBLE
                    } else {
                        binding.clSharedEmpty.visibility = View.GONE
                    }
                    binding.tvSharedNum.text = getString(
                        R.string.dev_shared_str,
                        mSharedDataList.size.toString(),
                        mDeviceInfo?.deviceShareMaxCount
                    )
                }
            } else {
                val unknownErrorStr = resources.getString(R.string.shared_unbind_error)
                toastStr(this, unknownErrorStr)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        mDeviceInfo?.let {
            // Runs on every resume, so the list is refreshed after returning from
            // DevSharedActivity. Nothing loads when mDeviceInfo or its deviceSn is null.
            it.deviceSn?.let { it1 -> viewModel.getSharedList(it1) }
        }
    }

    private fun initTitle() {
        getPageHead().setTitleText(getString(R.string.dev_shared_list))
        getPageHead().setRightIconResource(R.mipmap.icon_add_shared).setOnClickListener {
            startShared()
        }
    }

    private fun startShared() {
        // The limit comes from deviceShareMaxCount, the same value shown in the count label, and
        // is 5 when that value is missing (Gson leaves it 0).
        val maxCount = mDeviceInfo?.deviceShareMaxCount?.takeIf { it > 0 } ?: 5
        // For example, a limit of 3 with 3 entries shows the maximum toast. A missing limit with 4
        // entries still allows sharing.
        if (mSharedDataList.size >= maxCount) {
            val MaxStr = resources.getString(R.string.shared_max_tips)
            toastStr(this, MaxStr)
        } else {
            // The network check runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed before it finishes.
            lifecycleScope.launch {
                val hasInternet = NetworkUtil.hasInternet()
                if (!hasInternet) {
                    noNetWorkTip(this@DevSharedListActivity)
                } else {
                    val context: Context = this@DevSharedListActivity
                    val bundle = Bundle()
                    // Serialises the device again under the same "dev_info" key that this screen
                    // reads.
                    bundle.putString("dev_info", Gson().toJson(mDeviceInfo))
                    val intent = Intent(context, DevSharedActivity::class.java)
                    intent.putExtras(bundle)
                    if (context is Application) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * 编辑共享别名弹窗
     */
    private fun showEditAliasPop(sharedInfo: DevSharedEntity) {
        val editAliasView = RenamePopupView(this).apply {
            setCancelText(resources.getString(R.string.dialog_cancel))
            // Limits the typed alias to 20 characters, and the field starts filled with the
            // current alias.
            setEditMaxNum(20)
            setTitleContent(
                resources.getString(R.string.shared_edit_title),
                sharedInfo.shareAlias,
                resources.getString(R.string.shared_edit_hint)
            )
            setConfirmText(getString(R.string.dialog_confirm))
            setListener {
                // The alias is stored before the request is sent, so the updateAlias observer can
                // apply it once the request succeeds.
                mNewAlias = it
                updateAlias(sharedInfo, it)
            }
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(editAliasView)
            .show()
    }

    /**
     * 解除共享确认弹窗
     */
    private fun showUnbindPop(id: Int) {
        val unbindView = DeleteConfirmPopupView(this).apply {
            setTitleContent(
                resources.getString(R.string.shared_unbind_title),
                resources.getString(R.string.shared_unbind_tips)
            )
            setListener {
                // The row stays in the list until the unbindShared observer receives a null
                // result.
                viewModel.unbindShared(id)
            }
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(unbindView)
            .show()
    }

    private fun showPermissionTips() {
        val permissionTitle = resources.getString(R.string.shared_permission_title)
        val permissionTips = resources.getString(R.string.shared_permission_tips)
        // The confirm callback is empty, so closing the tip has no effect beyond dismissing it.
        val popupView = MeKnowPopup(this, permissionTitle, permissionTips, 2, true) {

        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(popupView)
            .show()
    }

    private fun updateAlias(sharedInfo: DevSharedEntity, name: String) {
        // Sends the entry's deviceId and shareId together with the new name.
        viewModel.updateAlias(sharedInfo.deviceId, name, sharedInfo.shareId)
    }

}
