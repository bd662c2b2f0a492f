/*
 * Stores the arguments for one of four Material 3 composables and calls it with the Composer given
 * to invoke. Kinds 0, 1 and 2 call the dismissible, modal and permanent drawer sheets, and any
 * other kind calls BottomAppBar. The constructor used decides what $shape holds: the PaddingValues
 * constructor always sets kind 3, while the Shape constructor takes its kind from the caller.
 * invoke casts $shape back to the type its branch expects, so the kind and the stored object must
 * agree.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DrawerSheetLambda implements Function2 {
    /**
     * If the Shape constructor is given a kind of 3 or more, the default branch is taken and its
     * PaddingValues cast throws ClassCastException for any Shape that is not also a PaddingValues.
     */
    public final int $kind;
    public final int $$changed;
    public final int $$changed1;
    public final long $containerColor;
    public final long $contentColor;
    public final Function3 $content;
    public final Modifier $modifier;
    // Holds the Shape for the drawer sheets, or the PaddingValues for the bottom app bar.
    public final Object $shape;
    public final float $tonalElevation;
    public final WindowInsets $windowInsets;

    /**
     * The kind is fixed at 3 so that the default branch, the only one that reads $shape as
     * PaddingValues, is always taken.
     */
    public DrawerSheetLambda(Modifier modifier, long containerColor, long contentColor, float tonalElevation, PaddingValues paddingValues, WindowInsets windowInsets, Function3 content, int changed, int changed1) {
        this.$kind = 3;
        this.$modifier = modifier;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$tonalElevation = tonalElevation;
        this.$shape = paddingValues;
        this.$windowInsets = windowInsets;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    /**
     * Pass kind 0, 1 or 2 here; the parameters follow the order the drawer-sheet calls take them,
     * with the shape right after the modifier.
     */
    public DrawerSheetLambda(Modifier modifier, Shape shape, long containerColor, long contentColor, float tonalElevation, WindowInsets windowInsets, Function3 content, int changed, int changed1, int kind) {
        this.$kind = kind;
        this.$modifier = modifier;
        this.$shape = shape;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$tonalElevation = tonalElevation;
        this.$windowInsets = windowInsets;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0: {
                Shape shape = (Shape) this.$shape;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // In every branch the first mask gets bit 0 set before updateChangedFlags, and
                // $$changed1 is passed through untouched.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                NavigationDrawerKt.DismissibleDrawerSheet_afqeVBk(this.$modifier, shape, this.$containerColor, this.$contentColor, this.$tonalElevation, this.$windowInsets, this.$content, composer, changed, this.$$changed1);
                return Unit.INSTANCE;
            }
            case 1: {
                Shape shape = (Shape) this.$shape;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                NavigationDrawerKt.ModalDrawerSheet_afqeVBk(this.$modifier, shape, this.$containerColor, this.$contentColor, this.$tonalElevation, this.$windowInsets, this.$content, composer, changed, this.$$changed1);
                return Unit.INSTANCE;
            }
            case 2: {
                Shape shape = (Shape) this.$shape;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                NavigationDrawerKt.PermanentDrawerSheet_afqeVBk(this.$modifier, shape, this.$containerColor, this.$contentColor, this.$tonalElevation, this.$windowInsets, this.$content, composer, changed, this.$$changed1);
                return Unit.INSTANCE;
            }
            default: {
                PaddingValues paddingValues = (PaddingValues) this.$shape;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // BottomAppBar takes the padding after the tonal elevation and has no shape after
                // the modifier, so its arguments are ordered differently from the three drawer
                // branches.
                AppBarKt.BottomAppBar_1oL4kX8(this.$modifier, this.$containerColor, this.$contentColor, this.$tonalElevation, paddingValues, this.$windowInsets, this.$content, composer, changed, this.$$changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
