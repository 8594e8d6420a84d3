/*
 * Shows a centered dialog with a vertical list of strings and lets the user pick one, drawing the
 * picked row in a highlight color. The list given to the constructor feeds a quick adapter that
 * initView builds. Each row's ItemResd.boolean decides its text color in convert. A click first
 * reports the row's text and position to the optional itemClickListener. It then marks only that
 * row as selected and redraws every row.
 */
package com.brisarel.motorcyclelib.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brisarel.motorcyclelib.R
import com.brisarel.motorcyclelib.databinding.LayoutResolutionBinding

class ResolutionDialog(val list: List<ItemResd>) :
    BaseCenterDialog<LayoutResolutionBinding>() {
    /**
     * boolean marks the selected row and string is the shown text; both are var because the click
     * handler rewrites boolean in place.
     */
    data class ItemResd(var boolean: Boolean, var string: String)

    /**
     * Stays null until initView runs.
     */
    var adapter: BaseQuickAdapter<ItemResd, BaseViewHolder>? = null
    /**
     * Optional; when it is null, clicks still change the selection but nothing is reported.
     */
    var itemClickListener: ItemClickListener? = null
    interface ItemClickListener {
        fun setItemClickListener(selectText: String, position: Int)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): LayoutResolutionBinding = LayoutResolutionBinding.inflate(inflater, container, false)

    override fun initView() {
        // toMutableList gives the adapter its own list, but the ItemResd objects are shared, so
        // selection changes also show up in the caller's list.
        adapter = object : BaseQuickAdapter<ItemResd, BaseViewHolder>(R.layout.item_resol, list.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: ItemResd) {
                holder.setText(R.id.tv_item_pop, item.string)
                // Both branches set a color because recycled holders would otherwise keep the
                // previous row's color.
                if (item.boolean) {
                    holder.setTextColor(
                        R.id.tv_item_pop,
                        ContextCompat.getColor(context, R.color.red_live)
                    )
                } else {
                    holder.setTextColor(
                        R.id.tv_item_pop,
                        ContextCompat.getColor(context, R.color.color_333333)
                    )
                }
            }
        }
        with(binding.recyclerViewListPop) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            // The qualifier is needed because inside with(), a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@ResolutionDialog.adapter
        }
        adapter?.setOnItemClickListener { _, _, position ->
            if (itemClickListener!=null) {
                // Falls back to an empty string if no item exists at position.
                itemClickListener?.setItemClickListener(adapter?.getItem(position)?.string ?: "", position)
            }
            // Only the clicked item stays selected
            adapter?.data?.forEachIndexed { index, pollItemWKeyModel ->
                pollItemWKeyModel.boolean = position == index
            }
            // Redraws all rows because both the old and the new selected row change color.
            adapter?.notifyDataSetChanged()
        }
    }
}
