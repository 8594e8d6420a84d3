/*
 * Handles the normal file-list response. It first clears the fragment's list, then splits the text
 * on semicolons, drops blank entries and reverses their order. Each entry containing "front" or
 * "NF" is cut at its first hyphen and passed to setNornalData with its reversed index. After all
 * entries are handled, it starts the EMR request.
 */
package cn.com.privemex.exoplayer.hi

import cn.com.privemex.exoplayer.http.HttpUtil
import cn.com.privemex.exoplayer.util.LogUtil
import com.google.gson.Gson

internal class NormalDataCallback(
    private val fragment: HiVideoTimeFragment
) : HttpUtil.Callback {
    override fun OnSuccess(response: Any?) {
        fragment.list.clear()
        val datas = response.toString().split(";").filter { it.isNotBlank() }.reversed()
        datas.forEachIndexed { index, s ->
            if (s.contains("front") || s.contains("NF")) {
                LogUtil.e("ddd:" + Gson().toJson(s))
                when {
                    s.isNotEmpty() && s.contains("-") ->
                        fragment.setNornalData(s.split("-").first(), index, datas)
                    else ->
                        fragment.setNornalData(s, index, datas)
                }
            }
        }
        //普通数据加载完成，继续加载 EMR 数据
        fragment.getEmrData()
    }
    /**
     * On failure the error is logged and getEmrData is never called.
     */
    override fun OnError(message: String?) {
        LogUtil.e("getdirfilelist-OnError："+message)
    }
}
