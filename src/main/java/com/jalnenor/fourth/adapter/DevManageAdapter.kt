/*
 * Fills a RecyclerView with one row per device. Each row shows the car name, the device model, a
 * small device picture loaded with Glide and a colored status label. Tapping a row hands that
 * row's entity to onItemClick. onCreateViewHolder inflates the row and stores the parent's context
 * in the shared context field. bind then reads that field for the picture path, for Glide and for
 * the label strings, so a holder must be created before any row is bound.
 */
package com.jalnenor.fourth.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_round.RoundButton
import com.jalnenor.fourth.R
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.getSmallPicDir
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide

class DevManageAdapter(
    private val dataList: List<DeviceListItemEntity>,
    private val onItemClick: ((DeviceListItemEntity) -> Unit)
) : RecyclerView.Adapter<DevManageAdapter.ViewHolder>() {

    /**
     * onCreateViewHolder sets this and every ViewHolder.bind reads it. It stays null until the
     * first holder is created, and each later holder overwrites it with its parent's context.
     */
    var context: Context? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val tv_car_number: TextView = itemView.findViewById(R.id.tv_item_car_number)
        private val tv_dev_type: TextView = itemView.findViewById(R.id.tv_item_device_type)
        private val tv_online_state: RoundButton = itemView.findViewById(R.id.tv_item_online_state)
        private val iv_dev_icon_small:ImageView = itemView.findViewById(R.id.iv_dev_icon_small)

        init {
            // The listener is attached once per holder. onClick looks the item up by position at
            // tap time, so a recycled holder reports the row it currently shows rather than the
            // one it was created for.
            itemView.setOnClickListener(this)
        }

        fun bind(data: DeviceListItemEntity) {
            tv_car_number.text = data.carName
            tv_dev_type.text = data.deviceModel
            var picPath = getSmallPicDir(context!!,data.deviceModel!!)
            LogHelper.d("xxx picPath = $picPath")
            // cam_icon is used both while the picture loads and when loading fails, so the icon
            // slot always shows something.
            Glide.with(context!!).load(picPath)
                .placeholder(R.mipmap.cam_icon).error(R.mipmap.cam_icon).into(iv_dev_icon_small)
            // Status 0 shows offline, 1 online and 3 sleep, each with its own background color.
            // Any other value matches no branch, and the label keeps the text and color last set
            // on this holder.
            when (data.status) {
                0 -> {
                    tv_online_state.setText(context?.getString(R.string.dev_switch_offline))

                    tv_online_state.setBgColor(ColorUtils.getColor(R.color.four_black_ccc))
                }
                1 -> {
                    tv_online_state.setText(context?.getString(R.string.dev_switch_online))
                    tv_online_state.setBgColor(ColorUtils.getColor(R.color.four_main_green))
                }

                3 -> {
                    tv_online_state.setText(context?.getString(R.string.dev_switch_sleep))
                    tv_online_state.setBgColor(ColorUtils.getColor(R.color.four_app_color_e0ff6100))
                }
            }

        }

        override fun onClick(v: View) {
            val position = adapterPosition
            // NO_POSITION comes back when the holder no longer maps to an adapter item, such as
            // after its row is removed but before the next layout. Indexing dataList with it would
            // throw.
            if (position != RecyclerView.NO_POSITION) {
                val data = dataList[position]
                onItemClick.invoke(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.device_manage_list_item, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
