/*
 * Serves two callback interfaces over one captured target and int. As an accessibility command, it
 * sets the target SideSheetBehavior's state to value and reports success. As a ListenerSet event,
 * it forwards to a Player.Listener and chooses the callback by kind.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class PlayerEventAction implements AccessibilityViewCommand, ListenerSet.Event {
    public final Object target;
    public final int value;
    public final int kind;

    public PlayerEventAction(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ((SideSheetBehavior) this.target).setState(this.value);
        return true;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        int i2 = this.value;
        Object obj2 = this.target;
        switch (i) {
            // Kind 1 expects target to be a SimpleBasePlayer.State and passes its playWhenReady
            // together with value. Every other kind expects target to be a MediaItem.
            case 1:
                ((Player.Listener) obj).onPlayWhenReadyChanged(((SimpleBasePlayer.State) obj2).playWhenReady, i2);
                return;
            default:
                ((Player.Listener) obj).onMediaItemTransition((MediaItem) obj2, i2);
                return;
        }
    }
}
