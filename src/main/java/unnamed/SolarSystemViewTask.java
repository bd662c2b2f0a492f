/*
 * Packages one of several actions on a NewSolarSystemOpenGLView as a Runnable, with mode choosing
 * the action at run time. Mode 0 runs a pending update, modes 2 and 3 both request a render, mode
 * 4 rebuilds the scene, and any value above 4 updates the scene. Every rebuild and update call
 * passes false.
 */
package unnamed;

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScenePreset;
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;

public final class SolarSystemViewTask implements Runnable {
    public final int mode;
    public final NewSolarSystemOpenGLView view;

    public SolarSystemViewTask(NewSolarSystemOpenGLView newSolarSystemOpenGLView, int mode) {
        this.mode = mode;
        this.view = newSolarSystemOpenGLView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        NewSolarSystemOpenGLView newSolarSystemOpenGLView = this.view;
        switch (mode) {
            case 0:
                NewSolarSystemOpenGLView.runPendingUpdate(newSolarSystemOpenGLView);
                break;
            case 1:
                // Mode 1 acts only in the EarthSatellites preset, where it clears satelliteData
                // and then rebuilds. In any other preset it does nothing.
                if (newSolarSystemOpenGLView.scenePreset == SolarSystem3DScenePreset.EarthSatellites) {
                    newSolarSystemOpenGLView.satelliteData = null;
                    newSolarSystemOpenGLView.rebuildScene(false);
                }
                break;
            case 2:
                newSolarSystemOpenGLView.requestRender();
                break;
            case 3:
                newSolarSystemOpenGLView.requestRender();
                break;
            case 4:
                newSolarSystemOpenGLView.rebuildScene(false);
                break;
            default:
                newSolarSystemOpenGLView.updateScene(false);
                break;
        }
    }
}
