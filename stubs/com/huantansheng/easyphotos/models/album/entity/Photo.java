// Stand-in for EasyPhotos' Photo: one picked image or video (path of a readable local file, MIME type, size...).
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

/**
 * Not Parcelable here; the library's Photo implements Parcelable, so this one cannot be put into
 * an Intent or Bundle.
 */
public class Photo {
    public String name;
    public Uri uri;
    public String path;
    public long time;
    public int width;
    public int height;
    public int orientation;
    public long size;
    public long duration;
    public String type;
    public boolean selectedOriginal;

    public Photo(String name, Uri uri, String path, long time, int width, int height, int orientation, long size,
                 long duration, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Photo && path != null && path.equalsIgnoreCase(((Photo) other).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }

    @Override
    public String toString() {
        return "Photo{name='" + name + "', path='" + path + "', type='" + type + "', size=" + size
                + ", duration=" + duration + "}";
    }
}
