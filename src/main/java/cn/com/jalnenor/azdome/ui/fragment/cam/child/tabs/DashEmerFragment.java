/*
 * Shows a dash cam's emergency recordings in a three-column grid, grouped under one header row per
 * day. It also has an empty view, an error view, and pull-to-refresh, which is only switched on
 * after a network error. The presenter delivers lists through updateContentList and
 * updateRefreshList. Both call mGridLayout, which inserts day headers into the shared
 * mDashCamFilelist before a new adapter is attached. RxBus events on code 10007 switch edit mode,
 * clear selections or toggle select-all, and every selection count goes out on code 10004. Tapping
 * an item toggles its selection in edit mode or opens the player otherwise. The lien_down button
 * hands the adapter to the presenter, which drives the progress dialog through startLoad, updateUI
 * and loadComplete.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.nova.DashVideoRoTimeAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.DashEmerMainContract;
import cn.com.jalnenor.azdome.persenter.cam.child.tabs.DashEmerMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading_Re;
import cn.com.jalnenor.azdome.utils.FileDownloader;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.fragment.BaseRecycleFragment;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.LogHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description : 行车记录仪紧急文件
 */
public class DashEmerFragment extends BaseRecycleFragment<DashEmerMainContract.DashEmerPresenter>
        implements DashEmerMainContract.IEmerMainView,
        DashVideoRoTimeAdapter.OnItemClickListener, OnRefreshListener {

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


    /**
     * Rebuilt on every list delivery and null until the first non-empty list arrives, which is why
     * the click, selection and event handlers check it.
     */
    private DashVideoRoTimeAdapter mCameraAdapter;

    /**
     * Created lazily by startLoad and reused for later downloads.
     */
    Fragmentdialog_Downloading_Re mDialog;


    /**
     * Backing list shared with the adapter; it holds both file entries and the day header entries
     * that mGridLayout inserts, so adapter positions include headers.
     */
    private List<DashCamFile> mDashCamFilelist = new ArrayList<>();
    /**
     * Whether every file is selected; decides whether the select-all event selects or clears
     * everything.
     */
    private boolean isSelectAll = false;
    /**
     * True while edit mode is on; it switches item taps from playback to selection.
     */
    private boolean editorStatus = false;
    /**
     * Running count of selected items, sent on RxBus code 10004 after every change.
     */
    private int index = 0;
    /**
     * Day prefix of the last header inserted by mGridLayout; it is reset to a fixed seed string
     * before each layout pass.
     */
    private String initialTime;


    public static DashEmerFragment newInstance() {
        Bundle bundle = new Bundle();
        DashEmerFragment fragment = new DashEmerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_emer;
    }

    @Override
    public void initData() {
        super.initData();
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // These header texts are static fields, so setting them changes every ClassicsHeader built
        // afterwards; they must be set before the header below is created.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.dash_refresh_header_refreshing);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.dash_refresh_header_update);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(android.R.color.white).setAccentColorId((android.R.color.black)));
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh stays off until showNetworkError enables it, so refresh is only offered
        // as a retry after an error.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        lien_del.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The reload runs 500 ms after the pull rather than at once; updateRefreshList later ends
        // the spinner and turns refresh off again.
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.loadRefresh(mContext);
            }
        }, 500);
    }

    @Override
    public BasePresenter initPresenter() {
        return DashEmerMainPresenter.newInstance();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // Light status-bar text when this flag is set, dark text otherwise.
        if (Constant.bAPPVerSion) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load starts only when the fragment is first shown, not when it is created.
        mPresenter.loadLatestList();
    }


    @Override
    public void loadFinish() {

    }

    @Override
    protected void onErrorViewClick(View v) {

    }

    @Override
    public void updateContentList(List<DashCamFile> fileList) {
        // Reset before mGridLayout so day grouping starts over; if the seed contained the first
        // file's day prefix, that day would get no header.
        initialTime = "2008/09/03";
        // Appends rather than replaces, unlike updateRefreshList.
        mDashCamFilelist.addAll(fileList);
        mRefreshLayout.finishRefresh();
        // An empty list shows the empty-state view instead of the grid.
        if (fileList.size() != 0) {
            mGridLayout();
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            mCameraAdapter = new DashVideoRoTimeAdapter(getActivity(), mDashCamFilelist);
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(this);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateRefreshList(List<DashCamFile> fileList) {
        // A successful reload hides the error view and disables retry again.
        mRefreshLayout.setEnableRefresh(false);
        initialTime = "1980/09/21";
        // Clears old entries, including old headers, so mGridLayout regroups from scratch.
        mDashCamFilelist.clear();
        mDashCamFilelist.addAll(fileList);
        mRefreshLayout.finishRefresh();
        rv_ijk_error.setVisibility(View.GONE);
        if (mDashCamFilelist.size() != 0) {
            mGridLayout();
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            mCameraAdapter = new DashVideoRoTimeAdapter(getActivity(), mDashCamFilelist);
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(this);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }
    }

    // Inserts a date header entry before each new day and lets headers span the full row
    private void mGridLayout() {
        // Each entry's first ten characters (its day) are checked against initialTime. A new day
        // inserts a header at i, which shifts the file to i+1; the next pass then finds that file
        // matching. For files on days A, A, B the list becomes header A, A, A, header B, B.
        for (int i = 0; i < mDashCamFilelist.size(); i++) {
            if (!initialTime.contains(mDashCamFilelist.get(i).getTime().substring(0, 10))) {
                initialTime = mDashCamFilelist.get(i).getTime().substring(0, 10);
                DashCamFile camFile = new DashCamFile(initialTime.replaceAll("/", "-"), true);
                mDashCamFilelist.add(i, camFile);
            }
        }
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                // Headers take all three columns so each day starts a new row, while files take
                // one column each.
                if (mDashCamFilelist.get(pos).isTime()) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        rv_ijk_camera.setLayoutManager(mGridLayoutManager);
    }

    @Override
    public void updateDele() {

    }

    @Override
    public void showNetworkError() {
        mRefreshLayout.finishRefresh();
        // The error state enables pull-to-refresh as the retry path and shows only the error view.
        mRefreshLayout.setEnableRefresh(true);
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }

    @Override
    protected void showLoading() {

    }


    @OnClick({R.id.lien_down})
    public void onViewClicked(View view) {
        // With no adapter yet, an empty list is used so nothing counts as selected.
        List<DashCamFile> mDashCamFile = mCameraAdapter == null ? new ArrayList<>() : mCameraAdapter.getDashCamFile();
        switch (view.getId()) {
            case R.id.lien_down:
                boolean isSelect = isSelectFlag(mDashCamFile);
                if (isSelect) {
                    downVideo();
                } else {
                    // With nothing selected, no download starts; 20001 is sent on code 10004
                    // instead, the same code that carries the selection count.
                    RxBus.get().send(10004, 20001);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true at the first selected entry, and false for an empty list or when none is
     * selected.
     */
    public boolean isSelectFlag(List<DashCamFile> list) {
        for (int i = 0; i < list.size(); i++) {
            if (mCameraAdapter.getDashCamFile().get(i).getSelect()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClickListener(int position, List<?> list, ImageView view, ImageView img_container) {
        // In edit mode a tap toggles the item's selection; otherwise it opens the recording.
        if (editorStatus) {
            try {
                DashCamFile camfile = (DashCamFile) list.get(position);
                if (!camfile.getSelect()) {
                    // Selecting raises index by one, and if no file is left unselected,
                    // isSelectAll is set so the next select-all event clears instead. For example,
                    // with 2 of 3 files selected (index 2), tapping the third gives index 3 and
                    // isSelectAll true.
                    camfile.setFileSelectSize(true, ++index);
                    if (isAllFilesSelected(list)) {
                        isSelectAll = true;
                    }
                } else {
                    // Deselecting lowers the count and always clears isSelectAll.
                    camfile.setFileSelectSize(false, --index);
                    isSelectAll = false;
                }
                RxBus.get().send(10004, index);
                // Rebinds only the tapped item, passing -1 as the payload.
                mCameraAdapter.notifyItemChanged(position, -1);
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            DashCamFile mDashCamFile = (DashCamFile) list.get(position);
            // Entries without a remote URL are ignored when tapped outside edit mode.
            if (mDashCamFile.getRemoteRawUrl() != null) {
                Intent intent = new Intent(getActivity(), NewIjkPlayerActivity.class);
                intent.putExtra("arg_key_device", Constant.DASH_DEVICE);
                intent.putExtra("arg_key_file_browse_url", mDashCamFile.getRemoteRawUrl());
                intent.putExtra("arg_key_file_browse_name", mDashCamFile.getCacheFileName());
                intent.putExtra("arg_key_file_browse_name_", mDashCamFile.getFileName());
                intent.putExtra("arg_key_file_browse_local_file", mDashCamFile.getRemotePath());
                intent.putExtra("arg_key_file_browse_file", "Ro");
                intent.putExtra("arg_key_file_browse_file_pos", position);
                startActivity(intent);
                // Slide animation for the move into the player.
                mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
        }
    }

    /**
     * Header entries are skipped, so the check covers only real files; an empty list counts as all
     * selected.
     */
    private boolean isAllFilesSelected(List<?> list) {
        for (Object o : list) {
            DashCamFile f = (DashCamFile) o;
            if (!f.isTime() && !f.getSelect()) {
                return false;
            }
        }
        return true;
    }

    @Subscribe(code = 10007)
    public void rxBusEvent(Integer value) {
        // 1 enters edit mode and shows line_heading, 0 clears selections and leaves edit mode, and
        // 2 toggles select-all; other values are ignored.
        switch (value) {
            case 1:
                if (mCameraAdapter != null) {
                    mCameraAdapter.setEditMode(true);
                }
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = true;
                line_heading.setVisibility(View.VISIBLE);
                break;
            case 0:
                selectCancel();
                if (mCameraAdapter != null) {
                    mCameraAdapter.setEditMode(false);
                }
                // Refresh stays disabled whether edit mode is entered or left.
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = false;
                line_heading.setVisibility(View.GONE);

                break;
            case 2:
                selectAllMain();
                break;
            default:
                break;
        }
    }

    private void selectCancel() {
        // With no adapter the size is 0, so the loop never touches it.
        int size = mCameraAdapter == null ? 0 : mCameraAdapter.getDashCamFile().size();
        for (int j = 0; j < size; j++) {
            mCameraAdapter.getDashCamFile().get(j).setSelect(false);
        }
        // Resets the count and flag and broadcasts zero; it does not redraw the list itself.
        index = 0;
        isSelectAll = false;
        RxBus.get().send(10004, index);
    }

    private void selectAllMain() {
        if (mCameraAdapter == null) return;
        // Flips between selecting every entry and clearing all of them, based on isSelectAll.
        if (!isSelectAll) {
            int size = mCameraAdapter.getDashCamFile().size();
            for (int j = 0; j < size; j++) {
                mCameraAdapter.getDashCamFile().get(j).setSelect(true);
            }
            LogHelper.e(String.valueOf(mCameraAdapter.getDashCamFile().size()));
            // The count becomes the full size of the adapter's list.
            index = mCameraAdapter.getDashCamFile().size();
            isSelectAll = true;
            RxBus.get().send(10004, index);
        } else {
            int size = mCameraAdapter.getDashCamFile().size();
            for (int j = 0; j < size; j++) {
                mCameraAdapter.getDashCamFile().get(j).setSelect(false);
            }
            LogHelper.e(String.valueOf(mCameraAdapter.getDashCamFile().size()));
            index = 0;
            isSelectAll = false;
            RxBus.get().send(10004, index);
        }
        // A full redraw, since every entry may have changed.
        mCameraAdapter.notifyDataSetChanged();
    }


    private void downVideo() {
        // Passes the adapter itself to the presenter, which reads the selection from it.
        mPresenter.loadDownFile(getFragmentManager(), mCameraAdapter);
    }

    @Override
    public void startLoad() {
        if (mDialog == null)
            mDialog = new Fragmentdialog_Downloading_Re();
        // Shown through the activity's fragment manager under the tag "video".
        mDialog.show(requireActivity().getSupportFragmentManager(), "video");
    }

    @Override
    public void loadComplete() {
        // Relies on startLoad having run first, since mDialog is only created there.
        mDialog.dismiss();
    }

    @Subscribe(code = 65533)
    public void rxBusFleshEvent() {
        // Only redraws the existing data; no reload is triggered.
        if (mCameraAdapter != null && mDashCamFilelist != null) {
            LogHelper.d("DashEmerFragmentrxBusFleshEvent");
            mCameraAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateUI(FileDownloader fileDownloadTask, int index, float percent, int total) {
        // This may be called off the UI thread, so the dialog update is posted to it. The dialog
        // takes total before index.
        requireActivity().runOnUiThread(() -> mDialog.updateUI(fileDownloadTask, total, index, percent));
    }


}
