/*
 * Holds an icon, a description and a size for a later composable call, invoked as a Function2 with
 * a Composer and an int. The constructor used fixes variant. The Painter constructor sets 0, and
 * invoke routes it to popupPainterRailIconButton; the ImageVector constructor sets 1, and invoke
 * routes it to fabIconContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.designsystem.component.MOFABKt;

import kotlin.jvm.functions.Function2;

public final class InfoPopupContent implements Function2 {
    public final int variant;
    public final float size;
    /**
     * Typed Object because it holds a Painter for variant 0 or an ImageVector for variant 1.
     * invoke casts it by variant.
     */
    public final Object icon;
    public final String description;

    public InfoPopupContent(float size, ImageVector icon, String description) {
        this.variant = 1;
        this.size = size;
        this.icon = icon;
        this.description = description;
    }

    public InfoPopupContent(Painter icon, String description, float size) {
        this.variant = 0;
        this.icon = icon;
        this.description = description;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        String description = this.description;
        Object icon = this.icon;
        Composer composer = (Composer) composerArg;
        // The incoming int is forwarded unchanged, and the callee's return value becomes the
        // result of invoke.
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return CelestialObjectInfoPopupKt.popupPainterRailIconButton((Painter) icon, description, this.size, composer, intValue);
            default:
                return MOFABKt.fabIconContent(this.size, (ImageVector) icon, description, composer, intValue);
        }
    }
}
