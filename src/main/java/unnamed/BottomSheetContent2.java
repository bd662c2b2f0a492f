/*
 * Holds the arguments of one of two composable calls so that the call can be replayed later as a
 * Function2 taking a Composer and an int. The constructor used fixes mode: the first stores a
 * modal bottom sheet dialog's arguments (mode 0), and the second stores the home location
 * selector's (mode 1). invoke casts the shared fields back to the types that constructor stored.
 * The fields are final, so every replay repeats the same call.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetContent2 implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1. invoke sends 0 to the dialog and every other value
     * to the selector.
     */
    public final int mode;
    public final long value;
    /**
     * Holds the sheet properties in mode 0 and the text in mode 1. The field second likewise holds
     * the Animatable or the List.
     */
    public final Object first;
    public final Object second;
    public final Object action;
    public final Function content;
    public final int changed;

    public BottomSheetContent2(Function0 action, long value, ModalBottomSheetProperties properties, Animatable animatable, Function2 content, int changed) {
        this.mode = 0;
        this.action = action;
        this.value = value;
        this.first = properties;
        this.second = animatable;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 of changed is forced on before updateChangedFlags.
                ModalBottomSheet_androidKt.ModalBottomSheetDialog_sW7UJKQ((Function0) this.action, this.value, (ModalBottomSheetProperties) this.first, (Animatable) this.second, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // As in the dialog branch, a stored changed of 6 reaches updateChangedFlags as 7
                // and a stored 0 reaches it as 1. The int argument of invoke is read only to check
                // that it is a Number.
                NotificationsBottomSheetKt.showHomeLocationSelector((String) this.first, (List) this.second, this.value, (Function1) this.content, (Function0) this.action, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
        }
    }

    public BottomSheetContent2(String text, List list, long value, Function1 callback, Function0 action, int changed) {
        this.mode = 1;
        this.first = text;
        this.second = list;
        this.value = value;
        this.content = callback;
        this.action = action;
        this.changed = changed;
    }
}
