/*
 * Binds a CameraX preview to a lifecycle once the camera provider future is ready, and reports the
 * field of view it yields. run waits on the future, builds a Preview with a 1920x1080 resolution
 * strategy, binds it, passes the bound camera to applyCameraSettings and asks calculateCameraFov
 * for a horizontal and vertical angle pair. That pair is swapped for some rotations, cropped to
 * the preview's aspect ratio and sent to onFovReady, after which onBound fires. Any Exception on
 * this path goes to onError instead.
 */
package unnamed;

import android.content.Context;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.sollazo.feature.augmented.presentation.components.NightCameraPreviewKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class NightCameraBinder implements Runnable {
    /**
     * Must complete with a ProcessCameraProvider; get() blocks the running thread until it does.
     */
    public final ListenableFuture $cameraProviderFuture;
    public final LifecycleOwner $lifecycleOwner;
    public final Context $context;
    /**
     * Compared only against 0 and 2, which select the swapped-angle branch.
     */
    public final int $rotation;
    public final PreviewView $previewView;
    /**
     * Fallback width-to-height ratio, used when the preview view has no size yet.
     */
    public final float $defaultAspectRatio;
    public final Function2<? super Float, ? super Float, Unit> $onFovReady;
    public final Function0<Unit> $onBound;
    public final Function1<? super Exception, Unit> $onError;

    public NightCameraBinder(ListenableFuture listenableFuture, LifecycleOwner lifecycleOwner, Context context, int rotation, PreviewView previewView, float defaultAspectRatio, Function2<? super Float, ? super Float, Unit> onFovReady, Function0<Unit> onBound, Function1<? super Exception, Unit> onError) {
        this.$cameraProviderFuture = listenableFuture;
        this.$lifecycleOwner = lifecycleOwner;
        this.$context = context;
        this.$rotation = rotation;
        this.$previewView = previewView;
        this.$defaultAspectRatio = defaultAspectRatio;
        this.$onFovReady = onFovReady;
        this.$onBound = onBound;
        this.$onError = onError;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // get() also throws if the future failed or the thread was interrupted; both are
            // Exceptions and end in onError.
            ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) this.$cameraProviderFuture.get();
            CameraSelector DEFAULT_BACK_CAMERA = CameraSelector.c;
            Preview.Builder builder = new Preview.Builder();
            ResolutionSelector.Builder resolutionBuilder = new ResolutionSelector.Builder();
            resolutionBuilder.b = new ResolutionStrategy(new Size(1920, 1080), 1);
            builder.a.p(ImageOutputConfig.s, resolutionBuilder.a());
            Preview preview = builder.f();
            preview.L(this.$previewView.getSurfaceProvider());
            processCameraProvider.a.i();
            LifecycleCamera lifecycleCamera = (LifecycleCamera) processCameraProvider.a(this.$lifecycleOwner, DEFAULT_BACK_CAMERA, preview);
            NightCameraPreviewKt.applyCameraSettings(lifecycleCamera);
            Pair fovPair = NightCameraPreviewKt.calculateCameraFov(this.$context, lifecycleCamera);
            // A null pair skips the field-of-view report entirely, but binding still counts as a
            // success and onBound still runs.
            if (fovPair != null) {
                float horizontalFov = ((Number) fovPair.n).floatValue();
                float verticalFov = ((Number) fovPair.o).floatValue();
                // Rotations 0 and 2 swap the two angles, and any other value keeps them; for
                // example, a pair of 60° and 45° is reported as 45° horizontal and 60° vertical
                // under rotation 0.
                if (this.$rotation != 0 && this.$rotation != 2) {
                    Timber.a.l("NightCameraPreview");
                    Timber.a.b("Landscape mode: keeping FOV - display H=" + horizontalFov + "\u00b0, V=" + verticalFov + "\u00b0");
                } else {
                    // portrait: the sensor axes are swapped relative to the display
                    Timber.a.l("NightCameraPreview");
                    Timber.a.b("Portrait mode: swapped FOV - display H=" + verticalFov + "\u00b0, V=" + horizontalFov + "\u00b0");
                    float swapped = horizontalFov;
                    horizontalFov = verticalFov;
                    verticalFov = swapped;
                }
                float aspectRatio = this.$defaultAspectRatio;
                int width = this.$previewView.getWidth();
                int height = this.$previewView.getHeight();
                // The measured ratio replaces the fallback only when both sides are positive,
                // which avoids dividing by zero; a 1080x2400 view gives 0.45.
                if (width > 0 && height > 0) {
                    aspectRatio = (float) width / height;
                }
                // cropFovToFill receives the ratio and the possibly swapped angles, and its pair,
                // not the raw angles, is what onFovReady gets.
                Pair croppedFov = NightCameraPreviewKt.cropFovToFill(aspectRatio, horizontalFov, verticalFov);
                float displayHorizontalFov = ((Number) croppedFov.n).floatValue();
                float displayVerticalFov = ((Number) croppedFov.o).floatValue();
                this.$onFovReady.invoke(Float.valueOf(displayHorizontalFov), Float.valueOf(displayVerticalFov));
            }
            Timber.a.l("NightCameraPreview");
            Timber.a.b("Camera bound successfully with night settings");
            this.$onBound.invoke();
        } catch (Exception e) {
            Timber.a.l("NightCameraPreview");
            Timber.a.c("Failed to bind camera", e);
            this.$onError.invoke(e);
        }
    }
}
