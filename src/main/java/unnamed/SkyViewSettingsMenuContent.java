/*
 * Replays a SkyViewSettingsMenu call with twenty-five captured arguments when invoked with a
 * Composer and an Integer. The constructor takes those arguments in the callee's order, followed
 * by four masks, and stores them all unchanged. invoke forwards them by position, inserts the
 * Composer after onMoonClick, and returns Unit. Nothing is checked here, so a null or wrong value
 * reaches the menu as captured.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SkyViewSettingsMenuContent implements Function2 {
    public final boolean isVisible;
    public final Function0 onDismiss;
    public final Function0 onSettingsClick;
    public final Function0 onResetClick;
    public final Modifier modifier;
    public final boolean isEnabled;
    public final Function1 onOptionSelected;
    public final SkyViewPresentationMode presentationMode;
    public final Function1 onModeChanged;
    public final boolean showGrid;
    public final Function1 onGridChanged;
    public final boolean showLabels;
    public final boolean showConstellations;
    public final Function1 onConstellationChanged;
    public final Function0 onLabelsReset;
    public final boolean showHorizon;
    public final boolean showAtmosphere;
    public final boolean showEcliptic;
    public final Function1 onSliderChanged;
    public final Function1 onToggleChanged;
    public final Function0 onClose;
    public final boolean showPlanets;
    public final Function0 onPlanetsClick;
    public final boolean showMoon;
    public final Function0 onMoonClick;
    /**
     * The only mask that gets bit 0 set before updateChangedFlags; for example, 0b1000 is passed
     * on as updateChangedFlags(0b1001).
     */
    public final int changedBits;
    /**
     * Passes through updateChangedFlags with no bit added, like changedBits2.
     */
    public final int changedBits1;
    public final int changedBits2;
    /**
     * Forwarded untouched as the final argument, after the three changed masks.
     */
    public final int defaultBits;

    /**
     * Many neighbouring parameters share a type: onDismiss, onSettingsClick and onResetClick are
     * three Function0 values in a row, and showHorizon, showAtmosphere and showEcliptic are three
     * booleans. Reordering or dropping one still compiles but shifts every value after it, so keep
     * this list, the fields and the call in invoke in the same order.
     */
    public SkyViewSettingsMenuContent(final boolean isVisible, final Function0 onDismiss,
            final Function0 onSettingsClick, final Function0 onResetClick, final Modifier modifier,
            final boolean isEnabled, final Function1 onOptionSelected,
            final SkyViewPresentationMode presentationMode, final Function1 onModeChanged,
            final boolean showGrid, final Function1 onGridChanged, final boolean showLabels,
            final boolean showConstellations, final Function1 onConstellationChanged,
            final Function0 onLabelsReset, final boolean showHorizon, final boolean showAtmosphere,
            final boolean showEcliptic, final Function1 onSliderChanged,
            final Function1 onToggleChanged, final Function0 onClose,
            final boolean showPlanets, final Function0 onPlanetsClick, final boolean showMoon,
            final Function0 onMoonClick, final int changedBits, final int changedBits1,
            final int changedBits2, final int defaultBits) {
        super();
        this.isVisible = isVisible;
        this.onDismiss = onDismiss;
        this.onSettingsClick = onSettingsClick;
        this.onResetClick = onResetClick;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.onOptionSelected = onOptionSelected;
        this.presentationMode = presentationMode;
        this.onModeChanged = onModeChanged;
        this.showGrid = showGrid;
        this.onGridChanged = onGridChanged;
        this.showLabels = showLabels;
        this.showConstellations = showConstellations;
        this.onConstellationChanged = onConstellationChanged;
        this.onLabelsReset = onLabelsReset;
        this.showHorizon = showHorizon;
        this.showAtmosphere = showAtmosphere;
        this.showEcliptic = showEcliptic;
        this.onSliderChanged = onSliderChanged;
        this.onToggleChanged = onToggleChanged;
        this.onClose = onClose;
        this.showPlanets = showPlanets;
        this.onPlanetsClick = onPlanetsClick;
        this.showMoon = showMoon;
        this.onMoonClick = onMoonClick;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Throws ClassCastException unless the first argument is a Composer and the second an
        // Integer.
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Compose packs three bits per parameter into each changed mask after the reserved bit 0,
        // so one int covers ten parameters and twenty-five need three masks. Each mask is
        // converted separately, and only the first is marked as forced.
        SkyViewSettingsMenuKt.SkyViewSettingsMenu(this.isVisible, this.onDismiss, this.onSettingsClick, this.onResetClick,
                this.modifier, this.isEnabled, this.onOptionSelected,
                this.presentationMode, this.onModeChanged, this.showGrid,
                this.onGridChanged, this.showLabels, this.showConstellations,
                this.onConstellationChanged, this.onLabelsReset, this.showHorizon,
                this.showAtmosphere, this.showEcliptic, this.onSliderChanged,
                this.onToggleChanged, this.onClose, this.showPlanets,
                this.onPlanetsClick, this.showMoon, this.onMoonClick,
                composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedBits1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedBits2),
                this.defaultBits);
        return Unit.INSTANCE;
    }
}
