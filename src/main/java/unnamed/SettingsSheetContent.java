/*
 * Re-invokes the settings bottom-sheet composable with the arguments captured at construction,
 * taking only the Composer from the call. The Integer argument is only null-checked, and its value
 * is never used. Before the call, changed gains bit 0 and both change masks go through
 * updateChangedFlags, while defaultFlags is passed on as captured. The result is always Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOSettingsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsSheetContent implements Function2 {
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final String title;
    public final float cornerRadius;
    public final boolean showHeader;
    public final boolean showCloseButton;
    public final boolean showDivider;
    public final boolean scrollable;
    public final boolean skipPartiallyExpanded;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final Function2 header;
    public final Function2 footer;
    public final Function3 content;
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /**
     * Arguments are stored in the order they are later passed on. Swapping two of the same type,
     * such as the two paddings or the boolean switches, would still type-check and go unnoticed.
     */
    public SettingsSheetContent(Function0 function0, Modifier modifier, String str, float f, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, float f2, float f3, Function2 function2, Function2 function22, Function3 function3, int i, int i2, int i3) {
        this.onDismiss = function0;
        this.modifier = modifier;
        this.title = str;
        this.cornerRadius = f;
        this.showHeader = z;
        this.showCloseButton = z2;
        this.showDivider = z3;
        this.scrollable = z4;
        this.skipPartiallyExpanded = z5;
        this.horizontalPadding = f2;
        this.verticalPadding = f3;
        this.header = function2;
        this.footer = function22;
        this.content = function3;
        this.changed = i;
        this.changed1 = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 0. For example, a captured changed of 0b0110 enters
        // updateChangedFlags as 0b0111, while changed1 enters as captured.
        int iA = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iA2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        MOSettingsBottomSheetKt.MOSettingsBottomSheet__UijJhE(this.onDismiss, this.modifier, this.title, this.cornerRadius, this.showHeader, this.showCloseButton, this.showDivider, this.scrollable, this.skipPartiallyExpanded, this.horizontalPadding, this.verticalPadding, this.header, this.footer, this.content, composer, iA, iA2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
