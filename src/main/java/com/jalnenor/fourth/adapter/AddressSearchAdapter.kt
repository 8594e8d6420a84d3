/*
 * Shows a fixed list of Places autocomplete predictions as item_address rows, with the primary
 * text as the title and the full text underneath. Tapping a row passes that prediction's place ID
 * to onItemClick; the caller decides what to do with it.
 */
package com.jalnenor.fourth.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.fourth.R
import com.google.android.libraries.places.api.model.AutocompletePrediction

class AddressSearchAdapter(
    private val searchResults: List<AutocompletePrediction>,
    private val onItemClick: (String) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.i("dddd", "onCreateViewHolder: "+searchResults)
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_address, parent, false)
        return AddressViewHolder(view)
    }

    override fun getItemCount(): Int {
        return searchResults.size
    }

    /**
     * Passing null as the style returns plain text with no highlight on the matched part. Each
     * bind sets a new click listener bound to this position's prediction, so a recycled holder
     * never reports an older item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AddressViewHolder
        val item = searchResults.get(position)
        holder.itemAddressTitle.text = item.getPrimaryText(null)
        holder.itemAddress.text = item.getFullText(null)
        holder.itemView.setOnClickListener {
            val placeId = item.getPlaceId()
            onItemClick.invoke(placeId)
        }
    }

    /**
     * Both TextViews are looked up once, when the holder is created, and then reused on every
     * bind.
     */
    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemAddressTitle: TextView = itemView.findViewById(R.id.item_address_title)
        val itemAddress: TextView = itemView.findViewById(R.id.item_address)
    }

}
