/*
 * Recompose callback that redraws one of three card layouts for an ObservingList. Index 0 calls
 * ObservingListCard, index 1 calls ObservingListListCard, and any other index calls
 * ObservingListCompactCard. Every case passes the same ten captured values in constructor order,
 * followed by the Composer. changedFlags goes in ORed with 1 through
 * RecomposeScopeImplKt.updateChangedFlags, and otherChangedFlags goes in unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObservingListDetailContent implements Function2 {
    /**
     * Values other than 0 and 1 all choose the compact card.
     */
    public final int caseIndex;
    /**
     * Always ORed with 1 before use; the stored value itself stays unchanged.
     */
    public final int changedFlags;
    public final boolean isVisible;
    public final ObservingList list;
    public final Function0 onClick;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final Function1 onSelect;
    public final Function0 onShare;
    /**
     * Passed to the card as it is in every case.
     */
    public final int otherChangedFlags;
    public final Function0 onRefresh;
    public final Modifier modifier;
    /**
     * Neither this flag nor isVisible is read here; both only go to the card functions.
     */
    public final boolean selectionEnabled;

    /**
     * The parameters run in the order the card functions take them, from list through onRefresh,
     * which keeps the calls below one-to-one with this list.
     */
    public ObservingListDetailContent(ObservingList list, Function1 onSelect, Modifier modifier, boolean selectionEnabled, Function0 onClick, boolean isVisible, Function0 onEdit, Function0 onDelete, Function0 onShare, Function0 onRefresh, int changedFlags, int otherChangedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.list = list;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.selectionEnabled = selectionEnabled;
        this.onClick = onClick;
        this.isVisible = isVisible;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onRefresh = onRefresh;
        this.changedFlags = changedFlags;
        this.otherChangedFlags = otherChangedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.a;
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ObservingList observingList = this.list;
                ObservingListDetailScreenKt.ObservingListCard(observingList, this.onSelect, this.modifier, this.selectionEnabled, this.onClick, this.isVisible, this.onEdit, this.onDelete, this.onShare, this.onRefresh, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.otherChangedFlags);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ObservingList observingList = this.list;
                // Same arguments as case 0; only the target layout differs.
                ObservingListDetailScreenKt.ObservingListListCard(observingList, this.onSelect, this.modifier, this.selectionEnabled, this.onClick, this.isVisible, this.onEdit, this.onDelete, this.onShare, this.onRefresh, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.otherChangedFlags);
                return unit;
            }
            // Any index other than 0 or 1 lands here.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ObservingList observingList = this.list;
                ObservingListDetailScreenKt.ObservingListCompactCard(observingList, this.onSelect, this.modifier, this.selectionEnabled, this.onClick, this.isVisible, this.onEdit, this.onDelete, this.onShare, this.onRefresh, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.otherChangedFlags);
                return unit;
            }
        }
    }
}
