/*
 * Supplies a player position that never moves: get returns the millisecond value fixed at
 * construction on every call.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

public final class ConstantPositionSupplier implements SimpleBasePlayer.PositionSupplier {
    public final long positionMs;

    public ConstantPositionSupplier(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public final long get() {
        return this.positionMs;
    }
}
