/*
 * Lists the accounts a device is shared with, showing each account and its alias. Taps on the edit
 * and unbind controls go to callbacks that the owner registers through setUnbindListener and
 * setEditAliasListener. The click handlers read those fields at tap time, so a callback registered
 * after rows are bound still takes effect, and a tap before registration does nothing.
 * onCreateViewHolder stores the parent context that bindData needs for colors and strings.
 */
package com.jalnenor.fourth.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.fourth.R
import com.jalnenor.fourth.entity.DevSharedEntity

class DevSharedListAdapter(private var sharedList: List<DevSharedEntity>) :
    RecyclerView.Adapter<DevSharedListAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder. While it is null, onBindViewHolder skips binding.
     */
    private var mContext: Context? = null

    private var unbindListener: ((DevSharedEntity) -> Unit)? = null
    private var editAliasListener: ((DevSharedEntity) -> Unit)? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvSharedAccount: TextView = itemView.findViewById(R.id.tv_shared_account)
        private val tvAlias: TextView = itemView.findViewById(R.id.tv_alias)
        private val ivEditAlias: ImageView = itemView.findViewById(R.id.iv_edit_alias)
        private val ivUnbindShared: ImageView = itemView.findViewById(R.id.iv_unbind_shared)

        fun bindData(sharedInfo: DevSharedEntity) {
            // A null or empty alias shows the shared_edit_title prompt in the lighter black_999
            // color, so the slot still offers something to tap for editing.
            if (sharedInfo.shareAlias != null && sharedInfo.shareAlias!!.isNotEmpty()) {
                tvAlias.text = sharedInfo.shareAlias
                tvAlias.setTextColor(mContext!!.resources.getColor(R.color.black_333, null))
            } else {
                tvAlias.text = mContext!!.resources.getString(R.string.shared_edit_title)
                tvAlias.setTextColor(mContext!!.resources.getColor(R.color.black_999, null))
            }
            tvSharedAccount.text = sharedInfo.account
            // Listeners are replaced on every bind, so a recycled holder's clicks carry the entity
            // it currently shows. Both the edit icon and the alias text start alias editing.
            ivEditAlias.setOnClickListener {
                editAliasListener?.invoke(sharedInfo)
            }
            tvAlias.setOnClickListener {
                editAliasListener?.invoke(sharedInfo)
            }
            ivUnbindShared.setOnClickListener {
                unbindListener?.invoke(sharedInfo)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.dev_shared_item_layout, parent, false)
        mContext = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // bindData dereferences mContext with !!, so binding is skipped until a holder has been
        // created.
        if (mContext == null) return

        holder.bindData(sharedList[position])
    }

    override fun getItemCount(): Int {
        return sharedList.size
    }

    fun setUnbindListener(listener: (DevSharedEntity) -> Unit) {
        this.unbindListener = listener
    }

    fun setEditAliasListener(listener: (DevSharedEntity) -> Unit) {
        this.editAliasListener = listener
    }

}
