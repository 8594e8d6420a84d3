/*
 * Wraps the DAO in a lazily created singleton and turns every file name into a base name before
 * touching the table. Inserts and deletes are launched on the IO dispatcher and return at once,
 * while getInfosForVideo queries synchronously on the caller's thread, so a read made right after
 * a write may not see it yet.
 */
package com.jalnenor.common_roomdb

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 添加一个仓库类，将 DAO 的操作封装成方法
class VideoInfoRepository {
    /**
     * Fetching the DAO here means the first getInstance call also builds the database.
     */
    private val mVideoInfoDao = CommonDatabase.getDatabase().videoInfoDao()

    companion object {
        @Volatile
        private var INSTANCE: VideoInfoRepository? = null

        fun getInstance(): VideoInfoRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: VideoInfoRepository().also { INSTANCE = it }
            }
        }
    }

    fun insertVideoInfo(videoName: String, info: String) {
        Log.i("bieji","insertVideoInfo videoName:"+videoName+" info:"+info)
        val videoNameBase = getBaseName(videoName)
        Log.i("bieji","insertVideoInfo baseName:"+videoNameBase)

        // The other info fields keep their defaults, so deleteVideoInfo can rebuild an equal
        // entity from the same name and info.
        val videoInfoEntity = VideoInfoEntity(videoName = videoName, videoNameBase = videoNameBase,videoInfoOne = info)
        Log.i("bieji","insertVideoInfo 31:"+videoInfoEntity.videoInfoOne)
        CoroutineScope(Dispatchers.IO).launch {
            // 在 IO 线程中执行数据库操作
            mVideoInfoDao.insert(videoInfoEntity)
        }
    }

    fun deleteVideoInfo(videoName: String, info: String) {
        val videoNameBase = getBaseName(videoName)
        val videoInfoEntity = VideoInfoEntity(videoName = videoName, videoNameBase = videoNameBase,videoInfoOne = info)
        // All matching rows are removed, so two inserts of the same name and info are both
        // deleted.
        CoroutineScope(Dispatchers.IO).launch {
            // 在 IO 线程中执行数据库操作
            // delete matches by id, so the stored rows equal to this entity but for their id are deleted.
            mVideoInfoDao.getAllVideoTags().filter { it.copy(id = 0) == videoInfoEntity }.forEach { mVideoInfoDao.delete(it) }
        }
    }

    fun deleteVideoInfoByName(videoName: String) {
        try {
            val videoNameBase = getBaseName(videoName)
            // 在IO线程中执行数据库操作
            CoroutineScope(Dispatchers.IO).launch {
                // 删除
                mVideoInfoDao.deleteByVideoName(videoNameBase)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getInfosForVideo(videoName: String): List<String> {
        val videoNameBase = getBaseName(videoName)
        return mVideoInfoDao.getTagsForVideo(videoNameBase)
    }

    private fun getBaseName(videoName: String): String {
        try {
            // Keeps the text before the first dot, so "clip.final.mp4" gives "clip", and names
            // sharing that prefix share one key.
            return if (videoName.contains(".")){
                videoName.split(".")[0]
            } else {
                videoName
            }
        }catch (e: Exception){
            e.printStackTrace()
            // 当发生异常时，可以记录错误日志或进行其他适当的处理
            return videoName;
        }
    }
}
