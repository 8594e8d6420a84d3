/*
 * Plain holder pairing a date string with its TimePart list and a selection flag that starts
 * false; all fields are public.
 */
package cn.com.privemex.exoplayer.bean;

import cn.com.privemex.exoplayer.widget.TimePart;

import java.util.List;

public class DateTimePart {
    public String dateString ;
    public List<TimePart> mTimePartList;
    public boolean isSelect = false;

    public DateTimePart(String dateString,List<TimePart> mTimePartList) {
        this.dateString = dateString;
        this.mTimePartList = mTimePartList;
    }
}
