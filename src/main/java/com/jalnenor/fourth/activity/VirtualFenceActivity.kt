/*
 * Shows a device's fence warnings and lets the device's owner multi-select and delete them. Each
 * time the page resumes, it asks VirtualFenceModel for warnings by terminal phone and for fences
 * by device serial. Observers set up in initData copy the warning results into warningList, which
 * the FenceWarningAdapter holds by reference, and show a one-time guide popup while no fence
 * exists. Edit mode is a flag copied into the adapter: the header icon toggles it and onPause
 * resets it. The selection count, select-all icon and delete button are recomputed from
 * adapter.selectItem after each change. The popups are built once by initDialog from initView, and
 * the click handlers that show them rely on that.
 */
package com.jalnenor.fourth.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.core.BasePopupView
import com.jalnenor.fourth.R
import com.jalnenor.fourth.adapter.FenceWarningAdapter
import com.jalnenor.fourth.databinding.ActivityVirtualFenceBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.FenceWarningEntity
import com.jalnenor.fourth.model.VirtualFenceModel
import com.jalnenor.fourth.view.AlertPopupView
import com.jalnenor.fourth.view.ExpiredPopupView
import com.jalnenor.fourth.view.FenceGuidePopupView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson

class VirtualFenceActivity : BaseMVActivity<ActivityVirtualFenceBinding, VirtualFenceModel>() {
    override fun isInitBar(): Boolean {
        return true
    }

    /**
     * Parsed from the "dev_info" JSON extra. It is null when the extra is missing, because Gson
     * returns null for null input.
     */
    private var deviceT: DeviceListItemEntity? = null
    /**
     * Copied into adapter.isEdit by setEditModel and onPause, so the adapter shows checkboxes only
     * while this is true.
     */
    private var isEdit: Boolean = false
    /**
     * Drives the select-all icon. editItemClick recomputes it from the adapter's items after each
     * single toggle.
     */
    private var isSelectAll = false
    /**
     * The adapter keeps this same list instance, so the observer refills it in place rather than
     * replacing it.
     */
    private val warningList = mutableListOf<FenceWarningEntity>()
    private lateinit var fenceGuidePopup: BasePopupView

    //删除多选围栏提醒
    private lateinit var deleteFencePopup: BasePopupView

    //围栏提醒过期提示
    private lateinit var expiredPopup: BasePopupView
    /**
     * Stays false until the user has at least one fence or closes the guide. After that the guide
     * never shows again.
     */
    val SP_FIRST_FENCE_KEY = "is_first_enter_fence"

    //电子围栏是否是本人的
    private var mIsOwnDev = true
    override fun initView() {
        super.initView()
        val decodedString = intent.getStringExtra("dev_info")
        deviceT = Gson().fromJson(decodedString, DeviceListItemEntity::class.java)
        // Only shareStatus 0 counts as own. A null device or any other status hides fence
        // management and disables editing.
        mIsOwnDev = deviceT?.shareStatus == 0

        getPageHead().setTitleText(R.string.electronic_fence)
        if (mIsOwnDev) {
            getPageHead().setRightIconResource(R.mipmap.delete_plus).setOnClickListener {
                val adapter = binding.fenceWarningRv.adapter as FenceWarningAdapter
                // With no warnings there is nothing to select, so a centered toast is shown
                // instead of entering edit mode.
                if (adapter.currData.isEmpty()) {
                    val util = ToastUtils.make()
                    util.setGravity(Gravity.CENTER, 0, 0)
                    util.setBgColor(ContextCompat.getColor(baseContext, android.R.color.black))
                    util.setTextColor(ContextCompat.getColor(baseContext, android.R.color.white))
                    util.show(getString(R.string.no_delete_fence_item))
                } else {
                    isEdit = !isEdit
                    setEditModel(isEdit)
                }
            }
        } else {
            binding.fenceManage.visibility = View.GONE
        }
        binding.fenceWarningRv.layoutManager = LinearLayoutManager(this)
        initClick()
        initDialog()
    }

    /**
     * Entering edit mode resets the count to 0, turns the select-all icon off and disables delete.
     * The adapter receives the isEdit field, not the parameter, so callers set isEdit first.
     */
    private fun setEditModel(model: Boolean) {
        // Shared devices never enter edit mode, so the call from onPause does nothing for them.
        if (!mIsOwnDev) return
        if (model) {
            getPageHead().setRightIconResource(R.mipmap.ic_exit_delete)
            binding.editBottomBar.visibility = View.VISIBLE
            binding.selectCount.text = getString(R.string.selected_number, 0)
            binding.selectAllBtn.setImageResource(R.mipmap.ic_no_select)
            isSelectAll = false

            binding.deleteBtnImg.setImageResource(R.drawable.ic_delete_false)
            binding.deleteBtnTxt.setTextColor(Color.parseColor("#DDDDDD"))
            binding.deleteBtn.isEnabled = false
        } else {
            getPageHead().setRightIconResource(R.mipmap.delete_plus)
            binding.editBottomBar.visibility = View.GONE
        }
        val adapter = binding.fenceWarningRv.adapter as FenceWarningAdapter
        adapter.isEdit = isEdit
    }

    private fun initClick() {
        binding.selectAllBtn.setOnClickListener {
            isSelectAll = !isSelectAll
            if (isSelectAll) {
                (binding.fenceWarningRv.adapter as FenceWarningAdapter).allSelect()
            } else {
                (binding.fenceWarningRv.adapter as FenceWarningAdapter).unAllSelect()
            }
            setAllSelectImg(isSelectAll)
        }

        //删除
        binding.deleteBtn.setOnClickListener {
            // Deletion happens only in the dialog's confirm callback.
            deleteFencePopup.show()
        }


        binding.fenceManage.setOnClickListener {
            val context: Context = this@VirtualFenceActivity
            val bundle = Bundle()
            // The fence management page gets the same device JSON this page received.
            bundle.putString("dev_info", Gson().toJson(deviceT))
            val intent = Intent(context, FenceManageActivity::class.java)
            intent.putExtras(bundle)
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * Reloading on every resume refreshes both lists after returning from the manage, create or
     * detail pages.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getFenceWarningList(deviceT?.terminalPhone.toString())
        viewModel.getFenceList(deviceT?.deviceSn.toString())
    }

    /**
     * Leaving the page always exits edit mode, so it is never restored half-selected.
     */
    override fun onPause() {
        super.onPause()
        isEdit = false
        setEditModel(isEdit)
        val adapter = binding.fenceWarningRv.adapter as FenceWarningAdapter
        adapter.isEdit = isEdit
    }

    private fun setAllSelectImg(isAllSelect: Boolean) {
        setSelectCount()
        if (isAllSelect) {
            binding.selectAllBtn.setImageResource(R.mipmap.ic_select)
        } else {
            binding.selectAllBtn.setImageResource(R.mipmap.ic_no_select)
        }
    }

    /**
     * For example, 3 selected items show the selected_number text with 3, a dark label and an
     * enabled delete button. With 0 items the button is greyed out and disabled.
     */
    private fun setSelectCount() {
        val adapter = binding.fenceWarningRv.adapter as FenceWarningAdapter
        val size = adapter.selectItem.size
        binding.selectCount.text = getString(R.string.selected_number, size)

        if (size > 0) {
            binding.deleteBtnImg.setImageResource(R.mipmap.delete_plus)
            binding.deleteBtnTxt.setTextColor(Color.parseColor("#333333"))
            binding.deleteBtn.isEnabled = true
        } else {
            binding.deleteBtnImg.setImageResource(R.drawable.ic_delete_false)
            binding.deleteBtnTxt.setTextColor(Color.parseColor("#DDDDDD"))
            binding.deleteBtn.isEnabled = false
        }
    }


    /**
     * The adapter wraps warningList. A normal tap opens details, and a tap in edit mode toggles
     * selection and then reports back here.
     */
    override fun initData() {
        super.initData()
        binding.fenceWarningRv.adapter =
            FenceWarningAdapter(warningList, itemClick = { pos ->
                if (warningList[pos].expired == 0) {
                    // Only warnings with expired == 0 open details, carrying the warning id and
                    // the device JSON.
                    val context: Context = this@VirtualFenceActivity
                    val bundle = Bundle()
                    bundle.putInt("fence_warning_id", warningList[pos].id)
                    bundle.putString("dev_info", Gson().toJson(deviceT))
                    val intent = Intent(context, FenceWarningDetails::class.java)
                    intent.putExtras(bundle)
                    if (context is Application) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                } else {
                    // Expired warnings show the popup instead of opening details.
                    expiredPopup.show()
                }
            }, editItemClick = { _ ->
                isSelectAll = true
                val adapter = binding.fenceWarningRv.adapter as FenceWarningAdapter
                for (item in adapter.currData) {
                    // Select-all holds only if every item is selected. With 4 items and 3 selected
                    // it becomes false. An empty list leaves it true.
                    if (!item.isSelect) {
                        isSelectAll = false
                    }
                }
                setAllSelectImg(isSelectAll)
            })
        // Sets the bar to its state for the still-empty list before any data arrives.
        setSelectCount()
        viewModel.fenceWarningLiveData.observe(this) {
            // An empty list drops the white rounded background, so no blank card is drawn.
            if (it.isEmpty()) {
                binding.fenceWarningRv.setBackgroundColor(0)
            } else {
                binding.fenceWarningRv.setBackgroundResource(R.drawable.drawable_round_white)
            }
            // The list is cleared and refilled rather than reassigned, so the adapter's reference
            // stays valid.
            warningList.clear()
            warningList.addAll(it)
            (binding.fenceWarningRv.adapter as FenceWarningAdapter).notifyDataSetChanged()
            // Recomputed because the list behind the current selection has just changed.
            setSelectCount()
        }

        viewModel.fenceLiveData.observe(this) {
            if (it.isEmpty()) {
                // The guide shows only when the device has no fences, the flag is still false and
                // the user owns the device.
                val isFirst = SPUtils.getInstance().getBoolean(SP_FIRST_FENCE_KEY, false)
                if (!isFirst && mIsOwnDev) {
                    fenceGuidePopup.show()
                }
            } else {
                // Any existing fence marks the guide as done, even if the user never saw it.
                SPUtils.getInstance().put(SP_FIRST_FENCE_KEY, true)
            }
        }
    }


    private fun initDialog() {
        // Creating a fence passes the serial, car name and phone as separate extras, not the
        // device JSON. Closing the guide sets the first-enter flag.
        val popupView = FenceGuidePopupView(this, createFence = {
            val context: Context = this@VirtualFenceActivity
            val bundle = Bundle()
            bundle.putString("deviceSn", deviceT?.deviceSn)
            bundle.putString("carName", deviceT?.carName)
            bundle.putString("terminalPhone", deviceT?.terminalPhone)
            val intent = Intent(context, CreateOrEditFenceActivity::class.java)
            intent.putExtras(bundle)
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }, onClose = {
            SPUtils.getInstance().put(SP_FIRST_FENCE_KEY, true)
        })
        // Outside taps and dragging do not dismiss the guide.
        fenceGuidePopup =
            XPopup.Builder(this).dismissOnTouchOutside(false).enableDrag(false).asCustom(popupView)

        initDeleteFenceDialog()
        initExpiredDialog()
    }


    private fun initExpiredDialog() {
        val popupView = ExpiredPopupView(this)
        expiredPopup =
            XPopup.Builder(this).dismissOnTouchOutside(false).enableDrag(false).hasShadowBg(false)
                .asCustom(popupView)
    }


    private fun initDeleteFenceDialog() {
        val popupView = AlertPopupView(
            this,
            getString(R.string.dialog_title),
            getString(R.string.sure_delete_selected_fence_warning),
            getString(R.string.dialog_cancel),
            getString(R.string.delete),
            confirmClick = {
                val adapter = binding.fenceWarningRv.adapter as FenceWarningAdapter
                val selectItem = adapter.selectItem
                val ids = mutableListOf<Int>()
                for (item in selectItem) {
                    // Only ids are sent. The selected entities themselves stay in the adapter
                    // until deleteSelectItem removes them.
                    ids.add(item.id)
                }
                if (ids.isNotEmpty()) {
                    // Items are removed locally right after the delete request, without waiting
                    // for its result.
                    viewModel.deleteFenceWarning(ids)
                    (binding.fenceWarningRv.adapter as FenceWarningAdapter).deleteSelectItem()
                }
                if ((binding.fenceWarningRv.adapter as FenceWarningAdapter).currData.isEmpty()) {
                    // Once nothing is left, edit mode is torn down by hand rather than through
                    // setEditModel: the adapter flag, header icon, field, select-all icon and
                    // bottom bar are all reset.
                    binding.fenceWarningRv.setBackgroundColor(0)
                    (binding.fenceWarningRv.adapter as FenceWarningAdapter).isEdit = false
                    getPageHead().setRightIconResource(R.mipmap.delete_plus)
                    isEdit = false
                    setAllSelectImg(false)
                    binding.editBottomBar.visibility = View.GONE
                }
                setSelectCount()
            })
        deleteFencePopup =
            XPopup.Builder(this).dismissOnTouchOutside(false).enableDrag(false).asCustom(popupView)
    }


    override fun isShowTitleBar(): Boolean {
        return true
    }
}
