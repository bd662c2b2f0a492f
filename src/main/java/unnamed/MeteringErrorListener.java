/*
 * Reacts to a camera session error using the captured MeteringRepeating. It calls L with the
 * stored size, takes k() of the result, passes that as a one-element list to I, and then calls t.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.impl.MeteringRepeating;
import androidx.camera.core.impl.SessionConfig;

import kotlin.collections.CollectionsKt;

public final class MeteringErrorListener implements SessionConfig.ErrorListener {

    public final MeteringRepeating meteringRepeating;

    public final Size size;

    public MeteringErrorListener(MeteringRepeating meteringRepeating, Size size) {
        this.meteringRepeating = meteringRepeating;
        this.size = size;
    }

    @Override // androidx.camera.core.impl.SessionConfig.ErrorListener
    public final void a(SessionConfig sessionConfig) {
        // The session config is only null-checked, and nothing after this line depends on it.
        sessionConfig.getClass();
        MeteringRepeating meteringRepeating = this.meteringRepeating;
        meteringRepeating.I(CollectionsKt.listOf(meteringRepeating.L(this.size).k()));
        meteringRepeating.t();
    }
}
