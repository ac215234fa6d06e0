/*
 * Immutable pair of a surface edge and a list of output configurations, compared by value; its
 * toString labels it "In".
 */
package app.surface;

import java.util.ArrayList;
import java.util.List;

public final class ProcessorInput {
    public final StaticClickListener surfaceEdge;
    public final List outConfigs;

    /**
     * Only surfaceEdge is null-checked. The list is kept by reference rather than copied, so later
     * changes to the caller's list show up in equals, hashCode and toString.
     */
    public ProcessorInput(StaticClickListener surfaceEdge, ArrayList outConfigs) {
        if (surfaceEdge == null) {
            throw new NullPointerException("Null surfaceEdge");
        }
        this.surfaceEdge = surfaceEdge;
        this.outConfigs = outConfigs;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProcessorInput) {
            ProcessorInput that = (ProcessorInput ) o;
            return (this.surfaceEdge.equals(that.surfaceEdge))
                    && (this.outConfigs.equals(that.outConfigs));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= surfaceEdge.hashCode();
        h *= 1000003;
        h ^= outConfigs.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "In{"
                + "surfaceEdge=" + surfaceEdge + ", "
                + "outConfigs=" + outConfigs
                + "}";
    }
}
