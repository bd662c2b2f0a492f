/*
 * Collects small stateless helpers. Static methods return Android platform constants, or always
 * throw with a message built by concatenation. Three interface methods complete the class: accept
 * writes a value's string form to an Appendable, align delegates to a Compose alignment, and
 * getMillis reads the uptime clock. Since no fields exist, one instance can serve all three
 * interfaces.
 */
package unnamed;

import android.graphics.BlendMode;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.SystemClock;
import android.window.OnBackInvokedDispatcher;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement$Start$1;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.fragment.app.Fragment;
import androidx.room.support.AutoCloser;

import java.io.IOException;
import java.util.ConcurrentModificationException;

import org.apache.commons.lang3.function.FailableBiConsumer;

public final class PlatformHelpers implements FailableBiConsumer, Arrangement.SpacingAlignmentCalculator, AutoCloser.Watch {
    /**
     * BlendMode exists only from API 29, so calling any BlendMode accessor on an older device
     * fails; check the API level first.
     */
    public static BlendMode blendModeDstOver() {
        return BlendMode.DST_OVER;
    }

    /**
     * CONTROL_ZOOM_RATIO is a camera2 request key added in API 30.
     */
    public static CaptureRequest.Key controlZoomRatioKey() {
        return CaptureRequest.CONTROL_ZOOM_RATIO;
    }

    public static OnBackInvokedDispatcher asOnBackInvokedDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }

    /**
     * Declared void but never returns normally, so callers can place it where control must stop.
     */
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwFragmentAlreadyAttached(Fragment fragment, String str) {
        // The message is str, then fragment.toString(), then the fixed suffix. For example, str
        // "Fragment " and a fragment printing as "F{1}" give "Fragment F{1} is already attached to
        // a FragmentManager.".
        throw new IllegalStateException(new StringBuilder(str).append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
    }

    public static void throwIllegalArgument(Object obj, String str, Object obj2) {
        // StringBuilder.append prints null objects as "null", so null values still yield a
        // message; the parts are joined with no separator.
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalState(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static BlendMode blendModeSrcIn() {
        return BlendMode.SRC_IN;
    }

    /**
     * CONTROL_SETTINGS_OVERRIDE was added in API 34.
     */
    public static CaptureRequest.Key controlSettingsOverrideKey() {
        return CaptureRequest.CONTROL_SETTINGS_OVERRIDE;
    }

    public static BlendMode blendModeOverlay() {
        return BlendMode.OVERLAY;
    }

    public static BlendMode blendModeDarken() {
        return BlendMode.DARKEN;
    }

    public static BlendMode blendModeLighten() {
        return BlendMode.LIGHTEN;
    }

    public static BlendMode blendModeColorDodge() {
        return BlendMode.COLOR_DODGE;
    }

    public static BlendMode blendModeDstIn() {
        return BlendMode.DST_IN;
    }

    /**
     * This camera characteristic key was added in API 33.
     */
    public static CameraCharacteristics.Key flashTorchStrengthMaxLevelKey() {
        return CameraCharacteristics.FLASH_TORCH_STRENGTH_MAX_LEVEL;
    }

    public static BlendMode blendModeSrcOut() {
        return BlendMode.SRC_OUT;
    }

    public static BlendMode blendModeDstOut() {
        return BlendMode.DST_OUT;
    }

    public static BlendMode blendModeSrcAtop() {
        return BlendMode.SRC_ATOP;
    }

    public static BlendMode blendModeXor() {
        return BlendMode.XOR;
    }

    public static BlendMode blendModePlus() {
        return BlendMode.PLUS;
    }

    public static BlendMode blendModeModulate() {
        return BlendMode.MODULATE;
    }

    public static BlendMode blendModeScreen() {
        return BlendMode.SCREEN;
    }

    @Override // org.apache.commons.lang3.function.FailableBiConsumer
    public void accept(Object obj, Object obj2) throws IOException {
        ((Appendable) obj).append(String.valueOf(obj2));
    }

    @Override // androidx.compose.foundation.layout.Arrangement.SpacingAlignmentCalculator
    public int align(int i, LayoutDirection layoutDirection) {
        Arrangement startArrangement = Arrangement.INSTANCE;
        Alignment.a.getClass();
        return Alignment.Companion.n.a(0, i, layoutDirection);
    }

    @Override // androidx.room.support.AutoCloser.Watch
    public long getMillis() {
        int i = AutoCloser.l;
        return SystemClock.uptimeMillis();
    }
}
