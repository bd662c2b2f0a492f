/*
 * Runs as the body of a Compose disposable effect that asks CameraX for the process camera
 * provider and binds the camera once the provider is available. invoke requests the provider
 * future for the stored context and builds a NightCameraBinder from that future and every captured
 * field. It registers the binder as a listener on the main executor and returns an onDispose
 * object given the same future, so the effect's setup and its teardown both work from one future.
 */
package unnamed;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.sollazo.feature.augmented.presentation.components.NightCameraPreviewKt$NightCameraPreview$lambda$5$0$$inlined$onDispose$1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CameraPreviewDisposable implements Function1 {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final int mode;
    public final PreviewView previewView;
    public final float level;
    public final Function2 firstCallback;
    public final Function0 secondCallback;
    public final Function1 thirdCallback;

    public CameraPreviewDisposable(Context context, LifecycleOwner lifecycleOwner, int mode, PreviewView previewView, float level, Function2 firstCallback, Function0 secondCallback, Function1 thirdCallback) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.mode = mode;
        this.previewView = previewView;
        this.level = level;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
    }

    /**
     * Calling getClass on the scope throws NullPointerException for a null scope before any camera
     * work starts. The binder runs on the main thread only once the future completes, which may be
     * after invoke has returned; if the future has already completed, ListenableFuture runs the
     * binder right away through that executor.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((DisposableEffectScope) obj).getClass();
        ProcessCameraProvider.Companion.getClass();
        ListenableFuture future = ProcessCameraProvider.Companion.getInstance(this.context);
        NightCameraBinder nightCameraBinder = new NightCameraBinder(future, this.lifecycleOwner, this.context, this.mode, this.previewView, this.level, this.firstCallback, this.secondCallback, this.thirdCallback);
        future.addListener(nightCameraBinder, ContextCompat.getMainExecutor(this.context));
        return new NightCameraPreviewKt$NightCameraPreview$lambda$5$0$$inlined$onDispose$1(future);
    }
}
