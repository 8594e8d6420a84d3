package com.jalnenor.common_base.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.jalnenor.common_base.event.SingleLiveEvent
import com.jalnenor.common_base.event.UIMessage

/**
 * Base of the screens' ViewModels. The request helpers post to uiChangeLiveData and
 * BaseMVActivity/BaseMVFragment observe it: loading dialog, toast, UI messages and the account
 * events (token empty or expired, logged in elsewhere, banned) that send the user to log in.
 */
open class BaseViewModel : ViewModel() {

    val uiChangeLiveData: UIChangeLiveData by lazy { UIChangeLiveData() }

    /** Called by the base screens once their views are set up; subclasses observe their own data here. */
    open fun observeLiveData(owner: LifecycleOwner) {}

    fun showDialog() {
        uiChangeLiveData.showDialogEvent.postValue("")
    }

    fun dismissDialog() {
        uiChangeLiveData.dismissDialogEvent.postValue(null)
    }

    fun showToast(message: String) {
        uiChangeLiveData.toastEvent.postValue(message)
    }

    class UIChangeLiveData {
        /** The loading message to show. */
        val showDialogEvent = SingleLiveEvent<String>()
        val dismissDialogEvent = SingleLiveEvent<Void?>()
        val toastEvent = SingleLiveEvent<String>()
        val uiMessageEvent = SingleLiveEvent<UIMessage>()
        val finishEvent = SingleLiveEvent<Void?>()
        val tokenEmptyEvent = SingleLiveEvent<Void?>()
        val tokenExpiredEvent = SingleLiveEvent<Void?>()
        val accLoginInOtherPhoneEvent = SingleLiveEvent<Void?>()
        val accBanEvent = SingleLiveEvent<Void?>()
        val timeoutEvent = SingleLiveEvent<Void?>()
        val haveNoLocation = SingleLiveEvent<Void?>()
        /** A server or error status the screen reacts to. */
        val codeEvent = SingleLiveEvent<Int>()
        val noIsECarEvent = SingleLiveEvent<Int>()
    }
}
