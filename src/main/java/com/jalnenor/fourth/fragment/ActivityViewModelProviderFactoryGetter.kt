/*
 * Supplies the host activity's default ViewModel factory on each call, for ViewModels shared at
 * activity scope.
 */
package com.jalnenor.fourth.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelProviderFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so call this only while
        // attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
