/*
 * Binds a list of video-setting entries to a RecyclerView, using one of three row layouts picked
 * by each entry's item type: section titles, text rows that show a value, and rows with an on/off
 * switch. The constructor registers each type's layout and makes the switch a child-click target.
 * convert then fills each row from the entry's params item title and value. Tip text and the title
 * icon are chosen by comparing the title with localized string resources, so they follow the
 * current language's strings.
 */
package com.brisarel.motorcyclelib.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import cn.com.privemex.utils.LogHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brisarel.motorcyclelib.R;
import com.brisarel.motorcyclelib.entity.VideoSettingBean;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;

import java.util.List;
import java.util.Objects;

public class VideoSettingAdapter extends BaseMultiItemQuickAdapter<VideoSettingBean, BaseViewHolder> {
    public VideoSettingAdapter(List<VideoSettingBean> data) {
        super(data);
        addItemType(VideoSettingBean.item_title, R.layout.item_setting_title);
        addItemType(VideoSettingBean.item_text, R.layout.item_bi_setting);
        addItemType(VideoSettingBean.item_switch, R.layout.item_setting_switch);
        // This is the switch's ID, so clicks on the switch reach any child-click listener set on
        // the adapter rather than the row's item-click listener.
        addChildClickViewIds(R.id.tv_nova_set_bi);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoSettingBean videoSettingBean) {
        int itemType = videoSettingBean.getItemType();
        switch (itemType) {
            case VideoSettingBean.item_text:
                holder.setText(R.id.tv_item_title, videoSettingBean.mParamsItem.getValue());
                holder.setText(R.id.tv_item, videoSettingBean.mParamsItem.getTitle());
                holder.setText(R.id.tv_item_title, videoSettingBean.mParamsItem.getValue());
                TextView tips = holder.getView(R.id.tv_bi_tipss);
                // Rows are recycled, so the tip's visibility is set in both branches; otherwise a
                // tip shown for the Wi-Fi password row would stay on whatever row later reuses
                // that view.
                if (Objects.equals(videoSettingBean.mParamsItem.getTitle(), getContext().getString(R.string.record_wifi_pwd))) {
                    tips.setVisibility(View.VISIBLE);
                    tips.setText(R.string.record_wifi_pwd_tips);
                } else {
                    tips.setVisibility(View.GONE);
                }
                break;
            case VideoSettingBean.item_switch:
                holder.setText(R.id.tv_item_switch, videoSettingBean.mParamsItem.getTitle());
                TextView tips2 = holder.getView(R.id.tv_item_switch_tips);
                if (Objects.equals(videoSettingBean.mParamsItem.getTitle(), getContext().getString(R.string.parking_monitor))) {
                    tips2.setVisibility(View.VISIBLE);
                    tips2.setText(getContext().getString(R.string.parking_monitor_tips));
                } else {
                    tips2.setVisibility(View.GONE);
                }
                SwitchCompat swShow = holder.getView(R.id.tv_nova_set_bi);
                LogHelper.e("dddd:" + videoSettingBean.mParamsItem.getValue());
                // Any value other than exactly "off" turns the switch on: "on" or "1" gives
                // checked, "off" gives unchecked, and a null value also gives checked.
                swShow.setChecked(!Objects.equals(videoSettingBean.mParamsItem.getValue(), "off"));
                break;
            case VideoSettingBean.item_title:
                TextImageView textImageView = holder.getView(R.id.hi_setting_text);
                textImageView.setText(videoSettingBean.mParamsItem.getTitle());
                if (Objects.equals(videoSettingBean.mParamsItem.getTitle(), getContext().getString(R.string.base_setting))) {
                    textImageView.setDrawableLeft(textImageView, R.mipmap.settings_video_m);
                } else {
                    // getCompoundDrawables returns left, top, right and bottom. Passing null for
                    // the left slot clears an icon left over from a recycled base-setting row and
                    // keeps the other three.
                    Drawable[] drawables = textImageView.getCompoundDrawables();
                    textImageView.setCompoundDrawables(null, drawables[1], drawables[2], drawables[3]);
                }
                break;
            default:
                break;
        }
    }
}
