/*
 * Stores every argument of one AstroCalculatorsScreenKt.LegendItem call so that the call can be
 * replayed as a Function2 of a Composer and an Integer. invoke casts the first argument to
 * Composer and only null-checks the Integer. It then forwards the stored color, title, modifier,
 * enabled flag and masks, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AstroCalculatorsScreenContent3 implements Function2 {
    public final long colorValue;
    public final String title;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Changed mask of the recorded call; for example flags = 4 reaches updateChangedFlags as 5.
     */
    public final int flags;
    public final int defaultFlags;

    public AstroCalculatorsScreenContent3(long colorValue, String title, Modifier modifier, boolean enabled, int flags, int defaultFlags) {
        this.colorValue = colorValue;
        this.title = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // changed gets bit 0 set and goes through updateChangedFlags; the default mask is passed
        // as stored.
        AstroCalculatorsScreenKt.LegendItem(this.colorValue, this.title, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
