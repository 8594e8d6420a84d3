/*
 * Shows a single-choice list of warning types, giving the chosen row a selected icon and every
 * other row an unselected one. The chosen index is stored in currPosition. Tapping a row stores
 * its position, calls itemClick, and then rebinds all rows so the icon moves. currType returns the
 * entity at the stored index.
 */
package com.jalnenor.fourth.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalnenor.fourth.R
import com.jalnenor.fourth.entity.WarningTypeEntity

class WarningTypeAdapter(val data: List<WarningTypeEntity>, val itemClick: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first entry is chosen by default; currType needs data to be non-empty.
     */
    private var currPosition = 0
    val currType get() = data[currPosition]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_warning_type, parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount() = data.size

    /**
     * Sends no change notice, so the icons update only when the rows are next bound.
     */
    fun setSelectPosition(position: Int) {
        currPosition = position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val entity = data[position]
        // Compares by type rather than by index, so any entry that shares the chosen entry's type
        // is also shown as selected.
        if (data[currPosition].type == entity.type) {
            holder.itemSelectType.setImageResource(R.mipmap.ic_select)
        } else {
            holder.itemSelectType.setImageResource(R.mipmap.ic_no_select)
        }
        holder.itemTypeTitle.text = entity.title
        holder.itemView.setOnClickListener {
            // currPosition is updated before itemClick runs, so the callback can read currType for
            // the new choice.
            currPosition = position
            itemClick()
            notifyDataSetChanged()
        }
    }

    private inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemSelectType = itemView.findViewById<ImageView>(R.id.item_select_type)
        val itemTypeTitle = itemView.findViewById<TextView>(R.id.item_type_title)
    }
}
