// Stand-in for RxFFmpeg's FFmpegMediaMetadataRetriever: frames come from the platform's MediaMetadataRetriever.
package io.microshow.rxffmpeg;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class FFmpegMediaMetadataRetriever {
    private final MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();

    /** A local path or an http(s) url; a bad one throws IllegalArgumentException. */
    public void setDataSource(String path) throws IllegalArgumentException {
        if (path == null) throw new IllegalArgumentException("null path");
        if (path.startsWith("http://") || path.startsWith("https://")) {
            mRetriever.setDataSource(path, new HashMap<>());
        } else {
            mRetriever.setDataSource(path);
        }
    }

    /** The key frame nearest to timeUs (microseconds), or null. */
    public Bitmap getFrameAtTime(long timeUs) {
        return mRetriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }

    public void release() {
        try {
            mRetriever.release();
        } catch (Exception ignored) {
        }
    }
}
