/*
 * Shows the dash camera's video files in a three-column grid, grouped under full-width day header
 * rows, and handles playback, multi-select, download and delete. The presenter fetches the file
 * list and calls back into updateContentList or updateRefreshList. Both sort the files newest
 * first into mDashCamFilelist, insert header rows and build a fresh adapter. Edit mode is switched
 * from outside through RxBus code 10007 events, and selection counts go back out on code 10004;
 * editorStatus, index and isSelectAll keep that selection state between taps. A file deleted
 * inside the player comes back through onActivityResult and is removed in place, while the
 * presenter callback updateDele reloads the whole list.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.jltabs;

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
import cn.com.jalnenor.azdome.adapter.jl.JlDashCameraTimeAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.jltabs.JLDashVideoMainContract;
import cn.com.jalnenor.azdome.model.bean.jl.JlCameraDevice;
import cn.com.jalnenor.azdome.persenter.cam.child.jltabs.JlDashVideoMainPresenter;
import cn.com.jalnenor.azdome.ui.activity.video.NewIjkPlayerActivity;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.fragment.BaseRecycleFragment;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.AnimationUtil;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToolUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class JlDashVideoFragment extends BaseRecycleFragment<JLDashVideoMainContract.JLDashVideoPresenter> implements JLDashVideoMainContract.JLIVideoMainView, JlDashCameraTimeAdapter.OnItemClickListener, OnRefreshListener {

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
     * Holds the file rows plus the header rows inserted by mGridLayout, and is passed to each new
     * adapter. It is cleared and refilled on every load, so adapter positions index straight into
     * it.
     */
    private List<JlCameraDevice> mDashCamFilelist = new ArrayList<>();
    private JlDashCameraTimeAdapter mCameraAdapter;
    /**
     * Last day label seen by mGridLayout. It is reset to a fixed value before each load so
     * grouping starts again from the top.
     */
    private String initialTime;
    /**
     * Set when every row has been selected; selectAllMain uses it to decide between selecting all
     * and clearing all.
     */
    private boolean isSelectAll = false;
    /**
     * True while edit mode is on; it makes a tap toggle selection instead of opening the player.
     */
    private boolean editorStatus = false;
    /**
     * Number of selected rows; it is broadcast on RxBus code 10004 after each change.
     */
    private int index = 0;
    /**
     * Sent to the player as the "arg_key_file_browse_file" extra.
     */
    private String mFile = "Movie";
    /**
     * Bound to the looper of the thread that constructs the fragment; updateDele posts its reload
     * through it.
     */
    private Handler mHandler = new Handler();

    /**
     * Lets onActivityResult recognise a return from the player started in onItemClickListener.
     */
    public static final int REQUEST_CODE = 0x17;


    public static JlDashVideoFragment newInstance() {
        Bundle args = new Bundle();
        JlDashVideoFragment fragment = new JlDashVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Registers so the @Subscribe methods receive events; onDestroy unregisters to match.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Override
    public void initUI(View container, Bundle savedInstanceState) {
        ClassicsHeader header = new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(android.R.color.white).setAccentColorId(android.R.color.black);
        mRefreshLayout.setRefreshHeader(header);
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts off. Only showNetworkError turns it on, so pulling to reload is a
        // retry after a failed load.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public BasePresenter initPresenter() {
        return JlDashVideoMainPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load runs when the fragment is first shown; its result arrives in
        // updateContentList.
        mPresenter.DashCameraLatestList();
    }

    @Override
    public void updateContentList(List<JlCameraDevice> fileList) {
        initialTime = "1980/09/21";
        mDashCamFilelist.clear();
        // sortData appends to the list, so it must be cleared first or repeated loads would
        // duplicate rows.
        sortData(fileList);
        if (mDashCamFilelist.size() != 0) {
            // Header rows are inserted before the adapter is built, so adapter positions include
            // them.
            mGridLayout();
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            mCameraAdapter = new JlDashCameraTimeAdapter(getActivity(), mDashCamFilelist, Constant.DashCam_Hi.DASH_FILE_BACK_EMR);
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
        // Refresh is switched off again after a successful reload, so it stays available only
        // after an error.
        mRefreshLayout.setEnableRefresh(false);
        initialTime = "1980/09/21";
        mDashCamFilelist.clear();
        sortData(fileList);
        // Stops the refresh spinner started by onRefresh.
        mRefreshLayout.finishRefresh();
        rv_ijk_error.setVisibility(View.GONE);
        if (mDashCamFilelist.size() != 0) {
            mGridLayout();
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.VISIBLE);
            mCameraAdapter = new JlDashCameraTimeAdapter(getActivity(), mDashCamFilelist, Constant.DashCam_Hi.DASH_FILE_BACK_EMR);
            rv_ijk_camera.setAdapter(mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(this);
        } else {
            rv_ijk_preview.setVisibility(View.GONE);
            rv_ijk_camera.setVisibility(View.GONE);
            rv_ijk_null.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses FFmpeg to write a single 80x80 frame of the video at getStrUrlPath to the local
     * thumbnail folder under the getStrUrlImg name. When it finishes, loadFinish redraws the grid;
     * cancel and error are only logged.
     */
    private void initFFmpeg(JlCameraDevice mjlCameraDevice) {
        String cmdStr = String.format("ffmpeg -i %s -y -f image2 -t 0.001 -s 80x80 %s",
                mjlCameraDevice.getStrUrlPath(), ToolUtil.local_thumbnail_path + "/" + mjlCameraDevice.getStrUrlImg());
        // The command is split on single spaces, so each path becomes one argument only if it has
        // no spaces.
        String[] cmds = cmdStr.split(" ");
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmds)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        Log.d("ltnq","onFinish");
                        loadFinish();
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        Log.d("ltnq","onProgress"+progressTime);
                    }

                    @Override
                    public void onCancel() {
                        Log.d("ltnq","onCancel");
                    }

                    @Override
                    public void onError(String message) {
                        Log.d("ltnq","onError"+message);
                    }

                });
    }

    /**
     * Sorts the given list in place, newest first, by parsing getStrNameTime and getStrCreateTime
     * joined with a space as "yyyy-MM-dd HH:mm:ss". It then appends the result to
     * mDashCamFilelist. A pair that fails to parse compares as equal, returning 0.
     */
    private void sortData(List<JlCameraDevice> mDashCamfile) {
        Collections.sort(mDashCamfile, new Comparator<JlCameraDevice>() {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            @Override
            public int compare(JlCameraDevice o1, JlCameraDevice o2) {
                try {
                    Date mDate1 = formatter.parse(o1.getStrNameTime() + " " + o1.getStrCreateTime());
                    Date mDate2 = formatter.parse(o2.getStrNameTime() + " " + o2.getStrCreateTime());
                    // The arguments are reversed (mDate2 before mDate1) to get descending order.
                    return mDate2.compareTo(mDate1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }

        });
        mDashCamFilelist.addAll(mDashCamfile);
    }

    /**
     * Inserts a header row before each run of files sharing a name time, then makes header rows
     * span the full width. Example: sorted files with name times X, X, Y become [header X, X, X,
     * header Y, Y].
     */
    private void mGridLayout() {
        for (int i = 0; i < mDashCamFilelist.size(); i++) {
            // After a header is inserted at i, the current file moves to i+1. The next pass
            // reaches it with initialTime already matching, so each group gets a single header.
            if (!initialTime.contains(mDashCamFilelist.get(i).getStrNameTime())) {
                initialTime = mDashCamFilelist.get(i).getStrNameTime();
                // The header label swaps underscores for hyphens, so "a_b" shows as "a-b".
                JlCameraDevice mjlCameraDevice = new JlCameraDevice(initialTime.replaceAll("_", "-"), true);
                mDashCamFilelist.add(i, mjlCameraDevice);
            }
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),
                3);
        // In the three-column grid a header row takes all three columns and a file row takes one.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mDashCamFilelist.get(position).isTime()) {
                    return 3; // 占3格
                } else {
                    return 1; // 占1格
                }
            }
        });
        rv_ijk_camera.setLayoutManager(layoutManager);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Waits 500 ms before asking the presenter to reload.
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.loadRefresh(true);
            }
        }, 500);
    }

    @Override
    public void showNetworkError() {
        // Ends any running spinner and enables pull-to-refresh as the way to retry.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setEnableRefresh(true);
        rv_ijk_preview.setVisibility(View.GONE);
        rv_ijk_camera.setVisibility(View.GONE);
        rv_ijk_error.setVisibility(View.VISIBLE);
        rv_ijk_null.setVisibility(View.GONE);
    }

    @Override
    protected void onErrorViewClick(View view) {

    }

    @Override
    protected void showLoading() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_video;
    }

    @Override
    public void onItemClickListener(int position, List<?> mDatas, ImageView mFileSelect, ImageView fileImg) {
        if (editorStatus) {
            try {
                JlCameraDevice mjlCameraDevice = (JlCameraDevice) mDatas.get(position);
                if (!mjlCameraDevice.isSelect()) {
                    // The counter is increased before setFileSelectSize, so the first selected row
                    // gets 1. Example: with two rows selected, a third tap makes index 3; if
                    // mDatas has three entries, isSelectAll becomes true.
                    ++index;
                    mjlCameraDevice.setFileSelectSize(true, index);
                    if (index == mDatas.size())
                        isSelectAll = true;
                } else {
                    --index;
                    mjlCameraDevice.setFileSelectSize(false, index);
                    isSelectAll = false;
                }
                // Broadcasts the new selection count on code 10004.
                RxBus.get().send(10004, index);
                // The payload -1 asks the adapter for a partial rebind of just this row.
                mCameraAdapter.notifyItemChanged(position, -1);
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e2) {
                e2.printStackTrace();
            }
        } else {
            JlCameraDevice item01 = (JlCameraDevice) mDatas.get(position);
            // A row without a URL path does not open the player.
            if (item01.getStrUrlPath() != null)  {
                Intent i = new Intent(getActivity(), NewIjkPlayerActivity.class);
                i.putExtra("arg_key_device", Constant.DASH_DEVICE);
                i.putExtra("arg_key_file_browse_url", item01.getStrUrlPath());
                i.putExtra("arg_key_file_browse_name", item01.getStrFileName());
                i.putExtra("arg_key_file_browse_name_", item01.getStrFileName());
                i.putExtra("arg_key_file_browse_local_file", item01.getStrPath());
                i.putExtra("arg_key_file_browse_file", mFile);
                // The position is sent so the player can return it as "index" when a file is
                // deleted.
                i.putExtra("arg_key_file_browse_file_pos", position);
                startActivityForResult(i, REQUEST_CODE);
                mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // The player reports a deleted file with this result code
            if (resultCode == -8) {
                // The default -1 makes removeItemUpdateData do nothing.
                int iPosition = data.getIntExtra("index", -1);
                String mLocal = data.getStringExtra("mLocal");
                // The presenter deletes the local file, and the row is then removed from the list
                // without a reload.
                mPresenter.loadDeleVideo(mLocal);
                removeItemUpdateData(iPosition);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*******
     * 删除后更新界面
     ********/
    private void removeItemUpdateData(int iPosition) {
        if (iPosition != -1) {
            mDashCamFilelist.remove(iPosition);
            rv_ijk_camera.getAdapter().notifyItemRemoved(iPosition);
            // Rebinds the rows from the removed position onward, so each row shown matches its new
            // position.
            rv_ijk_camera.getAdapter().notifyItemRangeChanged(iPosition, mDashCamFilelist.size());
        }
    }

    @OnClick({R.id.lien_down, R.id.lien_del})
    public void onViewClicked(View view) {
        List<JlCameraDevice> videoList;
        // Both buttons act only when the adapter's list has at least one selected row.
        videoList = mCameraAdapter.getDashCamFile();
        switch (view.getId()) {
            case R.id.lien_down:
                if (isSelectFlag(videoList)) {
                    downVideo();
                } else {
                    // With nothing selected, the value 20001 is sent on code 10004 instead of a
                    // count.
                    RxBus.get().send(10004, 20001);
                }
                break;
            case R.id.lien_del:
                if (isSelectFlag(videoList)) {
                    // Delete waits for the confirm dialog; its OK button dismisses the dialog and
                    // then runs deleteVideo.
                    MessageDialog.show(((AppCompatActivity) mActivity), getResources().getString(R.string.album_note), getResources().getString(R.string.album_del_undone), getResources().getString(R.string.album_del), getResources().getString(R.string.album_cancel))
                            .setOnOkButtonClickListener((BaseDialog baseDialog, View v) -> {
                                baseDialog.doDismiss();
                                deleteVideo();
                                return false;
                            });
                } else {
                    RxBus.get().send(10004, 20001);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scans the adapter's rows and stops at the first selected one.
     */
    public boolean isSelectFlag(List<JlCameraDevice> mlist) {
        boolean isFlag = false;
        for (int i = 0; i < mlist.size(); i++) {
            if (mCameraAdapter.getDashCamFile().get(i).isSelect()) {
                isFlag = true;
                break;
            }
        }
        return isFlag;
    }

    /**
     * Clears every selection flag, resets the count and isSelectAll, and broadcasts 0 on code
     * 10004.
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

    /*******
     * 全选后更新界面
     ********/
    private void selectAllMain() {
        // Does nothing until a list has been loaded and an adapter exists.
        if (mCameraAdapter == null) return;
        // Works as a toggle. If not everything is selected, it selects every row and sets the
        // count to the list size; otherwise it clears all rows and sets the count to 0.
        if (!isSelectAll) {
            int size = mCameraAdapter.getDashCamFile().size();
            for (int s = 0; s < size; s++) {
                mCameraAdapter.getDashCamFile().get(s).setSelect(true);
            }
            index = mCameraAdapter.getDashCamFile().size();
            isSelectAll = true;
            RxBus.get().send(10004, index);
        } else {
            int size = mCameraAdapter.getDashCamFile().size();
            for (int s = 0; s < size; s++) {
                mCameraAdapter.getDashCamFile().get(s).setSelect(false);
            }
            index = 0;
            isSelectAll = false;
            RxBus.get().send(10004, index);
        }
        // Redraws the whole grid because any row's checkmark may have changed.
        mCameraAdapter.notifyDataSetChanged();
    }

    private void downVideo() {
        // The presenter reads the selected rows from the adapter.
        mPresenter.loadDownFile(getFragmentManager(), mCameraAdapter);
    }

    private void deleteVideo() {
        // The presenter reads the selected rows from the adapter.
        mPresenter.loaddelList(mCameraAdapter, getActivity());
    }

    @Override
    public void loadFinish() {
        mCameraAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateDele() {
        // Posts the reload through mHandler instead of calling it directly.
        mHandler.post(() -> mPresenter.loadRefresh(true));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // Light status bar icons when Constant.bAPPVerSion is set, dark icons otherwise.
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
     * 0 leaves edit mode, clears the selection and slides the bottom bar away. 1 enters edit mode
     * and slides the bar in, and 2 toggles select-all. Both edit changes keep pull-to-refresh off,
     * and events are ignored until an adapter exists.
     */
    @Subscribe(code = 10007)
    public void rxBusEvent(Integer integer) {
        if (mCameraAdapter == null) {
            return;
        }
        switch (integer) {
            case 0:
                selectCancel();
                mCameraAdapter.setEditMode(false);
                mRefreshLayout.setEnableRefresh(false);
                editorStatus = false;
                AnimationUtil.with().moveToViewBottom(line_heading, 300);
                break;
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
        if (mCameraAdapter != null && mDashCamFilelist != null) {
            LogHelper.d("JlDashVideoFragmentrxBusFleshEvent");
            mCameraAdapter.notifyDataSetChanged();
        }
    }

}
