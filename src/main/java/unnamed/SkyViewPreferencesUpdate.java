/*
 * When invoked, applies a satellite filter change to a sky view listener. It writes the enabled
 * flag and the min and max bounds into the listener's settings. It then asks the renderer's
 * artificial satellites object to refresh, if that object is present.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLArtificialSatellites;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLPreferencesListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkyViewPreferencesUpdate implements Function0 {
    public final SkyViewOpenGLPreferencesListener listener;
    public final boolean enabled;
    public final float minValue;
    public final float maxValue;

    public SkyViewPreferencesUpdate(SkyViewOpenGLPreferencesListener skyViewOpenGLPreferencesListener, boolean enabled, float minValue, float maxValue) {
        this.listener = skyViewOpenGLPreferencesListener;
        this.enabled = enabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke() {
        SkyViewOpenGLPreferencesListener skyViewOpenGLPreferencesListener = this.listener;
        boolean enabled = this.enabled;
        float minValue = this.minValue;
        float maxValue = this.maxValue;
        // All three settings are written before refresh is called, so the refresh runs only after
        // the new values are in place.
        skyViewOpenGLPreferencesListener.settings.satelliteFilterEnabled = enabled;
        skyViewOpenGLPreferencesListener.settings.satelliteFilterMin = minValue;
        skyViewOpenGLPreferencesListener.settings.satelliteFilterMax = maxValue;
        OpenGLArtificialSatellites openGLArtificialSatellites = skyViewOpenGLPreferencesListener.renderer.artificialSatellites;
        // If artificialSatellites is null, the settings still change but no refresh happens.
        if (openGLArtificialSatellites != null) {
            openGLArtificialSatellites.refresh();
        }
        return Unit.INSTANCE;
    }
}
