/*
 * Builds the cam tab from fragment_cam_ and binds it with view binding in initUI. It opens
 * ConnectDialogActivity from the link button and, on each resume, sets the status text from the
 * shared Constant.bConnected flag.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.databinding.FragmentCamBinding;
import cn.com.jalnenor.azdome.ui.activity.domestic.ConnectDialogActivity;
import cn.com.privemex.base.fragment.BaseCompatFragment;

/**
 * First tab of MainActivity: shows whether the phone is on the dash cam's Wi-Fi and opens the
 * connect screen, which finds the cam family and its live view.
 */
public class CamRootFragment extends BaseCompatFragment {

    private FragmentCamBinding binding;

    public static CamRootFragment newInstance() {
        // The bundle is empty; it is set so the fragment carries arguments when the system
        // recreates it.
        Bundle args = new Bundle();
        CamRootFragment fragment = new CamRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cam_;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentCamBinding.bind(view);
        binding.camLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick reports true the tap is dropped, so quick repeats do not open
                // several connect screens.
                if (isFastClick()) {
                    return;
                }
                startActivity(new Intent(mContext, ConnectDialogActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // binding is set only in initUI, and until then there is no label to update. Reading the
        // flag on every resume shows a change made while another screen was on top.
        if (binding != null) {
            binding.isonline.setText(Constant.bConnected ? R.string.connect_wifi : R.string.main_connect);
        }
    }
}
