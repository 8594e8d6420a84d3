/*
 * Carries the JL cam's settings as a plain value object. Eleven public fields are read and written
 * directly; the rest sit behind getters and setters that store and return values unchanged, with
 * no checks or conversions. Several private fields have a setter but no getter. Because every
 * field is a String, int or boolean, a whole instance can be serialized as one object; with no
 * serialVersionUID declared, changing the field list changes the default one.
 */
package cn.com.jalnenor.azdome.jieli.bean;

/**
 * The JL cam's current settings and state, as its notifications report them.
 */
public class DeviceSettingInfo implements java.io.Serializable {

    /**
     * The *_index settings are kept as Strings, not ints, so callers compare or parse them as
     * text; each is null until assigned, since no constructor fills them.
     */
    public String time_format_index;
    public String speaker_volume_index;
    public String date_show_index;
    public String monitor_time_index;
    public String monitor_mode_index;
    public String carNumber;
    public boolean isWifiSwitch;
    public boolean is_logo_stamp;
    public boolean is_time_stamp;
    public boolean is_model_stamp;
    /**
     * The stamp flags and isWifiSwitch default to false on a new instance, so a setting never
     * filled in looks switched off rather than unknown.
     */
    public boolean is_carnumber_stamp;

    /**
     * Ints default to 0 and Strings to null, so reading an instance not yet filled gives those
     * defaults, which can't be told apart from a reported 0 or a missing value.
     */
    private int cameraType;
    private int currentH;
    private int frontFormat;
    private int frontRate;
    private int gravitySensor;
    /**
     * lanIndex, like videoParCarIndex, is a String even though the settings around it are ints.
     */
    private String lanIndex;
    /**
     * leftStorage and totalStorage are separate ints with no unit fixed here; any fraction the
     * caller computes must guard against a totalStorage of 0.
     */
    private int leftStorage;
    private int lightFrequece;
    private int photoReso;
    private String rder;
    private int screenOn;
    private String timezone;
    private int totalStorage;
    private int videoExp;
    private int videoLoop;
    private String videoParCarIndex;
    private String wifiName;
    /**
     * wifiPwd is held as a plain String and is written out with the rest of the object when it is
     * serialized.
     */
    private String wifiPwd;
    private boolean edog;
    /**
     * existRearView and rear are separate flags with their own accessors; this class does not keep
     * them consistent with each other.
     */
    private boolean existRearView;
    private boolean keyVoice;
    private boolean openBootSound;
    private boolean rear;
    private boolean statesync;
    private boolean videoDate;
    private boolean videoMic;
    private boolean videoParCar;
    /**
     * From antiTremor down, only frontLevel, rearLevel and recordState have getters; every other
     * field here has a setter alone.
     */
    private boolean antiTremor;
    private int autoShutdown;
    private int batStatus;
    private boolean burstShot;
    private boolean doubleVideo;
    private int frontLevel;
    private int frontRecordLevel;
    private int frontSampleRate;
    private boolean moveCheck;
    private boolean openProjection;
    private boolean photoDate;
    private int photoExp;
    private int photoIso;
    private int photoQualityIndex;
    private int photoSharpness;
    private boolean rTVoice;
    private int rearFormat;
    private int rearLevel;
    private int rearRate;
    private int rearRecordLevel;
    private int rearSampleRate;
    private int recordState;
    private int selfTime;
    private int tvMode;
    private int videoInv;
    private boolean videoWdr;

    /**
     * A setter accepts any int, including negative or out-of-range values, and the getter returns
     * it exactly as stored.
     */
    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public int getCurrentH() {
        return currentH;
    }

    public void setCurrentH(int currentH) {
        this.currentH = currentH;
    }

    public int getFrontFormat() {
        return frontFormat;
    }

    public void setFrontFormat(int frontFormat) {
        this.frontFormat = frontFormat;
    }

    public int getFrontRate() {
        return frontRate;
    }

    public void setFrontRate(int frontRate) {
        this.frontRate = frontRate;
    }

    public int getGravitySensor() {
        return gravitySensor;
    }

    public void setGravitySensor(int gravitySensor) {
        this.gravitySensor = gravitySensor;
    }

    public String getLanIndex() {
        return lanIndex;
    }

    public void setLanIndex(String lanIndex) {
        this.lanIndex = lanIndex;
    }

    public int getLeftStorage() {
        return leftStorage;
    }

    public void setLeftStorage(int leftStorage) {
        this.leftStorage = leftStorage;
    }

    public int getLightFrequece() {
        return lightFrequece;
    }

    public void setLightFrequece(int lightFrequece) {
        this.lightFrequece = lightFrequece;
    }

    public int getPhotoReso() {
        return photoReso;
    }

    public void setPhotoReso(int photoReso) {
        this.photoReso = photoReso;
    }

    public String getRder() {
        return rder;
    }

    public void setRder(String rder) {
        this.rder = rder;
    }

    public int getScreenOn() {
        return screenOn;
    }

    public void setScreenOn(int screenOn) {
        this.screenOn = screenOn;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public int getTotalStorage() {
        return totalStorage;
    }

    public void setTotalStorage(int totalStorage) {
        this.totalStorage = totalStorage;
    }

    public int getVideoExp() {
        return videoExp;
    }

    public void setVideoExp(int videoExp) {
        this.videoExp = videoExp;
    }

    public int getVideoLoop() {
        return videoLoop;
    }

    public void setVideoLoop(int videoLoop) {
        this.videoLoop = videoLoop;
    }

    public String getVideoParCarIndex() {
        return videoParCarIndex;
    }

    public void setVideoParCarIndex(String videoParCarIndex) {
        this.videoParCarIndex = videoParCarIndex;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    /**
     * Boolean getters use the is prefix (isEdog), so bean-based tools see the property as edog.
     */
    public boolean isEdog() {
        return edog;
    }

    public void setEdog(boolean edog) {
        this.edog = edog;
    }

    public boolean isExistRearView() {
        return existRearView;
    }

    public void setExistRearView(boolean existRearView) {
        this.existRearView = existRearView;
    }

    public boolean isKeyVoice() {
        return keyVoice;
    }

    public void setKeyVoice(boolean keyVoice) {
        this.keyVoice = keyVoice;
    }

    public boolean isOpenBootSound() {
        return openBootSound;
    }

    public void setOpenBootSound(boolean openBootSound) {
        this.openBootSound = openBootSound;
    }

    public boolean isRear() {
        return rear;
    }

    public void setRear(boolean rear) {
        this.rear = rear;
    }

    public boolean isStatesync() {
        return statesync;
    }

    public void setStatesync(boolean statesync) {
        this.statesync = statesync;
    }

    public boolean isVideoDate() {
        return videoDate;
    }

    public void setVideoDate(boolean videoDate) {
        this.videoDate = videoDate;
    }

    public boolean isVideoMic() {
        return videoMic;
    }

    public void setVideoMic(boolean videoMic) {
        this.videoMic = videoMic;
    }

    public boolean isVideoParCar() {
        return videoParCar;
    }

    public void setVideoParCar(boolean videoParCar) {
        this.videoParCar = videoParCar;
    }

    public void setAntiTremor(boolean antiTremor) {
        this.antiTremor = antiTremor;
    }

    public void setAutoShutdown(int autoShutdown) {
        this.autoShutdown = autoShutdown;
    }

    public void setBatStatus(int batStatus) {
        this.batStatus = batStatus;
    }

    public void setBurstShot(boolean burstShot) {
        this.burstShot = burstShot;
    }

    public void setDoubleVideo(boolean doubleVideo) {
        this.doubleVideo = doubleVideo;
    }

    /**
     * One of only three later fields that a method of this class can return.
     */
    public int getFrontLevel() {
        return frontLevel;
    }

    public void setFrontLevel(int frontLevel) {
        this.frontLevel = frontLevel;
    }

    public void setFrontRecordLevel(int frontRecordLevel) {
        this.frontRecordLevel = frontRecordLevel;
    }

    public void setFrontSampleRate(int frontSampleRate) {
        this.frontSampleRate = frontSampleRate;
    }

    public void setMoveCheck(boolean moveCheck) {
        this.moveCheck = moveCheck;
    }

    public void setOpenProjection(boolean openProjection) {
        this.openProjection = openProjection;
    }

    public void setPhotoDate(boolean photoDate) {
        this.photoDate = photoDate;
    }

    public void setPhotoExp(int photoExp) {
        this.photoExp = photoExp;
    }

    public void setPhotoIso(int photoIso) {
        this.photoIso = photoIso;
    }

    public void setPhotoQualityIndex(int photoQualityIndex) {
        this.photoQualityIndex = photoQualityIndex;
    }

    public void setPhotoSharpness(int photoSharpness) {
        this.photoSharpness = photoSharpness;
    }

    /**
     * Because the setter is named setRTVoice, JavaBeans introspection keeps the two leading
     * capitals and names the property RTVoice, not rTVoice.
     */
    public void setRTVoice(boolean rTVoice) {
        this.rTVoice = rTVoice;
    }

    public void setRearFormat(int rearFormat) {
        this.rearFormat = rearFormat;
    }

    public int getRearLevel() {
        return rearLevel;
    }

    public void setRearLevel(int rearLevel) {
        this.rearLevel = rearLevel;
    }

    public void setRearRate(int rearRate) {
        this.rearRate = rearRate;
    }

    public void setRearRecordLevel(int rearRecordLevel) {
        this.rearRecordLevel = rearRecordLevel;
    }

    public void setRearSampleRate(int rearSampleRate) {
        this.rearSampleRate = rearSampleRate;
    }

    /**
     * Returns the last int set; an instance never given a state returns 0 here.
     */
    public int getRecordState() {
        return recordState;
    }

    public void setRecordState(int recordState) {
        this.recordState = recordState;
    }

    public void setSelfTime(int selfTime) {
        this.selfTime = selfTime;
    }

    public void setTvMode(int tvMode) {
        this.tvMode = tvMode;
    }

    public void setVideoInv(int videoInv) {
        this.videoInv = videoInv;
    }

    /**
     * Like every setter here, it overwrites the field without notifying anyone, so code that shows
     * these settings must refresh the view itself.
     */
    public void setVideoWdr(boolean videoWdr) {
        this.videoWdr = videoWdr;
    }
}
