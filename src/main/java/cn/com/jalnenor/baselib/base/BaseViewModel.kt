package cn.com.jalnenor.baselib.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import cn.com.jalnenor.baselib.event.SingleLiveEvent

/**
 * Base of the OTA screens' ViewModels: showDialog/dismissDialog/showToast/postUiMessageEvent post
 * to the LiveData that BaseActivity observes. Safe to call from any thread.
 */
open class BaseViewModel : ViewModel() {
    private val uiChange by lazy { UIChangeLiveData() }

    fun getUiChangeLiveData(): UIChangeLiveData = uiChange

    /** Called by BaseActivity once its views are set up; subclasses observe their own data here. */
    open fun observeLiveData(owner: LifecycleOwner) {}

    fun showDialog() {
        uiChange.showDialogEvent.postValue(null)
    }

    fun dismissDialog() {
        uiChange.dismissDialogEvent.postValue(null)
    }

    fun showToast(message: String) {
        uiChange.toastEvent.postValue(message)
    }

    fun postUiMessageEvent(message: UIMessage) {
        uiChange.uiMessageEvent.postValue(message)
    }

    class UIChangeLiveData {
        val showDialogEvent = SingleLiveEvent<Void?>()
        val dismissDialogEvent = SingleLiveEvent<Void?>()
        val toastEvent = SingleLiveEvent<String>()
        val uiMessageEvent = SingleLiveEvent<UIMessage>()
    }
}
