/*
 * Captures every argument of one MoonSpiralCanvas call and its two change-flag words, then replays
 * that call with the Composer handed to invoke. The stored values are final and forwarded in the
 * order MoonSpiralCanvas takes them, so repeated invocations make the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.presentation.components.spiral.MoonSpiralCanvasKt;
import com.sollazo.mobileobservatorypro.presentation.components.spiral.PlanetSpiralConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MoonSpiralCanvasContent implements Function2 {
    public final PlanetSpiralConfig config;
    public final List dates;
    public final DatePosition datePosition;
    public final Function2 footer;
    public final Function2 header;
    public final int changed;
    public final int changed1;
    public final Modifier modifier;
    public final Function1 onTap;
    public final boolean showOutline;
    public final boolean showTrail;
    /**
     * Passed straight through as an int; no unit conversion happens here.
     */
    public final int sizeDp;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Only changed gets bit 0 ORed in and updateChangedFlags; changed1 is forwarded as stored,
        // so a stored pair (0, 2) becomes (updateChangedFlags(1), 2).
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MoonSpiralCanvasKt.MoonSpiralCanvas(this.config, this.dates, this.datePosition, this.showOutline, this.showTrail, this.sizeDp, this.onTap, this.header, this.footer, this.modifier, composer, changedInstance, this.changed1);
        return Unit.INSTANCE;
    }

    /**
     * The list is stored by reference, so changes the caller makes to it afterwards are seen at
     * invoke time.
     */
    public MoonSpiralCanvasContent(PlanetSpiralConfig planetSpiralConfig, List list, DatePosition datePosition, boolean showOutline, boolean showTrail, int sizeDp, Function1 onTap, Function2 header, Function2 footer, Modifier modifier, int changed, int changed1) {
        this.config = planetSpiralConfig;
        this.dates = list;
        this.datePosition = datePosition;
        this.showOutline = showOutline;
        this.showTrail = showTrail;
        this.sizeDp = sizeDp;
        this.onTap = onTap;
        this.header = header;
        this.footer = footer;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
