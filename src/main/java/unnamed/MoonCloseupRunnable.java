/*
 * Runs one of several actions on a MoonCloseupGLSurfaceView, chosen by type: types 0 to 2 call
 * refresh, type 3 pushes the view's current camera into its renderer, and any other type requests
 * a render.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonCloseupGLSurfaceView;
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;

public final class MoonCloseupRunnable implements Runnable {
    public final int type;
    public final MoonCloseupGLSurfaceView view;

    public MoonCloseupRunnable(MoonCloseupGLSurfaceView moonCloseupGLSurfaceView, int i) {
        this.type = i;
        this.view = moonCloseupGLSurfaceView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.view.refresh();
                break;
            case 1:
                this.view.refresh();
                break;
            case 2:
                this.view.refresh();
                break;
            case 3:
                // When the renderer is not set, case 3 does nothing.
                SkyViewOpenGLRenderer skyViewOpenGLRenderer = this.view.renderer;
                if (skyViewOpenGLRenderer != null) {
                    MoonCloseupGLSurfaceView moonCloseupGLSurfaceView = this.view;
                    // camera position including the current pan offset
                    float x = moonCloseupGLSurfaceView.cameraX + moonCloseupGLSurfaceView.offsetX;
                    float y = moonCloseupGLSurfaceView.cameraY + moonCloseupGLSurfaceView.offsetY;
                    float fov = moonCloseupGLSurfaceView.fieldOfView;
                    int width = moonCloseupGLSurfaceView.getWidth();
                    // Width and height are raised to at least 1, so a view of size 0 still hands
                    // the renderer positive dimensions; for example, 0 by 0 becomes 1 by 1.
                    if (width < 1) {
                        width = 1;
                    }
                    int height = moonCloseupGLSurfaceView.getHeight();
                    if (height < 1) {
                        height = 1;
                    }
                    skyViewOpenGLRenderer.setCameraView(x, y, fov, width, height, CameraFovAxis.VERTICAL);
                    break;
                }
                break;
            default:
                // A render is requested only when the holder's surface is valid; otherwise the
                // request is dropped and not retried.
                if (this.view.getHolder().getSurface().isValid()) {
                    this.view.requestRender();
                    break;
                }
                break;
        }
    }
}
