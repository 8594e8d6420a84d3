/*
 * Shows the dashcam's photos as a three-column grid, with a full-width date header row before each
 * group of files. The presenter delivers file lists through updateContentList and
 * updateRefreshList. Each list is sorted, gets its header rows inserted, and replaces the adapter.
 * RxBus events with code 10007 switch edit mode, cancel the selection or toggle select-all, and
 * the running selection count is sent back with code 10004. The download and delete buttons hand
 * the adapter to the presenter, and a delete reported by the image viewer removes that row and
 * then reloads the list.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.hitabs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.hi.HiDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.hitabs.HiDashCameraMainContract;
import cn.com.jalnenor.azdome.model.bean.hi.HiCameraDevice;
import cn.com.jalnenor.azdome.persenter.cam.child.hitabs.HiDashCameraMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.cam.hi.NewCameraImageActivity;
import cn.com.jalnenor.azdome.utils.FileDownloader;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.fragment.BaseRecycleFragment;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.AnimationUtil;
import cn.com.privemex.utils.LogHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.MessageDialog;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//记录仪照片列表
public class HiDashCameraFragment extends BaseRecycleFragment<HiDashCameraMainContract.CameraPresenter> implements HiDashCameraMainContract.ICameraMainView, HiDashCameraTimeAdapter.OnItemClickListener,
        OnRefreshListener {
    // 打开图片浏览页面的请求码
    public static final int REQUEST_CODE = 23;

    // 点击监控图片删除返回result,刷新缩略图列表
    public static final int RESULT_CODE_DELETE = -8;
    /**
     * Grid of header and file rows, shown only when the latest list has at least one file.
     */
    @BindView(R.id.rv_ijk_camera)
    RecyclerView rv_ijk_camera;
    /**
     * Every list update and the network-error path hide this view, and no shown code makes it
     * visible again.
     */
    @BindView(R.id.rv_ijk_preview)
    LinearLayout rv_ijk_preview;
    //加载失败
    @BindView(R.id.rv_ijk_error)
    LinearLayout rv_ijk_error;
    //当前无内容
    @BindView(R.id.rv_ijk_null)
    LinearLayout rv_ijk_null;
    /**
     * Pull-to-refresh is turned off in initUI, after each refresh and on edit-mode events; only
     * showNetworkError turns it back on.
     */
    @BindView(R.id.rv_ijk_swipere)
    RefreshLayout mRefreshLayout; // 刷新出来UI

    //底部操作栏
    @BindView(R.id.line_heading)
    LinearLayout line_heading;
    /**
     * Download button; it and lien_del both route to onViewClicked.
     */
    @BindView(R.id.lien_down)
    LinearLayout lien_down;
    @BindView(R.id.lien_del)
    LinearLayout lien_del;

    /**
     * Date of the header row last inserted by mGridLayout; both update methods reset it to a fixed
     * string before rebuilding, so grouping starts afresh on every load.
     */
    private String initialTime;
    //缩略图列表数据
    private List<HiCameraDevice> mDashCamFilelist = new ArrayList<>();
    //当前页面Adapter
    private HiDashCameraTimeAdapter mCameraAdapter;

/******************************************状态变量****************************************************/
    //是否全选
    private boolean isSelectAll = false;
    //是否为编辑模式
    private boolean editorStatus = false;
    //多选 索引
    private int index = 0;

    /**
     * Posts presenter reloads so they run after the current callback finishes rather than inside
     * it.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The status-bar font is light when Constant.bAPPVerSion is true and dark otherwise, over
        // the toolbar colour.
        mImmersionBar = ImmersionBar.with(this);
        //根据版本适配状态栏字体
        if (Constant.bAPPVerSion) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);//强制黑色字体模式
        }
        //设置statusBar状态栏
        mImmersionBar
                .fitsSystemWindows(true)   //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }


    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static HiDashCameraFragment newInstance() {
        Bundle args = new Bundle();
        HiDashCameraFragment fragment = new HiDashCameraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();

        // Registration lets the @Subscribe methods below receive RxBus events; onDestroy undoes
        // it.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RxBus.get().unRegister(this);
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        // These are static fields of ClassicsHeader, so they must be assigned before the header
        // below is built, and they apply to every header created afterwards.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.dash_refresh_header_refreshing); // 正在刷新
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.dash_refresh_header_update);

        ClassicsHeader header = new ClassicsHeader(mContext)
                .setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(android.R.color.white)
                .setAccentColorId(android.R.color.black);
        mRefreshLayout.setRefreshHeader(header);
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh stays off until a network error turns it on; load-more is never used.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public BasePresenter initPresenter() {
        // P绑定V
        return HiDashCameraMainPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //加载最新文件列表
        mPresenter.DashCameraLatestList();
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFinish() {
    }

    /************************************从P层传入的数据**************************************/
    //更新列表数据
    @Override
    public void updateContentList(List<HiCameraDevice> fileList) {
        //初始时间
        initialTime = "1980/09/21";
        //清空列表
        mDashCamFilelist.clear();
        //数据处理
        sortData(fileList);
        // Header rows are inserted before the adapter is built, so the adapter and the span lookup
        // see the same positions; an empty result shows the "no content" view instead.
        if (mDashCamFilelist != null && mDashCamFilelist.size() != 0) {
            mGridLayout(); // 设置布局管理器
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            mCameraAdapter = new HiDashCameraTimeAdapter(getActivity(), mDashCamFilelist, "photo");
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(this);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }
    }

    //更新下拉刷新数据
    @Override
    public void updateRefreshList(List<HiCameraDevice> fileList) {
        // Turns pull-to-refresh off again, then rebuilds the list the same way as
        // updateContentList; this path also hides the error view.
        mRefreshLayout.setEnableRefresh(false);
        //初始时间
        initialTime = "1980/09/21";
        //清空列表
        mDashCamFilelist.clear();
        //数据处理
        sortData(fileList);
        mRefreshLayout.finishRefresh();
        if (mDashCamFilelist != null && mDashCamFilelist.size() != 0) {
            mGridLayout(); // 设置布局管理器
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_error.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            mCameraAdapter = new HiDashCameraTimeAdapter(getActivity(), mDashCamFilelist, "photo");
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(this);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }
    }

    //更新进度条
    @Override
    public void updateUI(final FileDownloader loader, final int index, final float percent, int total) {

    }


    /************************************列表数据处理**************************************/
    //更新数据排序
    private void sortData(List<HiCameraDevice> list) {
        //按文件名倒序排序
        Collections.sort(list, (device, t1) -> {
            // Comparator for the in-place sort of the caller's list. Negating the file-name
            // comparison gives descending order, so "B.jpg" comes before "A.jpg". For "L30" the
            // comparator returns 0 for every pair, and because Collections.sort is stable, the
            // received order is kept.
            int hi3516ECompareTo = device.getStrFileName().compareTo(t1.getStrFileName());
            //L30 不需要排序，直接按收到的数据排列
            if ("L30".equals(Constant.DASHCAM_HI)) {
                return 0;
            } else {
                return -hi3516ECompareTo;
            }
        });
        // Appends the sorted files to the field list, which the caller has just cleared.
        mDashCamFilelist.addAll(list);
    }

    private void mGridLayout() {
        //插入日期标题项
        for (int i = 0; i < mDashCamFilelist.size(); i++) {
            // Uses contains rather than equals, and the header title replaces "_" with "-".
            if (!initialTime.contains(mDashCamFilelist.get(i).getStrNameTime())) {
                initialTime = mDashCamFilelist.get(i).getStrNameTime();
                HiCameraDevice time = new HiCameraDevice(initialTime.replaceAll("_", "-"), true);
                mDashCamFilelist.add(i, time);
            }
        }

        //GridLayoutManager网格格式
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header row spans all 3 columns and a file takes 1. The position indexes
                // mDashCamFilelist directly, so the adapter's order must match this list.
                return mDashCamFilelist.get(position).isTime() ? 3 : 1;
            }
        });

        rv_ijk_camera.setLayoutManager(gridLayoutManager);
    }
    /*******************************************下拉刷新数据*****************************************/

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Waits 500 ms after the pull before asking the presenter to reload.
        int timeout = 500;
        mRefreshLayout.getLayout().postDelayed(() -> mPresenter.loadRefresh(true), timeout);
    }

    /********************************error处理**************************************************/
    @Override
    protected void onErrorViewClick(View v) {

    }

    @Override
    protected void showLoading() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_camera;
    }

    //网络错误处理
    @Override
    public void showNetworkError() {
        // Ends the refresh animation and turns pull-to-refresh on, so a failed load can be retried
        // by pulling down while the error view is showing.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setEnableRefresh(true);
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }

/*****************************************监听点击事件*****************************************/

    @OnClick({R.id.lien_down, R.id.lien_del})
    public void onViewClicked(View view) {
        // With at least one file checked, the button either downloads or asks for confirmation
        // before deleting; with none checked, it sends 20001 under code 10004.
        List<HiCameraDevice> list = mCameraAdapter.getDashCamFile();
        switch (view.getId()) {
            case R.id.lien_down:
                if (isSelectFlag(list)) {
                    downVideo();
                } else {
                    RxBus.get().send(10004, 20001);
                }
                break;
            case R.id.lien_del:
                if (isSelectFlag(list)) {
                    // Deletion runs only from the dialog's OK button; cancel does nothing.
                    MessageDialog.show((AppCompatActivity) mActivity, getResources().getString(R.string.album_note), getResources().getString(R.string.album_del_undone), getResources().getString(R.string.album_del), getResources().getString(R.string.album_cancel))
                            .setOnOkButtonClickListener((baseDialog, v) -> {
                                deleteVideo();
                                return false;
                            });
                } else {
                    RxBus.get().send(10004, 20001);
                }
                break;
        }
    }

    //检测是否有勾选的文件
    public boolean isSelectFlag(List<HiCameraDevice> list) {
        // The bound comes from the argument, but items are read from the adapter's list; callers
        // pass that same list. Returns at the first checked item.
        for (int i = 0; i < list.size(); i++) {
            //获取到选中的那一项
            if (mCameraAdapter.getDashCamFile().get(i).getSelect()) {
                return true;
            }
        }
        return false;
    }

    //Item点击事件 编辑模式  编辑模式状态的时候不能播放其他文件,防止操作误差
    @Override
    public void onItemClickListener(int position, List<?> list, ImageView ivSelect, ImageView ivLoad) {
        // In edit mode a tap toggles the item and moves the count by one, for example 2 to 3 on
        // selecting. isSelectAll becomes true when the count equals the list size, header rows
        // included, and any deselect clears it. A stale position is caught and ignored.
        if (editorStatus) {
            try {
                HiCameraDevice auxiliary = (HiCameraDevice) list.get(position);
                if (!auxiliary.getSelect()) {
                    auxiliary.setFileSelectSize(true, ++index);
                    if (index == list.size()) {
                        isSelectAll = true;
                    }
                } else {
                    auxiliary.setFileSelectSize(false, --index);
                    isSelectAll = false;
                }
                //发送当前选中数目
                RxBus.get().send(10004, index);
                // Rebinds only the tapped row, with payload -1.
                mCameraAdapter.notifyItemChanged(position, -1);
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
            }
        } else {
            //文件地址为空时不处理
            HiCameraDevice fileBean = (HiCameraDevice) list.get(position);

            // Items whose URL path is null do not open the viewer.
            if (fileBean.getStrUrlPath() != null) {
                // item单击 跳转到图片浏览页面
                Intent it = new Intent(getActivity(), NewCameraImageActivity.class);
                it.putExtra("arg_key_device", Constant.DASH_DEVICE);
                // This position counts header rows, and the viewer returns it as "index" after a
                // delete.
                it.putExtra("arg_key_file_browse_file_pos", position);
                it.putExtra("arg_key_file_browse_file_url", fileBean.getStrUrlPath());
                it.putExtra("arg_key_file_browse_file_name", fileBean.getStrFileName());
                it.putExtra("arg_key_file_browse_file_name_path", fileBean.getStrNamePath());
                startActivityForResult(it, REQUEST_CODE);
                mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a delete result from this request is handled; a missing "index" extra defaults to
        // -1, which removeItemUpdateData ignores.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE_DELETE) {
            removeItemUpdateData(data.getIntExtra("index", -1));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*****************************************刷新数据***********************************************/
    private void removeItemUpdateData(int index) {
        // Removes the row at once so the removal animates, then posts a full reload that rebuilds
        // the date headers.
        if (index != -1) {
            Logger.e(String.valueOf(mDashCamFilelist.size()));
            mDashCamFilelist.remove(index);
            mCameraAdapter.notifyItemRemoved(index);
            mHandler.post(() -> mPresenter.loadRefresh(true));
        }
    }

    /*****************************************取消勾选状态***********************************************/
    //取消所有选中状态，选中数目置 0
    private void selectCancel() {
        // Unchecks every row, header rows included, and sends a count of 0; the caller must
        // refresh the adapter, as rxBusEvent case 0 does.
        int size = mCameraAdapter.getDashCamFile().size();
        for (int i = 0; i < size; i++) {
            mCameraAdapter.getDashCamFile().get(i).setSelect(false);
        }
        index = 0;
        isSelectAll = false;
        //发送当前选中数目
        RxBus.get().send(10004, index);
    }

    /*****************************************全选数据***********************************************/
    private void selectAllMain() {
        // Does nothing before any list has loaded. Otherwise it toggles: select-all checks every
        // file and no header, and sets the count to the number of files, for example 2 headers and
        // 5 files give 5. A second call unchecks everything and sends 0.
        if (mCameraAdapter == null) {
            return;
        }
        if (!isSelectAll) {
            int size = mCameraAdapter.getDashCamFile().size();
            int files = 0;
            for (int i = 0; i < size; i++) {
                HiCameraDevice item = mCameraAdapter.getDashCamFile().get(i);
                item.setSelect(!item.isTime());
                if (!item.isTime()) {
                    files++;
                }
            }
            index = files;
            isSelectAll = true;
            //发送当前选中数目
            RxBus.get().send(10004, index);
        } else {
            int size = mCameraAdapter.getDashCamFile().size();
            for (int i = 0; i < size; i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(false);
            }
            index = 0;
            isSelectAll = false;
            //发送当前选中数目
            RxBus.get().send(10004, index);
        }
        //选中事件的ViewHolder :   data数据进行修改Adapter刷新
        mCameraAdapter.notifyDataSetChanged();
    }


    /**
     * 下载文件
     */
    private void downVideo() {
        // The presenter reads the checked files from the adapter it is given.
        mPresenter.loadDownFile(getFragmentManager(), mCameraAdapter);
    }


    /*****************************************删除文件*****************************************/
    private void deleteVideo() {
        // Called only from the confirmation dialog's OK button.
        mPresenter.loaddelList(mCameraAdapter, getActivity());
    }


    /**
     * The presenter calls this after a delete; the reload is posted so it runs after this callback
     * returns.
     */
    @Override
    public void updateDele() {
        //刷新数据
        mHandler.post(() -> mPresenter.loadRefresh(true));
    }

    /**
     * Event code 10007: 0 leaves edit mode, clears the selection and slides the bottom bar out; 1
     * enters edit mode with nothing checked and slides the bar in; 2 toggles select-all. Events
     * are ignored until the first list has loaded.
     */
    @Subscribe(code = 10007)
    public void rxBusEvent(Integer data) {
        if (mCameraAdapter == null) {
            return;
        }
        switch (data) {
            //取消选择
            case 0:
                //关闭编辑模式
                selectCancel();
                mCameraAdapter.notifyDataSetChanged();
                mCameraAdapter.setEditMode(false);
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = false;
                AnimationUtil.with().moveToViewBottom(line_heading, 300);
                break;
            //开启编辑模式
            case 1:
                //开启编辑模式 默认不选中任何数据
                mCameraAdapter.notifyDataSetChanged();
                mCameraAdapter.setEditMode(true);
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = true;
                AnimationUtil.with().bottomMoveToViewLocation(line_heading, 300);
                break;
            //全选
            case 2:
                selectAllMain();
                break;
            default:
                break;
        }
    }

    /**
     * Event code 65535 rebinds every row without reloading data, and only once an adapter exists.
     */
    @Subscribe(code = 65535)
    public void rxBusFleshEvent() {
        if (mCameraAdapter != null && mDashCamFilelist != null) {
            LogHelper.d("HiDashCameraFragmentrxBusFleshEvent");
            mCameraAdapter.notifyDataSetChanged();
        }
    }
}
