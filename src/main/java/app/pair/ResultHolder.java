/*
 * Groups two CompositeCallbacks references with an integer flags value, all final and set only by
 * the constructor.
 */
package app.pair;

import app.codec.CompositeCallbacks;

public final class ResultHolder {
    public final CompositeCallbacks first;
    public final int flags;
    public final CompositeCallbacks second;

    public ResultHolder(CompositeCallbacks compositeCallbacks, CompositeCallbacks compositeCallbacks2, int flags) {
        this.first = compositeCallbacks;
        this.second = compositeCallbacks2;
        this.flags = flags;
    }
}
