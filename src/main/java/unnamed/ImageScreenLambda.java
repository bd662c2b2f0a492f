/*
 * Replays one of two icon-and-label composables from captured arguments as a Function2 taking a
 * Composer and an Integer. The two constructors take the text and the icon in opposite orders, and
 * that order alone sets kind. The icon-first constructor leads to showHudChromeButton and the
 * text-first one to miniFabWithLabel.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageScreenLambda implements Function2 {
    public final ImageVector icon;
    public final String title;
    public final Function0 onClick;
    public final int changed;
    /**
     * Fixed to 0 or 1 by the constructor used. Both calls then receive icon, title and onClick in
     * the same order.
     */
    public final int kind;

    public ImageScreenLambda(ImageVector imageVector, String text, Function0 event, int changed) {
        this.kind = 0;
        this.icon = imageVector;
        this.title = text;
        this.onClick = event;
        this.changed = changed;
    }

    /**
     * Java picks this overload only by the String coming before the ImageVector, so reordering
     * those arguments at a call site switches to the other composable.
     */
    public ImageScreenLambda(String label, ImageVector imageVector, Function0 event, int changed) {
        this.kind = 1;
        this.title = label;
        this.icon = imageVector;
        this.onClick = event;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // In both branches, changed is passed as captured, with the force bit set.
                CelestialObjectInfoPopupKt.showHudChromeButton(this.icon, this.title, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                ObservationLogsScreenKt.miniFabWithLabel(this.icon, this.title, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.a;
            }
        }
    }
}
