/*
 * Tells DiffUtil how to compare MstarCameraDevice entries: both the identity check and the content
 * check compare only getStrNamePath with equals, so two entries with the same path count as
 * unchanged even when other fields differ.
 */
package cn.com.jalnenor.azdome.adapter.mstar;

import androidx.recyclerview.widget.DiffUtil;

import cn.com.jalnenor.azdome.model.bean.mstar.MstarCameraDevice;

public class DiffItemCallback extends DiffUtil.ItemCallback<MstarCameraDevice> {
    @Override
    public boolean areItemsTheSame(MstarCameraDevice mstarCameraDevice, MstarCameraDevice t1) {
        return mstarCameraDevice.getStrNamePath().equals(t1.getStrNamePath());
    }

    @Override
    public boolean areContentsTheSame(MstarCameraDevice mstarCameraDevice, MstarCameraDevice t1) {
        return mstarCameraDevice.getStrNamePath().equals(t1.getStrNamePath());
    }
}
