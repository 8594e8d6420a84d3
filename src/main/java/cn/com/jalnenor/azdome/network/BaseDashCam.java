package cn.com.jalnenor.azdome.network;

/**
 * Callbacks for the recorder's registration and recording state.
 */
public interface BaseDashCam {

    //未注册
    void unregistered();

    //已注册
    void registered();

    //未录制
    void unrecording();

    //录制
    void recording();

}
