/*
 * Renders overlay images for a video: the components draw the current and next RMC entry onto one
 * shared ARGB bitmap, whose pixels are copied into a reusable direct ByteBuffer. preparedSRui must
 * run first, since it allocates the buffer, bitmap and canvas and gives each component the frame
 * size. getSRBitmapForFrameTime is then called once per video frame with rising frame times; it
 * steps through rmcEntityList as time passes and calls srBitmapDraw only on some calls, returning
 * the last drawn pixels in between.
 */
package cn.com.jalnenor.common_sr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import com.ads.srmodule.common.BaseSRComponent;
import com.ads.srmodule.entity.RMCEntity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class SRManage {
    private static final int BITMAP_FRAME = 10;
    /**
     * Every call returns this same buffer, so its contents change on the next call.
     */
    private ByteBuffer byteBuffer;
    private int FPS;
    private long drawTime;
    private long lastTime;
    private int mIndex;
    private int mPosition;
    private List<BaseSRComponent> componentList = new ArrayList<>();
    private List<RMCEntity> rmcEntityList = new ArrayList<>();
    private int mFrameIndex = 0;
    private Bitmap mOutputBitMap = null;
    private Canvas mCanvas = null;

    public SRManage(List<BaseSRComponent> componentList, List<RMCEntity> rmcEntityList) {
        this.byteBuffer = null;
        this.componentList = componentList;
        this.rmcEntityList = rmcEntityList;
    }

    private void initParam() {
        this.mIndex = 0;
        this.mFrameIndex = 0;
        this.lastTime = 0L;
        this.mPosition = 0;
        if (this.byteBuffer != null) {
            this.byteBuffer = null;
        }
        Bitmap bitmap = this.mOutputBitMap;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        this.mOutputBitMap.recycle();
        this.mOutputBitMap = null;
    }

    /**
     * Calling again with a new size first resets the counters and recycles the previous bitmap.
     */
    public void preparedSRui(int width, int height, float fps) {
        initParam();
        // Four bytes per ARGB_8888 pixel, so 1920x1080 needs 8,294,400 bytes, exactly what
        // copyPixelsToBuffer fills.
        this.byteBuffer = ByteBuffer.allocateDirect(width * height * 4);
        this.mOutputBitMap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.mCanvas = new Canvas(this.mOutputBitMap);
        // The cast truncates, so 29.97 becomes 29.
        this.FPS = (int) fps;
        for (BaseSRComponent component : this.componentList) {
            component.setVideoW(width);
            component.setVideoH(height);
            component.writeBitmapInit();
        }
    }

    public ByteBuffer getSRBitmapForFrameTime(long frameTime) {
        ((Buffer) this.byteBuffer).clear();
        // The first call with a positive time anchors lastTime to it, so elapsed starts at 0
        // instead of the whole frame time.
        if (this.mIndex <= 0 && frameTime > 0) {
            this.lastTime = frameTime;
        }
        int previousPosition = this.mPosition;
        long elapsed = frameTime - this.lastTime;
        // Move on to the next RMC entry once 1000000 units of frame time have passed
        if (elapsed >= 1000000) {
            this.mPosition = previousPosition + 1;
            this.lastTime = frameTime;
            // Past the last entry, the previous drawing is copied out without drawing again or
            // counting the call.
            if (this.mPosition >= this.rmcEntityList.size()) {
                this.mOutputBitMap.copyPixelsToBuffer(this.byteBuffer);
                return this.byteBuffer;
            }
        }
        int index = this.mIndex;
        this.mIndex = index + 1;
        // Redraw about 10 times per second, or whenever the RMC entry changed
        if (index % Math.max(1, this.FPS / 10) == 0 || previousPosition != this.mPosition) {
            this.mFrameIndex++;
            if (this.mPosition >= this.rmcEntityList.size()) {
                this.mPosition = this.rmcEntityList.size() - 1;
            }
            long currentTimeMillis = System.currentTimeMillis();
            srBitmapDraw(this.mFrameIndex, this.mPosition);
            this.drawTime += System.currentTimeMillis() - currentTimeMillis;
        }
        if (this.mFrameIndex > 0) {
            this.mOutputBitMap.copyPixelsToBuffer(this.byteBuffer);
        }
        return this.byteBuffer;
    }

    public void srBitmapDraw(int frameIndex, int position) {
        if (frameIndex < 0) {
            return;
        }
        // Clamping plus nextPosition pairs the last entry with itself: with 3 entries, position 1
        // gives next 2 and position 2 gives next 2. An empty list gives position -1 and get
        // throws.
        if (position >= this.rmcEntityList.size()) {
            position = this.rmcEntityList.size() - 1;
        }
        int nextPosition = position == this.rmcEntityList.size() - 1 ? position : position + 1;
        RMCEntity entity = this.rmcEntityList.get(position);
        RMCEntity nextEntity = this.rmcEntityList.get(nextPosition);
        if (this.componentList.size() > 0) {
            // Clearing to transparent stops the previous overlay from showing through; components
            // then paint in list order, later ones over earlier ones.
            this.mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            for (BaseSRComponent component : this.componentList) {
                if (component != null) {
                    component.setInfo(entity);
                    component.setNextInfo(nextEntity);
                    component.BITMAP_FRAME = 10;
                    component.setFrameIndex(frameIndex);
                    component.setPosition(position);
                    component.setNextPosition(nextPosition);
                    component.createSRBitmap(this.mCanvas);
                }
            }
        }
    }
}
