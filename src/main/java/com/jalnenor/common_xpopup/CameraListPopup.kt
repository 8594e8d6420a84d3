/*
 * Bottom sheet that lists devList as a single-column radio list and reports a chosen index through
 * selectItemTrack. Tapping a row updates selectItem and schedules the report 300 ms later,
 * restarting the wait on each new tap; Confirm reports the current selectItem at once, and Cancel
 * closes without reporting. clickJob holds the one pending report, shared by row taps, both
 * buttons and window detach, each of which cancels it first.
 */
package com.jalnenor.common_xpopup

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.common_xpopup.databinding.LayoutPopupDomainListBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraListPopup(context: Context,val title:String, val devList: List<String>,var selectItem: Int, val selectItemTrack: (Int) -> Unit) :
    BottomPopupView(context) {

    private val TAG = "CameraListPopup"

    /**
     * Pending delayed report from a row tap; null until the first tap.
     */
    private var clickJob: Job? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_domain_list
    }

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutPopupDomainListBinding.bind(popupImplView)
        binding.tvTitle.text = title

        val rvCarNo = binding.rvCarNo
        rvCarNo.layoutManager = GridLayoutManager(context,1)
        // For example, tapping row 1 and then row 2 within 300 ms cancels the first job, so only
        // index 2 is reported and the sheet is dismissed once.
        val customAdapter = CustomAdapter(context,devList,selectItem){
            selectItem = it
            clickJob?.cancel()
            clickJob = MainScope().launch(Dispatchers.Default) {
                delay(300)
                // The callback and dismiss run back on the main thread because they touch views.
                withContext(Dispatchers.Main){
                    selectItemTrack(it)
                    Log.d(TAG, "selectItemTrack:$it")
                    dismiss()
                }
            }
        }
        rvCarNo.adapter = customAdapter



        val tvConfirm = binding.tvConfirm
        val tvCancel = binding.tvCancel



        tvConfirm.setOnClickListener {
            clickJob?.cancel()
            selectItemTrack(selectItem)
            dismiss()
        }
        tvCancel.setOnClickListener {
            clickJob?.cancel()
            dismiss()
        }
        // Lists of three or fewer keep the layout's own height; exactly four items use dp_185 and
        // five or more use dp_235, so longer lists scroll inside a fixed box.
        if (devList.size > 3){
            val height = if ( devList.size == 4){
                context.resources.getDimensionPixelOffset(com.jalnenor.common_dp.R.dimen.dp_185)
            }else{
                context.resources.getDimensionPixelOffset(com.jalnenor.common_dp.R.dimen.dp_235)
            }
            val layoutParams = rvCarNo.layoutParams
            layoutParams.height = height
            rvCarNo.layoutParams = layoutParams
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Keeps a pending report from firing after the sheet has left the window.
        clickJob?.cancel()
    }

    /**
     * The adapter keeps its own copy of selectItem for drawing the checks; the popup's copy is
     * updated only through itemClick.
     */
    inner class CustomAdapter(
        context: Context,
        private val items: List<String>,
        private var selectItem : Int,
        private val itemClick: (Int) -> Unit
    ) :
        RecyclerView.Adapter<CustomAdapter.ViewHolder>() {
        private var selectedPosition: Int = -1

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {
            private val tv_car_no: TextView = itemView.findViewById(R.id.tv_car_no)
            private val radioButton: RadioButton = itemView.findViewById(R.id.radioButton)

            init {
                itemView.setOnClickListener(this)
            }

            fun bind(data: String) {
                setView(R.drawable.popup_rb_selector, radioButton)
                // Only the row at selectItem is checked, so a start value of -1 or one outside the
                // list leaves every row unchecked.
                radioButton.isChecked = selectItem == layoutPosition
                tv_car_no.text = data
            }

            override fun onClick(v: View) {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = items[position]
                    // itemClick schedules the report, then the local selection moves and
                    // notifyDataSetChanged rebinds every row so the old check clears.
                    itemClick(position)
                    selectItem = position
                    notifyDataSetChanged()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_popup_domain_list_item, parent, false)

            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = devList[position]
            holder.bind(item)
        }

        override fun getItemCount(): Int = devList.size

        private fun setView(i: Int, radioButton: RadioButton) {
            val drawable = resources.getDrawable(i)
            // Bounds are in pixels, so the indicator is 43 by 43 px whatever the screen density.
            drawable.setBounds(0, 0, 43, 43)
            radioButton.setCompoundDrawables(drawable, null, null, null)
        }
    }
}
