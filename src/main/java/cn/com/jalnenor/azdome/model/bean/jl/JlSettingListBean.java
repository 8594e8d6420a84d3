/*
 * Describes the JL cam's menu as a tree. Each MenuListBean has a title and ItemBean entries, each
 * item has a topic, a Switch and an options_list, and each option has a name, an index and w and h
 * values.
 */
package cn.com.jalnenor.azdome.model.bean.jl;

import java.io.Serializable;
import java.util.List;

/**
 * The JL cam's menu file (JSON): menus, each with its items and their options.
 */
public class JlSettingListBean implements Serializable {

    /**
     * Only this outer list has a setter; the nested classes expose getters only, so app code
     * cannot change them after they are built.
     */
    private List<MenuListBean> menu_list;

    public List<MenuListBean> getMenu_list() {
        return menu_list;
    }

    public void setMenu_list(List<MenuListBean> menu_list) {
        this.menu_list = menu_list;
    }

    public static class MenuListBean implements Serializable {
        private String title;
        private List<ItemBean> item;

        public String getTitle() {
            return title;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public static class ItemBean implements Serializable {
            private String topic;
            private String Switch;
            private List<OptionsListBean> options_list;

            public String getTopic() {
                return topic;
            }

            public String getSwitch() {
                return Switch;
            }

            public List<OptionsListBean> getOptions_list() {
                return options_list;
            }

            public static class OptionsListBean implements Serializable {
                private String name;
                /**
                 * index is text here, while NovaCamSettingItemBean holds its option index as an
                 * int, so code shared between the two must convert.
                 */
                private String index;
                /**
                 * w and h are kept as text like every option field, so they must be parsed before
                 * use as sizes.
                 */
                private String w;
                private String h;

                public String getName() {
                    return name;
                }

                public String getIndex() {
                    return index;
                }

                public String getW() {
                    return w;
                }

                public String getH() {
                    return h;
                }
            }
        }
    }
}
