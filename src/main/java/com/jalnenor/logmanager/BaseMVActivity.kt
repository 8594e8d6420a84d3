/*
 * Base activity that places each screen's view-binding layout under a shared title bar and can
 * hide the soft keyboard when a tap lands outside the focused EditText. onCreate sets the order of
 * steps: the binding is built, then initContentView replaces the window content with a vertical
 * LinearLayout holding the title layout. Next the overridden setContentView appends the binding
 * root below the title, and getPageHead wraps the title view. Only after that do the subclass
 * hooks initExtra, initView and setListener run.
 */
package com.jalnenor.logmanager

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseMVActivity<V : ViewBinding>(
    val bindingFactory: (LayoutInflater) -> V
) : AppCompatActivity(), IPageHead {

    protected lateinit var binding: V

    /**
     * Off by default, so subclasses must set it to true for dispatchTouchEvent to hide the
     * keyboard.
     */
    var isEnableHideSoftInputFromWindow = false

    lateinit var pageHead: PageHead

    /**
     * Set only in initContentView; the setContentView and getPageHead overrides read it, so they
     * fail if called before it.
     */
    private lateinit var contentLayout: LinearLayout

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingFactory(layoutInflater)

         // Must come before setContentView, whose override adds into contentLayout instead of the
         // window.
         initContentView()
        setContentView(binding.root)
        // The title layout is inflated as child 0, so this wraps the title bar without a click
        // listener.
        getPageHead(this)

        // The subclass hooks run last, when binding and pageHead are both ready.
        initExtra()
        initView()
        setListener()
    }

    open fun initContentView() {
        // 获取内容框的根布局
        val group = findViewById<ViewGroup>(android.R.id.content)
        // 移除跟布局的子view
        group!!.removeAllViews()

        // 后去线性布局
        contentLayout = LinearLayout(this)
        contentLayout!!.orientation = LinearLayout.VERTICAL
        contentLayout!!.setBackgroundResource(android.R.color.white)
        group.addView(contentLayout)

        // 获取头部布局
        LayoutInflater.from(this).inflate(
            R.layout.layout_title,
            contentLayout,
            true
        )
    }
    /**
     * Every view set this way sits below the title bar and fills the remaining layout space.
     */
    override fun setContentView(view: View) {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        contentLayout!!.addView(view, params)
    }

    /**
     * Both overloads take child 0 of contentLayout and overwrite the pageHead field, so the last
     * call wins.
     */
    override fun getPageHead(
        activity: Activity,
        listener: PageHead.OnPageHeadClickListener
    ): PageHead {
        val view = contentLayout!!.getChildAt(0)
        pageHead = PageHead(view, listener)
        return pageHead
    }

    override fun getPageHead(activity: Activity): PageHead {
        val childAt = contentLayout!!.getChildAt(0)
        pageHead = PageHead(childAt)
        return pageHead
    }

    /**
     *
     * 手指点击屏幕时触发
     * 获取Touch事件，如果当前的Touch事件为MotionEvent.ACTION_DOWN,则获得
     * 当前的获得焦点的View，如果该View为EditText，则判断焦点位置，若不落在EditText
     * 区域中，则隐藏键盘。
     *
     * @param ev
     * @return
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is considered, so the keyboard is hidden once per gesture, not on every
        // move.
        if(ev.action ==  MotionEvent.ACTION_DOWN && isEnableHideSoftInputFromWindow){
            val view = currentFocus
            if (isShouldHideKeyboard(view, ev)) {
                val inputManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(
                        view!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }

            }
        }
        // The event is always forwarded, so normal touch handling continues whether or not the
        // keyboard was hidden.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘<br></br>
     * 因为当用户点击EditText时则不能隐藏
     * @param v
     * @param event
     * @return
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v!!.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v!!.getHeight()
            val right = left + v.getWidth()
            // For an EditText at (100, 200) sized 300 by 80, a tap at (150, 240) keeps the
            // keyboard, while (50, 240) hides it; taps exactly on an edge count as outside.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // A focused view that is null or not an EditText never triggers hiding.
        return false
    }

    abstract fun initExtra()

    abstract fun initView()

    abstract fun setListener()

}
