/*
 * Wraps one of three calls on the child-event listener so it can run later as a Runnable, each
 * call receiving the captured producer scope, snapshot and name.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseKt$childEvents$1$listener$1;

import kotlinx.coroutines.channels.ProducerScope;

/** Forwards a child event of a database listener, selected by {@code id}. */
public final class ChildEventRunnable implements Runnable {
    public final int id;
    public final ProducerScope scope;
    public final DataSnapshot snapshot;
    public final String name;

    /**
     * id is the last argument here.
     */
    public ChildEventRunnable(ProducerScope scope, DataSnapshot snapshot, String name, int id) {
        this.id = id;
        this.scope = scope;
        this.snapshot = snapshot;
        this.name = name;
    }

    @Override
    public final void run() {
        // Each branch returns right after its call, so exactly one call runs per run(): 0 calls d,
        // 1 calls a, and any other value calls c.
        switch (this.id) {
            case 0:
                DatabaseKt$childEvents$1$listener$1.d(this.scope, this.snapshot, this.name);
                return;
            case 1:
                DatabaseKt$childEvents$1$listener$1.a(this.scope, this.snapshot, this.name);
                return;
            default:
                DatabaseKt$childEvents$1$listener$1.c(this.scope, this.snapshot, this.name);
                return;
        }
    }
}
