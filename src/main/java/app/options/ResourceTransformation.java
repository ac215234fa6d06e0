/*
 * Contract for a key-bearing transformation that turns one resource into another at a target width
 * and height.
 */
package app.options;

import com.bumptech.glide.load.engine.c0_2;

public interface ResourceTransformation extends Key
{
    c0_2 transform(final com.bumptech.glide.g_2 context, final c0_2 resource, final int width, final int height);
}
