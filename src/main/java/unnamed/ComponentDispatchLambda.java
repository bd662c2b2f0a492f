/*
 * Holds the arguments of one composable call so Compose can rerun that call with a new Composer;
 * invoke dispatches on kind to one of five composable functions. The three constructors fix kind
 * in different ways: the general one takes it as a parameter, the String form always sets 1 and
 * the ImageVector form always sets 4. first and second are untyped, so each kind expects its own
 * pair of types, and a mismatch throws ClassCastException in invoke.
 */
package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.ColorPickerDialogKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.WidgetObjectImportBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanelKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentDispatchLambda implements Function2 {
    public final Object first;
    public final long color;
    public final Object second;
    /**
     * Caller's change bitmask, kept as given. Only the value passed on in invoke gets bit 0, so a
     * stored 6 is sent as 7 before updateChangedFlags.
     */
    public final int changed;
    public final int kind;

    /**
     * kind comes from the last parameter, so this constructor can select any case, and the
     * Function argument is stored as second.
     */
    public ComponentDispatchLambda(long j, Object obj, Function function, int i, int i2) {
        this.kind = i2;
        this.color = j;
        this.first = obj;
        this.second = function;
        this.changed = i;
    }

    public ComponentDispatchLambda(String str, long j, Function0 function0, int i) {
        this.kind = 1;
        this.first = str;
        this.color = j;
        this.second = function0;
        this.changed = i;
    }

    public ComponentDispatchLambda(ImageVector imageVector, String str, long j, int i) {
        this.kind = 4;
        this.first = imageVector;
        this.second = str;
        this.color = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Every case sets bit 0 and applies updateChangedFlags. first must be a Function1
                // and second a Function0.
                ColorPickerDialogKt.ColorPickerDialog_3J_VO9M(this.color, (Function1) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                DeepSkyImagePlacementPanelKt.placementPanelRestart((String) this.first, this.color, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ListItemKt.b(this.color, (TypographyKeyTokens) this.first, (Function2) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                NavigationItemKt.c(this.color, (Shape) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Reached for kind 4 and any other value outside 0 to 3. Here second is the String,
            // not a function.
            default:
                WidgetObjectImportBottomSheetKt.importBottomSheetRestart((ImageVector) this.first, (String) this.second, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
