/*
 * A Runnable over two sessions whose branch is picked by id. Id 0 removes the first session from
 * its repository's two sets, then hands the second session to the first session's i and to its f
 * listener's e. Any other id hands the second session to the f listener's i.
 */
package androidx.camera.camera2.internal;

import java.util.Objects;
import java.util.Set;

public final class h2_2 implements Runnable {
    public final int c;
    public final i2_2 d;
    public final i2_2 e;

    public h2_2(i2_2 session, i2_2 otherSession, int id) {
        this.c = id;
        this.d = session;
        this.e = otherSession;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                i2_2 session = this.d;
                i2_2 closedSession = this.e;
                l1_2 repository = session.b;
                // Both removals happen while repository.b is held once.
                synchronized (repository.b) {
                    ((Set) repository.c).remove(session);
                    ((Set) repository.d).remove(session);
                }
                session.i(closedSession);
                // This throws right away if the listener f was never set, before any call on it.
                Objects.requireNonNull(session.f);
                session.f.e(closedSession);
                return;
            default:
                i2_2 owner = this.d;
                Objects.requireNonNull(owner.f);
                owner.f.i(this.e);
                return;
        }
    }
}
