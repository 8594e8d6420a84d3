/*
 * Wraps a title bar view. The constructor finds the title text and makes this object the click
 * listener of the back, right-text and right-icon views, any of which may be missing. onClick
 * routes back clicks to backClick or to finishing the hosting Activity, and both right controls to
 * the optional listener.
 */
package com.brisarel.motorcyclelib.base

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.brisarel.motorcyclelib.R

/**
 * Wraps the layout_title bar that BaseMVActivity puts above each page: back arrow, title, a right
 * button and the right settings icon.
 */
class PageHead : View.OnClickListener {

    private val titleBar: View
    private val tvTitle: TextView
    private var onPageHeadClickListener: OnPageHeadClickListener? = null

    /** A set IBack replaces the default of finishing the activity on back. */
    var backClick: IBack? = null

    /**
     * Renames the setter on the JVM, where it would otherwise clash with the setTitleText(String?)
     * method below.
     */
    @set:JvmName("setTitleTextValue")
    var titleText: String?
        get() = tvTitle.text?.toString()
        set(value) = setTitleText(value)

    constructor(titleBar: View) {
        this.titleBar = titleBar
        tvTitle = titleBar.findViewById(R.id.tv_page_title)
        titleBar.findViewById<View>(R.id.iv_page_back)?.setOnClickListener(this)
        titleBar.findViewById<View>(R.id.tv_page_right)?.setOnClickListener(this)
        titleBar.findViewById<View>(R.id.iv_page_right)?.setOnClickListener(this)
    }

    constructor(titleBar: View, listener: OnPageHeadClickListener) : this(titleBar) {
        onPageHeadClickListener = listener
    }

    fun setTitleText(value: String?) {
        // Null or empty text keeps the current title, so a title cannot be cleared this way.
        if (!TextUtils.isEmpty(value)) {
            tvTitle.text = value
        }
    }

    fun showRightSetting(show: Boolean) {
        titleBar.findViewById<View>(R.id.iv_page_right)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hideTitleBar() {
        titleBar.visibility = View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            // When backClick is set, its call yields Unit and finish is skipped; otherwise finish
            // runs only if the bar's context is itself an Activity.
            R.id.iv_page_back -> backClick?.onPressBack() ?: (titleBar.context as? Activity)?.finish()
            R.id.tv_page_right, R.id.iv_page_right -> onPageHeadClickListener?.onRightClick()
        }
    }

    interface OnPageHeadClickListener {
        fun onRightClick()
    }

    interface IBack {
        fun onPressBack()
    }
}
