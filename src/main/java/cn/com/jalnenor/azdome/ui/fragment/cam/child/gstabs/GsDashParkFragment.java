/*
 * Shows a dash camera's recordings in a three-column grid, with a full-width date header above
 * each day's files, and drives editing, download and deletion of them through the presenter.
 * onLazyInitView shows a wait dialog and requests the latest list. updateContentList fills the
 * grid and calls autoRefresh, whose delayed onRefresh closes that dialog and turns pull-to-refresh
 * off again. Load-more pages through the static refreshIndex until loadFinish turns it off. RxBus
 * code 10007 events switch edit mode and select-all, and each selection change sends the selected
 * count on code 10004; startLoad, updateUI and loadComplete drive a progress dialog while files
 * download.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.gstabs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.adapter.gs.GsDashMediaAdapter;
import cn.com.jalnenor.azdome.contract.cam.child.gstabs.GsDashParkMainContract;
import cn.com.jalnenor.azdome.model.bean.gs.GsCameraDevice;
import cn.com.jalnenor.azdome.persenter.cam.child.gstabs.GsDashParkMainPresenter;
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

public class GsDashParkFragment extends BaseRecycleFragment<GsDashParkMainContract.DashParkPresenter> implements GsDashParkMainContract.IParkMainView, GsDashMediaAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "GsDashParkFragment";


    /**
     * Passed to startActivityForResult for the player and checked in onActivityResult, so both
     * uses must stay equal.
     */
    public final static int REQUEST_CODE = 23;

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
    @BindView(R.id.lien_down)
    LinearLayout lien_down;
    @BindView(R.id.lien_del)
    LinearLayout lien_del;


    private GsDashMediaAdapter mCameraAdapter;
    /**
     * The same list instance is handed to the adapter in initUI, so initGridLayout refills it in
     * place instead of replacing it, and the adapter only redraws once notified.
     */
    private List<GsCameraDevice> mDashCamFileList = new ArrayList<>();

    /**
     * True once every file is selected; selectAllMain uses it to decide whether the next
     * select-all selects or clears.
     */
    private boolean isSelectAll = false;
    private boolean editorStatus = false;
    /**
     * Set by loadFinish so that leaving edit mode does not turn load-more back on after the
     * presenter has reported the end.
     */
    private boolean isNoMoreData = false;
    /**
     * Running count of selected files; it goes up and down with each tap in edit mode and is
     * broadcast on RxBus code 10004 after each change.
     */
    private int index = 0;


    Fragmentdialog_Downloading_Re mDialog;
    /**
     * Saved before the grid's layout manager is rebuilt, so the scroll position survives a reload.
     */
    private int mFirstVisiblePosition;

    public static GsDashParkFragment newInstance() {
        final Bundle args = new Bundle();
        final GsDashParkFragment fragment = new GsDashParkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_park;
    }

    @Override
    public void initData() {
        super.initData();
        // Paging restarts at 1 for this fragment, and onDestroy puts it back to 0 along with the
        // RxBus unregistration.
        refreshIndex = 1;
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        refreshIndex = 0;
        RxBus.get().unRegister(this);
    }

    @Override
    public void initUI(View contentView, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(android.R.color.white).setAccentColorId(android.R.color.black));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mCameraAdapter = new GsDashMediaAdapter(getActivity(), mDashCamFileList, "type_parking");
        rv_ijk_camera.setAdapter(mCameraAdapter);
        mCameraAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Fetches nothing: after 3 s it ends the spinner, shows the empty panel or redraws the
        // grid, closes the wait dialog from onLazyInitView and disables pull-to-refresh until the
        // next updateContentList.
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
            if (mDashCamFileList.size() == 0) {
                rv_ijk_preview.setVisibility(View.GONE);
                rv_ijk_camera.setVisibility(View.GONE);
                rv_ijk_null.setVisibility(View.VISIBLE);
            } else {
                mCameraAdapter.notifyDataSetChanged();
            }
            WaitDialog.dismiss();
            mRefreshLayout.setEnableRefresh(false);
        }, 3000);
    }

    /**
     * Static, so every instance of this fragment shares one page counter.
     */
    private static int refreshIndex = 0;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the current page; the counter only advances when the 2 s callback runs, e.g.
        // the first pull asks for page 1 and then refreshIndex becomes 2.
        mPresenter.loadData(refreshIndex);

        refreshLayout.getLayout().postDelayed(() -> {
            refreshIndex++;
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
            }
        }, 2000);
    }

    @Override
    public void loadFinish() {
        // Called when there is no further page: both gestures are turned off and a short notice
        // appears 500 ms later.
        isNoMoreData = true;
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.getLayout().postDelayed(() ->
            new XSnackBar.Builder(mActivity)
                    .setMessage(R.string.note_no_more_data)
                    .setDuration(1000)
                    .setLayoutGravity(Gravity.BOTTOM)
                    .show(), 500);
    }

    @Override
    public void startLoad() {
        // Created once and reused for later downloads.
        if (mDialog == null) {
            mDialog = new Fragmentdialog_Downloading_Re();
        }
        mDialog.show(requireActivity().getSupportFragmentManager(), "video");
    }

    @Override
    public void updateUI(FileDownloader downloader, int index, float percent, int total) {
        // Runs on the UI thread before touching the dialog. Note the dialog takes total before
        // index.
        requireActivity().runOnUiThread(() -> mDialog.updateUI(downloader, total, index, percent));
    }

    @Override
    public void loadComplete() {
        // Assumes startLoad has already created mDialog.
        mDialog.dismiss();
    }

    @Override
    public BasePresenter initPresenter() {
        return GsDashParkMainPresenter.newInstance(requireActivity());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Stays up until onRefresh's delayed callback, which runs once updateContentList triggers
        // autoRefresh.
        WaitDialog.show((AppCompatActivity) getActivity(), null);
        mPresenter.DashCameraLatestList();
    }

    @Override
    public void updateContentList(List<GsCameraDevice> fileList) {
        // A non-empty list rebuilds the grid and shows only the recycler; an empty one shows the
        // null panel. In both cases refresh is re-enabled and autoRefresh runs so the wait dialog
        // gets dismissed.
        if (fileList.size() != 0) {
            initGridLayout(fileList);
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_error.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.GONE);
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
        // Rebuilds headers and layout from the full list given, leaving panel visibility as it is.
        initGridLayout(fileList);
        mCameraAdapter.notifyDataSetChanged();
    }

    private boolean mIsAddLayoutManager = false;

    /**
     * Replaces the list contents with armList, inserts date headers, then installs a new grid
     * layout manager and scrolls back to the saved position.
     */
    private void initGridLayout(List<GsCameraDevice> armList) {
        if (mIsAddLayoutManager) {
            // Only read after a layout manager has been installed; on the first call the saved
            // position keeps its default of 0.
            mFirstVisiblePosition = ((GridLayoutManager) rv_ijk_camera.getLayoutManager())
                    .findFirstVisibleItemPosition();
            Log.i(TAG, "mFirstVisiblePosition:" + mFirstVisiblePosition);
        }

        mDashCamFileList.clear();
        mDashCamFileList.addAll(armList);

        //列表添加标题头
        String time = "1970-01-01";//默认时间
        // Each getStrFileTime must have at least 10 characters for the substring. Inserting a
        // header at i pushes the file to i+1, where its date now matches, so each date gets one
        // header. For example, files dated A, A, B become header A, A, A, header B, B.
        for (int i = 0; i < mDashCamFileList.size(); i++) {
            String newTime = mDashCamFileList.get(i).getStrFileTime().substring(0, 10);
            if (!time.equals(newTime)) {
                time = mDashCamFileList.get(i).getStrFileTime().substring(0, 10);
                GsCameraDevice item = new GsCameraDevice(time, true);
                mDashCamFileList.add(i, item);
            }
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Reads mDashCamFileList by adapter position, so the list and the adapter must stay in
        // step; a header fills all 3 columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mDashCamFileList.get(position).isTimeTitle()) {
                    return 3;//占一行
                } else {
                    return 1;//占一列
                }
            }
        });

        rv_ijk_camera.setLayoutManager(gridLayoutManager);
        rv_ijk_camera.setLayoutManager(gridLayoutManager);
        mIsAddLayoutManager = true;
        // Restores the first visible item saved above, or 0 on the first build.
        rv_ijk_camera.scrollToPosition(mFirstVisiblePosition);
    }

    @Override
    public void updateDele() {

    }

    @Override
    protected void onErrorViewClick(View view) {

    }

    @Override
    protected void showLoading() {

    }

    @Override
    public void showNetworkError() {
        // Shows only the error panel, hiding the grid, the preview and the empty panel.
        ToastUtils.showToast(getResources().getString(R.string.dash_setting_error));
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }

    @OnClick({R.id.lien_down, R.id.lien_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lien_down:
                downVideo();
                break;
            case R.id.lien_del:
                // Without any selection, delete only shows a toast and no confirmation dialog.
                if (index <= 0) {
                    ToastUtils.showToast(R.string.album_del_null);
                    return;
                }
                MessageDialog.show((AppCompatActivity) mActivity, getResources().getString(R.string.album_note),
                        getResources().getString(R.string.album_del_undone), getResources().getString(R.string.album_del), getResources().getString(R.string.album_cancel)).setOnOkButtonClickListener((dialog1, v1) -> {
                    deleteVideo();
                    return false;
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickListener(int position, List<?> fileList, ImageView check, ImageView bottom) {
        // In edit mode a tap toggles selection and passes the new running count to the item.
        // Reaching the number of files that GsDashEmerFragment.countFiles returns for the list
        // marks all as selected. The payload -1 requests a partial rebind of that one cell.
        if (editorStatus) {
            try {
                GsCameraDevice cameraFile = (GsCameraDevice) fileList.get(position);
                if (!cameraFile.getSelect()) {
                    cameraFile.setFileSelectSize(true, ++index);
                    if (index == GsDashEmerFragment.countFiles(fileList)){
                        isSelectAll = true;
                    }
                } else {
                    cameraFile.setFileSelectSize(false, --index);
                    isSelectAll = false;
                }
                RxBus.get().send(10004, index);
                mCameraAdapter.notifyItemChanged(position,-1);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            // Outside edit mode the tapped file is opened in the player; position is the index in
            // the list including header rows.
            GsCameraDevice cameraVideo = (GsCameraDevice) fileList.get(position);

            Intent intent = new Intent(getActivity(), NewIjkPlayerActivity.class);

            intent.putExtra("arg_key_device", Constant.DASH_DEVICE);
            intent.putExtra("arg_key_file_browse_url", cameraVideo.getStrUrlPath());
            intent.putExtra("arg_key_file_browse_name", cameraVideo.getStrFileName());
            intent.putExtra("arg_key_file_browse_name_", cameraVideo.getStrFileName());
            intent.putExtra("arg_key_file_browse_local_file", cameraVideo.getStrNamePath());

            intent.putExtra("arg_key_file_browse_file", "Parking");
            intent.putExtra("arg_key_file_browse_file_pos", position);

            startActivityForResult(intent, REQUEST_CODE);
            mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of -8 from the player reloads from scratch: paging restarts at 1,
        // load-more is re-enabled and the latest list is requested again.
        if (requestCode == REQUEST_CODE && resultCode == -8) {//播放页返回后刷新列表
            refreshIndex = 1;
            mRefreshLayout.setEnableLoadMore(true);
            mPresenter.DashCameraLatestList();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 取消全选
     */
    private void selectCancel() {
        // Clears every row and resets the count, then broadcasts 0 so listeners see nothing
        // selected.
        int count = mCameraAdapter.getDashCamFile().size();
        for (int i = 0; i < count; i++) {
            mCameraAdapter.getDashCamFile().get(i).setSelect(false);
        }
        index = 0;
        isSelectAll = false;
        RxBus.get().send(10004, index);
    }

    /**
     * 全选标志
     */
    private void selectAllMain() {
        if (mCameraAdapter == null) {
            return;
        }
        // Selecting marks every non-header row and sets the count from countFiles; the other
        // branch clears every row and resets the count to 0.
        if (!isSelectAll) {
            int count = mCameraAdapter.getDashCamFile().size();
            for (int i = 0; i < count; i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(!mCameraAdapter.getDashCamFile().get(i).isTimeTitle());
            }
            LogHelper.e(String.valueOf(mCameraAdapter.getDashCamFile().size()));
            index = GsDashEmerFragment.countFiles(mCameraAdapter.getDashCamFile());
            isSelectAll = true;
            RxBus.get().send(10004, index);
        } else {
            int count = mCameraAdapter.getDashCamFile().size();
            for (int i = 0; i < count; i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(false);
            }
            LogHelper.e(String.valueOf(mCameraAdapter.getDashCamFile().size()));
            index = 0;
            isSelectAll = false;
            RxBus.get().send(10004, index);
        }
        mCameraAdapter.notifyDataSetChanged();
    }

    private void downVideo() {
        mPresenter.loadDownFile(getFragmentManager(),mCameraAdapter);
    }

    private void deleteVideo() {
        // With nothing selected it returns; otherwise paging restarts at 1 and load-more is
        // re-enabled before the presenter deletes the adapter's selected items.
        if (index == 0) {
            return;
        }
        refreshIndex = 1;
        mRefreshLayout.setEnableLoadMore(true);
        mPresenter.loaddelList(mCameraAdapter, getActivity());    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
    }

    @Subscribe(code = 10007)
    public void rxBusEvent(Integer code) {
        // Payload 0 leaves edit mode, 1 enters it and 2 toggles select-all; load-more stays off
        // while editing so paging cannot change the list during selection.
        switch (code) {
            case 0:
                selectCancel();
                mCameraAdapter.setEditMode(false);
                // Load-more is only restored if loadFinish has not reported the end.
                if (!isNoMoreData) {
                    mRefreshLayout.setEnableLoadMore(true);
                }
                editorStatus = false;
                AnimationUtil.with().moveToViewBottom(line_heading, 300);
                break;
            case 1:
                mCameraAdapter.setEditMode(true);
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
        // Redraws the grid when any sender posts code 65533, provided the adapter has been
        // created.
        if (mCameraAdapter == null || mDashCamFileList == null) {
            return;
        }
        LogHelper.d("GsDashParkFragmentrxBusFleshEvent");
        mCameraAdapter.notifyDataSetChanged();
    }
}
