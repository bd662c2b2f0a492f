/*
 * Replays a call to CreateObservationLogScreenKt.eventHeaderCard with the arguments captured at
 * construction, packaged as a Function2 that takes a Composer and an Integer. Only the Composer
 * comes from the caller; every other argument is the stored value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.EventSnapshot;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreenKt;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObservationLogScreenContent implements Function2 {
    /**
     * These are the flag bits recorded when the call was captured, and they are reused on every
     * invocation.
     */
    public final int $changed;
    public final int $$default;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Integer selectedIndex;
    public final EventSnapshot event;
    public final boolean flag;
    public final long timestamp;
    public final SimpleDateFormat dateFormat;
    public final Modifier modifier;

    public ObservationLogScreenContent(EventSnapshot eventSnapshot, boolean flag, long timestamp, SimpleDateFormat simpleDateFormat, Integer selectedIndex, Function0 function0, Function1 function1, Modifier modifier, int changed, int defaults) {
        this.event = eventSnapshot;
        this.flag = flag;
        this.timestamp = timestamp;
        this.dateFormat = simpleDateFormat;
        this.selectedIndex = selectedIndex;
        this.onDismiss = function0;
        this.onSelect = function1;
        this.modifier = modifier;
        this.$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).getClass();
        // The Integer argument is only cast and null-checked on the line above, and its value is
        // not used. OR-ing 1 sets the lowest bit of the stored flags before
        // RecomposeScopeImplKt.updateChangedFlags processes them, so a stored 6 becomes 7. The
        // default mask is passed on unchanged.
        CreateObservationLogScreenKt.eventHeaderCard(this.event, this.flag, this.timestamp, this.dateFormat, this.selectedIndex, this.onDismiss, this.onSelect, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
