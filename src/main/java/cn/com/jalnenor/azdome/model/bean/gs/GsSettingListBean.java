/*
 * Describes the GS cam's menu as a tree. Each MainTopicBean names a SubTopic and lists its
 * ItemBean settings, and each item lists its OptionBean choices by Id. Items hold Cmd as an int,
 * which GsSettingBean turns into text to find the matching entry in GsGetSettingBean.
 */
package cn.com.jalnenor.azdome.model.bean.gs;

import java.io.Serializable;
import java.util.List;

/**
 * The cam's menu (JSON): main topics, each with its items and their options.
 */
public class GsSettingListBean implements Serializable {

    /**
     * The list stays null until set, and the inner lists have no setters, so app code cannot
     * replace them after a bean is built.
     */
    private List<MainTopicBean> MainTopic;

    public List<MainTopicBean> getMainTopic() {
        return MainTopic;
    }

    public void setMainTopic(List<MainTopicBean> mainTopic) {
        MainTopic = mainTopic;
    }

    public static class MainTopicBean implements Serializable {
        private String SubTopic;
        private List<ItemBean> Item;

        public String getSubTopic() {
            return SubTopic;
        }

        public List<ItemBean> getItem() {
            return Item;
        }

        @Override
        public String toString() {
            return "MainTopicBean{SubTopic='" + SubTopic + "', Item=" + Item + '}';
        }

        public static class ItemBean implements Serializable {
            /**
             * Cmd is a primitive int, so an item without a command reads as 0 rather than null.
             */
            private int Cmd;
            private String Name;
            /**
             * Valid and Switch are kept as raw text; this class does not interpret them.
             */
            private String Valid;
            private String Switch;
            private List<OptionBean> Option;

            public int getCmd() {
                return Cmd;
            }

            public String getName() {
                return Name;
            }

            public String getValid() {
                return Valid;
            }

            public String getSwitch() {
                return Switch;
            }

            public List<OptionBean> getOption() {
                return Option;
            }

            @Override
            public String toString() {
                return "ItemBean{Cmd=" + Cmd + ", Name='" + Name + "', Valid='" + Valid + "'}";
            }

            /**
             * An option carries only its Id; no separate label is stored for it.
             */
            public static class OptionBean implements Serializable {
                private String Id;

                public String getId() {
                    return Id;
                }
            }

        }
    }
}
