/*
 * Reacts to a surface lifecycle event by releasing what was tied to it, with kind choosing the
 * pair of objects held in target and source. Kind 0 releases a Surface and its SurfaceTexture once
 * a SurfaceRequest result arrives. Kinds 1 and 2 close a SurfaceOutput and detach its surface from
 * the OpenGL renderer of a default or dual surface processor.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.util.GLUtils;
import androidx.core.util.Consumer;

public final class SurfaceCleanupConsumer implements Consumer {
    public final Object target;
    public final Object source;
    public final int kind;

    /**
     * Argument types must match kind, because accept casts target and source without checks:
     * Surface and SurfaceTexture for kind 0, and a surface processor and a SurfaceOutput
     * otherwise.
     */
    public SurfaceCleanupConsumer(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                Surface surface = (Surface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.source;
                // The result's content is not inspected, so both objects are released whatever the
                // outcome; the surface is released before its texture.
                SurfaceRequest.Result result = (SurfaceRequest.Result) value;
                surface.release();
                surfaceTexture.release();
                return;
            case 1:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.target;
                SurfaceOutput surfaceOutput = (SurfaceOutput) this.source;
                SurfaceOutput.Event event = (SurfaceOutput.Event) value;
                surfaceOutput.close();
                // Removing the mapping means a repeated event for the same output finds null and
                // skips the renderer step.
                Surface surface2 = defaultSurfaceProcessor.mOutputSurfaces.remove(surfaceOutput);
                if (surface2 != null) {
                    OpenGlRenderer openGlRenderer = defaultSurfaceProcessor.mGlRenderer;
                    // These checks throw unless the renderer is initialized and this code runs on
                    // its GL thread, so the event must be delivered on that thread.
                    GLUtils.checkInitializedOrThrow(openGlRenderer.mInitialized, true);
                    GLUtils.checkGlThreadOrThrow(openGlRenderer.mGlThread);
                    openGlRenderer.removeOutputSurfaceInternal(surface2, true);
                    return;
                }
                return;
            default:
                // Any kind other than 0 or 1 expects a DualSurfaceProcessor and follows the same
                // steps as kind 1.
                DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) this.target;
                SurfaceOutput surfaceOutput2 = (SurfaceOutput) this.source;
                SurfaceOutput.Event event2 = (SurfaceOutput.Event) value;
                surfaceOutput2.close();
                Surface surface3 = dualSurfaceProcessor.mOutputSurfaces.remove(surfaceOutput2);
                if (surface3 != null) {
                    OpenGlRenderer openGlRenderer2 = dualSurfaceProcessor.mGlRenderer;
                    GLUtils.checkInitializedOrThrow(openGlRenderer2.mInitialized, true);
                    GLUtils.checkGlThreadOrThrow(openGlRenderer2.mGlThread);
                    openGlRenderer2.removeOutputSurfaceInternal(surface3, true);
                    return;
                }
                return;
        }
    }
}
