/*
 * Refreshes artificial satellites in the sky view in two steps. Kind 0 posts a kind 1 copy of
 * itself to the GL view's handler. That copy then reloads satellite data for the sky model's
 * current time, recomputes positions and refreshes buffers. The reload therefore runs on the
 * handler's thread, not on the caller's.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.AugmentedSkyViewPreferencesListener;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLArtificialSatellites;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AugmentedSkyViewPreferencesAction implements Function0 {
    public final int kind;
    public final AugmentedSkyViewPreferencesListener listener;

    public AugmentedSkyViewPreferencesAction(AugmentedSkyViewPreferencesListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AugmentedSkyViewPreferencesListener listener = this.listener;
        switch (this.kind) {
            case 0:
                listener.renderer.glView.handler.post(new AugmentedSkyViewPreferencesAction(listener, 1));
                break;
            default:
                OpenGLArtificialSatellites satellites = listener.renderer.artificialSatellites;
                // With no satellites renderer there is nothing to refresh, and the action still
                // returns Unit.
                if (satellites != null) {
                    satellites.load(listener.context, listener.drawer.skyModel.time);
                    satellites.computePositions();
                    satellites.refreshBuffers();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
