package cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic;

import android.os.Bundle;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.persenter.album.tabs.LocalVideoPresenter;
import cn.com.privemex.base.BasePresenter;

/**
 * The phone album's emergency videos (the Ro folder) tab: the videos tab's list and actions, read from its own folder.
 */
public class LocalEmerFragment extends LocalVideoFragment {

    public static LocalEmerFragment newInstance() {
        LocalEmerFragment fragment = new LocalEmerFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return LocalVideoPresenter.newInstance(Constant.DashPath.DASH_FILE_RO);
    }
}
