/*
 * Finds which of four known map apps are installed and opens driving directions in them through
 * explicit-package VIEW intents. getAllMapAppInfo scans installed packages into MapItem entries
 * with localized names. When none match, it returns a single placeholder Google entry flagged
 * isEmpty. It also sets isReadAppsPermission from whether any other package was visible. Each open
 * method builds that app's own URI and uses only the destination.
 */
package com.jalnenor.fourth

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri

object InstallAppInfo {
    fun getAllMapAppInfo(ctx: Context): List<MapItem> {
        val mapAppList = ArrayList<MapItem>()
        val received = ArrayList<PackageInfo>()
        val allApps = ctx.packageManager.getInstalledPackages(0)
        allApps.forEach {
            if (it.packageName != ctx.packageName) {
                received.add(it)
            }
            // Reassigned on every iteration, it ends true once any package other than this app has
            // been seen, and stays false if the list holds only this app or is empty.
            isReadAppsPermission = received.isNotEmpty()
            // Matching is by exact package name, so entries follow the order in which
            // getInstalledPackages returns them.
            when (it.packageName) {
                PN_TENCENT_MAP -> {
                    val mapAppName: String = ctx.getString(R.string.map_tengxun)
                    mapAppList.add(MapItem(mapAppName, it))
                }
                PN_GOOGLE_MAP -> {
                    val mapAppName: String = ctx.getString(R.string.map_google)
                    mapAppList.add(MapItem(mapAppName, it))
                }
                PN_BAIDU_MAP -> {
                    val mapAppName: String = ctx.getString(R.string.map_baidu)
                    mapAppList.add(MapItem(mapAppName, it))
                }
                PN_GAODE_MAP -> {
                    val mapAppName: String = ctx.getString(R.string.map_gaode)
                    mapAppList.add(MapItem(mapAppName, it))
                }
            }
        }
        if (mapAppList.isEmpty())
            // The placeholder uses packageName "empty" and isEmpty = true, so the list is never
            // empty.
            mapAppList.add(MapItem(ctx.getString(R.string.map_google), PackageInfo().apply {
                packageName = "empty"
            },true))
        return mapAppList
    }


    var isReadAppsPermission = false


    const val PN_TENCENT_MAP = "com.tencent.map"
    const val PN_GOOGLE_MAP = "com.google.android.apps.maps"
    const val PN_BAIDU_MAP = "com.baidu.BaiduMap"
    const val PN_GAODE_MAP = "com.autonavi.minimap"

    /**
     * Ignores the source coordinates and name. If no activity resolves the intent, it silently
     * does nothing; for example, destination 31.2,121.5 yields "destination=31.2,121.5".
     */
    fun openGoogleNavi(context: Context, sourceLat:Double , sourceLng : Double,destLat : Double,destLng:Double,destinationName: String = "") {
        val uri =Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$destLat,$destLng&travelmode=driving")
        val intent = Intent(Intent.ACTION_VIEW,uri)
        // 指定包名为 Google Maps
        intent.setPackage("com.google.android.apps.maps")

        // 检查是否有应用可以处理该 intent
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }


    /**
     * Only the destination goes into the URI. With no resolve check, startActivity throws
     * ActivityNotFoundException to the caller when the app is absent.
     */
    fun openGaoDeNavi(
        context: Context, slat: Double, slon: Double, sname: String?,
        dlat: Double, dlon: Double, dname: String?
    ) {
        val uriString =
            "amapuri://route/plan?&dlat=${dlat}&dlon=${dlon}&dname=${Uri.encode(dname ?: "")}&dev=0&t=0"
        val intent = Intent("android.intent.action.VIEW")
        intent.setPackage("com.autonavi.minimap")
        intent.data = Uri.parse(uriString)
        context.startActivity(intent)
    }

    fun openTencentMap(
        context: Context,
        slat: Double,
        slon: Double,
        sname: String?,  // 目前无效
        dlat: Double,
        dlon: Double,
        dname: String?
    ) {
        // A null dname becomes an empty, URI-encoded "to" value; the start arguments are not used.
        var uriString =
            "qqmap://map/routeplan?type=drive&policy=0&referer=example_referer&to=${Uri.encode(dname ?: "")}&tocoord=${dlat},${dlon}"
        val intent = Intent("android.intent.action.VIEW")
        intent.setPackage("com.tencent.map")
        intent.data = Uri.parse(uriString)
        context.startActivity(intent)
    }

    fun openBaiDuNavi(
        context: Context,
        slat: Double,
        slon: Double,
        sname: String?,
        dlat: Double,
        dlon: Double,
        dname: String?
    ) {
        // Destination coordinates are sent as WGS84 with an encoded name appended after "|name:".
        // As with the other apps, nothing checks that the app is installed.
        var uriString =
            "baidumap://map/direction?mode=driving&coord_type=wgs84&" +
                    "&destination=latlng:"
        if (slat!=0.0) {
            // converted start point is currently not added to the route
            val byGaoDeToBaidu = gaoDeToBaidu(slat, slon)
            val latSite = byGaoDeToBaidu[0]
            val lngSite = byGaoDeToBaidu[1]
        }
        uriString += "${dlat},${dlon}|name:${Uri.encode(dname ?: "")}"
        val intent = Intent("android.intent.action.VIEW")
        intent.setPackage("com.baidu.BaiduMap")
        intent.data = Uri.parse(uriString)
        context.startActivity(intent)
    }

    /**
     * Converts through polar form: radius z and angle theta get small sine and cosine
     * perturbations, then offsets of 0.0065 and 0.006 are added, and the result is returned as
     * [lon, lat]. For example, 0,0 gives z=0, so the result is [0.0065, 0.006].
     */
    private fun gaoDeToBaidu(gd_lon: Double, gd_lat: Double): DoubleArray {
        var bd_lat = 0.0
        var bd_lon = 0.0
        val bd = DoubleArray(2)
        val x_pi = Math.PI * 3000.0 / 180.0
        val x = gd_lon
        val y = gd_lat
        val z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi)
        val theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi)
        bd_lon = z * Math.cos(theta) + 0.0065
        bd_lat = z * Math.sin(theta) + 0.006
        bd[0] = bd_lon
        bd[1] = bd_lat
        return bd
    }
}
