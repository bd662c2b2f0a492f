/*
 * Acts as a zero-argument supplier whose three final fields are fixed at construction, so every
 * call starts from identical values.
 */
package unnamed;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarState;

import kotlin.jvm.functions.Function0;

/**
 * Creates a new TopAppBarState from the three captured floats on every invoke.
 */
public final class TopAppBarStateFactory implements Function0 {
    public final float heightOffsetLimit;
    public final float initialHeightOffset;
    public final float initialContentOffset;

    public TopAppBarStateFactory(float heightOffsetLimit, float initialHeightOffset, float initialContentOffset) {
        this.heightOffsetLimit = heightOffsetLimit;
        this.initialHeightOffset = initialHeightOffset;
        this.initialContentOffset = initialContentOffset;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float heightOffsetLimit = this.heightOffsetLimit;
        float initialHeightOffset = this.initialHeightOffset;
        float initialContentOffset = this.initialContentOffset;
        // The floats go to the constructor in field order, limit first. Each call yields a
        // distinct object, so callers that need one shared state must keep the first result.
        return new TopAppBarState(heightOffsetLimit, initialHeightOffset, initialContentOffset);
    }
}
