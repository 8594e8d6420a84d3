package cn.com.jalnenor.azdome.model.bean.gs;

import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiSettingBean;

/**
 * One row of the GS settings list, built as the Hi cam's rows; a setting row's value comes from
 * the GS cam's current values (DashCamApplication.mGSGetSettingList).
 */
public class GsSettingBean extends HiSettingBean {

    public GsSettingBean(String text) {
        super(text);
    }

    public GsSettingBean(int id, int item, int cmd, String name, String aSwitch) {
        super(id, item, cmd, name, aSwitch, currentValue(cmd));
    }

    public GsSettingBean(int id, int item, int cmd, String name, String aSwitch, String itemTitle) {
        super(id, item, cmd, name, aSwitch, itemTitle);
    }

    private static String currentValue(int cmd) {
        String value = null;
        for (GsGetSettingBean.CurrentValuesBean bean : DashCamApplication.mGSGetSettingList) {
            if (String.valueOf(cmd).equals(bean.getCmd())) value = bean.getId();
        }
        return value;
    }
}
