package cn.com.privemex.exoplayer.hi

import java.util.TreeMap

/**
 * Reads the Hi cam's text answers for the timeline player.
 */
object HiDataTool {

    /** The answer of getdirfilecount.cgi: count is the number of files of the folder, as text. */
    data class HiFileCount(val count: String)

    /**
     * Reads `var count="12";` (a leading "var ", quotes and the closing ';' are dropped); an answer
     * without a count gives an empty count, which is no number.
     */
    fun parseHiFileCount(response: String): HiFileCount {
        val map = TreeMap<String, String>()
        response.split(Regex("[\\r\\n;]+")).forEach { part ->
            val entry = part.trim().removePrefix("var ").trim()
            val eq = entry.indexOf('=')
            if (eq > 0) {
                map[entry.substring(0, eq).trim()] = entry.substring(eq + 1).trim().trim('"')
            }
        }
        return HiFileCount(map["count"] ?: "")
    }
}
