package cn.com.jalnenor.azdome.ui.fragment.cam.child.mstartabs;

import android.os.Bundle;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.contract.cam.child.mstartabs.MstarDashVideoMainContract;
import cn.com.jalnenor.azdome.persenter.cam.child.mstartabs.MstarDashVideoMainPresenter;
import cn.com.privemex.base.BasePresenter;

/**
 * The MStar cam's video tab: the emergency tab's list, selection, download and player, over the
 * cam's video files (MstarDashVideoMainPresenter) with the video badge.
 */
public class MstarDashVideoFragment extends MstarDashEmerFragment implements MstarDashVideoMainContract.IVideoMainView {

    public static MstarDashVideoFragment newInstance() {
        Bundle args = new Bundle();
        MstarDashVideoFragment fragment = new MstarDashVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return MstarDashVideoMainPresenter.newInstance(this.requireActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ijk_video;
    }

    @Override
    protected String listName() {
        return "type_video";
    }
}
