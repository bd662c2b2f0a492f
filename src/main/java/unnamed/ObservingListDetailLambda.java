/*
 * Replays one ObservingListDetailScreen call from captured arguments when invoked with a Composer
 * and an Integer. The constructor stores the list id, a set of action and content slots, the view
 * model, an item row builder and three flag masks. invoke passes them back in the same order,
 * adding only the Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class ObservingListDetailLambda implements Function2 {
    /**
     * listId is stored as given, so a null id is forwarded to the screen unchanged.
     */
    public final String listId;
    public final Function0 firstAction;
    public final Function2 firstContent;
    public final Function0 secondAction;
    public final Function1 callback;
    public final boolean enabled;
    public final Function0 thirdAction;
    public final Modifier modifier;
    public final Function2 secondContent;
    public final Function2 thirdContent;
    public final Function2 fourthContent;
    public final Function3 itemContent;
    public final ObservingListDetailViewModel viewModel;
    public final Function5 itemRow;
    /**
     * The two changed masks are treated differently at call time: only changed gets bit 0 set,
     * while both pass through updateChangedFlags.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The view model is captured like the other arguments, so every replayed call uses the same
     * instance.
     */
    public ObservingListDetailLambda(String listId, Function0 firstAction, Function2 firstContent, Function0 secondAction, Function1 callback, boolean enabled, Function0 thirdAction, Modifier modifier, Function2 secondContent, Function2 thirdContent, Function2 fourthContent, Function3 itemContent, ObservingListDetailViewModel observingListDetailViewModel, Function5 itemRow, int changed, int changed1, int defaults) {
        this.listId = listId;
        this.firstAction = firstAction;
        this.firstContent = firstContent;
        this.secondAction = secondAction;
        this.callback = callback;
        this.enabled = enabled;
        this.thirdAction = thirdAction;
        this.modifier = modifier;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.fourthContent = fourthContent;
        this.itemContent = itemContent;
        this.viewModel = observingListDetailViewModel;
        this.itemRow = itemRow;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The incoming Integer is only cast and null-checked by getClass. Its value never reaches
        // the screen, which gets the captured masks instead. The screen call's result is dropped
        // and Unit is returned.
        ObservingListDetailScreenKt.ObservingListDetailScreen(this.listId, this.firstAction, this.firstContent, this.secondAction, this.callback, this.enabled, this.thirdAction, this.modifier, this.secondContent, this.thirdContent, this.fourthContent, this.itemContent, this.viewModel, this.itemRow, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
