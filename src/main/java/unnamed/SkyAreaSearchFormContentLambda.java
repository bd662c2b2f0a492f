/*
 * Keeps the argument list of the area definition section in constructor order, across 31 value
 * fields and five int fields, and replays it through invoke with the Composer placed after the
 * Modifier. Adding, removing or reordering a parameter of that section has to be mirrored in the
 * fields, the constructor and the call, because all three are matched by position.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm;
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPreset;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the area definition section. It holds every argument of the original call so
 * the section can be recomposed with the same values. It passes the five captured flag words,
 * the four changed words re-encoded for the restart and the default mask as captured, not the
 * changedBits given to invoke.
 */
public final class SkyAreaSearchFormContentLambda implements Function2 {
    /**
     * Value fields mirror the section's parameters one for one and in the same order; all are
     * final and are set only in the constructor.
     */
    public final SkyAreaSearchPreset preset;
    public final List items;
    /**
     * A boxed Long, so unlike the primitive booleans it can carry null through to the section.
     */
    public final Long presetId;
    public final boolean isExpanded;
    public final String query;
    public final Function1 onQueryChange;
    public final Function1 onPresetSelected;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onFieldChange;
    public final Function0 onSearch;
    public final Function0 onClear;
    public final Function0 onBack;
    public final Function0 onReset;
    public final boolean isLoading;
    public final Function0 onSave;
    public final SkyAreaSearchForm form;
    public final String title;
    public final String subtitle;
    /**
     * Six range callbacks, minimum before maximum for the Ra, Dec and Mag pairs, passed to the
     * section in this order.
     */
    public final Function1 onMinRaChange;
    public final Function1 onMaxRaChange;
    public final Function1 onMinDecChange;
    public final Function1 onMaxDecChange;
    public final Function1 onMinMagChange;
    public final Function1 onMaxMagChange;
    public final Function1 onTypeChange;
    public final Function1 onSortChange;
    public final Function1 onFilterChange;
    public final Function0 onShowResults;
    public final Function0 onDismiss;
    public final Modifier modifier;
    /**
     * Only this first word has its lowest bit set before re-encoding; the next three are
     * re-encoded untouched. With three bits per parameter and a spare low bit, Compose fits ten
     * parameters in a word, so 31 parameters need four words.
     */
    public final int changed0;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    /**
     * Handed to the section without updateChangedFlags, so its bits arrive exactly as captured.
     */
    public final int changed4;

    /**
     * Takes 36 values, the 31 arguments and five flag words, in the same order invoke passes them
     * back, with the Composer left out.
     */
    public SkyAreaSearchFormContentLambda(SkyAreaSearchPreset preset, List items, Long presetId, boolean isExpanded,
            String query, Function1 onQueryChange, Function1 onPresetSelected, Function1 onItemClick,
            Function1 onItemLongClick, Function1 onFieldChange, Function0 onSearch, Function0 onClear,
            Function0 onBack, Function0 onReset, boolean isLoading, Function0 onSave,
            SkyAreaSearchForm form, String title, String subtitle, Function1 onMinRaChange,
            Function1 onMaxRaChange, Function1 onMinDecChange, Function1 onMaxDecChange,
            Function1 onMinMagChange, Function1 onMaxMagChange, Function1 onTypeChange,
            Function1 onSortChange, Function1 onFilterChange, Function0 onShowResults,
            Function0 onDismiss, Modifier modifier, int changed0, int changed1, int changed2,
            int changed3, int changed4) {
        this.preset = preset;
        this.items = items;
        this.presetId = presetId;
        this.isExpanded = isExpanded;
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.onPresetSelected = onPresetSelected;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onFieldChange = onFieldChange;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.onBack = onBack;
        this.onReset = onReset;
        this.isLoading = isLoading;
        this.onSave = onSave;
        this.form = form;
        this.title = title;
        this.subtitle = subtitle;
        this.onMinRaChange = onMinRaChange;
        this.onMaxRaChange = onMaxRaChange;
        this.onMinDecChange = onMinDecChange;
        this.onMaxDecChange = onMaxDecChange;
        this.onMinMagChange = onMinMagChange;
        this.onMaxMagChange = onMaxMagChange;
        this.onTypeChange = onTypeChange;
        this.onSortChange = onSortChange;
        this.onFilterChange = onFilterChange;
        this.onShowResults = onShowResults;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed0 = changed0;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        Composer typedComposer = (Composer) composer;
        // Unboxing makes a null argument throw here; the value itself plays no part in the call
        // below.
        int changed = ((Integer) changedBits).intValue();

        // The Composer is the 32nd argument; the four updated words and the raw last word follow
        // it.
        SkyAreaSearchFormKt.showAreaDefinitionSection(
                this.preset, this.items, this.presetId, this.isExpanded, this.query, this.onQueryChange,
                this.onPresetSelected, this.onItemClick, this.onItemLongClick, this.onFieldChange, this.onSearch,
                this.onClear, this.onBack, this.onReset, this.isLoading, this.onSave, this.form, this.title,
                this.subtitle, this.onMinRaChange, this.onMaxRaChange, this.onMinDecChange, this.onMaxDecChange,
                this.onMinMagChange, this.onMaxMagChange, this.onTypeChange, this.onSortChange, this.onFilterChange,
                this.onShowResults, this.onDismiss, this.modifier, typedComposer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed0 | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changed1),
                RecomposeScopeImplKt.updateChangedFlags(this.changed2),
                RecomposeScopeImplKt.updateChangedFlags(this.changed3), this.changed4);
        // invoke always yields Unit, whatever the section call produced.
        return Unit.INSTANCE;
    }
}
