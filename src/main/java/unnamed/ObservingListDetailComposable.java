/*
 * Captures the arguments of one `ObservingListDetailItem` call: the item, its selection flag, two
 * modifiers, four callbacks and a progress value. Compose uses this to re-run that row when its
 * scope restarts. `invoke` supplies the Composer and forwards everything as stored. Only the
 * change mask is adjusted.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObservingListDetailComposable implements Function2 {
    public final ObservingListItem item;
    public final boolean isSelected;
    public final Modifier modifier;
    public final Modifier trailingModifier;
    /**
     * The four callbacks are stored and forwarded as they are; this class never invokes any of
     * them itself.
     */
    public final Function0<Unit> onClick;
    public final Function0<Unit> onLongClick;
    public final Function0<Unit> onEdit;
    public final Function0<Unit> onDelete;
    /**
     * Forwarded without any range check here, so whatever bounds the row needs are up to the
     * caller.
     */
    public final double progress;
    public final int changedAlt;
    public final int changed;

    /**
     * The constructor takes the masks as `$changed` then `$changedAlt`, while the fields are
     * declared in the opposite order; assignment is by name, so the order does not matter.
     */
    public ObservingListDetailComposable(ObservingListItem item, boolean isSelected, Modifier modifier, Modifier trailingModifier, Function0<Unit> onClick, Function0<Unit> onLongClick, Function0<Unit> onEdit, Function0<Unit> onDelete, double progress, int $changed, int $changedAlt) {
        this.item = item;
        this.isSelected = isSelected;
        this.modifier = modifier;
        this.trailingModifier = trailingModifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.progress = progress;
        this.changed = $changed;
        this.changedAlt = $changedAlt;
    }

    @Override
    public final Object invoke(Object composer, Object $force) {
        Composer composer1 = (Composer) composer;
        int $forceValue = (Integer) $force;
        // changed gets the force bit and goes through updateChangedFlags; changedAlt ($default) stays raw. $force is only unboxed, so a
        // null value throws.
        ObservingListDetailScreenKt.ObservingListDetailItem(this.item, this.isSelected, this.modifier, this.trailingModifier, this.onClick, this.onLongClick, this.onEdit, this.onDelete, this.progress, composer1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedAlt);
        return Unit.INSTANCE;
    }
}
