/*
 * Converts a point from the given source coordinate type with AMap's CoordinateConverter, creating
 * a new converter for every call.
 */
package com.jalnenor.fourth

import android.content.Context

import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng

fun convertLocation(context: Context, sourceLatLng: LatLng, coord: CoordinateConverter.CoordType): LatLng {
    val converter = CoordinateConverter(context)
    // 设置源坐标类型
    converter.from(coord)
    // sourceLatLng待转换坐标点，LatLng类型
    converter.coord(sourceLatLng)
    // 执行转换操作
    return converter.convert()
}
