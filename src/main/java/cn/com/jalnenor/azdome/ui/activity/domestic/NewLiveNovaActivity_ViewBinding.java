/*
 * Links the live-view activity to its layout: 37 view fields to fill and 19 views whose clicks go
 * to the activity. The constructor looks up each view by id under a root view and stores it,
 * typed, on the activity. For a clickable view it keeps the raw View in one of view2 to view20 and
 * attaches a debouncing listener that forwards to the single target.onViewClicked. unbind() must
 * be called at most once: it nulls every bound field, then removes each stored listener, so
 * neither the activity nor this object keeps the views.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.android.material.appbar.AppBarLayout;

import pl.droidsonroids.gif.GifImageView;

public class NewLiveNovaActivity_ViewBinding implements Unbinder {
    private NewLiveNovaActivity target;

    /**
     * Searches the whole window through its decor view, so it only works once the activity has set
     * its content view.
     */
    public NewLiveNovaActivity_ViewBinding(NewLiveNovaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Two patterns repeat below. Display-only views use findRequiredViewAsType, which finds the
     * view and checks its type in one step. Clickable views are found first as plain Views, then
     * cast, so that the uncast reference can be kept for the listener. Any missing id or wrong
     * type throws and stops the binding partway.
     */
    public NewLiveNovaActivity_ViewBinding(NewLiveNovaActivity target, View source) {
        this.target = target;
        // Scratch reference reused for each clickable view; its value only lasts until the next
        // lookup.
        View view;

        target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.mFunction = Utils.findRequiredViewAsType(source, R.id.cl_live_function, "field 'mFunction'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout' and method 'onViewClicked'");
        target.frameLayout = Utils.castView(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        // Kept in a field so unbind() can detach this listener later; every clickable view below
        // follows the same step.
        view2 = view;
        // All 19 listeners call the same onViewClicked, so the activity must branch on the id of
        // the view it receives. The debouncing base class ignores a burst of repeat clicks and
        // passes one of them on to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                // p0 is the clicked view itself, which is the only way the shared handler can tell
                // which control fired.
                target.onViewClicked(p0);
            }
        });
        target.mLinearHead = Utils.findRequiredViewAsType(source, R.id.linearLayout_head, "field 'mLinearHead'", LinearLayout.class);
        target.mMic_pic = Utils.findRequiredViewAsType(source, R.id.live_ll_mic_pic, "field 'mMic_pic'", ConstraintLayout.class);
        target.video_view = Utils.findRequiredViewAsType(source, R.id.live_video, "field 'video_view'", IjkVideoView.class);
        // The gallery, record, voice and picture-in-picture cards that follow are wired exactly
        // like frameLayout, each with its own stored view.
        view = Utils.findRequiredView(source, R.id.cv_live_galley, "field 'mGalley' and method 'onViewClicked'");
        target.mGalley = Utils.castView(view, R.id.cv_live_galley, "field 'mGalley'", CardView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_live_record, "field 'mRecord' and method 'onViewClicked'");
        target.mRecord = Utils.castView(view, R.id.cv_live_record, "field 'mRecord'", CardView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_live_mic_v, "field 'mVoice' and method 'onViewClicked'");
        target.mVoice = Utils.castView(view, R.id.cv_live_mic_v, "field 'mVoice'", CardView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_live_s_camera, "field 'mPicInPic' and method 'onViewClicked'");
        target.mPicInPic = Utils.castView(view, R.id.cv_live_s_camera, "field 'mPicInPic'", CardView.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        // This snapshot card is bound for display only and gets no listener; the snapshot clicks
        // come from tv_live_snap and iv_live_capture further down.
        target.mCvSnapshot = Utils.findRequiredViewAsType(source, R.id.cv_live_snap, "field 'mCvSnapshot'", CardView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.live_progress, "field 'mProgress'", ImageView.class);
        target.ijk_record = Utils.findRequiredViewAsType(source, R.id.tv_live_record, "field 'ijk_record'", TextImageView.class);
        target.mTimer = Utils.findRequiredViewAsType(source, R.id.live_tv_video_time, "field 'mTimer'", Chronometer.class);
        target.mLinearRec = Utils.findRequiredViewAsType(source, R.id.linear_gif_rec, "field 'mLinearRec'", LinearLayout.class);
        target.gifImageView = Utils.findRequiredViewAsType(source, R.id.giv_domestic, "field 'gifImageView'", GifImageView.class);
        target.ijk_voice = Utils.findRequiredViewAsType(source, R.id.tv_live_mic_v, "field 'ijk_voice'", TextImageView.class);
        // The settings layout, the mic image, the back layout and the landscape record image each
        // get a field and a listener.
        view = Utils.findRequiredView(source, R.id.ijk_settings, "field 'mSettings' and method 'onViewClicked'");
        target.mSettings = Utils.castView(view, R.id.ijk_settings, "field 'mSettings'", RelativeLayout.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_mic, "field 'mMicImage' and method 'onViewClicked'");
        target.mMicImage = Utils.castView(view, R.id.iv_live_mic, "field 'mMicImage'", ImageView.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_back, "field 'mLiveBack' and method 'onViewClicked'");
        target.mLiveBack = Utils.castView(view, R.id.live_back, "field 'mLiveBack'", LinearLayout.class);
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_live_record_h, "field 'mLiveRecordH' and method 'onViewClicked'");
        target.mLiveRecordH = Utils.castView(view, R.id.tv_live_record_h, "field 'mLiveRecordH'", ImageView.class);
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        // A second timer and a second camera label, bound without listeners, alongside the ones
        // bound above.
        target.mLiveVideoTimeH = Utils.findRequiredViewAsType(source, R.id.live_tv_video_time_h, "field 'mLiveVideoTimeH'", Chronometer.class);
        target.mTvLiveText = Utils.findRequiredViewAsType(source, R.id.tv_live_s_camera, "field 'mTvLiveText'", TextImageView.class);
        target.ivCamId = Utils.findRequiredViewAsType(source, R.id.iv_live_cam_id, "field 'ivCamId'", ImageView.class);
        // The full-screen, capture and full-screen record images are bound as ImageView with
        // listeners.
        view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'mIvFullScreen' and method 'onViewClicked'");
        target.mIvFullScreen = Utils.castView(view, R.id.iv_fullscreen, "field 'mIvFullScreen'", ImageView.class);
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_capture, "field 'mIvSnapshot' and method 'onViewClicked'");
        target.mIvSnapshot = Utils.castView(view, R.id.iv_live_capture, "field 'mIvSnapshot'", ImageView.class);
        view12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_full_live_rec, "field 'mIvFullLiveRec' and method 'onViewClicked'");
        target.mIvFullLiveRec = Utils.castView(view, R.id.iv_full_live_rec, "field 'mIvFullLiveRec'", ImageView.class);
        view13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        // The error-tips layout itself takes no clicks; only its close icon, bound next, does.
        target.mSdErrorTips = Utils.findRequiredViewAsType(source, R.id.cl_cd_error, "field 'mSdErrorTips'", ConstraintLayout.class);
        // Only a listener is attached here, with no activity field, so the stored view20 is this
        // object's only reference to the close icon. The stored fields are not filled in numeric
        // order: view20 is set before view14.
        view = Utils.findRequiredView(source, R.id.iv_error_tips_close, "method 'onViewClicked'");
        view20 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        // Speed layout, value and unit are bound for display only.
        target.mClSpeed = Utils.findRequiredViewAsType(source, R.id.cl_speed, "field 'mClSpeed'", ConstraintLayout.class);
        target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mTvSpeed'", TextView.class);
        target.mTvSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tv_speed_unit, "field 'mTvSpeedUnit'", TextView.class);
        // The fold card is clickable while its inner label is bound only as a field; the gallery
        // label below works the same way.
        view = Utils.findRequiredView(source, R.id.cv_live_fold, "field 'mLiveFold' and method 'onViewClicked'");
        target.mLiveFold = Utils.castView(view, R.id.cv_live_fold, "field 'mLiveFold'", CardView.class);
        view14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        target.mTvLiveFold = Utils.findRequiredViewAsType(source, R.id.tv_live_fold, "field 'mTvLiveFold'", TextImageView.class);
        target.mTvLiveGalley = Utils.findRequiredViewAsType(source, R.id.tv_live_galley, "field 'mTvLiveGalley'", TextImageView.class);
        // Unlike the snapshot card above, this label takes the snapshot click, and it is bound as
        // TextImageView.
        view = Utils.findRequiredView(source, R.id.tv_live_snap, "field 'mTvSnapshot' and method 'onViewClicked'");
        target.mTvSnapshot = Utils.castView(view, R.id.tv_live_snap, "field 'mTvSnapshot'", TextImageView.class);
        view15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        // The map toggle and map tips images are bound with listeners.
        view = Utils.findRequiredView(source, R.id.iv_map_on_off, "field 'mMapOnOff' and method 'onViewClicked'");
        target.mMapOnOff = Utils.castView(view, R.id.iv_map_on_off, "field 'mMapOnOff'", ImageView.class);
        view16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_tips, "field 'mMapTips' and method 'onViewClicked'");
        target.mMapTips = Utils.castView(view, R.id.iv_map_tips, "field 'mMapTips'", ImageView.class);
        view17 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        // ijk_back and cv_live_local are click-only like the close icon: the activity gets no
        // field for either, and view18 and view19 are the only references kept.
        view = Utils.findRequiredView(source, R.id.ijk_back, "method 'onViewClicked'");
        view18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_live_local, "method 'onViewClicked'");
        view19 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
    }

    /**
     * view2 to view20 hold the 19 clicked views so their listeners can be removed in unbind().
     * Each is set once in the constructor; if the constructor throws partway, this object is never
     * returned, so the later fields never need to be filled.
     */
    private View view2;

    private View view3;

    private View view4;

    private View view5;

    private View view6;

    private View view7;

    private View view8;

    private View view9;

    private View view10;

    private View view11;

    private View view12;

    private View view13;

    private View view14;

    private View view15;

    private View view16;

    private View view17;

    private View view18;

    private View view19;

    private View view20;

    /**
     * Releases both directions of the link. The fields on the activity are set to null, and the
     * listeners that capture the activity are removed from the views.
     */
    @Override
    public void unbind() {
        NewLiveNovaActivity target = this.target;
        // A cleared target means unbind() already ran; failing here prevents a second pass from
        // dereferencing the stored views, which are null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The nulled fields match the 37 fields assigned in the constructor. A field added there
        // needs a matching line here.
        target.app_bar = null;
        target.mFunction = null;
        target.frameLayout = null;
        target.mLinearHead = null;
        target.mMic_pic = null;
        target.video_view = null;
        target.mGalley = null;
        target.mRecord = null;
        target.mVoice = null;
        target.mPicInPic = null;
        target.mCvSnapshot = null;
        target.mProgress = null;
        target.ijk_record = null;
        target.mTimer = null;
        target.mLinearRec = null;
        target.gifImageView = null;
        target.ijk_voice = null;
        target.mSettings = null;
        target.mMicImage = null;
        target.mLiveBack = null;
        target.mLiveRecordH = null;
        target.mLiveVideoTimeH = null;
        target.mTvLiveText = null;
        target.ivCamId = null;
        target.mIvFullScreen = null;
        target.mIvSnapshot = null;
        target.mIvFullLiveRec = null;
        target.mSdErrorTips = null;
        target.mClSpeed = null;
        target.mTvSpeed = null;
        target.mTvSpeedUnit = null;
        target.mLiveFold = null;
        target.mTvLiveFold = null;
        target.mTvLiveGalley = null;
        target.mTvSnapshot = null;
        target.mMapOnOff = null;
        target.mMapTips = null;

        // Removing each listener matters because the anonymous listener captures the activity. A
        // view that outlives the activity would otherwise keep it reachable. Each view field is
        // then nulled so this object lets go of the view too.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view11.setOnClickListener(null);
        view11 = null;
        view12.setOnClickListener(null);
        view12 = null;
        view13.setOnClickListener(null);
        view13 = null;
        view14.setOnClickListener(null);
        view14 = null;
        view15.setOnClickListener(null);
        view15 = null;
        view16.setOnClickListener(null);
        view16 = null;
        view17.setOnClickListener(null);
        view17 = null;
        view18.setOnClickListener(null);
        view18 = null;
        view19.setOnClickListener(null);
        view19 = null;
        view20.setOnClickListener(null);
        view20 = null;
    }
}
