package cn.com.jalnenor.azdome.model.bean.hi;

/**
 * A state change handed from a worker to the screen: what happened and its data.
 */
public class SyncStateMessage {
    public int what;
    public Object obj;
}
