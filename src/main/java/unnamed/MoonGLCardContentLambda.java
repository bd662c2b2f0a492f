/*
 * Stores every argument of a MoonScreenKt.MoonGLCardContent call and replays it when Compose
 * invokes this Function2 with a Composer and an Integer; the Integer is only cast and never read.
 * The stored values are copied into locals and passed in their original order. The Composer goes
 * after the content slot and before the three flag words.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MoonGLCardContentLambda implements Function2 {
    public final float cameraX;
    public final float cameraY;
    public final Function0 onToggle;
    public final boolean isActive;
    public final int selection;
    public final boolean showOverlay;
    public final boolean showLabels;
    public final float zoom;
    public final float rotation;
    public final Function0 onZoomIn;
    public final Function0 onZoomOut;
    public final Function2 content;
    /**
     * First flag word; bit 0 is set on it at invoke time.
     */
    public final int changed;
    /**
     * Second flag word; it goes through RecomposeScopeImplKt.a without bit 0 being set.
     */
    public final int changed1;
    /**
     * Default mask, forwarded untouched as the last argument.
     */
    public final int defaultFlags;

    public MoonGLCardContentLambda(float cameraX, float cameraY, Function0 onToggle, boolean isActive, int selection, boolean showOverlay, boolean showLabels, float zoom, float rotation, Function0 onZoomIn, Function0 onZoomOut, Function2 content, int changed, int changed1, int defaultFlags) {
        this.cameraX = cameraX;
        this.cameraY = cameraY;
        this.onToggle = onToggle;
        this.isActive = isActive;
        this.selection = selection;
        this.showOverlay = showOverlay;
        this.showLabels = showLabels;
        this.zoom = zoom;
        this.rotation = rotation;
        this.onZoomIn = onZoomIn;
        this.onZoomOut = onZoomOut;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first word gets bit 0: for example, changed 8 becomes 9 before
        // RecomposeScopeImplKt.a, while changed1 goes in as is.
        int updatedChanged = RecomposeScopeImplKt.a(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.a(this.changed1);
        int defaults = this.defaultFlags;
        float x = this.cameraX;
        float y = this.cameraY;
        Function0 toggle = this.onToggle;
        boolean active = this.isActive;
        int selected = this.selection;
        boolean overlay = this.showOverlay;
        boolean labels = this.showLabels;
        float zoomValue = this.zoom;
        float rotationValue = this.rotation;
        Function0 zoomIn = this.onZoomIn;
        Function0 zoomOut = this.onZoomOut;
        Function2 contentSlot = this.content;
        MoonScreenKt.MoonGLCardContent(x, y, toggle, active, selected, overlay, labels, zoomValue, rotationValue, zoomIn, zoomOut, contentSlot, composer, updatedChanged, updatedChanged1, defaults);
        return Unit.a;
    }
}
