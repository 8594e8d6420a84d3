/*
 * Holds three mutable integer fields for alert, threshold and unit; equality compares instances.
 */
package com.jalnenor.fourth.entity

class SpeedAlarmEntity (
   var osAlert:Int,
   var osThreshold:Int,
   var osUnit:Int
)
