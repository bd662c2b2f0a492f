/*
 * Wraps one of four design-system composable calls as a Function2 taking a Composer and an
 * Integer, using the arguments captured at construction. Which call runs is fixed by the
 * constructor: each overload takes the same four values in a different order and sets kind to a
 * value from 0 to 3. Every branch sets bit 0 of changedBits, passes it through updateChangedFlags
 * and forwards changedBits2 unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MOFABKt;
import com.sollazo.designsystem.component.SettingsHeaderKt;
import com.sollazo.designsystem.component.TimeControlButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FabOrHeaderContent implements Function2 {
    /**
     * Set only by the constructors; no overload takes it directly.
     */
    public final int kind;
    public final ImageVector icon;
    public final Function0 onClick;
    public final String label;
    public final Modifier modifier;
    /**
     * Example: a stored value of 6 becomes 7 after the "| 1", and that result goes through
     * updateChangedFlags before the call.
     */
    public final int changedBits;
    public final int changedBits2;

    /**
     * Argument order (Function0, Modifier, ImageVector, String) selects kind 0, the MOSmallFAB
     * call.
     */
    public FabOrHeaderContent(Function0 onClick, Modifier modifier, ImageVector icon, String label, int changedBits, int changedBits2) {
        this.kind = 0;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.label = label;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // In each branch the Integer argument is only cast, so anything other than a non-null
        // Integer throws before the composable is called; the Composer is cast and passed on.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                Unit unit = Unit.INSTANCE;
                MOFABKt.MOSmallFAB(this.onClick, this.modifier, this.icon, this.label, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.changedBits2);
                return unit;
            case 1:
                ((Integer) obj2).getClass();
                Unit unit2 = Unit.INSTANCE;
                MOFABKt.MOMiniFABWithLabel(this.label, this.icon, this.onClick, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.changedBits2);
                return unit2;
            case 2:
                ((Integer) obj2).getClass();
                Unit unit3 = Unit.INSTANCE;
                SettingsHeaderKt.SettingsHeader(this.label, this.onClick, this.modifier, this.icon, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.changedBits2);
                return unit3;
            default:
                ((Integer) obj2).getClass();
                Unit unit4 = Unit.INSTANCE;
                // As in the other three branches, bit 0 of changedBits is set and the flags
                // pass through updateChangedFlags.
                TimeControlButtonsKt.TimeControlButton(this.icon, this.onClick, this.label, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.changedBits2);
                return unit4;
        }
    }

    /**
     * Argument order (String, Function0, Modifier, ImageVector) selects kind 2, the SettingsHeader
     * call.
     */
    public FabOrHeaderContent(String label, Function0 onClick, Modifier modifier, ImageVector icon, int changedBits, int changedBits2) {
        this.kind = 2;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Argument order (String, ImageVector, Function0, Modifier) selects kind 1, the
     * MOMiniFABWithLabel call.
     */
    public FabOrHeaderContent(String label, ImageVector icon, Function0 onClick, Modifier modifier, int changedBits, int changedBits2) {
        this.kind = 1;
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Argument order (ImageVector, Function0, String, Modifier) selects kind 3, which the default
     * branch handles as TimeControlButton; kind is final, so one instance always draws the same
     * composable.
     */
    public FabOrHeaderContent(ImageVector icon, Function0 onClick, String label, Modifier modifier, int changedBits, int changedBits2) {
        this.kind = 3;
        this.icon = icon;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }
}
