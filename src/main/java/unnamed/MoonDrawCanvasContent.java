/*
 * Captures one MoonDrawCanvas call so that Compose can run it again with just a Composer and an
 * Integer. The captured arguments are a spiral config, moon positions, a date position, two flags,
 * three floats, an int, a callback, a content lambda and a modifier. invoke converts the stored
 * change masks first and then replays the arguments in their stored order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions;
import com.sollazo.mobileobservatorypro.presentation.components.position.MoonDrawCanvasKt;
import com.sollazo.mobileobservatorypro.presentation.components.spiral.PlanetSpiralConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MoonDrawCanvasContent implements Function2 {
    public final PlanetSpiralConfig config;
    public final MoonPositions moonPositions;
    public final DatePosition datePosition;
    /**
     * changed and changed1 are the change masks of the captured call and defaults is its defaults
     * mask. invoke rewrites only the first two.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final float firstValue;
    public final float secondValue;
    public final float thirdValue;
    public final int number;
    public final Function1 callback;
    public final Function2 content;
    public final Modifier modifier;

    public MoonDrawCanvasContent(PlanetSpiralConfig planetSpiralConfig, MoonPositions moonPositions, DatePosition datePosition, boolean z, boolean z2, float f, float f2, float f3, int i, Function1 function1, Function2 function2, Modifier modifier, int i2, int i3, int i4) {
        this.config = planetSpiralConfig;
        this.moonPositions = moonPositions;
        this.datePosition = datePosition;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstValue = f;
        this.secondValue = f2;
        this.thirdValue = f3;
        this.number = i;
        this.callback = function1;
        this.content = function2;
        this.modifier = modifier;
        this.changed = i2;
        this.changed1 = i3;
        this.defaults = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on the first mask before conversion, so 0 becomes 1 and 4 becomes
        // 5. changed1 is converted as stored.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The Composer and the two converted masks follow the modifier, and the unchanged defaults
        // mask comes last.
        MoonDrawCanvasKt.MoonDrawCanvas(this.config, this.moonPositions, this.datePosition, this.firstFlag, this.secondFlag, this.firstValue, this.secondValue, this.thirdValue, this.number, this.callback, this.content, this.modifier, composer, a, a2, this.defaults);
        return Unit.INSTANCE;
    }
}
