/*
 * Holds the arguments of one time-control call and replays it with a composer, rendering either
 * TimeControlBar or TimeControlSideBar depending on variant. Both branches receive the identical
 * argument list, mask handling and defaults, so the two composables must keep matching parameter
 * lists. All fields are final, so every invocation forwards the values captured at construction.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.TimeControlBarKt;
import com.sollazo.designsystem.component.TimeControlSideBarKt;
import com.sollazo.domain.model.TimeStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TimeControlContent implements Function2 {
    /** 0 renders the horizontal bar, anything else the side bar. */
    public final int variant;
    /**
     * The twenty-nine fields from here to dateLabel are forwarded positionally, in this order, to
     * whichever composable variant selects.
     */
    public final TimeStep timeStep;
    public final boolean running;
    public final String timeLabel;
    public final Function1 onTimeStepSelected;
    public final Function2 onTimeChanged;
    public final Function0 onPlayPauseClick;
    public final Function3 stepSelectorContent;
    public final Modifier modifier;
    public final Function0 onNowClick;
    public final boolean realTime;
    public final TimeStep alternateTimeStep;
    public final boolean expanded;
    public final Function0 onStepBackClick;
    public final Function0 onStepForwardClick;
    public final Function0 onFastBackClick;
    public final Function0 onFastForwardClick;
    public final boolean showDate;
    public final boolean showTime;
    public final Function1 onDateSelected;
    public final boolean compact;
    public final Function1 onStepBackLongPress;
    public final Function1 onStepForwardLongPress;
    public final BringIntoViewRequester dateRequester;
    public final BringIntoViewRequester timeRequester;
    public final float barSize;
    public final Function1 onExpandedChange;
    public final int primaryIndex;
    public final int secondaryIndex;
    public final String dateLabel;
    /**
     * changed through changed2 go through updateChangedFlags in invoke, with the low bit of
     * changed set first. defaults passes as stored.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    /**
     * variant is the last constructor parameter even though it is stored first, so callers must
     * pass it after defaults.
     */
    public TimeControlContent(TimeStep timeStep, boolean running, String timeLabel, Function1 onTimeStepSelected, Function2 onTimeChanged, Function0 onPlayPauseClick, Function3 stepSelectorContent, Modifier modifier, Function0 onNowClick, boolean realTime, TimeStep alternateTimeStep, boolean expanded, Function0 onStepBackClick, Function0 onStepForwardClick, Function0 onFastBackClick, Function0 onFastForwardClick, boolean showDate, boolean showTime, Function1 onDateSelected, boolean compact, Function1 onStepBackLongPress, Function1 onStepForwardLongPress, BringIntoViewRequester dateRequester, BringIntoViewRequester timeRequester, float barSize, Function1 onExpandedChange, int primaryIndex, int secondaryIndex, String dateLabel, int changed, int changed1, int changed2, int defaults, int variant) {
        this.variant = variant;
        this.timeStep = timeStep;
        this.running = running;
        this.timeLabel = timeLabel;
        this.onTimeStepSelected = onTimeStepSelected;
        this.onTimeChanged = onTimeChanged;
        this.onPlayPauseClick = onPlayPauseClick;
        this.stepSelectorContent = stepSelectorContent;
        this.modifier = modifier;
        this.onNowClick = onNowClick;
        this.realTime = realTime;
        this.alternateTimeStep = alternateTimeStep;
        this.expanded = expanded;
        this.onStepBackClick = onStepBackClick;
        this.onStepForwardClick = onStepForwardClick;
        this.onFastBackClick = onFastBackClick;
        this.onFastForwardClick = onFastForwardClick;
        this.showDate = showDate;
        this.showTime = showTime;
        this.onDateSelected = onDateSelected;
        this.compact = compact;
        this.onStepBackLongPress = onStepBackLongPress;
        this.onStepForwardLongPress = onStepForwardLongPress;
        this.dateRequester = dateRequester;
        this.timeRequester = timeRequester;
        this.barSize = barSize;
        this.onExpandedChange = onExpandedChange;
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
        this.dateLabel = dateLabel;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // The masks are read into locals once, so both branches forward exactly the same values.
        int defaults = this.defaults;
        int changed2 = this.changed2;
        int changed1 = this.changed1;
        int changed = this.changed;
        switch (this.variant) {
            // Only variant 0 renders the horizontal bar.
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The changedArg cast above only checks the type; the stored masks replace the
                // incoming value.
                TimeControlBarKt.TimeControlBar(this.timeStep, this.running, this.timeLabel, this.onTimeStepSelected, this.onTimeChanged, this.onPlayPauseClick, this.stepSelectorContent, this.modifier, this.onNowClick, this.realTime, this.alternateTimeStep, this.expanded, this.onStepBackClick, this.onStepForwardClick, this.onFastBackClick, this.onFastForwardClick, this.showDate, this.showTime, this.onDateSelected, this.compact, this.onStepBackLongPress, this.onStepForwardLongPress, this.dateRequester, this.timeRequester, this.barSize, this.onExpandedChange, this.primaryIndex, this.secondaryIndex, this.dateLabel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2), defaults);
                break;
            // Any non-zero variant, including a negative one, renders the side bar.
            default:
                Composer sideBarComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Same argument list and mask handling as the bar branch, so a parameter added to
                // one call must also be added here.
                TimeControlSideBarKt.TimeControlSideBar(this.timeStep, this.running, this.timeLabel, this.onTimeStepSelected, this.onTimeChanged, this.onPlayPauseClick, this.stepSelectorContent, this.modifier, this.onNowClick, this.realTime, this.alternateTimeStep, this.expanded, this.onStepBackClick, this.onStepForwardClick, this.onFastBackClick, this.onFastForwardClick, this.showDate, this.showTime, this.onDateSelected, this.compact, this.onStepBackLongPress, this.onStepForwardLongPress, this.dateRequester, this.timeRequester, this.barSize, this.onExpandedChange, this.primaryIndex, this.secondaryIndex, this.dateLabel, sideBarComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2), defaults);
                break;
        }
        // Any result of either composable is discarded and Unit is returned.
        return unit;
    }
}
