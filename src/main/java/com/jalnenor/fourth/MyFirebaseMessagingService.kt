/*
 * Handles push messages and token refreshes for the app. Messages are dropped unless a login token
 * is stored. Otherwise the data keys eventId, contentType, deviceSn and id are copied into fields,
 * and the message is routed by content type. Type 4 shows a forced unbind dialog. Types 0, 8 and 9
 * show a tip whose confirm fetches the event and opens a detail screen. Type 6 posts a system
 * notification that opens fence warning details. The fields persist between messages because they
 * are overwritten only when their key is present, so a message without contentType reuses the
 * previous type.
 */
package com.jalnenor.fourth

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_constant.CommonActivityManager
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.activity.FenceWarningDetails
import com.jalnenor.fourth.activity.NotifyAlarmDetailActivity
import com.jalnenor.fourth.activity.NotifyCaptureDetailActivity
import com.jalnenor.fourth.activity.NotifySpeedAlarmActivity
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.entity.PushIdEntity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        private const val TAG = "bieji"
    }

    /**
     * Assigned only when a message carries an "id" key, and read with toInt() by sendNotification,
     * so some earlier or current message must have set it before a type 6 message arrives.
     */
    private lateinit var fenceWarningId: String
    /**
     * Starts at -1, which matches none of the handled types. It also picks the tip text in getTips
     * and the notification target in sendNotification.
     */
    private var mContentType = -1
    /**
     * Passed to readEvent only when the user confirms the popup, so a message arriving before that
     * confirm changes which event is read.
     */
    var mEventId = -1
    var mDeviceSn = ""

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")
        // A null stored token fails the !! assertion, and a blank one means no logged-in user.
        // Either way nothing is parsed, so the fields keep their earlier values.
        val token = IndexSpUtil.decodeString("token")
        if (token!!.isBlank()) {
            Log.i("bieji", "onMessage 未登录 返回不允许往下执行")
            return
        }
        Log.d(TAG, "From: ${remoteMessage.from}")
        Log.i("bieji", "onMessageReceived")
        Log.i("bieji", "3:${remoteMessage.data}")
        if (remoteMessage.data.isNotEmpty()) {
            if (remoteMessage.data.containsKey("eventId")) {
                // toInt() throws NumberFormatException for a non-numeric value, and nothing here
                // catches it.
                mEventId = remoteMessage.data.getValue("eventId").toInt()
            }
            if (remoteMessage.data.containsKey("contentType")) {
                mContentType = remoteMessage.data.getValue("contentType").toInt()
            }
            if (remoteMessage.data.containsKey("deviceSn")) {
                mDeviceSn = remoteMessage.data.getValue("deviceSn")
            }
            //围栏消息
            if (remoteMessage.data.containsKey("id")) {
                fenceWarningId = remoteMessage.data.getValue("id")
            }
            Log.i("bieji", "1:${mEventId}")
            Log.i("bieji", "2:${mContentType}")
            Log.i("bieji", "3:${mDeviceSn}")
            // Type 3 returns before the trailing notification logging.
            if (mContentType == 3) {
                return
            }
            // These checks are separate ifs, but the types they test do not overlap, so at most
            // one branch runs.
            if (mContentType == 4) {
                showPopupWhenUnbind()
            }
            if (mContentType == 0 || mContentType == 8 || mContentType == 9) {
                showPopup()
            }
            if (mContentType == 6) {
                // A type 6 message without a notification payload posts nothing.
                remoteMessage.notification?.let {
                    Log.d(TAG, "Message Notification Body: ${it.body}")
                    Log.d(TAG, "Message Notification Body: ${it.title}")
                    sendNotification(it)
                }
            }
        } else {
            Log.i("bieji", "${remoteMessage.data}")
        }
        // Reached for every type except 3; it only logs.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
            Log.d(TAG, "Message Notification Body: ${it.title}")
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
        Log.i("bieji", "onNewToken")
    }

    /**
     * Enqueues one run of MyWorker through WorkManager.
     */
    private fun scheduleJob() {
        val work = OneTimeWorkRequest.Builder(MyWorker::class.java).build()
        WorkManager.getInstance(this).beginWith(work).enqueue()
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    private fun sendRegistrationToServer(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
        // The push id is saved before the login check, so it is kept even when no upload happens.
        DifferentThing.saveAndUpdatePushId(token.toString())
        // Uploads only when a login token is stored and the new token is non-empty. The request
        // sends the value stored under "fcmToken", not the token argument.
        if (IndexSpUtil.decodeString("token").toString().length > 0 && token != null && token != "") {
            // A fresh scope is made per call, and cancel() ends it once the result is logged.
            CoroutineScope(Dispatchers.Main).launch {
                var result = fourthApiService.updatePushId(
                    CommonController.pathVariable,
                    PushIdEntity("", IndexSpUtil.decodeString("fcmToken").toString())
                )
                Log.i("bieji", "result:${result}")
                cancel()
            }
        }
    }

    private fun needsToBeScheduled() = true

    private fun sendNotification(messageBody: RemoteMessage.Notification) {
        // Without a type 6 match the intent stays empty. sendNotification is only called for type
        // 6, though.
        var intent = Intent()
        //跳转消息详情
        if (mContentType == 6) {
            intent = Intent(
                this, FenceWarningDetails::class.java
            )
            intent.putExtra("fence_warning_id", fenceWarningId.toInt())
            Log.i("suiguanyou", "initData:  " + fenceWarningId.toInt() )
        }
        // The request code is the fence id, so fence ids 12 and 15 get separate PendingIntents,
        // each with its own extra, instead of sharing one.
        val pendingIntent =
            PendingIntent.getActivity(
                this, fenceWarningId.toInt(), intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        val channelId = "fcm_default_channel"
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =

            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(messageBody.title)
                .setContentText(messageBody.body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id 0 means each new notification replaces the one already shown.
        notificationManager.notify(0, notificationBuilder.build())

    }

    private fun showPopupWhenUnbind() {
        // The dialog attaches to whatever activity CommonApp reports as current and takes its
        // strings from it.
        val currentActivity = CommonApp.currentActivity
        // The dialog cannot be dismissed by touch or drag and has no cancel button. Confirm opens
        // the "/main/activity" route and then asks CommonActivityManager to finish all activities.
        XPopup.Builder(currentActivity)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                TipPopupWithoutCancel(currentActivity, currentActivity.getString(R.string.dialog_title),
                    currentActivity.getString(R.string.unbind_tip),
                    confirmClick = {
                        ARouter.getInstance().build("/main/activity").navigation()
                        CommonActivityManager.getInstance().finishAllActivity()
                    }
                )
            ).show()
    }

    private fun showPopup() {
        val currentActivity = CommonApp.currentActivity
        // Only the confirm button leads to dealWithMsg; dismissing the tip reads nothing.
        XPopup.Builder(currentActivity)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                TipPopup(currentActivity, currentActivity.getString(R.string.dialog_title),
                    getTips(currentActivity),

                    confirmClick = {
                        dealWithMsg()
                    }
                )
            ).show()
    }

    private fun dealWithMsg() {
        // async followed straight by await runs readEvent in order inside this Main scope. A
        // failed call, or data that is null or not an EventEntity, lands in the catch block.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                var result = async {
                    fourthApiService.readEvent(
                        mDeviceSn,
                        mEventId
                    )
                }.await()
                var eventEntity = result.data as EventEntity
                Log.i("bieji", "eventType:${eventEntity.eventType}")
                // Event type 1 opens the capture detail, 9 the speed alarm, and 0 or 8 the alarm
                // detail. Each receives the event as Gson JSON under "eventEntity", and other
                // types open nothing.
                when (eventEntity.eventType) {
                    1 -> {
                        Log.i("bieji", "事件类型为:抓拍,跳转到CaptureDetailActivity")
                        var intent =
                            Intent(
                                this@MyFirebaseMessagingService,
                                NotifyCaptureDetailActivity::class.java
                            )
                        intent.putExtra("eventEntity", Gson().toJson(eventEntity))
                        // The service is not an activity, so the new task flag lets startActivity
                        // launch a screen from it. Here the flag is set only on API 26 and above.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                    }
                    9 -> {
                        Log.i("bieji", "事件类型为:超速告警,跳转到CaptureDetailActivity")
                        var intent =
                            Intent(
                                this@MyFirebaseMessagingService,
                                NotifySpeedAlarmActivity::class.java
                            )
                        intent.putExtra("eventEntity", Gson().toJson(eventEntity))
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                    }
                    0, 8 -> {
                        Log.i("bieji", "事件类型为:震动报警或者SOS,跳转到AlarmDetailActivity")


                        var intent =
                            Intent(
                                this@MyFirebaseMessagingService,
                                NotifyAlarmDetailActivity::class.java
                            )
                        intent.putExtra("eventEntity", Gson().toJson(eventEntity))
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)

                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                Log.i("bieji", "启动报错了:${e.message}")
                e.printStackTrace()
            } finally {
                // Cancelling in finally ends the one-off scope whether navigation succeeded or
                // threw.
                cancel()
            }
        }
    }

    /**
     * Does no work and reports success at once; scheduleJob is what enqueues it.
     */
    class MyWorker(appContext: Context, workerParams: WorkerParameters) :
        Worker(appContext, workerParams) {
        override fun doWork(): Result {
            return Result.success()
        }
    }


    /**
     * Type 8 gives the SOS tip and 9 the speed tip. Every other type, including 0, gets the
     * default shake tip.
     */
    fun getTips(activity: Activity): String {
        return when (mContentType) {
            8 -> {
                activity.getString(R.string.shake_tip_sos)

            }
            9 -> {
                activity.getString(R.string.shake_tip_speed)
            }
            else -> {
                activity.getString(R.string.shake_tip)
            }
        }
    }


}
