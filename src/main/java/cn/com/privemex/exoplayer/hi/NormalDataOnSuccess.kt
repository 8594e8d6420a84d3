/*
 * Rebuilds fragment.list from a ";"-separated list of recording paths returned by an HTTP
 * callback. It clears the list, parses each path into a TimePart of type 0, then calls
 * fragment.getEmrData(). A path containing "-" carries its end time and size in dash-separated
 * fields. A path without one ends where the next path starts, or via addMinutesToTimeString with 3
 * if it is last. The fragment supplies all date parsing, arithmetic and formatting.
 */
package cn.com.privemex.exoplayer.hi

import cn.com.jalnenor.azdome.constant.Constant
import cn.com.privemex.exoplayer.http.HttpUtil
import cn.com.privemex.exoplayer.util.LogUtil
import cn.com.privemex.exoplayer.widget.TimePart

import com.google.gson.Gson

/**
 * fragment is both the source of the time helpers and the owner of the list this callback
 * rewrites.
 */
class NormalDataOnSuccess(
    private val fragment: OldHiVideoTimeFragment
) : HttpUtil.Callback {

    override fun OnSuccess(response: Any) {
        // Clearing first makes each successful response replace the previous entries instead of
        // adding to them; after OnError the old list stays.
        fragment.list.clear()
        // Blank entries are dropped and the order is reversed; the branch without "-" rebuilds
        // this same list to look up neighbour i + 1, so both must filter and reverse alike.
        response.toString().split(";")
            .filter { it.isNotBlank() }
            .reversed()
            .forEachIndexed { i, path ->
                if (path.isNotEmpty() && path.contains("-")) {
                    // 时间段 开始/结束 时间
                    val timePart = TimePart().apply {
                        // Only the text before the first "-" of the full URL is kept as the path.
                        this.path = "http://${Constant.hiHost()}/$path".split("-")[0]
                        // The start is taken from the fourth "/" segment of the part before "-",
                        // cut to its first four "_" fields, e.g. "a/b/c/f1_f2_f3_f4_x-…" gives
                        // "f1_f2_f3_f4"; fewer segments or fields throw IndexOutOfBoundsException.
                        this.startTime =
                            fragment.startTimeDate(path.split("-")[0].split("/")[3].split("_")[0] + "_" + path.split("-")[0].split("/")[3].split(
                                "_"
                            )[1] + "_" + path.split("-")[0].split("/")[3].split(
                                "_"
                            )[2] + "_" + path.split("-")[0].split("/")[3].split(
                                "_"
                            )[3])
                        // The second "-" field is the end time.
                        this.endTime = fragment.startTimeDate(path.split("-")[1])
                        val differenceInSeconds = fragment.getDifferenceInSeconds(
                            this.startTime!!,
                            this.endTime!!
                        )
                        // Below, size needs a third "-" field holding an integer, e.g. "…-E-2048"
                        // gives 2048; a missing or non-numeric field throws.
                        this.dateString = fragment.formatDay(this.startTime!!)
                        // 时间段 大小
                        this.size = path.split("-")[2].toInt()
                        // 时间段 时长
                        this.duration = differenceInSeconds.toInt()
                        // 时间段 类型
                        this.type = 0
                        // 时间段 间隔类型
                        this.gapType = 1
                        // Duration was taken from the unclamped span; if
                        // isDatesMoreThanMinutesApart is true for 6, only endTime is reset to
                        // endTimeDate(startTime, 60), and the entry is added either way.
                        if (fragment.isDatesMoreThanMinutesApart(startTime!!, endTime!!, 6)) {
                            this.endTime = fragment.endTimeDate(this.startTime!!, 60)
                            fragment.list.add(this)
                        } else {
                            fragment.list.add(this)
                        }

                    }
                } else {
                    val timePart = TimePart().apply {
                        this.path = "http://${Constant.hiHost()}/$path"
                        // Paths without "-" take their start from the first four "_" fields of the
                        // file name.
                        this.startTime =
                            fragment.startTimeDate(fragment.getFileNameFromString(path).split("_")[0] + "_" + fragment.getFileNameFromString(
                                path
                            ).split("_")[1] + "_" + fragment.getFileNameFromString(path).split("_")[2] + "_" + fragment.getFileNameFromString(
                                path
                            ).split("_")[3])
                        // The end is the start of the next entry in reversed order, e.g. reversed
                        // C, B, A makes C end at B's start; A, the last, ends at its own start
                        // moved by addMinutesToTimeString with 3.
                        if (i + 1 < response.toString().split(";").filter { it.isNotBlank() }.size) {
                            this.endTime =
                                fragment.startTimeDate(fragment.getFileNameFromString(response.toString().split(";").filter { it.isNotBlank() }.reversed()[i + 1]).split(
                                    "_"
                                )[0] + "_" + fragment.getFileNameFromString(
                                    response.toString().split(";").filter { it.isNotBlank() }
                                        .reversed()[i + 1]
                                ).split("_")[1] + "_" + fragment.getFileNameFromString(response.toString().split(
                                    ";"
                                ).filter { it.isNotBlank() }
                                    .reversed()[i + 1]).split("_")[2] + "_" + fragment.getFileNameFromString(
                                    response.toString().split(";").filter { it.isNotBlank() }
                                        .reversed()[i + 1]
                                ).split("_")[3])
                        } else {
                            this.endTime =
                                fragment.startTimeDate(fragment.addMinutesToTimeString(fragment.getFileNameFromString(path).split("_")[0] + "_" + fragment.getFileNameFromString(
                                    path
                                ).split("_")[1] + "_" + fragment.getFileNameFromString(path).split("_")[2] + "_" + fragment.getFileNameFromString(
                                    path
                                ).split("_")[3], 3))

                        }

                        // Entries whose endTime is null are skipped and never reach fragment.list.
                        if (this.endTime != null) {
                            LogUtil.e(Gson().toJson(this))
                            val differenceInSeconds = fragment.getDifferenceInSeconds(
                                this.startTime!!,
                                this.endTime!!
                            )
                            this.dateString = fragment.formatDay(this.startTime!!)
                            // 时间段 大小
                            this.size = 0
                            // 时间段 时长
                            this.duration = differenceInSeconds.toInt()
                            // 时间段 类型
                            this.type = 0

                            // 时间段 间隔类型
                            this.gapType = 1
                            // Here the threshold is 10, unlike 6 in the "-" branch, and size is
                            // always 0.
                            if (fragment.isDatesMoreThanMinutesApart(startTime!!, endTime!!, 10)) {
                                this.endTime = fragment.endTimeDate(startTime!!, 60)
                                fragment.list.add(this)
                            } else {
                                fragment.list.add(this)
                            }
                        }
                    }


                }
            }
        // Called once, after the list has been rebuilt; OnError never reaches it.
        fragment.getEmrData()
    }


    override fun OnError(message: String) {
        // Failures are only logged.
        LogUtil.e("getdirfilelist-OnError：$message")
    }

}
