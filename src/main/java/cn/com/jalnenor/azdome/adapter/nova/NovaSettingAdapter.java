/*
 * Shows camera settings as rows built from two parallel lists indexed by the same position:
 * mCamSetting holds each command's number, name and item kind, and mCamItem holds its menu
 * options. getItemViewType makes each row a switch, a tappable row that forwards to
 * OnItemClickLitener, or a read-only row that fetches the remaining record time. Toggling a switch
 * runs sendWifi, which may refuse the change, and then getWifi sends the command through
 * Repository. On success getWifi stores the value in preferences under the command number, and
 * onBindViewHolder reads it back to draw the switch.
 */
package cn.com.jalnenor.azdome.adapter.nova;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingListBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.RemainTimeCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.getbean.NovaCamGetItem;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.utils.DateUtil;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToastUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class NovaSettingAdapter extends RecyclerView.Adapter<NovaSettingAdapter.ViewHolder>{
    private List<NovaCamGetItem> mCamSetting;
    /**
     * Must have an entry at every position where mCamSetting's item kind is 2, because
     * getItemViewType reads this list at the same position.
     */
    private List<NovaCamSettingBean> mCamItem;
    /**
     * Stores the last value successfully sent for each switch command, keyed by the command number
     * as a string.
     */
    private PreferencesUtil preferencesUtil;
    private boolean isAccConnect; //Dashcam Acc是否接通

    private static final int VIEW_TYPE_TITILE  = 0;
    private static final int VIEW_TYPE_ITEM    = 1;
    private static final int VIEW_TYPE_DISPLAY = 2;

    private OnItemClickLitener mOnItemClickLitener;

    public class NovaSettingVH extends ViewHolder {
        NovaSettingVH(View view) {
            super(view);
            tv_item = view.findViewById(R.id.tv_item);
            re_nova = view.findViewById(R.id.re_nova);
            tv_item_text = view.findViewById(R.id.tv_item_title);
        }
    }


    public class NovaItemVH extends ViewHolder {
        NovaItemVH(View view) {
            super(view);
            tv_item = view.findViewById(R.id.tv_item);
            re_nova = view.findViewById(R.id.re_nova);
            tv_nova_set = view.findViewById(R.id.tv_nova_set);
        }
    }

    public class NovaDisplayVH extends ViewHolder {
        NovaDisplayVH(View view) {
            super(view);
            tv_item = view.findViewById(R.id.tv_item);
            re_nova = view.findViewById(R.id.re_nova);
            tv_item_data = view.findViewById(R.id.tv_item_data);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView               tv_item;
        public TextView               tv_item_data;
        public RelativeLayout         re_nova;
        public TextView               tv_item_text;
        public SwitchCompat           tv_nova_set;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public NovaSettingAdapter(List<NovaCamGetItem> mCamSetting, List<NovaCamSettingBean> mCamItem) {
        this.mCamSetting = mCamSetting;
        this.mCamItem = mCamItem;
        preferencesUtil = new PreferencesUtil(DashCamApplication.getAppContext(),true);
    }

    // 多选项中强制按可点击进下级呈现的命令
    private static final Set<Integer> forceOptionCmds = new HashSet<Integer>();

    @Override
    public int getItemViewType(int position) {   //0开关项，1可点击进下级的，2显示项
        if (mCamSetting.get(position).getNova_Item() == 2) { //最外层为多选
            if(forceOptionCmds.contains(mCamSetting.get(position).getNova_Cmd()))
                return VIEW_TYPE_ITEM;
            // Reads the first menu of the matching mCamItem entry, which must exist and hold at
            // least one menu for kind 2 rows.
            NovaCamSettingListBean rearlistBean=mCamItem.get(position).getMenu().get(0);
            boolean isRear = false;
            for(NovaCamSettingItemBean option : rearlistBean.getOption()) {
                String optName = option.getId();
                // An id counts as an on option when its last two characters are exactly "On" or
                // the whole id equals "ON" in any case: "ParkingOn" and "on" match, "Off" and
                // "ONE" do not, and one-character ids skip the suffix test.
                if((optName.length() > 1 && optName.substring(optName.length()-2).equals("On")) || optName.equalsIgnoreCase("ON")) {
                    isRear = true;
                    break;
                }
            }
            if(isRear)
                return VIEW_TYPE_TITILE; //含有On选项时显示为开关
            else
                return VIEW_TYPE_ITEM; //否则按可点击进下级处理
        }
        else { //外层为单选
            // For other kinds, only the remaining-time command gets the read-only row.
            if(mCamSetting.get(position).getNova_Cmd() == Constant.Cmd.GET_REMAIN_TIME) {
                return VIEW_TYPE_DISPLAY;
            } else {
                return VIEW_TYPE_ITEM;
            }
        }
    }

    @Override
    public NovaSettingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_novasetting, parent, false);
        // The plain row is created first as a fallback, so an unknown view type still gets a
        // holder; each known type replaces it.
        ViewHolder mViewHolder = new NovaSettingVH(inflate);

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_TITILE:
                mViewHolder = new NovaItemVH(inflater.inflate(R.layout.item_novasetting_switch, parent, false));
            break;
            case VIEW_TYPE_ITEM:
                mViewHolder = new NovaSettingVH(inflater.inflate(R.layout.item_novasetting, parent, false));
            break;
            case VIEW_TYPE_DISPLAY:
                mViewHolder = new NovaDisplayVH(inflater.inflate(R.layout.item_nova_display, parent, false));
            break;
        }
        return mViewHolder ;
    }

    @Override
    public void onBindViewHolder(@NonNull final NovaSettingAdapter.ViewHolder novaSettingVH, final int position) {

        if (novaSettingVH instanceof NovaItemVH) { //开关状态取本地保存的值，默认为开
            // A missing key defaults to "1", so an unsaved command shows as on; values other than
            // "0" and "1" match neither case and leave the switch as the recycled holder last
            // showed it.
            switch (preferencesUtil.getString(String.valueOf(mCamSetting.get(position).getNova_Cmd()),"1")) {
                case "0":
                    novaSettingVH.tv_nova_set.setChecked(false);
                    break;
                case "1":
                    novaSettingVH.tv_nova_set.setChecked(true);
                    break;
            }
            novaSettingVH.tv_item.setText(mCamSetting.get(position).getNova_Name());
            // Each bind sets a new listener, replacing the one from the holder's previous row.
            novaSettingVH.tv_nova_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // SwitchCompat flips its state before the click listener runs, so isChecked is
                    // the state the user just chose, sent as 1 or 0.
                    boolean isChecked = novaSettingVH.tv_nova_set.isChecked();
                    if (isChecked) {
                        sendWifi(position,1, isChecked,novaSettingVH.tv_nova_set);
                    } else {
                        sendWifi(position,0, isChecked, novaSettingVH.tv_nova_set);
                    }
                }
            });
        } else if (novaSettingVH instanceof NovaDisplayVH)  {
            novaSettingVH.tv_item.setText(mCamSetting.get(position).getNova_Name());
            // Each bind of this row issues a new remaining-time request, which writes into this
            // TextView when it returns.
            getRecordRemaintime(novaSettingVH.tv_item_data);
        } else if (novaSettingVH instanceof NovaSettingVH) {
            novaSettingVH.tv_item_text.setVisibility(View.GONE);
            novaSettingVH.tv_item.setText(mCamSetting.get(position).getNova_Name());
            // The listener is called without a null check, so setOnItemClickLitener must run
            // before such a row can be tapped.
            novaSettingVH.re_nova.setOnClickListener(v -> mOnItemClickLitener.onItemClick(position));
        }
    }

    /**
     * item is the row index; the second argument, despite its name, is the value to send (1 or 0).
     */
    private void sendWifi(int item, int position, boolean isChecked, SwitchCompat switchView){
        if (this.mCamSetting.get(item).getNova_Cmd() == Constant.Cmd.PARKING_MONITOR) { //Acc接通时不允许修改，开关恢复原状态
            // While ACC is connected, the parking-monitor switch is flipped back, a toast explains
            // why, and nothing is sent or saved.
            if (isAccConnect) {
                ToastUtils.showToast(R.string.mstar_settings_acc_tips);
                switchView.setChecked(!isChecked);
                return;
            }
        }

        if (this.mCamSetting.get(item).getNova_Cmd() == 2004) { //Live View
            // setLive(0) is sent first and getWifi right after, without waiting for its reply;
            // getWifi calls setLive(1) from both its success and error callbacks, so the live
            // command is restored either way.
            setLive(0);
            getWifi(item, position, true);
        } else {
            getWifi(item, position, false);
        }
    }

    private void setLive(int param) {
        // Sends command 2015 with param and ignores both the reply and any error.
        Repository repository = new Repository();
        // 发送Wi-Fi指令
        repository.getWIFI(1, 2015, param, new BaseCallBack<CamListCmdBean>() {

            @Override
            protected void onNextResponse(CamListCmdBean camListCmdBean) {
            }

            @Override
            protected void onErrorResponse(Throwable t) {
            }
        });
    }

    private void getWifi(int item, int param, boolean needSetLive) {
        Repository repository = new Repository();
        // 发送Wi-Fi指令
        repository.getWIFI(1, this.mCamSetting.get(item).getNova_Cmd(), param, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean camListCmdBean) {
                // Only a successful reply stores the value, so the next bind shows it; after an
                // error nothing is stored, and the next bind returns the switch to the last saved
                // value.
                preferencesUtil.setString(String.valueOf(mCamSetting.get(item).getNova_Cmd()), String.valueOf(param));
                ToastUtils.showToast(R.string.dash_setting_toast);
                if (needSetLive)
                    setLive(1);
            }

            @Override
            protected void onErrorResponse(Throwable t) {
                ToastUtils.showToastError(R.string.dash_setting_error);
                if (needSetLive)
                    setLive(1);
            }
        });
    }

    /**
     * 获取剩余记录时间
     */
    public void getRecordRemaintime(TextView tv){
        Repository repository = new Repository();
        repository.getRecordRemaintime(1, Constant.Cmd.GET_REMAIN_TIME,new BaseCallBack<RemainTimeCmdBean>() {
            @Override
            protected void onNextResponse(RemainTimeCmdBean remainTimeCmdBean) {
                String remainTime = remainTimeCmdBean.getRemainTime();
                // An empty or null remaining time leaves the text unchanged; a non-numeric value
                // makes Long.parseLong throw a NumberFormatException inside this callback.
                if(TextUtils.isEmpty(remainTime)) {
                    return;
                }
                long times = Long.parseLong(remainTime);
                // The parsed number goes to DateUtil.convertSecondsToTimeVideo as seconds, e.g.
                // "3600" becomes 3600.
                if(null != tv)
                    tv.setText(DateUtil.convertSecondsToTimeVideo(times));
            }

            // Errors are ignored, so the row keeps its previous text.
            @Override
            protected void onErrorResponse(Throwable e) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCamSetting.size();
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Replaces the row's entry without notifying and leaves mCamItem as it is; the caller must
     * trigger a rebind for the change to show.
     */
    public void setSettingList(int position, NovaCamGetItem novaCamGetItem) {
        mCamSetting.set(position, novaCamGetItem);
    }

    public interface OnItemClickLitener {
        void onItemClick(int item);
    }

    public boolean isAccConnect() {
        return isAccConnect;
    }

    /**
     * Read only by sendWifi, and only for PARKING_MONITOR.
     */
    public void setAccConnect(boolean accConnect) {
        isAccConnect = accConnect;
    }
}
