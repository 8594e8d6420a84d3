/*
 * Shows a bottom-sheet month calendar that marks every date in calendarList through multi-select
 * and lets the user pick one day or unpick it. On confirm, the picked Calendar, or null, is handed
 * to selectCalendar. Selection state lives in three one-element arrays that the select listener
 * writes and the confirm button reads. mCalendar holds the latest selected day, mCurSelect the
 * kept selection, and mLastCalendar the selection passed in. The header follows the displayed
 * month, and an initial date string scrolls the calendar to that day.
 */
package com.jalnenor.fourth.popup

import android.content.Context
import android.util.Log
import com.jalnenor.calendar.EnglishWeekBar
import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.LayoutCalendarNotifyBinding
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

/**
 * 消息通知日历
 */
class NotifyCalendarPopup(
    context: Context,
    private val calendarList: ArrayList<Calendar>,
    private var mLastSelectedCalendar: Calendar?,
    private val selectedDateString: String,
    private val selectCalendar: (Calendar?) -> Unit
) : BottomPopupView(context) {

    var mCurSelect: Array<Calendar?> = arrayOfNulls(1)
    var mCalendar: Array<Calendar?> = arrayOfNulls(1)
    var mLastCalendar: Array<Calendar?> = arrayOfNulls(1)

    override fun getImplLayoutId(): Int {
        return R.layout.layout_calendar_notify
    }

    override fun onCreate() {
        super.onCreate()
        val popupView = LayoutCalendarNotifyBinding.bind(popupImplView)
        // Seeds the toggle check, so tapping the preselected day clears it instead of keeping it.
        mLastCalendar[0]=mLastSelectedCalendar
        //设置自定义的周布局
        popupView.calendarView.setWeekView(EnglishWeekBar::class.java)
        // Starts with no single selection, so only the marked dates show until the user taps a
        // day.
        popupView.calendarView.clearSingleSelect()
        for (calendar in calendarList) {
            popupView.calendarView.putMultiSelect(calendar)
        }
        //设置当前显示的年份与月份
        popupView.tvYearMonth.text = "${popupView.calendarView.curYear}${context.getString(R.string.calendar_year)}${popupView.calendarView.curMonth}${context.getString(R.string.calendar_month)}"
        popupView.ivArrowLeft.setOnClickListener {
            popupView.calendarView.scrollToPre()
        }
        popupView.ivArrowRight.setOnClickListener {
            popupView.calendarView.scrollToNext()
        }
        popupView.tvCancel.setOnClickListener {
            dismiss()
        }
        popupView.tvConfirm.setOnClickListener {
            // Null here means nothing was picked, or the pick was tapped off again. The caller
            // still gets a callback, with null.
            if(mCalendar[0]==null){
                this.selectCalendar.invoke(null)
                dismiss()
                return@setOnClickListener
            }
            mCalendar[0]?.let { cc->
                this.selectCalendar.invoke(cc)
            }
            dismiss()
        }
        popupView.calendarView.setOnMonthChangeListener { year, month ->
            Log.i("onMonthChange", "  goood -- $year  --  $month")
            //切换年份与月份后要重置年份与月份的显示
            popupView.tvYearMonth.text = "$year${context.getString(R.string.calendar_year)}$month${context.getString(R.string.calendar_month)}"
        }
        popupView.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {

            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                Log.i("onDateSelected", " -- " + calendar.year + " -- " + calendar.month + " --" + calendar.day + " -- " + isClick + " -- " + calendar.scheme)
                Log.i("onDateSelected", " -- " + mLastCalendar[0])
                mCalendar[0] = calendar

                // A click on the preselected day or the currently selected day turns the selection
                // off. The single selection is cleared and all three slots are reset, so confirm
                // then reports null. Example: tap a day, tap it again, press confirm, and
                // selectCalendar receives null.
                if (isClick) {
                    if (calendar == mLastCalendar[0] || calendar == mCurSelect[0]) {
                        popupView.calendarView.clearSingleSelect()
                        popupView.calendarView.update()
                        mLastCalendar[0] = null
                        mCalendar[0]=null
                        mCurSelect[0]=null
                        return
                    }
                }
                // Any other selection, clicked or not, becomes the current one for the next toggle
                // check.
                mCurSelect[0]=mCalendar[0]
            }
        })
        // Expects a year, month and day separated by dashes, each part numeric. They are parsed as
        // ints and the calendar scrolls to that day.
        if(selectedDateString.isNotEmpty()&&selectedDateString.contains("-")){
            val list = selectedDateString.split("-")
            val year = list[0].toInt()
            val month = list[1].toInt()
            val day = list[2].toInt()
            popupView.calendarView.scrollToCalendar(year,month,day)
        }


    }

}
