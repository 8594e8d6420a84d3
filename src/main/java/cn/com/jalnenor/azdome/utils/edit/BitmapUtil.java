/*
 * Static helpers that pick a downscale factor and save bitmaps as JPEG. Each compress method
 * encodes into an in-memory buffer first and then writes the bytes to the given file. Write
 * failures are only printed, so callers get no signal that a file was not written.
 */
package cn.com.jalnenor.azdome.utils.edit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {

    /**
     * Returns the integer part of the longer side divided by 1920, taken only when the image is
     * not square and the branch test passes, with any result below 1 raised to 1. Examples:
     * 4000x3000 gives 4000/1920 = 2; 1500x1000 takes the first branch but 1500/1920 = 0, so the
     * result is 1; 2000x2000 matches neither branch, so the result is 1.
     */
    public static int getRatioSize(int bitWidth, int bitHeight) {
        int imageHeight = 1920;
        int imageWidth = 1080;
        // 缩放比
        int ratio = 1;
        // 缩放比,由于是固定比例缩放，只用高或者宽其中一个数据进行计算
        if (bitWidth  > bitHeight && bitWidth > imageWidth) {// 如果图片宽大于所需要的的宽
            ratio = bitWidth  / imageHeight;
        } else if (bitWidth  < bitHeight && bitHeight > imageHeight) {// 如果图片高大于所需要的的高
            ratio = bitHeight  / imageHeight;
        }
        return ratio > 0 ? ratio : 1;
    }

    public static void compressImageToFile(Bitmap bitmap,File file){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 50 of 100 gives a smaller file at the cost of detail.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用于将原图压缩成预览图
     */
    public static void compressBitmapToFile(Bitmap bitmap,File file){
        // Both sides are divided by 8 with integer division, so a 4000x3000 source gives 500x375.
        // A side under 8 pixels gives a zero size, which createBitmap rejects by throwing outside
        // the try.
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap.getWidth()/8, bitmap.getHeight()/8, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resizeBitmap);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, bitmap.getWidth()/8, bitmap.getHeight()/8), null);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void compressBitmap(String path,File file){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 8;
        // inSampleSize 8 decodes at an eighth per side. decodeFile returns null for a missing or
        // undecodable file, which leaves the target file as it was.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        try {
            // Either branch leaves the FileOutputStream below to create the file anew.
            if (file.exists()){
                file.delete();
            }else {
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
