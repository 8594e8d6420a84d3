/*
 * Shows a motorbike dash camera's video files in a three-column grid, grouped under full-width
 * date header rows, and lets the user play, select, download and delete them. The presenter loads
 * the list on lazy init, on becoming visible, after playback and after deletes, then calls
 * updateContentList, which rebuilds the adapter on the UI thread and inserts headers through
 * mGridLayout. editorStatus switches item clicks between toggling a selection and opening the
 * player. Selected counts go to the host activity, which is cast to MotorbikeCameraPhotosActivity
 * and so must be one. Deletes are sent one per second through mHandler, and a reload follows once
 * every response has been counted.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.tabs.motorbike;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.motorbike.MotorbikeDashVideoTimeAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.MotorbikeDashCameraMainContract;
import cn.com.jalnenor.azdome.persenter.cam.child.tabs.motorbike.MotorbikeDashCameraMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.cam.motorbike.MotorbikeCameraPhotosActivity;
import cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.fragment.BaseRecycleFragment;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.MessageDialog;
import com.brisarel.motorcyclelib.util.HttpUtil;
import com.brisarel.motorcyclelib.util.UtilsKt;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MotorbikeDashVideoFragment extends BaseRecycleFragment<MotorbikeDashCameraMainContract.CameraPresenter>
        implements MotorbikeDashCameraMainContract.ICameraMainView, MotorbikeDashVideoTimeAdapter.OnItemClickListener, OnRefreshListener {

    /**
     * Bound by the generated view binding, so these fields are null until binding runs and after
     * unbind.
     */
    @BindView(R.id.rv_ijk_camera)
    RecyclerView rv_ijk_camera;
    @BindView(R.id.rv_ijk_preview)
    LinearLayout rv_ijk_preview;
    @BindView(R.id.rv_ijk_error)
    LinearLayout rv_ijk_error;
    @BindView(R.id.rv_ijk_null)
    LinearLayout rv_ijk_null;

    @BindView(R.id.rv_ijk_swipere)
    RefreshLayout mRefreshLayout;

    private MotorbikeDashVideoTimeAdapter mCameraAdapter;
    private List<DashCamFile> mDashCamFileList = new ArrayList<>();
    private boolean isSelectAll = false;
    /**
     * Request code for the player launch, checked again in onActivityResult.
     */
    public static final int REQUEST_CODE = 23;
    /**
     * True while in selection mode; set only through selectShow and read by clicks and reloads.
     */
    private boolean editorStatus = false;
    private int index = 0;
    /**
     * Date prefix of the last header inserted by mGridLayout; updateContentList reseeds it before
     * each rebuild.
     */
    private String initialTime;
    /**
     * Sent to the player as the browse folder extra.
     */
    private String mFile = "Movie";
    /**
     * Runs the staggered delete calls and the delayed reloads.
     */
    private Handler mHandler = new Handler();

    /**
     * The arguments bundle is empty; nothing is read from it.
     */
    public static MotorbikeDashVideoFragment newInstance() {
        Bundle args = new Bundle();
        MotorbikeDashVideoFragment fragment = new MotorbikeDashVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Registration here is paired with the unregister in onDestroy.
        super.initData();
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        //避免Item闪烁
        ((SimpleItemAnimator) rv_ijk_camera.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_ijk_camera.setVisibility(View.VISIBLE);
        // The refresh header is set up even though pull to refresh and load more are turned off
        // just below.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(android.R.color.white)
                .setAccentColorId(android.R.color.black));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        mRefreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits 500 ms before asking the presenter to reload.
        mRefreshLayout.getLayout().postDelayed(() -> {
            mPresenter.loadRefresh(mContext);
        }, 500);
    }


    @Override
    public BasePresenter initPresenter() {

        return MotorbikeDashCameraMainPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_video_bi;
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    protected void onErrorViewClick(View view) {

    }

    @Override
    protected void showLoading() {

    }

    @Override
    public void loadFinish() {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // First load of the latest file list once the fragment is lazily shown.
        mPresenter.loadLatestList();

    }

    @Override
    public void updateContentList(List<DashCamFile> photos, List<DashCamFile> videos, List<DashCamFile> locked) {

        // The presenter may call back off the main thread, so all view and list changes are posted
        // to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Only the videos list is shown; photos and locked are not read here.
                if (videos == null || videos.size() == 0) {
                    rv_ijk_preview.setVisibility(View.GONE);
                    rv_ijk_null.setVisibility(View.VISIBLE);
                    if (Constant.DF_SSID.contains("T650") || Constant.DF_SSID.equals("M600")) {
                        if (mDashCamFileList != null && mCameraAdapter != null) {
                            mDashCamFileList.clear();
                            mCameraAdapter.notifyDataSetChanged();
                        }
                    }
                    // Any leftover entries are cleared so no orphan row stays on screen.
                    if (mDashCamFileList.size() > 0 && mCameraAdapter != null) {
                        mDashCamFileList.clear();
                        mCameraAdapter.notifyDataSetChanged();
                    }
                } else {
                      // Seeds the header loop with a fixed value, so the first file's date prefix
                      // normally starts a new header.
                      initialTime = "1980/09/21";
                    mDashCamFileList.clear();
                    mDashCamFileList.addAll(videos);
                    mRefreshLayout.finishRefresh();
                    if (mDashCamFileList.size() != 0) {
                        rv_ijk_camera.setVisibility(View.VISIBLE);

                        // A new adapter is built on every load. The header rows and layout manager
                        // are added after it is set, so the notify in mGridLayout's caller happens
                        // before headers exist.
                        mCameraAdapter = new MotorbikeDashVideoTimeAdapter(getActivity(), mDashCamFileList);
                        rv_ijk_camera.setAdapter(mCameraAdapter);
                        mCameraAdapter.notifyDataSetChanged();
                        mCameraAdapter.setOnItemClickListener(MotorbikeDashVideoFragment.this::onItemClickListener);
                        rv_ijk_null.setVisibility(View.GONE);
                        rv_ijk_preview.setVisibility(View.GONE);

                        mGridLayout();

                    } else {
                        rv_ijk_preview.setVisibility(View.GONE);
                        rv_ijk_null.setVisibility(View.VISIBLE);
                    }

                }
                // After a reload in selection mode, selections are cleared and the count goes back
                // to 0, because the old positions no longer match.
                if (editorStatus) {
                    ((MotorbikeCameraPhotosActivity) getActivity()).setPosNumText(0);
                    selectShow(true);
                    DashProgressDialog.stopLoading();

                }


            }
        });


    }

    /**
     * Inserts a header row before each run of files that share the first ten characters of
     * getTime(), then sets a three-column grid. For files A1, A2, B1 with date prefixes A and B:
     * at h=0, A is not in the seed, so header A goes to index 0; h=1 and h=2 hold A1 and A2, which
     * match; at h=3, B1 differs, so header B goes to index 3; h=4 is B1 and matches. The loop
     * reads size() each pass, so the inserted rows are covered.
     */
    private void mGridLayout() {
        LogHelper.d("mGridLayout()");
        //Adding date items at head of the same date
        for (int h = 0; h < mDashCamFileList.size(); h++) {
            if (initialTime.contains(mDashCamFileList.get(h).getTime().substring(0, 10))) {
                // same time, keep iteration

            } else {
                initialTime = mDashCamFileList.get(h).getTime().substring(0, 10);
                // The header keeps the prefix with slashes turned into dashes, while initialTime
                // keeps the slashes for the next comparison.
                DashCamFile dashCamFile = new DashCamFile(initialTime.replaceAll("/", "-"), true);
                mDashCamFileList.add(h, dashCamFile);
            }
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //Setting the date item into one row
                if (position < mDashCamFileList.size() && mDashCamFileList.get(position).isTime()) {
                    LogHelper.d("mGridLayout() 3");
                    return 3;
                } else {
                    LogHelper.d("mGridLayout() 1");
                    return 1;
                }
            }
        });
        rv_ijk_camera.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void updateContentList(List<DashCamFile> fileList) {

    }

    @Override
    public void updateRefreshList(List<DashCamFile> fileList) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, the list is reloaded and the current rows are
        // redrawn.
        if (isVisibleToUser) {
            LogHelper.d("isVisibleToUser");
            mPresenter.loadLatestList();
            if (mCameraAdapter != null) {
                mCameraAdapter.notifyDataSetChanged();
            }

            LogHelper.d("******************** thread:" + Thread.currentThread().getName().toString());
            rv_ijk_camera.scrollBy(0, 0);
        }
    }

    @Override
    public void onItemClickListener(int position, List<?> mDashCamFileList, ImageView image, ImageView ps) {

        // In selection mode a tap only flips the item's isSelect flag and refreshes the count. It
        // never opens the player.
        if (editorStatus == true) {
            mCameraAdapter.getDashCamFile().get(position).isSelect = !mCameraAdapter.getDashCamFile().get(position).isSelect;
            mCameraAdapter.notifyItemChanged(position);
            getSelectNum();
        } else {
            // position indexes the list as shown, header rows included. Only entries with a remote
            // raw URL start the player.
            DashCamFile dashCamFile = (DashCamFile) mDashCamFileList.get(position);
            if (dashCamFile.getRemoteRawUrl() != null) {
                        Intent intent = new Intent(getActivity(), NewIjkPlayerActivity.class);
                        intent.putExtra("arg_key_device", Constant.DASH_DEVICE);
                        intent.putExtra("arg_key_file_browse_url", dashCamFile.getRemoteRawUrl());
                        intent.putExtra("arg_key_file_browse_name", dashCamFile.getCacheFileName());
                        intent.putExtra("arg_key_file_browse_name_", dashCamFile.getFileName());
                        intent.putExtra("arg_key_file_browse_local_file", dashCamFile.getRemotePath());
                        intent.putExtra("arg_key_file_browse_file", mFile);
                        intent.putExtra("arg_key_file_browse_file_pos", position);
                        startActivityForResult(intent, REQUEST_CODE);
                        mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);

            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from the player launch with this result code triggers a reload, 200 ms
        // later.
        if (requestCode == REQUEST_CODE && resultCode == 0xfffffff8) {

            mHandler.postDelayed(() -> mPresenter.loadRefresh(getActivity()), 200);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A position of -1 means nothing is removed. The list and adapter must stay in step, so the
     * removal is reported with notifyItemRemoved.
     */
    private void removeItemUpdateData(int position) {
        if (mCameraAdapter == null || mCameraAdapter.getItemCount() < 1) return;
        if (position != -1) {
            mDashCamFileList.remove(position);
            mCameraAdapter.notifyItemRemoved(position);
        }

    }

    /**
     * Number of statistical options
     */

    public void getSelectNum() {
        int size = 0;
        if (mCameraAdapter == null || mCameraAdapter.getItemCount() < 1) return;

        for (int i = 0; i < mCameraAdapter.getItemCount(); i++) {
            if (mCameraAdapter.getDashCamFile().get(i).isSelect) {
                size += 1;
            }
        }
        ((MotorbikeCameraPhotosActivity) getActivity()).setPosNumText(size);

    }

    /**
     * Clears all selections and switches the edit mode
     */
    public void selectShow(boolean editorStatus) {
        int size = mCameraAdapter.getDashCamFile().size();
        for (int i = 0; i < size; i++) {
            mCameraAdapter.getDashCamFile().get(i).setSelect(false);
        }
        ((MotorbikeCameraPhotosActivity) getActivity()).setPosNumText(0);
        this.editorStatus = editorStatus;
        mCameraAdapter.setEditMode(editorStatus);
    }

    public void downVideo() {
        // With no adapter there is nothing to download, so the presenter is not called.
        if (mCameraAdapter == null || mDashCamFileList == null) {
            return;
        }
        mPresenter.loadDownFile(getFragmentManager(), mCameraAdapter);
    }

    /**
     * Collects the selected files, then sends one delete request per second in order. The counters
     * are one-element arrays because the anonymous classes can only capture effectively final
     * locals. With nothing selected, the dialog closes at once and no request is sent.
     */
    public void deleteFiles() {
        DashProgressDialog.showLoading(getActivity(), getResources().getString(R.string.dash_cam_del), true);
        int finalCount;
        int[] successCount = {0};
        final int[] currentIteration = {0};
        List<DashCamFile> list = new ArrayList<>();
        int selectedCount = 0;
        for (int i = 0; i < mCameraAdapter.getDashCamFile().size(); i++) {
            if (mCameraAdapter.getDashCamFile().get(i).isSelect) {
                selectedCount++;
                list.add(mCameraAdapter.getDashCamFile().get(i));
            }
        }
        finalCount = selectedCount;
        int numIterations = list.size();
        if (numIterations == 0) {
            DashProgressDialog.stopLoading();
            return;
        }
        Runnable periodicTask = new Runnable() {
            @Override
            public void run() {
                // The runnable posts itself again after each request and stops once every selected
                // file has been handled.
                if (currentIteration[0] < numIterations) {
                    int pos = currentIteration[0];
                    deleteFileAt(successCount, list, pos, finalCount);
                    currentIteration[0]++;
                    mHandler.postDelayed(this, 1000);
                }
            }
        };
        mHandler.postDelayed(periodicTask, 1000);

    }

    private void deleteFileAt(int[] successCount, List<DashCamFile> list, int pos, int finalCount) {
        UtilsKt.deleteFile(list.get(pos).getRemotePath().replace("http://" + Constant.biHost(), ""), new HttpUtil.Callback() {
            @Override
            public void OnSuccess(Object t) {
                String s = t.toString();
                // A reply containing "result":0 is taken as a successful delete. Any other reply
                // goes to countDeleteDone.
                if (s.contains("\"result\":0")) {
                    try {
                        successCount[0]++;

                        // When the last reply arrives, the adapter list is emptied and a reload
                        // follows 1 s later to show what remains.
                        if (successCount[0] == finalCount) {
                            DashProgressDialog.stopLoading();
                            mHandler.post(() -> {
                                mCameraAdapter.getDashCamFile().clear();
                                mCameraAdapter.notifyDataSetChanged();
                            });

                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.loadRefresh(getActivity());
                                }
                            }, 1000);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Failed results advance the count and reload once every response is in.
                    countDeleteDone(successCount, finalCount);
                }
            }

            @Override
            public void OnError(int code, String msg) {
                DashProgressDialog.stopLoading();
                countDeleteDone(successCount, finalCount);
            }
        });
    }

    /**
     * Counts one more finished reply. On the last one it closes the dialog and reloads after 1 s.
     * For example, with 3 selected files, the reload comes when the third reply arrives, whatever
     * the mix of results.
     */
    private void countDeleteDone(int[] successCount, int finalCount) {
        successCount[0]++;
        if (successCount[0] == finalCount) {
            DashProgressDialog.stopLoading();
            mHandler.postDelayed(() -> mPresenter.loadRefresh(getActivity()), 1000);
        }
    }


    /**
     * Asks for confirmation, then deletes the selected files
     */
    public void deleteVideo() {
        // The confirmation appears only when rows exist and an adapter is set. deleteFiles runs
        // only from the OK button.
        if (mDashCamFileList != null && mDashCamFileList.size() > 0) {
            if (mCameraAdapter == null) return;

            MessageDialog.show((AppCompatActivity) mActivity, getResources().getString(R.string.album_note), getResources().getString(R.string.album_del_undone),
                    getResources().getString(R.string.album_del), getResources().getString(R.string.album_cancel)).setOnOkButtonClickListener((dialog, v) -> {

                deleteFiles();
                return false;
            });
        }


    }

    @Override
    public void updateDele() {
        // Reloads on the handler, then tells the host activity to reset its state.
        mHandler.post(() -> {
            mPresenter.loadRefresh(getContext());
        });
        ((MotorbikeCameraPhotosActivity) getActivity()).setReset();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
    }

}
