/*
 * Contract for writing an object to a file under given options, returning a boolean.
 */
package app.options;

import java.io.File;

public interface FileEncoder {
    boolean encode(final Object obj, final File file, final Options options);
}
