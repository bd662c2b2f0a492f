/*
 * Runs one of six composables as a recomposition lambda that takes a Composer and an Integer. The
 * kind chosen at construction picks the target and fixes what payload must be: an ImageVector,
 * ImageBitmap, Painter or MenuItemIconType for kinds 0 to 3 through the general constructor, a
 * TextStyle for kind 4 and a Function2 for kind 5, each from its own constructor. Label, modifier,
 * color and defaults are forwarded unchanged to every target.
 */
package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import com.sollazo.designsystem.component.MOTopAppBarKt;
import com.sollazo.designsystem.component.PositionCardKt;
import com.sollazo.feature.menu.domain.model.MenuItemIconType;
import com.sollazo.feature.menu.presentation.components.LegacyMenuItemComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda2 implements Function2 {
    // Selects which composable invoke() calls
    public final int kind;
    /**
     * invoke casts this to the type its kind needs, so a mismatch throws ClassCastException only
     * when invoke runs, not at construction.
     */
    public final Object payload;
    public final String label;
    public final Modifier modifier;
    public final long color;
    public final int changed;
    public final int defaults;

    /**
     * In this general constructor the kind is the last argument and is not checked, so passing 4
     * or 5 here still requires a TextStyle or Function2 payload.
     */
    public ComposableDispatchLambda2(Object obj, String str, Modifier modifier, long j, int i, int i2, int i3) {
        this.kind = i3;
        this.payload = obj;
        this.label = str;
        this.modifier = modifier;
        this.color = j;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Always sets kind 5, which reaches the default branch. Its argument order differs from the
     * general constructor: label, color, modifier, then the Function2.
     */
    public ComposableDispatchLambda2(String str, long j, Modifier modifier, Function2 function2, int i, int i2) {
        this.kind = 5;
        this.label = str;
        this.color = j;
        this.modifier = modifier;
        this.payload = function2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Always sets kind 4, with payload holding the TextStyle.
     */
    public ComposableDispatchLambda2(String str, TextStyle textStyle, long j, Modifier modifier, int i, int i2) {
        this.kind = 4;
        this.label = str;
        this.payload = textStyle;
        this.color = j;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.payload;
        switch (this.kind) {
            case 0:
                ImageVector imageVector = (ImageVector) obj3;
                // Only the Composer argument is used. The Integer argument is checked for null and
                // type and then ignored.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Every kind sets bit 0 of changed and passes it through updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // defaults passes through untouched and only changed is altered; for example, a
                // changed of 6 becomes 7 before updateChangedFlags.
                int i = this.defaults;
                IconKt.Icon_ww6aTOc_3(imageVector, this.label, this.modifier, this.color, composer, changedFlags, i);
                break;
            case 1:
                ImageBitmap imageBitmap = (ImageBitmap) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i2 = this.defaults;
                IconKt.Icon_ww6aTOc(imageBitmap, this.label, this.modifier, this.color, composer2, changedFlags2, i2);
                break;
            case 2:
                Painter painter = (Painter) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i3 = this.defaults;
                IconKt.Icon_ww6aTOc_2(painter, this.label, this.modifier, this.color, composer3, changedFlags3, i3);
                break;
            case 3:
                MenuItemIconType menuItemIconType = (MenuItemIconType) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                LegacyMenuItemComponentsKt.MenuItemIcon(menuItemIconType, this.label, this.modifier, this.color, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            case 4:
                TextStyle textStyle = (TextStyle) obj3;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // shimmerText takes the label first and the TextStyle second, the reverse of the
                // payload-first order used by the Icon calls.
                MOTopAppBarKt.shimmerText(this.label, textStyle, this.color, this.modifier, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            // This catches kind 5 and any value not listed above, so an unexpected kind is treated
            // as a Function2 payload.
            default:
                Function2 function2 = (Function2) obj3;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                PositionCardKt.updateDataSection(this.label, this.color, this.modifier, function2, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
