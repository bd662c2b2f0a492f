/*
 * Holds every argument of one DayEventsCard call and replays that call when invoked with a
 * Composer, so the card can be drawn again with the same inputs. The integer second argument is
 * unboxed but not used. Both flag masks are rewritten through
 * RecomposeScopeImplKt.updateChangedFlags before the call, and defaultMask is passed on unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.events.presentation.components.DayHeaderKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DayEventsCardContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String detail;
    public final String secondaryDetail;
    public final String footnote;
    public final int dayIndex;
    public final List events;
    public final boolean expanded;
    public final Function1 onExpandedChange;
    public final Modifier modifier;
    public final Set selectedIds;
    public final Set hiddenIds;
    public final Function1 onEventClick;
    public final Function1 onEventLongClick;
    public final Function1 onToggleSelection;
    /**
     * Flag bitmasks from the first call; two ints are needed because the card has more parameters
     * than one mask can describe.
     */
    public final int changed;
    public final int changedExtra;
    /**
     * Passed to DayEventsCard exactly as captured, never rewritten.
     */
    public final int defaultMask;

    public DayEventsCardContent(String title, String subtitle, String detail, String secondaryDetail, String footnote, int dayIndex, List events, boolean expanded, Function1 onExpandedChange, Modifier modifier, Set selectedIds, Set hiddenIds, Function1 onEventClick, Function1 onEventLongClick, Function1 onToggleSelection, int changed, int changedExtra, int defaultMask) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.secondaryDetail = secondaryDetail;
        this.footnote = footnote;
        this.dayIndex = dayIndex;
        this.events = events;
        this.expanded = expanded;
        this.onExpandedChange = onExpandedChange;
        this.modifier = modifier;
        this.selectedIds = selectedIds;
        this.hiddenIds = hiddenIds;
        this.onEventClick = onEventClick;
        this.onEventLongClick = onEventLongClick;
        this.onToggleSelection = onToggleSelection;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaultMask = defaultMask;
    }

    /**
     * Arguments arrive as Object, so the casts below throw ClassCastException if the caller passes
     * anything but a Composer and an Integer.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in bit 0 before updateChangedFlags sets the Compose force bit on the first mask,
        // so the card runs again even when its arguments look unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask goes through the same rewrite but without the force bit; only the first
        // mask carries it.
        int updatedChangedExtra = RecomposeScopeImplKt.updateChangedFlags(this.changedExtra);
        // Arguments go out in the same order the constructor took them, followed by the Composer
        // and the three masks.
        DayHeaderKt.DayEventsCard(this.title, this.subtitle, this.detail, this.secondaryDetail, this.footnote, this.dayIndex, this.events, this.expanded, this.onExpandedChange, this.modifier, this.selectedIds, this.hiddenIds, this.onEventClick, this.onEventLongClick, this.onToggleSelection, composer, updatedChanged, updatedChangedExtra, this.defaultMask);
        // Function2 must return a value, so the Kotlin Unit singleton stands for "no result".
        return Unit.INSTANCE;
    }
}
