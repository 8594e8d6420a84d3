/*
 * Shows the camera's locked (emergency) files as a three-column grid in which each new day starts
 * with a full-width date header row. The presenter pushes file lists into updateContentList, which
 * adds the locked list to the backing list, inserts the header rows and attaches the adapter. In
 * edit mode a tap toggles a tile's selection and reports the count to the hosting
 * MotorbikeCameraPhotosActivity. Otherwise a tap opens the file in the player. Pull-to-refresh
 * stays off until a network error, when it becomes the way to retry.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.tabs.motorbike;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.adapter.motorbike.MotorbikeDashVideoRoTimeAdapter;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.MotorbikeDashCameraMainContract;
import cn.com.jalnenor.azdome.persenter.cam.child.tabs.motorbike.MotorbikeDashCameraMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.cam.motorbike.MotorbikeCameraPhotosActivity;
import cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.fragment.BaseRecycleFragment;
import cn.com.privemex.rxbus.RxBus;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MotorbikeDashEmerFragment extends BaseRecycleFragment<MotorbikeDashCameraMainContract.CameraPresenter> implements MotorbikeDashCameraMainContract.ICameraMainView, MotorbikeDashVideoRoTimeAdapter.OnItemClickListener, OnRefreshListener {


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

    /**
     * Created again on every non-empty update and shares mDashCamFilelist, so header rows inserted
     * there appear in the adapter too.
     */
    private MotorbikeDashVideoRoTimeAdapter mCameraAdapter;
    /**
     * Holds file entries and the header entries (isTime true) that mGridLayout adds, so adapter
     * positions include the headers.
     */
    private List<DashCamFile> mDashCamFilelist = new ArrayList<>();

    /**
     * True while the list is in multi-select mode. selectShow sets it and onItemClickListener
     * reads it.
     */
    private boolean editorStatus = false;
    /**
     * Day prefix of the last header added, starting from a fixed seed on each update.
     */
    private String initialTime;
    public boolean isInit = false;

    public static MotorbikeDashEmerFragment newInstance() {
        Bundle bundle = new Bundle();
        MotorbikeDashEmerFragment motorbikeDashEmerFragment = new MotorbikeDashEmerFragment();
        motorbikeDashEmerFragment.setArguments(bundle);
        return motorbikeDashEmerFragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Registers this fragment on the bus. onDestroy undoes it, so the two must stay paired.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // 让item的局部刷新不要生效
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rv_ijk_camera.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(android.R.color.white).setAccentColorId(android.R.color.black));
        mRefreshLayout.setOnRefreshListener(this);
        // Refresh and load-more start off. showNetworkError turns refresh back on.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits 500 ms before asking the presenter to reload, so the refresh header is visible
        // first.
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.loadRefresh(mContext);
            }
        }, 500);
    }

    @Override
    public void updateContentList(List<DashCamFile> photos, List<DashCamFile> videos, List<DashCamFile> locked) {
        isInit = true;
        // View changes are posted to the main thread, so the presenter may call this from any
        // thread.
        getActivity().runOnUiThread(() -> {
            mRefreshLayout.finishRefresh();
            rv_ijk_error.setVisibility(View.GONE);
            // An empty or null locked list shows the empty view and refreshes the selection count,
            // then stops.
            if (locked == null || locked.size() == 0) {
                rv_ijk_preview.setVisibility(View.GONE);
                rv_ijk_null.setVisibility(View.VISIBLE);
                getSelectNum();
                return;
            }
            initialTime = "2008/09/03";
            // Appends to the existing list, which is not cleared here.
            mDashCamFilelist.addAll(locked);
            mRefreshLayout.finishRefresh();
            if (locked.size() != 0) {
                mGridLayout();
                rv_ijk_preview.setVisibility(View.GONE);
                rv_ijk_camera.setVisibility(View.VISIBLE);
                mCameraAdapter = new MotorbikeDashVideoRoTimeAdapter(getActivity(), mDashCamFilelist);
                rv_ijk_camera.setAdapter(mCameraAdapter);
                mCameraAdapter.setOnItemClickListener(this);
            } else {
                rv_ijk_preview.setVisibility(View.GONE);
                rv_ijk_camera.setVisibility(View.GONE);
                rv_ijk_null.setVisibility(View.VISIBLE);
            }
        });
    }

    private void mGridLayout() {
        for (int i = 0; i < mDashCamFilelist.size(); i++) {
            // Reads the first 10 characters of each time as its day and needs times at least that
            // long. If that day is not contained in initialTime, a header is inserted at index i
            // and the file shifts to i+1. On the next pass its day now matches, so no second
            // header is added. Files on days A, A, B therefore become header A, A, A, header B, B.
            if (!initialTime.contains(mDashCamFilelist.get(i).getTime().substring(0, 10))) {
                initialTime = mDashCamFilelist.get(i).getTime().substring(0, 10);
                // Slashes in the day become dashes for the header label.
                DashCamFile SvCamFile = new DashCamFile(initialTime.replaceAll("/", "-"), true);
                mDashCamFilelist.add(i, SvCamFile);
            }
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers take all 3 spans, so each one fills its own row. Files take 1 span each.
                boolean tag = mDashCamFilelist.get(position).isTime();
                if (tag) {
                    return 3;
                } else {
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
    public void showNetworkError() {
        mRefreshLayout.finishRefresh();
        // Lets the user pull to retry after the error view is shown.
        mRefreshLayout.setEnableRefresh(true);
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }

    @Override
    public void loadFinish() {
    }

    @Override
    protected void showLoading() {
    }

    @Override
    protected void onErrorViewClick(View v) {
    }

    @Override
    public BasePresenter initPresenter() {
        return MotorbikeDashCameraMainPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Asks the presenter for the first list when the fragment is first lazily shown.
        mPresenter.loadLatestList();
    }

    @Override
    public void onItemClickListener(int ItemPosition, List<?> data, ImageView v, ImageView iv_select) {
        // In edit mode the tap flips the item's selection, redraws only that item and pushes the
        // new count to the host activity.
        if (editorStatus) {
            mCameraAdapter.getDashCamFile().get(ItemPosition).isSelect = !mCameraAdapter.getDashCamFile().get(ItemPosition).isSelect;
            mCameraAdapter.notifyItemChanged(ItemPosition);
            getSelectNum();
        } else {
            DashCamFile fileMo = (DashCamFile) data.get(ItemPosition);
            // Only entries that have a remote raw URL open the player. Others, such as headers, do
            // nothing.
            if (fileMo.getRemoteRawUrl() != null) {
                Intent intent = new Intent(getActivity(), NewIjkPlayerActivity.class);
                intent.putExtra("arg_key_device", Constant.DASH_DEVICE);
                intent.putExtra("arg_key_file_browse_url", fileMo.getRemoteRawUrl());
                intent.putExtra("arg_key_file_browse_name", fileMo.getCacheFileName());
                intent.putExtra("arg_key_file_browse_name_", fileMo.getFileName());
                intent.putExtra("arg_key_file_browse_local_file", fileMo.getRemotePath());
                intent.putExtra("arg_key_file_browse_file", "Ro");
                // The position passed counts header rows, because it indexes the list with headers
                // inserted.
                intent.putExtra("arg_key_file_browse_file_pos", ItemPosition);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
        }
    }

    @Override
    public void updateDele() {

    }

    // 切换编辑模式并清除选中状态
    public void selectShow(boolean editorStatus) {
        // Does nothing when the adapter is missing or empty. The edit mode then stays unchanged.
        if (mCameraAdapter == null || mCameraAdapter.getItemCount() < 1) {
            return;
        }
        int size = mCameraAdapter.getDashCamFile().size();
        for (int i = 0; i < size; i++) {
            mCameraAdapter.getDashCamFile().get(i).setSelect(false);
        }
        ((MotorbikeCameraPhotosActivity) getActivity()).setPosNumText(0);
        this.editorStatus = editorStatus;
        mCameraAdapter.setEditMode(editorStatus);
    }

    public void getSelectNum() {
        if (mCameraAdapter == null || mCameraAdapter.getItemCount() < 1) {
            return;
        }
        int selectedCount = 0;
        // Counts selected entries across every adapter position, headers included.
        for (int i = 0; i < mCameraAdapter.getItemCount(); i++) {
            if (mCameraAdapter.getDashCamFile().get(i).isSelect) selectedCount++;
        }
        ((MotorbikeCameraPhotosActivity) getActivity()).setPosNumText(selectedCount);
    }
    // 下载选中的文件
    public void downVideo(){
        if(mCameraAdapter == null || mCameraAdapter.getDashCamFile() == null){
            return;
        }
        // The presenter reads the selected entries through the adapter and handles the download.
        mPresenter.loadDownFile(getFragmentManager(),mCameraAdapter);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // Dark status-bar icons, fit to system windows and the toolbar colour as the status-bar
        // background.
        mImmersionBar.statusBarDarkFont(true).
                fitsSystemWindows(true).
                statusBarColor(R.color.ic_toolbar_).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_emer_bi;
    }
}
