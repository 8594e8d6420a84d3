/*
 * Hosts a Google map inside a caller-supplied RelativeLayout and draws two kinds of display on it.
 * In live mode, setMapOption passes each reported position to initPathMark. That method places a
 * start marker once, moves a car marker, redraws a red path through every point so far and
 * recenters the camera when the car moves too far. In playback mode, initTrackData converts a
 * track into GpsEntity points and computes their bounding-box center and zoom, and drawPath draws
 * the route with start, end and moving markers. drawTrackPath, playTrack, trackSeek and pauseTrack
 * then hand the points, the moving marker and the map to GpsMoveInstence. Drawing goes through
 * mGoogleMap, which stays null until onMapReady, and the camera-idle listener feeds the user's
 * zoom changes back into mCurrentMapZoom.
 */
package com.jalnenor.fourth

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.fourth.activity.AlarmDetailActivity
import com.jalnenor.fourth.activity.TrackDetailsActivity
import com.jalnenor.fourth.entity.TrackEntity
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.ButtCap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

/**
 * The parent layout gets two children: an empty FrameLayout added at construction and the map
 * layout inflated by initMap.
 */
class MapImap(
    val context: Context,
    private val rlMapParent: RelativeLayout
) : MapInterface, MapPathInterface, MapTrackInterface,MapLocateInterface,OnMapReadyCallback {
    /**
     * Inflated once by initPathMark and reused as the source of the start and car marker bitmaps;
     * initMark drops them so they are inflated again.
     */
    private var mViewStart: View? = null
    private var mViewCar: View? = null
    private var mViewTrackStart: View? = null
    private var mViewTrackEnd: View? = null

    private var mGoogleMap: GoogleMap? = null
    /**
     * Latest live position; initPathMark sets it before the car marker, the path and the
     * recentering check read it.
     */
    private var mCurrentPoint:LatLng?=null
    private var frameLayout: FrameLayout? = null
    private var mMapFragment: SupportMapFragment? = null
    /**
     * Invoked with true by onMapReady; nothing in this class reports false.
     */
    private var mMapInitResult: ((Boolean) -> Unit)? = null
    /**
     * Stays false until onMapReady, and setMapOption drops positions while it is false.
     */
    private var mIsMapOk: Boolean = false
    private var mCarDirection: Float = 0f

    /**
     * Built by setMapOption for the newest point at the zoom current then; the first initPathMark
     * call and updateCenterMarker reuse it, so they move the camera to the latest position passed
     * through setMapOption.
     */
    private var mCameraUpdate: CameraUpdate? = null


    /**
     * Live-mode car marker; while null, the next point adds a new marker instead of moving this
     * one.
     */
    private var mCurrentMarker: Marker? = null
    /**
     * Non-null once the start marker is drawn, so it also decides whether the next initPathMark
     * call handles a first point.
     */
    private var mStartOption: MarkerOptions? = null
    /**
     * Point the live camera was last centered on; updateCenterMarker compares each new point
     * against it.
     */
    private var mCenterPoint:LatLng?=null
    /**
     * Point a quarter of the way through the track list, set by drawPath; the private setMapOption
     * needs it non-null.
     */
    private var mTarget: LatLng? = null
    private var mStartPoint:LatLng?=null
    /**
     * Distance, in whatever units calculateDistance returns, that the car must exceed from
     * mCenterPoint before the camera follows it.
     */
    private val mDistanceTwo=80

    private var mOldLatitude:Double=0.0
    private var mOldLongitude:Double=0.0

    private var mDefaultMapZoom:Float=18f;
    /**
     * Starts at 18 and is then replaced by the host-activity default in init, by the track fit in
     * initTrackData and by user zooms seen in the camera-idle listener.
     */
    private var mCurrentMapZoom:Float=18f;
    /**
     * Every live point since the last initMark, in arrival order; the whole list is drawn as one
     * polyline on each new point.
     */
    private var mPathLatLng: ArrayList<LatLng> = ArrayList();

    /**
     * Bounding-box center and fitted zoom of the loaded track from initTrackData; drawPath and the
     * playback end handler return the camera here.
     */
    private var mDefaultCenterPoint:LatLng?=null
    private var mDefaultCenterZoom:Float=14f

    /**
     * Becomes true once a live path or a track has placed the camera; until then the camera-idle
     * listener ignores zoom changes.
     */
    private var mMapCameraIsAdd:Boolean=false


    //移动相关
    private var mMoveMarker: Marker? = null
    /**
     * Playback helper obtained in drawTrackPath; the safe calls make playback methods do nothing
     * before that.
     */
    private var mgpsInstence: GpsMoveInstence? = null
    /**
     * Track points for playback; initTrackData appends to this list and nothing here clears it.
     */
    private  val mGpsEntityList: MutableList<GpsEntity> = ArrayList()


    init {
        frameLayout = FrameLayout(context!!)

        rlMapParent.addView(frameLayout)
        // Default zoom depends on the host: 14 in TrackDetailsActivity, 15 in AlarmDetailActivity,
        // otherwise the field's 18.
        if(context is TrackDetailsActivity){
            mCurrentMapZoom=14f
        }else if(context is AlarmDetailActivity){
            mCurrentMapZoom = 15f
        }
    }

    /**
     * Inflates the map layout into the parent, then finds the SupportMapFragment with id map
     * through fm. fm must be non-null and the fragment must exist, or the !! or the cast throws;
     * getMapAsync later calls onMapReady on this object.
     */
    override fun initMap(savedInstanceState: Bundle?, fm: FragmentManager?) {
        val inflate =
            LayoutInflater.from(context!!).inflate(R.layout.google_map_fragment, null)

        rlMapParent.addView(inflate)
        mMapFragment = fm!!.findFragmentById(R.id.map) as SupportMapFragment
        mMapFragment?.getMapAsync(this)
    }

    /**
     * The map is requested first and the callback stored afterwards; onMapReady invokes whatever
     * callback is stored when it runs.
     */
    override fun initMap(savedInstanceState: Bundle?, fm: FragmentManager?,initResult:((Boolean)->Unit)?) {
        initMap(savedInstanceState, fm)
        mMapInitResult = initResult
    }

    override fun setMapOption(lat: Double, lon: Double,direction:Float) {
        // An exact 0,0 pair is treated as no position and ignored.
        if(lat==0.0&&lon==0.0){
            return;
        }

        Log.i("bieji","mCurrentMapZoom:"+mCurrentMapZoom)
        // Positions that arrive before the map is ready are dropped, not queued. The camera update
        // is built before initPathMark because that method's first-point branch moves the camera
        // with it.
        if (mIsMapOk) {
            mCarDirection = direction
            mCameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), mCurrentMapZoom)
            initPathMark(lat, lon)
        }
    }

    /**
     * Resets live mode so the next initPathMark treats its point as a new start. It empties the
     * path, drops the start and car references and the cached views, and removes every marker and
     * polyline from the map; the saved old coordinates are kept.
     */
    override fun initMark(){
        mPathLatLng.clear()

        if(mStartOption!=null){
            mStartOption=null
        }

        if(mCurrentMarker!=null){
            mCurrentMarker=null
        }

        if(mViewStart!=null){
            mViewStart=null
        }
        if(mViewCar!=null){
            mViewCar=null
        }
        mGoogleMap?.clear()
    }



    /**
     * Removes all overlays, clears the playback helper and forwards onDestroy to the map fragment.
     */
    override fun destroyMap() {
        mGoogleMap?.clear()
        mgpsInstence?.clear()
        mMapFragment?.onDestroy()

    }

    /**
     * Forwards host lifecycle events to the map fragment by name; "onCreate" and unknown names do
     * nothing.
     */
    override fun mapLifecycle(name: String?) {
        when (name) {
            "onCreate" -> {

            }

            "onResume" -> {
                mMapFragment?.onResume()
            }

            "onPause" -> {
                mMapFragment?.onPause()
            }


            "onDestroy" -> {
                mMapFragment?.onDestroy()
            }
            "onStop"->{
                mMapFragment?.onStop()
            }
        }
    }

    /**
     * Applies the last update built by setMapOption and does nothing before the first one.
     */
    override fun moveCamera() {
        mCameraUpdate?.let {
            mGoogleMap?.moveCamera(it)
        }
    }


    override fun onMapReady(googleMap: GoogleMap) {
        mIsMapOk = true
        mGoogleMap=googleMap
        mMapInitResult?.invoke(true)


        // When the camera stops, a zoom that differs from mCurrentMapZoom is stored and pushed to
        // the playback helper, so later setMapOption and drawPath calls keep the user's zoom. The
        // test is exact float equality, so any change counts.
        googleMap.setOnCameraIdleListener {
            val currentZoomLevel = googleMap.cameraPosition.zoom
            Log.i("bieji","currentZoomLevel:"+currentZoomLevel+"  "+mMapCameraIsAdd)
            if(!mMapCameraIsAdd){
                return@setOnCameraIdleListener
            }else{
                Log.i("bieji","is ==:"+(currentZoomLevel==mCurrentMapZoom).not())
                if(currentZoomLevel!=mCurrentMapZoom){
                    mCurrentMapZoom=currentZoomLevel
                    Log.i("bieji","onCameraChange:"+currentZoomLevel)
                    mgpsInstence?.setCurrentZoom(mCurrentMapZoom)
                }

            }

        }
    }

    /**
     * Single-marker view. It removes all earlier overlays, including any path or track, labels a
     * marker layout with carName and turns it into a bitmap with createCustomMarkerBitmap. It then
     * centers on the point at a fixed zoom of 15, whatever mCurrentMapZoom is; a null bitmap makes
     * the !! throw.
     */
    override fun addMapMark(lat: Double, lon: Double, carName: String) {
        mGoogleMap?.clear()// remove previous markers
        val inflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val markerView = inflater.inflate(R.layout.marker_layout_with_car_no, null)
        markerView.findViewById<TextView>(R.id.tv_car_no).text = carName

        val bitmap: Bitmap? = createCustomMarkerBitmap(markerView)


        // Add a simple marker at the specified latitude and longitude
        val marker = MarkerOptions()
            .position(LatLng(lat, lon))
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap!!))
        mGoogleMap?.addMarker(marker)


        val location = LatLng(lat, lon)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 15f)
        mGoogleMap?.moveCamera(cameraUpdate)
    }

    /**
     * Expects setMapOption to have built mCameraUpdate: on the first point after construction or
     * initMark, the !! on it throws if it is still null.
     */
    override fun initPathMark(lat: Double, lon: Double) {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if(mViewStart==null){
            mViewStart = inflater.inflate(R.layout.marker_layout_start, null)
        }
        if(mViewCar==null){
            mViewCar=inflater.inflate(R.layout.marker_layout_index, null)
        }

        // First point: it becomes both start and center, gets the start marker, moves the camera
        // and turns on zoom tracking. The car marker is added at the same spot just below, so both
        // markers start together and the path holds one point.
        if(mStartOption==null){
            //设置起点图标
            mCenterPoint = LatLng(lat, lon)
            mStartPoint=LatLng(lat,lon)
            val bitmap: Bitmap? = createCustomMarkerBitmap(mViewStart!!)

            // Add a simple marker at the specified latitude and longitude
            mStartOption = MarkerOptions()
                .position(LatLng(lat, lon))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap!!))
            mGoogleMap?.addMarker(mStartOption!!)
            //设置地图位置和层级

            mGoogleMap?.moveCamera(mCameraUpdate!!)
            mMapCameraIsAdd=true
        }

        mCurrentPoint=LatLng(lat, lon)

        if(mCurrentMarker==null){
            //添加车辆标点
            val bitmap: Bitmap? = createCustomMarkerBitmap(mViewCar!!)

            // Add a simple marker at the specified latitude and longitude
            val marker = MarkerOptions()
                .position(LatLng(lat, lon))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap!!));
            mCurrentMarker = mGoogleMap?.addMarker(marker)
        }else{
            mCurrentMarker?.setPosition(mCurrentPoint!!)
            // The heading runs from the coordinates saved by the previous call to this point.
            var f = getRotation(mOldLatitude,mOldLongitude, lat, lon);
            mCurrentMarker?.setRotation(f)
        }


        // The old point is saved before the current one is appended. It is always the current
        // point, so the next call's heading runs from this point to the new one.
        mOldLatitude = lat
        mOldLongitude = lon

        // Example: after calls with points A, B and C, the list holds A, B, C and the third call
        // draws the polyline A-B-C.
        mPathLatLng.add(mCurrentPoint!!)

        // Draw polyline for the path
        mGoogleMap?.let {
            val polylineOptions = PolylineOptions()
            polylineOptions.width(12f)
            polylineOptions.color(Color.RED)
            polylineOptions.jointType(2)
            polylineOptions.startCap(ButtCap())
            polylineOptions.endCap(ButtCap())

            polylineOptions.addAll(mPathLatLng);
            it.addPolyline(polylineOptions)
        }

        // The recentering check runs last, once mCurrentPoint holds the new point.
        updateCenterMarker()

    }

    /**
     * Needs initTrackData first: an empty list throws at the index lookup and a null
     * mDefaultCenterPoint throws at its !!. The clear removes earlier overlays, including a live
     * path.
     */
    override fun drawPath() {
        if (mGoogleMap == null) return
        mGoogleMap?.clear()

        // Integer division picks a point a quarter of the way in: 10 points give 10/2/2 = 2, and 3
        // points give 0.
        val index = mGpsEntityList.size / 2 / 2
        mTarget = LatLng(mGpsEntityList[index].latitude, mGpsEntityList[index].longitude)
        Log.i("bieji","mtarget = $mTarget")
        val gpsPoints: MutableList<LatLng> = ArrayList()
        for (gpsEntity in mGpsEntityList!!) {
            val latLng = LatLng(gpsEntity.latitude, gpsEntity.longitude)
            Log.i("bieji","latLng xx: = $latLng")
            gpsPoints.add(latLng)
        }
        LogHelper.e("gps amount = " + gpsPoints.size)
        // Line width is tied to the zoom value, so at zoom 14 the line is 14 pixels wide.
        mGoogleMap?.addPolyline(
            PolylineOptions()
                .addAll(gpsPoints)
                .width(mCurrentMapZoom)
                .color(Color.RED)
        )

        // The camera goes to the bounding-box center at the current zoom. After initTrackData that
        // is the fitted zoom, unless the user has zoomed since.
        val position = CameraPosition.Builder()
            .zoom(mCurrentMapZoom)
            .target(mDefaultCenterPoint!!)
            .build()
        if (mGoogleMap != null) {
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(position)
            this.mGoogleMap?.moveCamera(cameraUpdate)
            mMapCameraIsAdd=true
            // Markers are added after the clear above, so they stay on the redrawn map.
            setMapOption()
        };
    }

    /**
     * Example with mDistanceTwo 80: a point 50 units from the center leaves the camera still. A
     * point 95 units away becomes the new center and moves the camera, so the next move needs 80
     * units from there.
     */
    private fun updateCenterMarker() {
        var latitudeCenter = mCenterPoint!!.latitude
        var longitudeCenter = mCenterPoint!!.longitude
        var latitude = mCurrentPoint!!.latitude
        var longitude = mCurrentPoint!!.longitude
        var distance = calculateDistance(latitudeCenter, longitudeCenter, latitude, longitude);
        Log.i("bieji", "distance:$distance");
        if (distance > mDistanceTwo) {
            mCenterPoint=mCurrentPoint
            mCameraUpdate?.let {
                mGoogleMap?.moveCamera(it)
            }
        }
    }


    /**
     * Converts each TrackEntity to a GpsEntity and appends it, reports the count and the first
     * entity through sizeResult, then fits the camera. With an empty list and nothing loaded
     * before, get(0) throws before the fit.
     */
    override fun initTrackData(
        trackMileage:Double,
        dividend: Int,
        trackList: List<TrackEntity>,
        sizeResult: (Int,GpsEntity) -> Unit
    ) {

        for ((index, source) in trackList!!.withIndex()) {
            var item = source as TrackEntity
            val gpsEntity = GpsEntity()
            gpsEntity.setLatitude(item.latitude)
            gpsEntity.setLongitude(item.longitude)
            gpsEntity.setSpeed(item.speed)
            gpsEntity.setBearing(item.direction)
            gpsEntity.setLat(LatLng(item.latitude, item.longitude))
            gpsEntity.setTime(item.time)
            gpsEntity.setDate(item.formattedDateTime)
            mGpsEntityList.add(gpsEntity)


        }

        // The count includes entries left from earlier calls, since the list is appended to.
        sizeResult(mGpsEntityList!!.size,mGpsEntityList!!.get(0))

        // Running extremes, whatever their names: defaultLat holds the largest latitude,
        // donDefaultLat the smallest, defaultLon the smallest longitude and donDefaultLon the
        // largest. Starting at plus or minus Double.MAX_VALUE lets the first entry replace all
        // four.
        var defaultLat:Double=-1.7976931348623157E308
        var donDefaultLat:Double=1.7976931348623157E308
        var defaultLon:Double=1.7976931348623157E308
        var donDefaultLon:Double=-1.7976931348623157E308
        for(GpsEntity in mGpsEntityList){
            donDefaultLat=Math.min(donDefaultLat,GpsEntity.latitude)
            defaultLat=Math.max(defaultLat,GpsEntity.latitude)
            defaultLon=Math.min(defaultLon,GpsEntity.longitude)
            donDefaultLon=Math.max(donDefaultLon,GpsEntity.longitude)
        }

        // Example: latitudes 30.0 to 30.2 and longitudes 120.0 to 120.1 give center (30.1,
        // 120.05), and the spans 0.2 and 0.1 go to calculateZoomLevel.
        val centerLat=(donDefaultLat+defaultLat)/2.0;
        val centerLon=(defaultLon+donDefaultLon)/2.0
        mDefaultCenterPoint= LatLng(centerLat,centerLon)
        mCurrentMapZoom=calculateZoomLevel(defaultLat-donDefaultLat,donDefaultLon-defaultLon)
        // Kept separately so the playback end handler restores this fit even after user zooms
        // change mCurrentMapZoom.
        mDefaultCenterZoom=mCurrentMapZoom
    }

    /**
     * Registers a listener on the instance from GpsMoveInstence.getInstance; call it after
     * initTrackData, since onEnd dereferences mDefaultCenterPoint and list entries.
     */
    override fun drawTrackPath(track: (Boolean,Int,Int,GpsEntity) -> Unit) {
        mgpsInstence = GpsMoveInstence.getInstance()

        mgpsInstence?.init(context)
        mgpsInstence?.setBarLensler(object : SeekBarLensler{
            override fun onSeek(number: Int, gpsIndex: Int) {

                // Indices past the last point are ignored; other indices are forwarded with false
                // and the matching entity.
                if(gpsIndex>mGpsEntityList.size-1){
                    return
                }
                track(false,number,gpsIndex,mGpsEntityList!![gpsIndex])
            }

            // Reports the last point with true, pauses, restores the fitted camera and puts the
            // moving marker back on the first point.
            override fun onEnd() {
                track(true,0,0,mGpsEntityList!![mGpsEntityList!!.size-1])
                mgpsInstence?.pause()
                val position = CameraPosition.Builder()
                    .zoom(mDefaultCenterZoom)
                    .target(mDefaultCenterPoint!!)
                    .build()
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(position)
                mGoogleMap?.moveCamera(cameraUpdate)
                mMoveMarker?.setPosition(LatLng(mGpsEntityList!![0].latitude,mGpsEntityList!![0].longitude))
            }
        })


    }


    /**
     * Passes the current zoom first, then the list, moving marker and map. mMoveMarker stays null
     * until drawPath has placed markers for a track of more than three points.
     */
    override fun playTrack() {
        mgpsInstence?.setCurrentZoom(mCurrentMapZoom)
        mgpsInstence?.runplay(mGpsEntityList,mMoveMarker,mGoogleMap)
    }

    /**
     * With isClear true, it also clears the helper and removes every overlay, including the route
     * and markers from drawPath.
     */
    override fun pauseTrack(isClear:Boolean) {
        if(isClear){
            mgpsInstence?.pause()
            mgpsInstence?.clear()
            mGoogleMap?.clear()
        }else{
            mgpsInstence?.pause()
        }
    }

    override fun pauseTrackBySeek() {

    }

    override fun setPlaySpeed(speed: Float) {
        mgpsInstence?.setTimeInterval(speed)
    }

    /**
     * Progress is always forwarded; when not playing, it also calls the four-argument runplay with
     * true.
     */
    override fun trackSeek(progress: Int,isPlaying:Boolean) {
        mgpsInstence?.setProgress(progress)
        if(!isPlaying){
            mgpsInstence?.runplay(mGpsEntityList,true,mMoveMarker,mGoogleMap)
        }

    }


    /**
     * Runs only for tracks of more than three points. It puts a flat start icon at the first
     * point, an end icon at the last point and a car icon, kept as mMoveMarker, at the first
     * point. The icons are decoded from resources and scaled with Bitmaputls.zoomImg to 95x95 and
     * 78x132.
     */
    private fun setMapOption(){
        if(mGpsEntityList != null && !mGpsEntityList.isEmpty() && mGpsEntityList.size > 3){

            Log.i("bieji","mCurrentMapZoom:"+mCurrentMapZoom)
            val smallMarker = BitmapDescriptorFactory.fromBitmap(
                Bitmaputls.zoomImg(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.track_line_start
                    ),
                    95,
                    95
                )
            )
            val oneLatLng = LatLng(mGpsEntityList!!.get(0).latitude, mGpsEntityList!!.get(0).longitude)
            // Each builder sets its position twice and the later call wins, so mTarget only has to
            // be non-null.
            mGoogleMap?.addMarker(
                MarkerOptions().position(mTarget!!).flat(true).anchor(0.5f, 0.5f)
                    .icon(smallMarker).position(oneLatLng)
            ) as Marker
            val twoLocation = mGpsEntityList!!.size - 1
            val startIconBitmap = BitmapDescriptorFactory.fromBitmap(
                Bitmaputls.zoomImg(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.track_line_end
                    ),
                    95,
                    95
                )
            )
            val twoLatLng = LatLng(mGpsEntityList!!.get(twoLocation).latitude, mGpsEntityList!!.get(twoLocation).longitude)
            mGoogleMap?.addMarker(
                MarkerOptions().position(mTarget!!).anchor(0.5f, 0.5f).icon(startIconBitmap)
                    .position(twoLatLng)
            ) as Marker
            val bitmap = BitmapDescriptorFactory.fromBitmap(
                Bitmaputls.zoomImg(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.new_car_location_img
                    ),
                    78,
                    132
                )
            )

            if (mGpsEntityList!!.size >= 2) {
                val oneLatLng = LatLng(mGpsEntityList!!.get(0).latitude, mGpsEntityList!!.get(0).longitude)
                mMoveMarker = mGoogleMap?.addMarker(
                    MarkerOptions().position(mTarget!!).anchor(0.5f, 0.5f).icon(bitmap)
                        .position(oneLatLng)
                ) as Marker
            }
        }
    }

    /**
     * Ten minus log2 of twice the larger span, with a floor of 12. Example: a span of 0.01 gives
     * log2(0.02) ≈ -5.64, so 15.64. A span of 0.2 gives log2(0.4) ≈ -1.32, so 11.32, which is
     * raised to 12.
     */
    private fun calculateZoomLevel(latitude: Double, longitude: Double): Float {
        return Math.max((10 - Math.log(Math.max(latitude, longitude) * 2) / Math.log(2.0)).toFloat().toDouble(), 12.0)
            .toFloat()
    }



    private fun calculateMoveDistance(){

    }

    override fun trackInfo(sizeResult:(GpsEntity)->Unit){

    }


    override fun changeTrackBySeek(progress: Int) {

    }

    override fun updateSomeTag(type:Int) {

    }

    override fun initMap() {

    }

}
