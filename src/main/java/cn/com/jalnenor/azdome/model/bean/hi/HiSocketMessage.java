package cn.com.jalnenor.azdome.model.bean.hi;

/**
 * A notification from the Hi cam's socket (JSON): the event and its first argument.
 */
public class HiSocketMessage {

    private String eventid;
    private String arg1;

    public String getEventid() {
        return eventid;
    }

    public String getArg1() {
        return arg1;
    }
}
