/*
 * Holds one camera setting entry: a command number, the raw command name, the number of the
 * setting item it belongs to, and a display name. Both constructors store their inputs first and
 * then call NovaResetName, which prefers the name NovaCmdHelper gives for the command and falls
 * back to the raw name when that lookup returns null.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.getbean;

import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCmdHelper;
import cn.com.privemex.utils.PreferencesUtil;

import java.io.Serializable;
import java.util.List;

public class NovaCamGetItem implements Serializable {

    private int Nova_Cmd;
    /**
     * The display name, taken from the NovaCmdHelper lookup or from the constructor's name
     * argument; setNova_Name can replace it later.
     */
    private String Nova_Name;
    private String Nova_Name_Text;
    /**
     * The name as passed to a constructor; NovaResetName never changes it.
     */
    private String Nova_CmdName;
    private int Nova_Item;

    /**
     * The text argument is stored unchanged as Nova_Name_Text; only the display name is derived.
     */
    public NovaCamGetItem(int cmd, String name, int item, String text) {
        Nova_Cmd = cmd;
        Nova_Item = item;
        Nova_CmdName = name;
        Nova_Name_Text = text;
        // Must run after Nova_CmdName is set; it writes only Nova_Name, so the raw name stays
        // available.
        NovaResetName(cmd, name);
    }

    /**
     * Stores cmd, item and name in the same way as the other constructor and derives Nova_Name by
     * the same lookup.
     */
    public NovaCamGetItem(int cmd, String name, int item, List<NovaCamSettingItemBean> bean) {
        Nova_Cmd = cmd;
        Nova_Item = item;
        Nova_CmdName = name;
        NovaItemText(cmd, bean);
        NovaResetName(cmd, name);
    }

    private void NovaItemText(int cmd, List<NovaCamSettingItemBean> nova_Description_Text) {
        new PreferencesUtil(DashCamApplication.getAppContext(), true);
    }

    private void NovaResetName(int cmd, String name) {
        // Example: if getCmdName(cmd) returns null, Nova_Name becomes the name passed in; any
        // non-null result wins over that name.
        Nova_Name = NovaCmdHelper.getCmdName(cmd);
        if (Nova_Name == null) {
            Nova_Name = name;
        }
    }

    /**
     * 获取item的cmd
     */
    public int getNova_Cmd() {
        return Nova_Cmd;
    }

    public void setNova_Cmd(int nova_Cmd) {
        Nova_Cmd = nova_Cmd;
    }

    /**
     * 获取item的名称
     */
    public String getNova_Name() {
        return Nova_Name;
    }

    /**
     * Replaces the display name directly and does not consult NovaCmdHelper.
     */
    public void setNova_Name(String nova_Name) {
        Nova_Name = nova_Name;
    }

    /**
     * @return 获取item的cmd对应的输出的文本
     */
    public String getNova_Name_Text() {
        return Nova_Name_Text;
    }

    public void setNova_Name_Text(String nova_Name_Text) {
        Nova_Name_Text = nova_Name_Text;
    }

    /**
     * @return 获取cmd对应的原名
     */
    public String getNova_CmdName() {
        return Nova_CmdName;
    }

    public void setNova_CmdName(String nova_CmdName) {
        Nova_CmdName = nova_CmdName;
    }

    /**
     * 所属设置项
     */
    public int getNova_Item() {
        return Nova_Item;
    }

    public void setNova_Item(int nova_Item) {
        Nova_Item = nova_Item;
    }
}
