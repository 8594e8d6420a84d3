/*
 * Plays a video given by URL, lets the user pick a segment (initially up to 60 seconds) on a
 * scrolling thumbnail strip with a range bar, and hands that segment to RxFFmpegUtil for export
 * before opening the system share sheet on the result. initView must create the RxFFmpegUtil in
 * initVideoByURI before attaching its callback. The rest of setup waits for the player's prepared
 * event, which sizes the view, builds the range bar once and starts thumbnail extraction. All
 * positions are milliseconds of the source video: the range bar reports values relative to the
 * visible window, and scrollPos, derived from the strip's scroll offset, turns them into absolute
 * times. A red marker is animated across the window while a self-reposting Runnable polls playback
 * and stops it at the right bound.
 */
package cn.com.jalnenor.azdome.ui.activity.video;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.video.VideoTrimmerAdapter;
import cn.com.jalnenor.azdome.ui.widgets.video.RangeSeekBarView;
import cn.com.jalnenor.azdome.ui.widgets.video.SpacesItemDecoration2;
import cn.com.jalnenor.azdome.ui.widgets.video.ZVideoView;
import cn.com.jalnenor.azdome.utils.SystemUtil;
import cn.com.jalnenor.azdome.utils.edit.RxFFmpegUtil;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import com.gyf.immersionbar.ImmersionBar;

import gdut.bsx.share2.Share2;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

public class VideoShareActivity extends BaseCompatActivity {
    private static final String TAG = VideoShareActivity.class.getSimpleName();

    @BindView(R.id.video_frames_recyclerView)
    RecyclerView mVideoThumbRecyclerView;
    @BindView(R.id.positionIcon)
    ImageView mRedProgressIcon;
    @BindView(R.id.video_loader)
    ZVideoView mVideoView;
    @BindView(R.id.video_shoot_tip)
    TextView mVideoShootTipTv;
    @BindView(R.id.layout_surface_view)
    RelativeLayout mLinearVideo;
    @BindView(R.id.seekBarLayout)
    LinearLayout mSeekBarLayout;

    private Uri mSourceUri;
    /**
     * Pixel width the strip and range bar use for one window; initRangeSeekBarView derives the
     * strip width and both px/ms ratios from it.
     */
    private int mMaxWidth = RxFFmpegUtil.VIDEO_FRAMES_WIDTH;

    // improve tolerance of scrolling distance
    private int mScaledTouchSlop;

    /**
     * Scroll offset last accepted by onScrolled; it only changes once a move crosses the touch
     * slop, so small moves add up until they do.
     */
    private int lastScrollX;
    /**
     * Set while the range bar is dragged or the strip is scrolled, so the scroll-state handler
     * knows whether to resume or pause playback.
     */
    private boolean isSeeking;
    private boolean isOverScaledTouchSlop;
    /**
     * Thumbnail count: 30 per 60 seconds of video, never fewer than 30.
     */
    private int mThumbsTotalCount;
    private float averagePxMs;//每毫秒所占的px

    private VideoTrimmerAdapter mVideoThumbAdapter;
    private RangeSeekBarView mRangeSeekBarView;
    private long mLeftProgressPos; //绿色进度条的起点位置
    private long mRightProgressPos; //绿色进度条的终点位置
    private long mRedProgressBarPos = 0; //红色进度条的位置
    /**
     * Milliseconds of video scrolled off the strip's left edge; added to the range bar's
     * window-relative values to get absolute times.
     */
    private long scrollPos = 0;
    /**
     * Video length in ms, read in videoPrepared; 0 until then.
     */
    private int mDuration = 0;
    private boolean isFromRestore = false;
    /**
     * Moves the red marker's left margin; cancelled by pauseRedProgressAnimation and onDestroy.
     */
    private ValueAnimator mRedProgressAnimator;
    /**
     * Runs mAnimationRunnable on the thread that created the activity; onDestroy removes pending
     * posts.
     */
    private Handler mAnimationHandler = new Handler();
    private float mAverageMsPx;//平均一个PX等于多少MS
    private RxFFmpegUtil mRxFFmpegUtil;
    /**
     * Path of the last exported file, set in onComplete and deleted in onDestroy.
     */
    private String mShareFilePath = "";
    /**
     * Kept as a string so the export can choose its directory by whether it contains "Movie".
     */
    private String videoUrl;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Makes sure the share directory exists before any export.
        ToolUtil.createFile(ToolUtil.root_path + "/Lingdu/VideoShare/", "VideoShare");
        mScaledTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("arg_key_file_browse_url");

        // The same extra becomes the source for both the player and FFmpeg.
        mSourceUri = Uri.parse(intent.getStringExtra("arg_key_file_browse_url"));
        // Must run before the callback below is set, because it creates mRxFFmpegUtil.
        initVideoByURI();

        //init video and video frames RecyclerView
        mVideoThumbRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mVideoThumbAdapter = new VideoTrimmerAdapter(mContext);
        mVideoThumbRecyclerView.setAdapter(mVideoThumbAdapter);
        mVideoThumbRecyclerView.addOnScrollListener(mOnScrollListener);

        // Export results: success shares the file, cancel stops the running FFmpeg job, and errors
        // only show a toast.
        mRxFFmpegUtil.setOnRxFFmpegCallback(new RxFFmpegUtil.OnRxFFmpegCallback() {
            @Override
            public void onComplete(String mShareFilePath) {
                //合成完成
                RxBus.get().send(10008, 6);
                // Stored so onDestroy can delete it.
                VideoShareActivity.this.mShareFilePath = mShareFilePath;
                new Share2.Builder(VideoShareActivity.this)
                        .setContentType("video/*")
                        .setShareFileUri(SystemUtil.getFileProvider(mContext, new File(mShareFilePath)))
                        .setTitle(getResources().getString(R.string.settings_video_settings))
                        .build()
                        .shareBySystem();
            }

            @Override
            public void onCancel() {
                //取消合成过程
                RxFFmpegInvoke.getInstance().exit();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
            }
        });

        // The prepared listener drives the remaining setup once the video has loaded.
        setUpListeners();
    }

    @OnClick({R.id.ijk_complete, R.id.ijk_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ijk_back:
                finish();
                break;
            case R.id.ijk_complete:   //选择时长
                // Pausing first keeps playback and the red marker from running during export.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    pauseRedProgressAnimation();
                }
                // Passes the absolute range in ms, and the Movie or Ro directory depending on
                // whether the URL contains "Movie".
                mRxFFmpegUtil.showLocalVideoEditor(true, videoUrl.contains("Movie") ? ToolUtil.root_path + "/Lingdu/Movie/" : ToolUtil.root_path + "/Lingdu/Ro/", mLeftProgressPos, mRightProgressPos);
                break;
        }
    }

    private void setUpListeners() {
        // On first prepare playback is not running, so playVideoOrPause starts it after the view
        // and strip are laid out.
        mVideoView.setOnPreparedListener(mp -> {

            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            videoPrepared(mp);
            playVideoOrPause();
        });
    }

    /**
     * Points the player and the FFmpeg helper at the same URI; the tip text is formatted with 60.
     */
    public void initVideoByURI() {
        mVideoView.setVideoURI(mSourceUri);
        mVideoView.requestFocus();

        mRxFFmpegUtil = new RxFFmpegUtil.Builder(this)
                .load(mSourceUri)//加载视频源
                .build();
        mVideoShootTipTv.setText(String.format(mContext.getResources().getString(R.string.video_shoot_tip), 60));

    }

    /**
     * The current position is captured first so a restarted animation begins where the video
     * actually is.
     */
    private void playVideoOrPause() {
        mRedProgressBarPos = mVideoView.getCurrentPosition();
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            pauseRedProgressAnimation();
        } else {
            mVideoView.start();
            playingRedProgressAnimation();
        }
    }

    /**
     * The view animation is always cleared, but the polling Runnable and animator are only stopped
     * when the animator is running.
     */
    private void pauseRedProgressAnimation() {
        mRedProgressIcon.clearAnimation();
        if (mRedProgressAnimator != null && mRedProgressAnimator.isRunning()) {
            mAnimationHandler.removeCallbacks(mAnimationRunnable);
            mRedProgressAnimator.cancel();
        }
    }

    /**
     * Cancels any previous run so only one animator and one polling loop exist, then starts both.
     */
    private void playingRedProgressAnimation() {
        pauseRedProgressAnimation();
        playingAnimation();
        mAnimationHandler.post(mAnimationRunnable);
    }

    /**
     * Reposts itself through updateVideoProgress until the right bound is reached.
     */
    private Runnable mAnimationRunnable = () -> updateVideoProgress();

    /**
     * Polls on every message-loop pass; e.g. with the range 5000–65000 ms, reaching 65000 resets
     * the red position to 5000, stops the marker and pauses at 5000.
     */
    private void updateVideoProgress() {
        long currentPosition = mVideoView.getCurrentPosition();
        if (currentPosition >= mRightProgressPos) {
            mRedProgressBarPos = mLeftProgressPos;
            pauseRedProgressAnimation();
            onVideoPause();
        } else {
            mAnimationHandler.post(mAnimationRunnable);
        }
    }

    /**
     * Acts only while playing: rewinds to the left bound, pauses and hides the marker.
     */
    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            seekTo(mLeftProgressPos);//复位视频进度
            mVideoView.pause();//暂停
            mRedProgressIcon.setVisibility(View.GONE);
        }
    }

    private void playingAnimation() {
        if (mRedProgressIcon.getVisibility() == View.GONE) {
            mRedProgressIcon.setVisibility(View.VISIBLE);
        }
        // The marker must sit in a FrameLayout, or this cast fails.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRedProgressIcon.getLayoutParams();
        // Subtracting scrollPos makes times window-relative, and averagePxMs turns them into
        // pixels. E.g. range 0–60000 ms, red at 20000, no scroll: start is the padding plus a
        // third of mMaxWidth, end is the padding plus mMaxWidth, and the duration is 40000 ms, so
        // the marker moves at the video's own speed.
        int start = (int) (RxFFmpegUtil.RECYCLER_VIEW_PADDING + (mRedProgressBarPos - scrollPos) * averagePxMs);
        int end = (int) (RxFFmpegUtil.RECYCLER_VIEW_PADDING + (mRightProgressPos - scrollPos) * averagePxMs);
        mRedProgressAnimator = ValueAnimator.ofInt(start, end).setDuration((mRightProgressPos - scrollPos) - (mRedProgressBarPos - scrollPos));
        mRedProgressAnimator.setInterpolator(new LinearInterpolator());
        mRedProgressAnimator.addUpdateListener(animation -> {
            params.leftMargin = (int) animation.getAnimatedValue();
            mRedProgressIcon.setLayoutParams(params);
        });
        mRedProgressAnimator.start();
    }

    /**
     * Portrait video fills the container; landscape keeps the full width with height from the
     * aspect ratio, e.g. 1920×1080 in a 1080 px wide container gives 607 px.
     */
    private void videoPrepared(MediaPlayer mp) {
        ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();

        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();

        int screenWidth = mLinearVideo.getWidth();
        int screenHeight = mLinearVideo.getHeight();

        if (videoHeight > videoWidth) {
            lp.width = screenWidth;
            lp.height = screenHeight;
        } else {
            lp.width = screenWidth;
            lp.height = (int) (lp.width * ((float) videoHeight / videoWidth));
        }
        mVideoView.setLayoutParams(lp);

        // Duration in ms; the range, thumb count and ratios all scale from it.
        mDuration = mVideoView.getDuration();
        //设置视频暂停的时候显示的画面
        if (!getRestoreState()) {
            seekTo((int) mRedProgressBarPos);
        } else {
            setRestoreState(false);
            seekTo((int) mRedProgressBarPos);
        }

        initRangeSeekBarView();
        LogHelper.d("-------------->>>" + mThumbsTotalCount);
        // Thumbnails are extracted once; a later prepare with frames already loaded skips this.
        if (mVideoThumbAdapter.getVideoSize() == 0) {
            startShootVideoThumbs(mThumbsTotalCount, mDuration);//获取视频帧
        }
    }

    /**
     * Requests count frames spread from 0 to duration; null bitmaps are dropped, so the strip may
     * hold fewer items.
     */
    private void startShootVideoThumbs(int count, long duration) {
        mRxFFmpegUtil.showVideoThumbnail(count, 0, duration, (bitmap, time) -> {
            if (bitmap != null) {//有效
                mVideoThumbAdapter.addBitmaps(bitmap);
            }
        });
    }

    /**
     * The early return stops a second prepare from adding another decoration and range bar.
     */
    private void initRangeSeekBarView() {
        if (mRangeSeekBarView != null) {
            return;
        }
        mLeftProgressPos = 0;
        int rightDefaultHeight;

        // Short videos fit one window; longer ones widen the strip and cap the selection at 60000
        // ms. E.g. 150000 ms gives 75 thumbs, a strip mMaxWidth / 30 * 75 px wide (integer
        // division first) and a right bound of 60000.
        if (mDuration <= 60 * 1000) {
            mThumbsTotalCount = 30;
            rightDefaultHeight = mMaxWidth;
            mRightProgressPos = mDuration;
        } else {
            mThumbsTotalCount = (int) (mDuration * 1.0f / (60 * 1000f) * 30);
            rightDefaultHeight = mMaxWidth / 30 * mThumbsTotalCount;
            mRightProgressPos = 60 * 1000;
        }

        mVideoThumbRecyclerView.addItemDecoration(new SpacesItemDecoration2(RxFFmpegUtil.RECYCLER_VIEW_PADDING, mThumbsTotalCount));

        mRangeSeekBarView = new RangeSeekBarView(mContext, mLeftProgressPos, mRightProgressPos);

        mRangeSeekBarView.setSelectedMinValue(mLeftProgressPos);
        mRangeSeekBarView.setSelectedMaxValue(mRightProgressPos);
        mRangeSeekBarView.setStartEndTime(mLeftProgressPos, mRightProgressPos);
        mRangeSeekBarView.setMinShootTime(3 * 1000L);
        mRangeSeekBarView.setNotifyWhileDragging(true);
        mRangeSeekBarView.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        mSeekBarLayout.addView(mRangeSeekBarView);

        // Ms per strip pixel, used by onScrolled to turn scroll offsets into time; for videos up
        // to 60 s this is duration / mMaxWidth.
        mAverageMsPx = ((float) mDuration * 1.0f / (float) rightDefaultHeight) * 1.0f;
        // Px per ms inside the visible window, taken from the initial selection; playingAnimation
        // places the marker with it.
        averagePxMs = mMaxWidth * 1.0f / (mRightProgressPos - mLeftProgressPos);
    }

    // seek bar的改变回调接口
    private final RangeSeekBarView.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBarView.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBarView bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBarView.Thumb pressedThumb) {
            LogHelper.d("-----minValue----->>>>>>" + minValue);
            LogHelper.d("-----maxValue----->>>>>>" + maxValue);
            // The bar's values are window-relative; adding scrollPos makes them absolute.
            mLeftProgressPos = minValue + scrollPos;
            mRedProgressBarPos = mLeftProgressPos;  //绿色进度条位置滑动，滑动绿色，红色进度条都在最左端
            mRightProgressPos = maxValue + scrollPos;
            LogHelper.d("-----mLeftProgressPos----->>>>>>" + mLeftProgressPos);
            LogHelper.d("-----mRightProgressPos----->>>>>>" + mRightProgressPos);
            LogHelper.d("-----action----->>>>>>" + action);
            // Dragging previews the left edge while paused; release pauses, restarts playback and
            // seeks back to the left edge.
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isSeeking = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    isSeeking = true;
                    onVideoPause();
                    seekTo((int) (mLeftProgressPos));//滑动绿色进度条，都是滑动的起点位置
                    break;
                case MotionEvent.ACTION_UP:
                    isSeeking = false;
                    onVideoPause();
                    playVideoOrPause();
                    seekTo((int) (mLeftProgressPos));//改变左侧滑动条，对应的视频位置
                    break;
                default:
                    break;

            }
            // Keeps the displayed times absolute.
            mRangeSeekBarView.setStartEndTime(mLeftProgressPos, mRightProgressPos);//改变起点终点绿色文本值
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LogHelper.d("newState = " + newState);
            // After a seeking scroll, playback resumes when the strip stops and pauses while it
            // flings.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    if (isSeeking) {
                        if (!mVideoView.isPlaying()) {
                            playVideoOrPause();
                        }
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    if (isSeeking) {
                        if (mVideoView.isPlaying()) {
                            onVideoPause();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            isSeeking = false;
            int scrollX = calcScrollXDistance();

            //达不到滾動的距离
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                // Moves below the touch slop return here without updating lastScrollX.
                isOverScaledTouchSlop = false;
                return;
            }
            isOverScaledTouchSlop = true;
            // The code treats this offset as the strip's start and maps it to no time offset; the
            // range and seek position are left unchanged here.
            if (scrollX == -RxFFmpegUtil.RECYCLER_VIEW_PADDING) {
                scrollPos = 0;
            } else {
                isSeeking = true;
                // E.g. with 100 ms per strip pixel and padding plus scrollX equal to 50 px,
                // scrollPos is 5000 ms, so a 0–60000 selection becomes 5000–65000.
                scrollPos = (long) (mAverageMsPx * (RxFFmpegUtil.RECYCLER_VIEW_PADDING + scrollX));
                mLeftProgressPos = mRangeSeekBarView.getSelectedMinValue() + scrollPos;
                mRightProgressPos = mRangeSeekBarView.getSelectedMaxValue() + scrollPos;
                LogHelper.d("onScrolled >>>> mLeftProgressPos = " + mLeftProgressPos);
                mRedProgressBarPos = mLeftProgressPos;
                mRedProgressIcon.setVisibility(View.GONE);
                // Previews the new left edge; the marker stays hidden until playback restarts.
                seekTo(mLeftProgressPos);
                mRangeSeekBarView.setStartEndTime(mLeftProgressPos, mRightProgressPos);
                mRangeSeekBarView.invalidate();
            }
            lastScrollX = scrollX;
        }
    };

    /**
     * 水平滑动了多少px
     *
     * @return int px
     */
    private int calcScrollXDistance() {
        // Assumes equal-width items: offset = the first visible item's position times its width
        // minus its left edge, e.g. position 3, width 100, left -40 gives 340.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mVideoThumbRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisibleChildView.getWidth();
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_share;
    }

    private boolean getRestoreState() {
        return isFromRestore;
    }

    public void setRestoreState(boolean fromRestore) {
        isFromRestore = fromRestore;
    }

    /**
     * Every seek goes through here, truncating ms to int for the video view.
     */
    private void seekTo(long msec) {
        mVideoView.seekTo((int) msec);
        LogHelper.d("seekTo = " + msec);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(cn.com.privemex.R.color.black)
                .init();
    }

    @Override
    protected void onDestroy() {
        // Stops the polling loop and animator so neither runs against the destroyed views, then
        // deletes the exported file, catching errors so destruction completes.
        super.onDestroy();
        mAnimationHandler.removeCallbacks(mAnimationRunnable);
        if (mRedProgressAnimator != null) {
            mRedProgressAnimator.cancel();
        }
        try {
            ToolUtil.deleteFile(this, ToolUtil.cacheFilePath2RealFilePath(mShareFilePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
