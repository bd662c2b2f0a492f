/*
 * Stores every argument of one EventsScreen call and reruns that call when invoked with a Composer
 * and an Integer. The constructor copies each value into a final field one-to-one, so each invoke
 * passes the same references in the same order. The viewModel, callbacks and composable slots are
 * forwarded, not called here. The three change-flag words are refreshed through updateChangedFlags
 * on each run, with bit 0 forced on the first, while defaultFlags is forwarded unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.events.presentation.EventsScreenConfig;
import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.events.presentation.EventsScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EventsScreenContent implements Function2 {
    public final Function0 onBack;
    public final Modifier modifier;
    public final EventsScreenConfig config;
    /**
     * The same viewModel reference is passed on every rerun. Changes it holds are visible to
     * EventsScreen, but this class never reads it.
     */
    public final EventsScreenViewModel viewModel;
    public final String titleText;
    public final String subtitle;
    public final TimeStep timeStep;
    public final boolean isLoading;
    public final String query;
    public final Function0 onRefresh;
    public final Function1 onEventClick;
    public final Function2 onEventAction;
    public final Function0 onDateClick;
    /**
     * A three-argument content builder that is forwarded untouched. Whether and when it runs is up
     * to EventsScreen.
     */
    public final Function3 createBody;
    public final Function1 onTimeStepChange;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final Function1 onQueryChange;
    public final boolean showFab;
    public final int selectedIndex;
    public final boolean showHeader;
    public final Function2 topBarActions;
    public final Function2 bottomContent;
    public final Function0 onFabClick;
    /**
     * changed, changedTwo and changedThree together carry the caller's per-parameter Compose
     * flags. With this many parameters, the flags are spread over three words.
     */
    public final int changed;
    public final int changedTwo;
    public final int changedThree;
    /**
     * Under Kotlin's default-argument convention, this mask tells EventsScreen which parameters
     * take their default values. It is passed as captured, not refreshed.
     */
    public final int defaultFlags;

    /**
     * Parameter order mirrors the order in which invoke passes values to EventsScreen. A new
     * screen parameter needs a field, a constructor slot and an argument added in the same
     * position.
     */
    public EventsScreenContent(Function0 onBack, Modifier modifier, EventsScreenConfig config, EventsScreenViewModel viewModel, String titleText, String subtitle, TimeStep timeStep, boolean isLoading, String query, Function0 onRefresh, Function1 onEventClick, Function2 onEventAction, Function0 onDateClick, Function3 createBody, Function1 onTimeStepChange, Function0 onPrevious, Function0 onNext, Function1 onQueryChange, boolean showFab, int selectedIndex, boolean showHeader, Function2 topBarActions, Function2 bottomContent, Function0 onFabClick, int changed, int changedTwo, int changedThree, int defaultFlags) {
        this.onBack = onBack;
        this.modifier = modifier;
        this.config = config;
        this.viewModel = viewModel;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.timeStep = timeStep;
        this.isLoading = isLoading;
        this.query = query;
        this.onRefresh = onRefresh;
        this.onEventClick = onEventClick;
        this.onEventAction = onEventAction;
        this.onDateClick = onDateClick;
        this.createBody = createBody;
        this.onTimeStepChange = onTimeStepChange;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onQueryChange = onQueryChange;
        this.showFab = showFab;
        this.selectedIndex = selectedIndex;
        this.showHeader = showHeader;
        this.topBarActions = topBarActions;
        this.bottomContent = bottomContent;
        this.onFabClick = onFabClick;
        this.changed = changed;
        this.changedTwo = changedTwo;
        this.changedThree = changedThree;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Integer argument is only cast, which throws if it is not an Integer. Its value is
        // never used; the stored flags are passed instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed gets | 1, which sets bit 0, the bit Compose reads as a forced run.
        // changedTwo and changedThree are refreshed without it, so the force mark lives only in
        // the first word.
        EventsScreenKt.EventsScreen(this.onBack, this.modifier, this.config, this.viewModel, this.titleText, this.subtitle, this.timeStep, this.isLoading, this.query, this.onRefresh, this.onEventClick, this.onEventAction, this.onDateClick, this.createBody, this.onTimeStepChange, this.onPrevious, this.onNext, this.onQueryChange, this.showFab, this.selectedIndex, this.showHeader, this.topBarActions, this.bottomContent, this.onFabClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedTwo), RecomposeScopeImplKt.updateChangedFlags(this.changedThree), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
