/*
 * Maps one Option element holding a StarId and a Strength, both kept as strings. strict = false
 * skips unknown children, while both listed elements are required.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Option", strict = false)
public class CamListCmdBeanMenuListOption {

    /**
     * No required flag is set, so a missing StarId or Strength makes the read of this Option fail.
     */
    @Element(name = "StarId")
    private String starId;

    @Element(name = "Strength")
    private String strength;

    public String getStarId() {
        return starId;
    }

    public void setStarId(String starId) {
        this.starId = starId;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    @Override
    public String toString() {
        return "CamListCmdBeanMenuListOption{" +
                "starId='" + starId + '\'' +
                ", strength=" + strength +
                '}';
    }
}
