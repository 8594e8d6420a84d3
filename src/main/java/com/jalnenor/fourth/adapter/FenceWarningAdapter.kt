/*
 * A RecyclerView adapter that lists fence alarm entries from a caller-owned mutable list, and
 * shows a single placeholder row when that list is empty. In edit mode each row shows a selection
 * image, and clicks toggle selection instead of opening the item. Rows fill their text at once,
 * then resolve the address on an IO coroutine. The location view is tagged with the bound entity
 * so that late results never land on a recycled row. Deletion changes the passed-in list in place,
 * so the caller's reference sees the result.
 */
package com.jalnenor.fourth.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.common_round.RoundLinearLayout
import com.jalnenor.fourth.R
import com.jalnenor.fourth.entity.FenceWarningEntity
import com.jalnenor.fourth.reverseGeocode
import com.jalnenor.fourth.utils.LocationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FenceWarningAdapter(
    private val data: MutableList<FenceWarningEntity>,
    val itemClick: ((Int) -> Unit),
    val editItemClick: ((Int) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Setting the mode, even to the same value, clears every selection and redraws all rows, so
     * each edit session starts with nothing selected.
     */
    var isEdit: Boolean = false
        set(value) {
            field = value
            unAllSelect()
        }
    private var outFence: String = ""
    private var enterFence: String = ""
    private var noDataText: String = ""
    private lateinit var locationUtils: LocationUtils

    val currData: List<FenceWarningEntity>
        get() = data

    /**
     * Builds a new list on every read, keeping data order, holding the entries whose isSelect is
     * true.
     */
    val selectItem: List<FenceWarningEntity>
        get() {
        val list = ArrayList<FenceWarningEntity>()
        data.forEach {
            if (it.isSelect) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Collects the entries that are not in selectItem, then swaps them into the shared list and
     * redraws everything; with nothing selected the list ends up unchanged.
     */
    fun deleteSelectItem() {
        val list = ArrayList<FenceWarningEntity>()
        data.forEach {
            if (!selectItem.contains(it)) {
                list.add(it)
            }
        }
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun allSelect() {
        data.forEach {
            it.isSelect = true
        }
        notifyDataSetChanged()
    }

    fun unAllSelect() {
        data.forEach {
            it.isSelect = false
        }
        notifyDataSetChanged()
    }

    /**
     * Type 0 is the placeholder and type 1 a warning row; the choice depends only on whether the
     * list is empty, never on position.
     */
    override fun getItemViewType(position: Int): Int {
        if (data.isNullOrEmpty()) {
            return 0
        } else {
            return 1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The labels are refreshed from the parent context each time a holder is created, so the
        // placeholder text exists before the first bind reads it.
        enterFence = parent.context.getString(R.string.enter_fence)
        outFence = parent.context.getString(R.string.out_fence)
        noDataText = parent.context.getString(R.string.no_fence_warning)
        locationUtils = LocationUtils.getInstance(parent.context)
        return if (viewType == 0) {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.not_data_layout, parent, false)
            NoDataViewHolder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_fence_warning, parent, false)
            FenceWarningViewHolder(itemView)
        }

    }

    /**
     * An empty list still reports one item so the placeholder can show: 0 entries give 1, and 3
     * entries give 3.
     */
    override fun getItemCount(): Int {
        return if (data.isNullOrEmpty()) 1 else data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // An empty list means getItemViewType returned 0, so the holder is the placeholder type.
        if (data.size == 0) {
            val noDataViewHolder = holder as NoDataViewHolder
            noDataViewHolder.noDataText.text = noDataText
        } else {
            val positionLongLat = data[position]
            // The location string must contain at least one comma; with no comma the split yields
            // one part and the destructuring throws.
            val (lat, long) = positionLongLat.location.split(",")
            holder as FenceWarningViewHolder
            holder.itemTitle.text = data[position].fenceName
            holder.warningTime.text = data[position].fenceAlarmTime
            // Clearing the text stops a recycled row from showing another entry's address, and the
            // tag records which entity the row now shows.
            holder.warningLocation.text = ""
            holder.warningLocation.tag = positionLongLat
            // The address can arrive directly as the return value or later through the callback.
            // Both paths switch to Main and write only while the tag is still this same entity by
            // identity, so a rebound row ignores stale results.
            CoroutineScope(Dispatchers.IO).launch {
                // The callback delivers the address when it is resolved later on
                val address = reverseGeocode(
                    CommonApp.instance,
                    positionLongLat.latitude,
                    positionLongLat.longitude
                ) { key, result ->
                    CoroutineScope(Dispatchers.Main).launch {
                        if (holder.warningLocation.tag === positionLongLat) {
                            holder.warningLocation.text = result
                        }
                    }
                }
                // The direct result is applied only when non-empty, whereas the callback result is
                // written even if empty.
                withContext(Dispatchers.Main) {
                    if (!address.isNullOrEmpty() && holder.warningLocation.tag === positionLongLat) {
                        holder.warningLocation.text = address
                    }
                }
            }
            // The listener keeps the position from bind time. In edit mode it flips that entry's
            // selection, redraws just that row and then calls editItemClick; otherwise it calls
            // itemClick.
            holder.itemView.setOnClickListener {
                if (isEdit) {
                    data[position].isSelect = !positionLongLat.isSelect
                    notifyItemChanged(position)
                    editItemClick(position)
                } else {
                    itemClick(position)
                }
            }

            holder.selectImg.visibility = if (isEdit) View.VISIBLE else View.GONE

            // Only types 2 and 3 set the label and colour; any other value leaves the view as it
            // was.
            when (data[position].fenceAlarmType) {
                2 -> {
                    //入栅报警
                    holder.itemWarningType.text = enterFence
                    holder.itemWarningType.setTextColor(Color.parseColor("#ff0078fa"))
                }
                3 -> {
                    //出栅报警
                    holder.itemWarningType.text = outFence
                    holder.itemWarningType.setTextColor(Color.parseColor("#0FBA7D"))
                }
            }
            if (data[position].isSelect) {
                holder.selectImg.setImageResource(R.mipmap.ic_select)
            } else {
                holder.selectImg.setImageResource(R.mipmap.ic_no_select)
            }


            // The new tip shows only for unread (0) entries that are not expired. Read (1) hides
            // it, and other values leave it untouched.
            when (data[position].read) {
                0 -> {
                    if (data[position].expired != 1) {
                        holder.newWarningTip.visibility = View.VISIBLE
                    } else {
                        holder.newWarningTip.visibility = View.GONE
                    }
                }
                1 -> {
                    holder.newWarningTip.visibility = View.GONE
                }
            }
            // The expired badge is shown for 1 and hidden for 0.
            when (data[position].expired) {
                0 -> {
                    holder.itemExpired.visibility = View.GONE
                }
                1 -> {
                    holder.itemExpired.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * Each view is looked up once when the holder is created and reused on every bind.
     */
    inner class FenceWarningViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemTitle: TextView = itemView.findViewById(R.id.item_title)
        val selectImg: ImageView = itemView.findViewById(R.id.select_img)
        val itemWarningType: TextView = itemView.findViewById(R.id.warning_type)
        val newWarningTip: RoundLinearLayout = itemView.findViewById(R.id.new_tip)
        val itemExpired: RoundLinearLayout = itemView.findViewById(R.id.item_expired)
        val warningTime: TextView = itemView.findViewById(R.id.warning_time)
        val warningLocation: TextView = itemView.findViewById(R.id.warning_location)
    }

    private inner class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val noDataText: TextView = itemView.findViewById(R.id.no_data_text)
    }


}
