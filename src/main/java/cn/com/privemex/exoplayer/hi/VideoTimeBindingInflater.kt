/*
 * A singleton function object with the same (inflater, parent, attachToParent) shape as the
 * binding's inflate. It forwards each call to FragmentVideoTimeBinding.inflate, so it can be
 * passed wherever such a function value is expected.
 */
package cn.com.privemex.exoplayer.hi

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.privemex.exoplayer.databinding.FragmentVideoTimeBinding

object VideoTimeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoTimeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentVideoTimeBinding {
        return FragmentVideoTimeBinding.inflate(inflater, parent, attachToParent)
    }

}
