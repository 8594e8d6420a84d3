/*
 * Sets up an activity in a fixed sequence: onCreate turns the status bar white with dark icons and
 * builds the binding from the factory. It then puts a title bar above the binding's root inside
 * one vertical layout, wraps that title in a PageHead, and calls initExtra, initView and
 * setListener in that order. Subclasses that return true from isEnableHideSoftInputFromWindow also
 * get the keyboard hidden when a touch lands outside the focused EditText.
 */
package com.brisarel.motorcyclelib.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.brisarel.motorcyclelib.R

abstract class BaseMVActivity<V : ViewBinding>
    (val bindingFactory: (LayoutInflater) -> V) : AppCompatActivity(), IPageHead {
    protected lateinit var binding: V
    private lateinit var contentLayout: LinearLayout
    lateinit var pageHead: PageHead

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color.white)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Order matters here: contentLayout must exist before setContentView adds the root to it,
        // and getPageHead reads child 0, which is the title inflated in initContentView.
        binding = bindingFactory(layoutInflater)
        initContentView()
        setContentView(binding.root)
        getPageHead(this)
        initExtra()
        initView()
        setListener()
    }

    open fun initContentView() {
        val contentFrameLayout = findViewById<ViewGroup>(android.R.id.content)
        contentFrameLayout.removeAllViews()
        contentLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(android.R.color.white)
        }
        contentFrameLayout.addView(contentLayout)
        // Inflating the title first keeps it at index 0, the position both getPageHead overloads
        // read.
        LayoutInflater.from(this).inflate(R.layout.layout_title, contentLayout, true)
    }

    /**
     * This appends the view under the title instead of replacing the content. Calling it before
     * initContentView throws UninitializedPropertyAccessException, because contentLayout is still
     * unset.
     */
    override fun setContentView(view: View) {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        contentLayout.addView(view, params)
    }

    override fun getPageHead(activity: Activity, listener: PageHead.OnPageHeadClickListener): PageHead {
        pageHead = PageHead(contentLayout.getChildAt(0), listener)
        return pageHead
    }

    override fun getPageHead(activity: Activity): PageHead {
        pageHead = PageHead(contentLayout.getChildAt(0))
        return pageHead
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN && isEnableHideSoftInputFromWindow()) {
            //判断当前是否有焦点
            currentFocus?.let { currView ->
                //判断点击区域是否有控件
                if (isShouldHideKeyboard(currView, ev)) {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                        currView.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Hides the keyboard for whichever view holds focus, with no bounds check, and does nothing
     * when no view is focused.
     */
    fun hideKeyBoardView(){
        currentFocus?.let { currView ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(currView.windowToken, 0)
        }
    }

    /**
     * 是否使用这种方式来隐藏软键盘
     */
    protected open fun isEnableHideSoftInputFromWindow(): Boolean = false

    /**
     * Returns true only for an EditText touched outside its window rectangle, and false for any
     * other focused view. The bounds are strict, so a touch exactly on an edge counts as outside.
     * Example: an EditText at (100, 200) sized 300x80 spans to (400, 280), so a touch at (50, 250)
     * returns true.
     */
    private fun isShouldHideKeyboard(currView: View, ev: MotionEvent): Boolean {
        if (currView is EditText) { //当前有焦点的EditText是否是我们正在输入的
            val location = intArrayOf(0, 0)
            currView.getLocationInWindow(location) //获取当前有焦点的EditText 的x,y坐标
            val leftWidth = location[0] //左边的宽度
            val topHeight = location[1] //顶部的高度
            val bottomHeight = topHeight + currView.height
            val rightWidth = leftWidth + currView.width
            //判断点击位置是不是在EditText的区域
            return !(ev.x > leftWidth && ev.x < rightWidth && ev.y > topHeight && ev.y < bottomHeight)
        }
        return false
    }

    abstract fun initExtra()
    abstract fun initView()
    abstract fun setListener()
}
