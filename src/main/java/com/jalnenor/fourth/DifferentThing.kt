/*
 * Initializes Firebase and fetches the FCM registration token asynchronously, then hands it to
 * saveAndUpdatePushId. That method stores the token locally and, when a value is also stored under
 * the "token" key, sends it to the server. initFcm has to run first, since
 * FirebaseMessaging.getInstance relies on the default FirebaseApp.
 */
package com.jalnenor.fourth

import android.content.Context
import android.util.Log

import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_constant.CommonController
import com.jalnenor.fourth.entity.PushIdEntity
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object DifferentThing {
    fun initFcm(context: Context) {
        FirebaseApp.initializeApp(context)
    }
    fun getFcmToken(context: Context) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                LogHelper.d("Fetching FCM registration token failed")
                // A failed fetch only logs; nothing is stored or sent.
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            saveAndUpdatePushId(token)

        }
    }

    fun getAddressBy(context: Context, lat: Double, lng: Double, mapKey : String, reverseResult : (String, String) ->Unit) {
        reverseResult("", "$lat $lng")

    }

    fun saveAndUpdatePushId(token: String) {
        LogHelper.d("Fetching: $token")
        Log.i("bieji", "DifferentThing token :$token ")
        IndexSpUtil.encode("fcmToken", token)
        // The new token is always written under "fcmToken", but the upload runs only when the
        // "token" key holds a non-empty value and the new token is neither empty nor the string
        // "null".
        if (IndexSpUtil.decodeString("token").toString().isNotEmpty() && token != "" && token != "null") {
            CoroutineScope(Dispatchers.Main).launch {
                if (!NetworkUtil.hasInternet()) {
                    return@launch // 如果没有网络连接，直接返回
                }
                val result = getFourthApiService().updatePushId( CommonController.pathVariable, PushIdEntity("" , IndexSpUtil.decodeString("fcmToken").toString()))
                Log.i("bieji", "result:$result")
                // Cancels the one-off scope created for this upload once the call returns.
                cancel()
            }


        }
    }

    fun initBugly(context: Context) {

    }

    fun initJPush(context: Context) {

    }
}
