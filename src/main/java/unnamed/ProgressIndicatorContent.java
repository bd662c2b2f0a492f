/*
 * Wraps two composable calls as a two-argument function over a Composer and an int. Kind 0 shows
 * an object-database thumbnail and kind 1 draws a Material3 CircularProgressIndicator. Each
 * constructor fixes kind and fills the shared fields, and invoke passes those fields on with
 * adjusted change flags.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats any value other than 0 as the
     * progress-indicator case.
     */
    public final int kind;
    public final int count;
    /**
     * Holds a String for kind 0 and a Function0 for kind 1. invoke casts it according to kind,
     * which the constructor that stored it also fixed.
     */
    public final Object label;
    public final float widthDp;
    public final float heightDp;
    public final long colorA;
    public final long colorB;
    public final Modifier modifier;
    public final int flagsA;
    public final int flagsB;

    public ProgressIndicatorContent(int count, String label, float widthDp, float heightDp, long colorA, long colorB, Modifier modifier, int flagsA, int flagsB) {
        this.kind = 0;
        this.count = count;
        this.label = label;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.colorA = colorA;
        this.colorB = colorB;
        this.modifier = modifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * For kind 1 the fields go to CircularProgressIndicator in the order label, modifier, colorA,
     * widthDp, colorB, count, heightDp, which is not the order kind 0 uses.
     */
    public ProgressIndicatorContent(Function0 label, Modifier modifier, long colorA, float widthDp, long colorB, int count, float heightDp, int flagsA, int flagsB) {
        this.kind = 1;
        this.label = label;
        this.modifier = modifier;
        this.colorA = colorA;
        this.widthDp = widthDp;
        this.colorB = colorB;
        this.count = count;
        this.heightDp = heightDp;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.label;
                // The int argument is unboxed, which fails on null, but its value plays no part in
                // either branch.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // flagsA has bit 1 ORed in before passing through updateChangedFlags, so 6 becomes
                // 7; flagsB is passed unchanged.
                ObjectDatabaseScreenKt.showDatabaseThumbnail(this.count, str, this.widthDp, this.heightDp, this.colorA, this.colorB, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB);
                return Unit.INSTANCE;
            }
            default: {
                Function0 function0 = (Function0) this.label;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same flag handling as kind 0: for example, flagsA of 0 becomes 1 before
                // updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
                ProgressIndicatorKt.CircularProgressIndicator_IyT6zlY(function0, this.modifier, this.colorA, this.widthDp, this.colorB, this.count, this.heightDp, composer, changedFlags, this.flagsB);
                return Unit.INSTANCE;
            }
        }
    }
}
