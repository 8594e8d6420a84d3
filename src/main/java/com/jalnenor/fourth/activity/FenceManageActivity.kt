/*
 * Lists the virtual fences of one device and opens the fence editor to create or edit them. The
 * device arrives as JSON in the "dev_info" extra. Each onResume asks the view model for the
 * device's fences, so the list reloads after returning from the editor. Every fenceLiveData
 * emission rebuilds the adapter and decides whether creating a fence is allowed. Create and edit
 * both pass the device's serial, name and terminal phone, and edit also adds isEdit and the
 * fence's own fields.
 */
package com.jalnenor.fourth.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.fourth.R
import com.jalnenor.fourth.adapter.FenceManageAdapter
import com.jalnenor.fourth.databinding.ActivityFenceManageLayoutBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.model.VirtualFenceModel
import com.jalnenor.logmanager.util.dp2px
import com.google.gson.Gson

class FenceManageActivity : BaseMVActivity<ActivityFenceManageLayoutBinding, VirtualFenceModel>() {

    private var isCreateFence: Boolean = false
    var deviceT : DeviceListItemEntity? = null
    override fun initView() {
        super.initView()

        val stringExtra = intent.getStringExtra("dev_info")

        // Gson gives null when the extra is absent, so deviceT is nullable and later reads use
        // safe calls.
        deviceT = Gson().fromJson(stringExtra,DeviceListItemEntity::class.java)

        getPageHead().setTitleText(R.string.fence_manage)
        binding.fenceManageRv.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.fenceManageRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds 12dp of spacing below every row, converted to pixels.
                outRect.bottom = baseContext.dp2px(12f)
            }
        })

        initClick()

    }

    private fun initClick() {
        binding.createFenceBtn.setOnClickListener {
            startActivity(Intent(this, CreateOrEditFenceActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString("deviceSn", deviceT?.deviceSn)
                    putString("carName", deviceT?.carName)
                    putString("terminalPhone", deviceT?.terminalPhone)
                }
                putExtras(bundle)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // If deviceT is null, calling toString on the null serial sends the text "null" as the
        // request value.
        viewModel.getFenceList(deviceT?.deviceSn.toString())
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.fenceLiveData.observe(this) {
            // With three or more fences the create button is disabled and the tip is shown. With
            // two or fewer, for example, creation is allowed again.
            if (it.size >= 3) {
                binding.createFenceBtn.isEnabled = false
                binding.notCreateTip.visibility = View.VISIBLE
            } else {
                binding.createFenceBtn.isEnabled = true
                binding.notCreateTip.visibility = View.GONE

            }

            // The first callback opens the editor prefilled with the tapped fence, and the second
            // toggles that fence through the view model.
            binding.fenceManageRv.adapter = FenceManageAdapter(it, {
                startActivity(Intent(this, CreateOrEditFenceActivity::class.java).apply {
                    val bundle = Bundle().apply {
                        putBoolean("isEdit", true)
                        putString("deviceSn", deviceT?.deviceSn)
                        putString("carName", deviceT?.carName)
                        putString("terminalPhone", deviceT?.terminalPhone)
                        putString("fenceName", it.fenceName)
                        putString("location", it.location)
                        putString("formattedAddress", it.formattedAddress)
                        putInt("fenceType", it.fenceType)
                        putInt("id", it.id)
                        putInt("radius", it.radius)
                    }
                    putExtras(bundle)
                })
            }, {
                viewModel.fenceSwitch(it)
            })
            binding.fenceManageRv.adapter?.notifyDataSetChanged()
        }

    }
}
