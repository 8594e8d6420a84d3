/*
 * Inflates fragment_personal_ and turns taps on its four rows into screen changes. initUI binds
 * the layout and makes the fragment itself the click listener of each row, and onClick maps the
 * tapped view's id to the activity to start. Taps for which the base class's isFastClick returns
 * true are dropped before any screen is opened.
 */
package cn.com.jalnenor.azdome.ui.fragment.personal;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.databinding.FragmentPersonalBinding;
import cn.com.jalnenor.azdome.ui.activity.personal.HelpActivity;
import cn.com.jalnenor.azdome.ui.activity.personal.PersonalAboutActivity;
import cn.com.jalnenor.azdome.ui.activity.personal.tabs.PersonalAboutDeviceActivity;
import cn.com.jalnenor.azdome.ui.activity.personal.tabs.PersonalSettingLanguageActivity;
import cn.com.privemex.base.fragment.BaseCompatFragment;

/**
 * Third tab of MainActivity: rows that open the device, language, help and about screens.
 */
public class PersonalRootFragment extends BaseCompatFragment implements View.OnClickListener {

    /**
     * The argument bundle is empty, and nothing in this class reads it back.
     */
    public static PersonalRootFragment newInstance() {
        Bundle args = new Bundle();
        PersonalRootFragment fragment = new PersonalRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // The binding is only needed to reach the four rows, so it is kept in a local rather than
        // a field.
        FragmentPersonalBinding binding = FragmentPersonalBinding.bind(view);
        binding.personalDevice.setOnClickListener(this);
        binding.personalSetting.setOnClickListener(this);
        binding.personalHelp.setOnClickListener(this);
        binding.personalAbout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }
        // Only the four rows registered in initUI send clicks here; any other id matches no case
        // and does nothing.
        switch (v.getId()) {
            case R.id.personal_device:
                startActivity(PersonalAboutDeviceActivity.class);
                break;
            case R.id.personal_setting:
                startActivity(PersonalSettingLanguageActivity.class);
                break;
            case R.id.personal_help:
                startActivity(HelpActivity.class);
                break;
            case R.id.personal_about:
                startActivity(PersonalAboutActivity.class);
                break;
        }
    }
}
