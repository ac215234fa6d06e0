/*
 * Claims a stream only when animation is not disabled and the header check over the parsers
 * reports a GIF. decode then buffers the whole stream in memory and delegates to the ByteBuffer
 * decoder with the same size and options. A read failure is logged and yields null instead of an
 * exception.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.engine.c0_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import app.options.Options;
import app.options.ResourceDecoder;

/**
 * Decodes animated gifs from an InputStream by reading it fully
 * and handing the bytes to the ByteBuffer decoder.
 */
public final class StreamGifDecoder implements ResourceDecoder {
    
    public final com.bumptech.glide.load.engine.bitmap_recycle.h_2 arrayPool;
    public final ResourceDecoder byteBufferDecoder;
    public final List parsers;

    public StreamGifDecoder(List parsers, 
            GifBufferDecoder byteBufferDecoder, 
            com.bumptech.glide.load.engine.bitmap_recycle.h_2 arrayPool) {
    
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final c0_2 decode(Object source, int width, 
            int height, Options options) throws IOException {
    
        InputStream gifIn = (InputStream) source;
        byte[] imageBytes = null;        
        // The initial capacity matches the 16 KB read chunk, and the output grows as needed, so
        // the whole GIF ends up in memory at once.
        var byteOut = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int nRead = gifIn.read(buffer);
                // -1 marks the end of the stream; shorter reads are simply appended.
                if (nRead == -1)
                    break;
                    
                byteOut.write(buffer, 0, nRead);
            }
            byteOut.flush();
            imageBytes = byteOut.toByteArray();
        } catch(IOException e) {
            // Level 5 is Log.WARN, so the message appears only when warnings are loggable for this
            // tag.
            if (Log.isLoggable("StreamGifDecoder", 5))
                Log.w("StreamGifDecoder", "Error reading data from stream", e); 
            imageBytes = null;
        }
        
        // Null here means the stream could not be read; otherwise the delegate's result, which may
        // itself be null, is returned.
        c0_2 result = null;
        if (imageBytes != null) {
            ByteBuffer byteBuffer = ByteBuffer.wrap(imageBytes);
            result = byteBufferDecoder.decode(byteBuffer, width, height, options);
        } 
        return result;
    }
    
    @Override
    public final boolean canDecode(Object source, Options options) throws IOException {
        // Short-circuits, so when animation is disabled the stream is never passed to the header
        // check.
        return !((Boolean)options.getValue(GifOptions.disableAnimation)).booleanValue() && 
          androidx.camera.core.impl.utils.executor.f_2.A(
              arrayPool, 
              (InputStream)source, 
              parsers) == ImageHeaderParser$ImageType.GIF;
    }
    
}
