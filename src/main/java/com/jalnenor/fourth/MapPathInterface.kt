/*
 * Declares how a map draws a route and sets a path mark.
 */
package com.jalnenor.fourth

interface MapPathInterface {
    /**
     * 绘制路线
     */
    fun drawPath()


    fun initPathMark(latitude: Double, longitude: Double)

}
