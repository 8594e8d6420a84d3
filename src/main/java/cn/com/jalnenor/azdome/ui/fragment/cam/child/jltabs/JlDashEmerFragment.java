/*
 * Shows the dash camera files handed over by the presenter as a three-column grid, sorted newest
 * first and grouped under full-width date headers, and lets the user play a file or, in edit mode,
 * select files to download or delete. Each list from the presenter arrives through
 * updateContentList or updateRefreshList, which sort it into mDashCamFilelist, insert the headers
 * and build a fresh adapter. RxBus events with code 10007 switch edit mode on or off and toggle
 * select-all, and the current selection count is sent back under code 10004. The adapter stays
 * null until the first non-empty list, so the event handlers check it before use. Returning from
 * the player with result code -8 removes the played item from the grid.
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
import cn.com.jalnenor.azdome.contract.cam.child.jltabs.JLDashEmerMainContract;
import cn.com.jalnenor.azdome.model.bean.jl.JlCameraDevice;
import cn.com.jalnenor.azdome.persenter.cam.child.jltabs.JlDashEmerMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity;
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

public class JlDashEmerFragment extends BaseRecycleFragment<JLDashEmerMainContract.JLDashEmerPresenter> implements JLDashEmerMainContract.JLIEmerMainView, JlDashCameraTimeAdapter.OnItemClickListener, OnRefreshListener {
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
     * Replaced by a new instance on every non-empty list update, so listeners must be attached
     * again each time.
     */
    private JlDashCameraTimeAdapter mCameraAdapter;
    /**
     * Sorted files with date header items mixed in; the span lookup in mGridLayout reads positions
     * from this list.
     */
    private List<JlCameraDevice> mDashCamFilelist = new ArrayList<>();


    /**
     * Date of the last header inserted by mGridLayout; reset before every rebuild so the first
     * file always gets a header, as long as no file date is contained in the reset value.
     */
    private String initialTime;
    private boolean isSelectAll = false;
    private boolean editorStatus = false;
    /**
     * Number of files currently selected, kept in step with item clicks, select-all and cancel,
     * and sent over RxBus after each change.
     */
    private int index = 0;

    private Handler mHandler = new Handler();

    public static final int REQUEST_CODE = 23;


    public static JlDashEmerFragment newInstance() {
        Bundle args = new Bundle();
        JlDashEmerFragment fragment = new JlDashEmerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Registers the @Subscribe methods below; onDestroy unregisters them so events stop
        // reaching a destroyed fragment.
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
        // Pull-to-refresh stays off until showNetworkError enables it, so the user can retry only
        // after a failed load.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public BasePresenter initPresenter() {
        return JlDashEmerMainPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.jl_fragment_ijk_emer;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Requests the first file list once the fragment is first shown, rather than when it is
        // created.
        mPresenter.DashCameraLatestList();
    }

    @Override
    public void updateContentList(List<JlCameraDevice> fileList) {
        initialTime = "1980/09/21";
        mDashCamFilelist.clear();
        // Sorts the incoming list in place and copies it into mDashCamFilelist, which was cleared
        // just before.
        sortData(fileList);
        if (fileList.size() != 0) {
            // Headers must be inserted before the adapter is built so that positions in the
            // adapter and in the span lookup agree.
            mGridLayout();
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            mCameraAdapter = new JlDashCameraTimeAdapter(getActivity(), mDashCamFilelist, Constant.DashCam_Hi.DASH_FILE_FRONT_EMR);
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(this);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateRefreshList(List<JlCameraDevice> fileList) {
        // Turns pull-to-refresh off again once a refresh succeeds, and hides any error view left
        // by showNetworkError.
        mRefreshLayout.setEnableRefresh(false);
        initialTime = "1980/09/21";
        mDashCamFilelist.clear();
        sortData(fileList);
        mRefreshLayout.finishRefresh();
        rv_ijk_error.setVisibility(View.GONE);
        if (mDashCamFilelist.size() != 0) {
            mGridLayout();
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            mCameraAdapter = new JlDashCameraTimeAdapter(getActivity(), mDashCamFilelist, Constant.DashCam_Hi.DASH_FILE_FRONT_EMR);
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(this);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.lien_down, R.id.lien_del})//删除 下载
    public void onViewClicked(View view) {
        // Throws if no non-empty list has arrived yet, because mCameraAdapter is still null then.
        List<JlCameraDevice> list = mCameraAdapter.getDashCamFile();
        switch (view.getId()) {
            case R.id.lien_down:
                if (isSelectFlag(list)) {
                    downVideo();
                } else {
                    // With nothing selected, sends 20001 on the selection-count channel instead of
                    // acting.
                    RxBus.get().send(10004, 20001);
                }
                break;
            case R.id.lien_del:
                if (isSelectFlag(list)) {
                    MessageDialog delDialog = MessageDialog.show(((AppCompatActivity) mActivity), getResources().getString(R.string.album_note), getResources().getString(R.string.album_del_undone), getResources().getString(R.string.album_del), getResources().getString(R.string.album_cancel));
                    delDialog.setOnOkButtonClickListener((baseDialog, v) -> false);
                } else {
                    RxBus.get().send(10004, 20001);
                }
                break;
        }
    }

    /**
     * Returns true as soon as any item is selected and false for an empty list.
     */
    public boolean isSelectFlag(List<JlCameraDevice> list) {
        for (int i = 0; i < list.size(); i++) {
            if (mCameraAdapter.getDashCamFile().get(i).isSelect()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onItemClickListener(int position, List<?> list, ImageView imageView, ImageView select) {
        // In edit mode a click toggles the item's selection; otherwise it opens the player.
        if (editorStatus) {
            try {
                JlCameraDevice mlist = (JlCameraDevice) list.get(position);
                if (!mlist.isSelect()) {
                    // Pre-increments so the item's stored number equals the new count, e.g. the
                    // third pick stores 3. Select-all becomes true when the count reaches the
                    // number of non-header items.
                    mlist.setFileSelectSize(true, ++index);
                    if (index == fileCount(list)) {
                        isSelectAll = true;
                    }
                } else {
                    mlist.setFileSelectSize(false, --index);
                    isSelectAll = false;
                }
                RxBus.get().send(10004, index);
                // The payload -1 asks for a partial rebind of just this item, not a full redraw.
                mCameraAdapter.notifyItemChanged(position, -1);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            JlCameraDevice fileList = (JlCameraDevice) list.get(position);
            // Items without a URL, such as date headers, open nothing.
            if (fileList.getStrUrlPath() != null) {
                Intent intent = new Intent(getActivity(), NewIjkPlayerActivity.class);
                intent.putExtra("arg_key_device", Constant.DASH_DEVICE);
                intent.putExtra("arg_key_file_browse_url", ((JlCameraDevice) list.get(position)).getStrUrlPath());
                intent.putExtra("arg_key_file_browse_name", ((JlCameraDevice) list.get(position)).getStrFileName());
                intent.putExtra("arg_key_file_browse_name_", ((JlCameraDevice) list.get(position)).getStrFileName());
                intent.putExtra("arg_key_file_browse_local_file", ((JlCameraDevice) list.get(position)).getStrPath());
                intent.putExtra("arg_key_file_browse_file", "Ro");
                intent.putExtra("arg_key_file_browse_file_pos", position);
                // Started for a result so that onActivityResult can remove the item if the player
                // reports back.
                startActivityForResult(intent, REQUEST_CODE);
                mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 23 is REQUEST_CODE. On result code -8 the player returns the item position and a local
        // path; the path goes to the presenter and the position is removed from the grid.
        if (requestCode == 23 && resultCode == -8) {
            int pos = data.getIntExtra("index", -1);//源目录文件下标
            String mLocal = data.getStringExtra("mLocal");
            mPresenter.loadDeleVideo(mLocal);
            removeItemUpdateData(pos);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    ///RecyclerView刷新数据
    private void removeItemUpdateData(int pos) {
        // -1 is the default used when the "index" extra is missing, so nothing is removed.
        if (pos != -1) {
            Logger.e(String.valueOf(mDashCamFilelist.size()));
            mDashCamFilelist.remove(pos);
            rv_ijk_camera.getAdapter().notifyItemRemoved(pos);
            // Removal shifts every later item up by one, so the items from pos to the end are
            // rebound to refresh their positions.
            rv_ijk_camera.getAdapter().notifyItemRangeChanged(pos, mDashCamFilelist.size());
        }
    }


    private void sortData(List<JlCameraDevice> mDashCamFile) {
        // Orders by date then time, newest first: dt2.compareTo(dt1) reverses the natural order.
        // If either value fails to parse, the pair compares as equal and keeps its relative place.
        Collections.sort(mDashCamFile, new Comparator<JlCameraDevice>() {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            @Override
            public int compare(JlCameraDevice o1, JlCameraDevice o2) {
                Date dt1 = null;
                try {
                    dt1 = formatter.parse(o1.getStrNameTime() + " " + o1.getStrCreateTime());
                    Date dt2 = formatter.parse(o2.getStrNameTime() + " " + o2.getStrCreateTime());

                    return dt2.compareTo(dt1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        // Appends rather than replaces, so callers must clear mDashCamFilelist first.
        mDashCamFilelist.addAll(mDashCamFile);
    }


    /**
     * Counts only real files, skipping date header items, which is the count that select-all
     * reaches.
     */
    private int fileCount(List<?> list) {
        int count = 0;
        for (Object item : list) {
            if (!((JlCameraDevice) item).isTime()) {
                count++;
            }
        }
        return count;
    }

    private void selectCancel() {
        int size = mCameraAdapter.getDashCamFile().size();
        for (int i = 0; i < size; i++) {
            mCameraAdapter.getDashCamFile().get(i).setSelect(false);
        }
        index = 0;
        isSelectAll = false;
        // Broadcasts a count of 0 so listeners reset their selection display.
        RxBus.get().send(10004, index);
    }

    private void selectAllMain() {
        if (mCameraAdapter == null) {
            return;
        }
        if (!isSelectAll) {
            int size = mCameraAdapter.getDashCamFile().size();
            for (int i = 0; i < size; i++) {
                // Selects every file and explicitly deselects every header, because the value is
                // the inverse of isTime.
                mCameraAdapter.getDashCamFile().get(i).setSelect(!mCameraAdapter.getDashCamFile().get(i).isTime());
            }
            index = fileCount(mCameraAdapter.getDashCamFile());
            isSelectAll = true;
            RxBus.get().send(10004, index);
        } else {
            int size = mCameraAdapter.getDashCamFile().size();
            for (int j = 0; j < size; j++) {
                mCameraAdapter.getDashCamFile().get(j).setSelect(false);
            }
            index = 0;
            isSelectAll = false;
            RxBus.get().send(10004, index);
        }

        mCameraAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Waits 500 ms before asking the presenter for a refresh; the result comes back through
        // updateRefreshList or showNetworkError.
        mRefreshLayout.getLayout().postDelayed(() -> {
            mPresenter.loadRefresh(true);
        }, 500);
    }


    @Override
    public void showNetworkError() {
        // Ends the refresh animation and re-enables pull-to-refresh, so a pull is how the user
        // retries.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setEnableRefresh(true);
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }

    private void downVideo() {
        // The presenter receives the whole adapter and reads the selected items from it.
        mPresenter.loadDownFile(getFragmentManager(), mCameraAdapter);
    }

    private void deleteVideo() {
        mPresenter.loaddelList(mCameraAdapter, getActivity());
    }


    private void mGridLayout() {
        // Insert a date header item before each new day group
        for (int i = 0; i < mDashCamFilelist.size(); i++) {
            if (!initialTime.contains(mDashCamFilelist.get(i).getStrNameTime())) {
                initialTime = mDashCamFilelist.get(i).getStrNameTime();
                // Header labels show the file's date with underscores turned into dashes.
                JlCameraDevice decData = new JlCameraDevice(initialTime.replaceAll("_", "-"), true);
                mDashCamFilelist.add(i, decData);
            }
        }
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mDashCamFilelist.get(position).isTime()) {
                    // Headers span all three columns so each date starts a new row; files take one
                    // cell.
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        rv_ijk_camera.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void onErrorViewClick(View view) {
    }

    @Override
    protected void showLoading() {
    }

    @Override
    public void loadFinish() {
        // Redraws the whole grid once the presenter finishes a batch operation.
        mCameraAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateDele() {
        // Posts the refresh to the Handler created with the fragment, so it runs on that thread's
        // looper instead of the caller's thread.
        mHandler.post(() -> mPresenter.loadRefresh(true));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // The status bar font colour depends on a global app flag; the bar colour and system
        // window fitting are the same either way.
        if (Constant.bAPPVerSion) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
    }

    @Subscribe(code = 10007)
    public void rxBusEvent(Integer integer) {
        // Events that arrive before the first non-empty list are ignored.
        if (mCameraAdapter == null) {
            return;
        }
        switch (integer) {
            // 0 leaves edit mode: selections are cleared, clicks play files again and the action
            // bar slides down out of view.
            case 0:
                selectCancel();
                mCameraAdapter.setEditMode(false);
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = false;
                AnimationUtil.with().moveToViewBottom(line_heading, 300);
                break;
            // 1 enters edit mode and slides the action bar up into place; 2 toggles select-all.
            case 1:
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

    @Subscribe(code = 65533)
    public void rxBusFleshEvent() {
        // Code 65533 triggers a full redraw once an adapter exists.
        if (mCameraAdapter != null && mDashCamFilelist != null) {
            LogHelper.d("JlDashEmerFragmentrxBusFleshEvent");
            mCameraAdapter.notifyDataSetChanged();
        }
    }
}
