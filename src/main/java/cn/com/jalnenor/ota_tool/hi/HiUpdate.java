/*
 * Holds the offset and unitsize text parsed from an update response exactly as captured; either
 * stays null when its pattern did not match.
 */
package cn.com.jalnenor.ota_tool.hi;

public class HiUpdate {
    public String offset;
    public String unitsize;

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getUnitsize() {
        return unitsize;
    }

    public void setUnitsize(String unitsize) {
        this.unitsize = unitsize;
    }

}
