/*
 * Shows the user's fences in a RecyclerView, or a single placeholder row when the list is empty.
 * Each fence row shows the name, radius, address, a type tag and an on/off switch. Tapping the row
 * passes the FenceEntity to itemClick. Toggling the switch passes a FenceSwitchBody with the fence
 * id and 1 or 0 to switchChange. onCreateViewHolder loads the localized labels into fields that
 * onBindViewHolder reads later, and the empty check decides both which holder class is created and
 * which one bind casts to.
 */
package com.jalnenor.fourth.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.fourth.R
import com.jalnenor.fourth.entity.FenceEntity
import com.jalnenor.fourth.entity.FenceSwitchBody

class FenceManageAdapter(
    private val data: List<FenceEntity>,
    private val itemClick: ((FenceEntity) -> Unit),
    private val switchChange: ((FenceSwitchBody) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These labels stay empty until onCreateViewHolder fills them. RecyclerView creates a holder
     * before it binds one, so onBindViewHolder sees them filled.
     */
    private var noDataText = ""
    private var outFence = ""
    private var enterFence = ""
    private var inOrOutFence = ""
    private var radiusKilometers = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        noDataText = parent.context.getString(R.string.no_fence_created)
        outFence = parent.context.getString(R.string.out_fence)
        enterFence = parent.context.getString(R.string.enter_fence)
        inOrOutFence = parent.context.getString(R.string.in_out_fence)
        radiusKilometers = parent.context.getString(R.string.radius_kilometers)
        // Type 0 gets the placeholder layout and any other type gets the fence row.
        // onBindViewHolder casts by the same empty check, so the two must agree or the cast fails.
        if (viewType == 0) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.not_data_layout, parent, false)
            return NoDataViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_fence_manage, parent, false)
            return FenceManageViewHolder(view)
        }
    }

    // View type 0 shows the empty placeholder, 1 a fence item
    override fun getItemViewType(position: Int): Int {
        return if (data.isEmpty()) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        // The one extra row makes room for the placeholder. An empty list gives a count of 1 with
        // type 0, and three fences give a count of 3 with type 1 for each.
        return if (data.isEmpty()) 1 else data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // In the empty case only position 0 exists, so the placeholder gets its text and image
        // here.
        if (data.size == 0) {
            (holder as NoDataViewHolder).noDataText.setText(noDataText)
            (holder as NoDataViewHolder).noDataImg.setImageResource(R.mipmap.ic_no_fence_create)
        } else {
            // Position indexes data directly because a non-empty list adds no extra row. The
            // radius is divided by 1000 before it fills the radius_kilometers format, so a radius
            // of 1500 goes in as 1500 / 1000.
            val itemData = data[position]
            (holder as FenceManageViewHolder).itemTitle.text = itemData.fenceName
            (holder as FenceManageViewHolder).itemRadius.text =
                String.format(radiusKilometers, itemData.radius / 1000)
            // Addresses starting with "0.0" are shown as a placeholder
            val b = itemData.formattedAddress!!.startsWith("0.0")
            if (!b) {
                (holder as FenceManageViewHolder).itemAddress.text = itemData.formattedAddress
            } else {
                (holder as FenceManageViewHolder).itemAddress.text = "--"
            }
            (holder as FenceManageViewHolder).itemSwitch.setOnCheckedChangeListener(null)
            (holder as FenceManageViewHolder).itemSwitch.isChecked = itemData.opened != 0
            // Before this, the switch listener was cleared and isChecked was set from opened, with
            // any non-zero value meaning on. That way setting the state on a recycled holder does
            // not fire the previous row's switchChange. Type 2 shows enter and type 3 shows out.
            // Type 11 shows in-or-out with its own tag background. Any other type shows the
            // in-or-out label but keeps the background the holder last had.
            when (itemData.fenceType) {
                2 -> {
                    (holder as FenceManageViewHolder).itemFenceType.setText(
                        enterFence
                    )
                    (holder as FenceManageViewHolder).itemFenceType.setBackgroundResource(R.drawable.bg_in_fence_tag_bg)
                }
                3 -> {
                    (holder as FenceManageViewHolder).itemFenceType.setText(
                        outFence
                    )
                    (holder as FenceManageViewHolder).itemFenceType.setBackgroundResource(R.drawable.bg_out_fence_tag_bg)
                }
                11 -> {
                    (holder as FenceManageViewHolder).itemFenceType.setText(inOrOutFence)
                    (holder as FenceManageViewHolder).itemFenceType.setBackgroundResource(R.drawable.bg_in_out_fence_tag)
                }
                else -> (holder as FenceManageViewHolder).itemFenceType.setText(
                    inOrOutFence
                )
            }
            // Both listeners are rebound on every bind so they capture the current itemData. The
            // switch listener is added after isChecked is set, so only user toggles reach
            // switchChange.
            holder.itemView.setOnClickListener {
                itemClick(itemData)
            }
            (holder as FenceManageViewHolder).itemSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                switchChange(FenceSwitchBody(itemData.id, if (isChecked) 1 else 0))
            }
        }
    }

    /**
     * Holds the row's views, looked up once when the holder is created so binding does not search
     * the view tree again.
     */
    private inner class FenceManageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val itemTitle: TextView
        val itemRadius: TextView
        val itemAddress: TextView
        val itemSwitch: Switch
        val itemFenceType: TextView

        init {
            itemTitle = itemView.findViewById(R.id.item_title)
            itemRadius = itemView.findViewById(R.id.item_radius)
            itemAddress = itemView.findViewById(R.id.item_address)
            itemSwitch = itemView.findViewById(R.id.item_switch)
            itemFenceType = itemView.findViewById(R.id.item_fence_type)
        }
    }

    /**
     * Holds the placeholder's text and image, which onBindViewHolder fills only when the fence
     * list is empty.
     */
    private inner class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val noDataText: TextView
        val noDataImg: ImageView

        init {
            noDataText = itemView.findViewById(R.id.no_data_text)
            noDataImg = itemView.findViewById(R.id.no_data_img)
        }
    }
}
