/*
 * Shows device entries in a RecyclerView, one row per DeviceListItemEntity, and passes taps, long
 * presses and the more icon back to the caller through three callbacks. onCreateViewHolder stores
 * the parent's context, which every bind then uses for strings and Glide loads. setList swaps in a
 * new list after diffing it against the old one by deviceSn, id and status. Each ViewHolder reads
 * the adapter's current dataList, both to pick its background and to find which entry a click
 * belongs to.
 */
package com.jalnenor.fourth.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_round.RoundConstraintLayout
import com.jalnenor.fourth.R
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.isOpenOat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * onItemClick gets row taps, onItemMore gets taps on the more icon, and onItemLongClick gets long
 * presses on networking types 2, 3 and 4 only.
 */
class DevAdapter(
    var dataList: List<DeviceListItemEntity>,
    private val onItemLongClick: (DeviceListItemEntity) -> Unit,
    private val onItemClick: (DeviceListItemEntity) -> Unit,
    private val onItemMore: (DeviceListItemEntity) -> Unit
) : RecyclerView.Adapter<DevAdapter.ViewHolder>() {

    /**
     * Set on each onCreateViewHolder; bind uses it with !!, so a holder must be created before any
     * row binds.
     */
    var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context=parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.device_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }
    override fun getItemCount(): Int {
        return dataList.size
    }
    @SuppressLint("SuspiciousIndentation")
    fun getList(): List<DeviceListItemEntity> {
        return dataList
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(deviceListItemEntityList: List<DeviceListItemEntity>) {
        LogHelper.d(
            "diff stalkxx:"+dataList.size + " deviceListItemEntityList.size:" + deviceListItemEntityList.size
        )
        // The diff is computed while dataList still holds the old list, and the callback keeps its
        // own references to both lists.
        val diffResult = DiffUtil.calculateDiff(devListDiffCallback(dataList, deviceListItemEntityList))
        // Assigned before dispatching, so the rebinds that the updates trigger read the new list.
        dataList = deviceListItemEntityList
        diffResult.dispatchUpdatesTo(this)
        // Also marks every row changed, so each visible row is rebound even where the diff found
        // equal contents.
        this.notifyDataSetChanged()
    }
    /**
     * Inner, so bind and onClick can read the adapter's dataList, context and callbacks; one
     * listener serves the row and the more icon, told apart by view id.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val tv_car_number: TextView
        private val tv_dev_type: TextView
        private val tvOnlineState: TextView
        private val iv_dev_type: ImageView
        private val device_more: ImageView
        private val ivDevImage: ImageView
        private val cl: RoundConstraintLayout
        private val viewShareBg: RelativeLayout

        init {
            cl = itemView.findViewById(R.id.cl_dev_item)
            tv_car_number = itemView.findViewById(R.id.tv_item_car_number)
            tv_dev_type = itemView.findViewById(R.id.tv_item_device_type)
            tvOnlineState = itemView.findViewById(R.id.tv_item_online_state)
            iv_dev_type = itemView.findViewById(R.id.iv_dev_type)
            device_more = itemView.findViewById(R.id.device_more)
            ivDevImage = itemView.findViewById(R.id.iv_dev_image)
            viewShareBg = itemView.findViewById(R.id.view_share_bg)
            itemView.setOnClickListener(this)
            device_more.setOnClickListener(this)
        }

        @SuppressLint("ResourceType")
        fun bind(data: DeviceListItemEntity) {
            // indexOf matches with equals, so the first-row background goes to the entry whose
            // first equal match is at index 0; an entry that is not found gives -1 and the other
            // background.
            if (dataList.indexOf(data) == 0){
                cl.setBackgroundResource(R.drawable.bg_dev_first_selector)
            }else{
                cl.setBackgroundResource(R.drawable.bg_dev_other_selector)
            }
            // The isOpenOat check below sets the same visibility again, and that later value is
            // the one the row shows.
            if (CommonController.mIsShowOta) {
                device_more.visibility = View.VISIBLE
            } else {
                device_more.visibility = View.GONE
            }
            // toString turns a null SSID into the text "null" before the check.
            if (isOpenOat(data.wifiSSID.toString())) {//开启OAT了
                device_more.visibility = View.VISIBLE
            } else {
                device_more.visibility = View.GONE
            }
            val options1 = RequestOptions()
                .placeholder(R.mipmap.cam_icon)
                .fallback(R.mipmap.cam_icon)
                .error(R.mipmap.cam_icon)

            if (data.shareStatus == 0) {//没有被分享
                viewShareBg.visibility = View.GONE
            } else {
                viewShareBg.visibility = View.VISIBLE
            }
            // A largeImage of "0" or "" loads the cam_icon resource instead; a null value reaches
            // Glide, whose fallback option shows cam_icon.
            Glide.with(context!!)
                .load(if (data.largeImage != "0" && data.largeImage != "") data.largeImage else R.mipmap.cam_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options1)
                .into(ivDevImage)
            tv_car_number.text = data.carName

            // Types 0 and 1 pick an offline icon when status is 0. A type outside 0..4 keeps the
            // label and icon from the recycled view's previous binding.
            when (data.deviceNetworkingType) {
                0 -> {//4G
                    tv_dev_type.text = context?.getString(R.string.four_g_cam)

                    if (data.status==0){
                        Glide.with(context!!).load(R.mipmap.hp_4g_offline).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_dev_type)
                    }else{
                        Glide.with(context!!).load(R.mipmap.hp_4g).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_dev_type)
                    }
                }
                1 -> {//wifi+4G
                    tv_dev_type.text = context?.getString(R.string.four_g_cam_wifi)
                    if (data.status==0){
                        Glide.with(context!!).load(R.mipmap.hp_wifi_4g_offline).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_dev_type)
                    }else{
                        Glide.with(context!!).load(R.mipmap.hp_wifi_4g).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_dev_type)
                    }
                }

                2, 3, 4 -> {//直接wifi连接
                    tv_dev_type.text = context?.getString(R.string.four_g_cam_wifi_only)
                    Glide.with(context!!).load(R.mipmap.hp_wifi).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_dev_type)
                    tv_car_number.text=data.deviceModel
                }
            }
            // Runs after the type switch, so a null or blank carName shows wifiSSID even on
            // wifi-only rows; for example, type 2 with carName "" shows the SSID, not the model.
            if (data.carName.isNullOrBlank()){
                tv_car_number.text=data.wifiSSID
            }
            Log.i("devAdapter","devAdapter 设备状态:${data.status} ${data.deviceSn}")
            // This can replace the icon set above: status 0 or 1 on types other than 0 and 1
            // resets it, and status 3 shows the sleep icon for every type. Any other status leaves
            // the state text unchanged.
            when (data.status) {
                0 -> {
                    //离线
                    if (data.deviceNetworkingType == 0 || data.deviceNetworkingType == 1) {//4G或wifi+4G
                        tvOnlineState.text = context?.getString(R.string.dev_switch_offline)
                    } else {//直接wifi连接
                        tvOnlineState.text = context?.getString(R.string.dev_switch_no_connect)
                        Glide.with(context!!).load(R.mipmap.hp_wifi).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_dev_type)
                    }
                }

                1 -> {
                    if (data.deviceNetworkingType == 0 || data.deviceNetworkingType == 1) {//4G或wifi+4G
                        tvOnlineState.text = context?.getString(R.string.dev_switch_online)
                    } else {//直接wifi连接
                        tvOnlineState.text = context?.getString(R.string.dev_switch_connect)
                        Glide.with(context!!).load(R.mipmap.wifi_connect_icon).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_dev_type)
                    }
                }

                3 -> {
                    if (data.deviceNetworkingType == 0 || data.deviceNetworkingType == 1) {//4G或wifi+4G
                        tvOnlineState.text = context?.getString(R.string.dev_switch_sleep)
                    } else {//直接wifi连接
                        tvOnlineState.text = context?.getString(R.string.dev_switch_sleep)
                    }
                    Glide.with(context!!).load(R.mipmap.icon_sleep).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_dev_type)
                }
            }
            // Set anew on every bind, so the listener captures the entry just bound; it returns
            // true for all types, which consumes the press even when no callback runs.
            itemView.setOnLongClickListener {
                when(data.deviceNetworkingType){
                    0,1->{
                    }
                    2,3,4->{//直接wifi连接
                        onItemLongClick(data)
                    }
                }
                true
            }
        }

        override fun onClick(v: View) {
            // NO_POSITION can occur while the holder is being removed or an update is pending; the
            // click is ignored then.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // The entry comes from the current dataList at this position, not from the last
                // bind.
                val data = dataList[position]
                when(v.id){
                    R.id.device_more->{
                        onItemMore.invoke(data)
                    }
                    else->{
                        onItemClick.invoke(data)
                    }
                }
            }

        }
    }

    // DiffUtil.Callback 的实现类，用于比较旧列表和新列表的差异
    class devListDiffCallback(//旧数据
        private val oldList: List<DeviceListItemEntity>, //新数据
        private val newList: List<DeviceListItemEntity>
    ) : DiffUtil.Callback() {
        // 返回旧列表的大小
        override fun getOldListSize(): Int {
            return oldList.size
        }

        // 返回新列表的大小
        override fun getNewListSize(): Int {
            return newList.size
        }

        // 检查两个对象的身份是否相同（通过 deviceSn 区分）
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].deviceSn ==
                    newList[newItemPosition].deviceSn
        }

        // 检查两个对象的内容是否相同（根据 oldList 和 newList 中索引位置的对象比较内容）
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Changes to name, image or type alone count as the same contents for the diff.
            return ((oldList[oldItemPosition].id ==
                    newList[newItemPosition].id) && (
                    oldList[oldItemPosition].status ==
                    newList[newItemPosition].status )
                    )
        }
    }
}
