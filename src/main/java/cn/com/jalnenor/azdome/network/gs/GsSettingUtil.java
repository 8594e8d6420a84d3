/*
 * Turns a numeric setting code from the settings screen into one or more write requests to the
 * dash camera, then reports the outcome with a toast. setDashCamCmd hands off to DashCamCmd, whose
 * switch picks a property name and value. It calls getPropertyInGS for most codes and sendWifi2
 * for two; both send through the single Repository in the field and receive the reply in a
 * BaseCallBack subclass. On/off settings take their value from isOpen, while the others pass value
 * through unchanged. Replies are judged by substring: "OK" for property writes and "Success" for
 * the other request paths.
 */
package cn.com.jalnenor.azdome.network.gs;

import android.util.Log;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.privemex.utils.ToastUtils;

public class GsSettingUtil {

    /**
     * One Repository per GsSettingUtil instance; every request this instance sends, whatever the
     * code, goes through it.
     */
    private Repository repository=new Repository();

    /**
     * Public entry point that calls DashCamCmd with the same arguments. Outcomes are reported only
     * through the toasts raised in the callbacks; nothing is returned to the caller.
     */
    public void setDashCamCmd(int cmd,int position,String value,boolean isOpen){
        DashCamCmd(cmd,position,value,isOpen);
    }


    //根据命令号把设置项下发到记录仪
    private  void DashCamCmd(int cmd,int position,String value,boolean isOpen){
        Log.d("test","cmd=="+cmd);
        // Every getPropertyInGS call here passes "set" as setType. For the on/off codes 1006,
        // 1056, 1034, 1035, 1036 and 1038 ("1"/"0") and 1009, 1011, 1012, 1069 and 1070
        // ("ON"/"OFF"), the value argument is ignored and isOpen decides. For example, cmd 1011
        // with isOpen false sends ("set","Beep","OFF").
        switch(cmd){
            case 1002://分辨率
                getPropertyInGS("set","Videores",value);
                break;
            case 1006://车牌水印显示
                if(isOpen){
                    getPropertyInGS("set","LicensePlateOsd","1");
                }else{
                    getPropertyInGS("set","LicensePlateOsd","0");
                }
                break;
            // Writes CODEC_F and CODEC_R with the same value as two separate requests. Each reply
            // raises its own toast, so one can succeed while the other fails.
            case 1003:
                getPropertyInGS("set","CODEC_F",value);
                getPropertyInGS("set","CODEC_R",value);
                break;
            case 1007:
                getPropertyInGS("set","Flicker",value);
                break;
            case 1017:
                getPropertyInGS("set","Timelapse",value);
                break;
            case 1018:
                getPropertyInGS("set","LoopingVideo",value);
                break;
            case 1021:
                getPropertyInGS("set","Dormant",value);
                break;
            case 1020:
                getPropertyInGS("set","SpeedUnit",value);
                break;
            case 1024:
                getPropertyInGS("set","TimeZone",value);
                break;
            case 1056://后镜像设置
                if(isOpen){
                    getPropertyInGS("set","RearMirror","1");
                }else{
                    getPropertyInGS("set","RearMirror","0");
                }
                break;
            case 1025:
                getPropertyInGS("set","Language",value);
                break;
            case 1046:
                getPropertyInGS("set","TimelapseTime",value);
                break;
            case 1009:
                if(isOpen){
                    getPropertyInGS("set","SoundRecord","ON");
                }else{
                    getPropertyInGS("set","SoundRecord","OFF");
                }

                break;
            case 1010:
                getPropertyInGS("set","PlaybackVolume",value);
                break;
            case 1011:
                if(isOpen){
                    getPropertyInGS("set","Beep","ON");
                }else{
                    getPropertyInGS("set","Beep","OFF");
                }
                break;
            case 1012:
                if(isOpen){
                    getPropertyInGS("set","Bootsound","ON");
                }else{
                    getPropertyInGS("set","Bootsound","OFF");
                }

                break;
            case 1013:
                getPropertyInGS("set","GSensor",value);
                break;
            case 1014:
                getPropertyInGS("set","ParkModeGSensor",value);
                break;
            case 1015:
                getPropertyInGS("set","ParkModeMtDct",value);
                break;
            case 1034:
                if(isOpen){
                    getPropertyInGS("set","TimeOsd","1");
                }else{
                    getPropertyInGS("set","TimeOsd","0");
                }
                break;
            case 1035:
                if(isOpen){
                    getPropertyInGS("set","LogoOsd","1");
                }else{
                    getPropertyInGS("set","LogoOsd","0");
                }
                break;
            case 1036:
                if(isOpen){
                    getPropertyInGS("set","GpsOsd","1");
                }else{
                    getPropertyInGS("set","GpsOsd","0");
                }
                break;
            // Codes 1037 and 1065 send no request; 1065 only logs the value. Codes not listed fall
            // to default and also send nothing.
            case 1037:
                break;
            case 1038:
                if(isOpen){
                    getPropertyInGS("set","SpeedOsd","1");
                }else{
                    getPropertyInGS("set","SpeedOsd","0");
                }
                break;

            case 1071:
                getPropertyInGS("set","ParkMode",value);
                break;
            case 1069:
                if(isOpen){
                    getPropertyInGS("set","VoicePrompt","ON");
                }else{
                    getPropertyInGS("set","VoicePrompt","OFF");
                }
                break;
            case 1070:
                if(isOpen){
                    getPropertyInGS("set","SpeechEnable","ON");
                }else{
                    getPropertyInGS("set","SpeechEnable","OFF");
                }
                break;
            case 1040:
                getPropertyInGS("set","SpeedAdjust",value);
                break;
            case 1043:
                getPropertyInGS("set","FillLightMode",value);
                break;
            // 1044 and 1068 go through sendWifi2 (Repository.setSetting2) with a command name and
            // no "set" type. Their replies are judged by "Success" rather than "OK".
            case 1044:
                sendWifi2("PARKING_TIME",value);
                break;
            case 1068:
                sendWifi2("ADJUST_GPSSPEED",value);
                break;
            case 1041:
                getPropertyInGS("set","FatigueReminder",value);
                break;
            case 1042:
                getPropertyInGS("set","FormateReminder",value);
                break;
            case 1065:
                Log.d("test","value "+value);
                break;
            default:
                break;
        }
    }


    /**
     * Sends cmd through repository.setWorkMode. The success string is shown only when the reply
     * text contains "Success"; any other reply or a stream error shows the error string.
     */
    private void setWork(String cmd){
        repository.setWorkMode(cmd,new BaseCallBack<String>() {

            @Override
            protected void onErrorResponse(Throwable throwable) {
                ToastUtils.showToastError(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));

            }

            @Override
            protected void onNextResponse(String response) {
                // The match is a case-sensitive substring test, so "Success" anywhere in the reply
                // counts. A null reply throws here, and BaseCallBack.onNext catches it, so no
                // toast appears.
                if(response.contains("Success")){
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_toast));

                }else{
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));

                }
            }

        });
    }

    /**
     * Sends a command name and value through repository.setSetting2. The reply handling matches
     * setWork: "Success" in the text shows the success toast, and anything else or an error shows
     * the failure toast.
     */
    private void sendWifi2(String cmd,String value){
        repository.setSetting2(cmd,value, new BaseCallBack<String>() {

            @Override
            protected void onErrorResponse(Throwable throwable) {
                ToastUtils.showToastError(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));

            }

            @Override
            protected void onNextResponse(String response) {
                // Every reply on this path is logged under the "test" tag before it is judged.
                Log.d("test","速度补偿设置"+response);
                if(response.contains("Success")){
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_toast));

                }else{
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));

                }
            }

        });
    }

    /**
     * Asks repository.getPropertyInGS to apply value to the named item; item and value are also
     * read back inside the callback to choose the toast text.
     */
    private void getPropertyInGS(String setType,String item,String value){
        repository.getPropertyInGS(setType,item,value, new BaseCallBack<String>() {

            @Override
            protected void onErrorResponse(Throwable throwable) {
                ToastUtils.showToastError(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));
            }

            @Override
            protected void onNextResponse(String response) {
                // Success means the reply contains "OK" anywhere, case-sensitive. A null reply
                // throws, is caught by BaseCallBack.onNext, and shows no toast.
                if(response.contains("OK")){
                    // && binds tighter than ||, so each clause pairs item "ParkMode" with one
                    // value. For example, item "ParkMode", value "LAPSE_2" and reply "OK" produce
                    // the setting toast followed by the acc tips text in parentheses.
                    if("ParkMode".equals(item)&&"LAPSE_1".equals(value)
                            ||("ParkMode".equals(item)&&"GSENSOR".equals(value))
                            ||("ParkMode".equals(item)&&"LAPSE_2".equals(value))
                    ){
                        ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_toast)+"("+DashCamApplication.getAppContext().getResources().getString(R.string.mstar_settings_acc_tips)+")");

                    }else {
                        // Every other successful item, including ParkMode with a value other than
                        // LAPSE_1, GSENSOR or LAPSE_2, gets the plain setting toast.
                        ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_toast));
                    }

                }else{
                    // A reply without "OK" uses showToast with the error text, while a stream
                    // failure uses showToastError with the same string.
                    ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_setting_error));

                }
            }

        });
    }
}
