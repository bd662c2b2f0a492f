package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

/**
 * Position supplier whose source method on the player is fixed by the variant. Any variant above 3
 * falls back to getTotalBufferedDuration().
 */
public final class PlayerPositionSupplier implements SimpleBasePlayer.PositionSupplier {
    public final int variant;
    public final Player player;

    public PlayerPositionSupplier(Player player, int variant) {
        this.variant = variant;
        this.player = player;
    }

    @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
    public final long get() {
        // The player is queried on every call, so the value reflects the moment of the call, not
        // the moment of construction.
        switch (this.variant) {
            case 0:
                return this.player.getContentPosition();
            case 1:
                return this.player.getCurrentPosition();
            case 2:
                return this.player.getContentBufferedPosition();
            case 3:
                return this.player.getBufferedPosition();
            default:
                return this.player.getTotalBufferedDuration();
        }
    }
}
