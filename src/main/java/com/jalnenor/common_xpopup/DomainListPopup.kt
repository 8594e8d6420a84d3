/*
 * Shows a bottom popup with a title, a one-column list of strings with radio buttons, and confirm
 * and cancel buttons, and reports the chosen index through selectItemTrack. Tapping a row marks
 * it, can save it under the "domainIndex" key through IndexSpUtil, redraws the list, and starts a
 * delayed job in clickJob that reports the index and closes the popup. A new tap, confirm, cancel
 * or detaching from the window cancels that job first, so only the latest tap can report.
 */
package com.jalnenor.common_xpopup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.common_xpopup.databinding.LayoutPopupDomainListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DomainListPopup(
    context: Context,
    val title: String,
    val devList: List<String>,
     var selectItem: Int,
     var getIndexBySp: Boolean = true,
    val selectItemTrack: (selectIndex: Int) -> Unit,
) : BottomPopupView(context) {

    /**
     * Pending delayed report from the last row tap, or null before any tap.
     */
    private var clickJob: Job? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_domain_list
    }


    override fun onCreate() {
        super.onCreate()
        val binding = LayoutPopupDomainListBinding.bind(popupImplView)
        binding.tvTitle.text = title
        binding.rvCarNo.layoutManager = GridLayoutManager(context, 1)

        // Updates the popup's selectItem, then reports the index on the main thread and dismisses
        // after 800 ms; tapping row 2 and then row 0 within 800 ms cancels the first job, so only
        // 0 is reported.
        val itemClick: (Int) -> Unit = { position ->
            selectItem = position
            clickJob?.cancel()
            clickJob = MainScope().launch(Dispatchers.Default) {
                delay(800)
                withContext(Dispatchers.Main) {
                    selectItemTrack(position)
                    LogHelper.d("selectItemTrack:"+position)
                    dismiss()
                }
            }
        }
        val customAdapter = CustomAdapter(context, devList, selectItem,itemClick)
        binding.rvCarNo.adapter = customAdapter

        val tvConfirm = binding.tvConfirm
        val tvCancel = binding.tvCancel
        // Reports selectItem at once, which is the last tapped row or the constructor value, and
        // cancels the delayed job so the index is not reported a second time.
        tvConfirm.setOnClickListener {
            clickJob?.cancel()
            selectItemTrack(selectItem)
            dismiss()
        }
        tvCancel.setOnClickListener {
            clickJob?.cancel()
            dismiss()
        }


        // Exactly 4 rows get the dp_185 height and 5 or more get dp_235, so the list scrolls; 3 or
        // fewer wrap their content.
        if (devList.size > 3) {
            val params = binding.rvCarNo.layoutParams
            params.height =
                if (devList.size == 4) context.resources.getDimensionPixelOffset(com.jalnenor.common_dp.R.dimen.dp_185)
                else context.resources.getDimensionPixelOffset(com.jalnenor.common_dp.R.dimen.dp_235)
            binding.rvCarNo.layoutParams = params

        } else {
            val params = binding.rvCarNo.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.rvCarNo.layoutParams = params
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Keeps a pending job from calling selectItemTrack and dismiss after the popup has left
        // the window.
        clickJob?.cancel()
    }

    /**
     * Keeps its own selectItem, a copy of the popup's value, which rows compare against when
     * getIndexBySp is false.
     */
    inner class CustomAdapter(
        context: Context,
        private val items: List<String>,
        private var selectItem: Int,
        private val itemClick: (Int) -> Unit
    ) :
        RecyclerView.Adapter<CustomAdapter.ViewHolder>() {
        private var selectedPosition = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_popup_domain_list_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(devList[position])
        }

        override fun getItemCount(): Int = devList.size


        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {
            private val tv_car_no: TextView = itemView.findViewById(R.id.tv_car_no)
            private val radioButton: RadioButton = itemView.findViewById(R.id.radioButton)

            init {
                itemView.setOnClickListener(this)
            }

            fun bind(data: String) {
                setView(R.drawable.popup_rb_selector, radioButton)
                // A row is checked only when its position equals the saved domainIndex value or
                // the adapter's selectItem.
                if (getIndexBySp){
                    val domainIndex =
                        IndexSpUtil.decodeInt("domainIndex")
                    radioButton.isChecked = domainIndex == layoutPosition
                }else{
                    radioButton.isChecked = selectItem == layoutPosition
                }

                tv_car_no.text = data


            }

            /**
             * Skips NO_POSITION, then reports the tap, moves the check mark, saves the index when
             * getIndexBySp is set, and rebinds all rows so the old mark clears.
             */
            override fun onClick(v: View) {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = items[position]
                    itemClick(position)
                    selectItem = position
                    if (getIndexBySp){
                        IndexSpUtil.encode("domainIndex", position)
                    }
                    notifyDataSetChanged() //刷新列表
                }
            }

        }

        private fun setView(resource: Int, radioButton: RadioButton) {
            val drawable = resources.getDrawable(resource)
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, 43, 43)
            // setCompoundDrawables draws the selector at the start edge using the 43 by 43 pixel
            // bounds set just above.
            radioButton.setCompoundDrawables(drawable, null, null, null)
        }
    }

}
