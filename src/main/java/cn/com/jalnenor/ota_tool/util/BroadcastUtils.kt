/*
 * Wraps Android broadcast registration and sending in one object: a caller registers a lambda for
 * an action, keeps the returned receiver to unregister it later, and sends broadcasts whose extras
 * are copied from a map.
 */
package cn.com.jalnenor.ota_tool.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

object BroadcastUtils {
    const val unbind_device_action = "cn.com.jalnenor.ota.unbind.device"

    /**
     * 注册广播接收者
     * @param context 上下文
     * @param action 广播Action
     * @param onReceive 广播接收回调
     */
    fun registerReceiver(
        context: Context,
        action: String,
        onReceive: (Intent?) -> Unit
    ): BroadcastReceiver {
        // Adapter that passes only the intent to the lambda; the receiving Context is dropped.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                onReceive(intent)
            }
        }
        val filter = IntentFilter(action)
        // From Android 13 on, the exported flag is passed, and RECEIVER_NOT_EXPORTED keeps other
        // apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        return receiver
    }

    /**
     * 取消注册广播接收者
     * @param context 上下文
     * @param receiver 要取消的广播接收者
     */
    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        context.unregisterReceiver(receiver)
    }

    /**
     * 发送广播
     * @param context 上下文
     * @param action 广播Action
     * @param extras 携带数据（Key-Value）
     */
    fun sendBroadcast(
        context: Context,
        action: String,
        extras: Map<String, Any>? = null
    ) {
        val intent = Intent(action)
        // Only String, Int and Boolean values are copied; any other value type is skipped without
        // error.
        extras?.forEach { (key, value) ->
            when (value) {
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
            }
        }
        context.sendBroadcast(intent)
    }
}
