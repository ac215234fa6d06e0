/*
 * Holds the working state of an MD5 digest: four 32-bit chaining words, a 64-byte block buffer and
 * a running byte count.
 */
package app.digest;

public final class Md5State {
    public long byteCount;

    public boolean initialized = true;
    public final int[] state = new int[4];
    public final byte[] buffer = new byte[64];

    public Md5State() { reset(); }

    /**
     * Restores the chaining words and count to their starting values; the buffer contents are left
     * as they are.
     */
    public final void reset() {
        // MD5 initial chaining values
        this.state[0] = 1732584193;
        this.state[1] = -271733879;
        this.state[2] = -1732584194;
        this.state[3] = 271733878;
        this.byteCount = 0;
    }
}
