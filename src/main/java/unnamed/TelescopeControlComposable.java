/*
 * Re-invokes the telescope control screen composable with every argument captured at construction,
 * matching the Function2(composer, changed) shape. The incoming changed value is only null- and
 * type-checked, and the three stored flag words supply the flag arguments. Nothing is switched on,
 * so each call repeats the same screen call with the same captured handlers, connection strings,
 * target and view model.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel;
import com.sollazo.feature.telescope.presentation.control.model.GotoTargetDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TelescopeControlComposable implements Function2 {
    public final Double targetRa;
    public final GotoTargetDetails gotoTarget;
    public final TelescopeControlViewModel viewModel;
    /**
     * Passed unmodified as the last argument.
     */
    public final int flags3;
    public final Function0 onStop;
    public final Function0 onSync;
    public final Function0 onSlew;
    /**
     * Passed through updateChangedFlags without changing any bit.
     */
    public final int flags2;
    public final Function0 onConnect;
    public final Function0 onDisconnect;
    public final String host;
    public final String port;
    public final Function0 onPark;
    public final Function0 onUnpark;
    public final Function0 onTrack;
    public final String deviceName;
    /**
     * Sent as updateChangedFlags(flags1 | 1), so its lowest bit is set before the update.
     */
    public final int flags1;

    public TelescopeControlComposable(Function0 onConnect, Function0 onDisconnect, String host, String port, String deviceName, Function0 onSlew, Function0 onPark, Function0 onUnpark, Function0 onTrack, Function0 onStop, Function0 onSync, Double targetRa, GotoTargetDetails gotoTarget, TelescopeControlViewModel viewModel, int flags1, int flags2, int flags3) {
        this.onConnect = onConnect;
        this.onDisconnect = onDisconnect;
        this.host = host;
        this.port = port;
        this.deviceName = deviceName;
        this.onSlew = onSlew;
        this.onPark = onPark;
        this.onUnpark = onUnpark;
        this.onTrack = onTrack;
        this.onStop = onStop;
        this.onSync = onSync;
        this.targetRa = targetRa;
        this.gotoTarget = gotoTarget;
        this.viewModel = viewModel;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Casting changedObj to Integer and calling getClass throws if it is null or not an
        // Integer; its value is not used afterwards.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        // The fourteen captured values go first in constructor order, then the composer, then
        // flags1, flags2 and flags3.
        TelescopeControlScreenKt.TelescopeControlScreen(this.onConnect, this.onDisconnect, this.host, this.port, this.deviceName, this.onSlew, this.onPark, this.onUnpark, this.onTrack, this.onStop, this.onSync, this.targetRa, this.gotoTarget, this.viewModel, composer, updatedFlags, updatedFlags1, this.flags3);
        return Unit.INSTANCE;
    }
}
