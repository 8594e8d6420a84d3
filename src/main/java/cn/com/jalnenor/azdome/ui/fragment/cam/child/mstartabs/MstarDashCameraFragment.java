/*
 * Shows the dash camera's picture files in a three-column grid grouped under date header rows,
 * with pull-to-refresh, paged load-more and an edit mode for selecting, downloading and deleting
 * files. The presenter fetches data, and the fragment takes it through updateContentList for a
 * fresh list or updateRefreshList for later pages. Both rebuild mDashCamFileList with headers, and
 * the adapter and span lookup share that list. Edit mode, select-all and leaving edit mode are
 * driven by integer events on RxBus code 10007, and the selected count goes out on code 10004.
 * Tapping a file outside edit mode opens a viewer, and a delete result from it reloads from page
 * one.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.mstartabs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import cn.com.jalnenor.azdome.adapter.mstar.MStarDashMediaAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.mstartabs.MstarDashCameraMainContract;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarCameraDevice;
import cn.com.jalnenor.azdome.persenter.cam.child.mstartabs.MstarDashCameraMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.cam.hi.NewCameraImageActivity;
import cn.com.jalnenor.azdome.ui.widgets.XSnackBar;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MstarDashCameraFragment extends BaseRecycleFragment<MstarDashCameraMainContract.CameraPresenter> implements MstarDashCameraMainContract.ICameraMainView,
        MStarDashMediaAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = "MstarDashCameraFragment";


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

    /**
     * Stays null until the first non-empty list reaches updateContentList, which creates a new
     * adapter each time it runs.
     */
    private MStarDashMediaAdapter mCameraAdapter;
    /**
     * Rows shown by the grid: the presenter's files with a date header row inserted before each
     * run of files from the same day. The adapter and the span lookup read this same instance, so
     * it is cleared and refilled in place rather than replaced.
     */
    private List<MstarCameraDevice> mDashCamFileList = new ArrayList<>();
    // 是否已全选
    private boolean isSelectAll = false;
    /**
     * True while edit mode is on, so item taps toggle selection instead of opening the viewer.
     */
    private boolean editorStatus = false;
    /**
     * Sent on RxBus code 10004 after every change, and deleteVideo does nothing while it is zero.
     */
    private int index = 0; //选中计数器
    /**
     * Page number passed to the presenter's loadData. It is static, so all instances share it. It
     * is set to 1 on init and after a delete, advanced after each load-more, and zeroed on
     * destroy.
     */
    private static int refreshIndex;
    /**
     * File name last opened in the viewer, which event 1234 marks as downloaded.
     */
    private String mImageName;

    /**
     * Request code for the viewer; a RESULT_CODE_DELETE reply makes onActivityResult reload the
     * list.
     */
    public static final int REQUEST_CODE = 23;
    public static final int RESULT_CODE_DELETE = -8;

    public static MstarDashCameraFragment newInstance() {
        Bundle bundle = new Bundle();
        MstarDashCameraFragment cameraFragment = new MstarDashCameraFragment();
        cameraFragment.setArguments(bundle);
        return cameraFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_camera;
    }

    @Override
    public BasePresenter initPresenter() {
        // requireActivity throws if the fragment is not attached when the presenter is built.
        return MstarDashCameraMainPresenter.newInstance(requireActivity());
    }

    @Override
    public void initData() {
        // The page counter starts at 1, and registering with RxBus lets the @Subscribe methods
        // below receive events until onDestroy unregisters.
        super.initData();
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
    public void initUI(View view, Bundle savedInstanceState) {
        // These header texts are static, so every ClassicsHeader created after this point uses
        // them.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.dash_refresh_header_refreshing);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.dash_refresh_header_update);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(android.R.color.white).setAccentColorId(android.R.color.black);
        mRefreshLayout.setRefreshHeader(mClassicsHeader);

        mRefreshLayout.setOnRefreshListener(this);
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(this);
    }


    @Override
    protected void onErrorViewClick(View v) {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first data request is made when the lazy-init callback runs, not in initUI.
        mPresenter.DashCameraLatestList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mRefreshLayout.getLayout().postDelayed(() -> {
            mRefreshLayout.finishRefresh();
            if (mDashCamFileList.size() == 0){
                rv_ijk_preview.setVisibility(View.GONE);
                rv_ijk_camera.setVisibility(View.GONE);
                rv_ijk_null.setVisibility(View.VISIBLE);
            }
            mRefreshLayout.setEnableRefresh(false);

        }, 500);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.loadData(refreshIndex);
        mRefreshLayout.getLayout().postDelayed(() -> {
            refreshIndex++;
            // Guards against the view being unbound before the delay elapses.
            if (mRefreshLayout != null)
                mRefreshLayout.finishLoadMore();
        }, 2000);
    }

    /**
     * Set once loadFinish runs, so that leaving edit mode does not re-enable load-more.
     */
    private boolean isNoMoreData = false;

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFinish() {
        isNoMoreData = true;
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.getLayout().postDelayed(() -> {
            new XSnackBar.Builder(mActivity)
                    .setMessage(R.string.note_no_more_data)
                    .setDuration(1000).setLayoutGravity(Gravity.BOTTOM).show();
        }, 500);
    }

    @Override
    public void startLoad() {

    }


    /**
     * Holds the first visible row, saved before a new layout manager replaces the old one, and a
     * flag for whether a GridLayoutManager has been set yet, which makes the cast in
     * initGridLayout valid.
     */
    private int mFirstVisiblePosition;
    private boolean mIsAddLayoutManager = false;

    @Override
    public void updateContentList(List<MstarCameraDevice> fileList) {
        if (fileList.size() != 0) {
            initGridLayout(fileList);
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            mCameraAdapter = new MStarDashMediaAdapter(getActivity(), mDashCamFileList,
                    "type_picture");
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(MstarDashCameraFragment.this);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }
        mRefreshLayout.setEnableRefresh(true);//启用刷新
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void updateRefreshList(List<MstarCameraDevice> fileList) {
        initGridLayout(fileList);

        mCameraAdapter.notifyDataSetChanged();
    }

    /**
     * Copies fileList into mDashCamFileList and inserts a header before the first file of each new
     * day, comparing the first ten characters of each file time, so every time string needs at
     * least ten characters. Inserting at i shifts the file to i+1, where its day now matches, and
     * the loop moves on: files for days A, A, B become header, file, file, header, file. A new
     * three-column layout gives each header a full row, and the saved first visible position is
     * restored.
     */
    private void initGridLayout(List<MstarCameraDevice> fileList) {
        if (mIsAddLayoutManager) {
            mFirstVisiblePosition = ((GridLayoutManager) rv_ijk_camera.getLayoutManager()).findFirstVisibleItemPosition();
            Log.i(TAG, "mFirstVisiblePosition:" + mFirstVisiblePosition);
        }
        mDashCamFileList.clear();
        mDashCamFileList.addAll(fileList);
        MstarCameraDevice cam;
        // A file whose day equals this start value gets no header of its own.
        String timeStr = "1970-01-01";
        for (int i = 0; i < mDashCamFileList.size(); i++) {
            String mFileTime = mDashCamFileList.get(i).getStrFileTime();
            if (!timeStr.equals(mFileTime.substring(0, 10))) {
                timeStr = mFileTime.substring(0, 10);
                cam = new MstarCameraDevice(timeStr, true);
                mDashCamFileList.add(i, cam);
            }
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        //为GridView设置SpanSizeLookup，重写getSpanSize方法设置
        // position对应的item占3列还是占1列
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                //获取当前position的item，若是时间则占3列，否则占1列
                if (mDashCamFileList.get(i).isTimeTitle()) {
                    return 3;
                }
                return 1;
            }
        });
        rv_ijk_camera.setLayoutManager(gridLayoutManager);
        mIsAddLayoutManager = true;
        rv_ijk_camera.scrollToPosition(mFirstVisiblePosition);
    }


    @Override
    public void updateDele() {

    }

    @Override
    protected void showLoading() {

    }

    @Override
    public void updateUI(FileDownloader downloader, int index, float percent, int total) {

    }

    @Override
    public void showNetworkError() {
        ToastUtils.showToast(getResources().getString(R.string.dash_setting_error));
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }


    @OnClick({R.id.lien_down,R.id.lien_del})
    public void onViewClicked(View view) {
        List<MstarCameraDevice> deviceList = mCameraAdapter.getDashCamFile();
        switch (view.getId()) {
            case R.id.lien_down:
            if (isSelectFlag(deviceList)){
                downVideo();
            }else {
                RxBus.get().send(10004, 20001);
            }
                break;
            case R.id.lien_del:
                if (isSelectFlag(deviceList)) {
                    MessageDialog.show((AppCompatActivity) mActivity, getResources().getString(R.string.album_note),
                            getResources().getString(R.string.album_del_undone),
                            getResources().getString(R.string.album_del), getResources().getString(R.string.album_cancel))
                            .setOnOkButtonClickListener((dialog, v) -> {
                                dialog.doDismiss();
                                deleteVideo();
                                return false;
                            });
                } else {
                    RxBus.get().send(10004, 20001);
                }
                break;
        }
    }

    /**
     * Returns true on the first selected row of the adapter's list, and false when the list is
     * empty.
     */
    public boolean isSelectFlag(List<MstarCameraDevice> deviceList) {
        for (int i = 0; i < deviceList.size(); i++) {
            if (mCameraAdapter.getDashCamFile().get(i).getSelect()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onItemClickListener(int position, List<?> list, ImageView imageView, ImageView view) {
        if (editorStatus) {
            try {
                MstarCameraDevice data = (MstarCameraDevice) list.get(position);
                if (!data.getSelect()) {
                    data.setFileSelectSize(true, ++index);
                    if (index == list.size()) isSelectAll = true;
                } else {
                    data.setFileSelectSize(false, --index);
                    isSelectAll = false;
                }
                RxBus.get().send(10004, index);
                mCameraAdapter.notifyItemChanged(position, -1);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            MstarCameraDevice data = (MstarCameraDevice) list.get(position);
            mImageName = data.getStrFileName();
            Intent browseIntent = new Intent(getActivity(), NewCameraImageActivity.class);
            browseIntent.putExtra("arg_key_device", Constant.DASH_DEVICE);
            browseIntent.putExtra("arg_key_file_browse_file_pos", position);
            browseIntent.putExtra("arg_key_file_browse_file_url", data.getStrUrlPath());
            browseIntent.putExtra("arg_key_file_browse_file_name", data.getStrFileName());
            browseIntent.putExtra("StrNamePath", data.getStrNamePath());
            startActivityForResult(browseIntent, REQUEST_CODE);
            mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE_DELETE) {
            refreshIndex = 1;
            mRefreshLayout.setEnableLoadMore(true);
            mPresenter.DashCameraLatestList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void selectCancel() {
        // Clears every row's selection, zeroes the counter and broadcasts 0. When there is no
        // adapter yet, only the counter is reset.
        int list_size = mCameraAdapter == null ? 0 : mCameraAdapter.getDashCamFile().size();
        for (int i = 0; i < list_size; i++) {
            mCameraAdapter.getDashCamFile().get(i).setSelect(false);
        }
        index = 0;
        isSelectAll = false;
        RxBus.get().send(10004, index);
    }

    /**
     * Switches between selecting every row and selecting none, based on isSelectAll. It sets index
     * to the adapter list's size or to zero, broadcasts the count and redraws the grid.
     */
    private void selectAllMain() {
        if (mCameraAdapter == null) return;
        if (!isSelectAll) {
            int list_size = mCameraAdapter.getDashCamFile().size();
            for (int i = 0; i < list_size; i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(true);
            }
            index = mCameraAdapter.getDashCamFile().size();
            isSelectAll = true;
            RxBus.get().send(10004, index);
        } else {
            int list_size = mCameraAdapter.getDashCamFile().size();
            for (int i = 0; i < list_size; i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(false);
            }
            index = 0;
            isSelectAll = false;
            RxBus.get().send(10004, index);
        }
        mCameraAdapter.notifyDataSetChanged();
    }

    private void downVideo() {
        // Passes the adapter, and with it the current selection, to the presenter along with the
        // fragment manager.
        mPresenter.loadDownFile(getFragmentManager(),mCameraAdapter);
    }

    private void deleteVideo() {
        // Stops when no row is counted as selected; otherwise paging restarts at page one before
        // the presenter deletes.
        if (index == 0) return;
        refreshIndex = 1;
        mRefreshLayout.setEnableLoadMore(true);
        mPresenter.loaddelList(mCameraAdapter,getActivity());
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(!Constant.bAPPVerSion)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }


    private Handler mHandler = new Handler();

    @Subscribe(code = 10007)
    public void rxBusEvent(Integer event) {
        switch (event) {
            case 0: //退出编辑模式
                selectCancel();
                if (mCameraAdapter != null)
                    mCameraAdapter.setEditMode(false);
                if (!isNoMoreData){
                    mRefreshLayout.setEnableLoadMore(true);
                }
                editorStatus = false;
                line_heading.setVisibility(View.GONE);
                if (DashCamUtil.isNewMstarDynamic()){
                    AnimationUtil.with().moveToViewBottom(line_heading, 300);
                }
                break;
            case 1: //进入编辑模式
                if (mCameraAdapter == null) break;
                mCameraAdapter.setEditMode(true);
                mRefreshLayout.setEnableLoadMore(false);
                editorStatus = true;
                line_heading.setVisibility(View.VISIBLE);
                if (DashCamUtil.isNewMstarDynamic()) {
                    AnimationUtil.with().bottomMoveToViewLocation(line_heading, 300);
                }
                break;
            case 2: //全选/取消全选
                selectAllMain();
                break;
            case 1234:
                if (null != mCameraAdapter)
                    mCameraAdapter.showDownloadedTag(mImageName, true);
                break;
            default:
                break;
        }
    }

    @Subscribe(code = 65535)
    public void rxBusFleshEvent() {
        if (null == mCameraAdapter || null == mDashCamFileList)
            return;
        LogHelper.d("MstarDashCameraFragmentrxBusFleshEvent");
        mCameraAdapter.notifyDataSetChanged();
    }

}
