/*
 * A file encoder that also reports which encode strategy applies under given options.
 */
package app.options;

import com.bumptech.glide.load.EncodeStrategy;

public interface StrategyEncoder extends FileEncoder
{
    EncodeStrategy getEncodeStrategy(final Options options);
    
}
