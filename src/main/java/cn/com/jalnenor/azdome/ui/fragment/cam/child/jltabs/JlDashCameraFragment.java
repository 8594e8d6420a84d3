/*
 * Shows a dash camera's photo files in a three-column grid, grouped under full-width date header
 * rows, and handles selection, download and delete through a presenter and RxBus events. The
 * presenter hands file lists to updateContentList or updateRefreshList. Both sort the files newest
 * first into mDashCamFilelist, insert a header row whenever the date part changes, and build a new
 * adapter over that shared list. RxBus code 10007 switches edit mode on or off or toggles
 * select-all. In edit mode a tap toggles an entry's selection, and the running count in index is
 * sent on code 10004. Outside edit mode a tap opens the image viewer, and a delete result from the
 * viewer removes that row. The fragment registers with RxBus in initData and unregisters in
 * onDestroy, so the @Subscribe handlers only fire between those calls.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.jltabs;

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
import cn.com.jalnenor.azdome.adapter.jl.JlDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.jltabs.JLDashCameraMainContract;
import cn.com.jalnenor.azdome.model.bean.jl.JlCameraDevice;
import cn.com.jalnenor.azdome.persenter.cam.child.jltabs.JlDashCameraMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.cam.hi.NewCameraImageActivity;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class JlDashCameraFragment extends BaseRecycleFragment<JLDashCameraMainContract.JLCameraPresenter> implements JLDashCameraMainContract.JLICameraMainView, JlDashCameraTimeAdapter.OnItemClickListener, OnRefreshListener {
    /**
     * Request code for the image viewer; a result of RESULT_CODE_DELETE means the viewer removed
     * the file at the list position it returns under the "index" extra.
     */
    public static final int REQUEST_CODE = 23;
    public static final int RESULT_CODE_DELETE = -8;
    private List<JlCameraDevice> mDashCamFilelist = new ArrayList<>();
    /**
     * isSelectAll decides whether the next select-all toggle selects or clears. editorStatus
     * decides whether a tap selects an entry or opens it.
     */
    private boolean isSelectAll = false, editorStatus = false;
    /**
     * Count of selected entries; it is broadcast on RxBus code 10004 after every change.
     */
    private int index = 0;
    private Handler mHandler = new Handler();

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

    private JlDashCameraTimeAdapter mCameraAdapter;

    /**
     * 当前分组头部的日期
     */
    private String initialTime;


    public static JlDashCameraFragment newInstance() {
        Bundle args = new Bundle();
        JlDashCameraFragment fragment = new JlDashCameraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_camera;
    }

    @Override
    public void initData() {
        super.initData();
        // Registering makes the @Subscribe methods below receive codes 10007 and 65535; this is
        // undone in onDestroy.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(android.R.color.white).setAccentColorId(android.R.color.black));
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts disabled; only showNetworkError turns it on, so the user can
        // retry after a failure.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void showLoading() {

    }

    @Override
    public BasePresenter initPresenter() {
        return JlDashCameraMainPresenter.newInstance();
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Triggers the first load from the presenter.
        mPresenter.DashCameraLatestList();
    }


    @Override
    public void updateContentList(List<JlCameraDevice> fileList) {
        // Resets the current group date to a value the first entry's date is not part of, so
        // grouping restarts and the first entry always gets a header.
        initialTime = "1980/09/21";
        // sortData appends to mDashCamFilelist, so the list is cleared first to avoid keeping the
        // previous load.
        mDashCamFilelist.clear();
        sortData(fileList);
        // An empty result shows only the empty view; in that case no adapter is created.
        if (mDashCamFilelist.size() != 0) {
            mGridLayout();
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            // A new adapter is built on each load over mDashCamFilelist, which now contains both
            // header rows and file rows.
            mCameraAdapter = new JlDashCameraTimeAdapter(getActivity(), mDashCamFilelist, "photo");
            rv_ijk_camera.setAdapter(mCameraAdapter);
            //添加监听器
            mCameraAdapter.setOnItemClickListener(this);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void updateRefreshList(List<JlCameraDevice> fileList) {
        // Pull-to-refresh is turned off again after a successful reload; it comes back only
        // through showNetworkError.
        mRefreshLayout.setEnableRefresh(false);
        initialTime = "1980/09/21";
        mDashCamFilelist.clear();
        sortData(fileList);
        mRefreshLayout.finishRefresh();
        if (mDashCamFilelist.size() != 0) {
            mGridLayout();
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            mCameraAdapter = new JlDashCameraTimeAdapter(getActivity(), mDashCamFilelist, "photo");
            rv_ijk_camera.setAdapter(mCameraAdapter);
            //添加监听器
            mCameraAdapter.setOnItemClickListener(this);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sorts the caller's list in place, newest first, then appends it to mDashCamFilelist. Each
     * entry's date and time strings are joined and parsed as "yyyy-MM-dd HH:mm:ss". For example,
     * "2021-05-01" "10:00:00" sorts before "2021-05-01" "09:00:00". A pair that fails to parse
     * compares as equal.
     */
    private void sortData(List<JlCameraDevice> data) {
        Collections.sort(data, new Comparator<JlCameraDevice>() {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            @Override
            public int compare(JlCameraDevice cameraFile, JlCameraDevice cameraFile2) {
                try {
                    Date date1 = formatter.parse(cameraFile.getStrNameTime() + " " + cameraFile.getStrCreateTime());
                    Date date2 = formatter.parse(cameraFile2.getStrNameTime() + " " + cameraFile2.getStrCreateTime());
                    // Comparing date2 to date1, rather than date1 to date2, gives descending
                    // order.
                    return date2.compareTo(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });

        mDashCamFilelist.addAll(data);
    }


    /**
     * Inserts header rows in place and sets a three-column grid. When a header goes in at i, the
     * file shifts to i+1; on the next pass that file's date already matches initialTime, so it
     * gets no second header. For example, dates A, A, B become header A, A, A, header B, B. The
     * loop reads size() on every pass, so it also covers the rows it adds.
     */
    private void mGridLayout() {
        //添加分组头部
        for (int i = 0; i < mDashCamFilelist.size(); i++) {
            // The test uses contains rather than equals, so an entry whose date string is part of
            // the current group date stays in that group.
            if (!initialTime.contains(mDashCamFilelist.get(i).getStrNameTime())) {
                initialTime = mDashCamFilelist.get(i).getStrNameTime();
                // The header text is the group date with underscores turned into dashes, for
                // example 2021_05_01 becomes 2021-05-01.
                JlCameraDevice dashCamHead = new JlCameraDevice(initialTime.replaceAll("_", "-"), true);
                mDashCamFilelist.add(i, dashCamHead);
            }
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows where isTime() is true fill all 3 columns; file rows take one cell each.
                if (mDashCamFilelist.get(position).isTime()) {
                    return 3;
                }
                return 1;
            }
        });
        rv_ijk_camera.setLayoutManager(gridLayoutManager);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Waits 500 ms on the refresh layout's view before asking the presenter to reload.
        mRefreshLayout.getLayout().postDelayed(() -> mPresenter.loadRefresh(true), 500);
    }


    /**
     * 加载完成
     */
    @Override
    public void loadFinish() {

    }


    /**
     * 网络异常
     */
    @Override
    protected void onErrorViewClick(View v) {

    }

    /*** 网络异常*/
    @Override
    public void showNetworkError() {
        // Stops the spinner and enables pull-to-refresh as a retry path, then shows only the error
        // view.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setEnableRefresh(true);
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }

    /*** 删除*/
    @Override
    public void updateDele() {
    }

    @OnClick({R.id.lien_down, R.id.lien_del})
    public void onViewClicked(View v) {
        List<JlCameraDevice> cameraFiles = mCameraAdapter.getDashCamFile();
        switch (v.getId()) {
            //              删除
            case R.id.lien_del:

                // Delete asks for confirmation first, and deleteVideo runs from the OK button.
                if (isSelectFlag(cameraFiles)) {
                    MessageDialog.show((AppCompatActivity) mActivity, getResources().getString(R.string.album_note), getResources().getString(R.string.album_del_undone), getResources().getString(R.string.album_del), getResources().getString(R.string.album_cancel)).setOnOkButtonClickListener((baseDialog, v1) -> {
                        deleteVideo();

                        return false;
                    });
                } else {
                    // With nothing selected, the value 20001 is sent on code 10004 instead of
                    // acting.
                    RxBus.get().send(10004, 20001);
                }
                break;

            //            下载
            case R.id.lien_down:
                if (isSelectFlag(cameraFiles)) {
                    downVideo();
                } else {
                    RxBus.get().send(10004, 20001);
                }
                break;
        }
    }


    /**
     * 判断一下是否有选中的
     */
    public boolean isSelectFlag(List<JlCameraDevice> cameraFiles) {
        // Returns true at the first selected entry; for an empty list it returns false.
        boolean isSelect = false;
        for (int i = 0; i < cameraFiles.size(); i++) {
            if (mCameraAdapter.getDashCamFile().get(i).isSelect()) {
                isSelect = true;
                break;
            }
        }

        return isSelect;
    }


    @Override
    public void onItemClickListener(int position, List<?> mDashCamFile, ImageView thumbnailCreate, ImageView play) {
        // In edit mode a tap toggles the entry's selection and keeps index in step with it;
        // otherwise the tap opens the viewer.
        if (editorStatus) {
            try {
                JlCameraDevice cameraFile = (JlCameraDevice) mDashCamFile.get(position);
                if (!cameraFile.isSelect()) {
                    // The count goes up before setFileSelectSize, so the entry receives the new
                    // count.
                    index += 1;
                    cameraFile.setFileSelectSize(true, index);
                    // This compares against the whole passed list, header rows included, to decide
                    // that everything is selected.
                    if (index == mDashCamFile.size()) {
                        isSelectAll = true;
                    }
                } else {
                    index -= 1;
                    cameraFile.setFileSelectSize(false, index);
                    isSelectAll = false;
                }

                // Broadcasts the new count, then rebinds only the tapped row, with -1 as the
                // payload.
                RxBus.get().send(10004, index);
                mCameraAdapter.notifyItemChanged(position, -1);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            JlCameraDevice cameraFile = (JlCameraDevice) mDashCamFile.get(position);
            // Entries with no URL path can't be opened and are ignored.
            if (cameraFile.getStrUrlPath() == null) {
                return;
            } else {
                Intent intent = new Intent(getActivity(), NewCameraImageActivity.class);
                intent.putExtra("arg_key_device", Constant.DASH_DEVICE);
                // The position sent counts header rows, so it matches mDashCamFilelist.
                // onActivityResult removes the row at the position the viewer returns.
                intent.putExtra("arg_key_file_browse_file_pos", position);
                intent.putExtra("arg_key_file_browse_file_url", cameraFile.getStrUrlPath());
                intent.putExtra("arg_key_file_browse_file_name", cameraFile.getStrFileName());
                intent.putExtra("arg_key_file_browse_file_name_path", cameraFile.getStrPath());
                startActivityForResult(intent, REQUEST_CODE);
                mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE_DELETE) {
            // The default -1 stands for a missing extra, and removeItemUpdateData skips it.
            int dataPosition = data.getIntExtra("index", -1);
            removeItemUpdateData(dataPosition);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void removeItemUpdateData(int dataPosition) {
        if (dataPosition != -1) {
            Logger.e(String.valueOf(mDashCamFilelist.size()));
            // After removing the row, the range-changed notice rebinds the rows that follow so
            // they pick up their shifted positions.
            mDashCamFilelist.remove(dataPosition);
            rv_ijk_camera.getAdapter().notifyItemRemoved(dataPosition);
            rv_ijk_camera.getAdapter().notifyItemRangeChanged(dataPosition, mDashCamFilelist.size());
        }
    }

    /**
     * 点击取消
     */
    private void selectCancel() {
        // Clears every selection flag and sets the count back to 0, then broadcasts it. It does
        // not redraw the list; the caller, case 0 of rxBusEvent, does that.
        int count = mCameraAdapter.getDashCamFile().size();
        for (int i = 0; i < count; i++) {
            mCameraAdapter.getDashCamFile().get(i).setSelect(false);
        }
        index = 0;
        isSelectAll = false;
        RxBus.get().send(10004, index);
    }


    /**
     * 全选/全不选
     */
    private void selectAllMain() {
        // Toggles between selecting all and clearing all, based on isSelectAll. When selecting
        // all, index becomes the full list size, header rows included.
        if (mCameraAdapter == null) return;
        int count;
        if (!isSelectAll) {
            count = mCameraAdapter.getDashCamFile().size();
            for (int i = 0; i < count; i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(true);
            }

            index = mCameraAdapter.getDashCamFile().size();
            isSelectAll = true;
            RxBus.get().send(10004, index);
        } else {
            count = mCameraAdapter.getDashCamFile().size();
            for (int i = 0; i < count; i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(false);
            }

            index = 0;
            isSelectAll = false;
            RxBus.get().send(10004, index);
        }
        mCameraAdapter.notifyDataSetChanged();
    }


    private void downVideo() {
        // The presenter does the download, working from the adapter's current selection.
        mPresenter.loadDownFile(getFragmentManager(), mCameraAdapter);
    }

    private void deleteVideo() {
        // Runs after delete is confirmed; the presenter works from the adapter's selection.
        mPresenter.loaddelList(mCameraAdapter, getActivity());
    }


    /**
     * 更改状态栏颜色
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // Constant.bAPPVerSion chooses light status-bar text; otherwise the text is dark.
        if (Constant.bAPPVerSion) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
    }


    /**
     * Handles code 10007. 0 leaves edit mode: it clears the selection and slides line_heading down
     * out of view over 300 ms. 1 enters edit mode and slides line_heading back into place. 2
     * toggles select-all. Other values do nothing, and nothing happens before the first non-empty
     * load creates the adapter.
     */
    @Subscribe(code = 10007)
    public void rxBusEvent(Integer num) {
        if (mCameraAdapter == null) {
            return;
        }
        switch (num) {
            case 0:
                selectCancel();
                mCameraAdapter.notifyDataSetChanged();

                mCameraAdapter.setEditMode(false);
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = false;
                AnimationUtil.with().moveToViewBottom(line_heading, 300);
                break;
            case 1:
                mCameraAdapter.notifyDataSetChanged();
                mCameraAdapter.setEditMode(true);
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = true;
                AnimationUtil.with().bottomMoveToViewLocation(line_heading, 300);
                break;
            case 2:
                selectAllMain();
                break;
        }
    }

    /**
     * Code 65535 redraws the whole list once an adapter exists.
     */
    @Subscribe(code = 65535)
    public void rxBusFleshEvent() {
        if ((mCameraAdapter != null) && (mDashCamFilelist != null)) {
            LogHelper.d("JlDashCameraFragmentrxBusFleshEvent");
            mCameraAdapter.notifyDataSetChanged();
        }
    }
}
