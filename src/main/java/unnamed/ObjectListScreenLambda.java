/*
 * Stores the arguments of one ObjectListTableContent2 call so the call can be repeated as a
 * function of a Composer and an Integer. All fields are final and set once in the constructor.
 * Every invoke therefore passes the same captured ui state, view model, callbacks and masks, and
 * only the Composer can change between calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObjectListScreenLambda implements Function2 {
    public final ObjectListUiState uiState;
    public final ObjectListViewModel viewModel;
    /**
     * value is kept as a double and passed through unchanged, with no rounding or narrowing here.
     */
    public final double value;
    public final Modifier modifier;
    public final boolean enabled;
    public final NestedScrollConnection nestedScrollConnection;
    public final Function2 content;
    public final Function0 action;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final int changed;
    /**
     * changed and defaults are only forwarded as masks. Apart from setting bit 0 of changed at
     * call time, this class does not interpret their bits.
     */
    public final int defaults;

    /**
     * The arguments are stored in the same order as the callee's parameters, so the replayed call
     * is a direct field-by-field copy.
     */
    public ObjectListScreenLambda(ObjectListUiState uiState, ObjectListViewModel viewModel, double value, Modifier modifier, boolean enabled, NestedScrollConnection nestedScrollConnection, Function2 content, Function0 action, Function1 firstCallback, Function1 secondCallback, int changed, int defaults) {
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.nestedScrollConnection = nestedScrollConnection;
        this.content = content;
        this.action = action;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The changed value given to invoke is only checked for null by the cast above. The
        // captured changed gets bit 0 and goes through updateChangedFlags; defaults goes
        // through unmodified.
        ObjectListScreenKt.ObjectListTableContent2(this.uiState, this.viewModel, this.value, this.modifier, this.enabled, this.nestedScrollConnection, this.content, this.action, this.firstCallback, this.secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        // The callee's result is not used, and Unit is returned as the Function2 result.
        return Unit.INSTANCE;
    }
}
