@file:JvmName("ToolUtilsKt")

package com.jalnenor.commen_tools

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.WindowManager
import android.widget.EditText
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale

inline fun <reified T : Activity> Context.gotoAct() {
    val intent = Intent(this, T::class.java)
    // Only an Application context gets the flag; starting from a non-Activity context without it
    // throws.
    if (this is Application) {  // 如果是Application上下文，需要设置FLAG_ACTIVITY_NEW_TASK标志
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    this.startActivity(intent)
}

inline fun <reified T : Activity> Context.gotoAct(bundle: Bundle) {
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    if (this is Application) {  // 如果是Application上下文，需要设置FLAG_ACTIVITY_NEW_TASK标志
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    this.startActivity(intent)
}
inline fun<T> Bundle.plus(key: String, value: T):Bundle{
    // String is matched before CharSequence so it uses putString; null and other types are not
    // stored and the bundle is returned unchanged.
    when(val itemValue = value){
        is Long -> this.putLong(key,itemValue)
        is String -> this.putString(key,itemValue)
        is Char -> this.putChar(key,itemValue)
        is Int -> this.putInt(key,itemValue)
        is Byte -> this.putByte(key,itemValue)
        is ByteArray-> this.putByteArray(key,itemValue)
        is CharSequence -> this.putCharSequence(key,itemValue)
        is Float -> this.putFloat(key,itemValue)
        is Double -> this.putDouble(key,itemValue)
        is Boolean -> this.putBoolean(key,itemValue)
    }

    return this
}


fun md5(input: String): String {
    val md = MessageDigest.getInstance("MD5")
    val bytes = md.digest(input.toByteArray())
    // Signum 1 keeps the value positive; toString(16) drops leading zeros, so padStart restores
    // the full 32 hex digits.
    val bi = BigInteger(1, bytes)
    return bi.toString(16).padStart(32, '0')
}

fun EditText.limitWhiteSpace() {
    // Returning an empty string drops the whole inserted chunk if it holds any space, so pasted
    // text with a space is rejected entirely; null keeps it as typed.
    val white = InputFilter { source, _, _, _, _, _ ->
        if (source.contains(" ")) {
            ""
        } else {
            null
        }
    }
    // Appended after the existing filters so they stay in effect.
    val list = filters.toMutableList()
    list.add(white)
    filters = list.toTypedArray()
}
fun getCountryCode():String{
    return Locale.getDefault().country
}

fun getLocaleCode(): String {
    val locale = Locale.getDefault()
    return "${locale.language}".lowercase()
}
/**
 * Extract the date portion from the filename and format it to "yyyy-MM-dd".
 * Supports both "yyyy-MM-dd" and "yyyy_MM_dd" formats.
 *
 * @param fileName The filename containing the date.
 * @return The extracted date formatted as a string, or an empty string if not found.
 */
fun extractAndFormatDate(fileName: String): String {
    // 定义两种日期格式的正则表达式
    val pattern1 = "(\\d{4}-\\d{2}-\\d{2})".toPattern()
    // Dashed form is tried first, so a name holding both forms uses the dashed date.
    val pattern2 = "(\\d{4}_\\d{2}_\\d{2})".toPattern()

    // 尝试匹配两种格式
    val matcher1 = pattern1.matcher(fileName)
    val matcher2 = pattern2.matcher(fileName)

    val dateString = when {
        matcher1.find() -> {
            // 第一种格式 "yyyy-MM-dd"
            matcher1.group(1)!!.also {
                // 使用 "yyyy-MM-dd" 解析
                val inputFormat = SimpleDateFormat("yyyy-MM-dd")
                val outputFormat = SimpleDateFormat("yyyy-MM-dd") // 目标格式

                // This returns from the function directly; a parse failure yields an empty string.
                return try {
                    val date = inputFormat.parse(it)
                    outputFormat.format(date!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.i("ToolUtils","日期解析错误: ${e.message}")
                    ""
                }
            }
        }

        matcher2.find() -> {
            // 第二种格式 "yyyy_MM_dd"
            matcher2.group(1)!!.also {
                // 使用 "yyyy_MM_dd" 解析并转换为 "yyyy-MM-dd"
                val inputFormat = SimpleDateFormat("yyyy_MM_dd")
                val outputFormat = SimpleDateFormat("yyyy-MM-dd") // 目标格式

                // Underscored input is re-formatted with dashes, so both forms give the same
                // output shape.
                return try {
                    val date = inputFormat.parse(it)
                    outputFormat.format(date!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.i("ToolUtils","日期解析错误: ${e.message}")
                    ""
                }
            }
        }

        else -> {
            // 未找到日期
            Log.i("ToolUtils","文件名中未找到日期部分")
            ""
        }
    }

    return ""
}
/**
 * Get the screen height, with an option to include system UI (like status bar).
 *
 * @param context The context, usually the Activity or Application context.
 * @param includeSystemUI A boolean flag to indicate if system UI should be included (default is true).
 * @return The screen height in pixels.
 */
fun getScreenHeight(context: Context, includeSystemUI: Boolean = true): Int {
    return if (includeSystemUI) {
        // 获取包括系统 UI 在内的真实屏幕高度
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        // Real size includes the status and navigation bars.
        display.getRealSize(size) // 获取真实屏幕尺寸
        size.y
    } else {
        // 仅仅获取应用内容区域的屏幕高度，不包含系统 UI
        context.resources.displayMetrics.heightPixels
    }
}
