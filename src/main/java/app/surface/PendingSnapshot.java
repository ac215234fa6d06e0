/*
 * Immutable request record that carries a JPEG quality, a rotation in degrees and the completer of
 * the caller's future. SnapshotHandler builds one and posts it to the surface processor.
 */
package app.surface;

public final class PendingSnapshot {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final androidx.concurrent.futures.j_2 completer;

    /**
     * Neither number is range-checked and completer is not null-checked, yet equals and hashCode
     * call methods on completer, so both of them need it to be non-null.
     */
    public PendingSnapshot(int jpegQuality, int rotationDegrees, androidx.concurrent.futures.j_2 completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PendingSnapshot) {
            PendingSnapshot that = (PendingSnapshot ) o;
            return (this.jpegQuality == that.jpegQuality)
                    && (this.rotationDegrees == that.rotationDegrees)
                    && (this.completer.equals(that.completer));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= jpegQuality;
        h *= 1000003;
        h ^= rotationDegrees;
        h *= 1000003;
        h ^= completer.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "PendingSnapshot{"
                + "jpegQuality=" + jpegQuality + ", "
                + "rotationDegrees=" + rotationDegrees + ", "
                + "completer=" + completer
                + "}";
    }
}
