/*
 * Holds one shared set of arguments for two composables in ObjectDatabaseScreenKt and repeats one
 * of them on invoke. Branch 0 calls ObjectDatabaseContent, and any other value calls
 * ObjectDatabaseListContent. Both targets take the same ten values in the same order, then the
 * Composer and the two masks, so the branches differ only in which function they name. The branch
 * code is the last constructor argument rather than being fixed per constructor.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ObjectDatabaseScreenLambda implements Function2 {
    /**
     * Only 0 is told apart; every other value, negatives included, goes to the list variant.
     */
    public final int branch;
    public final ObjectListUiState uiState;
    public final ObjectListViewModel viewModel;
    public final Function2 onSelect;
    public final Function2 onLongPress;
    public final Function3 itemContent;
    public final Function2 onSearch;
    public final Function2 onFilter;
    /**
     * Passed straight through; invoke never tests it.
     */
    public final boolean isEmpty;
    public final Function1 onOpen;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    public ObjectDatabaseScreenLambda(ObjectListUiState uiState, ObjectListViewModel viewModel, Function2 onSelect, Function2 onLongPress, Function3 itemContent, Function2 onSearch, Function2 onFilter, boolean isEmpty, Function1 onOpen, Modifier modifier, int changed, int changed1, int branch) {
        this.branch = branch;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.itemContent = itemContent;
        this.onSearch = onSearch;
        this.onFilter = onFilter;
        this.isEmpty = isEmpty;
        this.onOpen = onOpen;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        switch (branch) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changed gets bit 0 and goes through updateChangedFlags; changed1 is the default
                // mask and is passed as captured.
                ObjectDatabaseScreenKt.ObjectDatabaseContent(this.uiState, this.viewModel, this.onSelect, this.onLongPress, this.itemContent, this.onSearch, this.onFilter, this.isEmpty, this.onOpen, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Its argument list is identical to branch 0's. A parameter added to one target
                // must therefore be matched in the other for this shared field set to keep fitting
                // both.
                ObjectDatabaseScreenKt.ObjectDatabaseListContent(this.uiState, this.viewModel, this.onSelect, this.onLongPress, this.itemContent, this.onSearch, this.onFilter, this.isEmpty, this.onOpen, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return unit;
            }
        }
    }
}
