/*
 * Runs one of two actions on the renderer of a captured SkyViewCardboardOpenGLPreferencesListener
 * and returns Unit.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLArtificialSatellites;
import com.sollazo.mobileobservatorypro.skyviewopengl.cardboard.SkyViewCardboardOpenGLPreferencesListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 redraws the satellite layer with the reloaded satellites. Any other kind reloads the
 * renderer's object layers.
 */
public final class PreferencesRefreshAction implements Function0 {
    public final int kind;
    public final SkyViewCardboardOpenGLPreferencesListener listener;

    /**
     * Kind is the last argument and is not checked, so 1, 2 and -3 all reach the reloadObjects
     * branch.
     */
    public PreferencesRefreshAction(SkyViewCardboardOpenGLPreferencesListener skyViewCardboardOpenGLPreferencesListener, int i) {
        this.kind = i;
        this.listener = skyViewCardboardOpenGLPreferencesListener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SkyViewCardboardOpenGLPreferencesListener skyViewCardboardOpenGLPreferencesListener = this.listener;
        switch (i) {
            case 0:
                // getRenderer() is called again inside the branch rather than reused. When
                // getArtificialSatellites() returns null, nothing else happens, and the returned
                // object is only tested for null, never passed on.
                OpenGLArtificialSatellites openGLArtificialSatellites = skyViewCardboardOpenGLPreferencesListener.getRenderer().getArtificialSatellites();
                if (openGLArtificialSatellites != null) {
                    skyViewCardboardOpenGLPreferencesListener.getRenderer().setShowSatelliteLabels();
                    break;
                }
                break;
            default:
                // The context comes from the listener, not the renderer, and the flag is always
                // true here.
                skyViewCardboardOpenGLPreferencesListener.getRenderer().reloadObjects(skyViewCardboardOpenGLPreferencesListener.getContext(), true);
                break;
        }
        return unit;
    }
}
