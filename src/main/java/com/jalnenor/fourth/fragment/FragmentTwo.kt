/*
 * Shows the ninth function entry (index 8) as a single icon-and-label slot on a second page,
 * continuing the numbering of the first page. When the list has that entry, tapping either its
 * icon or its label reports index 8 and the entry's key through onItemClick.
 */
package com.jalnenor.fourth.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalnenor.fourth.R
import com.jalnenor.fourth.entity.FunctionEntity

class FragmentTwo(private var dataList: List<FunctionEntity>,
                  private val onItemClick:(Int, String) -> Unit,
                  private val readView:(ImageView) -> Unit): Fragment(R.layout.fragment_page_two) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nineFunction = view.findViewById<ImageView>(R.id.iv_nine_function)
        val nineFunctionDesc = view.findViewById<TextView>(R.id.tv_nine_desc)
        // With eight or fewer entries the slot stays blank and gets no click listeners.
        if (dataList.size > 8) {
            nineFunction.setBackgroundResource(dataList[8].functionIcon)
            nineFunctionDesc.text = resources.getString(dataList[8].functionName)
            nineFunction.setOnClickListener {
                onItemClick.invoke(8, dataList[8].functionKey)
            }
            nineFunctionDesc.setOnClickListener {
                onItemClick.invoke(8, dataList[8].functionKey)
            }
        }
    }
}
