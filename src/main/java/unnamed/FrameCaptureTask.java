/*
 * Runnable with two jobs chosen by kind. Kind 0 renders one frame of a moon GL view, reads its
 * pixels into a Bitmap, flips it upright and posts the result to the main thread. Kind 1 hands its
 * four stored values to a static rear-display session method. Kind 0 must run on the thread whose
 * GL context is current, because glReadPixels reads from that context.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;

import androidx.window.area.WindowAreaControllerImpl;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonCloseupGLSurfaceView;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;

import java.nio.IntBuffer;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class FrameCaptureTask implements Runnable {
    // 0 = capture a frame of the moon view, 1 = rear display session callback
    public final int kind;
    public final Object source;
    public final Object target;
    /**
     * Width for kind 0, first session value for kind 1.
     */
    public final int first;
    /**
     * Height for kind 0, second session value for kind 1.
     */
    public final int second;

    public FrameCaptureTask(MoonCloseupGLSurfaceView view, int width, int height, Function1 onCaptured) {
        this.kind = 0;
        this.source = view;
        this.first = width;
        this.second = height;
        this.target = onCaptured;
    }

    public FrameCaptureTask(int first, int second, WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer consumer, WindowAreaControllerImpl controller) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.source = consumer;
        this.target = controller;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object targetObject = this.target;
        Object sourceObject = this.source;
        switch (kind) {
            case 0:
                MoonCloseupGLSurfaceView moonCloseupGLSurfaceView = (MoonCloseupGLSurfaceView) sourceObject;
                int width = this.first;
                int height = this.second;
                Function1 onCaptured = (Function1) targetObject;
                int flags = MoonCloseupGLSurfaceView.FLAGS;
                try {
                    SkyViewOpenGLRenderer skyViewOpenGLRenderer = moonCloseupGLSurfaceView.renderer;
                    // With no renderer no frame is drawn, and the read returns whatever the
                    // framebuffer already holds.
                    if (skyViewOpenGLRenderer != null) {
                        skyViewOpenGLRenderer.onDrawFrame(null);
                    }
                    // Holds one int per pixel; for example, 1080 × 720 needs 777,600 ints, about
                    // 3.1 MB. The product is computed in int arithmetic.
                    IntBuffer buffer = IntBuffer.allocate(width * height);
                    GLES20.glReadPixels(0, 0, width, height, 6408, 5121, buffer);
                    // ARGB_8888 uses 4 bytes per pixel, the same as one int per pixel in the
                    // buffer, so copyPixelsFromBuffer fills the bitmap exactly.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(buffer);
                    // GL rows start at the bottom, so flip the image vertically
                    Matrix matrix = new Matrix();
                    // Scaling y by −1 around the centre maps each row to its mirror; with height
                    // 720 the pivot is 360, so y 0 maps to 720.
                    matrix.preScale(1.0f, -1.0f, width / 2.0f, height / 2.0f);
                    Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
                    // The unflipped bitmap is freed once the flipped copy exists; only the copy is
                    // handed on.
                    bitmap.recycle();
                    // The callback runs on the main thread, not on the GL thread that did the
                    // capture.
                    new Handler(Looper.getMainLooper()).post(new HandlerRunnable(13, onCaptured, flipped));
                    return;
                } catch (Exception e) {
                    Timber.Forest forest = Timber.Forest;
                    forest.l("MoonCloseupGL");
                    forest.c("glReadPixels capture failed", e);
                    new Handler(Looper.getMainLooper()).post(new StartupRunnable(onCaptured, 25));
                    return;
                }
            default:
                // Passes both ints first, then the consumer and controller, to the consumer
                // class's static a.
                WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer.a(this.first, this.second, (WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer) sourceObject, (WindowAreaControllerImpl) targetObject);
                return;
        }
    }
}
