/*
 * Maps a MenuList element whose Option children sit directly inside it; inline=true reads them
 * without a wrapping element, and a MenuList with none leaves the list null.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The MenuList of a command answer: its options.
 */
@Root(name = "MenuList", strict = false)
public class CamListCmdBeanMenuList implements Serializable {

    @ElementList(entry = "Option", inline = true, required = false)
    private List<CamListCmdBeanMenuListOption> option;

    public List<CamListCmdBeanMenuListOption> getOption() {
        return option;
    }
}
