/*
 * Groups unrelated callbacks behind one class. Static helpers build exception messages and throw,
 * and three accessors return two ColorSpace.Named constants and the SoC model. The instance side
 * implements a direct byte buffer allocator, an arch Function and a CameraX preview surface
 * provider. It also provides a no-op cancellation handle and a piecewise DoubleFunction. Only the
 * DoubleFunction reads variant; every other instance method behaves the same for any value.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.Surface;

import androidx.arch.core.util.Function;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.view.TapToFocusInfo;
import androidx.compose.runtime.CancellationHandle;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.media3.muxer.ByteBufferAllocator;

import java.io.EOFException;
import java.nio.ByteBuffer;

public final class DeviceSurfaceProvider implements ByteBufferAllocator, Function, Preview.SurfaceProvider, CancellationHandle, DoubleFunction {
    /**
     * Selects the curve in i: 26 and 27 are a pair of piecewise curves, while 28 and any other
     * value delegate to ColorSpaces.
     */
    public final int variant;

    public DeviceSurfaceProvider(int variant) {
        this.variant = variant;
    }

    /**
     * BT2020_HLG exists only from API level 34, so callers must check Build.VERSION.SDK_INT first
     * or the field lookup fails at runtime.
     */
    public static ColorSpace.Named bt2020Hlg() {
        return ColorSpace.Named.BT2020_HLG;
    }

    /**
     * Build.SOC_MODEL exists only from API level 31, so the same SDK check is needed before
     * calling.
     */
    public static String socModel() {
        return Build.SOC_MODEL;
    }

    // Throws a checked EOFException without declaring it.
    public static void throwEof() {
        try {
            throw new EOFException();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw in front of its call lets the compiler treat
            // this path as ending here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Operands are joined with no separators, so first "x", second "y" and index 3 give "Trying to
     * rewrite xy3 but ..."; null objects print as null.
     */
    public static void throwRewriteArrayOverflow(int index, Object first, Object second) {
        throw new Error("Trying to rewrite " + first + second + index + " but this won't fit in the rewrite array");
    }

    /**
     * Mutates the caller's builder by appending value before the message is built, so the builder
     * keeps that text afterwards.
     */
    public static void throwIllegalArgumentWithInt(int value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwAssertionError(Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwRewriteError(Object first, Object second) {
        throw new Error("Trying to rewrite " + first + second);
    }

    public static void throwAssertionErrorWithPrefix(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new AssertionError(message);
    }

    /**
     * The message order is prefix, value, first, second, which is not the parameter order.
     */
    public static void throwIllegalArgumentWithDetails(Object first, String prefix, Object second, int value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(first).append(second).toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Both values are appended to the caller's builder, which stays modified after the throw.
     */
    public static void throwIllegalStateWithValues(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalStateException(message.toString());
    }

    /**
     * BT2020_PQ also exists only from API level 34.
     */
    public static ColorSpace.Named bt2020Pq() {
        return ColorSpace.Named.BT2020_PQ;
    }

    public static void throwIllegalArgumentWithPrefix(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    @Override // androidx.arch.core.util.Function
    public Object apply_2(Object obj) {
        return ((TapToFocusInfo) obj).a;
    }

    @Override // androidx.media3.muxer.ByteBufferAllocator
    public ByteBuffer b(int i) {
        // Allocates a direct buffer of exactly i bytes; a negative i makes allocateDirect throw
        // IllegalArgumentException.
        return ByteBuffer.allocateDirect(i);
    }

    @Override // androidx.compose.runtime.CancellationHandle
    public void cancel() {
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double i(double d) {
        double magnitude;
        switch (this.variant) {
            case 26:
                float[] colorSpacesInit = ColorSpaces.a;
                double dAbs = d < 0.0d ? -d : d;
                // The sign is split off so the curve runs on the magnitude, and copySign restores
                // it; for example d = 0.002 is under the threshold and gives 0.002 / 0.0774 ≈
                // 0.0258.
                if (dAbs >= 0.0031308049535603718d) {
                    // Above the threshold this undoes case 27's power branch exactly, and the
                    // threshold equals 0.04045 times 0.0774, so the two pieces meet where case 27
                    // switches.
                    magnitude = (Math.pow(dAbs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d;
                } else {
                    magnitude = dAbs / 0.07739938080495357d;
                }
                return Math.copySign(magnitude, d);
            case 27:
                float[] colorSpacesInit2 = ColorSpaces.a;
                double dAbs2 = d < 0.0d ? -d : d;
                // Example: d = -0.5 has magnitude 0.5, giving (0.4739 + 0.0521)^2.4 ≈ 0.214, and
                // copySign returns about -0.214.
                if (dAbs2 >= 0.04045d) {
                    magnitude = Math.pow(0.9478672985781991d * dAbs2 + 0.05213270142180095d, 2.4d);
                } else {
                    magnitude = dAbs2 * 0.07739938080495357d;
                }
                return Math.copySign(magnitude, d);
            case 28:
                // Both remaining variants hand d to ColorSpaces together with ColorSpaces.c.
                return ColorSpaces.b(ColorSpaces.c, d);
            default:
                return ColorSpaces.a(ColorSpaces.c, d);
        }
    }

    @Override // androidx.camera.core.Preview.SurfaceProvider
    public void a(SurfaceRequest surfaceRequest) {
        // The texture is created and then sized to the request's b width and height before the
        // Surface wraps it.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceRequest.b.getWidth(), surfaceRequest.b.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The consumer receives both the surface and the texture it was built from, along with the
        // executor from CameraXExecutors.a.
        surfaceRequest.a(surface, CameraXExecutors.a(), new SurfaceCleanupConsumer(0, surface, surfaceTexture));
    }

    /**
     * Casting to an unchecked type variable lets a checked exception leave without a throws
     * clause; the RuntimeException return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
