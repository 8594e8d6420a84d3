// Stand-in for EasyPhotos' AlbumBuilder: opens the system picker (ACTION_GET_CONTENT: images, plus videos for a
// complex selector), copies each picked item into the app's cache so it has a file path, keeps the earlier selection
// whose files still exist, applies the count, video/picture and video-length limits, and answers the SelectCallback.
package com.huantansheng.easyphotos.builder;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.result.HolderFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AlbumBuilder {
    private static final String TAG = "EasyPhotos";
    private final FragmentActivity mActivity;
    /**
     * Kept but never used: the library draws its album grid with the engine and shares camera
     * shots through the authority, while this stub shows the system picker instead.
     */
    private final ImageEngine mImageEngine;
    private String mFileProviderAuthority;
    private int mCount = 1;
    private long mVideoMaxSecond = Long.MAX_VALUE;
    private ArrayList<Photo> mSelectedPhotos = new ArrayList<>();
    private boolean mComplex;
    private boolean mSingleType;
    private int mVideoCount = Integer.MAX_VALUE;
    private int mPictureCount = Integer.MAX_VALUE;

    public AlbumBuilder(FragmentActivity activity, ImageEngine imageEngine) {
        mActivity = activity;
        mImageEngine = imageEngine;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        mFileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        mCount = count;
        return this;
    }

    public AlbumBuilder setVideoMaxSecond(int second) {
        mVideoMaxSecond = second;
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
        mSelectedPhotos = selectedPhotos == null ? new ArrayList<>() : new ArrayList<>(selectedPhotos);
        return this;
    }

    public AlbumBuilder complexSelector(boolean singleType, int videoCount, int pictureCount) {
        mComplex = true;
        mSingleType = singleType;
        mVideoCount = videoCount;
        mPictureCount = pictureCount;
        return this;
    }

    public void start(SelectCallback callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mComplex) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mCount > 1);
        Context context = mActivity.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        HolderFragment.pick(mActivity, intent, uris -> {
            if (uris == null) {
                callback.onCancel();
                return;
            }
            new Thread(() -> {
                ArrayList<Photo> result = select(context, uris);
                // isOriginal is always false here; the library passes whether the user ticked its
                // original-image option.
                main.post(() -> callback.onResult(result, false));
            }, "easyphotos-pick").start();
        });
    }

    private ArrayList<Photo> select(Context context, List<Uri> uris) {
        ArrayList<Photo> result = new ArrayList<>();
        for (Photo photo : mSelectedPhotos) {
            if (photo.path != null && new File(photo.path).isFile()) add(result, photo);
        }
        for (Uri uri : uris) {
            Photo photo = read(context, uri);
            if (photo != null && !result.contains(photo)) add(result, photo);
        }
        return result;
    }

    private void add(List<Photo> result, Photo photo) {
        boolean video = photo.type != null && photo.type.startsWith("video");
        int videos = 0;
        for (Photo chosen : result) {
            if (chosen.type != null && chosen.type.startsWith("video")) videos++;
        }
        int pictures = result.size() - videos;
        // Limits are applied after picking, by silently dropping the extra items; the library's
        // album refuses the extra selection while the user taps.
        if (result.size() >= mCount) return;
        if (video && (!mComplex || videos >= mVideoCount || photo.duration > mVideoMaxSecond * 1000)) return;
        if (!video && pictures >= mPictureCount) return;
        if (mSingleType && !result.isEmpty() && (videos > 0) != video) return;
        result.add(photo);
    }

    /** Copies the picked item into the cache (a content uri has no file path) and reads its type, size and length. */
    private Photo read(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String name = uri.getLastPathSegment();
        long size = 0;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameColumn >= 0 && cursor.getString(nameColumn) != null) name = cursor.getString(nameColumn);
                if (sizeColumn >= 0) size = cursor.getLong(sizeColumn);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "no details for " + uri, e);
        }
        if (name == null) name = "picked";
        name = new File(name).getName();
        File dir = new File(context.getCacheDir(), "easyphotos");
        // Each pick is copied to a new cache file, so paths point into the app cache; the
        // library's Photo path is the media's own file.
        File file = new File(dir, System.currentTimeMillis() + "_" + name);
        dir.mkdirs();
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read " + uri, e);
            file.delete();
            return null;
        }
        String type = resolver.getType(uri);
        if (type == null) type = android.webkit.MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        if (size <= 0) size = file.length();
        int width = 0;
        int height = 0;
        long duration = 0;
        if (type != null && type.startsWith("video")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (RuntimeException e) {
                Log.w(TAG, "no video details for " + file, e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        } else {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            width = Math.max(0, bounds.outWidth);
            height = Math.max(0, bounds.outHeight);
        }
        // orientation is always 0 here; the library fills it from the media store.
        return new Photo(name, uri, file.getAbsolutePath(), file.lastModified(), width, height, 0, size, duration, type);
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
