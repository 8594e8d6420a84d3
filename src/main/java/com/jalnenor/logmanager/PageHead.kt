/*
 * Looks up the back arrow, title and right text inside a title bar view and routes their clicks
 * through its own onClick. Either constructor needs a view that contains all three ids; the
 * listener-taking one runs the plain one first, then stores the right-click listener. The setters
 * change text and visibility and store a back handler that is read at click time.
 */
package com.jalnenor.logmanager

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Wraps the layout_title bar that BaseMVActivity puts above each page: back arrow, title and a
 * right text button.
 */
class PageHead : View.OnClickListener {

    private val titleBar: View
    private val ivBack: ImageView
    private val tvTitle: TextView
    private val tvRight: TextView
    private var onPageHeadClickListener: OnPageHeadClickListener? = null
    private var backListener: IBack? = null

    constructor(titleBar: View) {
        this.titleBar = titleBar
        // !! makes construction throw at once if the bar lacks any of the three ids.
        ivBack = titleBar.findViewById<ImageView>(R.id.iv_page_back)!!
        tvTitle = titleBar.findViewById<TextView>(R.id.tv_page_title)!!
        tvRight = titleBar.findViewById<TextView>(R.id.tv_page_right)!!
        ivBack.setOnClickListener(this)
        tvRight.setOnClickListener(this)
    }

    constructor(titleBar: View, listener: OnPageHeadClickListener) : this(titleBar) {
        onPageHeadClickListener = listener
    }

    /**
     * A null or empty value leaves the current title unchanged.
     */
    fun setTitleText(value: String?) {
        if (!TextUtils.isEmpty(value)) {
            tvTitle.text = value
        }
    }

    /**
     * Null or empty leaves the button as it is; nothing here hides it again once it is shown.
     */
    fun setRightText(value: String?) {
        if (!TextUtils.isEmpty(value)) {
            tvRight.visibility = View.VISIBLE
            tvRight.text = value
        }
    }

    fun setBackClick(listener: IBack) {
        backListener = listener
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A registered IBack replaces the default of finishing the activity.
            R.id.iv_page_back -> {
                if (backListener != null) {
                    backListener!!.onPressBack()
                } else {
                    (titleBar.context as? Activity)?.finish()
                }
            }
            // With no listener set, a click on the right text does nothing.
            R.id.tv_page_right -> onPageHeadClickListener?.onRightClick()
        }
    }

    interface OnPageHeadClickListener {
        fun onRightClick()
    }

    interface IBack {
        fun onPressBack()
    }
}
