/*
 * Maps one File element of the Nova file list; every field stays a string, so sizes and times must
 * be parsed by whoever reads them.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One file on the Nova cam: name, drive path (A:\CARDV\...), size in bytes and time
 * ("yyyy/MM/dd HH:mm:ss"), all as the cam writes them.
 */
@Root(name = "File", strict = false)
public class DashCamFileBean implements Serializable {

    @Element(name = "NAME", required = false)
    private String NAME;

    @Element(name = "FPATH", required = false)
    private String FPATH;

    @Element(name = "SIZE", required = false)
    private String SIZE;

    /**
     * TIMECODE and ATTR are read from the XML but have no getters.
     */
    @Element(name = "TIMECODE", required = false)
    private String TIMECODE;

    @Element(name = "TIME", required = false)
    private String TIME;

    @Element(name = "ATTR", required = false)
    private String ATTR;

    public String getName() {
        return NAME;
    }

    public String getFPATH() {
        return FPATH;
    }

    public String getSIZE() {
        return SIZE;
    }

    public String getTIME() {
        return TIME;
    }

    /**
     * The only setter, so TIME is the one value that can be rewritten after parsing.
     */
    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    @Override
    public String toString() {
        // TIMECODE and ATTR are left out of the printed form.
        return "DashCamFileBean{NAME='" + NAME + "', FPATH='" + FPATH + "', SIZE='" + SIZE + "', TIME='" + TIME + "'}";
    }
}
