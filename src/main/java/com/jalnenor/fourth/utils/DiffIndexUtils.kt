package com.jalnenor.fourth.utils

import android.content.Context
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng

/**
 * 转换坐标系
 * @param context 上下文
 * @param sourceLatLng 源坐标
 * @param coord 坐标系类型
 */
fun convertLocation(
    context: Context,
    sourceLatLng: LatLng,
    coord: CoordinateConverter.CoordType
): LatLng = CoordinateConverter(context).run {
    from(coord)
    coord(sourceLatLng)
    convert()
}
