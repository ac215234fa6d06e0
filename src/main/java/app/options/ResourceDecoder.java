/*
 * Contract for checking whether a source can be decoded under given options and decoding it at a
 * requested width and height; both may throw IOException.
 */
package app.options;

import com.bumptech.glide.load.engine.c0_2;

import java.io.IOException;

public interface ResourceDecoder
{
    boolean canDecode(final Object source, final Options options) throws IOException;

    c0_2 decode(final Object source, final int width, final int height, final Options options) throws IOException;
}
