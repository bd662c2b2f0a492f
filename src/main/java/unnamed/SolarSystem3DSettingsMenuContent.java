/*
 * Keeps the arguments of one SolarSystem3DSettingsMenu call and, each time it is invoked with a
 * Composer, makes that call again with them and returns Unit. The first int word has bit 0 set
 * before both changed words go through RecomposeScopeImplKt.updateChangedFlags. defaultBits is
 * forwarded as stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SolarSystem3DSettingsMenuContent implements Function2 {
    public final boolean expanded;
    public final Function0 onCloseA;
    public final Function0 onCloseB;
    public final Function0 onCloseC;
    public final boolean flagR;
    public final Function1 onChange;
    public final boolean flagT;
    public final Function0 onActionA;
    public final boolean flagV;
    public final Function0 onActionB;
    public final boolean flagX;
    public final Function0 onActionC;
    public final Modifier modifier;
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;

    /**
     * Parameters map by position. first, second and third become onCloseA to onCloseC, and
     * firstFunc becomes onChange. The three callbacks become onActionA to onActionC, and changed,
     * changed2 and defaults become the three int words.
     */
    public SolarSystem3DSettingsMenuContent(
            boolean expanded, Function0 first, Function0 second,
            Function0 third, boolean flagR, Function1 firstFunc,
            boolean flagT, Function0 firstCallback, boolean flagV,
            Function0 secondCallback, boolean flagX, Function0 thirdCallback,
            Modifier modifier, int changed, int changed2, int defaults) {
        this.expanded = expanded;
        this.onCloseA = first;
        this.onCloseB = second;
        this.onCloseC = third;
        this.flagR = flagR;
        this.onChange = firstFunc;
        this.flagT = flagT;
        this.onActionA = firstCallback;
        this.flagV = flagV;
        this.onActionB = secondCallback;
        this.flagX = flagX;
        this.onActionC = thirdCallback;
        this.modifier = modifier;
        this.changedBits = changed;
        this.changedBits2 = changed2;
        this.defaultBits = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        i = (Integer) i;
        // For example, changedBits 8 becomes 9 before updateChangedFlags. changedBits2 is updated
        // without the OR.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
        // Arguments go in field order, with the composer inserted after modifier and ahead of the
        // two updated words and defaultBits.
        SolarSystem3DSettingsMenuKt.SolarSystem3DSettingsMenu(
                this.expanded, this.onCloseA, this.onCloseB,
                this.onCloseC, this.flagR, this.onChange,
                this.flagT, this.onActionA, this.flagV,
                this.onActionB, this.flagX, this.onActionC,
                this.modifier, composer2, n,
                n2, this.defaultBits);
        return Unit.INSTANCE;
    }
}
