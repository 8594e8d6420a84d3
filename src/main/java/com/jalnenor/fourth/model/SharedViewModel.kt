/*
 * Holds two Boolean LiveData fields, both unset at first, that callers write and observe.
 */
package com.jalnenor.fourth.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {

    val sharedEvent = MutableLiveData<Boolean>()

    val isDevEmpty = MutableLiveData<Boolean>()

}
