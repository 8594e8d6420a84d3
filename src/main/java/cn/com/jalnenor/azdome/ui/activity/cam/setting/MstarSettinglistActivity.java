/*
 * Lists the choices for one dash-camera setting, picked by the "arg_key_mstar_setting" key, and
 * sends the tapped choice to the camera as a "set" command through Repository. initData chooses
 * the title and the display labels for that key, then builds one row per label and marks the row
 * that equals the incoming "arg_key_mstar_setting_position" value. initView puts those rows in the
 * adapter and routes each tap, by the same key, to one setter. The setters share basePosition:
 * they skip the confirmed row, update it on an "OK" reply and redraw the selection. Leaving the
 * screen returns the confirmed label under "value".
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.hi.HiResolutionAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.ResolutionBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.ui.widgets.XSnackBar;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.LogHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.TipDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mstar 命令二级页面
 */
public class MstarSettinglistActivity extends BaseCompatActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    private HiResolutionAdapter mAdapter;
    /**
     * One row per label, in the same order as ResolutionList, so a row index is also an index into
     * the label array and into each setter's value array.
     */
    private ArrayList<ResolutionBean> datas = new ArrayList<>();
    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;
    /**
     * Setting key sent by the caller; it selects both the label list built here and the setter
     * used when a row is tapped.
     */
    private String mIndex;
    /**
     * Display labels for the current key; it stays null for a key that no case handles, which
     * leaves the list empty.
     */
    private List<String> ResolutionList;
    /**
     * Current value of the setting as sent by the caller, compared with the labels to find the
     * starting row.
     */
    private String strMenu;
    /**
     * Last tapped row; it stays 0 until a row is tapped.
     */
    private int posion = 0;
    /**
     * Passed as the result code when leaving; nothing in this class assigns it, so it stays 0.
     */
    private int Result_posion = 0;
    @BindView(R.id.mstar_setting_text)
    TextView mstar_setting_text;
    private Repository repository;
    /**
     * Index of the option the camera last confirmed. It starts as the row matching the incoming
     * value, or -1 if none matched. Every setter returns early when the tapped row equals it, and
     * it changes only on an "OK" reply.
     */
    private int basePosition = -1;

    @Override
    protected void initData() {
        super.initData();
        // Both extras are read only when an intent exists; otherwise mIndex and strMenu stay null.
        Intent intent = getIntent();
        if (intent != null) {
            mIndex = intent.getStringExtra("arg_key_mstar_setting");
            strMenu = intent.getStringExtra("arg_key_mstar_setting_position");
        }
        repository = new Repository();
        LogHelper.d("mIndex = " + mIndex);
        // Each case sets the title and picks the label array. For resolution and exposure, the
        // array also depends on the connected model in Constant.DF_SSID, and those choices must
        // agree with the value mapping in setResolution and setExposure. A key with no case leaves
        // ResolutionList null.
        switch (mIndex) {
            case "Camera.Menu.LoopingVideo=":
                mstar_setting_text.setText(getResources().getString(R.string.settings_loop_recording));
                ResolutionList = Arrays.asList(getResources().getStringArray(R.array.star_loop_list));
                break;
            case "resolution":
            case "Camera.Menu.VideoRes=":
                mstar_setting_text.setText(getResources().getString(R.string.settings_resolution));
                // This model group must use the same test as setResolution, because that method
                // maps row indexes to mode strings separately for each group.
                if ("BL980WiFi".equals(Constant.DF_SSID) || "BL990WiFi".equals(Constant.DF_SSID) || "S6".equals(Constant.DF_SSID) || Constant.DF_SSID.equals("DT380") || Constant.DF_SSID.equals("DT380_DIGMA")) {
                    ResolutionList = Arrays.asList(getResources().getStringArray(R.array.m_star_resolution_lists));
                } else if ("LAMAX_S9D".equals(Constant.DF_SSID)) {
                    ResolutionList = Arrays.asList(getResources().getStringArray(R.array.star_resolution_list));
                } else {
                    ResolutionList = Arrays.asList(getResources().getStringArray(R.array.m_star_resolution_list));
                }
                break;
            case "Camera.Menu.Flicker=":
                mstar_setting_text.setText(getResources().getString(R.string.settings_flicker));
                ResolutionList = Arrays.asList(getResources().getStringArray(R.array.star_flicker_list));
                break;
            case "Camera.Menu.GSensor=":
                mstar_setting_text.setText(getResources().getString(R.string.settings_g_sensor_sensitivity));
                ResolutionList = Arrays.asList(getResources().getStringArray(R.array.star_g_sensor_list));
                break;
            case "Camera.Menu.PowerOffDelay=":
                mstar_setting_text.setText(getResources().getString(R.string.settings_flameout_video_time));
                ResolutionList = Arrays.asList(getResources().getStringArray(R.array.star_flameout_video_time));
                break;
            case "exposure":
            case "Camera.Menu.EV=":
                mstar_setting_text.setText(getResources().getString(R.string.settings_exposure));
                //LAMAX_S9D 用自己的定制表
                if ("LAMAX_S9D".equals(Constant.DF_SSID)) {
                    ResolutionList = Arrays.asList(getResources().getStringArray(R.array.m_star_exposure_list_custom));
                } else {
                    ResolutionList = Arrays.asList(getResources().getStringArray(R.array.star_exposure_list));
                }
                break;
            case "Camera.Menu.addDrivingWarn=":
                mstar_setting_text.setText(getResources().getString(R.string.setting_addDrivingWarn));
                ResolutionList = Arrays.asList(getResources().getStringArray(R.array.addDrivingWarn_list));
                break;
            case "Camera.Menu.addSpeedUnit=":
                mstar_setting_text.setText(getResources().getString(R.string.hi_setting_bean_speed_unit));
                ResolutionList = Arrays.asList(getResources().getStringArray(R.array.star_speed_unit_list));
                break;
            case "Camera.Menu.addVolume=":
                mstar_setting_text.setText(getResources().getString(R.string.hi_setting_bean_volume));
                ResolutionList = Arrays.asList(getResources().getStringArray(R.array.star_volume_list));
                break;
            case "Camera.Menu.addLanguage=":
                mstar_setting_text.setText(getResources().getString(R.string.dash_language));
                ResolutionList = Arrays.asList(getResources().getStringArray(R.array.star_language_list));
                break;
            case "Camera.Menu.addEdogstate=":
                mstar_setting_text.setText(getResources().getString(R.string.hi_setting_bean_edgSound));
                ResolutionList = Arrays.asList(getResources().getStringArray(R.array.star_e_dog_list));
                break;
            case "Camera.Menu.addParkmode=":
                mstar_setting_text.setText(getResources().getString(R.string.settings_parking_mode));
                ResolutionList = Arrays.asList(getResources().getStringArray(R.array.parking_list));
                break;
            default:
                break;
        }
        // Rows are built only when both a list and a current value exist; otherwise datas stays
        // empty and the back view gets no listener.
        if ((ResolutionList != null) && (strMenu != null)) {
            for (int i = 0; i < ResolutionList.size(); i++) {
                // Z300 counts a label as a match when the incoming value merely contains it; other
                // models need an exact match. If several labels match, the last one wins
                // basePosition; if none match, it stays -1.
                if ("Z300".equals(Constant.DF_SSID)) {
                    if (strMenu.contains(ResolutionList.get(i))) {
                        basePosition = i;
                        datas.add(new ResolutionBean(getApplicationContext(), ResolutionList.get(i), true));
                    } else {
                        datas.add(new ResolutionBean(getApplicationContext(), ResolutionList.get(i), false));
                    }
                } else {
                    if (strMenu.equals(ResolutionList.get(i))) {
                        basePosition = i;
                        datas.add(new ResolutionBean(getApplicationContext(), ResolutionList.get(i), true));
                    } else {
                        datas.add(new ResolutionBean(getApplicationContext(), ResolutionList.get(i), false));
                    }
                }
            }
            // Tapping the back view returns the same label as the back key does.
            ijk_back.setOnClickListener(v -> back(confirmedLabel(), Result_posion));
        }
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new HiResolutionAdapter(datas);
        rv.setAdapter(mAdapter);
        // Each tap is dispatched on the same key as in initData, so a key added there also needs a
        // case and a setter here; a key with no case ignores the tap.
        mAdapter.setOnItemClickLitener((parent, view, posion) -> {
            // Stored before the command is sent.
            this.posion = posion;
            switch (mIndex) {
                case "Camera.Menu.LoopingVideo=":
                    setLoop(posion);
                    break;
                case "resolution":
                case "Camera.Menu.VideoRes=":
                    setResolution(posion);
                    break;
                case "Camera.Menu.Flicker=":
                    setFlicker(posion);
                    break;
                case "Camera.Menu.GSensor=":
                    setGSensor(posion);
                    break;
                case "Camera.Menu.PowerOffDelay=":
                    setFlameout(posion);
                    break;
                case "exposure":
                case "Camera.Menu.EV=":
                    setExposure(posion);
                    break;
                case "Camera.Menu.addDrivingWarn=":
                    setaddDrivingWarn(posion);
                    break;
                case "Camera.Menu.addSpeedUnit=":
                    setSpeedUnit(posion);
                    break;
                case "Camera.Menu.addVolume=":
                    setVolume(posion);
                    break;
                case "Camera.Menu.addLanguage=":
                    setLanguage(posion);
                    break;
                case "Camera.Menu.addEdogstate=":
                    setEDog(posion);
                    break;
                case "Camera.Menu.addParkmode=":
                    setParking(posion);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Sends the display label itself as the value, so tapping row 2 sends ResolutionList.get(2)
     * unchanged; most other setters look up a separate value array instead.
     */
    private void setSpeedUnit(int pos) {
        if (basePosition == pos) {
            return;
        }
        String s = ResolutionList.get(pos);
        repository.getProperty("set", "addSpeedUnit", s, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String o) {
                // A reply counts as success only when it contains "OK"; otherwise basePosition is
                // kept and a message is shown.
                if (o.contains("OK")) {
                    basePosition = pos;
                    showSnack(R.string.note_settings_done);
                } else {
                    showSnack(R.string.note_not_support);
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                showSnack(R.string.dash_setting_error);
            }

        });
    }

    private void setVolume(int pos) {
        if (basePosition == pos) {
            return;
        }
        // Values come from a separate array read by the row index, so it must list the same
        // options in the same order as star_volume_list.
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.star_volume_list_set));
        String s = stringList.get(pos);
        repository.getProperty("set", "addVolume", s, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String o) {
                // A reply without "OK" is ignored: no message appears, no redraw happens, and
                // basePosition keeps the old row.
                if (o.contains("OK")) {
                    basePosition = pos;
                    showSnack(R.string.note_settings_done);
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                showSnack(R.string.dash_setting_error);
            }
        });
    }

    private void setLanguage(int pos) {
        if (basePosition == pos) {
            return;
        }
        // Same index pairing as the volume setter, here between star_language_list and its value
        // array.
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.star_language_list_set));
        String s = stringList.get(pos);
        repository.getProperty("set", "addLanguage", s, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String o) {
                if (o.contains("OK")) {
                    basePosition = pos;
                    showSnack(R.string.note_settings_done);
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                showSnack(R.string.dash_setting_error);
            }
        });
    }

    private void setEDog(int pos) {
        if (basePosition == pos) {
            return;
        }
        // Row indexes of star_e_dog_list must line up with this value array.
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.star_e_dog_list_set));
        String s = stringList.get(pos);
        repository.getProperty("set", "addEdogstate", s, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String o) {
                if (o.contains("OK")) {
                    basePosition = pos;
                    // Rows 1 and 2 get a different message shown longer (4000 ms against 1000 ms).
                    // A tip dialog is used instead of showSnack, so the rows are redrawn
                    // explicitly below.
                    if (pos == 1 || pos == 2) {
                        TipDialog.show(MstarSettinglistActivity.this,
                                R.string.note_no_dog,
                                TipDialog.TYPE.SUCCESS).setTipTime(4000);
                    } else {
                        TipDialog.show(MstarSettinglistActivity.this,
                                R.string.note_settings_done,
                                TipDialog.TYPE.SUCCESS).setTipTime(1000);
                    }
                    refreshSelection();
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                showSnack(R.string.dash_setting_error);
            }
        });
    }

    private void setGSensor(int pos) {
        if (basePosition == pos) {
            return;
        }
        // Row indexes of star_g_sensor_list must line up with this value array.
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.star_g_sensor_list_set));
        String s = stringList.get(pos);
        repository.getProperty("set", "GSensor", s, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String o) {
                if (o.contains("OK")) {
                    basePosition = pos;
                    showSnack(R.string.note_settings_done);
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                showSnack(R.string.dash_setting_error);
            }
        });
    }

    private void setLoop(int pos) {
        if (basePosition == pos) {
            return;
        }
        // Row indexes of star_loop_list must line up with this value array.
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.star_loop_list_set));
        String s = stringList.get(pos);
        repository.getProperty("set", "LoopingVideo", s, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String o) {
                if (o.contains("OK")) {
                    basePosition = pos;
                    showSnack(R.string.note_settings_done);
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                showSnack(R.string.dash_setting_error);
            }
        });

    }

    /**
     * Sender used for resolution: i equal to 1 selects the "Videores" property and any other value
     * selects "EV", and key is sent as given. Only setResolution calls it, always with i = 1.
     */
    private void getResult(int i, String key, int pos) {
        if (basePosition == pos) {
            return;
        }
        String a = "Videores";
        if (i != 1) {
            a = "EV";
        }
        repository.getProperty("set", a, key, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String o) {
                if (o.contains("OK")) {
                    basePosition = pos;
                    // A confirmed resolution row is also stored in a static field of Constant, so
                    // it outlives this activity.
                    Constant.DashCam_Mstar_Resolution.getMstarResolution = pos;
                    showSnack(R.string.note_settings_done);
                } else {
                    showSnack(R.string.note_not_support);
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                showSnack(R.string.dash_setting_error);
            }
        });
    }

    /**
     * Sets each row's selected flag from basePosition, so -1 clears every row. Any exception
     * thrown while updating is ignored, and the list may then stay unrefreshed.
     */
    private void refreshSelection() {
        try {
            for (int i = 0; i < ResolutionList.size(); i++) {
                datas.get(i).setSelected(basePosition == i);
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception ignored) {

        }
    }

    /**
     * Maps the row index to a fixed mode string instead of reading a value array, using the same
     * model test as initData. For example, row 0 sends "1296P30" inside the model group and
     * "1080P30" outside it. Rows past the last case send nothing. The check against the confirmed
     * row happens in getResult.
     */
    private void setResolution(int pos) {
        if ("BL980WiFi".equals(Constant.DF_SSID) || "BL990WiFi".equals(Constant.DF_SSID) || "S6".equals(Constant.DF_SSID) || Constant.DF_SSID.equals("DT380") || Constant.DF_SSID.equals("DT380_DIGMA")) {
            switch (pos) {
                case 0:
                    getResult(1, "1296P30", pos);
                    break;
                case 1:
                    getResult(1, "1080P30", pos);
                    break;
                case 2:
                    getResult(1, "720P30", pos);
                    break;
                default:
                    break;
            }

        } else {
            switch (pos) {
                case 0:
                    getResult(1, "1080P30", pos);
                    break;
                case 1:
                    getResult(1, "720P30", pos);
                    break;
                default:
                    break;
            }
        }
    }

    private void setExposure(int pos) {
        if (basePosition == pos) {
            return;
        }
        List<String> stringList;
        // LAMAX_S9D pairs its custom display list from initData with its own value array, so this
        // test must stay in step with the one there.
        if ("LAMAX_S9D".equals(Constant.DF_SSID)) {
            stringList = Arrays.asList(getResources().getStringArray(R.array.m_star_exposure_list_cut));
        } else {
            stringList = Arrays.asList(getResources().getStringArray(R.array.m_star_exposure_list));
        }
        String s = stringList.get(pos);
        repository.getProperty("set", "EV", s, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String o) {
                if (o.contains("OK")) {
                    basePosition = pos;
                    showSnack(R.string.note_settings_done);
                } else {
                    showSnack(R.string.note_not_support);
                    for (int i = 0; i < ResolutionList.size(); i++) {
                        if (basePosition == i) {
                            datas.get(i).setSelected(true);
                        } else {
                            datas.get(i).setSelected(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                showSnack(R.string.dash_setting_error);
            }
        });
    }

    private void setaddDrivingWarn(int pos) {
        if (basePosition == pos) {
            return;
        }
        // Row indexes of addDrivingWarn_list must line up with this value array.
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.addDrivingWarn_list_set));
        String s = stringList.get(pos);
        repository.getProperty("set", "addDrivingWarn", s, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String o) {
                if (o.contains("OK")) {
                    basePosition = pos;
                    showSnack(R.string.note_settings_done);
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                showSnack(R.string.dash_setting_error);
            }
        });
    }

    private void setParking(int pos) {
        if (basePosition == pos) {
            return;
        }
        // Row indexes of parking_list must line up with this value array.
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.parking_list_set));
        String s = stringList.get(pos);
        repository.getProperty("set", "addParkmode", s, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String o) {
                if (o.contains("OK")) {
                    basePosition = pos;
                    showSnack(R.string.note_settings_done);
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                showSnack(R.string.dash_setting_error);
            }
        });
    }

    private void setFlicker(int pos) {
        if (basePosition == pos) {
            return;
        }
        // Flicker sends the display label itself, reading the same array that initData used to
        // build the rows.
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.star_flicker_list));
        String s = stringList.get(pos);
        repository.getProperty("set", "Flicker", s, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String o) {
                if (o.contains("OK")) {
                    basePosition = pos;
                    showSnack(R.string.note_settings_done);
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                showSnack(R.string.dash_setting_error);
            }
        });
    }

    private void setFlameout(final int pos) {
        if (basePosition == pos) {
            return;
        }
        // Row indexes of star_flameout_video_time must line up with this value array.
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.star_flameout_video_time_set));
        String s = stringList.get(pos);
        repository.getProperty("set", "PowerOffDelay", s, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String o) {
                if (o.contains("OK")) {
                    basePosition = pos;
                    showSnack(R.string.note_settings_done);
                }
            }

            @Override
            protected void onErrorResponse(Throwable e) {
                showSnack(R.string.dash_setting_error);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. With a list, the screen returns the confirmed label and
        // finishes; without one, the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ResolutionList != null) {
                back(confirmedLabel(), Result_posion);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the chosen label to the caller under the "value" extra, then closes the screen.
     */
    private void back(String hiSettingBean, int resultCode) {
        Intent intent = new Intent();
        intent.putExtra("value", hiSettingBean);
        setResult(resultCode, intent);
        finish();
    }

    /**
     * Picks the label to return: the confirmed row when basePosition is set, otherwise the
     * caller's original value, otherwise the label at the last tapped row. For example, if the
     * incoming value matched no label and every tap failed, the original value goes back
     * unchanged.
     */
    private String confirmedLabel() {
        if (basePosition >= 0) {
            return ResolutionList.get(basePosition);
        }
        return strMenu != null ? strMenu : ResolutionList.get(posion);
    }

    /**
     * Shows a one-second message at the bottom, then redraws the rows so the marked row follows
     * basePosition; every setter result routed here therefore also refreshes the list.
     */
    private void showSnack(int text) {
        new XSnackBar.Builder(this)
                .setMessage(text)
                .setDuration(1000L)
                .setLayoutGravity(Gravity.BOTTOM)
                .show();
        refreshSelection();
    }

    @Override
    protected void initImmersionBar() {
        // The title text is turned white and the status bar uses light icons over the connection
        // colour, with the layout fitted inside the system windows.
        super.initImmersionBar();
        mstar_setting_text.setTextColor(getResources().getColor(cn.com.privemex.R.color.white));
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_connection_cam)
                .init();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the rv, ijk_back and mstar_setting_text views that the binding
        // looks up.
        return R.layout.activity_mstar_resolution_setting;
    }
}
