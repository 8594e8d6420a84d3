package com.jalnenor.map.bean;

/**
 * One downloaded offline region as the list shows it: the metadata text it was saved with
 * ("name:downloadTime"), the name part, its size on disk and the download time.
 */
public class OfflineMapBean {
    private String mapNameReal;
    private String mapName;
    private String mapSize;
    private long downloadTime;

    public String getMapNameReal() {
        return mapNameReal;
    }

    public void setMapNameReal(String mapNameReal) {
        this.mapNameReal = mapNameReal;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public String getMapSize() {
        return mapSize;
    }

    public void setMapSize(String mapSize) {
        this.mapSize = mapSize;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }
}
