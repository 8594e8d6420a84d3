package cn.com.jalnenor.azdome.utils;

import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingListBean;

import java.util.List;

/**
 * NOVA配置工具类
 */
public class NovaCamSettingUtil {

    /**
     * 根据 string 匹配id 获取index
     *
     * @param cmd 目标匹配命令
     * @param id  目标匹配id
     * @return 返回 index
     */
    public static int findOptionIndex(List<NovaCamSettingBean> settingLists, int cmd, String id) {
        // Only the first menu entry of a bean is searched. Later beans with the same cmd are still
        // checked if an earlier one had no match. Ids are compared ignoring case. Returns -1 when
        // nothing matches.
        for (NovaCamSettingBean bean : settingLists) {
            if (bean.getCmd() == cmd) {
                for (NovaCamSettingItemBean option : bean.getMenu().get(0).getOption()) {
                    if (option.getId().equalsIgnoreCase(id)) {
                        return option.getIndex();
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 从配置表配置项中的 option 中取出position 对应的 option 的 index, 近通过position 所以采用下标查找
     *
     * @param cmd      对应的命令
     * @param position 下标
     * @return 下标对应的 index
     */
    public static int findOptionIndex(List<NovaCamSettingBean> settingLists, int cmd, int position) {
        for (NovaCamSettingBean bean : settingLists) {
            if (bean.getCmd() == cmd) {
                // Returns from the first bean with this cmd. A position outside its option list
                // throws IndexOutOfBoundsException rather than returning -1.
                return bean.getMenu().get(0).getOption().get(position).getIndex();
            }

        }
        return -1;
    }

    /**
     * 根据命令和 index 查找 option 在列表中的下标
     *
     * @param cmd   命令
     * @param index option 的 index
     * @return 对应的下标，未找到返回 -1
     */
    public static int findOptionPosition(List<NovaCamSettingBean> settingLists, int cmd, int index) {
        // Maps an option's index back to its list position, the reverse of the position-based
        // findOptionIndex. Returns -1 when not found.
        for (NovaCamSettingBean bean : settingLists) {
            if (bean.getCmd() == cmd) {
                List<NovaCamSettingItemBean> options = bean.getMenu().get(0).getOption();
                for (int position = 0; position < options.size(); position++) {
                    if (options.get(position).getIndex() == index) {
                        return position;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 据命令从配置表中取出option 的 NovaCamSettingItemBean 信息
     *
     * @param cmd 命令
     * @return NovaCamSettingItemBean list or null if not found
     */
    public static List<NovaCamSettingItemBean> findOptions(List<NovaCamSettingBean> settingLists, int cmd) {
        // Returns the options of the first bean with this cmd, or null when none has it.
        for (NovaCamSettingBean bean : settingLists) {
            if (bean.getCmd() == cmd) {
                return bean.getMenu().get(0).getOption();
            }

        }
        return null;
    }

    /**
     * 通过命令和index获取option对象
     *
     * @param cmd   命令
     * @param index option 的 index
     * @return option对象
     */
    public static NovaCamSettingItemBean findOption(List<NovaCamSettingBean> settingLists, int cmd, int index) {
        // Same search as findOptionPosition but returns the option itself, or null when missing.
        for (NovaCamSettingBean bean : settingLists) {
            if (bean.getCmd() == cmd) {
                List<NovaCamSettingItemBean> options = bean.getMenu().get(0).getOption();
                for (int position = 0; position < options.size(); position++) {
                    NovaCamSettingItemBean option = options.get(position);
                    if (option.getIndex() == index) {
                        return option;
                    }
                }
            }
        }
        return null;
    }
}
