/*
 * Declares the Room operations on VideoInfoEntity rows, mostly keyed by videoNameBase; none of
 * them suspend, so each blocks its calling thread.
 */
package com.jalnenor.common_roomdb

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

// 添加一个DAO 接口，用于执行数据库操作
@Dao
interface VideoInfoDao {
    @Insert
    fun insert(videoInfo: VideoInfoEntity)

    @Delete
    fun delete(videoInfo: VideoInfoEntity)

    @Query("DELETE FROM VideoInfoEntity WHERE videoNameBase = :videoNameBase")
    fun deleteByVideoName(videoNameBase: String)

    /**
     * Returns one videoInfoOne per matching row, so repeated inserts give repeated entries.
     */
    @Query("SELECT videoInfoOne FROM VideoInfoEntity WHERE videoNameBase = :videoNameBase")
    fun getTagsForVideo(videoNameBase: String): List<String>

    @Query("SELECT * FROM VideoInfoEntity")
    fun getAllVideoTags(): List<VideoInfoEntity>
}
