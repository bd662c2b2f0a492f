/*
 * Restart callback for the sky area search result summary card. invoke passes the captured
 * criteria, stats, loading and empty flags, mode, search and clear callbacks and modifier, with
 * the Composer it receives, back into SkyAreaSearchResultSummaryCard2.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchCriteria;
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchStats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObjectListScreenContent implements Function2 {
    public final SkyAreaSearchCriteria criteria;
    public final SkyAreaSearchStats stats;
    public final boolean isLoading;
    public final boolean isEmpty;
    /**
     * Passed to the card unchanged.
     */
    public final int mode;
    public final Function0 onSearch;
    public final Function0 onClear;
    public final Modifier modifier;
    /**
     * The card takes two flag words, so two are kept; only changedFirst is altered on each invoke.
     */
    public final int changedFirst;
    public final int changedSecond;

    public ObjectListScreenContent(SkyAreaSearchCriteria skyAreaSearchCriteria, SkyAreaSearchStats skyAreaSearchStats, boolean isLoading, boolean isEmpty, int mode, Function0 onSearch, Function0 onClear, Modifier modifier, int changedFirst, int changedSecond) {
        this.criteria = skyAreaSearchCriteria;
        this.stats = skyAreaSearchStats;
        this.isLoading = isLoading;
        this.isEmpty = isEmpty;
        this.mode = mode;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.modifier = modifier;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Bit 0 is forced on the first word, so 0x10 becomes 0x11 before updateChangedFlags, while
        // changedSecond goes through as captured. The Integer argument is only null-checked.
        ObjectListScreenKt.SkyAreaSearchResultSummaryCard2(this.criteria, this.stats, this.isLoading, this.isEmpty, this.mode, this.onSearch, this.onClear, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFirst | 1), this.changedSecond);
        return Unit.INSTANCE;
    }
}
