/*
 * Lists a dash cam's video files in a three-column grid, with a full-width date header row before
 * each day's files, and lets the user play, select, download or delete them. Lists arriving
 * through updateContentList or updateRefreshList replace the contents of mDashCamFileList, insert
 * the headers in mGridLayout and install a fresh adapter over that same list. RxBus code 10007
 * switches between browse mode, select mode and select-all, and the selection state lives in
 * index, isSelectAll and mDelCamFileList. After the presenter deletes files, updateDele reads
 * mDelCamFileList to drop the deleted rows. The download dialog is created by startLoad and then
 * used by updateUI and loadComplete, so startLoad must run first.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.nova.DashVideoTimeAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.DashVideoMainContract;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.persenter.cam.child.tabs.DashVideoMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading_Re;
import cn.com.jalnenor.azdome.utils.FileDownloader;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.fragment.BaseRecycleFragment;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.LogHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DashVideoFragment  extends BaseRecycleFragment<DashVideoMainContract.DashVideoPresenter> implements DashVideoMainContract.IVideoMainView, DashVideoTimeAdapter.OnItemClickListener, OnRefreshListener {
    private static final String TAG = "DashVideoFragment";

    /**
     * Request code for the player activity; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int REQUEST_CODE = 0x17;
    @BindView(R.id.rv_ijk_camera)
    RecyclerView          rv_ijk_camera;
    @BindView(R.id.rv_ijk_preview)
    LinearLayout          rv_ijk_preview;
    @BindView(R.id.rv_ijk_error)
    LinearLayout          rv_ijk_error;
    @BindView(R.id.rv_ijk_null)
    LinearLayout          rv_ijk_null;
    @BindView(R.id.rv_ijk_swipere)
    RefreshLayout         mRefreshLayout;
    @BindView(R.id.line_heading)
    LinearLayout line_heading;
    @BindView(R.id.lien_down)
    LinearLayout lien_down;
    @BindView(R.id.lien_del)
    LinearLayout lien_del;

    /**
     * A new adapter is made on every non-empty list update; it stays null until the first one,
     * which is why the click and RxBus handlers check it.
     */
    private DashVideoTimeAdapter mCameraAdapter;

    /**
     * Backing list handed to each adapter, holding both file rows and inserted date headers; it is
     * changed in place so adapter notifications see the edits.
     */
    private List<DashCamFile> mDashCamFileList = new ArrayList<>();
    private boolean isSelectAll = false;
    private boolean editorStatus         = false;
    /**
     * Count of selected rows, sent on RxBus code 10004 each time it changes.
     */
    private int     index                = 0;
    /**
     * Passed to the player as the "arg_key_file_browse_file" extra.
     */
    private String  mFile = "Movie";
    /**
     * Day of the last header inserted; it is reset to a fixed start value before each rebuild so a
     * header is added whenever a file's day is not contained in it.
     */
    private String      initialTime;
    /**
     * Created on the thread that builds the fragment; updateDele posts the reload through it.
     */
    private Handler            mHandler = new Handler();
    Fragmentdialog_Downloading_Re mDialog;
    private List<String> mDelCamFileList = new ArrayList<>();

    public static DashVideoFragment newInstance(){
        Bundle          args     = new Bundle();
        DashVideoFragment fragment = new DashVideoFragment();
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public int getLayoutId(){
        return R.layout.fragment_ijk_video;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState){
        // These are static fields, so the strings apply to every ClassicsHeader created
        // afterwards.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.dash_refresh_header_refreshing);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.dash_refresh_header_update);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext)
                .setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(android.R.color.white)
                .setAccentColorId(android.R.color.black));
        mRefreshLayout.setOnRefreshListener(this);
        //不允许刷新布局
        mRefreshLayout.setEnableRefresh(false);
        // Refresh is turned back on only in showNetworkError, so pull-to-refresh acts only as a
        // retry after a load error.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData(){
        super.initData();
        // Registered here and unregistered in onDestroy; the 10007 and 65533 subscribers below
        // receive events only in between.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout){
        // Runs the presenter reload 500 ms later through the refresh layout's message queue.
        mRefreshLayout.getLayout().postDelayed(()-> mPresenter.loadRefresh(mContext), 500);
    }

    @Override
    public BasePresenter initPresenter(){
        return DashVideoMainPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState){
        super.onLazyInitView(savedInstanceState);
        // First list load, made when the fragment's view is first lazily initialised.
        mPresenter.loadLatestList();
    }

    @Override
    protected void showLoading(){
    }

    @Override
    public void loadFinish(){

    }

    @Override
    protected void onErrorViewClick(View v){
    }

    @Override
    public void updateContentList(List<DashCamFile> fileList){
        // Reset so mGridLayout starts a fresh run of date headers.
        initialTime = "1980/09/21";
        mDashCamFileList.clear();
        mDashCamFileList.addAll(fileList);
        this.mRefreshLayout.finishRefresh();
        // An empty list shows the empty view; the error view is not touched on this path.
        if (mDashCamFileList.size() != 0) {
            mGridLayout();
            mCameraAdapter = new DashVideoTimeAdapter(getActivity(), mDashCamFileList);
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(this);
            rv_ijk_null.setVisibility(View.GONE);
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateRefreshList(List<DashCamFile> fileList){
        // Same as updateContentList, but refresh is turned off again and the error view hidden,
        // undoing showNetworkError.
        mRefreshLayout.setEnableRefresh(false);
        initialTime = "1980/09/21";
        mDashCamFileList.clear();
        mDashCamFileList.addAll(fileList);
        mRefreshLayout.finishRefresh();
        rv_ijk_error.setVisibility(View.GONE);
        if (mDashCamFileList.size() != 0) {
            mGridLayout();
            mCameraAdapter = new DashVideoTimeAdapter(getActivity(), mDashCamFileList);
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(this);
            rv_ijk_null.setVisibility(View.GONE);
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }

    }


    // 按日期插入标题项，标题项占满一行
    private void mGridLayout() {
        // The list grows while looping: a header inserted at i pushes the file to i+1, which the
        // next pass sees with a matching day and skips. Files A and B of one day and C of the next
        // turn [A, B, C] into [H1, A, B, H2, C]. Each getTime must have at least 10 characters,
        // and a day's files must be adjacent or that day gets more than one header.
        for (int i = 0; i< mDashCamFileList.size(); i++){
            if (!initialTime.contains(mDashCamFileList.get(i).getTime().substring(0, 10))){
                initialTime = mDashCamFileList.get(i).getTime().substring(0, 10);
                // The header's label swaps slashes for dashes, and the true flag marks it as a
                // header row.
                DashCamFile mOftenModel = new DashCamFile(initialTime.replaceAll("/","-"), true);
                mDashCamFileList.add(i, mOftenModel);
            }
        }
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // A header fills all 3 columns; a file row takes one.
                return mDashCamFileList.get(i).isTime() ? 3 : 1;
            }
        });
        rv_ijk_camera.setLayoutManager(mLayoutManager);
    }

    @Override
    public void showNetworkError(){
        mRefreshLayout.finishRefresh();
        // Turned on so the user can pull down to retry.
        mRefreshLayout.setEnableRefresh(true);
        //  三个都隐藏显示错误
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }

    // 点击
    @OnClick({R.id.lien_down, R.id.lien_del})
    public void onViewClicked(View view){
        // With no adapter an empty list is used, so isSelectFlag loops zero times and returns
        // false without touching the adapter.
        List<DashCamFile> dashCamFileList = mCameraAdapter == null ? new ArrayList<>() : mCameraAdapter.getDashCamFile();
        switch (view.getId()){
            case R.id.lien_down:
                // Only download is guarded against fast repeat clicks.
                if (isFastClick()) return;
                if (isSelectFlag(dashCamFileList)){
                    downVideo();
                }else {
                    // Nothing is selected: 20001 is sent on code 10004 in place of a download.
                    RxBus.get().send(10004, 20001);
                }
                break;
            case R.id.lien_del:
                if (isSelectFlag(dashCamFileList)){
                    MessageDialog.show((AppCompatActivity) mActivity, getResources().getString(R.string.album_note),
                            getResources().getString(R.string.album_del_undone),
                            getResources().getString(R.string.album_del), getResources().getString(R.string.album_cancel))
                            .setOnOkButtonClickListener((baseDialog, v) -> {
                                deleteVideo();
                                return false;
                            });
                }else {
                    RxBus.get().send(10004, 20001);
                }
                break;
        }
    }
    /**
     * The parameter hides the field of the same name. Its size bounds the loop, but the rows are
     * read from the adapter's list, and the loop stops at the first selected row.
     */
    public boolean isSelectFlag(List<DashCamFile> mDashCamFileList){
        boolean isSelectFlag = false;
        for (int i = 0; i< mDashCamFileList.size(); i++){
            if (mCameraAdapter.getDashCamFile().get(i).getSelect()){
                isSelectFlag = true;
                break;
            }
        }
        return isSelectFlag;
    }

    @Override
    public void onItemClickListener(int position, List<?> dashCamFileList, ImageView imageView, ImageView imageView2){
        // In select mode a tap toggles the row; otherwise it opens the player.
        if (editorStatus){
            try {
                DashCamFile   dashCamFile   = (DashCamFile) dashCamFileList.get(position);
                if (!dashCamFile.getSelect()){
                    // The count is raised before the call, so with two rows already selected the
                    // third gets 3.
                    dashCamFile.setFileSelectSize(true,++index);
                    // Compared with the size of the whole list passed in, which includes header
                    // rows.
                    if (index == dashCamFileList.size()) isSelectAll = true;
                    // mDelCamFileList holds the file names ticked since Select was entered, with no
                    // duplicates; updateDele uses it to drop deleted rows.
                    if (!mDelCamFileList.contains(dashCamFile.getFileName())) mDelCamFileList.add(dashCamFile.getFileName());
                } else {
                    dashCamFile.setFileSelectSize(false,--index);
                    isSelectAll = false;
                    if (mDelCamFileList.contains(dashCamFile.getFileName())) mDelCamFileList.remove(dashCamFile.getFileName());
                }
                // Every toggle broadcasts the new count.
                RxBus.get().send(10004, index);
                // The -1 payload asks for a partial rebind of just this row.
                mCameraAdapter.notifyItemChanged(position, -1);
            } catch (ArrayIndexOutOfBoundsException exception) {
                exception.printStackTrace();
            } catch (IndexOutOfBoundsException exception) {
                exception.printStackTrace();
            }
        } else {
            DashCamFile dashCamFile = (DashCamFile) dashCamFileList.get(position);
            // Only rows with a remote URL open the player.
            if (dashCamFile.getRemoteRawUrl() != null) {
                Intent intent = new Intent(getActivity(), NewIjkPlayerActivity.class);
                intent.putExtra("arg_key_device", Constant.DASH_DEVICE);
                intent.putExtra("arg_key_file_browse_url", dashCamFile.getRemoteRawUrl());
                intent.putExtra("arg_key_file_browse_name", dashCamFile.getCacheFileName());
                intent.putExtra("arg_key_file_browse_name_", dashCamFile.getFileName());
                intent.putExtra("arg_key_file_browse_local_file", dashCamFile.getRemotePath());
                intent.putExtra("arg_key_file_browse_file", mFile);
                intent.putExtra("arg_key_file_browse_file_pos", position);
                // The player's answer comes back through onActivityResult with REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (requestCode == REQUEST_CODE) {
            // 播放页删除了文件
            if (resultCode == -8) {
                // index is the position sent as "arg_key_file_browse_file_pos", an adapter
                // position that counts header rows; -1 if the extra is absent.
                int    index  = data.getIntExtra("index", -1);
                String mLocal = data.getStringExtra("mLocal");
                mPresenter.loadDeleVideo(mLocal);
                removeItemUpdateData(index);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void removeItemUpdateData(int index){
        // -1 and positions past the end are ignored, so a stale index cannot throw.
        if (index != -1 && index < mDashCamFileList.size()) {
            Log.i(TAG, "在详情页面删除的:" + index);
            mDashCamFileList.remove(index);
            if (mCameraAdapter != null) {
                mCameraAdapter.notifyDataSetChanged();
            }
        }
    }

    // 取消选择
    private void selectCancel(){
        // Zero when there is no adapter, so the loop is skipped.
        int size = mCameraAdapter == null ? 0 : mCameraAdapter.getDashCamFile().size();
        for (int i = 0; i < size; i++) {
            mCameraAdapter.getDashCamFile().get(i).setSelect(false);
        }
        index  = 0;
        isSelectAll = false;
        RxBus.get().send(10004, index);
    }

    // 全选
    private void selectAllMain(){
        if (mCameraAdapter == null) return;
        // Each call flips between selecting every file row and clearing all selections.
        if (!isSelectAll){
            int size = mCameraAdapter.getDashCamFile().size();
            // The counter counts file rows only; date headers are not selected.
            index = 0;
            for (int i = 0; i < size; i++) {
                DashCamFile dashCamFile = mCameraAdapter.getDashCamFile().get(i);
                if (dashCamFile.isTime()) continue;
                dashCamFile.setSelect(true);
                index++;
                if (!mDelCamFileList.contains(dashCamFile.getFileName())) mDelCamFileList.add(dashCamFile.getFileName());
            }
            isSelectAll = true;
            RxBus.get().send(10004, index);
        } else {
            int size = mCameraAdapter.getDashCamFile().size();
            for (int i = 0; i < size; i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(false);
            }
            index  = 0;
            isSelectAll = false;
            // Clearing all selections also empties the delete list, unlike selectCancel.
            mDelCamFileList.clear();
            RxBus.get().send(10004, index);
        }
        // Redraws every row so the check marks match the new state.
        mCameraAdapter.notifyDataSetChanged();
    }

    private void downVideo(){
        // The presenter works from the adapter's selected rows; startLoad, updateUI and
        // loadComplete show its progress.
        mPresenter.loadDownFile(getFragmentManager(), mCameraAdapter);
    }

    private void deleteVideo(){
        // The application-wide flag is set before the presenter starts deleting.
        DashCamApplication.getInstrance().isClickDeleteFile = true;
        mPresenter.loaddelList(mCameraAdapter, getActivity());
    }

    @Override
    public void startLoad(){
        mDialog = new Fragmentdialog_Downloading_Re();
        // Kept in mDialog so updateUI and loadComplete can reach it.
        mDialog.show(requireActivity().getSupportFragmentManager(), "video");
    }

    @Override
    public void updateUI(FileDownloader mdownloader, int index, float percent, int total){
        // Moved onto the UI thread before touching the dialog; note the dialog takes total before
        // index and percent.
        requireActivity().runOnUiThread(() -> mDialog.updateUI(mdownloader, total, index, percent));
    }

    @Override
    public void loadComplete(){
        mDialog.dismiss();
    }

    @Override
    public void updateDele(){
        if (mDelCamFileList.size() > 0) {
            // If as many names are ticked as there are rows (headers included), the list is left
            // as is and the reload below replaces it.
            if (mDelCamFileList.size() == mDashCamFileList.size()) {
            } else {
                for (int i = 0; i<mDelCamFileList.size(); i++) {
                    Log.i(TAG, "删除的index:" + mDelCamFileList.get(i));
                    String path = mDelCamFileList.get(i);
                    // The loop breaks right after the removal, so the iterator is never advanced
                    // over the changed list.
                    for (DashCamFile dashCamFile : mDashCamFileList) {
                        if (path.equals(dashCamFile.getFileName())) {
                            mDashCamFileList.remove(dashCamFile);
                            break;
                        }
                    }
                }
                // A date header left with no files under it is removed too.
                DashCameraFragment.removeEmptyDayHeaders(mDashCamFileList);
                mCameraAdapter.notifyDataSetChanged();
            }
        }
        // The device list is reloaded when everything was deleted or nothing is left; posting runs
        // the reload after this call returns.
        if (mDelCamFileList.size() == mDashCamFileList.size() || mDashCamFileList.isEmpty()) {
            mHandler.post(() -> mPresenter.loadRefresh(getContext()));
        }
    }

    @Override
    protected void initImmersionBar(){
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // Constant.bAPPVerSion picks light or dark status bar text.
        if (Constant.bAPPVerSion){
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    /**
     * Mode 0 leaves select mode, 1 enters it and 2 toggles select-all; other values are ignored.
     */
    @Subscribe(code = 10007)
    public void rxBusEvent(Integer mode){
        switch (mode){
            case 0:
                // 取消状态
                selectCancel();
                if (mCameraAdapter != null) mCameraAdapter.setEditMode(false);
                //不允许刷新布局
                mRefreshLayout.setEnableRefresh(false);
                // 这里较正状态,选择和编辑状态
                editorStatus = false;
                line_heading.setVisibility(View.GONE);
                break;
            case 1:
                // Cleared on entering Select, not in selectCancel: a delete leaves Select (996)
                // before updateDele reads the list.
                mDelCamFileList.clear();
                if (mCameraAdapter != null) mCameraAdapter.setEditMode(true);
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = true;
                line_heading.setVisibility(View.VISIBLE);
                break;
            case 2:
                selectAllMain();
                break;
        }
    }

    /**
     * Redraws the current rows without reloading them.
     */
    @Subscribe(code = 65533)
    public void rxBusFleshEvent(){
        if (mCameraAdapter == null || mDashCamFileList == null) return;
        LogHelper.d("DashVideoFragmentrxBusFleshEvent");
        mCameraAdapter.notifyDataSetChanged();
    }

}
