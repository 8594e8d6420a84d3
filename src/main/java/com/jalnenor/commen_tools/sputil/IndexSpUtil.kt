/*
 * Stores settings in a private SharedPreferences file and copies each supported write into the
 * default MMKV instance. Reads come from SharedPreferences. Only decodeIntNew, decodeBoolean,
 * decodeString and decodeStringNew can fall back to MMKV, and each has its own rule for when it
 * does. init must run before any other call, because the preferences field is lateinit.
 */
package com.jalnenor.commen_tools.sputil

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.jalnenor.commen_tools.logutil.LogHelper
import com.tencent.mmkv.MMKV
import java.util.Base64

/**
 * sp和mmkv的存取封装
 */
object IndexSpUtil {
    /**
     * Any read or write before init throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Every access goes through ?., so until init runs, MMKV writes are skipped and MMKV reads
     * return null.
     */
    var mmkv: MMKV? = null

    fun init(context: Context) {
        // Calling init again replaces both stores.
        sharedPreferences = context.getSharedPreferences("omg", Context.MODE_PRIVATE)
        mmkv = MMKV.defaultMMKV()
    }


    /**
     * 存入sp，成功后同时存入mmkv；不支持的数据类型直接忽略
     * @param key
     * @param value 存入数据类型实现
     */
    fun encode(key: String, value: Any?) {
        LogHelper.d("encode key = $key, value = $value")
        val editor = sharedPreferences.edit()
        // SharedPreferences has no double type, so a Double is stored as text (2.5 becomes "2.5")
        // and decodeDouble parses it back.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            is Double -> editor.putString(key, value.toString())
            is ByteArray -> {
                // Below API 26 nothing is put here. The empty edit is still applied and encodeMMKV
                // still stores the raw bytes, so decodeByteArray returns null for that key.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    editor.putString(key, java.util.Base64.getEncoder().encodeToString(value))
                }
            }

            is Set<*> -> {//泛型擦除，编译成set<Object>，特殊处理
                // The cast is not checked element by element at runtime. Sets are never mirrored,
                // because encodeMMKV has no Set branch.
                @Suppress("UNCHECKED_CAST")
                editor.putStringSet(key, value as Set<String>?)
            }

            else -> {
                // Null and unsupported types return before apply, so neither store is written.
                return
            }
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply()
        encodeMMKV(key, value)
    }

    /**
     * Public, so a direct call writes only MMKV. A Double goes in as a number here, unlike the
     * text form used in SharedPreferences.
     */
    fun encodeMMKV(key: String, value: Any?) {
        when (value) {
            is String -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Boolean -> mmkv?.encode(key, value)
            is Float -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            is Double -> mmkv?.encode(key, value)
            is ByteArray -> mmkv?.encode(key, value)
            is Void -> {
            }
        }
    }



    /**
     * 解析int数据,sp解析
     * @param key 键值
     * @param defaultValue 默认值
     * @return 返回存储的int数据
     */
    fun decodeInt(key: String, defaultValue: Int = 0): Int? {
        // SharedPreferences only; the result is never null despite the Int? type.
        return sharedPreferences.getInt(key, defaultValue)
    }

    /**
     * 解析int数据,mmkv和sp封装解析
     * @param key 键值
     * @param defaultValue 默认值
     * @return 返回存储的int数据
     */
    fun decodeIntNew(key: String, defaultValue: Int = 0): Int? {
        return try {
            //sp存在该key或mmkv不存在该key时返回sp的值，否则返回mmkv的值
            if (sharedPreferences.contains(key) || mmkv?.containsKey(key) != true) {
                sharedPreferences.getInt(key, defaultValue)
            } else {
                decodeIntByMM(key)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, such as a non-int stored under the key, yields 0 rather than
            // defaultValue.
            0
        }
    }

    fun decodeIntWithDefault(key: String, i: Int): Int {
        return sharedPreferences.getInt(key, i)
    }

    fun decodeDouble(key: String, defaultValue: Double = 0.0): Double {
        // A missing key or unparsable text gives defaultValue.
        return sharedPreferences.getString(key, null)?.toDoubleOrNull() ?: defaultValue
    }

    fun decodeLong(key: String, defaultValue: Long = 0L): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    /**
     * 解析boolean数据,mmkv和sp封装解析
     * @param key 键值
     * @param defaultValue 默认值
     * @return
     */
    fun decodeBoolean(key: String, defaultValue: Boolean = false): Boolean? {
        val result = sharedPreferences.getBoolean(key, defaultValue)
        // A true from SharedPreferences returns at once. A stored false or a missing key falls
        // through to MMKV, so a key saved false in SharedPreferences but true in MMKV reads true.
        return if (result) {
            result
        } else {
            decodeBooleanByMM(key)
        }
    }


    /**
     * 解析float数据,sp解析
     * @param key 键值
     * @param defaultValue 默认值
     * @return
     */
    fun decodeFloat(key: String, defaultValue: Float = 0f): Float {
        return sharedPreferences.getFloat(key, defaultValue)
    }

    fun decodeByteArray(key: String): ByteArray? {
        // Decodes the Base64 text written by encode.
        return sharedPreferences.getString(key, null)?.let {
            java.util.Base64.getDecoder().decode(it)
        }
    }

    /**
     * 解析string数据,mmkv和sp封装解析
     * @param key 键值
     * @param defaultValue 默认值
     * @return
     */
    fun decodeString(key: String, defaultValue: String = ""): String? {
        val result = sharedPreferences.getString(key, defaultValue)
        // defaultValue is non-null, so a missing key returns defaultValue and MMKV is reached only
        // when getString yields null.
        return result ?: decodeStringByMM(key)
    }

    /**
     * 解析string数据,sp不存在时用mmkv解析
     * @param key 键值
     * @param defaultValue 默认值
     * @return
     */
    fun decodeStringNew(key: String, defaultValue: String = ""): String? {
        // A null default lets a missing key fall through to MMKV, which returns "" if absent there
        // too.
        val result = sharedPreferences.getString(key, null)
        return result ?: decodeStringByMM(key)
    }

    /**
     * 解析String值,mmkv封装
     * @return
     */
    fun decodeStringByMM(key:String): String? {
        return mmkv?.decodeString(key,"")
    }

    /**
     * 解析int值,mmkv封装
     * @return
     */
    fun decodeIntByMM(key:String): Int? {
        // Uses 0 whatever default the caller passed to decodeIntNew.
        return mmkv?.decodeInt(key,0)
    }

    /**
     * 解析boolean值,mmkv封装
     * @return
     */
    fun decodeBooleanByMM(key:String): Boolean? {
        return mmkv?.decodeBool(key,false)
    }

    /**
     * 按指定默认值解析string数据
     * @param key
     * @param defaultStr
     * @return
     */
    fun decodeStringWithDefault(key: String, defaultStr: String): String? {
        return sharedPreferences.getString(key, defaultStr)
    }

    fun decodeStringSet(key: String, defaultValue: Set<String> = emptySet()): Set<String>? {
        // SharedPreferences only, since sets are never mirrored to MMKV.
        return sharedPreferences.getStringSet(key, defaultValue)
    }

    /**
     * 从sp中删除某个key
     * @param key
     */
     fun removeKey(key: String) {
        // The key is removed from both SharedPreferences and MMKV.
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
        mmkv?.removeValueForKey(key)
    }

    /**
     * 清空所有字段
     */
    fun clearAll() {
        // MMKV is not cleared, so decodeIntNew, decodeBoolean and decodeStringNew can still return
        // old MMKV values afterwards.
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    //社区id，默认-1
    fun getLoginUserId():Int{
        // Via decodeIntNew, a missing id reads -1.
        return decodeIntNew(ConstantSpKey.COMMUNITY_USER_ID,-1)!!
    }

    //判断是否登录
    fun isCommLogin():Boolean{
        // A missing token reads "" through decodeString, so this is false. getCommToken may still
        // find a token in MMKV for that key.
        return !decodeString(ConstantSpKey.COMMUNITY_TOKEN).isNullOrEmpty()
    }

    fun isFourLogin() : Boolean {
        return !decodeString(ConstantSpKey.FOUR_TOKEN).isNullOrEmpty()
    }

    fun getCommToken(): String? {
        // Unlike isCommLogin, falls back to MMKV when SharedPreferences lacks the key.
        return decodeStringNew(ConstantSpKey.COMMUNITY_TOKEN)
    }
}
