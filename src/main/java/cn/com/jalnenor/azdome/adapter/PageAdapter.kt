/*
 * Feeds a ViewPager2 from a fixed list of fragments, so the page count equals the list size.
 */
package cn.com.jalnenor.azdome.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val pageData: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return pageData.size
    }

    /**
     * Returns the prebuilt instance instead of a new one. An index beyond the list throws.
     */
    override fun createFragment(position: Int): Fragment {
        return pageData[position]
    }

}
