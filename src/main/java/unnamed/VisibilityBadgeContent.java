/*
 * Stores the inputs of one EventListItemKt.VisibilityBadge call and reruns that call when invoked
 * with a Composer. The Integer argument is only cast and otherwise ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.events.presentation.EventObservability;
import com.sollazo.feature.events.presentation.components.EventListItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VisibilityBadgeContent implements Function2 {
    public final int changed;
    public final int changedTwo;
    /**
     * Forwarded to the badge as captured. A different observability needs a new instance.
     */
    public final EventObservability observability;
    public final boolean visible;
    public final Modifier modifier;
    public final boolean showIcon;
    public final boolean showLabel;
    /**
     * Forwarded to the badge, not called here.
     */
    public final Function1 onClick;

    /**
     * Constructor order, with visible first and the two flag words last, is the order in which
     * invoke passes values to VisibilityBadge.
     */
    public VisibilityBadgeContent(boolean visible, Modifier modifier, EventObservability observability, boolean showIcon, boolean showLabel, Function1 onClick, int changed, int changedTwo) {
        this.visible = visible;
        this.modifier = modifier;
        this.observability = observability;
        this.showIcon = showIcon;
        this.showLabel = showLabel;
        this.onClick = onClick;
        this.changed = changed;
        this.changedTwo = changedTwo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changed is refreshed with bit 0 set, marking the rerun as forced. changedTwo is passed
        // as stored, without updateChangedFlags.
        EventListItemKt.VisibilityBadge(this.visible, this.modifier, this.observability, this.showIcon, this.showLabel, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedTwo);
        return Unit.INSTANCE;
    }
}
