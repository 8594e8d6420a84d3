/*
 * Builds an activity's PageHead, optionally wired to a click listener.
 */
package com.jalnenor.logmanager

import android.app.Activity

interface IPageHead {
    fun getPageHead(activity: Activity, listener: PageHead.OnPageHeadClickListener): PageHead
    fun getPageHead(activity: Activity): PageHead
}
