/*
 * Turns a ";"-separated list of recording paths from an HTTP callback into TimePart entries of
 * type 1, appends them to fragment.list, then calls fragment.setLineData. A path containing "-"
 * carries its own end time after the dash. A path without one ends where the next path starts, or
 * at a fixed offset if it is last. The fragment supplies all date parsing, arithmetic and
 * formatting. The list is not cleared first, so these entries join whatever it already holds.
 */
package cn.com.privemex.exoplayer.hi

import cn.com.jalnenor.azdome.constant.Constant
import cn.com.privemex.exoplayer.http.HttpUtil
import cn.com.privemex.exoplayer.util.LogUtil
import cn.com.privemex.exoplayer.widget.TimePart

import com.google.gson.Gson

/**
 * fragment provides the time helpers and the shared list that entries are appended to; lineFlag is
 * only handed on to setLineData.
 */
class EmrDataOnSuccess(
    private val fragment: OldHiVideoTimeFragment,
    private val lineFlag: Boolean
) : HttpUtil.Callback {

    override fun OnSuccess(response: Any) {
        LogUtil.e("ddd2:$response")
        // Entries are split on ";", blank ones are dropped and the order is reversed; the branch
        // without "-" rebuilds this same filtered, reversed list to look up neighbour i + 1.
        response.toString().split(";")
            .filter { it.isNotBlank() }
            .reversed()
            .forEachIndexed { i, path ->
                if (path.isNotEmpty() && path.contains("-")) {
                    // 时间段 开始/结束 时间
                    val timePart = TimePart().apply {
                        // Only the text before the first "-" of the full URL is kept, so the
                        // end-time suffix is not part of the path.
                        this.path = "http://${Constant.hiHost()}/$path".split("-")[0]
                        // The start comes from the fourth "/" segment of the part before "-", cut
                        // to its first four "_" fields, e.g. "a/b/c/f1_f2_f3_f4_x" gives
                        // "f1_f2_f3_f4"; fewer segments or fields throw IndexOutOfBoundsException.
                        this.startTime =
                            fragment.startTimeDate(path.split("-")[0].split("/")[3].split("_")[0] + "_" + path.split("-")[0].split("/")[3].split(
                                "_"
                            )[1] + "_" + path.split("-")[0].split("/")[3].split(
                                "_"
                            )[2] + "_" + path.split("-")[0].split("/")[3].split(
                                "_"
                            )[3])
                        // The end time is the text between the first and second "-".
                        this.endTime = fragment.startTimeDate(path.split("-")[1])
                        // Duration is measured here, before the possible clamp below, so it keeps
                        // the unclamped span.
                        val differenceInSeconds = fragment.getDifferenceInSeconds(
                            this.startTime!!,
                            this.endTime!!
                        )
                        this.dateString = fragment.formatDay(this.startTime!!)
                        // 时间段 时长
                        this.duration = differenceInSeconds.toInt()
                        // 时间段 类型
                        this.type = 1
                        // 时间段 间隔类型
                        this.gapType = 1
                        // If isDatesMoreThanMinutesApart is true for 10, endTime is replaced by
                        // endTimeDate(startTime, 60); the entry is added in both cases.
                        if (fragment.isDatesMoreThanMinutesApart(startTime!!, endTime!!, 10)) {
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
                        // An entry ends where the next entry in the reversed list starts, e.g.
                        // reversed C, B, A makes C end at B's start; the last entry, A, ends at
                        // its own start shifted by addSecondToTimeString with 30.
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
                                fragment.startTimeDate(fragment.addSecondToTimeString(fragment.getFileNameFromString(path).split("_")[0] + "_" + fragment.getFileNameFromString(
                                    path
                                ).split("_")[1] + "_" + fragment.getFileNameFromString(path).split("_")[2] + "_" + fragment.getFileNameFromString(
                                    path
                                ).split("_")[3], 30))

                        }

                        // An entry whose endTime is null is never added to fragment.list.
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
                            this.type = 1

                            // 时间段 间隔类型
                            this.gapType = 1
                            // This branch uses 6 as the threshold instead of 10, and size is
                            // always 0.
                            if (fragment.isDatesMoreThanMinutesApart(startTime!!, endTime!!, 6)) {
                                this.endTime = fragment.endTimeDate(startTime!!, 60)
                                fragment.list.add(this)
                            } else {
                                fragment.list.add(this)
                            }
                        }
                    }


                }
            }
        // Runs once after every entry is processed; OnError never reaches it.
        fragment.setLineData(lineFlag)
    }


    override fun OnError(message: String) {
        // Errors are only logged, so fragment.list and the line data stay as they were.
        LogUtil.e("emr-OnError：$message")
    }

}
