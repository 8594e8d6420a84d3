// Stand-in for android-gif-drawable's native GIF decoder (libpl_droidsonroids_gif.so, built for Android only) under
// Robolectric: a GIF opened from a resource is decoded with javax.imageio; frames are handed out in turn with their delays.
package standin.gif;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

/**
 * GIF handles carry a counter value in gifInfoPtr instead of a native pointer, and each static
 * method uses that value to look up decoded frames in GIFS.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    /** A decoded GIF: its frames (ARGB pixels), their delays in ms, and the next frame to render. */
    private static final class Gif {
        final int width;
        final int height;
        final List<int[]> frames = new ArrayList<>();
        final List<Integer> delays = new ArrayList<>();
        /**
         * Index of the frame renderFrame draws next; it starts at 0.
         */
        int next;

        Gif(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Concurrent because handles can be created and freed on different threads.
     */
    private static final Map<Long, Gif> GIFS = new ConcurrentHashMap<>();
    /**
     * The counter is incremented before use, so the first handle gets 1.
     */
    private static final AtomicLong LAST = new AtomicLong();

    @RealObject
    private Object realHandle;

    /** In place of loading the native library. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (InputStream in = afd.createInputStream()) {
            reader.setInput(ImageIO.createImageInputStream(in));
            // Passing true lets the reader scan the whole stream to count every frame.
            int count = reader.getNumImages(true);
            // All frames are read at the size of frame 0.
            Gif gif = new Gif(reader.getWidth(0), reader.getHeight(0));
            for (int i = 0; i < count; i++) {
                BufferedImage frame = reader.read(i);
                // Fills a width*height array of ARGB ints, row by row.
                gif.frames.add(frame.getRGB(0, 0, gif.width, gif.height, null, 0, gif.width));
                IIOMetadataNode meta = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                IIOMetadataNode control = (IIOMetadataNode) meta.getElementsByTagName("GraphicControlExtension").item(0);
                // The GIF delayTime is in hundredths of a second, so 7 becomes 70 ms; a frame with
                // no control extension gets 0.
                gif.delays.add(control == null ? 0 : Integer.parseInt(control.getAttribute("delayTime")) * 10);
            }
            long pointer = LAST.incrementAndGet();
            GIFS.put(pointer, gif);
            // The handle's pointer field is set only after decoding succeeds, so a failed decode
            // registers nothing.
            ReflectionHelpers.setField(realHandle, "gifInfoPtr", pointer);
        } finally {
            // Runs even when decoding throws, so the reader is released and the descriptor closed
            // either way.
            reader.dispose();
            afd.close();
        }
    }

    @Implementation
    protected static int getWidth(long pointer) {
        return GIFS.get(pointer).width;
    }

    @Implementation
    protected static int getHeight(long pointer) {
        return GIFS.get(pointer).height;
    }

    @Implementation
    protected static int getNumberOfFrames(long pointer) {
        return GIFS.get(pointer).frames.size();
    }

    @Implementation
    protected static int getCurrentFrameIndex(long pointer) {
        Gif gif = GIFS.get(pointer);
        // The frame drawn most recently: with 4 frames and next = 0 this gives (0 + 4 - 1) % 4 =
        // 3, which is also the answer before any frame has been rendered.
        return (gif.next + gif.frames.size() - 1) % gif.frames.size();
    }

    /** Draws the next frame into the bitmap; answers how long it stays, as the decoder does. */
    @Implementation
    protected static long renderFrame(long pointer, Bitmap bitmap) {
        Gif gif = GIFS.get(pointer);
        int index = gif.next;
        bitmap.setPixels(gif.frames.get(index), 0, gif.width, 0, 0, gif.width, gif.height);
        // Wraps to 0 after the last frame, so the animation loops.
        gif.next = (index + 1) % gif.frames.size();
        return gif.delays.get(index);
    }

    @Implementation
    protected static void free(long pointer) {
        // The decoded frames are dropped, and this pointer no longer finds them.
        GIFS.remove(pointer);
    }
}
