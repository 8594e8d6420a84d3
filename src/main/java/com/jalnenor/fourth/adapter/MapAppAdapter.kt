/*
 * Shows each MapItem's mapAppName in a row built from ItemMapAppBinding and passes the package
 * name of the tapped item to onClick.
 */
package com.jalnenor.fourth.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.fourth.MapItem
import com.jalnenor.fourth.databinding.ItemMapAppBinding

/**
 * The installed map apps; a tap hands on the app's package name.
 */
class MapAppAdapter(
    private val data: MutableList<MapItem>,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<MapAppAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemMapAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMapAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = data.size

    /**
     * Replaces the contents of the constructor's list in place; passing that same list would clear
     * it before copying, leaving it empty. notifyDataSetChanged then redraws every row.
     */
    fun setData(list: List<MapItem>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.binding.mapAppName.text = item.mapAppName
        // The listener captures this row's item, so rebinding a recycled view replaces it with the
        // new item.
        holder.binding.root.setOnClickListener { onClick(item.packageInfo.packageName) }
    }
}
