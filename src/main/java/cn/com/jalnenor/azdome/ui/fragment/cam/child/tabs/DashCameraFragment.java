/*
 * Shows the dash camera's files in a three-column grid grouped under date headers, and lets the
 * user open, multi-select, download or delete them. The presenter loads the data and calls back
 * into updateContentList, updateRefreshList, showNetworkError or updateDele. Those callbacks
 * rebuild mDashCamFileList, insert the headers, attach a new adapter and choose which of the grid,
 * empty, error or preview panels is visible. Edit mode and select-all are driven by RxBus events
 * on code 10007, and the running selected count is sent on code 10004. Selection state is kept in
 * step across each DashCamFile's select flag, the index counter, isSelectAll and the names in
 * mDelCamFileList.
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
import cn.com.jalnenor.azdome.adapter.nova.DashCameraTimeAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.DashCameraMainContract;
import cn.com.jalnenor.azdome.persenter.cam.child.tabs.DashCameraMainPresenter;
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
import java.util.List;

/**
 * Serves at once as the presenter's view, the adapter's item-click listener and the refresh
 * layout's listener.
 */
public class DashCameraFragment extends BaseRecycleFragment<DashCameraMainContract.CameraPresenter>
        implements DashCameraMainContract.ICameraMainView, DashCameraTimeAdapter.OnItemClickListener, OnRefreshListener {
    private static final String TAG = "DashCameraFragment";

    /**
     * Request code for opening the single-file viewer; onActivityResult handles only results for
     * this code.
     */
    public static final int REQUEST_CODE = 0x17;//23
    /**
     * Result code the viewer returns when the file was deleted there; onActivityResult then reads
     * the position to drop from the "index" extra.
     */
    public static final int RESULT_CODE_DELETE = -8;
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
     * Recreated on each non-empty list load and null until the first one, so several callers guard
     * against null.
     */
    private DashCameraTimeAdapter mCameraAdapter;
    /**
     * Holds the loaded files plus the date header entries inserted by mGridLayout, so its
     * positions count headers too; this is the list passed to each new adapter.
     */
    private List<DashCamFile> mDashCamFileList = new ArrayList<>();
    /**
     * Date prefix of the last header inserted; reset to a fixed seed string before each rebuild
     * and compared by mGridLayout with each file's date prefix.
     */
    private String initialTime;

    /**
     * selectAllMain reads this flag to decide between selecting every file and clearing all of
     * them.
     */
    private boolean isSelectAll = false;

    /**
     * Set by the 10007 bus event; when true, a tap toggles selection instead of opening the file.
     */
    private boolean editorStatus = false;
    /**
     * Running count of selected items, sent on code 10004 after each change.
     */
    private int index = 0;
    private Handler mHandler = new Handler();
    /**
     * File names marked for deletion, added and removed together with the select flags; updateDele
     * removes matching entries from the grid.
     */
    private List<String> mDelCamFileList = new ArrayList<>();//APP删除


    /**
     * The arguments bundle is empty and nothing here reads from it.
     */
    public static DashCameraFragment newInstance() {
        Bundle bundle = new Bundle();
        DashCameraFragment fragment = new DashCameraFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_camera;
    }

    @Override
    public void initData() {
        super.initData();
        // Enables the @Subscribe handlers below; onDestroy undoes this.
        RxBus.get().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // These are static fields of ClassicsHeader, so the texts apply to every ClassicsHeader
        // created later, not only this one.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.dash_refresh_header_refreshing);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.dash_refresh_header_update);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(android.R.color.white).setAccentColorId(android.R.color.black));
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts disabled; showNetworkError is the only place here that enables
        // it, letting the user retry after a failure.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Waits 500 ms, posted on the refresh layout's view, before asking the presenter to
        // reload.
        mRefreshLayout.getLayout().postDelayed(() -> mPresenter.loadRefresh(mContext), 500);
    }

    @Override
    public BasePresenter initPresenter() {
        return DashCameraMainPresenter.newInstance();
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the initial load of the camera's file list.
        mPresenter.DashCameraLatestList(getActivity());
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFinish() {

    }

    @Override
    protected void onErrorViewClick(View v) {

    }

    @Override
    protected void showLoading() {
    }

    @Override
    public void startLoad() {
    }

    @Override
    public void updateUI(FileDownloader fileDownloader, int index, float percent, int total) {

    }

    @Override
    public void updateContentList(List<DashCamFile> fileList) {
        // Resets the header seed before mGridLayout compares dates against it.
        initialTime = "1980/09/21";
        mDashCamFileList.clear();
        mDashCamFileList.addAll(fileList);
        // Stops any refresh spinner whether or not the list is empty.
        mRefreshLayout.finishRefresh();
        // Non-empty list: insert headers, attach a fresh adapter and show only the grid. Empty
        // list: show only the empty panel.
        if (mDashCamFileList.size() != 0) {
            mGridLayout();
            mCameraAdapter = new DashCameraTimeAdapter(getActivity(), mDashCamFileList);
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(this);
            rv_ijk_null.setVisibility(View.GONE);
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            rv_ijk_error.setVisibility(View.GONE);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
            rv_ijk_error.setVisibility(View.GONE);
        }
    }


    //更新当前数据
    @Override
    public void updateRefreshList(List<DashCamFile> fileList) {
        // Same as updateContentList, but first turns pull-to-refresh off again, since
        // showNetworkError may have turned it on.
        mRefreshLayout.setEnableRefresh(false);
        initialTime = "1980/09/21";
        mDashCamFileList.clear();
        mDashCamFileList.addAll(fileList);
        mRefreshLayout.finishRefresh();
        if (mDashCamFileList.size() != 0) {
            mGridLayout();
            mCameraAdapter = new DashCameraTimeAdapter(getActivity(), mDashCamFileList);
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(this);
            rv_ijk_null.setVisibility(View.GONE);
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            rv_ijk_error.setVisibility(View.GONE);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
            rv_ijk_error.setVisibility(View.GONE);
        }
    }

    /**
     * Inserts the headers into mDashCamFileList in place and installs a three-column grid. A
     * header is added whenever a file's date differs from the previous header, so a date that
     * comes back after a different one gets a second header. Example: files on day A, day A, day B
     * become [header A, file, file, header B, file].
     */
    private void mGridLayout() {
        // Insert a date header item before the first file of each day
        for (int i = 0; i < mDashCamFileList.size(); i++) {
            // After an insert at i, the loop moves on to i+1, which holds the file that was just
            // shifted there; its date now matches initialTime, so no duplicate header is added.
            // getTime() needs at least ten characters or substring throws.
            if (!initialTime.contains(mDashCamFileList.get(i).getTime().substring(0, 10))) {
                initialTime = mDashCamFileList.get(i).getTime().substring(0, 10);
                // The header text uses dashes instead of slashes.
                DashCamFile dashCamFile = new DashCamFile(initialTime.replaceAll("/", "-"), true);
                mDashCamFileList.add(i, dashCamFile);
            }
        }
        GridLayoutManager mLimitLayoutManager = new GridLayoutManager(getActivity(), 3);
        mLimitLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers take all 3 columns so each day starts on a new row; files take one cell
                // each.
                if (mDashCamFileList.get(position).isTime()) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        rv_ijk_camera.setLayoutManager(mLimitLayoutManager);
    }

    @Override
    public void showNetworkError() {
        // Stops the spinner and enables pull-to-refresh so the user can retry, then shows only the
        // error panel.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setEnableRefresh(true);
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }

    /**
     * Removes each date header that has no file under it. DashVideoFragment uses it too.
     */
    static void removeEmptyDayHeaders(List<DashCamFile> list) {
        // Walks backwards so a removal never shifts an index not yet visited. A header is empty
        // when it is last or is followed by another header: [H1, H2, f] loses H1, and [H1, f, H2]
        // loses H2.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isTime() && (i == list.size() - 1 || list.get(i + 1).isTime())) {
                list.remove(i);
            }
        }
    }

    /**
     * Downloads or deletes the current selection; with nothing selected, both buttons send 20001
     * on code 10004 instead.
     */
    @OnClick({R.id.lien_down, R.id.lien_del})
    public void onViewClicked(View view) {
        // mCameraAdapter is created only after a non-empty list loads. Until then nothing counts
        // as selected.
        List<DashCamFile> content = mCameraAdapter == null ? new ArrayList<>() : mCameraAdapter.getDashCamFile();
        switch (view.getId()) {
            case R.id.lien_down: {
                if (isSelectFlag(content)) {
                    downVideo();
                } else {
                    RxBus.get().send(10004, 20001);
                }
            }
            break;
            case R.id.lien_del: {
                if (isSelectFlag(content)) {
                    // Deletion runs only after the user confirms in the dialog.
                    MessageDialog.show((AppCompatActivity) mActivity,
                            getResources().getString(R.string.album_note),
                            getResources().getString(R.string.album_del_undone),
                            getResources().getString(R.string.album_del),
                            getResources().getString(R.string.album_cancel))
                            .setOnOkButtonClickListener((dialog, v) -> {
                                deleteVideo();
                                return false;
                            });
                } else {
                    RxBus.get().send(10004, 20001);
                }
            }
            break;
        }
    }

    //判断是否选中
    public boolean isSelectFlag(List<DashCamFile> content) {
        // Loops up to content's size but reads from the adapter's list; callers pass that same
        // list, or an empty list when the adapter is null, in which case the loop is skipped and
        // the result is false.
        for (int i = 0; i < content.size(); i++) {
            if (mCameraAdapter.getDashCamFile().get(i).getSelect()) {
                return true;
            }
        }
        return false;
    }

    private void deleteVideo() {
        mPresenter.loadDelList(mCameraAdapter, getActivity());
    }

    //删除当前的视频文件
    @Override
    public void updateDele() {
        // Removes items locally only when some names are marked and their count differs from the
        // list size; that size also counts date headers.
        if ((mDelCamFileList.size() > 0) && mDelCamFileList.size() != mDashCamFileList.size()) {
            for (int i = 0; i < mDelCamFileList.size(); i++) {
                String name = mDelCamFileList.get(i);
                // Removes the first entry with this name and then breaks before the for-each
                // iterator is used again, which avoids a ConcurrentModificationException.
                for (DashCamFile dashCamFile : mDashCamFileList) {
                    if (name.equals(dashCamFile.getFileName())) {
                        mDashCamFileList.remove(dashCamFile);
                        break;
                    }
                }
                Log.i(TAG, "删除的name:" + name);
            }
            //删除后刷新
            removeEmptyDayHeaders(mDashCamFileList);
            // Headers whose files were all deleted were dropped just before this, so a single full
            // redraw covers both changes.
            mCameraAdapter.notifyDataSetChanged();
            mDelCamFileList.clear();
        }
        // Reloads from the presenter when the first branch was skipped because the counts matched,
        // or when the list ended up empty. Posting runs the reload after the current call returns.
        if (mDelCamFileList.size() == mDashCamFileList.size() || (mDashCamFileList.isEmpty())) {
            mHandler.post(() -> mPresenter.loadRefresh(getContext()));
        }
    }


    @Override
    public void onItemClickListener(int position, List<?> data, ImageView iv_selecor, ImageView mImageView) {
        // In edit mode a tap toggles selection; otherwise it opens the file in the viewer.
        if (editorStatus) {
            try {
                DashCamFile currentFile = (DashCamFile) data.get(position);
                if (!currentFile.getSelect()) {
                    // The pre-incremented count is stored on the item together with its flag;
                    // reaching data.size() sets select-all.
                    currentFile.setFileSelectSize(true, ++index);
                    if (index == data.size()) {
                        isSelectAll = true;
                    }
                    if (!mDelCamFileList.contains(currentFile.getFileName())) {
                        mDelCamFileList.add(currentFile.getFileName());
                    }
                } else {
                    // Deselecting decrements the count and always clears select-all.
                    currentFile.setFileSelectSize(false, --index);
                    isSelectAll = false;
                    if (mDelCamFileList.contains(currentFile.getFileName())) {
                        mDelCamFileList.remove(currentFile.getFileName());
                    }
                }
                RxBus.get().send(10004, index);
                // Redraws only this cell, passing payload -1, instead of redrawing the whole grid.
                mCameraAdapter.notifyItemChanged(position, -1);
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            DashCamFile dashCamFile = (DashCamFile) data.get(position);
            // Only files with a remote URL can be opened. The grid position is passed along so
            // that a deletion in the viewer can be mapped back in onActivityResult.
            if (dashCamFile.getRemoteRawUrl() != null) {
                Intent intent = new Intent(getActivity(), NewCameraImageActivity.class);
                intent.putExtra("arg_key_device", Constant.DASH_DEVICE);
                intent.putExtra("arg_key_file_browse_file_pos", position);
                intent.putExtra("arg_key_file_browse_file_url", dashCamFile.getRemoteRawUrl());
                intent.putExtra("arg_key_file_browse_file_name", dashCamFile.getFileName());
                intent.putExtra("arg_key_file_browse_file_name_path", dashCamFile.getRemotePath());
                startActivityForResult(intent, REQUEST_CODE);
                mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_CODE_DELETE) {
                // -1 is the default when the extra is missing, and removeItemUpdateData ignores
                // it.
                removeItemUpdateData(data.getIntExtra("index", -1));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Drops the entry at the position the viewer reported, which counts date headers as the grid
     * does; out-of-range values are ignored.
     */
    private void removeItemUpdateData(int index) {
        if (index != -1) {
            Logger.e(String.valueOf(mDashCamFileList.size()));
            if (index < mDashCamFileList.size()) {
                Log.i(TAG, "在详情页面删除的:" + index);
                mDashCamFileList.remove(index);
                if (mCameraAdapter != null) {
                    mCameraAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 取消在当前列表中的选中状态
     */
    private void selectCancel() {
        if (mCameraAdapter == null || mCameraAdapter.getDashCamFile() == null)
            return;
        // Clears the flag on every entry, headers included, then resets the counter and name list
        // and broadcasts a count of zero.
        for (int i = 0, size = mCameraAdapter.getDashCamFile().size(); i < size; i++) {
            mCameraAdapter.getDashCamFile().get(i).setSelect(false);
        }
        index = 0;
        isSelectAll = false;
        mDelCamFileList.clear();
        RxBus.get().send(10004, index);
    }

    /**
     * 全选
     */
    private void selectAllMain() {
        if (mCameraAdapter == null)
            return;
        // When not everything is selected, selects every file and records its name; otherwise
        // clears all flags and names.
        if (!isSelectAll) {//选中
            index = 0;
            mDelCamFileList.clear();
            for (int i = 0, size = mCameraAdapter.getDashCamFile().size(); i < size; i++) {
                DashCamFile dashCamFile = mCameraAdapter.getDashCamFile().get(i);
                if (!dashCamFile.isTime()) {
                    dashCamFile.setSelect(true);
                    index++;
                    if (!mDelCamFileList.contains(dashCamFile.getFileName())) {
                        mDelCamFileList.add(dashCamFile.getFileName());
                    }
                }
            }
            // The count is the number of files, date headers excluded.
            isSelectAll = true;
            RxBus.get().send(10004, index);
        } else {//未选
            for (int i = 0, size = mCameraAdapter.getDashCamFile().size(); i < size; i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(false);
            }
            index = 0;
            isSelectAll = false;
            mDelCamFileList.clear();
            RxBus.get().send(10004, index);
        }
        // A single full redraw covers both branches.
        mCameraAdapter.notifyDataSetChanged();
    }

    private void downVideo() {
        mPresenter.loadDownFile(getFragmentManager(), mCameraAdapter);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // Constant.bAPPVerSion chooses between light and dark status-bar icons.
        if (Constant.bAPPVerSion) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    /**
     * Edit-mode commands: 0 leaves edit mode, clears the selection and moves line_heading down; 1
     * enters edit mode and moves line_heading back into place; 2 toggles select-all. Both
     * animations take 300 ms, and refresh stays disabled in either mode.
     */
    @Subscribe(code = 10007)
    public void rxBusEvent(Integer position) {
        switch (position) {
            case 0:
                selectCancel();
                if (mCameraAdapter != null)
                    mCameraAdapter.setEditMode(false);
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = false;
                AnimationUtil.with().moveToViewBottom(line_heading, 300);
                break;
            case 1:
                if (mCameraAdapter != null)
                    mCameraAdapter.setEditMode(true);
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = true;
                AnimationUtil.with().bottomMoveToViewLocation(line_heading, 300);
                break;
            case 2:
                //全选
                selectAllMain();
                break;
        }
    }

    /**
     * Redraws the grid with its current data on code 65535; does nothing before the first
     * non-empty load.
     */
    @Subscribe(code = 65535)
    public void rxBusFleshEvent() {
        if (mCameraAdapter != null && mDashCamFileList != null) {
            LogHelper.d("DashCameraFragment" + "rxBusFleshEvent");
            mCameraAdapter.notifyDataSetChanged();
        }
    }

}
