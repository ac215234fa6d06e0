/*
 * Two option keys used for GIF decoding, with defaults FALSE for disableAnimation and
 * PREFER_ARGB_8888 for decodeFormat; StreamGifDecoder.canDecode reads disableAnimation.
 */
package app.gif;

import com.bumptech.glide.load.DecodeFormat;

import app.options.Option;

/** Define all value for gif options. */
public abstract class GifOptions
{
    public static final Option disableAnimation = Option.of(
            Boolean.FALSE,
            "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");

    public static final Option decodeFormat = Option.of(
            DecodeFormat.PREFER_ARGB_8888,
            "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
}
