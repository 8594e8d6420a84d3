/*
 * Plays back a route by moving a map marker along a list of GpsEntity points, using one shared
 * instance from getInstance. init must run first, because it creates the main-thread Handler that
 * receives every marker and camera update. runplay stores the points and calls moveLooper, which
 * starts a background thread. That thread walks the segments from pasIndex, interpolates
 * straight-line points between each pair, and posts marker moves with a TIME_INTERVAL sleep
 * between them. setProgress, pause and the seek flags are written from outside and read by that
 * thread, and progress and the end of playback go to the SeekBarLensler.
 */
package com.jalnenor.fourth;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理一段从接口中传入的经纬度
 */
public class GpsMoveInstence {
    /**
     * Length of one interpolated step, in LatLng degrees; getXMoveDistance and getYMoveDistance
     * split it into longitude and latitude parts.
     */
    private static final double DISTANCE = 0.5;//每次移动的距离

    private static GpsMoveInstence instence;
    /**
     * Segment i runs from entry i to entry i+1, with starts up to size-3, so the last entry is
     * never read.
     */
    private List<GpsEntity> mpolylines = new ArrayList<>();
    private Context mContext;
    /**
     * Set by pause or by single-step mode; the thread checks it only at segment boundaries, so the
     * current segment still finishes.
     */
    private boolean isPause = false;
    private int pasIndex = 0;//point的第几个点 记录当前的位置 在setproress时也会修改这个值
    /**
     * Segments shown since the last clear or seek, incremented on the main thread; drives the
     * camera recentering.
     */
    private int mrogressIndex = 0;//当前进度
    /**
     * May be null, in which case no progress or end is reported.
     */
    private SeekBarLensler mlensler = null;
    //移动的时间间隔（毫秒）
    private static int TIME_INTERVAL = 60;
    /**
     * Interval at speed 1; setTimeInterval divides it by the speed.
     */
    private static int TIME_INTERVAL_DEFAULT = 60;//主要是为其他播放速度用
    private static LatLng mPreviousLatLng;
    private static double mPreviousAngle;//记录上一次的角度
    /**
     * Static and created only in init, so init must precede any playback.
     */
    private static Handler mHandler;
    private float mCurrentZoom = 16;
    /**
     * Set by setProgress so the running loop moves its counter to pasIndex.
     */
    private boolean mIsChangeBySeek = false;
    /**
     * Single-step request from the four-argument runplay, consumed by the playback thread.
     */
    private boolean mIsMoveBySeek = false;
    // Bumped on each moveLooper call; an older playback thread exits once it no longer matches.
    private volatile int mPlayGeneration = 0;

    private GpsMoveInstence() {
    }

    public void setCurrentZoom(float mCurrentZoom) {
        this.mCurrentZoom = mCurrentZoom;
    }

    public void setTimeInterval(float timeInterval) {
        // Truncated to int: speed 2 gives 30 ms, speed 0.5 gives 120 ms, speed 0.7 gives 85 ms
        // (85.7 truncated).
        TIME_INTERVAL = (int) (TIME_INTERVAL_DEFAULT / timeInterval);
    }

    public void setProgress(int pro) {
        int max = pro;
        // Clamps only when the target is at or past the end and more than three points exist: with
        // 10 points, 12 becomes 7, the last segment start; with 3 or fewer points the value passes
        // through.
        if ((pro >= mpolylines.size()) && (mpolylines.size() > 3)) {
            max = mpolylines.size() - 3;
        }
        mIsChangeBySeek = true;
        mrogressIndex = max;
        pasIndex = max;
        Log.i("bieji", "设置了:" + mrogressIndex + "  pasIndex:" + pasIndex);
    }


    public static GpsMoveInstence getInstance() {
        if (instence == null) {
            instence = new GpsMoveInstence();
        }
        return instence;
    }

    public void init(Context context) {
        mContext = context;
        // Tied to the main looper, so posted updates run on the UI thread whichever thread calls
        // init.
        mHandler = new Handler(context.getMainLooper());
    }

    public void setBarLensler(SeekBarLensler moveLensler) {
        this.mlensler = moveLensler;
    }

    /**
     * 直接开始播放
     */
    public void runplay(List<GpsEntity> polylines, Marker movemarker, GoogleMap mapView) {
        mpolylines = polylines;
        isPause = false;
         moveLooper(movemarker, mapView);
    }

    public void runplay(List<GpsEntity> polylines, boolean isMoveSingle, Marker movemarker, GoogleMap mapView) {
        mIsMoveBySeek = isMoveSingle;
        mpolylines = polylines;
        isPause = false;
        Log.i("bieji","size:"+mpolylines.size()+"  pasIndex:"+pasIndex);
        moveLooper(movemarker, mapView);
    }

    /**
     * 循环进行移动逻辑
     */
    public void moveLooper(Marker movemarker, GoogleMap mapView) {
        // Each call takes a new generation; earlier threads see the mismatch at their next check
        // and return, so only the newest one moves the marker.
        final int generation = ++mPlayGeneration;
        new Thread() {
            public void run() {
                // Runs on its own thread, and each runplay starts another; an older thread exits at
                // its next check. When the for loop ends without a pause it restarts from pasIndex.
                // With no segment left to play it ends playback.
                while (!isPause && generation == mPlayGeneration) {
                    // With pasIndex at size-2 or beyond, including lists of fewer than 3 points,
                    // playback ends on the main thread and both indices reset to 0.
                    if (pasIndex >= mpolylines.size() - 2) {
                        mHandler.post(() -> endPlay());
                        return;
                    }
                    /**
                     * 大循环
                     * 最细粒度 每个点
                     */
                    for (int i = pasIndex; i < mpolylines.size()-2; i++) {
                        /**
                         * 内 小循环
                         * 因为拿到的点很少，都靠划线
                         * 这里会在相邻两点之间按固定间距进行划点
                         * 然后会一一绘制
                         */
                        if (generation != mPlayGeneration) {
                            //已有新的播放线程 这里退出
                            return;
                        }
                        // Checked before pasIndex advances, so a later run resumes at this point.
                        if (isPause) {
                            //如果外面点击了暂停按钮这里就停止
                            pause();
                            return;
                        }
                        // Advanced before the segment is drawn, so a pause at the next check
                        // resumes at the following segment.
                        pasIndex++;

                        //获取相邻的两个点 这里要注意两个点的经纬度 不能是同一个点 否则 先过去的值将会为0 计算时容易出问题
                        final LatLng tmpLatLng = mpolylines.get(i).getLat();
                        LatLng endLat = mpolylines.get(i + 1).getLat();

                        //获取当前点的方向
                        final float direction = mpolylines.get(i).getBearing();
                        Log.d("direction", "direction: " + direction);

                        // A seek moves the loop counter to pasIndex; this iteration's points were
                        // already read from the old index.
                        if (mIsChangeBySeek) {
                            i = pasIndex;
                            mIsChangeBySeek = false;
                        }

                        final int currentIndex = i;
                        mHandler.post(() -> {

                            movemarker.setPosition(tmpLatLng);

                            //超出范围就直接退出
                            if (currentIndex == mpolylines.size() - 3) {
                                // Index size-3 is the last segment start: every pending post,
                                // including queued interpolated moves, is dropped and playback
                                // ends.
                                mHandler.removeCallbacksAndMessages(null);
                                endPlay();
                                return;
                            }

                            movemarker.setRotation(direction);

                            mrogressIndex++;
                            if (mlensler != null) {
                                mlensler.onSeek(mrogressIndex, currentIndex);
                            }

                            // The camera recenters first after five segments, then at every
                            // multiple of 22.
                            if (mrogressIndex == 5) {
                                locateAndZoom(tmpLatLng, mapView, direction);

                            }

                            if (mrogressIndex % 22 == 0) {
                                locateAndZoom(tmpLatLng, mapView, direction);
                            }
                        });
                        //获取这两个点的斜率
                        double slope = getSlope(tmpLatLng, endLat);
                        //判断经纬度的增加还是减少 可以决定划线的方向
                        boolean isUpSlide = tmpLatLng.latitude > endLat.latitude;
                        boolean isLeftSlide = tmpLatLng.longitude > endLat.longitude;
                        //获取截距
                        double intercept = getInterception(slope, tmpLatLng);
                        /**
                         * 通过正切函数三角形角度与斜率的转换，通过DISTANCE 算出横竖得出需要移动的距离，从而可以得到下一个点的经纬度
                         * 无论是死的平的 有的正切函数会出现非数字 或者无穷大 统统算固定值经纬度
                         */
                        double xMoveDistance = isLeftSlide ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);
                        // The signs make subtracting a step move toward the end: a start north of
                        // the end gives a positive y step, so latitude falls; x works the same
                        // with longitude.
                        double yMoveDistance = isUpSlide ? getYMoveDistance(slope) : -1 * getYMoveDistance(slope);

                        // In the sloped case only latitude advances and longitude is solved from
                        // the line, so pasBigLon stays at the start value.
                        double pasBigLat = tmpLatLng.latitude;
                        double pasBigLon = tmpLatLng.longitude;

                        // Runs while the walk is still on the start side of the end point on both
                        // axes; crossing either axis ends the segment. Pause is not checked here.
                        while ((pasBigLat > endLat.latitude) == isUpSlide && ((pasBigLon > endLat.longitude) == isLeftSlide) && generation == mPlayGeneration) {
                            LatLng p;
                            // Equal longitudes: only latitude moves, by the full DISTANCE.
                            if (slope == Double.MAX_VALUE) {
                                //斜率无穷大的情况下 只有经度一致向上或者向下

                                p = new LatLng(pasBigLat, pasBigLon);
                                pasBigLat -= yMoveDistance;
                            } else if (slope == 0.0) {
                                //斜率为0的情况下 只有纬度一致靠左或者靠右

                                p = new LatLng(pasBigLat, pasBigLon - xMoveDistance);
                                pasBigLon = pasBigLon - xMoveDistance;
                            } else {
                                // Longitude solved from lat = slope*lon + intercept, keeping the
                                // point on the segment's line.
                                p = new LatLng(pasBigLat, (pasBigLat - intercept) / slope);
                                pasBigLat -= yMoveDistance;

                            }
                            // A point at exactly 0,0 is skipped without posting or sleeping; the
                            // position already advanced, so the walk still progresses.
                            if (p.latitude == 0 && p.longitude == 0) {
                                continue;
                            }
                            //计算出每一个真正播放的点
                            mHandler.post(() -> {
                                movemarker.setPosition(p);
                            });

                            // After the first interpolated point the pause is armed, so the rest
                            // of this segment plays and the thread stops at the next boundary.
                            if (mIsMoveBySeek) {
                                i = pasIndex;
                                mIsMoveBySeek = false;
                                isPause = true;
                            }

                            try {
                                Thread.sleep(TIME_INTERVAL);
                            } catch (InterruptedException e) {
                                // An interrupt only logs; the walk continues.
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }
        }.start();

    }

    private void getPoly(List<GpsEntity> latLnglist) {
        for (GpsEntity gpsEntity : latLnglist) {
            mpolylines.add(gpsEntity);
        }
    }

    /**
     * 一个片段播完 清楚所有的 因为最后一个点没有意义 只是计算
     */
    private void endPlay() {
        // Both indices go back to 0, so the next runplay starts at the first point.
        clear();
        if (mlensler == null) {
            return;
        }
        mlensler.onEnd();
    }

    /**
     * 重置播放进度
     */
    public void clear() {
        pasIndex = 0;
        mrogressIndex = 0;
    }



    /**
     * 设置缩放级别 并且居中到当前点
     */
    private void locateAndZoom(LatLng endPoint, GoogleMap baiduMap, float direction) {
        // Jumps without animation, centered on the point at mCurrentZoom.
        baiduMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().zoom(mCurrentZoom).target(endPoint).build()));
    }

    public void pause() {
        // The thread stops at its next segment boundary and keeps pasIndex, so runplay resumes
        // from that segment.
        isPause = true;
    }


    /**
     * 获取等比x值
     */
    private double getXMoveDistance(double slope) {
        //其他正常的角度 根据正切函数等比例转换得出x值移动经纬度
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        // Equals DISTANCE/sqrt(1+slope²): slope 0.75 gives 0.5/1.25 = 0.4.
        return Math.abs((DISTANCE / slope) / Math.sqrt(1 + (1 / (slope * slope))));
    }

    /**
     * 获取等比y值
     */
    private double getYMoveDistance(double slope) {
        //其他正常的角度 根据正切函数等比例转换得出y值移动经纬度
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        // DISTANCE*|slope|/sqrt(1+slope²): slope 0.75 gives 0.3, so together with the x share of
        // 0.4 the step is sqrt(0.16+0.09) = 0.5 long.
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + (slope * slope)));
    }

    /**
     * 获取截距
     */
    private double getInterception(double slope, LatLng point) {

        // Latitude where the line through the point meets longitude 0.
        return point.latitude - slope * point.longitude;
    }


    private double getAngle(int startIndex, Polyline baidumap) {
        if ((startIndex + 1) >= baidumap.getPoints().size()) {
            return -1;
        }
        LatLng startPoint = baidumap.getPoints().get(startIndex);
        LatLng endPoint = baidumap.getPoints().get(startIndex + 1);
        return getAngle(startPoint, endPoint);
    }

    /**
     * 根据两点算取图标转的角度
     */
    private static double getAngle(LatLng fromPoint, LatLng toPoint) {

        double slope = getSlope(fromPoint, toPoint);
        if (slope == Double.MAX_VALUE) {
            if (toPoint.latitude > fromPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        if (slope == 0.0) {
            if (toPoint.longitude > fromPoint.longitude) {
                return -90;
            } else {
                return 90;
            }
        }
        float deltAngle = 0;
        if ((toPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        return 180 * (radio / Math.PI) + deltAngle - 90;
    }


    /**
     * 根据点获取斜率
     */
    private static double getSlope(LatLng fromPoint, LatLng toPoint) {
        // Equal longitudes, identical points included, return Double.MAX_VALUE, which callers
        // compare against exactly.
        if (toPoint.longitude == fromPoint.longitude) {
            return Double.MAX_VALUE;
        }

        return ((toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude));

    }
}
