/*
 * Shows a dash camera's emergency recordings in a three-column grid, grouped under full-width date
 * header rows, and lets the user play, select, download or delete them. The presenter loads the
 * list from onLazyInitView and again on refresh. It hands the list back through updateContentList
 * or updateRefreshList, and each of these sorts the files, copies them into mDashCamFilelist,
 * inserts headers and builds a new adapter. Edit mode and select-all are driven by RxBus events on
 * code 10007, and the selection count is sent out on code 10004. Download progress goes through
 * startLoad, updateUI and loadComplete, which share one progress dialog.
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
import cn.com.jalnenor.azdome.contract.cam.child.hitabs.HiDashEmerMainContract;
import cn.com.jalnenor.azdome.model.bean.hi.HiCameraDevice;
import cn.com.jalnenor.azdome.persenter.cam.child.hitabs.HiDashEmerMainPresenter;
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
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HiDashEmerFragment extends BaseRecycleFragment<HiDashEmerMainContract.DashEmerPresenter> implements HiDashEmerMainContract.IEmerMainView, HiDashCameraTimeAdapter.OnItemClickListener, OnRefreshListener {
    /**
     * Request code for the player activity; onActivityResult acts only on results that carry it.
     */
    public static final int REQUEST_CODE = 23;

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
     * Null until the first non-empty list arrives and replaced on every list update, which is why
     * the bus handler and selectAllMain check it for null.
     */
    private HiDashCameraTimeAdapter mCameraAdapter;
    /**
     * The display list shared with the adapter and the span lookup: sorted files with date header
     * rows inserted, so positions here match adapter positions.
     */
    private List<HiCameraDevice> mDashCamFilelist = new ArrayList<>();
    /**
     * True once every item is selected; selectAllMain reads it to decide whether to select all or
     * clear all.
     */
    private boolean isSelectAll = false;
    /**
     * When true a tap toggles an item's selection, and when false a tap opens the player.
     */
    private boolean editorStatus = false;
    /**
     * Count of selected items, sent on bus code 10004 after each change; delete is refused while
     * it is zero or less.
     */
    private int index = 0;
    private Handler mHandler = new Handler();
    /**
     * Date of the last header inserted by mGridLayout; it is reset before each rebuild.
     */
    private String initialTime;
    /**
     * Download progress dialog, created on the first startLoad and reused afterwards.
     */
    Fragmentdialog_Downloading_Re mDialog;

    public static HiDashEmerFragment newInstance() {
        Bundle bundle = new Bundle();
        HiDashEmerFragment fragment = new HiDashEmerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.hi_fragment_ijk_emer;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below get bus
        // events only during that span.
        RxBus.get().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // These are static header texts shared by every ClassicsHeader, so they are set before the
        // header is created.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.dash_refresh_header_refreshing);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.dash_refresh_header_update);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(mContext)
                .setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(android.R.color.white)
                .setAccentColorId(android.R.color.black);
        mRefreshLayout.setRefreshHeader(mClassicsHeader);
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts disabled. showNetworkError enables it so the user can retry, and
        // each completed refresh disables it again.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // The delete button starts hidden, so only download is offered.
        lien_del.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter initPresenter() {
        return HiDashEmerMainPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // First load; the result comes back through updateContentList.
        mPresenter.DashCameraLatestList();
    }

    @Override
    public void updateContentList(List<HiCameraDevice> fileList) {
        // Resets the header tracker so mGridLayout inserts headers from scratch, and clears the
        // old list because sortData only appends.
        initialTime = "1980/09/21";
        this.mDashCamFilelist.clear();
        sortData(fileList);
        // sortData has just copied all of fileList into the field, so this size check matches the
        // field's size.
        if (fileList.size() != 0) {
            mGridLayout();
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            // A new adapter and click listener are set up on every load rather than updating the
            // old adapter.
            mCameraAdapter = new HiDashCameraTimeAdapter(getActivity(), this.mDashCamFilelist, Constant.DashCam_Hi.DASH_FILE_FRONT_EMR);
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
        // Same as updateContentList, but it also ends the refresh spinner, turns pull-to-refresh
        // off again and hides the error view.
        mRefreshLayout.setEnableRefresh(false);
        initialTime = "1980/09/21";
        this.mDashCamFilelist.clear();
        sortData(fileList);
        mRefreshLayout.finishRefresh();
        rv_ijk_error.setVisibility(View.GONE);
        if (this.mDashCamFilelist.size() != 0) {
            mGridLayout();
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            mCameraAdapter = new HiDashCameraTimeAdapter(getActivity(), this.mDashCamFilelist, Constant.DashCam_Hi.DASH_FILE_FRONT_EMR);
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(this);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sorts the incoming list in place by file name in descending order, then appends it to the
     * field without clearing it first, so callers must clear the field beforehand.
     */
    private void sortData(List<HiCameraDevice> mDashCamFilelist) {
        // Newest file name first, except on L30 where the original order is kept
        Collections.sort(mDashCamFilelist, (o1, o2) -> {
            int s = o1.getStrFileName().compareTo(o2.getStrFileName());
            if ("L30".equals(Constant.DASHCAM_HI)) {
                return 0;
            } else {
                return -s;
            }
        });
        // The parameter shadows the field; this call appends to the field.
        this.mDashCamFilelist.addAll(mDashCamFilelist);
    }

    /**
     * Example: files dated A, A, B give header A at 0, the two A files at 1 and 2, header B at 3
     * and the B file at 4. After an insert at i, the loop moves on to the file pushed to i+1,
     * whose date now matches. The test uses contains, not equals, so a date found inside the
     * tracker string counts as already seen.
     */
    private void mGridLayout() {
        // Insert a full-width date header before each new recording date
        for (int i = 0; i < mDashCamFilelist.size(); i++) {
            if (!initialTime.contains(mDashCamFilelist.get(i).getStrNameTime())) {
                initialTime = mDashCamFilelist.get(i).getStrNameTime();
                // The header label is the date with underscores turned into hyphens, and the true
                // flag marks the row as a header for isTime.
                HiCameraDevice hiCameraDevice = new HiCameraDevice(initialTime.replaceAll("_", "-"), true);
                mDashCamFilelist.add(i, hiCameraDevice);
            }
        }
        // Header rows take all three spans, so each one starts its own row above its files.
        GridLayoutManager mGridLayout = new GridLayoutManager(getActivity(), 3);
        mGridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mDashCamFilelist.get(position).isTime()) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        rv_ijk_camera.setLayoutManager(mGridLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reload is posted 500 ms later on the refresh layout's view; its result arrives in
        // updateRefreshList.
        mRefreshLayout.getLayout().postDelayed(() -> mPresenter.loadRefresh(true), 500);
    }

    @Override
    public void showNetworkError() {
        // Stops the spinner and shows only the error view, enabling pull-to-refresh as the way to
        // retry.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setEnableRefresh(true);
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }


    @OnClick({R.id.lien_down,  R.id.lien_del})
    public void onViewClicked(View view) {
        // Reads the adapter's list, so this needs a list to have been loaded first.
        List<HiCameraDevice> list = mCameraAdapter.getDashCamFile();
        switch (view.getId()) {
            case R.id.lien_del:
                // With nothing selected, both buttons send 20001 on bus code 10004 instead of
                // acting.
                if (isSelectFlag(list)) {
                    if(index<=0){
                        ToastUtils.showToast(R.string.album_del_null);
                        return;
                    }
                    // Deletion runs only after the user confirms in this dialog.
                    MessageDialog.show((AppCompatActivity) mActivity,
                            getResources().getString(R.string.album_note),
                            getResources().getString(R.string.album_del_undone),
                            getResources().getString(R.string.album_del),
                            getResources().getString(R.string.album_cancel)).setOnOkButtonClickListener((baseDialog, v) -> {
                        deleteVideo();
                        return false;
                    });
                } else {
                    RxBus.get().send(10004, 20001);
                }
                break;
            case R.id.lien_down:
                if (isSelectFlag(list)) {
                    downVideo();
                } else {
                    RxBus.get().send(10004, 20001);
                }
                break;

        }
    }

    /**
     * Returns true as soon as any item is selected. It loops over the size of the passed list but
     * reads the adapter's list, which is the same list when called from onViewClicked.
     */
    public boolean isSelectFlag(List<HiCameraDevice> list) {
        for (int i = 0; i < list.size(); i++) {
            if ((mCameraAdapter.getDashCamFile().get(i)).getSelect()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onItemClickListener(int position, List<?> list, ImageView imageView, ImageView videocheck) {
        // In edit mode a tap flips the item's selection and updates index. Otherwise a tap opens
        // the player, but only for items with a URL.
        if (editorStatus) {
            try {
                HiCameraDevice hiDashCamFile = (HiCameraDevice) list.get(position);
                if (!hiDashCamFile.getSelect()) {
                    // The count is pre-incremented, so the first selected item is passed 1, the
                    // second 2, and so on.
                    hiDashCamFile.setFileSelectSize(true, ++index);
                    if (index == list.size()) {
                        isSelectAll = true;
                    }
                } else {
                    hiDashCamFile.setFileSelectSize(false, --index);
                    isSelectAll = false;
                }
                RxBus.get().send(10004, index);
                // Passes -1 as the change payload, so only that row is rebound.
                mCameraAdapter.notifyItemChanged(position, -1);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            HiCameraDevice hiDashCamFile = (HiCameraDevice) list.get(position);
            if (hiDashCamFile.getStrUrlPath() != null) {
                Intent intent = new Intent(getActivity(), NewIjkPlayerActivity.class);
                intent.putExtra("arg_key_device", Constant.DASH_DEVICE);
                intent.putExtra("arg_key_file_browse_url", hiDashCamFile.getStrUrlPath());
                intent.putExtra("arg_key_file_browse_name", hiDashCamFile.getStrFileName());
                intent.putExtra("arg_key_file_browse_name_", hiDashCamFile.getStrFileName());
                intent.putExtra("arg_key_file_browse_local_file", hiDashCamFile.getStrNamePath());
                intent.putExtra("arg_key_file_browse_file", "Ro");
                intent.putExtra("arg_key_file_browse_file_pos", position);
                startActivityForResult(intent, REQUEST_CODE);
                mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On this request and result code, the presenter is asked to delete the path in the
        // 'mLocal' extra, and the row at the 'index' extra is removed.
        if (requestCode == REQUEST_CODE && resultCode == -8) {
            int pos = data.getIntExtra("index", -1);
            String mLocal = data.getStringExtra("mLocal");
            mPresenter.loadDeleVideo(mLocal);
            removeItemUpdateData(pos);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A pos of -1 means there is no row to remove. Otherwise the row is removed at once and a full
     * reload is posted, which rebuilds the list and its headers.
     */
    private void removeItemUpdateData(int pos) {
        if (pos != -1) {
            Logger.e(String.valueOf(mDashCamFilelist.size()));
            mDashCamFilelist.remove(pos);
            mCameraAdapter.notifyItemRemoved(pos);
            mHandler.post(() -> {
                mPresenter.loadRefresh(true);
            });
        }

    }

    /**
     * Clears every selection flag, resets the count and broadcasts 0 on code 10004; it does not
     * notify the adapter itself.
     */
    private void selectCancel() {
        int sizeAdapter = mCameraAdapter.getDashCamFile().size();
        for (int i = 0; i < sizeAdapter; i++) {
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
        // Acts as a toggle: all selected, or none. index is set to the number of files, header
        // rows excluded.
        if (!isSelectAll) {
            int sizeAdapter = mCameraAdapter.getDashCamFile().size();
            index = 0;
            for (int i = 0; i < sizeAdapter; i++) {
                if (!mCameraAdapter.getDashCamFile().get(i).isTime()) {
                    mCameraAdapter.getDashCamFile().get(i).setSelect(true);
                    index++;
                }
            }
            isSelectAll = true;
            RxBus.get().send(10004, index);
        } else {
            // Clears every row, header rows included.
            int sizeAdapter = mCameraAdapter.getDashCamFile().size();
            for (int i = 0; i < sizeAdapter; i++) {
                mCameraAdapter.getDashCamFile().get(i).setSelect(false);
            }
            index = 0;
            isSelectAll = false;
            RxBus.get().send(10004, index);
        }
        // The whole list is redrawn because any row may have changed.
        mCameraAdapter.notifyDataSetChanged();
    }

    /**
     * Both download and delete pass the adapter to the presenter, which takes the selection from
     * it.
     */
    private void downVideo() {
        mPresenter.loadDownFile(getFragmentManager(), mCameraAdapter);
    }

    private void deleteVideo() {
        mPresenter.loaddelList(mCameraAdapter, getActivity());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // Constant.bAPPVerSion picks light or dark status bar text.
        if (Constant.bAPPVerSion) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }

    @Override
    protected void showLoading() {

    }

    @Override
    protected void onErrorViewClick(View view) {

    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void startLoad() {
        // The dialog is made once and then reshown with the tag "video" for each download.
        if (mDialog == null) {
            mDialog = new Fragmentdialog_Downloading_Re();
        }
        mDialog.show(requireActivity().getSupportFragmentManager(), "video");
    }

    @Override
    public void updateUI(FileDownloader downloader, int index, float percent, int total) {
        // Progress can come off the main thread, so the dialog is updated on the UI thread. The
        // dialog takes total before index.
        requireActivity().runOnUiThread(() -> mDialog.updateUI(downloader, total, index, percent));
    }

    @Override
    public void loadComplete() {
        // Relies on startLoad having created mDialog first.
        mDialog.dismiss();
    }

    @Override
    public void updateDele() {
        // The reload is posted to mHandler instead of being run inline.
        mHandler.post(() -> {
            mPresenter.loadRefresh(true);
        });
    }

    @Subscribe(code = 10007)
    public void rxBusEvent(Integer event) {
        // Events are ignored until a list has loaded and the adapter exists.
        if (mCameraAdapter == null) {
            return;
        }
        switch (event) {
            // 0 leaves edit mode: clears the selection, turns off edit mode in the adapter and
            // animates the action bar down out of view.
            case 0:
                selectCancel();
                mCameraAdapter.setEditMode(false);
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = false;
                AnimationUtil.with().moveToViewBottom(line_heading, 300);
                break;
            // 1 enters edit mode and animates the action bar up into place; pull-to-refresh stays
            // off in both modes.
            case 1:
                mCameraAdapter.setEditMode(true);
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = true;
                AnimationUtil.with().bottomMoveToViewLocation(line_heading, 300);
                break;
            // 2 toggles between selecting all files and clearing all selections.
            case 2:
                selectAllMain();
                break;
        }
    }

    @Subscribe(code = 65533)
    public void rxBusFleshEvent() {
        // Redraws every row when bus code 65533 arrives, once an adapter exists.
        if (mCameraAdapter != null && mDashCamFilelist != null) {
            LogHelper.d("HiDashEmerFragmentrxBusFleshEvent");
            mCameraAdapter.notifyDataSetChanged();
        }
    }
}
