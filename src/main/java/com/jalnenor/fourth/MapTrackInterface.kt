/*
 * Declares track playback on a map. initTrackData takes the track points and reports the point
 * count and start point through a callback. Play, pause, speed and seek calls then move the map
 * along the track.
 */
package com.jalnenor.fourth

import com.jalnenor.fourth.entity.TrackEntity

interface MapTrackInterface {
    /**
     * 设置返回数值
     * trackMileage  GPS 总长度
     * trackList  当前行程中轨迹点
     * sizeResult  轨迹点数量, 起点经纬度
     */
    fun initTrackData(
        trackMileage: Double, dividend: Int,
        trackList: List<TrackEntity>,
        sizeResult: ((trackSize: Int, gpsStartEntity: GpsEntity) -> Unit)
    )

    /**
     * 点击play开始自动移动地图
     */
    fun playTrack()

    /**
     * 设置播放速度
     */
    fun setPlaySpeed(speed: Float)

    /**
     * 暂停移动地图
     */
    fun pauseTrack(isClear: Boolean = false)

    /**
     * 返回进度条 当前进度的轨迹点
     */
    fun trackSeek(progress: Int, isPlaying: Boolean)

    /**
     * 拖动进度条时 暂停地图自动移动
     */
    fun pauseTrackBySeek()

    /**
     * 拖动进度条时 地图根据当前进度移动
     */
    fun changeTrackBySeek(progress: Int)


    /**
     * Gives its result to sizeResult as a GpsEntity instead of returning it.
     */
    fun trackInfo(sizeResult: ((gpsStartEntity: GpsEntity) -> Unit))


    /**
     * 绘制标准轨迹地图
     */
    fun drawTrackPath(
        track: ((isEnd: Boolean, number: Int, gpsIndex: Int, entity: GpsEntity) -> Unit)
    )

}
