/*
 * A singleton function with the same type as BaseFragment's inflater parameter; it forwards the
 * inflater, optional parent and attach flag to FragmentVideoTimeBinding.inflate.
 */
package cn.com.privemex.exoplayer.hi

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.privemex.exoplayer.databinding.FragmentVideoTimeBinding

internal object HiVideoTimeInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoTimeBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentVideoTimeBinding {
        return FragmentVideoTimeBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }
}
