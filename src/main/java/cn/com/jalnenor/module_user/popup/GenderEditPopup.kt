/*
 * A bottom popup that offers three gender choices and a cancel option. Each choice sends a numeric
 * code to the listener set by setSelectedListener and then closes the popup. Cancel closes the
 * popup without calling the listener.
 */
package cn.com.jalnenor.module_user.popup

import android.content.Context

import cn.com.jalnenor.module_user.R
import cn.com.jalnenor.module_user.databinding.LayoutPopupGenderBinding

import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.common_xpopup.interfaces.OnSelectListener

class GenderEditPopup(context: Context, private val isShowDownload: Boolean) :
        BottomPopupView(context) {
    private var selectListener: OnSelectListener? = null

    override fun getImplLayoutId(): Int = R.layout.layout_popup_gender

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutPopupGenderBinding.bind(popupImplView)
        binding.run {
            // The codes sent are male 1, female 0 and secrecy 2. The text argument is always
            // empty, so the listener must rely on the code alone.
            tvMale.setOnClickListener {
                selectListener?.onSelect(1, "")
                dismiss()
            }
            tvFemale.setOnClickListener {
                selectListener?.onSelect(0, "")
                dismiss()
            }
            tvSecrecy.setOnClickListener {
                selectListener?.onSelect(2, "")
                dismiss()
            }

            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * If no listener has been set when the user taps, the tap only dismisses the popup.
     */
    fun setSelectedListener(listener: OnSelectListener) {
        selectListener = listener
    }
}
