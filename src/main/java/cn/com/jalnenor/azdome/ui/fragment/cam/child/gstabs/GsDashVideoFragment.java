/*
 * Shows a dash camera's video files in a three-column grid grouped under date headers, and lets
 * the user play, multi-select, download and delete them. The presenter drives loading:
 * onLazyInitView shows a wait dialog and requests the latest list, and updateContentList fills the
 * grid and starts an automatic refresh whose delayed callback closes that dialog and turns
 * pull-to-refresh off. Load-more requests pages by the shared refreshIndex counter. RxBus events
 * with code 10007 switch edit mode. While editing, taps toggle selection, index holds the selected
 * count and mDelCamFileList collects file names, which the delete results in updateDele consume.
 * Otherwise a tap opens the player page, and a result of -8 from it removes that entry locally.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.gstabs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.adapter.gs.GsDashMediaAdapter;
import cn.com.jalnenor.azdome.contract.cam.child.gstabs.GsDashVideoMainContract;
import cn.com.jalnenor.azdome.model.bean.gs.GsCameraDevice;
import cn.com.jalnenor.azdome.persenter.cam.child.gstabs.GsDashVideoMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading_Re;
import cn.com.jalnenor.azdome.ui.widgets.XSnackBar;
import cn.com.jalnenor.azdome.utils.FileDownloader;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.fragment.BaseRecycleFragment;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.AnimationUtil;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 行车记录仪视频列表
 */
public class GsDashVideoFragment extends BaseRecycleFragment<GsDashVideoMainContract.DashVideoPresenter> implements GsDashVideoMainContract.IVideoMainView,
        GsDashMediaAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "GsDashVideoFragment";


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
    @BindView(R.id.line_heading)
    LinearLayout line_heading;

    private GsDashMediaAdapter mCameraAdapter;
    /**
     * The adapter is built over this same list, so it is cleared and refilled in place, never
     * replaced; after initGridLayout it holds date header entries as well as files.
     */
    private List<GsCameraDevice> mDashCamFileList = new ArrayList<>();
    private boolean isSelectAll = false;
    /**
     * Decides in onItemClickListener whether a tap toggles selection or opens the player.
     */
    private boolean editorStatus = false;
    /**
     * Set once loadFinish reports the end, so leaving edit mode does not turn load-more back on.
     */
    private boolean isNoMoreData = false;
    /**
     * Static, so it is shared by every instance of this fragment: it is set to 1 in initData and
     * deleteVideo, to 0 in onDestroy, and incremented 2 s after each load-more request.
     */
    private static int refreshIndex = 0;
    /**
     * Number of currently selected entries, sent over RxBus with code 10004 after every change;
     * delete is refused while it is 0 or less.
     */
    private int index = 0;
    /**
     * Must match the request code checked in onActivityResult for results from the player page.
     */
    public static final int REQUEST_CODE = 23;
    private String mFile = "Movie";
    private Handler mHandler = new Handler();
    /**
     * Stays false until the first initGridLayout call, because before that the RecyclerView has no
     * GridLayoutManager to read a scroll position from.
     */
    private boolean mIsAddLayoutManager = false;
    private int mFirstVisiblePosition;
    /**
     * Holds file names, not positions; onItemClickListener checks for a name before adding it, so
     * a name is not added twice there.
     */
    private List<String> mDelCamFileList = new ArrayList<>();

    /**
     * Created on the first startLoad and reused afterwards; updateUI and loadComplete rely on
     * startLoad having run first.
     */
    Fragmentdialog_Downloading_Re mDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_video;
    }

    public static GsDashVideoFragment newInstance() {
        Bundle args = new Bundle();
        GsDashVideoFragment fragment = new GsDashVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starting at 1 means the first load-more passes 1 to the presenter. Registering here must be
     * matched by the unregister in onDestroy, or RxBus would keep delivering events to a destroyed
     * fragment.
     */
    @Override
    public void initData() {
        super.initData();
        //初始化
        refreshIndex = 1;
        //注册RxBus
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        refreshIndex = 0;
        RxBus.get().unRegister(this);
    }

    /**
     * No layout manager is set here; initGridLayout installs one when the first list arrives.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext)
                .setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(android.R.color.white)
                .setAccentColorId(android.R.color.black));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mCameraAdapter = new GsDashMediaAdapter(getActivity(), mDashCamFileList, "type_video");
        rv_ijk_camera.setAdapter(mCameraAdapter);
        mCameraAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void showLoading() {

    }

    @Override
    protected void onErrorViewClick(View v) {

    }

    /**
     * Nothing is reloaded here: after 3 s the spinner is finished, an empty list shows the empty
     * view, and the wait dialog from onLazyInitView is closed. Refresh is then disabled until
     * updateContentList turns it on again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
       mRefreshLayout.getLayout().postDelayed(()-> {
           // views may already be unbound when the delayed task runs
           if (mRefreshLayout == null) {
               return;
           }
           mRefreshLayout.finishRefresh();
           if (mDashCamFileList.size() == 0) {
               rv_ijk_preview.setVisibility(View.GONE);
               rv_ijk_camera.setVisibility(View.GONE);
               rv_ijk_null.setVisibility(View.VISIBLE);
           } else {
               mCameraAdapter.notifyDataSetChanged();
           }
           WaitDialog.dismiss();
           mRefreshLayout.setEnableRefresh(false);
       },3000);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The request goes out with the current value at once, while the counter advances only
        // when the delayed task runs 2 s later.
        mPresenter.loadData(refreshIndex);
        refreshLayout.getLayout().postDelayed(() -> {
               refreshIndex++;
               if (mRefreshLayout != null) {
                   mRefreshLayout.finishLoadMore();
               }
        }, 2000);
    }

    /**
     * Turning off both gestures stops further page requests; the "no more data" snack bar appears
     * 500 ms later and stays up for 1 s.
     */
    @Override
    public void loadFinish() {
        isNoMoreData = true;
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.getLayout().postDelayed(() -> new XSnackBar.Builder(mActivity).setMessage(R.string.note_no_more_data).setDuration(1000).setLayoutGravity(Gravity.BOTTOM).show(), 500);
    }

    @Override
    public void startLoad() {
        if (mDialog == null) {
            mDialog = new Fragmentdialog_Downloading_Re();
        }
        mDialog.show(requireActivity().getSupportFragmentManager(), "video");
    }

    @Override
    public void updateUI(FileDownloader fileDownloader, int index, float percent, int total) {
        // The presenter may call this off the main thread, so the dialog update is posted to it;
        // total is passed ahead of index, the reverse of this method's own parameter order.
        requireActivity().runOnUiThread(() -> mDialog.updateUI(fileDownloader,total, index, percent));
    }

    @Override
    public void loadComplete() {
        mDialog.dismiss();
    }

    @Override
    public BasePresenter initPresenter() {
        return GsDashVideoMainPresenter.newInstance(requireActivity());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // This wait dialog is closed by the delayed task in onRefresh or by showNetworkError.
        WaitDialog.show(((AppCompatActivity) getActivity()), null);
        mPresenter.DashCameraLatestList();
    }

    @Override
    public void updateContentList(List<GsCameraDevice> fileList) {
            // With an empty list the empty view is shown. Either way refresh is re-enabled and
            // autoRefresh fires onRefresh, which closes the wait dialog 3 s later.
            if (fileList.size() != 0) {
                initGridLayout(fileList);
                rv_ijk_preview.setVisibility(View.GONE);
                rv_ijk_camera.setVisibility(View.VISIBLE);
                mCameraAdapter.notifyDataSetChanged();
            } else {
                rv_ijk_preview.setVisibility(View.GONE);
                rv_ijk_camera.setVisibility(View.GONE);
                rv_ijk_null.setVisibility(View.VISIBLE);
            }
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void updateRefreshList(List<GsCameraDevice> fileList) {
        // Rebuilds headers and layout like updateContentList but leaves view visibility and
        // refresh state alone.
        initGridLayout(fileList);
        mCameraAdapter.notifyDataSetChanged();
    }

    /**
     * The copied files get a header inserted before each run of equal date prefixes, the first 10
     * characters of getStrFileTime, so each file time must be at least 10 characters long. For
     * prefixes A, A, B the list becomes A-header, file, file, B-header, file, five entries in all.
     * An inserted header pushes the current file to i+1, where its prefix now matches tempDate, so
     * each run gets only one header.
     */
    private void initGridLayout(List<GsCameraDevice> mCamFile) {
        if (mIsAddLayoutManager) {
            mFirstVisiblePosition = ((GridLayoutManager) rv_ijk_camera.getLayoutManager()).findFirstVisibleItemPosition();
            Log.i(TAG, "mFirstVisiblePosition:" + mFirstVisiblePosition);
        }
        mDashCamFileList.clear();
        mDashCamFileList.addAll(mCamFile);
        String tempDate = "1970-01-01";
        for (int i = 0; i < mDashCamFileList.size(); i++) {
            if (!tempDate.equals(mDashCamFileList.get(i).getStrFileTime().substring(0, 10))) {
                tempDate = mDashCamFileList.get(i).getStrFileTime().substring(0, 10);
                GsCameraDevice fileTime = new GsCameraDevice(tempDate, true);
                mDashCamFileList.add(i, fileTime);
            }
        }
        // A new manager is built on each call. Headers span all 3 columns and files 1, so every
        // date starts on its own row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mDashCamFileList.get(position).isTimeTitle()) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        rv_ijk_camera.setLayoutManager(gridLayoutManager);
        mIsAddLayoutManager = true;
        rv_ijk_camera.scrollToPosition(mFirstVisiblePosition);
    }

    @Override
    public void showNetworkError() {
        // Closes the wait dialog from onLazyInitView and swaps every other state view for the
        // error view.
        WaitDialog.dismiss();
        ToastUtils.showToast(getResources().getString(R.string.dash_setting_error));
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }

    @OnClick({R.id.lien_down, R.id.lien_del})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.lien_down:
                downVideo();
                break;
            case R.id.lien_del:
                // Zero or fewer means nothing is selected, so the confirmation dialog is not
                // shown.
                if (index <= 0) {
                    ToastUtils.showToast(R.string.album_del_null);
                    return;
                }
                MessageDialog.show(((AppCompatActivity) mActivity), getResources().getString(R.string.album_note), getResources().getString(R.string.album_del_undone)
                        , getResources().getString(R.string.album_del), getResources().getString(R.string.album_cancel))
                        .setOnOkButtonClickListener((baseDialog, v1) -> {
                            deleteVideo();
                            return false;
                        });
                break;
        }
    }

    /**
     * id is a position in mList, counting headers. In edit mode index is changed before
     * setFileSelectSize, so a third selection is given 3. When index equals
     * GsDashEmerFragment.countFiles(mList), isSelectAll is set. Payload -1 asks the adapter for a
     * partial rebind of that row, and an out-of-range id is only logged.
     */
    @Override
    public void onItemClickListener(int id, List<?> mList, ImageView iv_buttom_video, ImageView iv_buttom_del) {
        if (editorStatus) {
            try {
                GsCameraDevice gsCameraDevice = (GsCameraDevice) mList.get(id);
                if (!gsCameraDevice.getSelect()) {
                    gsCameraDevice.setFileSelectSize(true, ++index);
                    if (index == GsDashEmerFragment.countFiles(mList)) {
                        isSelectAll = true;
                    }
                    if (!mDelCamFileList.contains(gsCameraDevice.getStrFileName())) {
                        mDelCamFileList.add(gsCameraDevice.getStrFileName());
                    }
                } else {
                    gsCameraDevice.setFileSelectSize(false, --index);
                    isSelectAll = false;
                    if (mDelCamFileList.contains(gsCameraDevice.getStrFileName())) {
                        mDelCamFileList.remove(mDelCamFileList.indexOf(gsCameraDevice.getStrFileName()));
                    }
                }
                RxBus.get().send(10004, index);
                mCameraAdapter.notifyItemChanged(id, -1);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            // 列表切换播放器页面
            GsCameraDevice device = (GsCameraDevice) mList.get(id);
            // The file name goes in under two keys. The position sent is the adapter position
            // including headers, and the player sends it back as "index" for removeItemUpdateData.
            Intent intent = new Intent(getActivity(), NewIjkPlayerActivity.class);
            intent.putExtra("arg_key_device", Constant.DASH_DEVICE);
            intent.putExtra("arg_key_file_browse_url", device.getStrUrlPath());
            intent.putExtra("arg_key_file_browse_name", device.getStrFileName());
            intent.putExtra("arg_key_file_browse_name_", device.getStrFileName());
            intent.putExtra("arg_key_file_browse_local_file", device.getStrNamePath());
            intent.putExtra("arg_key_file_browse_file", mFile);
            intent.putExtra("arg_key_file_browse_file_pos", id);
            startActivityForResult(intent, REQUEST_CODE);
            mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result code -8: the file was deleted in the player page
        if (requestCode == REQUEST_CODE && resultCode == -8) {
            // If "index" is absent the default -1 makes removeItemUpdateData do nothing.
            removeItemUpdateData(data.getIntExtra("index", -1));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 在播放页面删除文件,更新列表
     */
    private void removeItemUpdateData(int index) {
        // An index of -1 or past the end is ignored. The removed name joins any names already
        // collected, and all of them go to the presenter before the list is cleared.
        if (index != -1 && index < mDashCamFileList.size()) {
            mDelCamFileList.add(mDashCamFileList.get(index).getStrFileName());
            Log.i(TAG, "在详情页面删除的:" + index);
            mDashCamFileList.remove(index);
            if (mCameraAdapter != null) {
                mCameraAdapter.notifyItemRemoved(index);
            }
            mPresenter.removeDel(mDelCamFileList);
            mDelCamFileList.clear();
        }
    }

    /**
     * Clears the selected flag on every adapter entry, headers included, and reports a count of 0
     * over RxBus; it does not notify the adapter itself.
     */
    private void selectCancel() {
        int size = mCameraAdapter.getDashCamFile().size();
        for (int i = 0; i < size; i++) {
            mCameraAdapter.getDashCamFile().get(i).setSelect(false);
        }
        index = 0;
        isSelectAll = false;
        mDelCamFileList.clear();
        RxBus.get().send(10004, index);
    }

    /**
     * Toggles between all selected and none. index becomes the adapter list size, which counts
     * date headers too, so 2 headers and 5 files give 7. mDelCamFileList is left as it is; delete
     * hands the adapter itself to the presenter.
     */
    private void selectAllMain() {
        if (mCameraAdapter == null) {
            return;
        }
        if (!isSelectAll) {
            for (int i = 0, size = mCameraAdapter.getDashCamFile().size(); i < size; i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(true);
            }
            index = mCameraAdapter.getDashCamFile().size();
            isSelectAll = true;
            RxBus.get().send(10004, index);
        } else {
            for (int i = 0, size = mCameraAdapter.getDashCamFile().size(); i < size; i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(false);
            }
            index = 0;
            isSelectAll = false;
            RxBus.get().send(10004, index);
        }
        mCameraAdapter.notifyDataSetChanged();
    }

    private void downVideo() {
        // The presenter receives the adapter and a fragment manager and reports progress back
        // through startLoad, updateUI and loadComplete.
        mPresenter.loadDownFile(getFragmentManager(),mCameraAdapter);
    }

    private void deleteVideo() {
        // With nothing selected this returns at once. Otherwise the page counter restarts at 1 and
        // load-more is re-enabled before the presenter deletes from the adapter's entries.
        if (index == 0) {
            return;
        }
        refreshIndex = 1;
        mRefreshLayout.setEnableLoadMore(true);
        mPresenter.loaddelList(mCameraAdapter,getActivity());
    }

    @Override
    public void updateDele() {
        // Each collected name removes its first matching entry; breaking right after remove keeps
        // the for-each iterator from advancing over a modified list, which would throw
        // ConcurrentModificationException. With 3 names and 10 entries, 3 are removed, the names
        // are cleared and 0 is not 7, so no reload follows.
        if (mDelCamFileList.size() > 0 && mDelCamFileList.size() != mDashCamFileList.size()) {
            for (int i = 0; i < mDelCamFileList.size(); i++) {
                Log.i(TAG, "删除的index:" + mDelCamFileList.get(i));
                String fileName = mDelCamFileList.get(i);
                for (GsCameraDevice gsCameraDevice : mDashCamFileList) {
                    if (fileName.equals(gsCameraDevice.getStrFileName())) {
                        mDashCamFileList.remove(gsCameraDevice);
                        break;
                    }
                }
            }
            mCameraAdapter.notifyDataSetChanged();
            mPresenter.removeDel(mDelCamFileList);
            mDelCamFileList.clear();
        }
        // Holds when the names cover exactly as many entries as the list, for example 4 and 4 (the
        // block above is then skipped), or when both are empty; then the whole list is requested
        // again.
        if (mDelCamFileList.size() == mDashCamFileList.size()) {
            // Posting to the main-thread handler makes the reload run after this call has
            // returned.
            mHandler.post(() -> mPresenter.DashCameraLatestList());
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons on the toolbar color, with the layout fitting the system windows.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    // 0: leave edit mode, 1: enter edit mode, 2: toggle select all
    @Subscribe(code = 10007)
    public void rxBusEvent(Integer event) {
        switch (event) {
            case 0:
                selectCancel();
                mCameraAdapter.setEditMode(false);
                // Load-more comes back only if loadFinish has not yet reported the end.
                if (!isNoMoreData) {
                    mRefreshLayout.setEnableLoadMore(true);
                }
                editorStatus = false;
                AnimationUtil.with().moveToViewBottom(line_heading, 300);
                break;
            case 1:
                mCameraAdapter.setEditMode(true);
                // Load-more stays off while editing; line_heading slides in over 300 ms and slides
                // out again in case 0.
                mRefreshLayout.setEnableLoadMore(false);
                editorStatus = true;
                AnimationUtil.with().bottomMoveToViewLocation(line_heading, 300);
                break;
            case 2:
                selectAllMain();
                break;
            default:
                break;
        }
    }

    @Subscribe(code = 65533)
    public void rxBusFleshEvent() {
        // An event can arrive before initUI has built the adapter, so it is ignored then.
        // Otherwise this only redraws the current list.
        if (mCameraAdapter == null || mDashCamFileList == null) {
            return;
        }
        LogHelper.d("GsDashVideoFragmentrxBusFleshEvent");
        mCameraAdapter.notifyDataSetChanged();
    }
}
