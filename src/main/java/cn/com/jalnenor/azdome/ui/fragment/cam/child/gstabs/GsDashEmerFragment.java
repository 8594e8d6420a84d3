/*
 * Lists a dash camera's emergency recordings in a three-column grid with a full-width title row
 * before each day, and lets the user play, multi-select and download them. Once the fragment first
 * becomes visible it shows a wait dialog and asks the presenter for the latest list. The presenter
 * answers through updateContentList, updateRefreshList and loadFinish, and reports downloads
 * through startLoad, updateUI and loadComplete. Edit mode, select-all and cancel arrive as RxBus
 * events with code 10007, and every selection change is sent out as code 10004 with the number of
 * selected files.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.gstabs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.adapter.gs.GsDashMediaAdapter;
import cn.com.jalnenor.azdome.contract.cam.child.gstabs.GsDashEmerMainContract;
import cn.com.jalnenor.azdome.model.bean.gs.GsCameraDevice;
import cn.com.jalnenor.azdome.persenter.cam.child.gstabs.GsDashEmerMainPresenter;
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
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GsDashEmerFragment extends BaseRecycleFragment<GsDashEmerMainContract.DashEmerPresenter>
        implements GsDashEmerMainContract.IEmerMainView
        , GsDashMediaAdapter.OnItemClickListener,OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "GsDashEmerFragment";

    public static final int REQUEST_CODE = 23;
    /**
     * Page number passed to the presenter on load-more. It is set to 1 in initData, raised 2
     * seconds after each load-more and reset to 0 in onDestroy; being static, it is shared by all
     * instances.
     */
    private static int refreshIndex = 0;

    @BindView(R.id.lien_del)
    LinearLayout lien_del;
    @BindView(R.id.rv_ijk_camera)
    RecyclerView rv_ijk_camera;
    @BindView(R.id.rv_ijk_error)
    LinearLayout rv_ijk_error;
    @BindView(R.id.rv_ijk_null)
    LinearLayout rv_ijk_null;
    @BindView(R.id.rv_ijk_preview)
    LinearLayout rv_ijk_preview;
    @BindView(R.id.rv_ijk_swipere)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.line_heading)
    LinearLayout line_heading;


    private GsDashMediaAdapter mCameraAdapter;
    /**
     * Top row saved before initGridLayout swaps the layout manager, so the grid can scroll back to
     * where the user was.
     */
    private int mFirstVisiblePosition;
    /**
     * Rows handed to the adapter: the files plus the day title rows that initGridLayout inserts.
     */
    private List<GsCameraDevice> mDashCamFileList = new ArrayList<>();
    private boolean isSelectAll = false;
    /**
     * When true, tapping a row toggles its selection instead of opening the player.
     */
    private boolean editorStatus=false;
    Fragmentdialog_Downloading_Re  mDialog;
    private boolean isNoMoreData = false;//判断是否可以加载数据--- 加载完毕

    /**
     * Count of selected files, sent with event 10004. It is raised and lowered per tap, set to the
     * file count by select-all and reset to 0 by cancel.
     */
    private int index = 0;
    /**
     * Set after the first initGridLayout call; until then the RecyclerView has no
     * GridLayoutManager to read a position from.
     */
    private boolean mIsAddLayoutManager = false;

    /**
     * 返回一个该类的实力
     */
    public static GsDashEmerFragment newInstance() {
        Bundle args = new Bundle();
        GsDashEmerFragment fragment = new GsDashEmerFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initData() {
        super.initData();
        refreshIndex = 1;
        // Registration is what lets the @Subscribe methods below receive events; onDestroy
        // unregisters.
        RxBus.get().register(this);//注册eventbus总线
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        refreshIndex = 0;
        RxBus.get().unRegister(this);
    }

    /**
     * 在此处初始化控件
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        // --- 下拉刷新      上拉加载
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(android.R.color.white).setAccentColorId(android.R.color.black));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        lien_del.setVisibility(View.GONE);
        mCameraAdapter =new GsDashMediaAdapter(getActivity(), mDashCamFileList, "type_emergency");
        rv_ijk_camera.setAdapter(mCameraAdapter);
        mCameraAdapter.setOnItemClickListener(this);
    }



    /**
     * 下拉刷新
     *
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads nothing. After 3 seconds it ends the spinner, shows the empty view or redraws,
        // closes the wait dialog from onLazyInitView and turns pull-to-refresh off.
        // updateContentList triggers it through autoRefresh, so it closes the first load.
        mRefreshLayout.getLayout().postDelayed(() -> {
            if(mRefreshLayout!=null){
                mRefreshLayout.finishRefresh();
            }
            if(mDashCamFileList.size()==0){
                rv_ijk_preview.setVisibility(View.GONE);
                rv_ijk_camera.setVisibility(View.GONE);
                rv_ijk_null.setVisibility(View.VISIBLE);
            }else {
                mCameraAdapter.notifyDataSetChanged();
            }
            WaitDialog.dismiss();
            mRefreshLayout.setEnableRefresh(false);
        }, 3000);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // refreshIndex goes up only when the 2-second timer fires, not when data arrives. A second
        // load-more inside that window asks for the same page.
        mPresenter.loadData(refreshIndex);
        refreshLayout.getLayout().postDelayed(() -> {
            refreshIndex++;
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
            }
        }, 2000);
    }

    //加载完毕了
    @Override
    public void loadFinish() {
        // Remembered so that leaving edit mode (event 0) does not turn load-more back on.
        isNoMoreData = true;
        // --- 下拉刷新        上拉加载
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.getLayout().postDelayed(() -> new XSnackBar.Builder(mActivity)
                .setMessage(R.string.note_no_more_data)
                .setDuration(1000).setLayoutGravity(Gravity.BOTTOM).show(), 500);
    }
    @Override
    public void startLoad() {
        // The download dialog is created once and reused for later downloads.
        if (mDialog == null) {
            mDialog = new Fragmentdialog_Downloading_Re();
        }
        mDialog.show(requireActivity().getSupportFragmentManager(), "video");
    }

    @Override
    public void updateUI(FileDownloader task, int index, float percent, int total) {
        // Progress is posted to the UI thread before it touches the dialog. The dialog takes the
        // values in the order total, index, percent.
        requireActivity().runOnUiThread(() -> mDialog.updateUI(task,total, index,percent));
    }

    @Override
    public void loadComplete() {
        // Relies on startLoad having run first, because mDialog is only created there.
        mDialog.dismiss();
    }


    /**
     * 在此处设置P层
     */
    @Override
    public BasePresenter initPresenter() {
        return GsDashEmerMainPresenter.newInstance(requireActivity());
    }



    /*********************************************
     * 懒加载
     ********************************************/

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        /*懒加载后*/
        WaitDialog.show((AppCompatActivity) getActivity(), null);
        // The wait dialog shown here is dismissed in the delayed block of onRefresh.
        mPresenter.DashCameraLatestList();
    }



    /**
     * 数据加载 -- data
     */
    @Override
    public void updateContentList(List<GsCameraDevice> fileList) {
        // Both branches turn refresh back on and call autoRefresh, which runs onRefresh. Its
        // delayed block then closes the wait dialog and turns refresh off again.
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
        // Rebuilds the rows and the layout manager just as the first load does, keeping the saved
        // scroll position.
        initGridLayout(fileList);
        mCameraAdapter.notifyDataSetChanged();
    }

    /**
     * Refills the row list with the files in the given order and inserts a title row wherever the
     * first ten characters of getStrFileTime change. For files on days A, A, B, a title for A goes
     * in at index 0, giving [A, a1, a2, b1]. The loop then reaches index 3 and inserts a title for
     * B, giving [A, a1, a2, B, b1]. After an insert the next index holds the file that caused it,
     * so that file gets no second title. Files of one day must be next to each other, or that day
     * gets more than one title.
     */
    private void initGridLayout(List<GsCameraDevice> dashCamFileList){
        if(mIsAddLayoutManager){
            // Read from the old manager before it is replaced below.
            mFirstVisiblePosition = ((GridLayoutManager) rv_ijk_camera.getLayoutManager()).findFirstVisibleItemPosition();
            Log.i(TAG,"mFirstVisiblePosition:"+mFirstVisiblePosition);
        }
        mDashCamFileList.clear();
        mDashCamFileList.addAll(dashCamFileList);
        // 在每个新日期前插入一个日期标题项
        String date1="1970-01-01";
        for (int i = 0; i < mDashCamFileList.size(); i++) {
            if(!date1.equals(mDashCamFileList.get(i).getStrFileTime().substring(0,10))){
                date1=mDashCamFileList.get(i).getStrFileTime().substring(0,10);
                GsCameraDevice gsCameraDevice=new GsCameraDevice(date1,true);
                mDashCamFileList.add(i,gsCameraDevice);
            }
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3);
        // Title rows span all three columns, so each day starts on a new row; file rows take one
        // cell each.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(mDashCamFileList.get(position).isTimeTitle()){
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
    public void showNetworkError() {
        // The error view replaces the grid, the preview and the empty view.
        ToastUtils.showToast(getResources().getString(R.string.dash_setting_error));
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }

    /**
     * 下载
     */
    @OnClick({R.id.lien_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lien_down:
                downVideo();
                break;
        }
    }

    /**
     * 视频点击事件
     */
    @Override
    public void onItemClickListener(int pos, List<?> objectList, ImageView thumb, ImageView flag) {
        // In edit mode a tap flips the row's selection and updates index. Select-all is set when
        // index reaches countFiles, which leaves out title rows: with 2 titles and 5 files, the
        // fifth selection makes index 5 equal to 5. Any deselection clears it.
        if(editorStatus) {
            try {
                GsCameraDevice gsCameraDevice = (GsCameraDevice) objectList.get(pos);
                if (!gsCameraDevice.getSelect()) {
                    gsCameraDevice.setFileSelectSize(true, ++index);
                    if (index == countFiles(objectList)) {
                        isSelectAll = true;
                    }
                } else {
                    gsCameraDevice.setFileSelectSize(false, --index);
                    isSelectAll = false;
                }
                RxBus.get().send(10004, index);
                mCameraAdapter.notifyItemChanged(pos);
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }else {
            // Outside edit mode the tapped row opens the player for result. The pos sent with it
            // counts title rows as well as files.
            GsCameraDevice gsCameraDevice = (GsCameraDevice) objectList.get(pos);
            Intent intent = new Intent(getActivity(), NewIjkPlayerActivity.class);
            intent.putExtra("arg_key_device", Constant.DASH_DEVICE);
            intent.putExtra("arg_key_file_browse_url", gsCameraDevice.getStrUrlPath());
            intent.putExtra("arg_key_file_browse_name", gsCameraDevice.getStrFileName());
            intent.putExtra("arg_key_file_browse_name_", gsCameraDevice.getStrFileName());
            intent.putExtra("arg_key_file_browse_local_file",gsCameraDevice.getStrNamePath());
            intent.putExtra("arg_key_file_browse_file","Ro");
            intent.putExtra("arg_key_file_browse_file_pos",pos);
            startActivityForResult(intent, REQUEST_CODE);
            //开启一个滑动动画
            mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing beyond the default handling is done with the player's result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void selectCancel(){
        // Clears every row's flag, title rows included, and sends a count of 0. It does not redraw
        // the list; the caller for event 0 switches the adapter's edit mode right after.
        int size=mCameraAdapter.getDashCamFile().size();
        for (int i = 0; i < size; i++) {
            mCameraAdapter.getDashCamFile().get(i).setSelect(false);
        }
       index=0;
        isSelectAll=false;
        RxBus.get().send(10004, index);
    }

    /**
     * File rows in a list of GS rows, leaving out the day titles. The Park and Video tabs count
     * with it too.
     */
    static int countFiles(List<?> list) {
        // Each element is cast to GsCameraDevice, so any other element type throws
        // ClassCastException.
        int n = 0;
        for (Object o : list) {
            if (!((GsCameraDevice) o).isTimeTitle()) {
                n++;
            }
        }
        return n;
    }

    /**
     * 全选选择
     */
    private void selectAllMain(){
        // Toggles between two states. Selecting marks only file rows and sets index to their
        // count, which keeps the index == countFiles check in onItemClickListener consistent.
        // Deselecting clears every row and sets index to 0. Both send 10004 and redraw.
        if (mCameraAdapter == null) return;

        if(!this.isSelectAll){
            int size=mCameraAdapter.getDashCamFile().size();
            for (int i = 0; i < size; i++) {
                GsCameraDevice device = mCameraAdapter.getDashCamFile().get(i);
                if (!device.isTimeTitle()) {
                    device.setSelect(true);
                }
            }
            LogHelper.e(String.valueOf(mCameraAdapter.getDashCamFile().size()));
            index = countFiles(mCameraAdapter.getDashCamFile());
            isSelectAll = true;
            RxBus.get().send(10004, index);
        }else {
            int size=mCameraAdapter.getDashCamFile().size();
            for (int i = 0; i < size; i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(false);
            }
            LogHelper.e(String.valueOf(mCameraAdapter.getDashCamFile().size()));
            index = 0;
            isSelectAll = false;
            RxBus.get().send(10004, index);
        }

        mCameraAdapter.notifyDataSetChanged();
    }

    /**
     * 下载
     */
    private void downVideo(){
        // Hands the fragment manager and the adapter to the presenter. Its progress comes back
        // through startLoad, updateUI and loadComplete.
        mPresenter.loadDownFile(getFragmentManager(),mCameraAdapter);
    }

    /**
     * 设置状态栏
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons on the toolbar color, with the layout fitted to the system
        // windows.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
    }



    /**
     * EventBus 接收事件
     */
    @Subscribe(code = 10007)
    public void rxBusEvent(Integer integer) {
        // 1 enters edit mode, turns off load-more and slides the line_heading bar up. 0 clears the
        // selection, leaves edit mode, turns load-more back on unless loadFinish has run, and
        // slides the bar away. 2 toggles select-all. Other values are ignored.
        switch (integer){
            case 1:
                mCameraAdapter.setEditMode(true);
                //下拉刷新        上拉加载
                mRefreshLayout.setEnableLoadMore(false);
                editorStatus=true;
                AnimationUtil.with().bottomMoveToViewLocation(line_heading, 300);
                break;
            case 0:
                selectCancel();
                mCameraAdapter.setEditMode(false);
                //下拉刷新        上拉加载
                if(!isNoMoreData){
                    mRefreshLayout.setEnableLoadMore(true);
                }
                editorStatus=false;
                AnimationUtil.with().moveToViewBottom(line_heading, 300);
                break;
            case 2:
                selectAllMain();
                break;
        }

    }

    /**
     * EventBus 接收事件
     */
    @Subscribe(code = 65533)
    public void rxBusFleshEvent() {
            // Only redraws the rows already held; it asks the presenter for nothing.
            if (mCameraAdapter != null && mDashCamFileList != null) {
                LogHelper.d("GsDashEmerFragmentrxBusFleshEvent");
                mCameraAdapter.notifyDataSetChanged();
            }
    }


    @Override
    public void updateDele() {

    }

    /**
     * 返回一个该类的布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_emer;
    }

    @Override
    protected void onErrorViewClick(View v) {

    }

    @Override
    protected void showLoading() {

    }
}
