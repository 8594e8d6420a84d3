/*
 * Shows a dashcam's video files in a three-column grid grouped under date headers, opens a tapped
 * file in a player screen, and in edit mode lets the user select files to download or delete.
 * onLazyInitView asks the presenter for the list; the presenter's view callbacks updateContentList
 * and updateRefreshList sort it, insert headers and build a fresh adapter each time, while
 * showNetworkError swaps in the error view and turns on pull-to-refresh. Edit mode is driven by
 * RxBus events on code 10007, and the selection count kept in index is broadcast on code 10004.
 * Download and delete go through the presenter, which reports back through startLoad, updateUI,
 * loadComplete and updateDele. The fragment registers with RxBus in initData and unregisters in
 * onDestroy.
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
import cn.com.jalnenor.azdome.contract.cam.child.hitabs.HiDashVideoMainContract;
import cn.com.jalnenor.azdome.model.bean.hi.HiCameraDevice;
import cn.com.jalnenor.azdome.persenter.cam.child.hitabs.HiDashVideoMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity;
import cn.com.jalnenor.azdome.ui.widgets.Fragmentdialog_Downloading_Re;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HiDashVideoFragment extends BaseRecycleFragment<HiDashVideoMainContract.DashVideoPresenter> implements HiDashVideoMainContract.IVideoMainView, HiDashCameraTimeAdapter.OnItemClickListener, OnRefreshListener {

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
    private HiDashCameraTimeAdapter mCameraAdapter;
    private List<HiCameraDevice> mDashCamFilelist = new ArrayList<>();
    private boolean isSelectAll = false;
    private boolean editorStatus = false;
    /**
     * Number of currently selected files; it is sent on RxBus code 10004 each time it changes.
     */
    private int index = 0;
    public static final int REQUEST_CODE = 23;
    /**
     * Time text of the most recent date header while mGridLayout groups files; it is reset before
     * every rebuild.
     */
    private String initialTime;
    /**
     * Posts work to the looper of the thread that constructs the fragment, so a reload runs after
     * the current callback finishes.
     */
    private Handler mHandler = new Handler();


    public static HiDashVideoFragment newInstance(){
        Bundle args = new Bundle();
        HiDashVideoFragment fragment = new HiDashVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_video;
    }

    @Override
    public void initUI(View root, Bundle savedInstanceState) {

        //动态修改监听文字
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.dash_refresh_header_refreshing);
        // These header strings are static on ClassicsHeader, so they are set before the header is
        // built and apply to every ClassicsHeader.
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.dash_refresh_header_update);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(android.R.color.white).setAccentColorId(android.R.color.black));
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts off; only showNetworkError turns it on, and a successful refresh
        // turns it off again.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public BasePresenter initPresenter() {
        return HiDashVideoMainPresenter.newInstance();
    }

    @Override
    protected void onErrorViewClick(View v) {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mPresenter.DashCameraLatestList();
    }

    @Override
    public void loadFinish() {

    }

    @Override
    protected void showLoading() {

    }

    @Override
    public void updateContentList(List<HiCameraDevice> fileList) {
        // The starting value matches no file's time, so the first file always gets a header.
        initialTime = "1980/09/21";
        mDashCamFilelist.clear();
        // sortData sorts the caller's list in place and then appends it to the cleared
        // mDashCamFilelist.
        sortData(fileList);

        if ((mDashCamFilelist != null) && (mDashCamFilelist.size() != 0)) {
            mGridLayout();
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            // A new adapter is built for every update, so selection flags held by the old
            // adapter's items are not carried over.
            mCameraAdapter = new HiDashCameraTimeAdapter(getActivity(),mDashCamFilelist,Constant.DashCam_Hi.DASH_FILE_BACK_EMR);
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(this);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateRefreshList(List<HiCameraDevice> fileList) {
        // Same as updateContentList, but it also stops the refresh spinner and hides the error
        // view.
        mRefreshLayout.setEnableRefresh(false);
        initialTime = "1980/09/21";
        mDashCamFilelist.clear();
        sortData(fileList);
        mRefreshLayout.finishRefresh();

        if ((mDashCamFilelist != null) && (mDashCamFilelist.size() != 0)) {
            mGridLayout();
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_error.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            mCameraAdapter = new HiDashCameraTimeAdapter(getActivity(),mDashCamFilelist,Constant.DashCam_Hi.DASH_FILE_BACK_EMR);
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(this);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_error.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }
    }


    private void sortData(List<HiCameraDevice> mVideoEntity) {
        // Collections.sort is stable, so when DASHCAM_HI is "L30" the comparator returns 0 for
        // every pair and the device's order is kept; otherwise names sort descending, so "B.mp4"
        // comes before "A.mp4".
        Collections.sort(mVideoEntity, (o1, o2) -> {
            int result = o1.getStrFileName().compareTo(o2.getStrFileName());
            if ("L30".equals(Constant.DASHCAM_HI)) {
                return 0;
            }
            return -result;
        });
        mDashCamFilelist.addAll(mVideoEntity);
    }

    private void mGridLayout() {
        // Insert a date header before each new day's files
        for (int i = 0; i < mDashCamFilelist.size(); i++) {
            // A header is added when a file's time is not contained in the last header's time.
            // Inserting at i pushes that file to i+1, where it now matches and is skipped, and the
            // loop bound grows with each insert; for times A, A, B the list becomes hdrA, A1, A2,
            // hdrB, B1.
            if (!initialTime.contains(mDashCamFilelist.get(i).getStrNameTime())) {
                initialTime = mDashCamFilelist.get(i).getStrNameTime();
                // Underscores in the time text become hyphens in the header label.
                HiCameraDevice header = new HiCameraDevice(initialTime.replaceAll("_", "-"), true);
                mDashCamFilelist.add(i, header);
           }
        }
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows span all three columns and file cells take one, so each day starts
                // on a new row.
                if (mDashCamFilelist.get(position).isTime()) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        rv_ijk_camera.setLayoutManager(manager);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reload starts 500 ms after the pull, on the refresh layout's view.
        mRefreshLayout.getLayout().postDelayed(() -> {
            mPresenter.loadRefresh(true);
            }, 500);


    }

    @Override
    public void showNetworkError() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setEnableRefresh(true);
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }

    @OnClick({R.id.lien_down, R.id.lien_del})
    public void onViewClicked(View view) {
        List<HiCameraDevice> mCameraAdapterFile = mCameraAdapter.getDashCamFile();

        switch (view.getId()) {
            case R.id.lien_down:
                // With nothing selected, both buttons only send code 10004 with 20001 instead of
                // acting.
                if (isSelectFlag(mCameraAdapterFile)) {
                    downVideo();
                } else {
                    RxBus.get().send(10004, 20001);
                }
                break;
            case R.id.lien_del:
                if (isSelectFlag(mCameraAdapterFile)) {
                    // index counts the selected files; at zero a toast is shown and no dialog
                    // appears.
                    if (index <= 0) {
                        ToastUtils.showToast(R.string.album_del_null);
                        return;
                    } else {
                        MessageDialog.show((AppCompatActivity) mActivity,  getResources().getString(R.string.album_note),
                                getResources().getString(R.string.album_del_undone),
                                getResources().getString(R.string.album_del),
                                getResources().getString(R.string.album_cancel))
                                .setOnOkButtonClickListener((baseDialog, v) -> {
                                    // Deletion runs only after the user confirms the dialog's
                                    // delete button.
                                    deleteVideo();
                                    return false;
                                });
                    }
                } else {
                    RxBus.get().send(10004, 20001);
                }
                break;
        }

    }

    /**
     * Stops at the first selected item; it reads the adapter's list, which is the same list
     * onViewClicked passes in.
     */
    public boolean isSelectFlag(List<HiCameraDevice> mCameraAdapterFile) {
        for (int i = 0; i < mCameraAdapterFile.size(); i++) {
            if (mCameraAdapter.getDashCamFile().get(i).getSelect()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClickListener(int position, List<?> cameraFile, ImageView imgView, ImageView imgEdit) {
        if (editorStatus) {
            try {
                HiCameraDevice videoMain = (HiCameraDevice) cameraFile.get(position);
                // Tapping toggles the item: selecting raises the count and passes it to
                // setFileSelectSize, deselecting lowers it and clears select-all. For example,
                // selecting a third item sets index to 3 and its size value to 3.
                if (!videoMain.getSelect()) {
                    videoMain.setFileSelectSize(true, ++index);
                    if (index == cameraFile.size()) {
                        isSelectAll = true;
                    }
                } else {
                    videoMain.setFileSelectSize(false, --index);
                    isSelectAll = false;
                }
                RxBus.get().send(10004, index);
                // The -1 payload asks for a partial rebind of just this cell.
                mCameraAdapter.notifyItemChanged(position, -1);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        } else {
            HiCameraDevice mCameraFile = (HiCameraDevice) cameraFile.get(position);
            // Items without a URL path, such as date headers, do not open the player.
            if (mCameraFile.getStrUrlPath() != null) {
                Intent intent = new Intent(getActivity(), NewIjkPlayerActivity.class);
                intent.putExtra("arg_key_device", Constant.DASH_DEVICE);
                intent.putExtra("arg_key_file_browse_url", mCameraFile.getStrUrlPath());
                intent.putExtra("arg_key_file_browse_name", mCameraFile.getStrFileName());
                intent.putExtra("arg_key_file_browse_name_", mCameraFile.getStrFileName());
                intent.putExtra("arg_key_file_browse_local_file", mCameraFile.getStrNamePath());
                intent.putExtra("arg_key_file_browse_file", "Movie");
                // The position goes to the player and comes back as "index" when it reports a
                // deletion.
                intent.putExtra("arg_key_file_browse_file_pos", position);
                startActivityForResult(intent, REQUEST_CODE);
                mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code -8 means the player deleted the file: the presenter removes the local copy
        // named by "mLocal", and the row at the returned position is dropped.
        if (requestCode == REQUEST_CODE && resultCode == -8) {
            // This local index hides the selection-count field.
            int index = data.getIntExtra("index", -1);
            String mLocal = data.getStringExtra("mLocal");
            mPresenter.loadDeleVideo(mLocal);
            removeItemUpdateData(index);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void removeItemUpdateData(int index) {
        // -1 is the default when the result carries no index, so nothing is removed.
        if (index != -1) {
            mDashCamFilelist.remove(index);
            mCameraAdapter.notifyItemRemoved(index);
            // The reload is posted so it runs after the removal has been sent to the adapter.
            mHandler.post(() -> mPresenter.loadRefresh(true));
        }
    }

    /**
     * Clears every selection flag and resets the count without notifying the adapter; the cancel
     * branch of rxBusEvent then leaves edit mode.
     */
    private void selectCancel() {
        int size = mCameraAdapter.getDashCamFile().size();
        for (int i = 0; i < size; i++) {
            mCameraAdapter.getDashCamFile().get(i).setSelect(false);
        }
        index = 0;
        isSelectAll = false;

        RxBus.get().send(10004, index);
    }

    private void selectAllMain() {

        if (mCameraAdapter == null) return;
        if (!isSelectAll) {
            for (int i = 0; i < mCameraAdapter.getDashCamFile().size(); i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(true);
            }
            // The count becomes the whole adapter list size, headers included, since every entry
            // is flagged.
            index = mCameraAdapter.getDashCamFile().size();
            isSelectAll = true;
            RxBus.get().send(10004, index);
        } else {
            for (int i = 0; i < mCameraAdapter.getDashCamFile().size(); i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(false);
            }
            index = 0;
            isSelectAll = false;
            RxBus.get().send(10004, index);
        }
        mCameraAdapter.notifyDataSetChanged();
    }

    private void downVideo() {
        // The presenter reads the selected files from the adapter and drives startLoad, updateUI
        // and loadComplete.
        mPresenter.loadDownFile(getFragmentManager(), mCameraAdapter);
    }

    private void deleteVideo() {
        mPresenter.loaddelList(mCameraAdapter, getActivity());
    }

    /**
     * Progress dialog created once by startLoad and then reused; updateUI and loadComplete use it
     * without a null check, so startLoad must run first.
     */
    Fragmentdialog_Downloading_Re mDialog;

    @Override
    public void startLoad() {
        if (mDialog == null) { mDialog = new Fragmentdialog_Downloading_Re();}
        mDialog.show(requireActivity().getSupportFragmentManager(), "video");
    }

    @Override
    public void updateUI(FileDownloader task, int index, float percent, int total) {
        // Runs on the UI thread, so this can be called from the download thread. Note the dialog
        // takes total before index.
        requireActivity().runOnUiThread(() -> mDialog.updateUI(task, total, index, percent));
    }

    @Override
    public void loadComplete() {
        // Dismisses the dialog that startLoad showed.
        mDialog.dismiss();
    }

    @Override
    public void updateDele() {
        // Reloads the list from the device after the presenter finishes a delete.
        mHandler.post(()-> mPresenter.loadRefresh(true));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // Light status-bar text when bAPPVerSion is set, dark text otherwise.
        if (Constant.bAPPVerSion) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
    }

    // 0: cancel editing, 1: start editing, 2: toggle select all
    @Subscribe(code = 10007)
    public void rxBusEvent(Integer integer) {
        // Events are ignored until a list has been shown, because the adapter does not exist
        // before then.
        if (mCameraAdapter == null) {
            return;
        }
        switch (integer) {
            case 1:
                mCameraAdapter.setEditMode(true);
                // Pull-to-refresh stays off both when entering and when leaving edit mode.
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = true;
                // Slides the bottom action bar into view; cancelling slides it back down.
                AnimationUtil.with().bottomMoveToViewLocation(line_heading, 300);
                break;
            case 0:
                selectCancel();
                mCameraAdapter.setEditMode(false);
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = false;
                AnimationUtil.with().moveToViewBottom(line_heading, 300);
                break;
            case 2:
                selectAllMain();
                break;
        }

    }

    @Subscribe(code = 65533)
    public void rxBusFleshEvent() {
        // Code 65533 only redraws the current list and does not reload it.
        if (mCameraAdapter!=null){
            if (mDashCamFilelist!=null){
                LogHelper.d("HiDashVideoFragmentrxBusFleshEvent");
                mCameraAdapter.notifyDataSetChanged();

            }
        }

    }



}
