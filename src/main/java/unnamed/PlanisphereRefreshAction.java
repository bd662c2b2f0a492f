/*
 * Wraps three planisphere renderer actions as a no-argument callback, chosen by a fixed index and
 * run against one preferences listener that all instances share through construction.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLArtificialSatellites;
import com.sollazo.mobileobservatorypro.skyviewopengl.planisphere.SkyViewPlanisphereOpenGLPreferencesListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlanisphereRefreshAction implements Function0 {
    public final int switchIndex;
    public final SkyViewPlanisphereOpenGLPreferencesListener listener;

    public PlanisphereRefreshAction(SkyViewPlanisphereOpenGLPreferencesListener skyViewPlanisphereOpenGLPreferencesListener, int i) {
        this.switchIndex = i;
        this.listener = skyViewPlanisphereOpenGLPreferencesListener;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        return switch (this.switchIndex) {
            // Does not refresh directly. It posts a new instance with index 2 for the same
            // listener, so the default branch's satellite work runs when renderQueue executes it.
            case 0 -> {
                // Runs the satellite refresh on the render queue
                this.listener.renderer.glView.renderQueue.post(new PlanisphereRefreshAction(this.listener, 2));
                yield unit;
            }
            case 1 -> {
                // Applies the renderer's preferences with the listener's context as soon as this
                // callback is invoked, without going through the render queue.
                this.listener.renderer.applyPreferences(this.listener.context);
                yield unit;
            }
            default -> {
                // Reached for index 2 and for any index other than 0 and 1. When the renderer has
                // no satellite layer, the branch does nothing and returns Unit.
                OpenGLArtificialSatellites openGLArtificialSatellites = this.listener.renderer.artificialSatellites;
                if (openGLArtificialSatellites != null) {
                    // update runs first, with the drawer's current state value, and rebuild and
                    // refresh follow it in that order.
                    openGLArtificialSatellites.update(this.listener.context, this.listener.drawer.state.value);
                    openGLArtificialSatellites.rebuild();
                    openGLArtificialSatellites.refresh();
                }
                yield unit;
            }
        };
    }
}
