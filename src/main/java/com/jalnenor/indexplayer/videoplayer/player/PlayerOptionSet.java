/*
 * Declares a fixed set of named player option presets: a general group and chip-family groups,
 * each with Live, Playback, RemotePlayback and LocalPlayback variants, plus several model-specific
 * entries.
 */
package com.jalnenor.indexplayer.videoplayer.player;

public enum PlayerOptionSet {
    Common,
    Live,
    PlayBack,
    RemotePlayback,
    LocalPlayback,
    Hisilicon ,
    HisiliconLive ,
    HisiliconPlayback,
    HisiliconRemotePlayback,
    HisiliconLocalPlayback,

    Novatek,
    NovatekLive ,
    NovatekPlayback,
    NovatekRemotePlayback,
    NovatekLocalPlayback,


    Mstar,
    MstarDt260,
    MstarF300,
    Bl990s,
    MstarF500H,
    MstarLive,
    MstarPlayback,
    MstarDt260Playback,
    MstarRemotePlayback,
    MstarLocalPlayback,

    Jieli,
    JieliLive ,
    JieliPlayback,
    JieliRemotePlayback,
    JieliLocalPlayback,
    Gs63mlicon,

    /**
     * values() and ordinal() follow declaration order, so inserting a constant shifts every later
     * ordinal.
     */
    MS_WIFI_DNT308 ,
    FOUR_G,
    MstarF500H_Playback ,
    MstarHS996S_Playback ,
    MstarT625_Playback,
    FOUR_G_LIVE,
    FOUR_G_PLAYBACK,
    MOTORYCYCLE_10086,

}
