package cn.com.jalnenor.azdome.model.cam.child.hitabs;

/**
 * One row of a Hi setting's option list: the option's text as the cam names it.
 */
public class HiCamRecyItemBean {
    private String mIndex;

    public HiCamRecyItemBean(String mIndex) {
        this.mIndex = mIndex;
    }

    public String getmIndex() {
        return mIndex;
    }
}
