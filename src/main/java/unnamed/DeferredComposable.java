/*
 * Bundles the arguments of one of five composable calls into a single function of composer and
 * change mask, choosing the target by kind. Each instance carries a boolean, a long and two
 * untyped objects. invoke casts the objects back to the types the chosen call expects and returns
 * that call's result. The dedicated constructors fix kinds 0, 2 and 3; the general constructor
 * accepts any kind and is the only way to build kind 1 or kind 4 and above.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOScaffoldKt;
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsMenuKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredComposable implements Function2 {
    /**
     * Any value other than 0 to 3 falls to the default branch in invoke.
     */
    public final int kind;
    public final boolean flag;
    /**
     * first and second are stored as Object, so a mismatch between kind and their real types only
     * shows up as a ClassCastException in invoke.
     */
    public final Object first;
    public final Object second;
    public final long value;

    public DeferredComposable(long j, boolean z, Modifier modifier, OffsetProvider offsetProvider) {
        this.kind = 0;
        this.value = j;
        this.flag = z;
        this.first = modifier;
        this.second = offsetProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing a null change mask throws NullPointerException before any call is made.
        int changed = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return AndroidSelectionHandles_androidKt.a(this.value, this.flag, (Modifier) this.first, (OffsetProvider) this.second, composer, changed);
            case 1:
                return AugmentedSettingsMenuKt.StarSwitch(this.flag, (Function1) this.first, (Function0) this.second, this.value, composer, changed);
            case 2:
                return MOScaffoldKt.navigationIconSlot((Function2) this.first, (Function0) this.second, this.flag, this.value, composer, changed);
            case 3:
                return NotificationsBottomSheetKt.notificationModeButton(this.flag, this.value, (String) this.first, (String) this.second, composer, changed);
            default:
                return ObjectDetailScreenKt.bringIntoViewBoolSection(this.flag, (BringIntoViewRequester) this.first, (State) this.second, this.value, composer, changed);
        }
    }

    /**
     * The caller must pass first and second in the order the chosen branch casts them. For
     * example, kind 1 needs a Function1 then a Function0, and kind 4 needs a
     * BringIntoViewRequester then a State.
     */
    public DeferredComposable(boolean z, Object obj, Object obj2, long j, int i) {
        this.kind = i;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
        this.value = j;
    }

    /**
     * The parameter order differs from the general constructor: here the slot content comes first
     * and the long comes last.
     */
    public DeferredComposable(Function2 function2, Function0 function0, boolean z, long j) {
        this.kind = 2;
        this.first = function2;
        this.second = function0;
        this.flag = z;
        this.value = j;
    }

    public DeferredComposable(boolean z, long j, String str, String str2) {
        this.kind = 3;
        this.flag = z;
        this.value = j;
        this.first = str;
        this.second = str2;
    }
}
