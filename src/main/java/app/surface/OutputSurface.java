/*
 * Immutable value that pairs an EGL surface with its width and height; two instances are equal
 * only when the surface and both sizes match.
 */
package app.surface;

import android.opengl.EGLSurface;

public final class OutputSurface {
    public final EGLSurface eglSurface;
    public final int width;
    public final int height;

    /**
     * A null EGL surface is rejected with a NullPointerException, but width and height are stored
     * unchecked, so zero or negative sizes are accepted.
     */
    public OutputSurface(EGLSurface eglSurface, int width, int height) {
        if (eglSurface == null) {
            throw new NullPointerException("Null eglSurface");
        }
        this.eglSurface = eglSurface;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OutputSurface) {
            OutputSurface that = (OutputSurface ) o;
            return (this.eglSurface.equals(that.eglSurface))
                    && (this.width == that.width)
                    && (this.height == that.height);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        // Each field is mixed in by multiplying by 1000003 and then XORing, over the same fields
        // that equals compares, so equal instances hash alike.
        h *= 1000003;
        h ^= eglSurface.hashCode();
        h *= 1000003;
        h ^= width;
        h *= 1000003;
        h ^= height;
        return h;
    }

    @Override
    public final String toString() {
        return "OutputSurface{"
                + "eglSurface=" + eglSurface + ", "
                + "width=" + width + ", "
                + "height=" + height
                + "}";
    }
}
