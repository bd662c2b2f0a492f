/*
 * Ends a pending celestial-object selection when run: it clears isSelecting on the
 * CelestialObjectClickManager held in a Compose MutableState, then resets that manager's
 * OpenGLSelection if there is one. The state is read through getValue only when run is called, so
 * the task acts on whichever manager the state holds at that moment, not the one it held at
 * construction. Each kind, including values outside 0 to 3, runs the same two steps, so kind does
 * not change the outcome.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.skyviewopengl.CelestialObjectClickManager;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLSelection;

public final class ClickResetTask implements Runnable {
    /**
     * Holder read on every run; its value may be null, and run then returns without touching
     * anything.
     */
    public final MutableState<CelestialObjectClickManager> clickManagerState;
    /**
     * Chooses a branch of run; every branch, default included, does the same reset, so any int is
     * accepted.
     */
    public final int kind;

    public ClickResetTask(MutableState<CelestialObjectClickManager> mutableState, int i) {
        this.kind = i;
        this.clickManagerState = mutableState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CelestialObjectClickManager celestialObjectClickManager;
        OpenGLSelection openGLSelection;
        OpenGLSelection openGLSelection2;
        OpenGLSelection openGLSelection3;
        // Each case keeps the same order: clear the flag first, then reset the selection, so the
        // flag ends up false even when there is no selection to reset.
        switch (this.kind) {
            case 0:
                CelestialObjectClickManager celestialObjectClickManager2 = (CelestialObjectClickManager) this.clickManagerState.getValue();
                if (celestialObjectClickManager2 != null) {
                    celestialObjectClickManager2.isSelecting = false;
                }
                // The state is read again instead of reusing the earlier reference, so the reset
                // goes to whatever value the state holds after the flag was cleared.
                CelestialObjectClickManager celestialObjectClickManager3 = (CelestialObjectClickManager) this.clickManagerState.getValue();
                // Returns early when the manager or its selection is null; by then the flag may
                // already have been cleared above.
                if (celestialObjectClickManager3 == null || (openGLSelection3 = celestialObjectClickManager3.selection) == null) {
                    return;
                }
                openGLSelection3.reset();
                return;
            case 1:
                CelestialObjectClickManager celestialObjectClickManager4 = (CelestialObjectClickManager) this.clickManagerState.getValue();
                if (celestialObjectClickManager4 != null) {
                    celestialObjectClickManager4.isSelecting = false;
                }
                CelestialObjectClickManager celestialObjectClickManager5 = (CelestialObjectClickManager) this.clickManagerState.getValue();
                if (celestialObjectClickManager5 == null || (openGLSelection2 = celestialObjectClickManager5.selection) == null) {
                    return;
                }
                openGLSelection2.reset();
                return;
            case 2:
                CelestialObjectClickManager celestialObjectClickManager6 = (CelestialObjectClickManager) this.clickManagerState.getValue();
                if (celestialObjectClickManager6 != null) {
                    celestialObjectClickManager6.isSelecting = false;
                }
                CelestialObjectClickManager celestialObjectClickManager7 = (CelestialObjectClickManager) this.clickManagerState.getValue();
                if (celestialObjectClickManager7 == null || (openGLSelection = celestialObjectClickManager7.selection) == null) {
                    return;
                }
                openGLSelection.reset();
                return;
            case 3:
                CelestialObjectClickManager celestialObjectClickManager8 = (CelestialObjectClickManager) this.clickManagerState.getValue();
                if (celestialObjectClickManager8 != null) {
                    celestialObjectClickManager8.isSelecting = false;
                }
                CelestialObjectClickManager celestialObjectClickManager9 = (CelestialObjectClickManager) this.clickManagerState.getValue();
                if (celestialObjectClickManager9 == null || (openGLSelection3 = celestialObjectClickManager9.selection) == null) {
                    return;
                }
                openGLSelection3.reset();
                return;
            // Any kind other than 0 to 3 lands here and behaves exactly like the numbered cases.
            default:
                CelestialObjectClickManager celestialObjectClickManager10 = (CelestialObjectClickManager) this.clickManagerState.getValue();
                if (celestialObjectClickManager10 != null) {
                    celestialObjectClickManager10.isSelecting = false;
                }
                CelestialObjectClickManager celestialObjectClickManager11 = (CelestialObjectClickManager) this.clickManagerState.getValue();
                if (celestialObjectClickManager11 == null || (openGLSelection3 = celestialObjectClickManager11.selection) == null) {
                    return;
                }
                openGLSelection3.reset();
                return;
        }
    }
}
