/*
 * Holds all values of one GalileanSatellitesContent call except the composer, so the call can be
 * repeated later as a (Composer, Integer) function. invoke() ignores the incoming integer apart
 * from its type check and rebuilds the three flag words from the stored ones. It then forwards the
 * twenty-six stored values and the supplied composer in constructor order, followed by the flags
 * and forceBits, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.GalileanSatellitesScreenKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model.GalileanSatellitesUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class GalileanSatellitesLambda implements Function2 {
    /**
     * These hold the flag words exactly as the constructor received them. invoke() transforms
     * copies on each call and never writes them back, so repeated invocations start from the same
     * values.
     */
    public final int changedBits;
    public final int changedBits1;
    public final int changedBits2;
    /**
     * This value is passed to the callee unchanged by invoke().
     */
    public final int forceBits;
    public final boolean isEnabled;
    public final Function2 contentOverlay;
    public final Function3 contentSlot;
    public final Function0 onAboutClick;
    public final Function0 onBackClick;
    public final Function1 onDateChange;
    public final Function0 onHelpClick;
    public final Function0 onInfoClick;
    public final Function0 onPauseClick;
    public final Function0 onPlayClick;
    public final Function0 onRefresh;
    public final Function0 onResetClick;
    public final Function0 onSettingsClick;
    public final Function0 onShareClick;
    public final Function1 onTimeChange;
    public final String title;
    public final GalileanSatellitesUiState uiState;
    public final TimeStep timeStep;
    public final Function1 onItemSelect;
    public final Function1 onZoomChange;
    public final Function2 onOverlayChange;
    public final Function2 onLayerChange;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function1 onSelectionChange;
    public final Function0 onCloseClick;

    /**
     * The parameter order matches the argument order of GalileanSatellitesContent in invoke().
     * Many parameters share a function type such as Function0, so a new or moved parameter must
     * keep the same position in both places; a swap there compiles and silently reroutes a
     * callback.
     */
    public GalileanSatellitesLambda(GalileanSatellitesUiState uiState, TimeStep timeStep, boolean isEnabled, String title, Function0 onBackClick, Function0 onRefresh, Function0 onSettingsClick, Function1 onItemSelect, Function0 onPlayClick, Function0 onPauseClick, Function0 onResetClick, Function0 onHelpClick, Function0 onShareClick, Function1 onDateChange, Function1 onTimeChange, Function1 onZoomChange, Function2 onOverlayChange, Function2 onLayerChange, Function0 onDismiss, Function0 onConfirm, Function1 onSelectionChange, Function2 contentOverlay, Function0 onCloseClick, Function3 contentSlot, Function0 onInfoClick, Function0 onAboutClick, int changedBits, int changedBits1, int changedBits2, int forceBits) {
        this.uiState = uiState;
        this.timeStep = timeStep;
        this.isEnabled = isEnabled;
        this.title = title;
        this.onBackClick = onBackClick;
        this.onRefresh = onRefresh;
        this.onSettingsClick = onSettingsClick;
        this.onItemSelect = onItemSelect;
        this.onPlayClick = onPlayClick;
        this.onPauseClick = onPauseClick;
        this.onResetClick = onResetClick;
        this.onHelpClick = onHelpClick;
        this.onShareClick = onShareClick;
        this.onDateChange = onDateChange;
        this.onTimeChange = onTimeChange;
        this.onZoomChange = onZoomChange;
        this.onOverlayChange = onOverlayChange;
        this.onLayerChange = onLayerChange;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onSelectionChange = onSelectionChange;
        this.contentOverlay = contentOverlay;
        this.onCloseClick = onCloseClick;
        this.contentSlot = contentSlot;
        this.onInfoClick = onInfoClick;
        this.onAboutClick = onAboutClick;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.changedBits2 = changedBits2;
        this.forceBits = forceBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The cast and getClass() on the previous line throw if the incoming flag is null or not
        // an Integer, and its value is then discarded in favour of the stored words. Only the
        // first word gets bit 0 set before updateChangedFlags; the second and third words go
        // through that helper as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
        GalileanSatellitesScreenKt.GalileanSatellitesContent(uiState, timeStep, isEnabled, title, onBackClick, onRefresh, onSettingsClick, onItemSelect, onPlayClick, onPauseClick, onResetClick, onHelpClick, onShareClick, onDateChange, onTimeChange, onZoomChange, onOverlayChange, onLayerChange, onDismiss, onConfirm, onSelectionChange, contentOverlay, onCloseClick, contentSlot, onInfoClick, onAboutClick, composer, changed, changed1, changed2, forceBits);
        // Unit is returned whatever the call did, as Function2 needs an Object result.
        return Unit.INSTANCE;
    }
}
