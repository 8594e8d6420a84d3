/*
 * Serves a content-resolver resource to ijkplayer as an IMediaDataSource by holding all its bytes
 * in memory. create opens the URI as an AssetFileDescriptor, and getSize reads the whole stream
 * into an array on its first call. readAt then copies slices from that array, so getSize has to
 * run before readAt. close releases the descriptor and drops the array.
 */
package com.jalnenor.indexplayer.videoplayer.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class RawDataSourceProvider implements IMediaDataSource {
    private AssetFileDescriptor mDescriptor;
    private byte[] mMediaBytes;

    public RawDataSourceProvider(AssetFileDescriptor afd) {
        mDescriptor = afd;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        // Reports end of stream once position is past the last byte.
        if(position >= mMediaBytes.length) {
            return -1;
        }

        // Trims a read that would run past the end, e.g. length 100, position 90, size 20 gives
        // size 10.
        if((position + size) >= mMediaBytes.length) {
            size = (int)(mMediaBytes.length - position);
            if(size > buffer.length) {
                size = buffer.length;
            }
        }
        System.arraycopy(mMediaBytes, (int)position, buffer, offset, size);
        return size;
    }

    @Override
    public long getSize() throws IOException {
        long size = mDescriptor.getLength();
        if(mMediaBytes == null) {
            // the whole asset is loaded into memory on first size query
            mMediaBytes = readBytes(this.mDescriptor.createInputStream());
        }
        // AssetFileDescriptor reports a negative length when unknown, so the loaded byte count is
        // used then.
        return size >= 0 ? size : mMediaBytes.length;
    }

    @Override
    public void close() throws IOException {
        if(this.mDescriptor != null) {
            this.mDescriptor.close();
        }
        this.mDescriptor = null;
        this.mMediaBytes = null;
    }

    private byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];

        int len = 0;

        // Copies 1024 bytes at a time until read returns -1.
        while((len = inputStream.read(buffer)) != -1){

            byteBuffer.write(buffer, 0, len);

        }

        return byteBuffer.toByteArray();

    }

    public static RawDataSourceProvider create(Context context,Uri uri){
        AssetFileDescriptor AFileDescripter = null;
        try {
             AFileDescripter = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            return new RawDataSourceProvider(AFileDescripter);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Callers get null when the URI cannot be opened and must check for it.
            return null;
        }
     }

}
