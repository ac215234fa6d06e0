/*
 * Contract for reading an image's type from a buffer or a stream and its orientation from a stream
 * with a pool argument; each method may throw IOException.
 */
package app.options;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface HeaderParser {
    ImageHeaderParser$ImageType getType(final ByteBuffer buffer) throws IOException;

    ImageHeaderParser$ImageType getTypeFromStream(final InputStream stream) throws IOException;

    int getOrientation(final InputStream stream, final com.bumptech.glide.load.engine.bitmap_recycle.h_2 pool) throws IOException;
}
