/*
 * Shows locally stored pictures as a three-column grid grouped under date rows, with a selection
 * mode for deleting them. The presenter delivers lists to updateContentList or updateRefreshList.
 * Each one sorts the list by file time in descending order, keeps it as mFilelist, inserts a group
 * entry before each run of matching times, then gives that same list to a new adapter. Edit mode,
 * select-all and reload are driven by RxBus events on code 10008. Selection changes are reported
 * on code 10009 with the selected count, and index is kept in step with the entries' select flags.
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
import cn.com.jalnenor.azdome.contract.album.tabs.LocalCameraContract;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.persenter.album.tabs.LocalCameraPresenter;
import cn.com.jalnenor.azdome.ui.activity.album.LocalImageBrowseActivity;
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
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalCameraFragment extends BaseRecycleFragment<LocalCameraContract.LocalAlbumPresenter> implements
        LocalCameraContract.ILocalCameraView, LocalTimeAdapter.OnItemClickListener, OnRefreshListener {

    @BindView(R.id.rv_local)
    RecyclerView rv_local;
    @BindView(R.id.rv_ijk_preview)
    LinearLayout rv_ijk_preview;
    @BindView(R.id.rv_srl)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.main_heading)
    LinearLayout line_heading;
    @BindView(R.id.rv_ijk_loading)
    LinearLayout rv_ijk_loading;       //下载加载

    @BindView(R.id.lien_del)
    LinearLayout lien_del;

    /**
     * Holds the sorted list shared with the adapter, including inserted group entries, so
     * positions here match adapter positions.
     */
    private List<DashCamFileLocal> mFilelist = new ArrayList<>();
    /**
     * Time of the group whose header was inserted last; it is reset to a fixed sentinel before
     * each grouping pass so the first file always starts a group.
     */
    private String initialTime; //区别日期
    private LocalTimeAdapter mLocalAdapter;
    /**
     * Number of entries currently selected; the delete button only opens the confirm dialog when
     * it is above zero.
     */
    private int index = 0;
    private int pos;
    private boolean isSelectAll = false;    //全选标识
    private boolean editorStatus = false;   //编辑状态
    /**
     * Posts to the looper of the thread that creates the fragment; it is used to show the delete
     * result and reload after the delete loop.
     */
    private Handler mHandler = new Handler();

    public static LocalCameraFragment newInstance() {
        Bundle args = new Bundle();
        LocalCameraFragment fragment = new LocalCameraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Registration here is paired with unRegister in onDestroyView, so rxBusEvent only runs
        // while the view exists.
        RxBus.get().register(this);
        mPresenter.loadLatestList();
        // Pull-to-refresh stays off until edit mode is left through event 0.
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unRegister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.album_fragment_camera_d;
    }

    @Override
    public BasePresenter initPresenter() {
        return LocalCameraPresenter.newInstance();
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        mRefreshLayout = view.findViewById(R.id.rv_srl);
        // These are static fields of ClassicsHeader, so they change the texts for every
        // ClassicsHeader built afterwards, not only this one.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.dash_refresh_header_refreshing);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.dash_refresh_header_update);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(android.R.color.white)
                .setAccentColorId(android.R.color.black));
        mRefreshLayout.setOnRefreshListener(this);
        // With no item animator, notifyItemChanged during selection redraws the cell without the
        // default change animation.
        rv_local.setItemAnimator(null);

        lien_del.setOnClickListener(v -> {
            if (index > 0) {
                MessageDialog.show((AppCompatActivity) mActivity, mActivity.getResources().getString(R.string.album_note),
                        mActivity.getResources().getString(R.string.album_del_confirm),
                        mActivity.getResources().getString(R.string.album_del),
                        mActivity.getResources().getString(R.string.album_cancel))
                        .setOnOkButtonClickListener((baseDialog, v1) -> {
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
        ((DashCamApplication) mActivity.getApplicationContext()).setLocalPicture(fileList);
        initialTime = "1980/09/21";
        sortData(fileList);

        // pos is taken from the application's static picture list after setLocalPicture has run.
        pos = DashCamApplication.mLocalPicture.size();
        mRefreshLayout.setEnableRefresh(false);
        // The adapter is built only after mGridLayout has inserted the group entries into the same
        // list, so it receives the grouped list.
        if (fileList.size() != 0) {
            mGridLayout();
            rv_local.setVisibility(View.VISIBLE);
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_loading.setVisibility(View.GONE);
            mLocalAdapter = new LocalTimeAdapter(getActivity(), fileList, "type_picture");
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
        ((DashCamApplication) mActivity.getApplicationContext()).setLocalPicture(fileList);
        initialTime = "1980/09/21";
        pos = DashCamApplication.mLocalPicture.size();

        // Clears the previous list before sortData replaces the mFilelist reference with the new
        // list.
        this.mFilelist.clear();
        sortData(fileList);
        mRefreshLayout.finishRefresh();

        if (this.mFilelist.size() != 0) {
            mGridLayout();
            rv_local.setVisibility(View.VISIBLE);
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_loading.setVisibility(View.GONE);
            mLocalAdapter = new LocalTimeAdapter(getActivity(), this.mFilelist, "type_picture");
            rv_local.setAdapter(mLocalAdapter);
            mLocalAdapter.setOnItemClickListener(this);
        } else {
            rv_ijk_preview.setVisibility(View.VISIBLE);
            rv_ijk_loading.setVisibility(View.GONE);
            rv_local.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts the caller's list in place, using the reversed String compareTo of file times so
     * larger times come first, and then keeps that same object as mFilelist.
     */
    private void sortData(List<DashCamFileLocal> mFilelist) {
        Collections.sort(mFilelist, (o1, o2) -> -o1.getFileTime().compareTo(o2.getFileTime()));
        this.mFilelist = mFilelist;
    }

    @Override
    protected void showLoading() {

    }

    @Override
    protected void onErrorViewClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Waits one second after the pull gesture before asking the presenter to reload; the
        // result arrives in updateRefreshList.
        mRefreshLayout.getLayout().postDelayed(() -> mPresenter.loadRefresh(), 1000L);
    }

    /**
     * Runs synchronously because no scheduler is set. Each onNext inserts into mFilelist while the
     * emitting loop is still walking it, and the loop then sees the new size. For times t1, t1,
     * t2, index 0 gets a t1 header, giving H1, A, B, C. A and B are skipped because initialTime
     * now contains t1. At index 3, C gets a t2 header, so the list ends as H1, A, B, H2, C.
     */
    private void mGridLayout() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                for (int i = 0; i < mFilelist.size(); i++) {
                    // Uses contains on the last header time, and relies on the descending sort to
                    // keep matching times adjacent.
                    if (!initialTime.contains(mFilelist.get(i).getFileTime()))
                        emitter.onNext(i);
                }
                emitter.onComplete();
            }
        }).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                //根据时间分类
                initialTime = mFilelist.get(integer).getFileTime();
                DashCamFileLocal gagaItem = new DashCamFileLocal(initialTime, true);
                // After this insert, the loop's next index points at the file that triggered it,
                // and that file is skipped because its time now matches initialTime.
                mFilelist.add(integer, gagaItem);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        // Entries whose isFileLocal() is true fill the whole row of three columns,
                        // and all others take one cell.
                        return mFilelist.get(i).isFileLocal() ? 3 : 1;
                    }
                });
                rv_local.setLayoutManager(gridLayoutManager);
            }
        });
    }


    /**
     * 点击监听
     */
    @Override
    public void onItemClickListener(int pos, List<DashCamFileLocal> files) {
        // In edit mode a tap toggles the entry's selection. index rises or falls by one, and
        // isSelectAll is set once index equals the count from fileCount.
        if (editorStatus) {
            try {
                this.pos = pos;
                DashCamFileLocal dashCamFile = files.get(pos);
                if (!dashCamFile.isSelect()) {
                    dashCamFile.setFileSelectSize(true, ++index);
                    if (this.index == fileCount(files)) {
                        isSelectAll = true;
                    }
                } else {
                    dashCamFile.setFileSelectSize(false, --index);
                    isSelectAll = false;
                }
                RxBus.get().send(10009, Integer.valueOf(index));
                mLocalAdapter.notifyItemChanged(pos);
            } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            try {
                Bundle bundle = new Bundle();
                // pos is the adapter position, which counts the inserted group entries as well.
                bundle.putInt("arg_key_file_browse_sele", pos);
                bundle.putString("arg_key_file_browse_local", files.get(pos).getFilePath());
                bundle.putString("arg_key_file_browse_name", files.get(pos).getFileName());
                startNewActivity(LocalImageBrowseActivity.class, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemLongClickListener(int pos, List<DashCamFileLocal> files) {
        if (files == null)
            return;

        // Sends 8888 on the status channel before the count, so a long press can be told apart
        // from a tap.
        RxBus.get().send(10009, Integer.valueOf(8888));
        try {
            this.pos = pos;
            DashCamFileLocal dashCamFile = files.get(pos);
            if (!dashCamFile.isSelect()) {
                dashCamFile.setFileSelectSize(true, ++index);
                if (index == fileCount(files)) {
                    isSelectAll = true;
                }
            } else {
                dashCamFile.setFileSelectSize(false, --index);
                isSelectAll = false;
            }
            RxBus.get().send(10009, Integer.valueOf(index));
            // Unlike a tap, this redraws the whole list.
            mLocalAdapter.notifyDataSetChanged();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据恢复
     */
    private void selectCancel() {
        int size = mLocalAdapter.getDashCamFile().size();
        for (int i = 0; i < size; i++) {
            mLocalAdapter.getDashCamFile().get(i).setSelect(false);
        }
        index = 0;
        isSelectAll = false;
        RxBus.get().send(10009, Integer.valueOf(index));
    }

    /**
     * 全选当前
     */
    private void selectAllMain() {
        if (mLocalAdapter == null)
            return;

        // This toggles between all files selected, with index set to the number of files in the
        // adapter's list, and none selected.
        if (!isSelectAll) {
            int size = mLocalAdapter.getmFile().size();
            for (int i = 0; i < size; i++) {
                DashCamFileLocal file = mLocalAdapter.getDashCamFile().get(i);
                if (!file.isFileLocal())
                    file.setSelect(true);
            }
            // Setting index to fileCount makes later taps compare against the same total used by
            // the click handlers.
            index = fileCount(mLocalAdapter.getDashCamFile());
            isSelectAll = true;
        } else {
            int size = mLocalAdapter.getmFile().size();
            for (int i = 0; i < size; i++) {
                mLocalAdapter.getDashCamFile().get(i).setSelect(false);
            }
            index = 0;
            isSelectAll = false;
        }
        RxBus.get().send(10009, Integer.valueOf(index));
        mLocalAdapter.notifyDataSetChanged();
    }

    /**
     * Counts only entries whose isFileLocal() is false, which is the total a full selection must
     * reach.
     */
    private int fileCount(List<?> files) {
        int count = 0;
        for (Object file : files) {
            if (!((DashCamFileLocal) file).isFileLocal())
                count++;
        }
        return count;
    }

    /**
     * 删除操作
     */
    private void deleteVideo() {
        int num = 0;
        // Walks from the last entry to the first, so removing an entry does not shift the entries
        // still to be visited.
        for (int i = mFilelist.size(); i > 0; i--) {
            DashCamFileLocal currFile = mFilelist.get(i - 1);
            if (currFile.isSelect()) {
                num = 1;
                // The stored path is mapped through cacheFilePath2RealFilePath before deletion.
                String cameraFilePath = ToolUtil.cacheFilePath2RealFilePath(currFile.getFilePath());
                ToolUtil.deleteFile(getActivity(), cameraFilePath);
                mLocalAdapter.getmFile().remove(currFile);

                mLocalAdapter.notifyDataSetChanged();
                index = 0;
            }
        }

        // 9999 is sent even when nothing was selected, while the toast and reload below only run
        // after at least one deletion.
        RxBus.get().send(10009, Integer.valueOf(9999));
        if (num != 0) {
            mHandler.post(() -> {
                ToastUtils.showToast(R.string.album_del_done);
                mPresenter.loadRefresh();
            });
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        // When Constant.bAPPVerSion is true, the status bar uses light text; otherwise it uses
        // dark text.
        if (Constant.bAPPVerSion) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    // 0: leave edit mode, 1: enter edit mode, 2: toggle select all, 6666: reload list
    @Subscribe(code = 10008)
    public void rxBusEvent(Integer aint) {
        switch (aint) {
            case 6666:
                // Sends 9999 first, then reloads 300 ms later through updateRefreshList.
                RxBus.get().send(10009, Integer.valueOf(9999));
                mRefreshLayout.getLayout().postDelayed(() -> mPresenter.loadRefresh(), 300L);
                break;
            case 0:
                // Leaving edit mode clears every select flag and resets index to 0 before the
                // adapter leaves edit mode. It also turns pull-to-refresh back on and slides the
                // heading bar down.
                if (mLocalAdapter != null) {
                    selectCancel();
                    mLocalAdapter.notifyDataSetChanged();
                    mLocalAdapter.setEditMode(false);
                }
                mRefreshLayout.setEnableRefresh(true);
                editorStatus = false;
                AnimationUtil.with().moveToViewBottom(line_heading, 300L);
                break;
            case 1:
                // Entering edit mode turns pull-to-refresh off, so a reload cannot replace the
                // list while entries are selected.
                if (mLocalAdapter != null) {
                    mLocalAdapter.notifyDataSetChanged();
                    mLocalAdapter.setEditMode(true);
                }
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = true;
                AnimationUtil.with().bottomMoveToViewLocation(line_heading, 300L);
                break;
            case 2:
                selectAllMain();
                break;
            default:
                break;
        }
    }
}
