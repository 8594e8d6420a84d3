package cn.com.jalnenor.azdome.jieli.utils;

import android.util.Log;

import java.io.File;

import cn.com.privemex.utils.ToolUtil;

/**
 * Clears the JL cam's video thumbnails (the files saved straight under
 * {@link ToolUtil#local_thumbnail_path}; the other cams keep theirs in its sub-folders), so that a
 * newly accessed cam's list gets fresh ones. The listener hears onFinish when it is done or stopped.
 */
public class ClearThumbTask extends Thread {
    private static final String TAG = "ClearThumbTask";
    private volatile boolean isStopped;
    private OnClearThumbTaskListener mListener;

    public interface OnClearThumbTaskListener {
        void onFinish();
    }

    public ClearThumbTask() {
        super("ClearThumbTask");
        setDaemon(true);
    }

    public void setOnClearThumbTaskListener(OnClearThumbTaskListener listener) {
        mListener = listener;
    }

    public void stopClear() {
        isStopped = true;
    }

    @Override
    public void run() {
        File[] files = new File(ToolUtil.local_thumbnail_path).listFiles();
        int cleared = 0;
        if (files != null) {
            for (File file : files) {
                if (isStopped) {
                    break;
                }
                if (file.isFile() && file.delete()) {
                    cleared++;
                }
            }
        }
        Log.i(TAG, "thumbnails cleared: " + cleared);
        if (mListener != null) {
            mListener.onFinish();
        }
    }
}
