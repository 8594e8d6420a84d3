package com.jalnenor.fourth;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers of the map markers.
 */
public class Bitmaputls {

    /**
     * The bitmap scaled to newWidth x newHeight pixels.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / bm.getWidth(), ((float) newHeight) / bm.getHeight());
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }
}
