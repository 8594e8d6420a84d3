/*
 * Shows a bottom sheet with a title and a single-choice list of strings, each row drawn with a
 * radio button. The chosen index is held in two places: the popup's selectItem and the adapter's
 * own copy. A row tap updates both, reports the index to selectItemTrack and closes the popup.
 * Confirm reports whatever index is held at that moment, and cancel closes without reporting
 * anything.
 */
package com.jalnenor.fourth.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.LayoutPopupFilterListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("NotifyDataSetChanged")
class FilterListPopup(
    context: Context,
    val title:String,
    val devList: List<String>,
    var selectItem: Int,  // 初始选中项
    val selectItemTrack: (position: Int) -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_filter_list
    }

    override fun onCreate() {
        super.onCreate()
        val popup = LayoutPopupFilterListBinding.bind(popupImplView)
        popup.tvTitle.text = title
        popup.tvTitle.setTextColor(context.getColor(R.color.black_333))
        popup.rvCarNo.layoutManager = LinearLayoutManager(context)
        // A row tap first stores the index in the popup's selectItem, so a later confirm would
        // report the same row.
        popup.rvCarNo.adapter =
            CustomAdapter(context, devList, selectItem) {
                selectItem = it
                // The launch moves to Default and then back to Main, so the callback and dismiss
                // run after onClick has finished updating the adapter, not inside it. Example:
                // with selectItem 2, tapping row 0 sets selectItem to 0 and rebinds the rows so
                // row 0 is checked and row 2 is not. Only then is selectItemTrack(0) called and
                // the popup closed.
                MainScope().launch(Dispatchers.Default){
                    withContext(Dispatchers.Main){
                        selectItemTrack.invoke(it)
                        LogHelper.d("selectItemTrack:$it")
                        dismiss()
                    }
                }
            }
        val tvConfirm = popup.tvConfirm
        val tvCancel = popup.tvCancel

        // Reports the index held now. If no row was tapped, that is the constructor value, which
        // is whatever Int the caller passed.
        tvConfirm.setOnClickListener {
            selectItemTrack.invoke(selectItem)
            dismiss()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
        // Limits the list height. Exactly 4 rows get dp_185, and 5 or more get dp_235 and scroll
        // inside it. Lists of 0 to 3 rows wrap their content.
        if (devList.size > 3) {
            val dp = if(devList.size==4){
                context.resources.getDimensionPixelOffset(com.jalnenor.common_dp.R.dimen.dp_185)
            }else{
                context.resources.getDimensionPixelOffset(com.jalnenor.common_dp.R.dimen.dp_235)
            }
            val lp = popup.rvCarNo.layoutParams
            lp.height = dp
            popup.rvCarNo.layoutParams = lp
        }else{
            val lp = popup.rvCarNo.layoutParams
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.rvCarNo.layoutParams = lp
        }


    }

    /**
     * Rows are bound from the popup's devList, while items is read only when a row is clicked.
     * This selectItem is the adapter's own copy and decides which radio button is checked.
     */
    inner class CustomAdapter(
        context: Context,
        private val items: List<String>,
        private var selectItem: Int,
        private val itemClick: (Int) -> Unit
    ) :
        RecyclerView.Adapter<CustomAdapter.ViewHolder>() {

        // 定义ViewHolder类
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {
            private val tvCarNo: TextView = itemView.findViewById(R.id.tv_car_no)
            private val radioButton:RadioButton = itemView.findViewById(R.id.radioButton)
            init {
                itemView.setOnClickListener(this)
            }

            fun bind(data: String) {
                setView(R.drawable.notify_popup_rb_selector,radioButton)
                // Only the row whose position equals the adapter's selectItem is checked. Every
                // other row is set unchecked explicitly, because a recycled view may still carry
                // an earlier check.
                radioButton.isChecked = selectItem==layoutPosition
                tvCarNo.text = data
                tvCarNo.setTextColor(context.getColor(R.color.black_333))
            }

            override fun onClick(v: View) {
                val position = adapterPosition
                // NO_POSITION is returned while the row is being removed or has not been laid out
                // yet, and such taps are ignored.
                if (position != RecyclerView.NO_POSITION) {
                    val s = items[position]
                    itemClick.invoke(position)
                    selectItem = position
                    // Rebinding every row is what clears the previous check. Rebinding only the
                    // tapped row would leave two rows checked.
                    notifyDataSetChanged()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_popup_dev_list_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(devList[position])
        }

        override fun getItemCount(): Int = devList.size
        private fun setView(id:Int,view: RadioButton){
            val drawable = resources.getDrawable(id)
            // The selector is drawn 43 by 43 pixels, not dp, to the left of the radio button's
            // text.
            drawable.setBounds(0, 0, 43, 43) // 设置drawable的边界
            view.setCompoundDrawables(drawable, null, null, null) // 设置到TextView左侧
        }
    }
}
