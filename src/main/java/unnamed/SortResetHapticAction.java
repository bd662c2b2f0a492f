/*
 * Function0 that resets a table's sort. When the captured sort state exists and is active, it
 * plays a haptic effect and then calls onSortChange with -1. A null or inactive state does
 * nothing, with no haptic and no callback. All three variant values run the same logic, only
 * written in different nesting.
 */
package unnamed;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedbackType;

import com.sollazo.designsystem.component.AstronomicalObjectTableKt;
import com.sollazo.domain.model.SortState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SortResetHapticAction implements Function0 {
    /**
     * Every value, including 0 and 1, gives the same behaviour.
     */
    public final int variant;
    public final SortState sortState;
    public final HapticFeedback hapticFeedback;
    public final Function1 onSortChange;

    public SortResetHapticAction(final SortState sortState, final HapticFeedback hapticFeedback, final Function1 onSortChange, final int variant) {
        this.variant = variant;
        this.sortState = sortState;
        this.hapticFeedback = hapticFeedback;
        this.onSortChange = onSortChange;
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        final int variant = this.variant;
        final Function1 onSortChange = this.onSortChange;
        final HapticFeedback hapticFeedback = this.hapticFeedback;
        final SortState sortState = this.sortState;
        switch (variant) {
            default: {
                final float dimension = AstronomicalObjectTableKt.tableDimension;
                // A null sort state is treated like an inactive one, so invoking with no sort in
                // place is a no-op.
                if (sortState != null) {
                    final boolean active = sortState.isActive();
                    if (active) {
                        HapticFeedbackType.Companion.getClass();
                        // The haptic plays before onSortChange, so the feedback comes with the
                        // reset whatever the callback then does.
                        hapticFeedback.a(PlatformHapticFeedbackType.i);
                        // -1 clears the current sort selection
                        onSortChange.invoke(-1);
                    }
                }
                return unit;
            }
            case 1: {
                final float dimension = AstronomicalObjectTableKt.tableDimension;
                // The null check comes first, so isActive is never called on a null state.
                if (sortState != null && sortState.isActive()) {
                    HapticFeedbackType.Companion.getClass();
                    hapticFeedback.a(PlatformHapticFeedbackType.i);
                    onSortChange.invoke(-1);
                }
                return unit;
            }
            case 0: {
                final float dimension = AstronomicalObjectTableKt.tableDimension;
                if (sortState != null && sortState.isActive()) {
                    HapticFeedbackType.Companion.getClass();
                    hapticFeedback.a(PlatformHapticFeedbackType.i);
                    // The same -1 reset as the default branch, so a table gives the same feedback
                    // whichever variant it was built with.
                    onSortChange.invoke(-1);
                }
                return unit;
            }
        }
    }
}
