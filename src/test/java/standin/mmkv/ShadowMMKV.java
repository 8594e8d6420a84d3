// Stand-in for MMKV's native engine (libmmkv.so, built for Android only) under Robolectric: MMKV's own Java runs, its JNI layer keeps the values in memory.
package standin.mmkv;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Each MMKV ID gets a numeric handle, and every native call that takes a handle reads or writes
 * that handle's map. The instance methods use only the handle and keep no state of their own.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    /**
     * Maps IDs to handles, numbered from 1 in the order they are first asked for, so handle 0 is
     * never given out.
     */
    private static final Map<String, Long> handles = new HashMap<>();
    /**
     * These are LinkedHashMaps, so allKeys lists keys in the order they were first written.
     */
    private static final Map<Long, Map<String, Object>> stores = new HashMap<>();

    /**
     * Clearing both maps between tests restarts the numbering at 1 and carries no values over.
     */
    @Resetter
    public static void reset() {
        handles.clear();
        stores.clear();
    }

    /** In place of loading the native library and initialising it: only the root folder is kept. */
    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, Object loader, MMKVLogLevel logLevel, boolean wantLogReDirecting) {
        // Written by reflection into MMKV's static rootDir, so MMKV's own Java sees the folder as
        // set.
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    /**
     * The same ID always gets the same handle. A new ID takes size+1, which is unused because
     * entries are only ever added until reset: after "a"→1 and "b"→2, "c" gets 3.
     */
    private static long handle(String id) {
        Long handle = handles.get(id);
        if (handle == null) {
            handle = (long) (handles.size() + 1);
            handles.put(id, handle);
            stores.put(handle, new LinkedHashMap<>());
        }
        return handle;
    }

    /**
     * computeIfAbsent gives an empty map for a handle that handle() did not make, such as one
     * still held by an MMKV instance from before a reset.
     */
    private static Map<String, Object> store(long handle) {
        return stores.computeIfAbsent(handle, h -> new LinkedHashMap<>());
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        // The default instance lives under the fixed ID "mmkv.default", so getMMKVWithID with that
        // ID shares its values.
        return handle("mmkv.default");
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        // Mode, key, root path and capacity are ignored, so two instances with one ID share values
        // whatever their path.
        return handle(mmapID);
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation
    protected static void setLogLevel(int level) {
    }

    @Implementation
    protected static void setCallbackHandler(boolean logReDirecting, boolean hasCallback) {
    }

    @Implementation
    protected static void setWantsContentChangeNotify(boolean notify) {
    }

    @Implementation
    protected static int pageSize() {
        return 4096;
    }

    /**
     * An existing value is overwritten, and the write always reports success.
     */
    private boolean put(long handle, String key, Object value) {
        store(handle).put(key, value);
        return true;
    }

    /**
     * An absent key and a stored null both give the default. A key read as a type other than the
     * one written fails at the caller's cast: for example, encodeInt then decodeLong throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private <T> T get(long handle, String key, T defaultValue) {
        Object value = store(handle).get(key);
        return value == null ? defaultValue : (T) value;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value);
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        // Writing a null string removes the key, so containsKey turns false and decodeString
        // returns the default.
        if (value == null) {
            store(handle).remove(key);
            return true;
        }
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        // The array is cloned on write, so later changes to the caller's array leave the stored
        // value alone.
        return put(handle, key, value == null ? null : value.clone());
    }

    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        return get(handle, key, null);
    }

    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        // Duplicates drop out and first-seen order is kept: ["a","b","a"] decodes as ["a","b"].
        return put(handle, key, value == null ? null : new LinkedHashSet<>(java.util.Arrays.asList(value)));
    }

    @Implementation
    protected String[] decodeStringSet(long handle, String key) {
        Set<String> set = get(handle, key, null);
        return set == null ? null : set.toArray(new String[0]);
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return store(handle).containsKey(key);
    }

    @Implementation
    protected String[] allKeys(long handle, boolean filterExpire) {
        // filterExpire is ignored. A rewritten key keeps its first place, because LinkedHashMap
        // order does not change on re-insertion.
        return store(handle).keySet().toArray(new String[0]);
    }

    @Implementation
    protected long count(long handle, boolean filterExpire) {
        // The count includes keys stored with a null value.
        return store(handle).size();
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        store(handle).remove(key);
    }

    @Implementation
    protected void sync(boolean sync) {
    }
}
