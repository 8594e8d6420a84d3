package com.jalnenor.fourth.utils

import com.jalnenor.commen_tools.dateutil.DateUtil
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.entity.EventResponseEntity
import com.jalnenor.fourth.entity.MediaInfo
import com.jalnenor.fourth.entity.NotifyGroupEntity

/**
 * Turns events into per-date groups for the notification list, and builds sample responses.
 */
object EventDataConverter {

    /**
     * 将事件列表按日期分组转换为NotifyGroupEntity列表
     */
    fun convertToNotifyGroups(events: List<EventEntity>): List<NotifyGroupEntity> {
        // groupBy keeps dates in first-seen order and events in their input order. Nothing here
        // sorts them, so the caller must pass them already ordered.
        return events.groupBy { DateUtil.formatDateLegacy(it.eventTime) }
            .map { (date, dateEvents) ->
                NotifyGroupEntity(
                    date = date,
                    eventList = dateEvents
                )
            }
    }

    /**
     * 创建模拟数据用于测试
     */
    fun createMockEventResponse(): EventResponseEntity {
        // The first two events share a timestamp and land in one date group. The third falls on
        // the previous day and forms a second group. The third omits progress, so it takes the
        // constructor default.
        val mockEvents = arrayListOf(
            EventEntity(
                id = 1,
                deviceSn = "SN-001",
                vehicleLicense = "沪A12345",
                fileName = "2025-06-23 14:30:00",
                eventTime = "2025-06-23 14:30:00",
                eventType = 0,
                eventCode = 101,
                eventDesc = "震动告警",
                longitude = 121.4737,
                latitude = 31.2304,
                gpsTime = "14:30:00",
                speedKmh = 130,
                direction = 90,
                cityIdx = 0,
                locAddr = "上海市浦东新区",
                mediaTypes = listOf(
                    MediaInfo(
                        id = 1,
                        eventId = 1,
                        resourceUrl = "https://example.com/1.jpg",
                        thumbnailUrl = "https://example.com/thumb1.jpg",
                        fileSize = 2048,
                        status = 0,
                        resourceType = 1
                    )
                ),
                channels = 3,
                hasDelete = false,
                operateStatus = 1,
                progress = 100,
            ),
            EventEntity(
                id = 11,
                deviceSn = "SN-001",
                vehicleLicense = "沪A12345",
                fileName = "2025-06-23 14:30:00",
                eventTime = "2025-06-23 14:30:00",
                eventType = 9,
                eventCode = 101,
                eventDesc = "超速报警",
                longitude = 121.4737,
                latitude = 31.2304,
                gpsTime = "14:30:00",
                speedKmh = 130,
                direction = 90,
                cityIdx = 0,
                locAddr = "上海市浦东新区",
                mediaTypes = listOf(
                    MediaInfo(
                        id = 1,
                        eventId = 1,
                        resourceUrl = "https://example.com/1.jpg",
                        thumbnailUrl = "https://example.com/thumb1.jpg",
                        fileSize = 2048,
                        status = 0,
                        resourceType = 1
                    )
                ),
                channels = 3,
                hasDelete = false,
                operateStatus = 1,
                progress = 100,
            ),
            EventEntity(
                id = 3,
                deviceSn = "SN-003",
                vehicleLicense = "沪C45678",
                fileName = "2025-06-22 14:30:00",
                eventTime = "2025-06-22 14:30:00",
                eventType = 9,
                eventCode = 103,
                eventDesc = "电子围栏",
                longitude = 121.4750,
                latitude = 31.2325,
                gpsTime = "18:45:00",
                speedKmh = 30,
                direction = 270,
                cityIdx = 0,
                locAddr = "上海市静安区",
                mediaTypes = emptyList(),
                channels = 3,
                hasDelete = false,
                operateStatus = 1,
            )

        )

        // total follows the list size (3), while size and totalPages are fixed. Adding mock events
        // means updating size by hand.
        return EventResponseEntity(
            page = 1,
            total = mockEvents.size,
            totalPages = 1,
            size = 3,
            rows = mockEvents
        )
    }
}
