/*
 * Packs a ProducerScope and a DataSnapshot into a Runnable so that a listener's handling of that
 * snapshot can run later. Variant 0 passes both to the childEvents listener's b helper, and any
 * other variant passes them to the snapshots listener's a helper. The same pair is used on every
 * run and nothing is returned.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseKt$childEvents$1$listener$1;
import com.google.firebase.database.DatabaseKt$snapshots$1$listener$1;

import kotlinx.coroutines.channels.ProducerScope;

public final class FirebaseListenerTask implements Runnable {
    public final int variant;
    public final ProducerScope scope;
    public final DataSnapshot snapshot;

    public FirebaseListenerTask(ProducerScope producerScope, DataSnapshot dataSnapshot, int i) {
        this.variant = i;
        this.scope = producerScope;
        this.snapshot = dataSnapshot;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        DataSnapshot dataSnapshot = this.snapshot;
        ProducerScope producerScope = this.scope;
        switch (i) {
            case 0:
                DatabaseKt$childEvents$1$listener$1.b(producerScope, dataSnapshot);
                return;
            default:
                DatabaseKt$snapshots$1$listener$1.a(producerScope, dataSnapshot);
                return;
        }
    }
}
