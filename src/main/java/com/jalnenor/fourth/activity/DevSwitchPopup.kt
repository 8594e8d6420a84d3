/*
 * Shows a bottom popup that lists devices in a one-column grid and returns the chosen device when
 * the user confirms. Each row shows the device name, a status badge and a radio button. The
 * popup's selectItem starts as the device passed in, and tapping a row updates it through the
 * adapter's click callback. The adapter keeps its own copy of the selection to decide which radio
 * button is checked. Confirm passes the popup's current selection to selectItemTrack and closes.
 * Cancel closes without calling it, so confirming without a tap returns the initial device.
 */
package com.jalnenor.fourth.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.common_round.RoundButton
import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.FourPopupDevSwitchBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

class DevSwitchPopup(context: Context, val devList:MutableList<DeviceListItemEntity>, var selectItem:DeviceListItemEntity,
                     val selectItemTrack:(DeviceListItemEntity)->Unit,) : BottomPopupView(context) {

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        //绑定布局
        val bind: FourPopupDevSwitchBinding = FourPopupDevSwitchBinding.bind(getPopupImplView())
        val rvCarNo = bind.rvCarNo
        rvCarNo.layoutManager = GridLayoutManager(context, 1)
        // Row taps replace the popup's selectItem here, so the confirm handler below reads the
        // latest tap rather than the constructor value.
        rvCarNo.adapter = CustomAdapter(context, devList,selectItem) {
            selectItem = it
        }

        val tvConfirm = bind.tvConfirm
        val tvCancel = bind.tvCancel
        tvConfirm.setOnClickListener {
            selectItemTrack(selectItem)
            dismiss()
        }
        // Cancel skips selectItemTrack, so taps made before cancelling are never reported.
        tvCancel.setOnClickListener { dismiss() }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.four_popup_dev_switch
    }

    //适配器
    inner class CustomAdapter(context: Context,
                              private val items: MutableList<DeviceListItemEntity>,
                              private var selectItem: DeviceListItemEntity,
                              private val itemClick: (DeviceListItemEntity)->Unit
    ) :
        RecyclerView.Adapter<CustomAdapter.ViewHolder>() {

       private var selectedPosition = -1 // 初始选中位置

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
            private val tv_car_no: TextView = itemView.findViewById(R.id.tv_car_no)
            private val bt_status: RoundButton = itemView.findViewById(R.id.bt_status)
            private val radioButton: RadioButton = itemView.findViewById(R.id.radioButton)

            init {
                itemView.setOnClickListener(this)
            }

            fun bind(data: DeviceListItemEntity) {

                // The selector drawable is set again on every bind as the radio's left compound
                // drawable, because rows are recycled.
                setView(R.drawable.rb_selector, radioButton)

                //车牌号
                    tv_car_no.text = data.carName
                    // Status 1 shows the online label, 0 the offline label and 3 the sleep label,
                    // each with its own background colour.
                    if (data.status == 1){
                            bt_status.setText(StringUtils.getString(R.string.dev_switch_online))
                            bt_status.setBgColor(ColorUtils.getColor(R.color.four_main_green))
                        }else if(data.status==0){
                            bt_status.setText(StringUtils.getString(R.string.dev_switch_offline))
                            bt_status.setBgColor(ColorUtils.getColor(R.color.four_black_ccc))
                        }else if (data.status==3){
                            bt_status.setText(StringUtils.getString(R.string.dev_switch_sleep))
                            bt_status.setBgColor(ColorUtils.getColor(R.color.four_app_color_e0ff6100))
                        }


                //刷新选择
                radioButton.isChecked = selectItem.deviceSn == data.deviceSn

            }


            override fun onClick(v: View) {
                // The position is read at tap time because the holder may have been rebound to
                // another row. Taps that arrive while the position is NO_POSITION, such as during
                // a pending layout, are ignored.
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    val item = items[currentPosition]

                    // The click callback updates the popup's selection first, then the adapter's
                    // own copy is updated to drive the radio buttons.
                    itemClick(item)
                    selectItem = item
                    // Every row is rebound, so the previous radio button clears and only the row
                    // whose deviceSn matches the new selection is checked.
                    notifyDataSetChanged()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.four_popup_dev_switch_item, parent, false)
            return ViewHolder(itemView)
        }

        /**
         * The count comes from the popup's devList, the same list that was passed in as items.
         */
        override fun getItemCount() = devList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(devList[position])
        }

        //改变样式
        @SuppressLint("SetTextI18n")
        private fun setView(svg: Int, mView: RadioButton) {
            val drawable = resources.getDrawable(svg)
            // The bounds are 43 by 43 in pixels. setCompoundDrawables draws with the bounds
            // already on the drawable, so they must be set before the call.
            drawable.setBounds(0, 0, 43, 43)
            mView.setCompoundDrawables(drawable, null, null, null)
        }
    }




}
