/*
 * Shows dash camera image files in a three-column grid, grouped under a full-width header row for
 * each day, with loading done by a presenter and refresh animations from a pull-to-refresh layout.
 * updateContentList and updateRefreshList both rebuild the shared mDashCamFileList through
 * initGridLayout, and the adapter renders that list. RxBus events with code 10007 switch an edit
 * mode where taps select items; the selected count is kept in index and republished on code 10004.
 * The download and delete buttons pass the adapter to the presenter. Outside edit mode, a tap
 * opens an image viewer, and a delete result from the viewer resets paging and reloads the list.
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
import cn.com.jalnenor.azdome.contract.cam.child.gstabs.GsDashCameraMainContract;
import cn.com.jalnenor.azdome.model.bean.gs.GsCameraDevice;
import cn.com.jalnenor.azdome.persenter.cam.child.gstabs.GsDashCameraMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.cam.hi.NewCameraImageActivity;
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

public class GsDashCameraFragment extends BaseRecycleFragment<GsDashCameraMainContract.CameraPresenter> implements GsDashCameraMainContract.ICameraMainView, GsDashMediaAdapter.OnItemClickListener,OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "GsDashCameraFragment";


    /**
     * Request code for the viewer started in onItemClickListener; RESULT_CODE_DELETE is the result
     * that makes onActivityResult reload the list.
     */
    public static final int REQUEST_CODE = 23;
    public static final int RESULT_CODE_DELETE = -8;

    @BindView(R.id.rv_ijk_camera)
    RecyclerView rv_ijk_camera;

    @BindView(R.id.rv_ijk_preview)
    LinearLayout rv_ijk_preview;

    @BindView(R.id.rv_ijk_error)
    LinearLayout rv_ijk_error;

    @BindView(R.id.rv_ijk_null)
    LinearLayout rv_ijk_null;

    /**
     * Passed to the adapter in initUI; initGridLayout refills this same list object in place,
     * mixing file items with the per-day header items it creates.
     */
    private List<GsCameraDevice> mDashCamFileList = new ArrayList<>();

    @BindView(R.id.rv_ijk_swipere)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.line_heading)
    LinearLayout line_heading;

    private GsDashMediaAdapter mCameraAdapter;

    /**
     * True once every selectable item is selected; selectAllMain reads it to decide between
     * selecting all and clearing all.
     */
    private boolean isSelectAll=false;
    private boolean editorStatus = false;

    /**
     * Set by loadFinish so that leaving edit mode does not turn load-more back on after paging has
     * ended.
     */
    private boolean isNoMoreData = false;
    // number of currently selected files
    private int index = 0;

    /**
     * Name of the file last opened in the viewer, used by event 1234 to mark that item as
     * downloaded.
     */
    private String mImageName;

    /**
     * False until the first initGridLayout call, so that call does not read a position from a
     * layout manager that is not a GridLayoutManager yet.
     */
    private boolean mIsAddLayoutManager = false;
    private int mFirstVisiblePosition;

    private List<Integer> mDelCamFileList = new ArrayList<>();

    // page index passed to the presenter when loading more
    private static int refreshIndex;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static GsDashCameraFragment newInstance() {
        Bundle bundle = new Bundle();
        GsDashCameraFragment mediaFragment = new GsDashCameraFragment();
        mediaFragment.setArguments(bundle);
        return mediaFragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Paging starts at page 1; because refreshIndex is static, every instance shares the
        // value, and onDestroy sets it back to 0.
        refreshIndex = 1;
        // Needed for the @Subscribe handlers below to receive events; onDestroy unregisters.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        refreshIndex = 0;
        RxBus.get().unRegister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_camera;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(android.R.color.white).setAccentColorId(android.R.color.black));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mCameraAdapter = new GsDashMediaAdapter(getActivity(), mDashCamFileList, "type_picture");
        rv_ijk_camera.setAdapter(mCameraAdapter);
        mCameraAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Requests no data itself: after 3 s it ends the animation, shows the empty view or
        // redraws the grid, closes the wait dialog from onLazyInitView, and turns pull-to-refresh
        // off until updateContentList turns it on again.
        mRefreshLayout.getLayout().postDelayed(() -> {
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
        }, 3000);

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for page refreshIndex, and only after 2 s moves to the next page and ends the
        // animation, whether or not data has arrived; the first load-more asks for page 1, the
        // next for page 2.
        mPresenter.loadData(refreshIndex);
        mRefreshLayout.getLayout().postDelayed(() -> {
            refreshIndex+=1;
            // unbind in the view binding nulls this field, so it can be null by the time the
            // delayed task runs.
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
            }
        }, 2000);
    }


    @Override
    protected void onErrorViewClick(View v) {
    }

    @Override
    public BasePresenter initPresenter() {
        return GsDashCameraMainPresenter.newInstance(requireActivity());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The dialog stays open until the delayed task in onRefresh or showNetworkError dismisses
        // it.
        WaitDialog.show((AppCompatActivity) getActivity(), null);
        mPresenter.DashCameraLatestList();
    }

    @Override
    public void updateContentList(List<GsCameraDevice> fileList) {

        // A non-empty list is regrouped and scrolled to its last row; an empty one shows only the
        // empty view.
        if (fileList.size() != 0) {
            initGridLayout(fileList);
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);

            mCameraAdapter.notifyDataSetChanged();
            rv_ijk_camera.scrollToPosition(mDashCamFileList.size() - 1);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }

        // autoRefresh runs onRefresh, whose delayed task closes the wait dialog and turns refresh
        // off again.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void updateRefreshList(List<GsCameraDevice> fileList) {
        // initGridLayout clears the list first, so fileList replaces what is shown rather than
        // adding to it.
        initGridLayout(fileList);
        mCameraAdapter.notifyDataSetChanged();
        rv_ijk_camera.scrollToPosition(mDashCamFileList.size() - 1);
    }

    private void initGridLayout(List<GsCameraDevice> content){
        // remember the scroll position of the previous layout manager
        if (mIsAddLayoutManager) {
            mFirstVisiblePosition = ((GridLayoutManager) rv_ijk_camera.getLayoutManager()).findFirstVisibleItemPosition();
            Log.i(TAG, "mFirstVisiblePosition:" + mFirstVisiblePosition);
        }

        mDashCamFileList.clear();

        mDashCamFileList.addAll(content);
        // insert a date header item before the first file of each day
        String strfiletime = "1970-01-01";
        // Each time the date prefix changes, a header is inserted at i; the loop then moves to the
        // file that was pushed to i + 1, whose date now matches. Files from day A, A, B become [A
        // header, A, A, B header, B]. Same-day files must be next to each other to share one
        // header, and each file time needs at least 10 characters for substring.
        for (int i = 0; i < mDashCamFileList.size(); i++) {
            // "yyyy-MM-dd"
            if (!strfiletime.equals(mDashCamFileList.get(i).getStrFileTime().substring(0, 10))) {
                // "yyyy-MM-dd"
                strfiletime = mDashCamFileList.get(i).getStrFileTime().substring(0, 10);
                GsCameraDevice cameraDevice = new GsCameraDevice(strfiletime, true);
                mDashCamFileList.add(i, cameraDevice);
            }
        }

        // A new manager is built on every call, and the span lookup reads mDashCamFileList by
        // position.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // date headers span the full row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header fills all 3 columns, so with [header, a, b, c, d] the files sit as a,
                // b, c on one row and d on the next.
                return mDashCamFileList.get(position).isTimeTitle() ? 3 : 1;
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
    public void updateUI(FileDownloader mFileDownloader, int index, float percent, int total) {

    }

    @Override
    public void loadFinish() {
        // Ends paging: refresh and load-more are both turned off, and a 1 s snack bar about there
        // being no more data appears 500 ms later.
        isNoMoreData = true;
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.getLayout().postDelayed(() -> {
            new XSnackBar.Builder(mActivity)
                    .setMessage(R.string.note_no_more_data)
                    .setDuration(1000)
                    .setLayoutGravity(Gravity.BOTTOM)
                    .show();
        }, 500);
    }

    @Override
    public void startLoad() {
    }

    @Override
    public void loadComplete() {
    }

    @Override
    public void showNetworkError() {

        // Closes the wait dialog from onLazyInitView and leaves only the error view visible.
        WaitDialog.dismiss();
        ToastUtils.showToast( getResources().getString(R.string.dash_setting_error));
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }

    @Override
    protected void showLoading() {
    }

    @OnClick({R.id.lien_down,R.id.lien_del})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.lien_down:
                downVideo();
                break;
            case R.id.lien_del:
                // index holds the number of selected items; delete asks for confirmation only when
                // at least one is selected.
                if(index<=0){
                    ToastUtils.showToast(R.string.album_del_null);
                    return;
                }
                MessageDialog.show((AppCompatActivity) mActivity, getResources().getString(R.string.album_note), getResources().getString(R.string.album_del_undone), getResources().getString(R.string.album_del), getResources().getString(R.string.album_cancel))
                        .setOnOkButtonClickListener((baseDialog, v1) -> {
                            deleteVideo();
                            return false;
                        });
                break;
        default:break;
        }
    }

    @Override
    public void onItemClickListener(int pos, List<?> list, ImageView thumbIv, ImageView signFileIv) {
        // In edit mode a tap toggles selection; otherwise it opens the viewer.
        if (editorStatus) {
            try {
                GsCameraDevice mDashCamFile = (GsCameraDevice) list.get(pos);

                if(!mDashCamFile.getSelect()){
                    // index is changed before it is passed, so with two items selected, tapping a
                    // third passes 3.
                    mDashCamFile.setFileSelectSize(true, ++index);
                    if (index == list.size()) {
                        isSelectAll = true;
                    }
                }else{
                    mDashCamFile.setFileSelectSize(false, --index);
                    isSelectAll = false;
                }
                // publish the selected count
                RxBus.get().send(10004, index);
                // The -1 payload asks for a partial rebind of this one row.
                mCameraAdapter.notifyItemChanged(pos, -1);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            GsCameraDevice mDashCamFile = (GsCameraDevice) list.get(pos);
            // Kept so event 1234 can later mark this file as downloaded.
            mImageName =  mDashCamFile.getStrFileName();
            Intent intent = new Intent(getActivity(), NewCameraImageActivity.class);
            intent.putExtra("arg_key_device", Constant.DASH_DEVICE);
            intent.putExtra("arg_key_file_browse_file_pos", pos);
            intent.putExtra("arg_key_file_browse_file_url", mDashCamFile.getStrUrlPath());
            intent.putExtra("arg_key_file_browse_file_name", mDashCamFile.getStrFileName());
            intent.putExtra("StrNamePath", mDashCamFile.getStrNamePath());
            // The result comes back through onActivityResult with REQUEST_CODE.
            startActivityForResult(intent, REQUEST_CODE);
            mActivity.overridePendingTransition(R.anim.slide_in_from_right,
                    R.anim.slide_out_from_left);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            switch (resultCode) {
                case RESULT_CODE_DELETE:
                    // a file was deleted in the viewer, reload the list
                    refreshIndex =1;
                    mRefreshLayout.setEnableLoadMore(true);
                    mPresenter.DashCameraLatestList();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void selectCancel(){
        // Clears the flag on every adapter item, headers included, and publishes a count of 0;
        // this method does not redraw the adapter.
        int size = mCameraAdapter.getDashCamFile().size();

        for (int i = 0; i < size; i++) {
            mCameraAdapter.getDashCamFile().get(i).setSelect(false);
        }
        index = 0;
        isSelectAll = false;
        RxBus.get().send(10004, index);
    }

    private void selectAllMain() {
        if (mCameraAdapter == null) {
            return;
        }
        // Selects and counts only non-header items, so [header, a, b, header, c] gives index 3; a
        // second call clears every item and sets index to 0.
        if (!isSelectAll) {
            int n = mCameraAdapter.getDashCamFile().size();
            index = 0;
            for (int i = 0; i < n; i++) {
                if (!mCameraAdapter.getDashCamFile().get(i).isTimeTitle()) {
                    mCameraAdapter.getDashCamFile().get(i).setSelect(true);
                    index++;
                }
            }
            isSelectAll = true;
        } else {
            int size = mCameraAdapter.getDashCamFile().size();
            for (int i = 0; i < size; i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(false);
            }
            index = 0;
            isSelectAll = false;
        }

        RxBus.get().send(10004, index);
        mCameraAdapter.notifyDataSetChanged();
    }

    private void downVideo() {
        // Passes the fragment manager and the adapter to the presenter.
        mPresenter.loadDownFile(getFragmentManager(),mCameraAdapter);
    }

    private void deleteVideo() {
        // Nothing happens with no selection; otherwise paging is reset to page 1 before the
        // presenter deletes using the adapter.
        if (index == 0) {
            return;
        }
        refreshIndex =1;
        mRefreshLayout.setEnableLoadMore(true);
        mPresenter.loaddelList(mCameraAdapter,getActivity());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar text on the toolbar colour, with the layout fitted to system windows.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
    }


    /**
     * Handles edit-mode events: 0 cancels editing, 1 enters editing, 2 toggles select all,
     * 1234 marks the last opened image as downloaded.
     */
    @Subscribe(code = 10007)
    public void rxBusEvent(Integer event) {
        switch (event) {
            case 0:
                selectCancel();
                mCameraAdapter.setEditMode(false);
                // Load-more is turned off while editing and comes back on here only if loadFinish
                // has not ended paging.
                if (!isNoMoreData) {
                    mRefreshLayout.setEnableLoadMore(true);
                }
                editorStatus = false;
                // Slides the download and delete bar (line_heading) out over 300 ms; case 1 slides
                // it back in.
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
            case 1234:
                if(mCameraAdapter!=null){
                    mCameraAdapter.showDownloadedTag(mImageName,true);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(code = 65535)
    public void rxBusFleshEvent() {
        if (null != mCameraAdapter && mDashCamFileList != null) {
            LogHelper.d("GsDashCameraFragmentrxBusFleshEvent");
            mCameraAdapter.notifyDataSetChanged();
        }
    }

}
