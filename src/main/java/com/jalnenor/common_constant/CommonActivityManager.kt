/*
 * Keeps a process-wide stack of Activity references in the order they were added, so callers can
 * get the newest, count them, finish one, or finish all. Only activities passed to addActivity are
 * tracked.
 */
package com.jalnenor.common_constant

import android.app.Activity
import java.util.Stack

/**
 * Process-wide singleton. The Holder object means one instance is built, on the first
 * getInstance().
 */
class CommonActivityManager private constructor() {
    private val activityStack: Stack<Activity> = Stack()

    companion object {
        @JvmStatic
        fun getInstance(): CommonActivityManager = Holder.INSTANCE
    }

    private object Holder {
        val INSTANCE = CommonActivityManager()
    }

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activity.finish()
        activityStack.remove(activity)
    }

    fun currentActivity(): Activity? {
        // The last element is the most recently added activity; an empty stack gives null rather
        // than throwing.
        return if (activityStack.isEmpty()) null else activityStack.lastElement()
    }

    fun getActivityAmount() = activityStack.size

    fun finishAllActivity() {
        for (activity in activityStack) {
            activity.finish()
        }
        activityStack.clear()
    }

}
