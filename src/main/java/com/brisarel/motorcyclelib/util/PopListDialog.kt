/*
 * A single-choice list dialog. setAdapterList turns strings into items with a check state and
 * builds the adapter; initView, which runs later, binds the title and adapter to the view. Tapping
 * a row moves the single check mark and remembers that row. Confirm then passes the row's index,
 * the dialog title and the row's text to the ItemClickListener. When the title equals the
 * voice-control term string, the buttons and check boxes are hidden, leaving a plain list.
 */
package com.brisarel.motorcyclelib.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brisarel.motorcyclelib.R
import com.brisarel.motorcyclelib.databinding.LayoutPopList2Binding

class PopListDialog : BaseDialog<LayoutPopList2Binding>() {

    /**
     * This is null until setAdapterList runs, and it must be built before the dialog is shown
     * because initView reads it.
     */
    var adapter: BaseQuickAdapter<ItemBean, BaseViewHolder>? = null

    private var clickListener: ItemClickListener? = null

    /**
     * The currently checked row; it stays null when no entry matched pos and nothing has been
     * tapped.
     */
    var item: ItemBean? = null

    var selectPosition = 0

    var title = ""

    var selectString = ""


    fun setItemClick(itemClickListener: ItemClickListener) {
        clickListener = itemClickListener
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutPopList2Binding {
        return LayoutPopList2Binding.inflate(inflater, container, false)
    }

    override fun initView() {

        binding.dialogTitleTv.text = title

        // For the voice-control list the confirm and cancel buttons are removed, so the list is
        // for display only.
        if (title == getString(R.string.settings_voice_control_term))
            binding.layoutBtn.visibility = View.GONE

        binding.recyclerViewListPop.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = this@PopListDialog.adapter
        }

        // Every item is unchecked before the tapped one is checked, so at most one item is checked
        // after a tap.
        adapter?.setOnItemClickListener { adapter, view, position ->
            item = (adapter.getItem(position) as ItemBean)
            selectPosition = position
            (adapter.data as MutableList<ItemBean>).forEach {
                it.isCheck = false
            }
            item?.isCheck = true
            adapter.notifyDataSetChanged()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // With no listener set, Confirm does nothing and the dialog stays open; with a
            // listener but no selected item, Confirm only dismisses.
            if (clickListener != null) {
                if (item?.string != null)
                    clickListener!!.itemClick(selectPosition, title, item?.string!!)

                dismiss()
            }
        }
    }


    /**
     * Returns the first run of digits, for example "Level 12 of 34" gives 12; returns null when
     * there are no digits or the number does not fit in an Int.
     */
    fun extractNumberFromString(input: String): Int? {
        val regex = "\\d+".toRegex()
        val matchResult = regex.find(input)

        return matchResult?.value?.toIntOrNull()
    }

    fun setAdapterList(list: ArrayList<String>, pos: String?, title: String) {
        val list2 = ArrayList<ItemBean>()
        list.forEachIndexed { index, it ->
            val itemBean = if (it == pos) {
                ItemBean(it, true)
            } else ItemBean(it, false)
            list2.add(itemBean)
            if (itemBean.isCheck) {
                item = itemBean
                selectPosition = index
            }
        }
        this.title = title
        // A null pos leaves the previous selectString unchanged.
        pos?.let {
             selectString = it
        }

        adapter = object : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.list_item_1) {
            override fun convert(helper: BaseViewHolder, item: ItemBean) {
                val tvItemPop = helper.getView<TextView>(R.id.tv_item_pop)
                tvItemPop.text = item.string
                val ivItemCheck = helper.getView<CheckBox>(R.id.cb_item_check)
                var bCheckVisible = true
                // This compares the captured title argument; for the voice-control list the check
                // box is hidden, so the highlight color below is never applied.
                if (title == getString(R.string.settings_voice_control_term)) {
                    ivItemCheck.visibility = View.GONE
                    bCheckVisible = false
                }

                ivItemCheck.isChecked = item.isCheck
                // Rows that are checked and show a check box get the theme color; all other rows
                // get the default text color.
                if (item.isCheck && bCheckVisible) {
                    tvItemPop.setTextColor(ContextCompat.getColor(context, R.color.color_them_kacam))
                } else {
                    tvItemPop.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                }
            }
        }.apply {
            setNewData(list2)
        }
    }

    data class ItemBean(
        var string: String,
        var isCheck: Boolean
    )

    interface ItemClickListener {
        fun itemClick(pos: Int, title: String, value: String)
    }
}
