/*
 * Models the camera's settings menu parsed from JSON as a tree: MainTopicBean groups hold ItemBean
 * settings, and each item lists its choices as OptionBean entries or in four further lists whose
 * entries carry only an Id. Only the top-level list has a setter, so the lower levels can be
 * filled only by reflection-based parsing.
 */
package cn.com.jalnenor.azdome.model.bean.cam.HiSetting;

import java.io.Serializable;
import java.util.List;

/**
 * The cam's menu (JSON): main topics, each with its items and their options.
 */
public class HiSettingListBean implements Serializable {

    private List<MainTopicBean> MainTopic;

    public List<MainTopicBean> getMainTopic() {
        return MainTopic;
    }

    public void setMainTopic(List<MainTopicBean> mainTopic) {
        MainTopic = mainTopic;
    }

    public static class MainTopicBean implements Serializable {
        private String SubTopic;
        /**
         * Item holds the group's settings and stays null when the JSON gives none.
         */
        private List<ItemBean> Item;

        public String getSubTopic() {
            return SubTopic;
        }

        public List<ItemBean> getItem() {
            return Item;
        }

        @Override
        public String toString() {
            // Nested items print through ItemBean.toString, which leaves out all the option lists.
            return "MainTopicBean{SubTopic='" + SubTopic + "', Item=" + Item + '}';
        }

        public static class ItemBean implements Serializable {
            /**
             * Cmd is the item's command; Valid and Switch are kept as raw strings, so any test of
             * them compares text.
             */
            private int Cmd;
            private String Name;
            private String Valid;
            private String Switch;
            private List<OptionBean> Option;
            /**
             * Four separate Id lists, each with its own class, beside Option; an item may fill any
             * or none of them, and an absent list stays null.
             */
            private List<RecFrontBean> RecFront;
            private List<RecBackBean> RecBack;
            private List<PhotoFrontBean> PhotoFront;
            private List<PhotoBackBean> PhotoBack;

            public List<RecFrontBean> getRecFront() {
                return RecFront;
            }

            public List<RecBackBean> getRecBack() {
                return RecBack;
            }

            public List<PhotoFrontBean> getPhotoFront() {
                return PhotoFront;
            }

            public List<PhotoBackBean> getPhotoBack() {
                return PhotoBack;
            }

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
             * Each option class holds just one Id string; they differ only in type.
             */
            public static class OptionBean implements Serializable {
                private String Id;

                public String getId() {
                    return Id;
                }
            }

            public static class RecFrontBean implements Serializable {
                private String Id;

                public String getId() {
                    return Id;
                }
            }

            public static class RecBackBean implements Serializable {
                private String Id;

                public String getId() {
                    return Id;
                }
            }

            public static class PhotoFrontBean implements Serializable {
                private String Id;

                public String getId() {
                    return Id;
                }
            }

            public static class PhotoBackBean implements Serializable {
                private String Id;

                public String getId() {
                    return Id;
                }
            }

        }
    }
}
