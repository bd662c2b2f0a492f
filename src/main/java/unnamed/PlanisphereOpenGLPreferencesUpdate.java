/*
 * Applies two flags and two floats to a preferences listener when invoked. They are written, in
 * constructor order, to fields f1, g1, h1 and i1 of listener.o, and then y() is called on
 * listener.p.W0 if that field is not null.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLArtificialSatellites;
import com.sollazo.mobileobservatorypro.skyviewopengl.planisphere.SkyViewPlanisphereOpenGLPreferencesListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlanisphereOpenGLPreferencesUpdate implements Function0 {
    public final SkyViewPlanisphereOpenGLPreferencesListener listener;
    public final boolean showStars;
    public final boolean showLabels;
    public final float scaleX;
    public final float scaleY;

    public PlanisphereOpenGLPreferencesUpdate(SkyViewPlanisphereOpenGLPreferencesListener skyViewPlanisphereOpenGLPreferencesListener, boolean z, boolean z2, float f, float f2) {
        this.listener = skyViewPlanisphereOpenGLPreferencesListener;
        this.showStars = z;
        this.showLabels = z2;
        this.scaleX = f;
        this.scaleY = f2;
    }

    @Override
    public final Object invoke() {
        SkyViewPlanisphereOpenGLPreferencesListener listener = this.listener;
        listener.o.f1 = this.showStars;
        listener.o.g1 = this.showLabels;
        listener.o.h1 = this.scaleX;
        listener.o.i1 = this.scaleY;
        OpenGLArtificialSatellites satellites = listener.p.W0;
        // A null W0 only skips the call; the four field writes above still take effect.
        if (satellites != null) {
            satellites.y();
        }
        return Unit.INSTANCE;
    }
}
