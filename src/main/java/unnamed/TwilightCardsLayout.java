/*
 * Fills a responsive card layout scope with up to four twilight cards built from a
 * TwilightUiState. A current-date-position card is added first when that position is non-null. The
 * sun, blue-hour and golden-hour event lists are then each cut to their first three entries, and
 * each gets a card only when its cut list is non-empty. Every card wraps its lambda in a
 * ComposableLambdaImpl with a fixed key and tracking on, and is added through addItemWithDefaults
 * with the same arguments false and 3. The callbacks and MutableState objects captured here are
 * handed on to the card lambdas and are not read by this class.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.designsystem.component.MOResponsiveCardLayoutScope;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.model.TwilightUiState;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TwilightCardsLayout implements Function1 {

    public final TwilightUiState uiState;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    /**
     * Passed, together with onPositionChange, to the current-date card only.
     */
    public final MutableState positionState;
    public final Function1 onPositionChange;
    public final Function1 onSunEventSelect;
    /**
     * Each of these three states goes only to the card for its own event list.
     */
    public final MutableState sunEventsState;
    public final MutableState blueHourState;
    public final MutableState goldenHourState;

    public TwilightCardsLayout(TwilightUiState uiState, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, MutableState positionState, Function1 onPositionChange, Function1 onSunEventSelect, MutableState sunEventsState, MutableState blueHourState, MutableState goldenHourState) {
        this.uiState = uiState;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.positionState = positionState;
        this.onPositionChange = onPositionChange;
        this.onSunEventSelect = onSunEventSelect;
        this.sunEventsState = sunEventsState;
        this.blueHourState = blueHourState;
        this.goldenHourState = goldenHourState;
    }

    @Override
    public final Object invoke(Object obj) {
        MOResponsiveCardLayoutScope moResponsiveCardLayoutScope = (MOResponsiveCardLayoutScope) obj;
        int initialCount = TwilightScreenKt.initialCount;

        // Throws on a null scope before any card is added.
        moResponsiveCardLayoutScope.getClass();

        if (this.uiState.currentDatePosition != null) {
            ScreenComposableLambda7 currentDatePositionLambda =
                    new ScreenComposableLambda7(
                            this.onFirstAction,
                        this.uiState,
                        this.onSecondAction,
                        this.onThirdAction,
                        this.positionState,
                        this.onPositionChange
                    );

            // The key is different for each of the four cards, and tracked is true for all of
            // them.
            ComposableLambdaImpl currentDatePositionComposableLambda =
                    new ComposableLambdaImpl(1436200940, true, // tracked
                            currentDatePositionLambda);

            MOResponsiveCardLayoutScope.addItemWithDefaults(moResponsiveCardLayoutScope, false, currentDatePositionComposableLambda, 3);
        }
        // take keeps at most the first three items: a list of five yields three, a list of two
        // yields both, and an empty list yields an empty list, which skips that card.
        Collection sunItemsCollection = CollectionsKt.take(this.uiState.sunEvents, 3);
            List blueHourItems = CollectionsKt.take(uiState.blueHourEvents, 3);
            List goldenHourItems = CollectionsKt.take(uiState.goldenHourEvents, 3);

        if (!sunItemsCollection.isEmpty()) {
            // The trailing 11 is passed to ComposableDispatcher7 along with the sun items, the UI
            // state, onSunEventSelect and sunEventsState.
            MOResponsiveCardLayoutScope.addItemWithDefaults(moResponsiveCardLayoutScope, false, new ComposableLambdaImpl(823015139, true, new ComposableDispatcher7(
                    sunItemsCollection, this.uiState, this.onSunEventSelect, this.sunEventsState, 11
            )), 3);
        }

        if (!blueHourItems.isEmpty()) {
            // The blue-hour and golden-hour cards both use TwilightScreenLambda and differ only in
            // their list, their state and the final 0 or 1.
            TwilightScreenLambda blueHourLambda =
            new TwilightScreenLambda(blueHourItems, uiState, blueHourState, 0);

            MOResponsiveCardLayoutScope.addItemWithDefaults(moResponsiveCardLayoutScope, false, new ComposableLambdaImpl(-1333112284, true,
                    blueHourLambda), 3);
        }

        if (!goldenHourItems.isEmpty()) {
            MOResponsiveCardLayoutScope.addItemWithDefaults(moResponsiveCardLayoutScope, false, new ComposableLambdaImpl(805727589, true,
                    new TwilightScreenLambda(goldenHourItems, uiState, goldenHourState, 1)), 3);
        }

        return Unit.INSTANCE;
    }
}
