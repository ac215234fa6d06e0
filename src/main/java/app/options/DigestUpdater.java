/*
 * Contract for writing an option's key bytes and value into a message digest.
 */
package app.options;

import java.security.MessageDigest;

public interface DigestUpdater {
    void update(final byte[] keyBytes, final Object value, final MessageDigest digest);
}
