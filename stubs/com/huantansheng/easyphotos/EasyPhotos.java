// Stand-in for the EasyPhotos library: the album is the system picker (see AlbumBuilder); nothing to preload.
package com.huantansheng.easyphotos;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    private EasyPhotos() {
    }

    /** The system picker loads its own albums, so there is nothing to load ahead. */
    public static void preLoad(Context context) {
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity, imageEngine);
    }
}
