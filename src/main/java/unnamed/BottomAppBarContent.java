/*
 * Holds every argument of one Material 3 bottom app bar call so the call can be replayed later as
 * a Function2 of a Composer and an Integer. The constructor used fixes the variant. invoke uses
 * the variant to pick the AppBarKt overload, then passes the stored fields in that overload's
 * order together with the caller's Composer. All fields are final, so every replay reuses the same
 * arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomAppBarContent implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final PaddingValues contentPadding;
    public final WindowInsets windowInsets;
    // Floating action button (variant 0) or scroll behavior (variant 1)
    public final Object fabOrScrollBehavior;
    public final Function3 content;
    /**
     * Compose changed-flag mask captured from the original call; invoke ORs in the low bit before
     * passing it on.
     */
    public final int changed;
    public final int defaults;

    /**
     * Scroll-behavior form: variant 1 sends invoke to the default branch, which casts
     * fabOrScrollBehavior back to BottomAppBarScrollBehavior.
     */
    public BottomAppBarContent(Modifier modifier, long containerColor, long contentColor, float tonalElevation, PaddingValues contentPadding, WindowInsets windowInsets, BottomAppBarScrollBehavior scrollBehavior, Function3 content, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.contentPadding = contentPadding;
        this.windowInsets = windowInsets;
        this.fabOrScrollBehavior = scrollBehavior;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Floating-action-button form: variant 0 makes invoke cast fabOrScrollBehavior to Function2
     * and call the overload that takes content first.
     */
    public BottomAppBarContent(Function3 content, Modifier modifier, Function2 floatingActionButton, long containerColor, long contentColor, float tonalElevation, PaddingValues contentPadding, WindowInsets windowInsets, int changed, int defaults) {
        this.variant = 0;
        this.content = content;
        this.modifier = modifier;
        this.fabOrScrollBehavior = floatingActionButton;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.contentPadding = contentPadding;
        this.windowInsets = windowInsets;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changed;
        Object argument = this.fabOrScrollBehavior;
        // Any variant other than 0 takes the default branch. The two constructors only set 0 or 1,
        // and each one stores the object type that its branch's cast expects.
        switch (this.variant) {
            case 0:
                Function2 function2 = (Function2) argument;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // ORing 1 sets the mask's lowest bit, which Compose reads as a forced call that
                // must run rather than skip. The Integer in p2 is only unboxed, so a null there
                // throws, and its value is ignored.
                AppBarKt.BottomAppBar_Snr_uVM(this.content, this.modifier, function2, this.containerColor, this.contentColor, this.tonalElevation, this.contentPadding, this.windowInsets, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaults);
                break;
            default:
                BottomAppBarScrollBehavior bottomAppBarScrollBehavior = (BottomAppBarScrollBehavior) argument;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                AppBarKt.BottomAppBar_e_3WI5M(this.modifier, this.containerColor, this.contentColor, this.tonalElevation, this.contentPadding, this.windowInsets, bottomAppBarScrollBehavior, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaults);
                break;
        }
        return unit;
    }
}
