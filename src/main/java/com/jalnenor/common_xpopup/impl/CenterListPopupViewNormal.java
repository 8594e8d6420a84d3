/*
 * Shows a centered popup listing strings, with optional per-row icons and an optional title, and
 * reports the tapped row to a listener. Callers configure it through the chained setters before
 * the content is built, because initPopupContent reads title, data, iconIds, checkedPosition and
 * checkedColor once to bind the list. A tap notifies the listener, may move the highlighted row
 * and rebind the list, and then dismisses when autoDismiss is set.
 */
package com.jalnenor.common_xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.common_xpopup.R;
import com.jalnenor.common_xpopup.core.CenterPopupView;
import com.jalnenor.common_xpopup.interfaces.OnSelectListener;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import java.util.Arrays;

public class CenterListPopupViewNormal extends CenterPopupView {
    String title;
    String[] data;
    int[] iconIds;
    /**
     * -1 means no row is highlighted, and clicks move the highlight only when this was first set
     * to some other value.
     */
    int checkedPosition = -1;
    int checkedColor;
    RecyclerView recyclerView;
    TextView tv_title;

    private OnSelectListener selectListener;

    public CenterListPopupViewNormal(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_center_impl_list_normal;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_title = findViewById(R.id.tv_title);
        // A null or empty title hides the header instead of showing a blank line.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(GONE);
        } else {
            tv_title.setText(title);
        }
        // data must be non-null by this point, because Arrays.asList wraps the array as the
        // adapter's list.
        final EasyAdapter<String> adapter = new EasyAdapter<String>(Arrays.asList(data), R.layout.layout_center_adapter_text_normal) {
            @Override
            protected void bind(ViewHolder viewHolder, String s, int position) {
                viewHolder.setText(R.id.tv_text, s);
                // Icons are matched by index. Rows past the icon array's length, or every row when
                // it is null, hide the image; for example, three items with two icons leave the
                // third row without one.
                if (iconIds != null && iconIds.length > position) {
                    viewHolder.getView(R.id.iv_image).setVisibility(VISIBLE);
                    viewHolder.getView(R.id.iv_image).setBackgroundResource(iconIds[position]);
                } else viewHolder.getView(R.id.iv_image).setVisibility(GONE);
                // checkedColor is used as a color resource id. The default 0 falls back to
                // popup_list_divider for the highlighted row, and every other row uses
                // popup_title_color.
                if (checkedColor > 0) {
                    TextView textView = (TextView) viewHolder.getView(R.id.tv_text);
                    textView.setTextColor(position == checkedPosition ? getResources().getColor(checkedColor) : getResources().getColor(R.color.popup_title_color));
                } else {
                    TextView textView = (TextView) viewHolder.getView(R.id.tv_text);
                    textView.setTextColor(position == checkedPosition ? getResources().getColor(R.color.popup_list_divider) : getResources().getColor(R.color.popup_title_color));
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                if (selectListener != null) {
                    // The bounds check keeps an out-of-range position from reaching the listener.
                    if (pos >= 0 && pos < adapter.getData().size()) {
                        selectListener.onSelect(pos, adapter.getData().get(pos));
                    }
                }
                // With the default -1 the highlight stays off, so a click never starts
                // highlighting. Once a position is set, the highlight follows the tapped row, and
                // the whole list rebinds to recolor it.
                if (checkedPosition != -1) {
                    checkedPosition = pos;
                    adapter.notifyDataSetChanged();
                }
                if (popupInfo.autoDismiss) dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);

    }

    public CenterListPopupViewNormal setCheckedColor(int checkedColor) {
        this.checkedColor = checkedColor;
        return this;
    }

    public CenterListPopupViewNormal setStringData(String title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public CenterListPopupViewNormal setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public CenterListPopupViewNormal setCheckedPosition(int position) {
        checkedPosition = position;
        return this;
    }

    @Override
    protected int getMaxWidth() {
        // A maxWidth of 0 means none was configured, so the base limit is cut to 80%; for example,
        // 1000 px becomes 800 px.
        return popupInfo.maxWidth == 0 ? (int) (super.getMaxWidth() * 0.8f) :
                popupInfo.maxWidth;
    }
}
