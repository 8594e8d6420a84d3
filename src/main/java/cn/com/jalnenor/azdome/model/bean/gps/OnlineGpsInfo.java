package cn.com.jalnenor.azdome.model.bean.gps;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A recording's GPS track read from the Nova cam: one RMC record a second.
 */
@Root(name = "LIST", strict = false)
public class OnlineGpsInfo implements Serializable {

    @ElementList(entry = "RMCInfo", inline = true, required = false)
    private List<String> RMCInfo;

    public List<String> getRMCInfo() {
        return RMCInfo;
    }
}
