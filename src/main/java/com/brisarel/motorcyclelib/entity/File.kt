/*
 * Mutable data class describing one file entry, with timestamps, duration, size, type, a video
 * flag and selection state.
 */
package com.brisarel.motorcyclelib.entity

data class File (
     var GPSPATH: String,
     var createtime: String,
     var createtimestr: String,
     var createtimeHms: String,
     var duration: Int,
     var name: String,
     var size: Int,
     var type: Int,
     var fileName: String,
     var isVideo: Boolean,
     var isShowSelect: Boolean,
     var isSelect: Boolean,
     var pos: Int
)
