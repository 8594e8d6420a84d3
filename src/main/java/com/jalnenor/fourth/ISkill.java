/*
 * Provider interface, resolvable through ARouter, declaring two no-argument actions.
 */
package com.jalnenor.fourth;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISkill extends IProvider {

    void gotoLocalAlbum();

    void gotoWifiPage();
}
