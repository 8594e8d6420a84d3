package cn.com.jalnenor.azdome.ui.widgets;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.jalnenor.azdome.databinding.FragmentdialogDownloadvideoBinding;
import cn.com.jalnenor.azdome.utils.FileDownloader;

/**
 * The download dialog of the cam file tabs while a FileDownloader runs: which file of how many,
 * and the current file's progress; its cancel button stops the downloader.
 */
public class Fragmentdialog_Downloading_Re extends DialogFragment {

    private FragmentdialogDownloadvideoBinding binding;
    private FileDownloader loader;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(false);
        binding = FragmentdialogDownloadvideoBinding.inflate(inflater, container, false);
        binding.getRoot().setKeepScreenOn(true);
        binding.certain.setOnClickListener(v -> {
            if (loader != null) loader.cancel();
            dismiss();
        });
        return binding.getRoot();
    }

    /**
     * Shows file index+1 of total and the current file's percentage.
     */
    public void updateUI(FileDownloader loader, int total, int index, float percent) {
        this.loader = loader;
        if (binding == null) return;
        binding.tvProgress.setText((index + 1) + "/" + total);
        binding.progressBar.setProgress((int) percent);
    }
}
