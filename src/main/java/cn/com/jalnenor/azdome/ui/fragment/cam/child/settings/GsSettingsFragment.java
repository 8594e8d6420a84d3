/*
 * Builds the camera settings list from two application-wide lists, the menu definition (topics
 * with items) and the camera's current values, and turns row taps into screens or camera requests.
 * initData flattens the menu into header and item rows for the adapter. initUI wires row taps and
 * switch toggles; a tap either opens the option picker, opens a dedicated screen, or sends a
 * request through Repository. The picker's result comes back to onActivityResult, which rebuilds
 * the tapped row from fields saved at tap time. RxBus events with code 9003 update the SD status,
 * the sound-record row or the values after formatting, and onStart starts the WiFi monitor and
 * message services.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.gs.GsCameraSettingAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.gs.GsGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.gs.GsSettingBean;
import cn.com.jalnenor.azdome.model.bean.gs.GsSettingListBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.network.gs.GsSettingUtil;
import cn.com.jalnenor.azdome.service.GSMessageService;
import cn.com.jalnenor.azdome.service.WiFiMonitorService;
import cn.com.jalnenor.azdome.ui.activity.cam.gs.GsLicensePlateActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.gs.GsPersonalAboutActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.gs.GsSSIDActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.gs.GsSettinglistActivity;
import cn.com.jalnenor.azdome.ui.activity.cam.gs.NewYzSGActivity;
import cn.com.jalnenor.azdome.utils.TimeUtil;
import cn.com.privemex.base.fragment.BaseCompatFragment;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.PreferencesUtil;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.widgets.dialog.DashProgressDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class GsSettingsFragment extends BaseCompatFragment {

  @BindView(R.id.hi_recycler)
  RecyclerView           mRecyclerView;
  private List<GsSettingBean> settingBean = new ArrayList<>();
  private GsCameraSettingAdapter mAdapter;
  /**
   * Time in milliseconds of the last tap that isFastClick let through; the default of 0 lets the
   * first tap pass.
   */
  protected      long mLastClickTime = 0;
  /**
   * mPosition through mSwitch hold the last tapped row so that onActivityResult can rebuild it; a
   * newer accepted tap overwrites them before an older result arrives.
   */
  private        int  mPosition;
  private        int  mId;
  private        int  mItem;
  private        int  mCmd;
  /**
   * Value id sent to the child screen for the tapped setting; onActivityResult compares the
   * returned id with it to decide whether anything changed.
   */
  private        String mValue;
  private        String mName;
  private        String mSwitch;
  private String kernel;
  private String softWare;
  private String model;
  private String wifiName;
  private String wifiPwd;
  private PreferencesUtil        preferencesUtil;
  private GsSettingUtil gsSettingUtil = new GsSettingUtil();
  private Repository     repository     = new Repository();
  private String mSdTotalSpace     = "";
  private String mSdAvailableSpace = "";
  /**
   * Static, so it outlives this fragment instance; it is replaced with the tapped item's options
   * just before the picker screen is started.
   */
  public static List<GsSettingListBean.MainTopicBean.ItemBean.OptionBean> OptionItem = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.fragment_new_hi_setting;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every onStart, so both services receive a start command each time the fragment
    // becomes visible.
    initStartService();
  }

  @Override
  public void initData() {
    super.initData();
    LogHelper.d(String.valueOf(DashCamApplication.mGSSettingList));
    LogHelper.d(String.valueOf(DashCamApplication.mGSGetSettingList));
    preferencesUtil = new PreferencesUtil(getActivity(), true);
    // If either list is null, mAdapter stays null and the fragment never registers on RxBus;
    // initUI then skips all listener setup.
    if (DashCamApplication.mGSSettingList != null && DashCamApplication.mGSGetSettingList != null ) {
      mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
      for (int i = 0; i < DashCamApplication.mGSSettingList.size(); i++) {
        // Each topic adds one header row built from its sub-topic, followed by one row per valid
        // item; the tap handler uses a row's getId and getItem as the topic and item indexes
        // passed here.
        settingBean.add(new GsSettingBean(DashCamApplication.mGSSettingList.get(i).getSubTopic()));
        List<GsSettingListBean.MainTopicBean.ItemBean> itemBeans = DashCamApplication.mGSSettingList.get(i).getItem();
        for (int j = 0; j < itemBeans.size(); j++) {
          // Only items whose valid flag is exactly "ON" get a row, so row positions do not match
          // item indexes.
          if (itemBeans.get(j).getValid().equals("ON")) {
            settingBean.add(new GsSettingBean(i, j, itemBeans.get(j).getCmd(), itemBeans.get(j).getName(), itemBeans.get(j).getSwitch()));
          } else {
            DashCamApplication.mGSSettingList.remove(itemBeans.get(j).getValid());
          }
        }
      }
      mAdapter = new GsCameraSettingAdapter(getActivity(), settingBean);
      // Registration happens only when the rows were built, so rxBusEvent can assume mAdapter is
      // set.
      RxBus.get().register(this);
    }
  }

  private void initStartService() {
    Intent wifiIntent = new Intent(mActivity, WiFiMonitorService.class);
    wifiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    mActivity.startService(wifiIntent);
    Intent msgIntent = new Intent(mActivity, GSMessageService.class);
    msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    mActivity.startService(msgIntent);
  }

  @Override
  public void initUI(View rootView, Bundle savedInstanceState) {
    // The adapter is set before the null check, so the list simply stays empty when the data was
    // missing.
    mRecyclerView.setAdapter(mAdapter);
    if (mAdapter == null) {
      return;
    }
    mAdapter.setOnItemClickLitener((v, position) -> {
      // A tap less than 1500 ms after the last accepted tap is dropped before any state is saved.
      if (isFastClick()) {
        return;
      }
      // Saved before dispatch because onActivityResult needs these values after the child screen
      // returns.
      mId = v.get(position).getId();
      mPosition = position;
      mItem = v.get(position).getItem();
      mCmd = v.get(position).getCmd();
      mName = v.get(position).getName();
      mSwitch = v.get(position).getSwitch();
      // The generic picker handles items that have options, except commands 1023 and 1026 to 1032,
      // which always go to the switch below even when they have options.
      if (DashCamApplication.mGSSettingList.get(v.get(position).getId()).getItem().get(v.get(position)
              .getItem()).getOption() != null && v.get(position).getCmd() != 1023
              && v.get(position).getCmd() != 1026
              && v.get(position).getCmd() != 1027
              && v.get(position).getCmd() != 1028
              && v.get(position).getCmd() != 1029
              && v.get(position).getCmd() != 1030
              && v.get(position).getCmd() != 1031
              && v.get(position).getCmd() != 1032) {
        OptionItem = DashCamApplication.mGSSettingList.get(v.get(position).getId()).getItem().get(v.get(position).getItem()).getOption();
        // Finds the current value by parsing each entry's cmd string as an integer;
        // Integer.parseInt throws if a cmd is not numeric.
        for (GsGetSettingBean.CurrentValuesBean b : DashCamApplication.mGSGetSettingList) {
          if (Integer.parseInt(b.getCmd()) == v.get(position).getCmd()) {
            mValue = b.getId();
            startlistActivity(v.get(position).getName(), v.get(position).getCmd(), b.getId());
          }
        }
      } else {
        switch (v.get(position).getCmd()) {
          case 1029:
            // SD status "5" only shows a toast, statuses "0" to "4", "6" and "7" ask to confirm
            // formatting, and any other status does nothing.
            switch (Constant.GS_STATUS_SD) {
              case "5":
                ToastUtils.showToast(getResources().getString(R.string.live_no_tf));
                break;
              case "0":
              case "1":
              case "2":
              case "3":
              case "4":
              case "6":
              case "7":
                dialog(mContext.getResources().getString(R.string.settings_f_tf_undone), "gs_format_set");
                break;
            }
            break;
          case 1031:
            // If several entries share the cmd, the last one wins; if none match, the values from
            // the previous lookup are sent again.
            for (GsGetSettingBean.CurrentValuesBean b : DashCamApplication.mGSGetSettingList) {
              if (Integer.parseInt(b.getCmd()) == v.get(position).getCmd()) {
                wifiName = b.getWifiSSID();
                wifiPwd = b.getPassword();
                mValue = b.getId();
              }
            }
            Intent wifiIntent = new Intent();
            wifiIntent.putExtra("wifiName", wifiName);
            wifiIntent.putExtra("wifiPwd", wifiPwd);
            wifiIntent.putExtra("arg_key_hi_setting_value", mValue);
            startActivity(GsSSIDActivity.class, wifiIntent);
            break;
          case 1032:
            for (GsGetSettingBean.CurrentValuesBean b : DashCamApplication.mGSGetSettingList) {
              if (Integer.parseInt(b.getCmd()) == 1032) {
                kernel = b.getKernel();
                softWare = b.getSoftWare();
                model = b.getModel();
              }
            }
            Bundle bundle = new Bundle();
            bundle.putString("kernel", kernel);
            bundle.putString("softWare", softWare);
            bundle.putString("model", model);
            startActivity(GsPersonalAboutActivity.class, bundle);
            break;
          case 1030:
            dialog(mContext.getResources().getString(R.string.settings_reset_device), "gs_reset_set");
            break;
          case 1027:
            // Cleared first so that, when no entry matches, null is sent and onActivityResult
            // compares the result against null.
            mValue = null;
            for (GsGetSettingBean.CurrentValuesBean b : DashCamApplication.mGSGetSettingList) {
              if (Integer.parseInt(b.getCmd()) == v.get(position).getCmd()) {
                mValue = b.getId();
              }
            }
            Intent NumberIntent = new Intent(getContext(), GsLicensePlateActivity.class);
            NumberIntent.putExtra("arg_key_hi_setting_value", mValue);
            // Uses request code 1, like the picker; onActivityResult ignores the request code, so
            // both screens' results are handled the same way.
            startActivityForResult(NumberIntent, 1);
            mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            break;
          case 1023:
            // Sends the phone's current time, as formatted by TimeUtil.getNowTime, as the
            // timestamp value.
            repository.getPropertyInGS("set", "Camera.Preview.MJPEG.TimeStamp", TimeUtil.getNowTime(), new BaseCallBack<String>() {
              @Override
              protected void onErrorResponse(Throwable e) {
                LogHelper.e(e + "");
                ToastUtils.showToastError(R.string.dash_setting_error);
              }

              @Override
              protected void onNextResponse(String text) {
                LogHelper.e(text);
                ToastUtils.showToast(R.string.dash_setting_toast);
              }
            });
            break;
          case 1026:
            Intent info = new Intent(getActivity(), NewYzSGActivity.class);
            info.putExtra("NEW_GS_SG", getResources().getString(R.string.settings_gps_info));
            startActivity(info);
            mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            break;
        }
      }
    });
    // Flips the row's item_title between "1" and "0", where any value other than "1" becomes "1",
    // then sends the row's cmd with the new checked state.
    mAdapter.setOnSwitchClickLitener((list, position, isChecked) -> {
      if (list.get(position).getItem_title().equals("1")) {
        list.get(position).setItem_title("0");
      } else {
        list.get(position).setItem_title("1");
      }
      Log.d("ltnq switch", String.valueOf(list.get(position).getCmd()));
      gsSettingUtil.setDashCamCmd(list.get(position).getCmd(), 0, null, isChecked);
    });
  }

  /**
   * 启动设置界面
   */
  private void startlistActivity(String value, int cmd, String id) {
    // The extra keys here must match the ones the settings list screen reads.
    Intent intent = new Intent(getContext(), GsSettinglistActivity.class);
    intent.putExtra("arg_key_hi_setting", value);
    intent.putExtra("arg_key_hi_setting_cmd", cmd);
    intent.putExtra("arg_key_hi_setting_value", id);
    startActivityForResult(intent, 1);
    mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result code of 0 is Activity.RESULT_CANCELED, so cancelled screens change nothing.
    if (resultCode == 0) {
      return;
    }
    String mResultId = data.getStringExtra("arg_key_hi_setting_result");
    // A null-safe inequality test: with mValue "2", a returned "2" does nothing, while "3" or a
    // null against a non-null value triggers the refresh.
    if (mValue == null ? mResultId != null : !mValue.equals(mResultId)) {
      // The refetch is asynchronous; the row below is rebuilt at once from the returned id without
      // waiting for it.
      repository.getCameravaluesInGS("get", "getcameravalues", new BaseCallBack<GsGetSettingBean>() {
        @Override
        protected void onNextResponse(GsGetSettingBean s) {
          if (s != null) {
            DashCamApplication.mGSGetSettingList.clear();
            // The old list is cleared before the reference is replaced by the new one.
            DashCamApplication.mGSGetSettingList = s.getCurrentValues();
          }
        }

        @Override
        protected void onErrorResponse(Throwable e) {
        }
      });
      // Both the fragment's list and the adapter's list get the new row, and the "Result" payload
      // lets the adapter rebind only that row.
      settingBean.set(mPosition, new GsSettingBean(mId, mItem, mCmd, mName, mSwitch, mResultId));
      mAdapter.setSettingList(mPosition, new GsSettingBean(mId, mItem, mCmd, mName, mSwitch, mResultId));
      mAdapter.notifyItemChanged(mPosition, "Result");
    }
  }

  private void dialog(String title, String cmd) {
    // The confirmation dialog shows the loading indicator on OK, then dispatches on the cmd key
    // passed in.
    MessageDialog.show((AppCompatActivity) mActivity, getResources().getString(R.string.album_note), title, getResources().getString(R.string.cam_album_confirm), getResources().getString(R.string.album_cancel)).setOnOkButtonClickListener((baseDialog, v) -> {
      DashProgressDialog.showLoading(getActivity(), getResources().getString(R.string.main_loading), false);
      switch (cmd) {
        case "gs_format_set":
          formatSDcard();
          break;
        case "gs_reset_set":
          // The loading indicator is closed before FactoryReset is sent; RebootSystem follows only
          // when the reply contains "OK".
          mActivity.runOnUiThread(() -> {
            DashProgressDialog.stopLoading();
            repository.getPropertyInGS("set", "FactoryReset", new BaseCallBack<String>() {
              @Override
              protected void onErrorResponse(Throwable e) {
                ToastUtils.showToastError(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
              }

              @Override
              protected void onNextResponse(String text) {
                if (text.contains("OK")) {
                  setRebootSystem();
                } else {
                  ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R
                          .string.dash_setting_error));
                }
              }
            });
          });
          break;
        default:
          break;
      }
      return false;
    });
  }

  /**
   * 格式化sd卡
   */
  private void formatSDcard() {
    Log.d("RetrofitCreateHelper", "386");
    // The loading indicator opened by the dialog stays up until the failure paths or the timer
    // below close it.
    repository.getPropertyInGS("set", "SD0", new BaseCallBack<String>() {
      @Override
      protected void onNextResponse(String text) {
        Log.d("RetrofitCreateHelper", "390:" + text);
        if (text.contains("OK")) {
          Log.d("RetrofitCreateHelper", "GS_SUCCESS:");
          // After a successful format, the entry for command 1028 reports its total space as
          // available.
          for (GsGetSettingBean.CurrentValuesBean b : DashCamApplication.mGSGetSettingList) {
            if (Integer.parseInt(b.getCmd()) == 1028) {
              Log.i("bieji", "bean.getTotalSpace():" + b.getTotalSpace());
              Log.i("bieji", "bean.getAvailable():" + b.getAvailable());
              b.setAvailable(b.getTotalSpace());
              mSdTotalSpace = b.getTotalSpace();
              mSdAvailableSpace = b.getTotalSpace();
            }
          }
          mAdapter.notifyDataSetChanged();
          LogHelper.e(text);
          // The loading indicator is kept open for another 10000 ms after the adapter refresh.
          mRecyclerView.postDelayed(() -> {
            DashProgressDialog.stopLoading();
            if (mSdTotalSpace.equals("0")) {
              mSdAvailableSpace.equals("0");
            }
          }, 10000);

        } else {
          Log.d("RetrofitCreateHelper", "417:");
          ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
          DashProgressDialog.stopLoading();
        }
      }

      @Override
      protected void onErrorResponse(Throwable e) {
        Log.d("RetrofitCreateHelper", "onErrorResponse:");
        ToastUtils.showToastError(DashCamApplication.getAppContext().getResources().getString(R.string
                .dash_setting_error));
        DashProgressDialog.stopLoading();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the WiFi monitor service, then cancels the repository's pending requests and leaves
    // RxBus.
    mActivity.stopService(new Intent(getActivity(), WiFiMonitorService.class));//停止wifi监听服务
    if (repository != null) {
      repository.unSubscribe();
    }
    RxBus.get().unRegister(this);
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.ic_toolbar_).init();
  }

  private void setRebootSystem() {
    // Both outcomes stop the WiFi monitor service and show the same toast, but only a successful
    // reply finishes the activity.
    repository.getPropertyInGS("set", "RebootSystem", new BaseCallBack<String>() {
      @Override
      protected void onNextResponse(String text) {
        mActivity.stopService(new Intent(getActivity(), WiFiMonitorService.class));
        mActivity.finish();
        ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string
                .dash_setting_toast));
      }

      @Override
      protected void onErrorResponse(Throwable e) {
        mActivity.stopService(new Intent(getActivity(), WiFiMonitorService.class));
        ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string
                .dash_setting_toast));
      }
    });
  }

  /**
   * 是否快速点击
   */
  @Override
  protected boolean isFastClick() {
    long currentClickTime = System.currentTimeMillis();
    // The interval must be strictly between 0 and 1500 ms; for example, taps at 0, 1000 and 1600
    // ms give accepted, dropped, accepted, because the timestamp moves only on accepted taps.
    if ((currentClickTime - mLastClickTime) < 1500 && (currentClickTime - mLastClickTime) > 0) {
      return true;
    }
    mLastClickTime = currentClickTime;
    return false;
  }

  /**
   * Handles the text messages posted with code 9003 by matching substrings in order; only the
   * first matching branch runs.
   */
  @Subscribe(code = 9003)
  public void rxBusEvent(String msg) {
    // The fixed string literal is ignored, and so is null, which fails the second test.
    if (!"Sigmastar Heart Beat Packet\0".equals(msg) && msg != null) {
      if (msg.contains("SD_UNMOUNT")) {
        // Status "1" falls in the confirm branch of the 1029 handler, so the format dialog is
        // offered.
        Constant.GS_STATUS_SD = "1";
      } else if (msg.contains("DISP CAMID FRONT")) {
        ToastUtils.showToast(R.string.note_rear_camera);
      } else if (msg.contains("SOUNDRECORD_ON")) {
        // Sends the state named in the message back to the camera as a SoundRecord set request; a
        // reply containing "OK" updates the row for command 1009.
        getPropertyInGS("set", "SoundRecord", "ON");
      } else if (msg.contains("SOUNDRECORD_OFF")) {
        getPropertyInGS("set", "SoundRecord", "OFF");
      } else if (msg.contains("FORMAT_SD_OK")) {
        ToastUtils.showToast(R.string.hi_format_set);
        // Refetches the current values, then closes the loading indicator and redraws all rows
        // whether or not the reply had data.
        repository.getCameravaluesInGS("get", "getcameravalues", new BaseCallBack<GsGetSettingBean>() {
          @Override
          protected void onNextResponse(GsGetSettingBean s) {
            if (s != null) {
              DashCamApplication.mGSGetSettingList.clear();
              DashCamApplication.mGSGetSettingList = s.getCurrentValues();
            }
            DashProgressDialog.stopLoading();
            mAdapter.notifyDataSetChanged();
          }

          @Override
          protected void onErrorResponse(Throwable e) {
            DashProgressDialog.stopLoading();
          }
        });
      }
    }
  }

  private void getPropertyInGS(String get, String key,String value) {
    repository.getPropertyInGS(get, key,value, new BaseCallBack<String>() {
      @Override
      protected void onErrorResponse(Throwable e) {
        ToastUtils.showToastError(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
      }
      @Override
      protected void onNextResponse(String text) {
        // Any row with command 1009 gets item_title "1" when the value is "ON" and "0" for any
        // other value.
        if (text.contains("OK")) {
          List<GsSettingBean> settingBeanList = mAdapter.getSettingList();
          for (int i = 0; i < settingBeanList.size(); i++) {
            if (settingBeanList.get(i).getCmd() == 1009) {
              if ("ON".equals(value)) {
                settingBeanList.get(i).setItem_title("1");
              } else {
                settingBeanList.get(i).setItem_title("0");
              }
            }
          }
          DashProgressDialog.stopLoading();
          mAdapter.notifyDataSetChanged();
          ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_toast));
        } else {
          ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
        }
      }
    });
  }
}
