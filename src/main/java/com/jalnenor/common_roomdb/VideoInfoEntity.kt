/*
 * One stored row per insert, where id 0 lets Room assign the key and videoNameBase is the key the
 * DAO queries match on.
 */
package com.jalnenor.common_roomdb

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class VideoInfoEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val videoName: String,
    // 去掉.后缀的视频名称
    val videoNameBase: String,
    val videoInfoOne: String = "",
    val videoInfoTwo: String = "0",
    val videoInfoThree: String = "0",
    val videoInfoFour: String = "0"
)
