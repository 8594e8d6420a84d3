/*
 * Handles the EMR file-list response. It splits the text on semicolons, drops blank entries and
 * reverses their order. Each entry containing "front" or "NF" is cut at its first hyphen and
 * passed to setEmrData with its index in that reversed list. Only after all entries are handled
 * does it call setLineData with the constructor's flag.
 */
package cn.com.privemex.exoplayer.hi

import cn.com.privemex.exoplayer.http.HttpUtil
import cn.com.privemex.exoplayer.util.LogUtil
import com.google.gson.Gson

internal class EmrDataCallback(
    private val fragment: HiVideoTimeFragment,
    private val lineData: Boolean
) : HttpUtil.Callback {
    override fun OnSuccess(response: Any?) {
        val datas = response.toString().split(";").filter { it.isNotBlank() }.reversed()
        datas.forEachIndexed { index, s ->
            if (s.contains("front") || s.contains("NF")) {
                LogUtil.e("ddd:" + Gson().toJson(s))
                when {
                    s.isNotEmpty() && s.contains("-") ->
                        fragment.setEmrData(s.split("-").first(), index, datas)
                    else ->
                        fragment.setEmrData(s, index, datas)
                }
            }
        }
        //数据加载完成，开始标绿
        fragment.setLineData(lineData)
    }
    /**
     * A failure is only logged, and setLineData is not called.
     */
    override fun OnError(message: String?) {
        LogUtil.e("emr-OnError："+message)
    }
}
