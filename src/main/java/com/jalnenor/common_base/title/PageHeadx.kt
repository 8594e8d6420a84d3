/*
 * Binds an activity's title-bar views by fixed ids and routes their clicks to caller-supplied
 * listener interfaces. Each constructor looks up the same six views, then differs in which views
 * it registers this object on as click listener and which listener it stores; onClick dispatches
 * by view id to those stored listeners. The setters change text, icons and visibility afterward,
 * and setBackClick can be called at any time to replace the default back action of finishing the
 * activity. The activity's content view must already be set and contain these ids before
 * construction.
 */
package com.jalnenor.common_base.title

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalnenor.common_base.R
import com.jalnenor.common_constant.CommonController

class PageHeadx : View.OnClickListener{

    private  val TAG = "IPageHeadx"
    private  var mActivity:Activity?=null
    private lateinit var mIvBack :ImageView
    private lateinit var mTvTitle: TextView
    private lateinit var mTvRight: TextView
    private lateinit var mLayoutTitle: RelativeLayout
    private lateinit var mivRightIcon: ImageView
    private lateinit var mivRightSecIcon: ImageView

    //右边文字按钮监听
    private var mOnPageHeadClickListener :OnPageHeadClickListener?=null
    //右边图标按钮监听
    private var onRightIconClick: OnRightIconClickListener?=null
    private var onRightSecIconClick: OnRightSecIconClickListener?=null
    /**
     * When non-null, a back click calls this instead of finishing mActivity.
     */
    private var mBackListener: IBack? = null
    /**
     * Only constructor that applies the color switch below; only the back button routes to
     * onClick, so tvRight and the icons do nothing until a setter or caller adds a listener.
     */
    constructor(activity: Activity) {
        this.mActivity = activity
        mIvBack = activity.findViewById(R.id.ivBack_index)
        mIvBack.setOnClickListener(this)
        mTvTitle = activity.findViewById(R.id.tvTitle)
        mTvRight = activity.findViewById(R.id.tvRight)
        mLayoutTitle = activity.findViewById(R.id.layoutTitleBarx)
        mivRightIcon = activity.findViewById(R.id.ivRightIcon)
        mivRightSecIcon = activity.findViewById(R.id.ivRightSecIcon)

        // True gives a black arrow, dark title text and a white bar; otherwise only the left_arrow
        // image is set and the layout's own colors stay.
        if (CommonController.mIsKaCam) {
            mIvBack.setImageResource(R.mipmap.left_arrow_black)
            mTvTitle.setTextColor(activity.resources.getColor(R.color.black_333333))
            mLayoutTitle.setBackgroundColor(activity.resources.getColor(android.R.color.white))
        } else {
            mIvBack.setImageResource(R.mipmap.left_arrow)
        }
    }
    /**
     * The listener is stored, and the back button and right text are routed to onClick here.
     */
    constructor(activity: Activity,listener: OnPageHeadClickListener) {
        this.mActivity = activity
        this.mOnPageHeadClickListener = listener
        mIvBack = activity.findViewById(R.id.ivBack_index)
        mTvTitle = activity.findViewById(R.id.tvTitle)
        mTvRight = activity.findViewById(R.id.tvRight)
        mivRightIcon = activity.findViewById(R.id.ivRightIcon)
        mivRightSecIcon = activity.findViewById(R.id.ivRightSecIcon)
        mLayoutTitle = activity.findViewById(R.id.layoutTitleBarx)
        mIvBack.setOnClickListener(this)
        mTvRight.setOnClickListener(this)
    }
    /**
     * Routes back and both right icons to onClick; tvRight gets no listener here, so it only
     * responds after setRightText.
     */
    constructor(activity: Activity,rightIconClick: OnRightIconClickListener,rightSecIconClick: OnRightSecIconClickListener) {
        this.mActivity = activity
        this.onRightIconClick = rightIconClick
        this.onRightSecIconClick = rightSecIconClick
        mIvBack = activity.findViewById(R.id.ivBack_index)
        mTvTitle = activity.findViewById(R.id.tvTitle)
        mTvRight = activity.findViewById(R.id.tvRight)
        mivRightIcon = activity.findViewById(R.id.ivRightIcon)
        mivRightSecIcon = activity.findViewById(R.id.ivRightSecIcon)
        mLayoutTitle = activity.findViewById(R.id.layoutTitleBarx)
        mIvBack.setOnClickListener(this)
        mivRightIcon.setOnClickListener(this)
        mivRightSecIcon.setOnClickListener(this)
    }

    /**
     * Null or empty input leaves the current title unchanged and only logs.
     */
    fun setTitleText(value: String?){
        if (!TextUtils.isEmpty(value)){
            mTvTitle.setText(value)
        }else{
            Log.i(TAG, "the value is empty!")
        }
    }

    /**
     * Replaces any click listener on tvRight, including this object set by the listener
     * constructor, so onRightClick stops firing after this call; an empty value leaves visibility,
     * text and listener untouched.
     */
    fun setRightText(value: String?,onClick : ()->Unit){
        if (!TextUtils.isEmpty(value)){
            mTvRight.setVisibility(View.VISIBLE)
            mTvRight.setText(value)
            mTvRight.setOnClickListener(View.OnClickListener
            {
                onClick()
            })

        }else{
            Log.i(TAG, "the value is empty!")
        }
    }

    /**
     * Shows the icon and returns the view so a caller can attach its own listener; with the
     * two-icon constructor clicks already reach onClick unless replaced.
     */
    fun setRightIconResource(value : Int) : ImageView{
        mivRightIcon.setVisibility(View.VISIBLE)
        mivRightIcon.setImageResource(value)
        return mivRightIcon
    }
    fun setRightSecIconResource(value : Int) : ImageView{
        mivRightSecIcon.setVisibility(View.VISIBLE)
        mivRightSecIcon.setImageResource(value)
        return mivRightSecIcon
    }

    fun setLeftIconResource(value : Int){
        mIvBack.setVisibility(View.VISIBLE)
        mIvBack.setImageResource(value)
    }

    fun setTitleText(value: Int){
        // mActivity is set by every constructor, so the !! holds; getString throws if the id is
        // not a string resource.
        val title = mActivity!!.getString(value)
        if (!TextUtils.isEmpty(title)){
            mTvTitle.setText(title)
        }else{
            Log.i(TAG, "the value is empty!")
        }
    }
    fun getLayoutTitle(): RelativeLayout {
        return mLayoutTitle
    }

    fun getRightSecIcon(): ImageView {
        return mivRightSecIcon
    }

    fun hideIvBack(isHide: Boolean) {
        if (isHide) {
            // GONE also frees the arrow's layout space, unlike INVISIBLE.
            mIvBack.setVisibility(View.GONE)
        } else  {
            mIvBack.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Same arrow and title color as the first constructor's true branch, but the bar background is
     * left unchanged.
     */
    fun setTitleAndBack () {
        mTvTitle.setTextColor(mActivity!!.resources.getColor(R.color.black_333333))
        mIvBack.setImageResource(R.mipmap.left_arrow_black)

    }

    fun setBackClick(listener: IBack) {
        mBackListener = listener
    }

    /**
     * Reached only for views whose listener is still this object, which depends on the constructor
     * used and on later setter calls.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.ivBack_index->{
                if (mBackListener != null) {
                    mBackListener!!.onPressBack()
                } else {
                    mActivity!!.finish()
                }
            }
            //右边的文字按钮
            R.id.tvRight ->{
                if (mOnPageHeadClickListener != null ){
                    mOnPageHeadClickListener!!.onRightClick()
                }
            }
            //右边的图片按钮
            R.id.ivRightIcon ->{
                // Logged even when no icon listener is stored, in which case the click does
                // nothing else.
                Log.i(TAG, "onRightIconClick")
                if (onRightIconClick != null ){
                    Log.i(TAG, "onRightIconClick222")
                    onRightIconClick!!.onRightIconClick()
                }
            }

            //右边的第二颗图片按钮
            R.id.ivRightSecIcon ->{
                Log.i(TAG, "onRightSecIconClick")
                onRightSecIconClick?.let {
                    Log.i(TAG, "onRightSecIconClick222")
                    it.onRightSecIconClick()
                }
            }
        }

    }

    interface OnPageHeadClickListener{
        fun onRightClick()
    }

    interface OnRightIconClickListener{
        fun onRightIconClick()
    }

    interface OnRightSecIconClickListener{
        fun onRightSecIconClick()
    }

    interface IBack {
        fun onPressBack()
    }
}
