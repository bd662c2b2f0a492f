package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLArtificialSatellites;
import com.sollazo.mobileobservatorypro.skyviewopengl.cardboard.SkyViewCardboardOpenGLPreferencesListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 reapplies only the satellite settings. Any other kind reloads all renderer preferences
 * from the listener's context.
 */
public final class PreferencesRefreshAction implements Function0 {
    public final int kind;
    public final SkyViewCardboardOpenGLPreferencesListener listener;

    public PreferencesRefreshAction(SkyViewCardboardOpenGLPreferencesListener skyViewCardboardOpenGLPreferencesListener, int i) {
        this.kind = i;
        this.listener = skyViewCardboardOpenGLPreferencesListener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.a;
        int i = this.kind;
        SkyViewCardboardOpenGLPreferencesListener skyViewCardboardOpenGLPreferencesListener = this.listener;
        switch (i) {
            case 0:
                OpenGLArtificialSatellites openGLArtificialSatellites = skyViewCardboardOpenGLPreferencesListener.renderer.artificialSatellites;
                // If the satellite layer is absent, this kind does nothing and does not fall back
                // to a full reload.
                if (openGLArtificialSatellites != null) {
                    openGLArtificialSatellites.applyPreferences(skyViewCardboardOpenGLPreferencesListener.context, skyViewCardboardOpenGLPreferencesListener.drawer.settings.satelliteSettings);
                    break;
                }
                break;
            default:
                skyViewCardboardOpenGLPreferencesListener.renderer.reloadPreferences(skyViewCardboardOpenGLPreferencesListener.context);
                break;
        }
        return unit;
    }
}
