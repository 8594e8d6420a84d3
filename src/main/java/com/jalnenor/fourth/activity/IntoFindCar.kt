/*
 * Entering find-car only calls the activity's location permission check.
 */
package com.jalnenor.fourth.activity

/**
 * 进入寻车，先检查定位权限
 */
fun intoFindCar(activity: DevHomePageActivity) {
    activity.checkLocationPermission()
}
