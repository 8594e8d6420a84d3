/*
 * ARouter provider contract exposing two navigation actions: Wi-Fi page and local album.
 */
package cn.com.jalnenor;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISkill2 extends IProvider {
    void gotoWifiPage();

    void gotoLocalAlbum();
}
