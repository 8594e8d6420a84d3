/*
 * Shows the first eight entries of a list of function entries as icon-and-label slots on one page,
 * and reports a tap on either the icon or the label through onItemClick with the entry's index and
 * key. Icons are collected in viewList in slot order so that the entry keyed notifyCenter can get
 * a red dot anchored to its icon, after readView has been handed that dot. viewList is emptied
 * when the view is destroyed.
 */
package com.jalnenor.fourth.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.jalnenor.fourth.R
import com.jalnenor.fourth.entity.FunctionEntity

/**
 * dataList positions map directly to slots: index 0 is slot one and index 7 is slot eight, and any
 * later entries are not shown here.
 */
class FragmentOne(private var dataList: List<FunctionEntity>,
                  private val onItemClick:(Int, String) -> Unit,
                  private val readView:(ImageView) -> Unit): Fragment(R.layout.fragment_page_one) {
    /**
     * Holds the eight slot icons in slot order, so viewList[i] is the icon for dataList[i]; slots
     * seven and eight are added even when unfilled to keep that alignment.
     */
    val viewList = mutableListOf<ImageView>()

    /**
     * The no-argument constructor lets the framework recreate the fragment; it supplies an empty
     * list and no-op callbacks, so onViewCreated returns early and nothing is bound.
     */
    constructor(): this(emptyList(), {_, _ -> }, {})
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty list leaves the layout as inflated, with no icons, labels or listeners.
        if (dataList.isEmpty()) {
            return
        }
        val oneFunction = view.findViewById<ImageView>(R.id.iv_one_function)
        val oneFunctionDesc = view.findViewById<TextView>(R.id.tv_one_desc)
        // Slots one to six are filled without size checks, so a non-empty list must hold at least
        // six entries.
        oneFunction.setBackgroundResource(dataList[0].functionIcon)
        oneFunctionDesc.text = resources.getString(dataList[0].functionName)
        viewList.add(oneFunction)
        val twoFunction = view.findViewById<ImageView>(R.id.iv_two_function)
        val twoFunctionDesc = view.findViewById<TextView>(R.id.tv_two_desc)
        twoFunction.setBackgroundResource(dataList[1].functionIcon)
        twoFunctionDesc.text = resources.getString(dataList[1].functionName)
        viewList.add(twoFunction)

        val threeFunction = view.findViewById<ImageView>(R.id.iv_three_function)
        val threeFunctionDesc = view.findViewById<TextView>(R.id.tv_three_desc)
        threeFunction.setBackgroundResource(dataList[2].functionIcon)
        threeFunctionDesc.text = resources.getString(dataList[2].functionName)
        viewList.add(threeFunction)

        val fourFunction = view.findViewById<ImageView>(R.id.iv_four_function)
        val fourFunctionDesc = view.findViewById<TextView>(R.id.tv_four_desc)
        fourFunction.setBackgroundResource(dataList[3].functionIcon)
        fourFunctionDesc.text = resources.getString(dataList[3].functionName)
        viewList.add(fourFunction)

        val fiveFunction = view.findViewById<ImageView>(R.id.iv_five_function)
        val fiveFunctionDesc = view.findViewById<TextView>(R.id.tv_five_desc)
        fiveFunction.setBackgroundResource(dataList[4].functionIcon)
        fiveFunctionDesc.text = resources.getString(dataList[4].functionName)
        viewList.add(fiveFunction)

        val sixFunction = view.findViewById<ImageView>(R.id.iv_six_function)
        val sixFunctionDesc = view.findViewById<TextView>(R.id.tv_six_desc)
        sixFunction.setBackgroundResource(dataList[5].functionIcon)
        sixFunctionDesc.text = resources.getString(dataList[5].functionName)
        viewList.add(sixFunction)

        val sevenFunction = view.findViewById<ImageView>(R.id.iv_seven_function)
        val sevenFunctionDesc = view.findViewById<TextView>(R.id.tv_seven_desc)
        // Slots seven and eight stay blank when the list is shorter, but their icons are still
        // added to viewList below.
        if (dataList.size > 6) {
            sevenFunction.setBackgroundResource(dataList[6].functionIcon)
            sevenFunctionDesc.text = resources.getString(dataList[6].functionName)
        }
        viewList.add(sevenFunction)

        val eightFunction = view.findViewById<ImageView>(R.id.iv_eight_function)
        val eightFunctionDesc = view.findViewById<TextView>(R.id.tv_eight_desc)
        if (dataList.size > 7) {
            eightFunction.setBackgroundResource(dataList[7].functionIcon)
            eightFunctionDesc.text = resources.getString(dataList[7].functionName)
        }
        viewList.add(eightFunction)

        // indexOfFirst gives -1 when no entry has this key, which the check below rejects.
        val notifyIndex = dataList.indexOfFirst { it.functionKey == "notifyCenter" }

        // viewList holds eight icons, so a notifyCenter entry at index 8 or beyond, such as the
        // ninth entry shown on the second page, fails this check and no dot is placed here.
        if (notifyIndex >= 0 && viewList.size > notifyIndex) {
            val readDot = view.findViewById<ImageView>(R.id.iv_red_dot)
            val param = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            
            readView.invoke(readDot)
            // Constraining the dot's top and end to the icon's top and end places it at the icon's
            // top-end corner.
            param.topToTop = viewList[notifyIndex].id
            param.endToEnd = viewList[notifyIndex].id
            readDot.layoutParams = param
        }

        // Each slot's icon and label call clickFunction with the same index and key.
        oneFunction.setOnClickListener {
            clickFunction(0, dataList[0].functionKey)
        }
        oneFunctionDesc.setOnClickListener {
            clickFunction(0, dataList[0].functionKey)
        }

        twoFunction.setOnClickListener {
            clickFunction(1, dataList[1].functionKey)
        }
        twoFunctionDesc.setOnClickListener {
            clickFunction(1, dataList[1].functionKey)
        }

        threeFunction.setOnClickListener {
            clickFunction(2, dataList[2].functionKey)
        }
        threeFunctionDesc.setOnClickListener {
            clickFunction(2, dataList[2].functionKey)
        }

        fourFunction.setOnClickListener {
            clickFunction(3, dataList[3].functionKey)
        }
        fourFunctionDesc.setOnClickListener {
            clickFunction(3, dataList[3].functionKey)
        }

        fiveFunction.setOnClickListener {
            clickFunction(4, dataList[4].functionKey)
        }
        fiveFunctionDesc.setOnClickListener {
            clickFunction(4, dataList[4].functionKey)
        }

        sixFunction.setOnClickListener {
            clickFunction(5, dataList[5].functionKey)
        }
        sixFunctionDesc.setOnClickListener {
            clickFunction(5, dataList[5].functionKey)
        }

        sevenFunction.setOnClickListener {
            if (dataList.size > 6) {
                clickFunction(6, dataList[6].functionKey)
            }
        }
        sevenFunctionDesc.setOnClickListener {
            if (dataList.size > 6) {
                clickFunction(6, dataList[6].functionKey)
            }
        }
        eightFunction.setOnClickListener {
            if (dataList.size > 7) {
                clickFunction(7, dataList[7].functionKey)
            }
        }
        eightFunctionDesc.setOnClickListener {
            if (dataList.size > 7) {
                clickFunction(7, dataList[7].functionKey)
            }
        }
    }

    override fun onDestroyView() {
        // Clearing matters because onViewCreated appends again when the view is recreated; without
        // it the list would grow to sixteen and viewList[notifyIndex] would point at an icon from
        // the destroyed layout.
        viewList.clear()
        super.onDestroyView()
    }

    /**
     * total is the slot index; an index past the end of dataList is ignored, otherwise onItemClick
     * receives the index and the entry's functionKey.
     */
    private fun clickFunction(total:Int, key:String){
        if (dataList.size <= total) {
            return
        }
        onItemClick.invoke(total, key)

    }

}
