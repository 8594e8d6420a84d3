package cn.com.jalnenor.azdome.ui.widgets;

import android.app.Activity;
import android.os.Bundle;

import cn.com.jalnenor.azdome.databinding.ActivityDialogBinding;

/**
 * A dialog over whatever screen is in front, telling that the cam's Wi-Fi connection is lost; its
 * button closes it.
 */
public class DialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDialogBinding binding = ActivityDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setFinishOnTouchOutside(false);
        binding.btnDialogEnter.setOnClickListener(v -> finish());
    }
}
