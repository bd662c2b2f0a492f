/*
 * Runs three satellite-layer refresh actions for the OpenGL sky view on behalf of one preferences
 * listener, picked by caseIndex. Case 0 drops the cached positions and, when the layer is ready
 * and enabled, recomputes them and updates the buffers at once. Case 1 only enqueues a case 2
 * action on the renderer owner's task queue. Case 2 reloads the satellite data for the drawer
 * model's position and re-initialises the layer. Cases 0 and 2 do nothing when the renderer has no
 * satellite layer.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLArtificialSatellites;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLPreferencesListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkyViewSatelliteRefreshAction implements Function0 {
    public final int caseIndex;
    public final SkyViewOpenGLPreferencesListener listener;

    public SkyViewSatelliteRefreshAction(SkyViewOpenGLPreferencesListener skyViewOpenGLPreferencesListener, int i) {
        this.caseIndex = i;
        this.listener = skyViewOpenGLPreferencesListener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        SkyViewOpenGLPreferencesListener skyViewOpenGLPreferencesListener = this.listener;
        switch (i) {
            case 0:
                OpenGLArtificialSatellites openGLArtificialSatellites = skyViewOpenGLPreferencesListener.renderer.artificialSatellites;
                if (openGLArtificialSatellites != null) {
                    // Cleared even when nothing is recomputed, so a layer without a glProgram or
                    // with its options disabled keeps no old positions.
                    openGLArtificialSatellites.cachedPositions = null;
                    // Without a glProgram, or when the options are disabled, only the cache is
                    // cleared.
                    if (openGLArtificialSatellites.glProgram != null && openGLArtificialSatellites.getOptions().enabled) {
                        openGLArtificialSatellites.computePositions();
                        openGLArtificialSatellites.updateBuffers();
                    }
                }
                return unit;
            case 1:
                // The reload does not run here. It runs when the task queue executes the new
                // action, which reads the layer and the position at that time.
                skyViewOpenGLPreferencesListener.renderer.owner.taskQueue.enqueue(new SkyViewSatelliteRefreshAction(skyViewOpenGLPreferencesListener, 2));
                return unit;
            default:
                OpenGLArtificialSatellites openGLArtificialSatellites2 = skyViewOpenGLPreferencesListener.renderer.artificialSatellites;
                if (openGLArtificialSatellites2 != null) {
                    // The data is reloaded first, then initialize and updateDisplay run, in that
                    // order, on the same layer.
                    openGLArtificialSatellites2.reloadData(skyViewOpenGLPreferencesListener.context, skyViewOpenGLPreferencesListener.drawer.model.position);
                    openGLArtificialSatellites2.initialize();
                    openGLArtificialSatellites2.updateDisplay();
                }
                return unit;
        }
    }
}
