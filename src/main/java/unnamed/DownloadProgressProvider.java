/*
 * Supplies a download's progress as a Float clamped to 0..1. kind 0 reads it from an InProgress
 * state, and any other kind reads it from an Extracting state.
 */
package unnamed;

import com.sollazo.designsystem.component.DownloadState;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class DownloadProgressProvider implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ DownloadState state;

    public /* synthetic */ DownloadProgressProvider(DownloadState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        DownloadState state = this.state;
        switch (kind) {
            case 0:
                // Clamping maps 1.2 to 1.0 and -0.1 to 0.0. A state of another subtype fails the
                // cast with a ClassCastException.
                return Float.valueOf(RangesKt.coerceIn(((DownloadState.InProgress) state).progress, 0.0f, 1.0f));
            default:
                return Float.valueOf(RangesKt.coerceIn(((DownloadState.Extracting) state).progress, 0.0f, 1.0f));
        }
    }
}
