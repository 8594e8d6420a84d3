/*
 * Shows locally stored dash-cam videos in a three-column grid grouped under date headers, and lets
 * the user open, select and delete them. The presenter delivers file lists to updateContentList on
 * first load and to updateRefreshList on refresh; both sort newest first, insert headers through
 * mGridLayout and build a new adapter. Selection state lives in index, isSelectAll and
 * editorStatus, which item taps, long clicks and RxBus events on code 10008 change, and changes to
 * the selected count are published on code 10009. Deleting removes the selected files from storage
 * and asks the presenter to reload.
 */
package cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.nova.LocalTimeAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.constant.DashCamFileLocal;
import cn.com.jalnenor.azdome.contract.album.tabs.LocalVideoContract;
import cn.com.jalnenor.azdome.persenter.album.tabs.LocalVideoPresenter;
import cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.fragment.BaseRecycleFragment;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.AnimationUtil;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own item-click and pull-to-refresh listener, so adapter taps and refresh gestures
 * come back into this instance.
 */
public class LocalVideoFragment extends BaseRecycleFragment<LocalVideoContract.LocalVideoPresenter> implements LocalVideoContract.ILocalVideoView, LocalTimeAdapter.OnItemClickListener, OnRefreshListener {

    @BindView(R.id.rv_local)
    RecyclerView rv_local;
    @BindView(R.id.rv_ijk_preview)
    LinearLayout rv_ijk_preview;
    @BindView(R.id.rv_srl)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.main_heading)
    LinearLayout line_heading;
    @BindView(R.id.rv_ijk_loading)
    LinearLayout rv_ijk_loading;
    @BindView(R.id.lien_del)
    LinearLayout lien_del;
    /**
     * Current display list; after mGridLayout it holds date header entries placed between the
     * files, and this list object is what the adapter is given. sortData replaces it with the list
     * the presenter passed.
     */
    private List<DashCamFileLocal> mFilelist = new ArrayList<>();
    /**
     * Time of the last header inserted by mGridLayout; files whose time it contains are grouped
     * under that header.
     */
    private String initialTime;
    private LocalTimeAdapter mLocalAdapter;
    private int pos;
    /**
     * Count of selected items, raised and lowered by taps and long clicks and reset to 0 by
     * cancel, deselect-all and delete.
     */
    private int index = 0;
    private boolean isSelectAll = false;
    /**
     * True while edit mode is on (event 1 on code 10008), which makes a tap toggle selection
     * instead of opening the player.
     */
    private boolean editorStatus = false;
    private Handler mHandler = new Handler();

    public static LocalVideoFragment newInstance() {
        Bundle args = new Bundle();
        LocalVideoFragment fragment = new LocalVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.album_fragment_video_d;
    }

    @Override
    public void initData() {
        super.initData();
        // Registering here lets rxBusEvent receive code 10008 events; onDestroyView unregisters so
        // the fragment stops getting them once its view is gone.
        RxBus.get().register(this);
        mPresenter.loadLatestList();
        // Pull-to-refresh starts disabled and is enabled again only when event 0 leaves edit mode.
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unRegister(this);
    }

    @Override
    public BasePresenter initPresenter() {
        return LocalVideoPresenter.newInstance();
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.rv_srl);

        // These are static fields, so the texts apply to every ClassicsHeader built afterwards,
        // including the one below.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.dash_refresh_header_refreshing);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.dash_refresh_header_update);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext)
                .setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(android.R.color.white)//修改前景色
                .setAccentColorId(android.R.color.black)
        );//指定为经典Header

        mRefreshLayout.setOnRefreshListener(this);

        // No item animator, so notifyDataSetChanged redraws selection changes without change
        // animations.
        rv_local.setItemAnimator(null);
        lien_del.setOnClickListener(view12 -> {
            // The confirm dialog appears only when at least one item is selected; deletion runs
            // from its OK button.
            if (index > 0) {
                MessageDialog.show((AppCompatActivity) mActivity, mActivity.getResources().getString(R.string.album_note),
                        mActivity.getResources().getString(R.string.album_del_confirm), mActivity.getResources().getString(R.string.album_del),
                        mActivity.getResources().getString(R.string.album_cancel)).setOnOkButtonClickListener((baseDialog, v) -> {
                    deleteVideo();
                    return false;
                });
            } else {
                ToastUtils.showToast(R.string.album_del_null);
            }

        });

    }

    @Override
    public void updateContentList(List<DashCamFileLocal> fileList) {
        // Reset before mGridLayout so the first file is compared against this fixed seed rather
        // than the last header time of a previous load.
        initialTime = "1980/09/21";//默认第一版块时间戳
        sortData(fileList);
        pos = mFilelist.size();
        mRefreshLayout.setEnableRefresh(false);

        // With files, the grid is rebuilt with a new adapter; with none, rv_ijk_preview is shown
        // in place of the list.
        if (mFilelist.size() != 0) {
            mGridLayout();
            rv_local.setVisibility(View.VISIBLE);
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_loading.setVisibility(View.GONE);
            mLocalAdapter = new LocalTimeAdapter(getActivity(), mFilelist, "type_video");
            rv_local.setAdapter(mLocalAdapter);
            mLocalAdapter.setOnItemClickListener(this);
        } else {
            rv_ijk_preview.setVisibility(View.VISIBLE);
            rv_ijk_loading.setVisibility(View.GONE);
            rv_local.setVisibility(View.GONE);
        }
    }

    @Override

    public void updateRefreshList(List<DashCamFileLocal> fileList) {
        initialTime = "1980/09/21";//默认第一版块时间戳
        // Empties the previous list before sortData replaces the reference with the new one.
        mFilelist.clear();
        sortData(fileList);
        pos = mFilelist.size();
        // Ends the spinner that the pull gesture started in onRefresh.
        mRefreshLayout.finishRefresh();

        if (mFilelist.size() != 0) {
            mGridLayout();
            rv_local.setVisibility(View.VISIBLE);
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_loading.setVisibility(View.GONE);
            mLocalAdapter = new LocalTimeAdapter(getActivity(), mFilelist, "type_video");
            rv_local.setAdapter(mLocalAdapter);
            mLocalAdapter.setOnItemClickListener(this);
        } else {
            rv_ijk_preview.setVisibility(View.VISIBLE);
            rv_ijk_loading.setVisibility(View.GONE);
            rv_local.setVisibility(View.GONE);
        }
    }

    private void sortData(List<DashCamFileLocal> mList) {
        // Negating compareTo sorts by file time in descending order; the list is sorted in place
        // and then used as mFilelist itself, not copied.
        Collections.sort(mList, (local1, local2) -> -local1.getFileTime().compareTo(local2.getFileTime()));
        mFilelist = mList;
    }

    @Override
    protected void showLoading() {

    }

    @Override
    protected void onErrorViewClick(View view) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Waits one second on the refresh layout's view before asking the presenter to reload.
        mRefreshLayout.getLayout().postDelayed(() -> mPresenter.loadRefresh(), 1000);
    }


    private void mGridLayout() {
        // Observable.create with no scheduler runs the loop and the observer on this thread, so
        // each onNext inserts a header before the next iteration reads the list, and the loop
        // bound grows with each insertion. Example with file times A, A, B: at i=0, A is not in
        // the seed, so header A goes to 0, giving [hA, A, A, B]; i=1 and i=2 match A; at i=3, B
        // differs, so header B goes to 3, giving [hA, A, A, hB, B]; i=4 matches.
        Observable.<Integer>create(emitter -> {
            for (int i = 0; i < mFilelist.size(); i++) {

                // contains is a substring test, so a time that appears inside the current header
                // time counts as the same group.
                if (!initialTime.contains(mFilelist.get(i).getFileTime())) {
                    emitter.onNext(i);
                }
            }
            emitter.onComplete();

        }).subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer i) {
                // Inserting at i pushes the file to i+1, where the next iteration finds its time
                // inside initialTime and skips it.
                initialTime = mFilelist.get(i).getFileTime();
                DashCamFileLocal local = new DashCamFileLocal(initialTime, true);
                mFilelist.add(i, local);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Three columns; items whose isFileLocal is true span the full row, the others
                // take one cell each.
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (mFilelist.get(position).isFileLocal()) {
                            return 3;
                        } else {
                            return 1;
                        }
                    }
                });
                rv_local.setLayoutManager(layoutManager);
            }
        });
    }

    @Override
    public void onItemClickListener(int position, List<DashCamFileLocal> mFile) {
        // In edit mode a tap toggles the item's selection; otherwise it opens the video in
        // NewIjkPlayerActivity.
        if (editorStatus) {
            try {
                pos = position;
                DashCamFileLocal mDetail = mFile.get(pos);
                if (!mDetail.isSelect()) {
                    // The count rises before setFileSelectSize, so a newly selected item receives
                    // the new count; on deselect the item receives count minus one before the
                    // count drops.
                    index = index + 1;
                    mDetail.setFileSelectSize(true, index);
                    if (index == mFile.size()) {
                        isSelectAll = true;
                    }
                } else {
                    mDetail.setFileSelectSize(false, index - 1);
                    index = index - 1;
                    isSelectAll = false;

                }

                // Publishes the new selected count on code 10009, then redraws every item.
                RxBus.get().send(10009, index);
                mLocalAdapter.notifyDataSetChanged();
            } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            if (mFile == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("arg_key_device", Constant.DASH_LOCAL);
            // The player gets the file path, the value of getVideoTime, and a fixed local-device
            // constant and folder name.
            bundle.putString("arg_key_file_browse_local", mFile.get(position).getFilePath());
            bundle.putInt("arg_key_file_browse_videotime", mFile.get(position).getVideoTime());
            bundle.putString("arg_key_file_browse_file", "Movie");
            startNewActivity(NewIjkPlayerActivity.class, bundle);
        }
    }


    @Override
    public void onItemLongClickListener(int position, List<DashCamFileLocal> mFile) {

        if (mFile == null) {
            return;
        }
        // A long click sends 8888 on code 10009 first, then toggles the item the same way a tap
        // does in edit mode, whether or not edit mode is on.
        RxBus.get().send(10009, 8888);
        try {
            pos = position;
            DashCamFileLocal mDetail = mFile.get(pos);
            if (!mDetail.isSelect()) {
                index = index + 1;
                mDetail.setFileSelectSize(true, index);
                if (index == mFile.size()) {
                    isSelectAll = true;

                }
            } else {
                mDetail.setFileSelectSize(false, index - 1);
                index = index - 1;
                isSelectAll = false;
            }

            RxBus.get().send(10009, index);
            mLocalAdapter.notifyDataSetChanged();

        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }


    }

    private void selectCancel() {
        // Zero when no adapter exists yet, so nothing is cleared; the adapter is not redrawn here,
        // the caller does that.
        int size = mLocalAdapter == null ? 0 : mLocalAdapter.getDashCamFile().size();
        for (int i = 0; i < size; i++) {
            mLocalAdapter.getDashCamFile().get(i).setSelect(false);
        }
        index = 0;
        isSelectAll = false;
        RxBus.get().send(10009, index);
    }

    private void selectAllMain() {

        if (mLocalAdapter == null) {
            return;
        }
        // Toggles between selecting and clearing every item, with index set to the list size or to
        // 0 to match.
        if (!isSelectAll) {
            int size = mLocalAdapter.getmFile().size();
            for (int i = 0; i < size; i++) {
                mLocalAdapter.getDashCamFile().get(i).setSelect(true);
            }
            index = mLocalAdapter.getmFile().size();
            isSelectAll = true;
        } else {
            int size = mLocalAdapter.getmFile().size();
            for (int i = 0; i < size; i++) {
                mLocalAdapter.getDashCamFile().get(i).setSelect(false);
            }
            index = 0;
            isSelectAll = false;
        }
        RxBus.get().send(10009, index);
        mLocalAdapter.notifyDataSetChanged();
    }


    private void deleteVideo() {
        boolean isDone = false;
        int listSize = mFilelist.size();
        // Walks mFilelist from the last index to the first; each selected entry has its real file
        // deleted and is removed from the adapter's list.
        while (listSize > 0) {
            DashCamFileLocal mDetail = mFilelist.get(listSize - 1);
            if (mDetail.isSelect()) {
                ToolUtil.deleteFile(getActivity(), ToolUtil.cacheFilePath2RealFilePath(mDetail.getFilePath()));
                mLocalAdapter.getmFile().remove(mDetail);
                mLocalAdapter.notifyDataSetChanged();
                index = 0;
                isDone = true;
            }
            listSize--;
        }
        // Code 10009 receives 9999 even when nothing was deleted; the list is reloaded only if at
        // least one file was removed.
        RxBus.get().send(10009, 9999);
        if (isDone) {
            ToastUtils.showToast(R.string.album_del_done);
            // Posted to the handler so the reload runs in a later pass of the message loop rather
            // than inside the dialog callback.
            mHandler.post(() -> mPresenter.loadRefresh());
        }
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // Status bar text is light when Constant.bAPPVerSion is set and dark otherwise.
        if (Constant.bAPPVerSion) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
    }

    /**
     * Handles commands on code 10008: 0 leaves edit mode, 1 enters it, 2 toggles select-all, 6
     * reloads, and 6667 reloads after 300 ms; other values are ignored.
     */
    @Subscribe(code = 10008)
    public void rxBusEvent(Integer mType) {
        switch (mType) {
            case 0:
                // Clearing the selection before leaving edit mode resets the count and publishes 0
                // on code 10009.
                selectCancel();
                if (mLocalAdapter != null) {
                    mLocalAdapter.notifyDataSetChanged();
                    mLocalAdapter.setEditMode(false);
                }
                mRefreshLayout.setEnableRefresh(true);
                editorStatus = false;
                AnimationUtil.with().moveToViewBottom(line_heading, 300);
                break;

            case 1:
                if (mLocalAdapter != null) {
                    mLocalAdapter.notifyDataSetChanged();
                    mLocalAdapter.setEditMode(true);
                }
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = true;
                AnimationUtil.with().bottomMoveToViewLocation(line_heading, 300);
                break;

            case 6:
                if (mPresenter != null) {
                    mPresenter.loadRefresh();
                }
                break;

            case 2:
                selectAllMain();
                break;

            case 6667:
                // Sends 9999 on code 10009 as deleteVideo does, then reloads after 300 ms.
                RxBus.get().send(10009, 9999);
                mRefreshLayout.getLayout().postDelayed(() -> mPresenter.loadRefresh(), 300);
                break;
        }
    }

}
