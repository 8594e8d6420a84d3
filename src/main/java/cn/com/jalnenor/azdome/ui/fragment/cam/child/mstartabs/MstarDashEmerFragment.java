/*
 * Shows the dash cam's emergency files in a three-column grid grouped under date header rows, and
 * lets the user play one, select several, or download a selection. List results arrive through
 * updateContentList for the first load and updateRefreshList afterwards. Both rebuild
 * mDashCamFileList through initGridLayout, and the adapter built from a non-empty first list
 * shares that same list object. Load-more asks the presenter for page refreshIndex, a static
 * counter that every instance shares. Edit mode, select-all and cancel arrive as RxBus events on
 * code 10007, and the selected count goes back out on code 10004.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.mstartabs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.mstar.MStarDashMediaAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.mstartabs.MstarDashEmerMainContract;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarCameraDevice;
import cn.com.jalnenor.azdome.persenter.cam.child.mstartabs.MstarDashEmerMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MstarDashEmerFragment extends BaseRecycleFragment<MstarDashEmerMainContract.DashEmerPresenter> implements MstarDashEmerMainContract.IEmerMainView,
        MStarDashMediaAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener  {

    private static final String TAG = "MstarDashEmerFragment";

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
    @BindView(R.id.lien_del)
    LinearLayout lien_del;

    /**
     * Backing list owned by this fragment and passed to the adapter, so it is cleared and refilled
     * in place rather than replaced; it holds the files plus the inserted date header items.
     */
    private List<MstarCameraDevice> mDashCamFileList = new ArrayList<>();

    /**
     * Static, so every instance of this fragment shares one page counter; initData sets it to 1
     * and onDestroy sets it back to 0.
     */
    private static int refreshIndex = 0;
    /**
     * Index of the first visible row, saved before the grid is rebuilt so the scroll position
     * survives a refresh.
     */
    private int mFirstVisiblePosition;

    private boolean isSelectAll = false;

    private boolean editorStatus = false;
    private boolean isNoMoreData = false;
    /**
     * Running count of selected items, raised and lowered on each tap in edit mode and sent out
     * after every change.
     */
    private int index = 0;

    private MStarDashMediaAdapter mCameraAdapter;

    /**
     * Stays false until the first grid is built, because before that there is no GridLayoutManager
     * to read a position from.
     */
    private boolean mIsAddLayoutManager = false;

    public static final int REQUEST_CODE = 23;

    public static MstarDashEmerFragment newInstance() {
        Bundle args = new Bundle();
        MstarDashEmerFragment fragment = new MstarDashEmerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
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
        // These ClassicsHeader fields are static, so the texts apply to every ClassicsHeader; they
        // must be set before the header below is created.
        ClassicsHeader.REFRESH_HEADER_REFRESHING= getString(R.string.dash_refresh_header_refreshing);
        ClassicsHeader.REFRESH_HEADER_UPDATE= getString(R.string.dash_refresh_header_update);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(android.R.color.white).setAccentColorId(android.R.color.black));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        lien_del.setVisibility(View.GONE);
    }

    @Override
    protected void showLoading() {
    }

    @Override
    protected void onErrorViewClick(View view) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh does not reload anything. After 500 ms it stops the spinner, shows the
        // empty view if no files are loaded, and turns refresh off again. It runs once each time
        // updateContentList calls autoRefresh.
        mRefreshLayout.getLayout().postDelayed(() -> {
            mRefreshLayout.finishRefresh();
            if(mDashCamFileList.size()==0) {
                rv_ijk_preview.setVisibility(View.GONE);
                rv_ijk_camera.setVisibility(View.GONE);
                rv_ijk_null.setVisibility(View.VISIBLE);
            }
            mRefreshLayout.setEnableRefresh(false);
        }, 500);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The current page is requested first, and the counter only advances 2 seconds later, when
        // the load-more spinner is closed.
        mPresenter.loadData(refreshIndex);
        refreshLayout.getLayout().postDelayed(() -> {
            refreshIndex++;
            if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
        }, 2000);
    }

    @Override
    public void loadFinish() {
        // Remembered so that leaving edit mode does not turn load-more back on once the last page
        // has arrived.
        isNoMoreData = true;
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.getLayout().postDelayed(() -> new XSnackBar.Builder(mActivity)
                .setMessage(R.string.note_no_more_data)
                .setDuration(1000)
                .setLayoutGravity(Gravity.BOTTOM)
                .show(), 500);
    }

    @Override
    public BasePresenter initPresenter() {
        return MstarDashEmerMainPresenter.newInstance(this.requireActivity());
    }

    /**
     * The kind of files the list shows (the adapter badges them by it).
     */
    protected String listName() {
        return "type_emergency";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_emer;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the first list request; its result is taken by updateContentList or
        // showNetworkError.
        mPresenter.DashCameraLatestList();
    }

    @Override
    public void updateContentList(List<MstarCameraDevice> fileList) {
        // An empty result leaves mCameraAdapter unset. Callers that use it, such as
        // updateRefreshList and the click handlers, assume a non-empty list arrived
        // first.
        if(fileList.size()==0) {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }else {
            // Rebuilds mDashCamFileList before the adapter is created, so the adapter starts with
            // the date headers already in place.
            initGridLayout(fileList);
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            mCameraAdapter = new MStarDashMediaAdapter(getActivity(), mDashCamFileList, listName());
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(this);
        }
        mRefreshLayout.setEnableRefresh(true);
        // Refresh is enabled only so that autoRefresh can play; onRefresh turns it off again 500
        // ms later.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void updateRefreshList(List<MstarCameraDevice> fileList) {
        initGridLayout(fileList);
        // Assumes mCameraAdapter already exists, which needs a non-empty updateContentList to have
        // come first.
        mCameraAdapter.notifyDataSetChanged();
    }

    private void initGridLayout(List<MstarCameraDevice> dashCamList){
        if (mIsAddLayoutManager) {
            mFirstVisiblePosition = ((GridLayoutManager) rv_ijk_camera.getLayoutManager()).findFirstVisibleItemPosition();
            Log.i(TAG,"mFirstVisiblePosition:"+mFirstVisiblePosition);
        }

        // Refilled in place because the adapter holds a reference to this same list.
        mDashCamFileList.clear();
        mDashCamFileList.addAll(dashCamList);
        // A sentinel date, so the first file always gets a header unless it is dated that exact
        // day.
        String timeTitle = "1970-01-01";
        for (int i = 0; i < mDashCamFileList.size(); i++) {
            // A header goes in before each run of files whose first ten characters differ from the
            // previous file's, so files must arrive grouped by date to get one header per day. For
            // file dates A, A, B the list becomes [hA, A, A, hB, B]. After an insert the loop
            // steps on to the file that was shifted right, which then matches. Each time string
            // needs at least ten characters.
            if (!timeTitle.equals(mDashCamFileList.get(i).getStrFileTime().substring(0, 10))) {
                timeTitle = mDashCamFileList.get(i).getStrFileTime().substring(0, 10);
                MstarCameraDevice item = new MstarCameraDevice(timeTitle, true);
                mDashCamFileList.add(i, item);
            }
        }

        // A new manager is set on each rebuild; the span lookup reads mDashCamFileList at call
        // time, so header rows take all 3 columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mDashCamFileList.get(position).isTimeTitle()) {
                    //时间栏目行独占1行
                    return 3;
                }
                //普通栏目行占1/3行
                return 1;
            }
        });
        rv_ijk_camera.setLayoutManager(gridLayoutManager);
        mIsAddLayoutManager = true;
        // The saved position counts header rows, so after the rebuild the grid lands near the rows
        // that were on screen before.
        rv_ijk_camera.scrollToPosition(mFirstVisiblePosition);
    }

    @Override
    public void showNetworkError() {
        ToastUtils.showToast(getResources().getString(R.string.dash_setting_error));
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }

    @OnClick({R.id.lien_down})
    public void onViewClicked(View view) {
        List<MstarCameraDevice> mDashCamList = mCameraAdapter.getDashCamFile();
        switch (view.getId()) {
            case R.id.lien_down:
                // With nothing selected no download starts; the fixed value 20001 goes out on code
                // 10004 in place of a count.
                if (isSelectFlag(mDashCamList)) {
                    downVideo();
                }else {
                    RxBus.get().send(10004, 20001);
                }
                break;
        }
    }

    public boolean isSelectFlag(List<MstarCameraDevice> mDashCamList) {
        for (int i = 0; i < mDashCamList.size(); i++) {
            MstarCameraDevice person = mCameraAdapter.getDashCamFile().get(i);
            if (person.getSelect()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClickListener(int position, List<?> datas, ImageView preview, ImageView filter) {
        // In edit mode a tap toggles selection and keeps index in step. Select-all becomes true
        // only when every non-header item is selected, and any deselect clears it. A position
        // outside datas is logged and ignored.
        if (editorStatus) {
            try {
                MstarCameraDevice item = (MstarCameraDevice) datas.get(position);
                if (!item.getSelect()) {
                    item.setFileSelectSize(true,++index);
                    if (allFilesSelected(datas)) {
                        isSelectAll = true;
                    }
                } else {
                    item.setFileSelectSize(false,--index);
                    isSelectAll = false;
                }
                RxBus.get().send(10004,index);
                // The -1 payload asks the adapter for a partial rebind of this one item.
                mCameraAdapter.notifyItemChanged(position, -1);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            // Outside edit mode the tapped file opens in the player, with its URL, name and local
            // path passed as extras.
            MstarCameraDevice mDashCamFileList = (MstarCameraDevice) datas.get(position);
            Intent intent = new Intent(getActivity(), NewIjkPlayerActivity.class);
            intent.putExtra("arg_key_device", Constant.DASH_DEVICE);
            intent.putExtra("arg_key_file_browse_url", mDashCamFileList.getStrUrlPath());
            intent.putExtra("arg_key_file_browse_name", mDashCamFileList.getStrFileName());
            intent.putExtra("arg_key_file_browse_name_", mDashCamFileList.getStrFileName());
            intent.putExtra("arg_key_file_browse_local_file", mDashCamFileList.getStrNamePath());
            intent.putExtra("arg_key_file_browse_file", "Ro");
            intent.putExtra("arg_key_file_browse_file_pos", position);
            startActivityForResult(intent, REQUEST_CODE);
            mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
        }
    }

    /**
     * Header rows are skipped because they cannot be selected; an empty list counts as all
     * selected.
     */
    private boolean allFilesSelected(List<?> datas) {
        for (Object o : datas) {
            MstarCameraDevice d = (MstarCameraDevice) o;
            if (!d.isTimeTitle() && !d.getSelect()) return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears every item's selection and sends a count of 0, but does not ask the adapter to
     * redraw; the caller does that through setEditMode.
     */
    private void selectCancel() {
        if (mCameraAdapter == null) return;
        int len = mCameraAdapter.getDashCamFile().size();
        for (int i = 0; i < len; i++) {
            MstarCameraDevice person = mCameraAdapter.getDashCamFile().get(i);
            person.setSelect(false);
        }
        index = 0;
        isSelectAll = false;
        RxBus.get().send(10004,index);
    }

    private void selectAllMain() {
        if (mCameraAdapter == null) return;
        // The second branch makes select-all act as a toggle, undoing a full selection.
        if (!isSelectAll) {
            int len = mCameraAdapter.getDashCamFile().size();
            for (int i = 0; i < len; i++) {
                MstarCameraDevice person = mCameraAdapter.getDashCamFile().get(i);
                person.setSelect(true);
            }
            LogHelper.e(String.valueOf(mCameraAdapter.getDashCamFile().size())); //  当前文件数量
            // The count becomes the adapter list size, and that size includes the header items.
            index = mCameraAdapter.getDashCamFile().size();
            isSelectAll = true;
            RxBus.get().send(10004,index);
        } else {
            int len = mCameraAdapter.getDashCamFile().size();
            for (int i = 0; i < len; i++) {
                MstarCameraDevice person = mCameraAdapter.getDashCamFile().get(i);
                person.setSelect(false);
            }
            LogHelper.e(String.valueOf(mCameraAdapter.getDashCamFile().size()));
            index = 0;
            isSelectAll = false;
            RxBus.get().send(10004,index);
        }
        mCameraAdapter.notifyDataSetChanged();
    }

    private void downVideo() {
        // The presenter gets the adapter itself, so it can read which items are selected.
        mPresenter.loadDownFile(getFragmentManager(),mCameraAdapter);
    }

    @Override
    public void loadComplete() {
    }

    @Override
    public void startLoad() {
    }

    @Override
    public void updateUI(FileDownloader downloader, int index, float percent, int total) {
    }

    @Override
    public void updateDele() {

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

    /**
     * Value 0 leaves edit mode, value 1 enters it, and value 2 toggles select-all; any other value
     * is ignored.
     */
    @Subscribe(code = 10007)
    public void rxBusEvent(Integer args) {
        switch (args) {
            case 0:
                //取消
                selectCancel();
                if (mCameraAdapter != null) mCameraAdapter.setEditMode(false);
                // Load-more comes back only if loadFinish has not yet reported the last page.
                if (!isNoMoreData) {
                    mRefreshLayout.setEnableLoadMore(true);
                }

                editorStatus = false;
                line_heading.setVisibility(View.GONE);
                // The slide animation for the action bar runs only when
                // DashCamUtil.isNewMstarDynamic() is true; otherwise the bar is just shown or
                // hidden.
                if(DashCamUtil.isNewMstarDynamic()){
                    AnimationUtil.with().moveToViewBottom(line_heading, 300);
                }
                break;

            case 2:
                //全选
                selectAllMain();
                break;

            case 1:
                //进入多选
                if (mCameraAdapter == null) break;
                mCameraAdapter.setEditMode(true);
                //禁止加载更多
                mRefreshLayout.setEnableLoadMore(false);

                editorStatus = true;
                line_heading.setVisibility(View.VISIBLE);
                if(DashCamUtil.isNewMstarDynamic()){
                    AnimationUtil.with().bottomMoveToViewLocation(line_heading, 300);
                }
                break;

        }
    }

    @Subscribe(code = 65533)
    public void rxBusFleshEvent() {
        // Redraws the current list on bus code 65533. It does nothing before the adapter exists.
        if (mCameraAdapter!=null&&mDashCamFileList!=null) {
            LogHelper.d("MstarDashEmerFragmentrxBusFleshEvent");
            mCameraAdapter.notifyDataSetChanged();
        }
    }
}
