/*
 * Implements the dash cam lifecycle callbacks as no-ops, so registering, unregistering, starting
 * and stopping recording do nothing here.
 */
package cn.com.jalnenor.azdome.network.hi;

import cn.com.jalnenor.azdome.network.BaseDashCam;

public class HiRequest implements BaseDashCam {

    @Override
    public void registered() {
    }

    @Override
    public void unregistered() {
    }

    @Override
    public void recording() {
    }

    @Override
    public void unrecording() {
    }
}
