/*
 * Shows a motorcycle dash camera's photo list in a three-column grid, with a full-width date
 * header row above each day's files, and lets the user open, select, delete or download the files.
 * The presenter loads the list once when the fragment is first shown, and reloads it with
 * loadRefresh after a delete. Results come back through the three-list updateContentList. It
 * rebuilds mDashCamFileList on the UI thread, installs a new adapter and inserts the date headers
 * in mGridLayout. Edit mode is held in editorStatus and set by selectShow; item clicks toggle a
 * selection in edit mode and open a viewer otherwise. The host activity is cast to
 * MotorbikeCameraPhotosActivity to show the selected count.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.tabs.motorbike;

import cn.com.jalnenor.azdome.constant.Constant;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.motorbike.MotorbikeDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.MotorbikeDashCameraMainContract;
import cn.com.jalnenor.azdome.persenter.cam.child.tabs.motorbike.MotorbikeDashCameraMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.cam.hi.NewCameraImageActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.motorbike.MotorbikeCameraPhotosActivity;
import cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.fragment.BaseRecycleFragment;
import cn.com.privemex.rxbus.RxBus;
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

public class MotorbikeDashCameraFragment extends BaseRecycleFragment<MotorbikeDashCameraMainContract.CameraPresenter> implements MotorbikeDashCameraMainContract.ICameraMainView, MotorbikeDashCameraTimeAdapter.OnItemClickListener, OnRefreshListener {
    /**
     * Both viewer launches use this request code, and onActivityResult reloads only when it comes
     * back paired with RESULT_CODE_DELETE.
     */
    public static final int REQUEST_CODE = 23;
    public static final int RESULT_CODE_DELETE = -8;
    @BindView(R.id.rv_ijk_swipere)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_ijk_camera)
    RecyclerView rv_ijk_camera;
    @BindView(R.id.rv_ijk_error)
    LinearLayout rv_ijk_error;
    @BindView(R.id.rv_ijk_null)
    LinearLayout rv_ijk_null;
    @BindView(R.id.rv_ijk_preview)
    LinearLayout rv_ijk_preview;
    /**
     * After mGridLayout runs, this list holds header entries mixed with file entries, so adapter
     * positions index both kinds.
     */
    private List<DashCamFile> mDashCamFileList = new ArrayList<>();
    private MotorbikeDashCameraTimeAdapter mCameraAdapter;
    /**
     * Holds the date of the last header inserted. It is compared with the first ten characters of
     * each file's time and is re-seeded on every successful load.
     */
    private String initialTime;
    private boolean editorStatus = false;
    /**
     * A Handler built with no looper argument binds to the looper of the thread that creates the
     * fragment; the spaced deletes and the delayed reloads run there.
     */
    private Handler mHandler = new Handler();

    public static MotorbikeDashCameraFragment newInstance() {
        Bundle args = new Bundle();
        MotorbikeDashCameraFragment fragment = new MotorbikeDashCameraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_camera_bi;
    }

    @Override
    protected void onErrorViewClick(View view) {

    }

    @Override
    protected void showLoading() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        // Registration here is matched by the unregister in onDestroy.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        ((SimpleItemAnimator) rv_ijk_camera.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_ijk_camera.setVisibility(View.VISIBLE);
        rv_ijk_preview.setVisibility(View.GONE);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext)
                .setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(android.R.color.white)
                .setAccentColorId(android.R.color.black));
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh and load-more are switched off here, so the list is reloaded only
        // through presenter calls.
        mRefreshLayout.setEnableRefresh(false);
        //关闭自动加载更多功能
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
    }


    /**
     * 刷新接口回调 SmartRefreshLayout 刷新逻辑
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The presenter is asked to reload 500 ms after the gesture, and its results arrive
        // through updateContentList.
        mRefreshLayout.getLayout().postDelayed(() -> {
            mPresenter.loadRefresh(mContext);
        }, 500);
    }

    /**
     * 传递 Presenter 对象
     */
    @Override
    public BasePresenter initPresenter() {
        return MotorbikeDashCameraMainPresenter.newInstance();
    }

    /**
     * 第一次显示内容加载回调
     *
     * @param savedInstanceState
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load happens when the fragment first becomes visible, not when it is created.
        mPresenter.DashCameraLatestList(getActivity());
    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void updateContentList(List<DashCamFile> fileList) {

    }

    @Override
    public void updateRefreshList(List<DashCamFile> fileList) {

    }

    /**
     * 文件加载完成 刷新结果 显示相关
     *
     * @param photos
     * @param videos
     * @param locked
     */
    @Override
    public void updateContentList(List<DashCamFile> photos, List<DashCamFile> videos, List<DashCamFile> locked) {
        // The UI work is run on the activity's UI thread, so the presenter may deliver results
        // from any thread.
        getActivity().runOnUiThread(() -> {
            // An empty or null photo list shows the empty view. Old entries are cleared only when
            // the list held exactly one entry; otherwise they stay in the list while hidden.
            if (photos == null || photos.size() == 0) {
                rv_ijk_null.setVisibility(View.VISIBLE);
                rv_ijk_camera.setVisibility(View.GONE);
                rv_ijk_preview.setVisibility(View.GONE);
                rv_ijk_error.setVisibility(View.GONE);
                if (mDashCamFileList.size() == 1) {
                    mDashCamFileList.clear();
                    mCameraAdapter.notifyDataSetChanged();
                }
            } else {
                // This seed date makes mGridLayout insert a header before the first file, unless
                // that file's date is contained in the seed.
                initialTime = "1980/09/21";
                mDashCamFileList.clear();
                mDashCamFileList.addAll(photos);

                mRefreshLayout.finishRefresh();
                if (mDashCamFileList.size() != 0) {
                    rv_ijk_camera.setVisibility(View.VISIBLE);
                    // A new adapter is created on each load, so the click listener must be
                    // attached again right after.
                    mCameraAdapter = new MotorbikeDashCameraTimeAdapter(getActivity(), mDashCamFileList);
                    rv_ijk_camera.setAdapter(mCameraAdapter);

                    mCameraAdapter.notifyDataSetChanged();
                    mCameraAdapter.setOnItemClickListener(this);// 监听点击事件

                    rv_ijk_null.setVisibility(View.GONE);
                    rv_ijk_preview.setVisibility(View.GONE);
                    rv_ijk_error.setVisibility(View.GONE);
                    // Headers are inserted only after the adapter has been given the list.
                    mGridLayout();
                } else {
                    rv_ijk_preview.setVisibility(View.GONE);
                    rv_ijk_null.setVisibility(View.VISIBLE);
                }
            }
            //如果多选每次都恢复默认
            if (editorStatus == true) {
                ((MotorbikeCameraPhotosActivity) getActivity()).setPosNumText(0);
                selectShow(true);
                DashProgressDialog.stopLoading();
            }
        });
    }

    /**
     * 设置GridLayout的布局
     */
    private void mGridLayout() {
        //按日期插入标题项
        for (int i = 0; i < mDashCamFileList.size(); i++) {
            // Example: files whose first ten time characters read D1, D1, D2 become [H(D1), f1,
            // f2, H(D2), f3]. Each inserted header shifts the current file to i+1, so the loop
            // never tests a header entry. The test uses contains, not equality. Every time string
            // must have at least ten characters, or substring throws.
            if (!initialTime.contains(mDashCamFileList.get(i).getTime().substring(0, 10))) {
                initialTime = mDashCamFileList.get(i).getTime().substring(0, 10);
                DashCamFile dashCamFileGridLayout = new DashCamFile(initialTime.replaceAll("/", "-"), true);
                mDashCamFileList.add(i, dashCamFileGridLayout);
            }
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows span all three columns, and file cells take one each.
                if (mDashCamFileList.get(position).isTime()) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        rv_ijk_camera.setLayoutManager(gridLayoutManager);
    }

    /**
     * 执行视频删除
     */
    public void deleteVideo() {
        // The confirm dialog appears only when there is a list and an adapter; its OK button
        // starts deleteFiles.
        if (mDashCamFileList != null && mDashCamFileList.size() > 0) {
            if (mCameraAdapter != null) {
                MessageDialog.show(((AppCompatActivity) mActivity), getResources().getString(R.string.album_note), getResources().getString(R.string.album_del_undone), getResources().getString(R.string.album_del), getResources().getString(R.string.album_cancel)).setOnOkButtonClickListener((baseDialog, v) -> {
                    deleteFiles();
                    return false;
                });
            }
        }
    }

    /**
     * 删除文件操作
     */
    public void deleteFiles() {
        DashProgressDialog.showLoading(getActivity(), getResources().getString(R.string.dash_cam_del), true);
        // One-element arrays act as mutable counters that the anonymous callback classes can
        // capture and update.
        int[] doneCount = {0}; // 初始化计数,使用数组来保持计数器状态
        List<DashCamFile> dashCamFileListlist = new ArrayList<>();  // 初始化选中的文件列表
        int i = 0;  // 初始化选中文件的数量

        // 遍历所有列表项以获取选中项的数量
        for (int m = 0; m < mCameraAdapter.getDashCamFile().size(); m++) {
            if (mCameraAdapter.getDashCamFile().get(m).isSelect) {
                i++;  // 选中的项目数增加
                dashCamFileListlist.add(mCameraAdapter.getDashCamFile().get(m));
            }
        }

        int numIterations = dashCamFileListlist.size();
        // With nothing selected, the progress dialog is closed at once and no request is sent.
        if (numIterations == 0) {
            DashProgressDialog.stopLoading();
            return;
        }
        int[] currentIteration = {0};
        int finalI = i;

        // This task sends one delete per run and posts itself again after 1000 ms until every item
        // has been sent. For three items, requests go out at about 1 s, 2 s and 3 s after the
        // start.
        Runnable deleteTask = new Runnable() {
            @Override
            public void run() {
                if (currentIteration[0] < numIterations) {
                    deleteFileAt(doneCount, dashCamFileListlist, currentIteration[0], finalI);
                    currentIteration[0]++;
                    mHandler.postDelayed(this, 1000); // 递归调用自身，延迟1秒后执行
                }
            }
        };

        mHandler.postDelayed(deleteTask, 1000); // 初始调用，延迟1秒后开始执行
    }

    // 删除文件的具体逻辑
    private void deleteFileAt(int[] doneCount, List<DashCamFile> dashCamFileListlist, int m, int finalI) {

        // The host prefix is removed from the remote path, so the delete call receives the path
        // relative to the camera.
        UtilsKt.deleteFile(dashCamFileListlist.get(m).getRemotePath().replace("http://" + Constant.biHost(), ""), new HttpUtil.Callback() {
            @Override
            public void OnSuccess(Object res) {
                // Success is judged by the reply text containing a zero result field. Both
                // branches count the file as done, so a rejected delete still lets the final
                // reload happen.
                if (res.toString().contains("\"result\":0")) {
                    try {
                        doneCount[0]++;

                        // 当所有选中的文件都被删除时，执行后续操作
                        if (doneCount[0] == finalI) {
                            DashProgressDialog.stopLoading();
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.loadRefresh(getActivity());
                                }
                            }, 1000);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    doneCount[0]++;
                    if (doneCount[0] == finalI) {
                        DashProgressDialog.stopLoading();
                        mHandler.postDelayed(() -> mPresenter.loadRefresh(getActivity()), 1000);
                    }
                }
            }

            @Override
            public void OnError(int e, String error) {
                // An error closes the progress dialog at once, even while other deletes are still
                // pending, and it still counts toward the total.
                DashProgressDialog.stopLoading();
                doneCount[0]++;
                if (doneCount[0] == finalI) {
                    mHandler.postDelayed(() -> mPresenter.loadRefresh(getActivity()), 1000);
                }
            }
        });
    }


    /**
     * 删除之后的回调
     */
    @Override
    public void updateDele() {
        // The reload is posted to the handler, while the activity's reset runs immediately on the
        // calling thread.
        mHandler.post(() -> {
            mPresenter.loadRefresh(getContext());
        });
        ((MotorbikeCameraPhotosActivity) getActivity()).setReset();
    }

    /**
     * 精确更新当前selected的数量以及position
     *
     * @param pos
     */
    @Override
    public void onItemClickListener(int pos, List<?> pathList, ImageView imageView, ImageView imageViewNet) {
        // In edit mode a tap flips that entry's isSelect flag, redraws only that row and recounts
        // the selections for the activity.
        if (editorStatus == true) {
            mCameraAdapter.getDashCamFile().get(pos).isSelect = !mCameraAdapter.getDashCamFile().get(pos).isSelect;
            mCameraAdapter.notifyItemChanged(pos);
            getSelectNum();
        } else {
            /**
             * 浏览模式执行相关操作
             */
            List<DashCamFile> dashCamFilePath = (List<DashCamFile>) pathList;
            String path = dashCamFilePath.get(pos).getRemoteRawUrl();
            String navigationUrl = dashCamFilePath.get(pos).getRemotePath();
            if (dashCamFilePath.get(pos).getRemoteRawUrl() != null) {
                // A file name containing .mp4 or .mov, in any letter case, opens the video player;
                // any other name opens the image viewer.
                if (dashCamFilePath.get(pos).getFileName().toLowerCase().contains(".mp4")    //小写录像类型
                        || (dashCamFilePath.get(pos).getFileName().toLowerCase().contains(".mov"))  //录像另外一种类型
                ) {
                    Intent intent = new Intent(getActivity(), NewIjkPlayerActivity.class);
                    intent.putExtra("arg_key_device", Constant.DASH_DEVICE);//设备类型
                    intent.putExtra("arg_key_file_browse_url", path);//访问文件地址URL
                    intent.putExtra("arg_key_file_browse_name", dashCamFilePath.get(pos).getCacheFileName());
                    intent.putExtra("arg_key_file_browse_name_", dashCamFilePath.get(pos).getFileName());
                    intent.putExtra("arg_key_file_browse_local_file", navigationUrl);
                    intent.putExtra("arg_key_file_browse_file", "Movie");  //文件类型；Movie; Picture

                    intent.putExtra("arg_key_file_browse_file_pos", pos);//视频vinc文件列表position传递
                    intent.putExtra("gps_url", dashCamFilePath.get(pos).GPSPATH);
                    // The result is delivered to onActivityResult, which reloads the list when the
                    // viewer reports a deletion.
                    startActivityForResult(intent, REQUEST_CODE);
                    mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                } else {
                    Intent intent = new Intent(getActivity(), NewCameraImageActivity.class);
                    intent.putExtra("arg_key_device", Constant.DASH_DEVICE);//设备类型
                    intent.putExtra("arg_key_file_browse_file_pos", pos);//图片vinc文件列表position传递
                    intent.putExtra("arg_key_file_browse_file_url", path);//访问文件地址URL
                    intent.putExtra("arg_key_file_browse_file_name", dashCamFilePath.get(pos).getFileName());//访问文件名
                    intent.putExtra("arg_key_file_browse_file_name_path", navigationUrl);
                    startActivityForResult(intent, REQUEST_CODE);
                    mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                }
            }
        }
    }


    /**
     * 触发删除刷新操作
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A reload runs 200 ms after a viewer reports that it deleted a file.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE_DELETE) {
            //执行删除后做一次bike camera刷新
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadRefresh(getActivity());
                }
            },200);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 图片和视频浏览界面删除后调回刷新相关页面，刷新局部
     *
     * @param position
     */
    private void removeItemUpdateData(int position) {
        // A position of -1 means there is nothing to remove; any other position is removed from
        // the shared list, and the adapter animates just that row.
        if (position != -1) {
            mDashCamFileList.remove(position);
            mCameraAdapter.setHasStableIds(true);
            mCameraAdapter.notifyItemRemoved(position);
        }
    }


    /**
     * 清除选中状态并设置编辑模式
     */
    public void selectShow(boolean status) {
        // Selections are cleared and editorStatus is set only when an adapter with at least one
        // row exists; otherwise the mode stays as it was.
        if (mCameraAdapter != null) {
            if (mCameraAdapter.getItemCount() >= 1) {
                int size = mCameraAdapter.getDashCamFile().size();
                for (int i = 0; i < size; i++) {
                    mCameraAdapter.getDashCamFile().get(i).setSelect(false);
                }
                //传递位置信息
                ((MotorbikeCameraPhotosActivity) getActivity()).setPosNumText(0);
                //为Adapter保存当前状态
                editorStatus = status;
                mCameraAdapter.setEditMode(editorStatus);
            }
        }
    }

    /**
     * 更新多选模式下选中图片的数量
     */
    public void getSelectNum() {
        if (mCameraAdapter != null) {
            if (mCameraAdapter.getItemCount() >= 1) {
                int posItemSelect = 0;
                // Counts the entries with isSelect set among the first getItemCount positions of
                // the adapter's list, and passes the total to the activity.
                for (int i = 0; i < mCameraAdapter.getItemCount(); i++) {
                    if (mCameraAdapter.getDashCamFile().get(i).isSelect) {
                        posItemSelect++;
                    }
                }
                ((MotorbikeCameraPhotosActivity) getActivity()).setPosNumText(posItemSelect);
            }
        }
    }

    /**
     * 下载选中的文件
     */
    public void downVideo() {
        if (mCameraAdapter != null && mDashCamFileList != null) {
            // The adapter is passed to the presenter because it holds the selection flags that
            // decide which files to download.
            mPresenter.loadDownFile(getFragmentManager(), mCameraAdapter);
        }
    }


}
