/*
 * Builds the body of the app feedback list: when invoked with a LazyListScope, it wraps the
 * captured values and callbacks in content lambdas and passes them, one by one, to
 * LazyListScope.j. The fields are set once in the constructor and read only by invoke. Every call
 * to invoke therefore hands over the same eight entries in the same order: header, feedback text,
 * separator, three option pickers, submit and footer. New values reach the list only through a new
 * instance, because every field is final.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.LinearGradient;

import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackUiState;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.ComposableSingletons$AppFeedbackScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AppFeedbackLazyListContent implements Function1 {
    public final String feedbackText;
    public final Function1 onFeedbackTextChange;
    public final String firstSelection;
    public final List firstOptions;
    public final Function1 onFirstSelectionChange;
    public final String secondSelection;
    public final List secondOptions;
    public final Function1 onSecondSelectionChange;
    public final String thirdSelection;
    public final List thirdOptions;
    public final Function1 onThirdSelectionChange;
    public final Function0 onSubmit;
    public final boolean submitEnabled;
    public final AppFeedbackUiState uiState;
    public final Function0 onHeaderAction;

    /**
     * Takes onHeaderAction first although it is stored last. Callers must follow this exact
     * argument order, since neighbouring parameters share a type (three selection strings, three
     * lists, three callbacks) and a swap would still compile.
     */
    public AppFeedbackLazyListContent(Function0 onHeaderAction, String feedbackText, Function1 onFeedbackTextChange, String firstSelection, List firstOptions, Function1 onFirstSelectionChange, String secondSelection, List secondOptions, Function1 onSecondSelectionChange, String thirdSelection, List thirdOptions, Function1 onThirdSelectionChange, Function0 onSubmit, boolean submitEnabled, AppFeedbackUiState uiState) {
        this.feedbackText = feedbackText;
        this.onFeedbackTextChange = onFeedbackTextChange;
        this.firstSelection = firstSelection;
        this.firstOptions = firstOptions;
        this.onFirstSelectionChange = onFirstSelectionChange;
        this.secondSelection = secondSelection;
        this.secondOptions = secondOptions;
        this.onSecondSelectionChange = onSecondSelectionChange;
        this.thirdSelection = thirdSelection;
        this.thirdOptions = thirdOptions;
        this.onThirdSelectionChange = onThirdSelectionChange;
        this.onSubmit = onSubmit;
        this.submitEnabled = submitEnabled;
        this.uiState = uiState;
        this.onHeaderAction = onHeaderAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        // The cast throws ClassCastException for anything but a LazyListScope, and the getClass
        // call below throws NullPointerException on null, both before any entry is passed on.
        LazyListScope lazyListScope = (LazyListScope) scope;
        LinearGradient gradient = AppFeedbackScreenKt.backgroundGradient;
        lazyListScope.getClass();
        // Every call has the same shape, with null first, the content second and 3 last, so the
        // entries differ only in the content they carry; the order of these calls is the order in
        // which entries are handed over.
        LazyListScope.j(lazyListScope, null, new ComposableLambdaImpl(505194382, true, new FeedbackHeaderItem(this.onHeaderAction, 1)), 3);
        LazyListScope.j(lazyListScope, null, new ComposableLambdaImpl(1835840759, true, new FeedbackTextItem(1, this.feedbackText, this.onFeedbackTextChange)), 3);
        ComposableSingletons$AppFeedbackScreenKt.INSTANCE.getClass();
        LazyListScope.j(lazyListScope, null, ComposableSingletons$AppFeedbackScreenKt.separatorItem, 3);
        // The three option pickers share FeedbackOptionsItem and are told apart by its first
        // argument, 1, 2 or 3, each paired with its own selection, options list and change
        // callback; mixing up one trio would show one picker's choices with another picker's
        // callback.
        LazyListScope.j(lazyListScope, null, new ComposableLambdaImpl(283839925, true, new FeedbackOptionsItem(1, this.firstSelection, this.firstOptions, this.onFirstSelectionChange)), 3);
        LazyListScope.j(lazyListScope, null, new ComposableLambdaImpl(1655323156, true, new FeedbackOptionsItem(2, this.secondSelection, this.secondOptions, this.onSecondSelectionChange)), 3);
        LazyListScope.j(lazyListScope, null, new ComposableLambdaImpl(-1268160909, true, new FeedbackOptionsItem(3, this.thirdSelection, this.thirdOptions, this.onThirdSelectionChange)), 3);
        // The submit entry receives submitEnabled and uiState as they were when this instance was
        // built, not as they are later.
        LazyListScope.j(lazyListScope, null, new ComposableLambdaImpl(103322322, true, new FeedbackSubmitItem(this.onSubmit, this.submitEnabled, this.uiState, 0)), 3);
        // Like the separator, the footer is a shared value from
        // ComposableSingletons$AppFeedbackScreenKt, reused as is rather than wrapped anew on each
        // call.
        LazyListScope.j(lazyListScope, null, ComposableSingletons$AppFeedbackScreenKt.footerItem, 3);
        return Unit.INSTANCE;
    }
}
