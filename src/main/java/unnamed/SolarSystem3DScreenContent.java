/*
 * Re-runs SolarSystem3DScreen with the screen arguments captured at construction, acting as the
 * Function2 that Compose invokes with a Composer and an Integer. The constructor, the fields and
 * the call all share one positional order. invoke adds only the composer and recomputed change
 * masks, and no field is read or written anywhere else in the class.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreenKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

public final class SolarSystem3DScreenContent implements Function2 {
    /**
     * The thirty-seven screen fields are passed to SolarSystem3DScreen one for one, in declaration
     * order. The call is purely positional, so moving or swapping two fields of the same type,
     * such as two Function0 or two TimeStep values, still compiles but hands a value to the wrong
     * parameter.
     */
    public final Function0 onBack;
    public final Modifier modifier;
    public final SolarSystem3DViewModel viewModel;
    public final Function2 topBarContent;
    public final SnackbarHostState snackbarHostState;
    /**
     * The Function5, Function6 and Function4 fields are handed on as raw types as the sixth to
     * eighth arguments; this class never calls them itself.
     */
    public final Function5 onAction5;
    public final Function6 onAction6;
    public final Function4 onAction4;
    public final String title;
    public final String subtitle;
    public final TimeStep timeStep;
    public final boolean isPlaying;
    public final String label;
    public final Function0 onPlay;
    public final Function1 onSelect;
    public final Function2 onAction2;
    public final Function0 onReset;
    public final Function3 onAction3;
    public final Function0 onZoomIn;
    public final Function0 onZoomOut;
    public final Function0 onToggle;
    public final boolean isVisible;
    /**
     * A second TimeStep, forwarded after isVisible; it and timeStep are told apart only by
     * position.
     */
    public final TimeStep stepForward;
    public final boolean isEnabled;
    public final Function1 onChange1;
    public final Function1 onChange2;
    /**
     * width and height are plain ints forwarded as the 27th and 28th arguments; nothing here
     * checks their range.
     */
    public final int width;
    public final int height;
    public final String caption;
    public final Function3 onAction3b;
    public final Function0 onAction1;
    public final boolean isSelected;
    public final boolean isExpanded;
    public final Function0 onDismissAction;
    public final Function2 onAction2b;
    public final boolean isCompact;
    public final Function4 onAction4b;
    /**
     * Four change masks and two further ints follow the screen arguments; invoke recomputes the
     * four masks and passes flags and flags1 through as stored.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int flags;
    public final int flags1;

    /**
     * Takes 43 parameters and stores each in its same-named field without checks, so nulls reach
     * the screen as given.
     */
    public SolarSystem3DScreenContent(Function0 onBack, Modifier modifier, SolarSystem3DViewModel viewModel, Function2 topBarContent, SnackbarHostState snackbarHostState, Function5 onAction5, Function6 onAction6, Function4 onAction4, String title, String subtitle, TimeStep timeStep, boolean isPlaying, String label, Function0 onPlay, Function1 onSelect, Function2 onAction2, Function0 onReset, Function3 onAction3, Function0 onZoomIn, Function0 onZoomOut, Function0 onToggle, boolean isVisible, TimeStep stepForward, boolean isEnabled, Function1 onChange1, Function1 onChange2, int width, int height, String caption, Function3 onAction3b, Function0 onAction1, boolean isSelected, boolean isExpanded, Function0 onDismissAction, Function2 onAction2b, boolean isCompact, Function4 onAction4b, int changed, int changed1, int changed2, int changed3, int flags, int flags1) {
        this.onBack = onBack;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.topBarContent = topBarContent;
        this.snackbarHostState = snackbarHostState;
        this.onAction5 = onAction5;
        this.onAction6 = onAction6;
        this.onAction4 = onAction4;
        this.title = title;
        this.subtitle = subtitle;
        this.timeStep = timeStep;
        this.isPlaying = isPlaying;
        this.label = label;
        this.onPlay = onPlay;
        this.onSelect = onSelect;
        this.onAction2 = onAction2;
        this.onReset = onReset;
        this.onAction3 = onAction3;
        this.onZoomIn = onZoomIn;
        this.onZoomOut = onZoomOut;
        this.onToggle = onToggle;
        this.isVisible = isVisible;
        this.stepForward = stepForward;
        this.isEnabled = isEnabled;
        this.onChange1 = onChange1;
        this.onChange2 = onChange2;
        this.width = width;
        this.height = height;
        this.caption = caption;
        this.onAction3b = onAction3b;
        this.onAction1 = onAction1;
        this.isSelected = isSelected;
        this.isExpanded = isExpanded;
        this.onDismissAction = onDismissAction;
        this.onAction2b = onAction2b;
        this.isCompact = isCompact;
        this.onAction4b = onAction4b;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.flags = flags;
        this.flags1 = flags1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked, so a null throws before the screen is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 0 forced before updateChangedFlags; changed1 and changed2
        // go through updateChangedFlags unchanged, and so does changed3 inside the call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // Argument order: the 37 screen values, the composer, the four recomputed masks, then
        // flags and flags1 unchanged.
        SolarSystem3DScreenKt.SolarSystem3DScreen(this.onBack, this.modifier, this.viewModel, this.topBarContent, this.snackbarHostState, this.onAction5, this.onAction6, this.onAction4, this.title, this.subtitle, this.timeStep, this.isPlaying, this.label, this.onPlay, this.onSelect, this.onAction2, this.onReset, this.onAction3, this.onZoomIn, this.onZoomOut, this.onToggle, this.isVisible, this.stepForward, this.isEnabled, this.onChange1, this.onChange2, this.width, this.height, this.caption, this.onAction3b, this.onAction1, this.isSelected, this.isExpanded, this.onDismissAction, this.onAction2b, this.isCompact, this.onAction4b, composer, changedFlags, changedFlags1, changedFlags2, RecomposeScopeImplKt.updateChangedFlags(this.changed3), this.flags, this.flags1);
        return Unit.INSTANCE;
    }
}
