/*
 * Pushes three satellite settings into the listener's drawer and then asks the renderer's
 * satellite layer to refresh, when that layer exists.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.AugmentedSkyViewPreferencesListener;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLArtificialSatellites;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds one snapshot of values and applies it each time it is invoked; invoking it twice writes
 * the same values again.
 */
public final class AugmentedPreferencesUpdate implements Function0 {
    public final AugmentedSkyViewPreferencesListener listener;
    public final boolean flag;
    public final boolean secondFlag;
    public final float level;

    public AugmentedPreferencesUpdate(AugmentedSkyViewPreferencesListener listener, boolean flag, boolean secondFlag, float level) {
        this.listener = listener;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.level = level;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AugmentedSkyViewPreferencesListener augmentedSkyViewPreferencesListener = this.listener;
        // The drawer fields are written before refresh runs, so anything refresh reads from the
        // drawer already holds the new values.
        augmentedSkyViewPreferencesListener.drawer.satelliteFlag = this.flag;
        augmentedSkyViewPreferencesListener.drawer.satelliteSecondFlag = this.secondFlag;
        augmentedSkyViewPreferencesListener.drawer.satelliteLevel = this.level;
        OpenGLArtificialSatellites openGLArtificialSatellites = augmentedSkyViewPreferencesListener.renderer.artificialSatellites;
        // With no satellite layer on the renderer, only the drawer fields change and no refresh
        // happens.
        if (openGLArtificialSatellites != null) {
            openGLArtificialSatellites.refresh();
        }
        return Unit.INSTANCE;
    }
}
