/*
 * Returns the host activity's ViewModelStore on each call, so a fragment can share ViewModels
 * scoped to its activity.
 */
package com.jalnenor.fourth.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
