/*
 * Sends dash-cam setting changes picked in a settings list to a connected device, and reacts to
 * one pushed device notification. setDashCamCmd stores the client, the toggle state and the
 * adapter, registers the notification listener, then dispatches on the setting topic. Switch-style
 * settings turn the toggle into "1" or "0", list settings send the chosen option's index, and a
 * few go through helper calls on the ClientManager client. Each request shows a success toast when
 * the device answers 1 and an error toast otherwise. The listener shares the index field, the
 * adapter and the parking toggle recorded by VIDEO_PAR_CAR requests with the dispatch code, so it
 * acts only after setDashCamCmd has registered it, kept an adapter and made a parking request.
 */
package cn.com.jalnenor.azdome.jieli.net;

import android.content.Context;
import android.util.Log;

import androidx.collection.ArrayMap;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.jl.JlCameraSettingAdapter;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.utils.AppUtils;
import cn.com.jalnenor.azdome.model.bean.jl.JlSettingListBean;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.privemex.utils.ToastUtils;

import com.jieli.lib.dv.control.DeviceClient;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.json.bean.RequestCmd;
import com.jieli.lib.dv.control.json.bean.SettingCmd;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;

import java.util.List;

public class JlSettingUtil {
    /**
     * Adapter refreshed when a rear-mirror change is rolled back or a VIDEO_ACC notification flips
     * the stored parking setting; a later call that passes null keeps the previous one.
     */
    private JlCameraSettingAdapter mAdapter;
    /**
     * Device connection assigned only by setDashCamCmd; tryToSetDeviceInterface and
     * tryToGetDeviceInterface dereference it, so calling them before setDashCamCmd throws
     * NullPointerException.
     */
    private DeviceClient client;
    /**
     * Holds the last "1"/"0" value computed for a toggle; DashCamCmd and the notification listener
     * both write it and each overwrites it before reading it.
     */
    private String index;
    /**
     * Toggle state of the most recent request.
     */
    private boolean isChecked;
    /**
     * Toggle state of the latest VIDEO_PAR_CAR request, read by the VIDEO_ACC handler. Null until
     * such a request has been made.
     */
    private Boolean parCarChecked;
    private List<JlSettingListBean.MenuListBean.ItemBean.OptionsListBean> optionsListBean;
    /**
     * Rear camera presence, read fresh from the device settings on each VIDEO_REAR_MIRROR request
     * and read only by that case.
     */
    private boolean existRearView;
    private Repository repository = new Repository();

    /**
     * Entry point for one setting change: fields are set first, then DashCamCmd runs, because some
     * of its branches read mAdapter and isChecked. position indexes optionsListBean for list-style
     * topics; for toggle topics isChecked carries the new state.
     */
    public void setDashCamCmd(List<JlSettingListBean.MenuListBean.ItemBean.OptionsListBean> optionsListBean, String topic, int position, String index, boolean isChecked, DeviceClient deviceClient, Context context, JlCameraSettingAdapter adapter) {
        this.client = deviceClient;
        this.isChecked = isChecked;
        // A null adapter does not clear the stored one, so a rollback or notification can still
        // refresh the adapter from an earlier call.
        if (adapter != null) {
            mAdapter = adapter;
        }
        // Registered before the request goes out so a VIDEO_ACC notification that follows can be
        // handled; the same listener object is passed on every call.
        deviceClient.registerNotifyListener(onNotifyResponse);
        DashCamCmd(optionsListBean, topic, position, index, isChecked);
    }

    /**
     * Builds a PUT command for topic carrying exactly one parameter, intfName mapped to intfValue,
     * and hands the result callback to the client. For example BOARD_VOICE switched on sends topic
     * BOARD_VOICE with params {bvo: "1"}.
     */
    public void tryToSetDeviceInterface(SendResponse response, String topic, String intfName, String intfValue) {
        SettingCmd settingCmd = new SettingCmd();
        settingCmd.setTopic(topic);
        settingCmd.setOperation("PUT");
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put(intfName, intfValue);
        settingCmd.setParams(params);
        client.tryToPut(settingCmd, response);
    }

    /**
     * Sends a GET for topic with no parameters; the answer arrives only through response, and
     * nothing here stores it.
     */
    public void tryToGetDeviceInterface(SendResponse response, String topic) {
        RequestCmd requestCmd = new RequestCmd();
        requestCmd.setTopic(topic);
        requestCmd.setOperation("GET");
        client.tryToGet(requestCmd, response);
    }

    /**
     * Dispatches on topic; a null topic throws NullPointerException from the String switch. The
     * requests are asynchronous, and the toasts appear when each SendResponse callback fires.
     */
    private void DashCamCmd(List<JlSettingListBean.MenuListBean.ItemBean.OptionsListBean> optionsListBean, String topic, int position, String index, boolean isChecked) {
        switch (topic) {
            // Toggle pattern, repeated by most switch-style topics: true becomes "1", false
            // becomes "0", stored in this.index and sent under the topic's short parameter key.
            case "BOARD_VOICE":
                if (isChecked) {
                    this.index = "1";
                } else {
                    this.index = "0";
                }
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        // A device answer of 1 means success; any other value shows the error
                        // toast. Every callback in this switch follows this rule.
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "bvo", this.index);
                break;
            case "CARNUMBER_STAMP":
                if (isChecked) {
                    this.index = "1";
                } else {
                    this.index = "0";
                }
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "cnst", this.index);
                break;
            // List pattern: the value sent is the index string of the option at position, so
            // position must lie inside optionsListBean or get throws IndexOutOfBoundsException.
            case "DATE_SHOW":
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "dati", optionsListBean.get(position).getIndex());
                break;

            case "KEY_VOICE":
                //按键音
                if (isChecked) {
                    this.index = "1";
                } else {
                    this.index = "0";
                }
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "kvo", this.index);
                break;
            // Language goes through the client helper, which needs a number, so the option index
            // is parsed and a non-numeric index throws NumberFormatException before anything is
            // sent.
            case "LANGUAGE":
                //语言
                ClientManager.getClient().tryToSetLanguage(Integer.parseInt(optionsListBean.get(position).getIndex()), new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                });
                break;
            // Same list pattern as DATE_SHOW, sent under the key "fre".
            case "LIGHT_FRE":
                //灯光频率
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "fre", optionsListBean.get(position).getIndex());
                break;
            case "LOGO_STAMP":
                //LOGO水印
                if (isChecked) {
                    this.index = "1";
                } else {
                    this.index = "0";
                }
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "lgst", this.index);
                break;
            case "MODEL_STAMP":
                ///型号水印
                if (isChecked) {
                    this.index = "1";
                } else {
                    this.index = "0";
                }
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "most", this.index);
                break;
            // The two monitoring topics below send the chosen option's index under "pgm" and
            // "pgt".
            case "MONITOR_MODE":
                //监控模式
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "pgm", optionsListBean.get(position).getIndex());
                break;
            case "MONITOR_TIME":
                //监控时间
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "pgt", optionsListBean.get(position).getIndex());
                break;
            // Same list pattern, sent under "pro".
            case "SCREEN_PRO":
                //屏保睡眠模式
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "pro", optionsListBean.get(position).getIndex());
                break;
            case "SPEAKER_VOLUME":
                ///喇叭音量
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "vol", optionsListBean.get(position).getIndex());
                break;
            case "TIME_FORMAT":
                //时间格式
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "tifo", optionsListBean.get(position).getIndex());
                break;
            case "TIME_STAMP":
                //时间水印
                if (isChecked) {
                    this.index = "1";
                } else {
                    this.index = "0";
                }
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "tist", this.index);
                break;
            // The helper takes isChecked as a boolean directly, so no "1"/"0" string is built and
            // this.index stays unchanged.
            case "VIDEO_DATE":
                //日期水印
                ClientManager.getClient().tryToSetTimeWatermark(isChecked, new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                });
                break;
            case "VIDEO_EDOG":
                //电子狗
                if (isChecked) {
                    this.index = "1";
                } else {
                    this.index = "0";
                }
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "edog", this.index);
                break;
            case "VIDEO_EXP":
                //曝光
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "exp", optionsListBean.get(position).getIndex());
                break;
            case "VIDEO_LOOP":
                //循环录影
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "cyc", optionsListBean.get(position).getIndex());
                break;
            // Like VIDEO_DATE, the toggle goes to the helper as a boolean.
            case "VIDEO_MIC":
                //音频采集
                ClientManager.getClient().tryToSetVideoMic(isChecked, new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                });
                break;
            // The toggle is recorded before sending and whatever the device answers, so a later
            // VIDEO_ACC notification sees it even after a failed request. The value actually sent
            // is the option's index, not the toggle.
            case "VIDEO_PAR_CAR":
                //停车监控
                parCarChecked = isChecked;
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "par", optionsListBean.get(position).getIndex());
                break;
            case "VIDEO_PARAM":
                //视频参数
                int[] res = AppUtils.getRtsResolution(position);
                // Format and frame rate are taken from the stored front-camera settings, so only
                // width and height change with the selected option.
                int format = DashCamApplication.getDeviceSettingInfo().getFrontFormat();
                int fps = DashCamApplication.getDeviceSettingInfo().getFrontRate();
                // res is derived from position alone and is only logged; the request uses the
                // option's W and H instead.
                Log.d("ltnq", "分辨率" + res[0] + " ; " + res[1] + " ; " + format + " ; " + fps);
                // W and H are strings in the option and are parsed here; a non-numeric value
                // throws NumberFormatException before the request is made.
                ClientManager.getClient().tryToSetFrontVideoParams(Integer.parseInt(optionsListBean.get(position).getW()), Integer.parseInt(optionsListBean.get(position).getH()), format, fps, new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                });
                break;

            case "VIDEO_REAR_MIRROR":
                //后视频镜像

                //判断有没有后视接
                existRearView = DashCamApplication.getDeviceSettingInfo().isExistRearView();
                // With no rear camera nothing is sent. The stored rear flag is set to the opposite
                // of isChecked so the switch returns to its earlier state. For example, turning
                // the switch on stores false and shows the no-rear toast.
                if (existRearView) {
                    if (isChecked) {
                        this.index = "1";
                    } else {
                        this.index = "0";
                    }
                    tryToSetDeviceInterface(new SendResponse() {
                        @Override
                        public void onResponse(Integer integer) {
                            if (integer != 1) {
                                ToastUtils.showToast(R.string.dash_setting_error);
                            } else {
                                ToastUtils.showToast(R.string.dash_setting_toast);
                            }
                        }
                    }, topic, "rear", this.index);
                } else {
                    ToastUtils.showToast(R.string.live_no_rear);
                    //还原状态
                    DashCamApplication.getDeviceSettingInfo().setRear(!isChecked);
                    // Without an adapter the stored flag is still restored, but the list is not
                    // redrawn until something else refreshes it.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // Same list pattern, sent under "rder".
            case "VIDEO_RDER":
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "rder", optionsListBean.get(position).getIndex());
                break;
            // Toggle pattern again; the parameter key here is "statesync".
            case "VIDEO_SYNC":
                //双录同步
                if (isChecked) {
                    this.index = "1";
                } else {
                    this.index = "0";
                }
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "statesync", this.index);
                break;
            // The option index is sent as it is under "timezone"; no conversion happens here.
            case "VIDEO_TIMEZONE":
                //设置时区
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "timezone", optionsListBean.get(position).getIndex());
                break;
            // Like LANGUAGE, the option index must parse as an int for the helper call.
            case "GRA_SEN":
                //G-SEN
                ClientManager.getClient().tryToSetGravitySenor(Integer.parseInt(optionsListBean.get(position).getIndex()), new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                });
                break;
            // Same list pattern, sent under "res".
            case "PHOTO_RESO":
                //照片分辨率
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            ToastUtils.showToast(R.string.dash_setting_error);
                        } else {
                            ToastUtils.showToast(R.string.dash_setting_toast);
                        }
                    }
                }, topic, "res", optionsListBean.get(position).getIndex());
                break;
            // Unknown topics send nothing and show no toast.
            default:
        }
    }

    /**
     * Handles pushed device notifications. Only VIDEO_ACC is acted on, using the toggle state of
     * the latest VIDEO_PAR_CAR request and the adapter left by the latest setDashCamCmd call.
     */
    private OnNotifyListener onNotifyResponse = new OnNotifyListener() {
        @Override
        public void onNotify(NotifyInfo notifyInfo) {
            String topic = notifyInfo.getTopic();

            // A notification with any non-zero error type is dropped before its topic is examined.
            if (notifyInfo.getErrorType() != 0) return;
            // Only VIDEO_ACC is handled; every other topic falls through the switch with no
            // effect.
            switch (topic) {
                case "VIDEO_ACC"://AC断电录影
                    // Without an adapter or a parking request the whole notification is dropped,
                    // including the branch that would send a command.
                    if (mAdapter == null || parCarChecked == null) return;
                    // A missing "acc" parameter gives null, which fails the "0" check below and so
                    // takes the branch that sends the park-car command.
                    String par = notifyInfo.getParams().get("acc");

                    // When acc is "0" no command is sent. Instead the stored parking setting
                    // becomes the opposite of the last toggle and the list redraws. For example,
                    // parCarChecked true stores false.
                    if ("0".equals(par)) {

                        // The shared index field is updated here as well, but this branch never
                        // reads it.
                        if (parCarChecked) {
                            index = "1";
                        } else {
                            index = "0";
                        }
                        DashCamApplication.getDeviceSettingInfo().setVideoParCar(!parCarChecked);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Any acc value other than "0" resends the last parking toggle to the
                        // device as 1 or 0 through the client helper.
                        if (parCarChecked) {
                            index = "1";
                        } else {
                            index = "0";
                        }

                        // index is always "1" or "0" at this point, so parseInt cannot fail. The
                        // park-car setting receives 1 when the last parking toggle was on and 0
                        // when it was off.
                        ClientManager.getClient().tryToSetVideoParkCar(Integer.parseInt(index), new SendResponse() {
                            @Override
                            public void onResponse(Integer integer) {
                                if (integer != 1) {
                                    ToastUtils.showToast(R.string.dash_setting_error);
                                } else {
                                    ToastUtils.showToast(R.string.dash_setting_toast);
                                }
                            }
                        });
                    }

                    // After this break the listener stays registered, so every later VIDEO_ACC
                    // notification runs the same checks against the current parCarChecked and
                    // mAdapter.
                    break;
            }
        }
    };
}
