/*
 * Holds one captured object, a boolean and an int, and when invoked with a Composer and an Integer
 * calls one of five composable functions with those values. The selector passed as the last
 * constructor argument picks the function: 0 to 3 pick fixed cases and any other value falls to
 * the default. Every branch only casts and checks the Integer, then sets the low bit of the stored
 * changed value before the call and returns Unit.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MONavigationDrawerKt;
import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailBottomSheetKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda implements Function2 {
    public final int $r8$classId;
    public final Object argument;
    public final boolean flag;
    public final int changed;

    /**
     * The selector comes last, and the argument may be any object. It is not checked here, so a
     * selector whose branch casts it to a different type only fails with ClassCastException when
     * invoked.
     */
    public ComposableActionLambda(Object obj, boolean z, int i, int i2) {
        this.$r8$classId = i2;
        this.argument = obj;
        this.flag = z;
        this.changed = i;
    }

    /**
     * Fills the same fields in a different parameter order, for when the captured object is a
     * function. Branches 1 and 3 cast it to Function1 and Function2.
     */
    public ComposableActionLambda(boolean z, Function function, int i, int i2) {
        this.$r8$classId = i2;
        this.flag = z;
        this.argument = function;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed value goes to RecomposeScopeImplKt.a with its lowest bit forced on,
                // so a stored 6 is passed as 7 and a stored 7 stays 7.
                CoreTextFieldKt.e((TextFieldSelectionManager) this.argument, this.flag, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                EventsSettingsBottomSheetKt.showToggleAll((Function1) this.argument, this.flag, composer2, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ExposedDropdownMenuDefaults exposedDropdownMenuDefaults = ExposedDropdownMenuDefaults.INSTANCE;
                ((ExposedDropdownMenuDefaults) this.argument).TrailingIcon(this.flag, composer3, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                MONavigationDrawerKt.updateDrawerGradientContent(this.flag, (Function2) this.argument, composer4, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            // Covers selector 4 and every value outside 0 to 3. The captured argument must be a
            // Bitmap here.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                TelescopeObjectDetailBottomSheetKt.showSkyMapSection((Bitmap) this.argument, this.flag, composer5, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
