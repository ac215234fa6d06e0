/*
 * Drives GIF playback by decoding one frame at a time through an image request and handing each
 * finished frame to the registered drawables. loadNextFrame reads the delay of the frame the
 * decoder points at and advances the decoder's frame pointer. It then starts a request whose
 * target is a FrameTarget stamped with the time that frame is due. onFrameReady makes the arrived
 * frame current, redraws or stops each drawable, posts the replaced frame to the main-looper
 * handler as message 2, and calls loadNextFrame again. The isRunning, isLoading and isCleared
 * flags gate this cycle, and pendingFrame parks a frame that arrives while stopped.
 */
package app.gif;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.load.engine.n_2;

import java.util.ArrayList;

import app.gifdecode.FrameDecoder;
import app.gifdecode.FrameInfo;
import app.gifdecode.GifInfo;
import app.gifdecode.StandardFrameDecoder;
import app.keys.ValueKey;
import app.options.ResourceTransformation;
import app.transform.BitmapTransform;
import app.util.Utils;

public final class GifFrameScheduler {

    public final Handler handler;
    /**
     * Each entry is cast to GifFrameDrawable in onFrameReady, so only such drawables may be added
     * here.
     */
    public final ArrayList callbacks;
    public final FrameDecoder frameSequence;
    public final com.bumptech.glide.load.engine.bitmap_recycle.d_2 bitmapPool;
    public final com.bumptech.glide.j_2 requestManager;
    
    public int frameWidth;
    public int frameHeight;
    
    public boolean isCleared;
    public boolean isRunning;
    public boolean isLoading;
    
    public com.bumptech.glide.i_2 requestBuilder;
    public Bitmap firstFrame;
    public int bitmapSize;
    
    /**
     * Frame currently shown; when a newer frame replaces it, it is posted to the handler as
     * message 2.
     */
    public FrameTarget currentFrame;
    /**
     * Target of the request in flight, created anew by every loadNextFrame call that starts
     * decoding.
     */
    public FrameTarget nextFrame;
    public FrameTarget pendingFrame;

    public GifFrameScheduler(com.bumptech.glide.b_2 glide, StandardFrameDecoder gifImage, int width, 
            int height, BitmapTransform transformation, Bitmap firstFrame) {

        com.bumptech.glide.load.engine.bitmap_recycle.d_2 pool = glide.c;
        ContextWrapper context = glide.e;
        Context appContext = context.getBaseContext();
        // Kept as the requestManager field; a second manager is fetched the same way below only to
        // build requestBuilder.
        com.bumptech.glide.j_2 requestManager1 = com.bumptech.glide.b_2.c(appContext).c(appContext);

        Context context1 = context.getBaseContext();
        com.bumptech.glide.j_2 requestManager = com.bumptech.glide.b_2.c(context1).c(context1);
        com.bumptech.glide.i_2 requestBuilder  = (new com.bumptech.glide.i_2(
                requestManager.c, requestManager, Bitmap.class, requestManager.d)).q(
                        com.bumptech.glide.j_2.m);

        com.bumptech.glide.request.f_2 frameRequestOptions = (com.bumptech.glide.request.f_2) new com.bumptech.glide.request.f_2()
                .d(n_2.a)
                .o()
                .l(true);
        
        requestBuilder = requestBuilder
                .q(frameRequestOptions.g(width, height));
                
        ArrayList callbacks = new ArrayList();
        
        // Messages posted by onFrameReady (what 2 with a FrameTarget) are processed by
        // FrameHandlerCallback on the main thread.
        Handler handler = new Handler(
                Looper.getMainLooper(), 
                new FrameHandlerCallback(this));
                
        this.requestManager = requestManager1;
        this.callbacks = callbacks;
        this.handler = handler;
        this.bitmapPool = pool;
        this.requestBuilder = requestBuilder;
        this.frameSequence = gifImage;

        // Must run after requestBuilder is assigned, because setFrameTransform chains the
        // transformation onto it and also sets firstFrame and the frame size.
        setFrameTransform(transformation, firstFrame);
    }

    public final void loadNextFrame() {
        // At most one frame request is in flight, and a stopped scheduler requests nothing.
        if (!isRunning || isLoading) {
            return;
        }
        
        // A frame that finished while stopped is delivered first instead of decoding a new one.
        if (pendingFrame != null) {
            FrameTarget pendingFrame = this.pendingFrame;
            this.pendingFrame = null;
            onFrameReady(pendingFrame);
            return;
        }

        isLoading = true;
        FrameDecoder frameSequence = this.frameSequence;
        
        StandardFrameDecoder gif = (StandardFrameDecoder) frameSequence;
        
        final GifInfo animationMeta = gif.info;
        int frameCount = animationMeta.frameCount;
        // Stays 0 when there are no frames or the pointer is still negative, so the first frame is
        // due at once; it becomes -1 if the pointer lies past the frame list.
        int frameDuration = 0;
        
        if (frameCount > 0 && gif.framePointer >= 0) {

            int frameIndex = gif.framePointer;
            frameDuration = -1;
            
            if (frameIndex >= 0 && frameIndex < frameCount) {
                frameDuration = ((FrameInfo) animationMeta.frames.get(
                        frameIndex)).delay;
            }
        }
        
        // The due time uses the delay of the frame being left: at pointer 2 with a 100 ms delay,
        // the next frame is due 100 ms from now.
        long targetTime = SystemClock.uptimeMillis() + frameDuration;
        // Wraps around: with 5 frames, pointer 4 becomes 0, and a starting pointer of -1 becomes
        // 0.
        gif.framePointer = (gif.framePointer + 1) %
                animationMeta.frameCount;
        
        nextFrame = new FrameTarget(
                handler,
                gif.framePointer,
                targetTime);
                
        // a random signature keeps every frame request distinct
        com.bumptech.glide.i_2 frameRequest = requestBuilder
                .q((com.bumptech.glide.request.f_2) new com.bumptech.glide.request.f_2()
                .k(new ValueKey(Math.random())))
                .v(frameSequence);
        frameRequest.u(nextFrame, frameRequest);
    }

    public final void onFrameReady(FrameTarget delayTarget) {
    
        // Cleared before the checks below, so the loadNextFrame call at the end can start the next
        // request.
        isLoading = false;

        // Once cleared, the arrived frame is never shown and goes straight to the handler as
        // message 2.
        if (isCleared) {
            handler
                    .obtainMessage(2, delayTarget)
                    .sendToTarget();
            return;
        }
        
        if (!isRunning) {
            pendingFrame = delayTarget; // delivered once loading runs again
            return;
        }
        
        FrameTarget lastTarget = null;
        
        // A frame without a bitmap is neither shown nor posted, but loading still continues at the
        // end of this method.
        if (delayTarget.bitmap != null) {
        
            // The initial bitmap is only needed until the first decoded frame exists, so it is
            // returned to the pool here.
            if (firstFrame != null) {
                bitmapPool.a(firstFrame);
                firstFrame = null;
            }

            lastTarget = currentFrame;
            
            currentFrame = delayTarget;

            var callbacks = this.callbacks;
            
            // Index-based from the end, so if a callback drops itself from the list, the lower
            // indices still get visited.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
            
                GifFrameDrawable drawable =
                        (GifFrameDrawable) (FrameCallback) callbacks.get(i);
                
                // walk up nested drawables to the outermost callback
                Drawable.Callback callback = drawable.getCallback();
                
                while (callback instanceof Drawable) {
                    callback = ((Drawable) callback).getCallback();
                }
                
                // With no outermost callback the drawable is not attached to anything that draws
                // it, so it is stopped after one last invalidate.
                if (callback == null) {
                    drawable.stop();
                    drawable.invalidateSelf();
                } else {
                
                    drawable.invalidateSelf();
                    
                    GifFrameScheduler scheduler = drawable.state.scheduler;
                    FrameTarget shownFrame = scheduler.currentFrame;
                    
                    // One loop is counted each time the shown frame is the last one: with 10
                    // frames, index 9 bumps loopCount.
                    if ((shownFrame != null ? shownFrame.index : -1) == ((StandardFrameDecoder) scheduler
                            .frameSequence).info.frameCount - 1) {
                        drawable.loopCount++;
                    }
                    
                    // stop once the loop limit is reached
                    int repeatCount = drawable.maxLoopCount;
                    
                    // -1 means no limit; with maxLoopCount 3, the drawable stops once its third
                    // pass over the last frame is shown.
                    if (repeatCount != -1 && drawable.loopCount >= repeatCount) {
                        drawable.stop();
                    }
                }
            }
            
            // The replaced frame is posted only after every callback has redrawn with the new one.
            if (lastTarget != null) {
                handler
                        .obtainMessage(
                                2,
                                lastTarget)
                        .sendToTarget();
            }
        }
        
        
        // Keeps the chain going; it returns at once if playback stopped or a request is already
        // loading.
        loadNextFrame();
    }

    public final void setFrameTransform(
            ResourceTransformation transformation, Bitmap firstFrame) {

        com.bumptech.glide.c_2.j(transformation);
        com.bumptech.glide.c_2.j(firstFrame);
        
        // Shown until the first decoded frame replaces it, which then returns it to the pool.
        this.firstFrame = firstFrame;
        
        requestBuilder = requestBuilder.q(
                (new com.bumptech.glide.request.f_2())
                .n(transformation, true));
        
        // Size and dimensions come from the first frame; the decoded frames share the
        // transformation set just above.
        bitmapSize = Utils.byteSizeOf(firstFrame);
        frameWidth = firstFrame.getWidth();
        frameHeight = firstFrame.getHeight();
    }
}
