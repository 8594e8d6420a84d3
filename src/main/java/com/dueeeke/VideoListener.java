/*
 * Declares callbacks that an implementer receives for playback state, replay, super-resolution
 * toggling, sharing and video editing.
 */
package com.dueeeke;

public interface VideoListener {
    void  videoPlayerStart();
    void  videoPlayerPause();
    void  videoPlayerFinish();
    void  videoRePlayer();
    //打开超分
    void  srOpen();
    //关闭超分
    void  srClose();
    //视频分享
    void  toShare();
    //启动视频编辑
    void toSRSynthesis();
}
