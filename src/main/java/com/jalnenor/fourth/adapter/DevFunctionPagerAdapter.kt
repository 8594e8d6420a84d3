/*
 * Builds a ViewPager2 of function pages from one FunctionEntity list and adds a second page only
 * when the list has more than eight entries. Both page fragments receive the full list and the
 * same click and view callbacks.
 */
package com.jalnenor.fourth.adapter

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalnenor.fourth.entity.FunctionEntity
import com.jalnenor.fourth.fragment.FragmentOne
import com.jalnenor.fourth.fragment.FragmentTwo

class DevFunctionPagerAdapter(fragmentActivity: FragmentActivity,
                              private var dataList: List<FunctionEntity>,
                              private val onItemClick: (Int,String) -> Unit,
                              private val readView: (ImageView) -> Unit,
) : FragmentStateAdapter(fragmentActivity) {
    /**
     * For example, 9 entries give 2 pages and 8 give 1; an empty list still gives 1.
     */
    override fun getItemCount(): Int = if (dataList.size>8){
        2
    }else{
        1
    }

    override fun createFragment(position: Int): Fragment {
        return if (position==0){
            FragmentOne(dataList,onItemClick, readView)
        }else{
            FragmentTwo(dataList,onItemClick, readView)
        }
    }
}
