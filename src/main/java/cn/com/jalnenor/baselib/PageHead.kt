/*
 * Looks up the four title-bar views in the activity when constructed, so it must be created after
 * the activity's layout is set; a view the layout lacks stays null and the safe calls skip it.
 * onClick tells the two buttons apart by identity.
 */
package cn.com.jalnenor.baselib

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The title bar (layout_title_base) that BaseActivity puts above every page: back closes the page,
 * the right button tells the listener.
 */
class PageHead(private val activity: Activity, private val listener: OnPageHeadClickListener? = null) :
    View.OnClickListener {
    private val layoutTitle: ConstraintLayout? = activity.findViewById(R.id.layout_title_base)
    private val ivBack: ImageView? = activity.findViewById(R.id.ivBack_base)
    private val tvTitle: TextView? = activity.findViewById(R.id.tvTitle_base)
    private val btnRight: TextView? = activity.findViewById(R.id.btnTitleRight_base)

    init {
        ivBack?.setOnClickListener(this)
        btnRight?.setOnClickListener(this)
    }

    fun getLayoutTitle(): ConstraintLayout? = layoutTitle

    fun setTitleText(title: String?) {
        tvTitle?.text = title
    }

    override fun onClick(v: View) {
        when (v) {
            ivBack -> activity.finish()
            // With no listener given, the right button does nothing.
            btnRight -> listener?.onRightClick()
        }
    }

    interface OnPageHeadClickListener {
        fun onRightClick()
    }
}
