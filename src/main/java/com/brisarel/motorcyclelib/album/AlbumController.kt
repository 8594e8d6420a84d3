/*
 * Fetches the device's file list through getBicycleFiles and parses the JSON with Gson into
 * FilesBean. Each file's timestamp is rewritten into a day string and a full time, and its bare
 * file name is extracted. Each folder's files are then rebuilt into a flat list of date headers
 * followed by that day's entries. Only folders present in the response replace their list; the
 * others keep their previous content. The handler then gets 101 from getLatestList, or 102 or 103
 * from refreshLatestList, and only on success, since errors are just logged.
 */
package com.brisarel.motorcyclelib.album

import android.content.Context
import android.os.Handler

import cn.com.privemex.utils.LogHelper
import cn.com.privemex.utils.StringUtils

import com.google.gson.Gson
import com.brisarel.motorcyclelib.entity.File
import com.brisarel.motorcyclelib.entity.FilesBean
import com.brisarel.motorcyclelib.entity.Info
import com.brisarel.motorcyclelib.entity.SectionEntity
import com.brisarel.motorcyclelib.util.HttpUtil
import com.brisarel.motorcyclelib.util.getBicycleFiles

import java.text.SimpleDateFormat
import java.util.Date

class AlbumController(context: Context, handler: Handler) {
    var context: Context = context
    var handler: Handler = handler

    /**
     * Each list holds a MySection(true, day) header followed by MySection(false, file) entries for
     * that day. A successful fetch assigns a new list rather than appending to the old one.
     */
    var loopList: MutableList<MySection> = ArrayList()
    var emrList: MutableList<MySection> = ArrayList()
    var eventList: MutableList<MySection> = ArrayList()


    fun getLatestList() {
        // V gives the day key used for grouping, H gives the full time used for ordering within a
        // day, and N parses the compact name timestamp. All three are created once per call and
        // shared by every file.
        val simpleDateFormatV =
            SimpleDateFormat(
                "yyyy/MM/dd"
            )
        val simpleDateFormatH =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val simpleDateFormatN = SimpleDateFormat("yyyyMMddHHmmss")

        getBicycleFiles(object : HttpUtil.Callback {
            override fun OnSuccess(response: Any) {
                val result: FilesBean =
                    Gson().fromJson(response.toString(), FilesBean::class.java)
                val info: List<Info> = result.info
                for (value in info) {
                    for (file in value.files) {
                        //格式化时间
                        // 解析时间戳（记录日期）
                        if (!StringUtils.isEmpty(file.createtime)) {
                            // createtime arrives as Unix seconds and Date needs milliseconds, e.g.
                            // "1700000000" becomes 1700000000000 ms. The field is then overwritten
                            // with the day string, so it no longer holds seconds.
                            val date = Date(file.createtime.toLong() * 1000)
                            val dateData: String = simpleDateFormatV.format(date)
                            file.createtime = dateData
                            val dateHour: String = simpleDateFormatH.format(date)
                            file.createtimeHms = dateHour
                        }
                        //解析命名的时间（创建文件夹）
                        if (!StringUtils.isEmpty(file.createtimestr)) {
                            // This runs after the block above, so when both fields are set, the
                            // values parsed from createtimestr overwrite those derived from
                            // createtime.
                            val date = simpleDateFormatN.parse(file.createtimestr)
                            val dateData: String = simpleDateFormatV.format(date)
                            file.createtime = dateData
                            val dateHour: String = simpleDateFormatH.format(date)
                            file.createtimeHms = dateHour
                        }
                        // Only files from the "event" folder are flagged as video.
                        file.isVideo = value.folder.equals("event")
                        // Splits on "/", drops trailing empty parts and keeps the last segment,
                        // e.g. "a/b/c.mp4" gives "c.mp4" and "a/b/" gives "b".
                        val split =
                            "/".toRegex().split(file.name).dropLastWhile { it.isEmpty() }.toTypedArray()
                        file.fileName = split[split.size - 1]
                    }
                    // Folder names other than these three are skipped. If a folder appears twice,
                    // its last occurrence wins.
                    when (value.folder) {
                        "emr" -> emrList = initList(initBeanList(value.files))
                        "loop" -> loopList = initList(initBeanList(value.files))
                        "event" -> eventList = initList(initBeanList(value.files))
                        else -> {}
                    }
                }
                // Sent once, after every folder in the response has been processed.
                handler.sendEmptyMessage(101)
            }

            override fun OnError(status_code: Int, message: String) {
                LogHelper.e("亿智拉取文件列表失败：code:$status_code msg:$message")
            }

        })
    }



    /**
     * Runs the same pipeline as getLatestList but creates the formatters per file. The flag only
     * picks the message code, so the handler can tell a refresh after deletion (103) from a plain
     * one (102).
     */
    fun refreshLatestList(isAfterDelete: Boolean = false) {
        getBicycleFiles(object : HttpUtil.Callback {
            override fun OnSuccess(response: Any) {
                val result: FilesBean =
                    Gson().fromJson(response.toString(), FilesBean::class.java)
                val info: List<Info> = result.info
                for (value in info) {
                    for (file in value.files) {
                        //格式化时间
                        val simpleDateFormatV =
                            SimpleDateFormat(
                                "yyyy/MM/dd"
                            )
                        val simpleDateFormatH =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        // 解析时间戳（记录日期）
                        if (!StringUtils.isEmpty(file.createtime)) {
                            val date = Date(file.createtime.toLong() * 1000)
                            val dateData: String = simpleDateFormatV.format(date)
                            file.createtime = dateData
                            val dateHour: String = simpleDateFormatH.format(date)
                            file.createtimeHms = dateHour
                        }
                        //解析命名的时间（创建文件夹）
                        if (!StringUtils.isEmpty(file.createtimestr)) {
                            val simpleDateFormat =
                                SimpleDateFormat("yyyyMMddHHmmss")
                            val date = simpleDateFormat.parse(file.createtimestr)
                            val dateData: String = simpleDateFormatV.format(date)
                            file.createtime = dateData
                            val dateHour: String = simpleDateFormatH.format(date)
                            file.createtimeHms = dateHour
                        }
                        file.isVideo = value.folder.equals("event")
                        val split =
                            "/".toRegex().split(file.name).dropLastWhile { it.isEmpty() }.toTypedArray()
                        file.fileName = split[split.size - 1]
                    }
                    when (value.folder) {
                        "emr" -> emrList = initList(initBeanList(value.files))
                        "loop" -> loopList = initList(initBeanList(value.files))
                        "event" -> eventList = initList(initBeanList(value.files))
                        else -> {}
                    }
                }
                if (isAfterDelete) {
                    handler.sendEmptyMessage(103)
                } else {
                    handler.sendEmptyMessage(102)
                }
            }

            override fun OnError(status_code: Int, message: String) {
                LogHelper.e("亿智拉取文件列表失败：code:$status_code msg:$message")
            }

        })
    }

    /**
     * Groups files into day sections, newest day first. Sorting the "yyyy/MM/dd" strings
     * descending is chronological because the fields are zero-padded. groupBy keeps first-seen key
     * order, so the sections inherit that order, and each section is then sorted by its full-time
     * string, newest first.
     */
    private fun initBeanList(event: List<File>): ArrayList<SectionEntity> {
        val sectionDataList: ArrayList<SectionEntity> = arrayListOf()
        val sortedList = event.sortedByDescending { it.createtime }

        // 根据 createtime 分组文件
        val groupedMap = sortedList.groupBy { it.createtime }
        // 将分组后的数据包装为 SectionEntity
        groupedMap.forEach { (key, value) ->
            sectionDataList.add(
                SectionEntity(
                    key,
                    value.sortedByDescending { it.createtimeHms }
                )
            )
        }
        return sectionDataList
    }

    /**
     * Flattens sections into one list. E.g. two days with 2 and 1 files give [header, file, file,
     * header, file], which is 5 entries.
     */
    private fun initList(beanList: List<SectionEntity>): ArrayList<MySection> {
        val list: ArrayList<MySection> = ArrayList()
        if (beanList.isEmpty()) return list
        for (i in beanList.indices) {
            //添加section头部
            list.add(MySection(true, beanList[i].title))
            // A section with no files still gets its header, added above.
            if (beanList[i].list.isEmpty()) continue
            for (a in beanList[i].list.indices) {
                list.add(MySection(false, beanList[i].list[a]))
            }
        }
        return list
    }
}
