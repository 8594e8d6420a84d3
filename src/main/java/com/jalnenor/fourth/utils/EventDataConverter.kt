/*
 * Turns a flat list of event entities into date-headed groups for a notification list, and builds
 * a fixed one-page response of three sample events. The two functions share no state, and the mock
 * page's records can be passed straight into convertToNotifyGroups to get sample sections.
 */
package com.jalnenor.fourth.utils

import com.jalnenor.commen_tools.dateutil.DateUtil
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.entity.EventResponseEntity
import com.jalnenor.fourth.entity.MediaInfo
import com.jalnenor.fourth.entity.NotifyGroupEntity

/**
 * Holds no state; each call builds and returns fresh lists, so callers may change the results
 * freely.
 */
object EventDataConverter {

    /**
     * 将事件列表按日期分组转换为NotifyGroupEntity列表
     */
    fun convertToNotifyGroups(events: List<EventEntity>): List<NotifyGroupEntity> {
        // groupBy keys each event by the string DateUtil.formatDateLegacy returns for its
        // eventTime, and that string becomes the header, so events merge only when those strings
        // match exactly. Groups come out in the order their first event appears, and each group
        // keeps its events in input order. Nothing is sorted, so a newest-first input gives
        // newest-first sections and an unordered input gives unordered ones. An empty list gives
        // an empty result, and a group is never empty.
        return events.groupBy { DateUtil.formatDateLegacy(it.eventTime) }
            .map { (date, dateEvents) ->
                NotifyGroupEntity(
                    header = date,
                    eventList = dateEvents
                )
            }
    }

    /**
     * 创建模拟数据用于测试
     */
    fun createMockEventResponse(): EventResponseEntity {
        // The first two events share a timestamp and land in one date group. The third falls on
        // the previous day and forms a second group.
        val mockEvents = arrayListOf(
            EventEntity(
                id = 1,
                deviceSn = "SN-001",
                carName = "沪A12345",
                formattedDateTime = "2025-06-23 14:30:00",
                eventTime = "2025-06-23 14:30:00",
                eventType = 0,
                alarmType = 101,
                alarmInfo = "震动告警",
                longitude = 121.4737,
                latitude = 31.2304,
                gpsTime = "14:30:00",
                speed = 130,
                direction = 90,
                formattedAddress = "上海市浦东新区",
                mediaInfo = listOf(
                    MediaInfo(
                        mediaUrl = "https://example.com/1.jpg",
                        thumbnail = "https://example.com/thumb1.jpg",
                        fileSize = 2048,
                        fileState = 0,
                        mediaType = 1,
                        channelNo = 1,
                        videoDuration = 0
                    )
                ),
                channelCount = 3,
                readState = 0,
                mediaType = 1,
            ),
            EventEntity(
                id = 11,
                deviceSn = "SN-001",
                carName = "沪A12345",
                formattedDateTime = "2025-06-23 14:30:00",
                eventTime = "2025-06-23 14:30:00",
                eventType = 9,
                alarmType = 101,
                alarmInfo = "超速报警",
                longitude = 121.4737,
                latitude = 31.2304,
                gpsTime = "14:30:00",
                speed = 130,
                direction = 90,
                formattedAddress = "上海市浦东新区",
                mediaInfo = listOf(
                    MediaInfo(
                        mediaUrl = "https://example.com/1.jpg",
                        thumbnail = "https://example.com/thumb1.jpg",
                        fileSize = 2048,
                        fileState = 0,
                        mediaType = 1,
                        channelNo = 1,
                        videoDuration = 0
                    )
                ),
                channelCount = 3,
                readState = 0,
                mediaType = 1,
            ),
            EventEntity(
                id = 3,
                deviceSn = "SN-003",
                carName = "沪C45678",
                formattedDateTime = "2025-06-22 14:30:00",
                eventTime = "2025-06-22 14:30:00",
                eventType = 9,
                alarmType = 103,
                alarmInfo = "电子围栏",
                longitude = 121.4750,
                latitude = 31.2325,
                gpsTime = "18:45:00",
                speed = 30,
                direction = 270,
                formattedAddress = "上海市静安区",
                mediaInfo = arrayListOf(),
                channelCount = 3,
                readState = 0,
                mediaType = 1,
            )

        )

        // totalRecord follows the list size (3), while pageSize and totalPage are fixed. Adding mock
        // events means updating pageSize by hand.
        return EventResponseEntity(
            pageNumber = 1,
            totalRecord = mockEvents.size,
            totalPage = 1,
            pageSize = 3,
            pageRecords = mockEvents
        )
    }
}
