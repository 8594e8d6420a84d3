/*
 * Provider interface, resolvable through ARouter, with two methods that each receive one string.
 */
package com.jalnenor.fourth;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISkillIndexDataOut extends IProvider {

    void outputJpushRegisterId(String registrationID);

    void outputJpushPushedData(String data);
}
