package cn.com.jalnenor.azdome.jieli.bean;

import cn.com.jalnenor.azdome.jieli.utils.OnCompletedListener;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the JL cam's file list, read from its JSON ({"file_list":[...]}) and grown by the files
 * the cam reports as finished.
 */
public class JSonManager {

    private static class FileList {
        @SerializedName("file_list")
        List<FileInfo> fileList;
    }

    private static final Gson GSON = new Gson();
    private static JSonManager instance;
    private List<FileInfo> infoList = new ArrayList<>();
    private String json;

    public static synchronized JSonManager getInstance() {
        if (instance == null) instance = new JSonManager();
        return instance;
    }

    public List<FileInfo> getInfoList() {
        return infoList;
    }

    /**
     * Reads a whole file list; the listener hears true when it was read, false when the text is
     * not such a list (the old list then stays).
     */
    public void parseJSonData(String data, OnCompletedListener<Boolean> listener) {
        boolean ok = false;
        try {
            FileList list = GSON.fromJson(data, FileList.class);
            if (list != null && list.fileList != null) {
                infoList = list.fileList;
                json = data;
                ok = true;
            }
        } catch (JsonSyntaxException ignored) {
        }
        if (listener != null) listener.onCompleted(ok);
    }

    /**
     * One file's description, or null when the text is not one.
     */
    public static FileInfo parseFileInfo(String desc) {
        try {
            return GSON.fromJson(desc, FileInfo.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Makes list the held file list and keeps its JSON form.
     */
    public static String convertJson(List<FileInfo> list) {
        FileList fileList = new FileList();
        fileList.fileList = list;
        JSonManager manager = getInstance();
        manager.infoList = list;
        manager.json = GSON.toJson(fileList);
        return manager.json;
    }
}
