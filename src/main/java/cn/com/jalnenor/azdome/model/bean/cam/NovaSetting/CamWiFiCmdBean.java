/*
 * Maps the SSID and PASSPHRASE elements of a LIST answer into two strings, each null when absent;
 * with no setters, values come only from parsing.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The Nova cam's Wi-Fi name and password (cmd 3029).
 */
@Root(name = "LIST", strict = false)
public class CamWiFiCmdBean implements Serializable {

    @Element(name = "SSID", required = false)
    private String ssid;

    @Element(name = "PASSPHRASE", required = false)
    private String pass;

    public String getSsid() {
        return ssid;
    }

    public String getPass() {
        return pass;
    }
}
