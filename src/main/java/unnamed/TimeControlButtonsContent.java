/*
 * Holds all arguments of one TimeControlButtons call and replays it when invoked with a Composer
 * and a changed flag, returning Unit. After the sixteen control arguments it carries two flag
 * words and a default mask, each forwarded differently.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.TimeControlButtonsKt;
import com.sollazo.domain.model.TimeStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimeControlButtonsContent implements Function2 {
    public final boolean isPlaying;
    public final TimeStep timeStep;
    public final Function1 onTimeStepSelected;
    public final Function2 onTimeStepChanged;
    public final Function0 onPlayPause;
    public final Modifier modifier;
    public final Function0 onReset;
    public final boolean showReset;
    public final boolean showNow;
    public final TimeStep defaultTimeStep;
    public final boolean canGoBack;
    public final boolean canGoForward;
    public final Function0 onBack;
    public final Function0 onForward;
    public final boolean enabled;
    /**
     * Passed to TimeControlButtons as an ordinary int argument, not as a flag word, so it never
     * goes through the flag update.
     */
    public final int mode;
    /**
     * First flag word; bit 0 is forced on at invoke, so a captured 6 reaches the buttons as
     * RecomposeScopeImplKt.a(7).
     */
    public final int changed;
    /**
     * Second flag word; it passes through RecomposeScopeImplKt.a without bit 0 being added.
     */
    public final int changed1;
    /**
     * Default mask forwarded as captured.
     */
    public final int defaults;

    /**
     * Parameters follow the order TimeControlButtons takes them, so the replay can pass the fields
     * straight back in the same positions.
     */
    public TimeControlButtonsContent(boolean isPlaying, TimeStep timeStep, Function1 onTimeStepSelected, Function2 onTimeStepChanged, Function0 onPlayPause, Modifier modifier, Function0 onReset, boolean showReset, boolean showNow, TimeStep defaultTimeStep, boolean canGoBack, boolean canGoForward, Function0 onBack, Function0 onForward, boolean enabled, int mode, int changed, int changed1, int defaults) {
        this.isPlaying = isPlaying;
        this.timeStep = timeStep;
        this.onTimeStepSelected = onTimeStepSelected;
        this.onTimeStepChanged = onTimeStepChanged;
        this.onPlayPause = onPlayPause;
        this.modifier = modifier;
        this.onReset = onReset;
        this.showReset = showReset;
        this.showNow = showNow;
        this.defaultTimeStep = defaultTimeStep;
        this.canGoBack = canGoBack;
        this.canGoForward = canGoForward;
        this.onBack = onBack;
        this.onForward = onForward;
        this.enabled = enabled;
        this.mode = mode;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The Integer given to invoke is cast and dropped, so only the captured flag words reach
        // TimeControlButtons; a non-Integer argument throws ClassCastException.
        TimeControlButtonsKt.TimeControlButtons(this.isPlaying, this.timeStep, this.onTimeStepSelected, this.onTimeStepChanged, this.onPlayPause, this.modifier, this.onReset, this.showReset, this.showNow, this.defaultTimeStep, this.canGoBack, this.canGoForward, this.onBack, this.onForward, this.enabled, this.mode, (Composer) composerArg, RecomposeScopeImplKt.a(this.changed | 1), RecomposeScopeImplKt.a(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
