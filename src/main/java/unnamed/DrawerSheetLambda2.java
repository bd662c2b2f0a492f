/*
 * Captures the arguments of a navigation drawer sheet call so it can be made again with a composer
 * supplied later. kind, fixed at construction, chooses between the modal sheet (0) and the
 * dismissible sheet (any other value), and both receive identical captured arguments. flags gets
 * bit 0 set and passes through updateChangedFlags before use, while extraFlags is forwarded as is.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DrawerSheetLambda2 implements Function2 {
    /**
     * 0 selects ModalDrawerSheet. Every other value, including negative ones, selects
     * DismissibleDrawerSheet.
     */
    public final int kind;
    public final DrawerState drawerState;
    public final Modifier modifier;
    public final Shape shape;
    public final long primaryColor;
    public final long secondaryColor;
    public final float elevation;
    public final WindowInsets windowInsets;
    public final Function3 content;
    public final int flags;
    /**
     * Second bitmask, forwarded untouched in both branches, unlike flags.
     */
    public final int extraFlags;

    /**
     * kind is the last constructor parameter even though it is assigned first, so callers must
     * pass it after extraFlags.
     */
    public DrawerSheetLambda2(DrawerState drawerState, Modifier modifier, Shape shape, long primaryColor, long secondaryColor, float elevation, WindowInsets windowInsets, Function3 content, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.drawerState = drawerState;
        this.modifier = modifier;
        this.shape = shape;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.elevation = elevation;
        this.windowInsets = windowInsets;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int currentFlags = this.flags;
        switch (i) {
            case 0:
                ((Integer) changedArg).intValue();
                Composer composer = (Composer) composerArg;
                // With stored flags of 4, the value 5 goes into updateChangedFlags. The changed
                // argument itself only has to unbox as an Integer.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(currentFlags | 1);
                NavigationDrawerKt.ModalDrawerSheet_Snr_uVM(this.drawerState, this.modifier, this.shape, this.primaryColor, this.secondaryColor, this.elevation, this.windowInsets, this.content, composer, updatedFlags, this.extraFlags);
                return unit;
            default:
                ((Integer) changedArg).intValue();
                Composer dismissibleComposer = (Composer) composerArg;
                // Same adjustment as the modal branch, so the two sheets differ only in which
                // NavigationDrawerKt function receives the values.
                int dismissibleFlags = RecomposeScopeImplKt.updateChangedFlags(currentFlags | 1);
                NavigationDrawerKt.DismissibleDrawerSheet_Snr_uVM(this.drawerState, this.modifier, this.shape, this.primaryColor, this.secondaryColor, this.elevation, this.windowInsets, this.content, dismissibleComposer, dismissibleFlags, this.extraFlags);
                return unit;
        }
    }
}
