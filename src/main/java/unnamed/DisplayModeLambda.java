/*
 * Lets three composables be re-invoked as a two-argument Function2 taking a Composer. Each
 * constructor fixes id at 0, 1 or 2 and stores its arguments in shared slots: source holds a
 * String, a Bitmap or a TimePickerDialogDefaults, and content holds a Function3 or a Function0.
 * invoke casts the slots back to the types stored by the constructor for that id, so the casts
 * hold only as long as each constructor stays paired with its case.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.SolarSystem3DObjectInfoPopupKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Recomposes one of several composables, selected by {@code id}. */
public final class DisplayModeLambda implements Function2 {
    public final int id;
    /**
     * This integer is forwarded in every branch. It is the first parameter of NotificationSection
     * but the second of the other two calls.
     */
    public final int value;
    public final Object source;
    public final Modifier modifier;
    public final Function content;
    /**
     * For ids 0 and 1 this mask goes out as stored; only id 2 alters it.
     */
    public final int changed;
    public final int defaults;

    public DisplayModeLambda(int i, String str, Modifier modifier2, Function3 function3, int i2, int i3) {
        this.id = 0;
        this.value = i;
        this.source = str;
        this.modifier = modifier2;
        this.content = function3;
        this.changed = i2;
        this.defaults = i3;
    }

    public DisplayModeLambda(Bitmap bitmap, int i, Function0 function0, Modifier modifier2, int i2, int i3) {
        this.id = 1;
        this.source = bitmap;
        this.value = i;
        this.content = function0;
        this.modifier = modifier2;
        this.changed = i2;
        this.defaults = i3;
    }

    public DisplayModeLambda(TimePickerDialogDefaults timePickerDialogDefaults, Function0 function0, int i, Modifier modifier2, int i2, int i3) {
        this.id = 2;
        this.source = timePickerDialogDefaults;
        this.content = function0;
        this.value = i;
        this.modifier = modifier2;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        switch (this.id) {
            case 0:
                NotificationsBottomSheetKt.NotificationSection(this.value, (String) this.source, this.modifier, (Function3) this.content, (Composer) obj3, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 1:
                SolarSystem3DObjectInfoPopupKt.ObjectBitmapImage((Bitmap) this.source, this.value, (Function0) this.content, this.modifier, (Composer) obj3, this.changed, this.defaults);
                return Unit.INSTANCE;
            // id is final and the constructors only ever set 0, 1 or 2, so this branch runs for id
            // 2 alone. It is also the only branch that sets bit 0 and calls updateChangedFlags, so
            // a changed of 8 goes out as updateChangedFlags(9). The call is made on the stored
            // TimePickerDialogDefaults instance rather than on a static function.
            default:
                ((TimePickerDialogDefaults) this.source).DisplayModeToggle_S7Bxtbk((Function0) this.content, this.value, this.modifier, (Composer) obj3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
