/*
 * Fills a responsive card layout for the sun screen. Invoked with a MOResponsiveCardLayoutScope,
 * it adds cards in a fixed order, each wrapped in a ComposableLambdaImpl around a content object
 * built from the shared SunUiState and one BringIntoViewRequester. Eight cards are always added
 * and two more depend on the state, so each call adds between eight and ten. Only the order of
 * calls here decides which requester belongs to which card.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.designsystem.component.MOResponsiveCardLayoutScope;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SunScreenCardsContent implements Function1 {
    /**
     * Read twice here: previews decides the second card and statusText the third. The whole object
     * is also passed into every card's content.
     */
    public final SunUiState sunState;
    public final String locationName;
    public final BringIntoViewRequester headerRequester;
    public final BringIntoViewRequester detailsRequester;
    public final Function1 onItemClick;
    public final BringIntoViewRequester sectionRequester0;
    public final BringIntoViewRequester sectionRequester1;
    public final BringIntoViewRequester sectionRequester2;
    /**
     * sectionRequester4 is declared and used before sectionRequester3, so the numbers in these
     * names do not follow card order.
     */
    public final BringIntoViewRequester sectionRequester4;
    public final BringIntoViewRequester sectionRequester3;
    public final BringIntoViewRequester sectionRequester5;
    public final Function1 onAction;
    public final boolean isExpanded;
    public final BringIntoViewRequester cardRequester;
    public final Function1 onCardClick;
    public final boolean showExtra;
    public final BringIntoViewRequester extraRequester;

    public SunScreenCardsContent(final SunUiState sunState, final String locationName,
                          final BringIntoViewRequester headerRequester,
                          final BringIntoViewRequester detailsRequester,
                          final Function1 onItemClick, final BringIntoViewRequester
                                  sectionRequester0,
                          final BringIntoViewRequester sectionRequester1,
                          final BringIntoViewRequester sectionRequester2,
                          final BringIntoViewRequester sectionRequester4,
                          final BringIntoViewRequester sectionRequester3,
                          final BringIntoViewRequester sectionRequester5,
                          final Function1 onAction, final boolean isExpanded,
                          final BringIntoViewRequester cardRequester,
                          final Function1 onCardClick,
                          final boolean showExtra,
                          final BringIntoViewRequester extraRequester) {
        super();
        this.sunState = sunState;
        this.locationName = locationName;
        this.headerRequester = headerRequester;
        this.detailsRequester = detailsRequester;
        this.onItemClick = onItemClick;
        this.sectionRequester0 = sectionRequester0;
        this.sectionRequester1 = sectionRequester1;
        this.sectionRequester2 = sectionRequester2;
        this.sectionRequester4 = sectionRequester4;
        this.sectionRequester3 = sectionRequester3;
        this.sectionRequester5 = sectionRequester5;
        this.onAction = onAction;
        this.isExpanded = isExpanded;
        this.cardRequester = cardRequester;
        this.onCardClick = onCardClick;
        this.showExtra = showExtra;
        this.extraRequester = extraRequester;
    }

    @Override
    public final Object invoke(final Object o) {
        final MOResponsiveCardLayoutScope moResponsiveCardLayoutScope = (MOResponsiveCardLayoutScope) o;
        // Every card uses the same literal false and mask 3. The first int given to
        // ComposableLambdaImpl is a fixed key, distinct for each card, and true marks the lambda
        // as tracked.
        MOResponsiveCardLayoutScope.addItemWithDefaults$default(moResponsiveCardLayoutScope, false, new ComposableLambdaImpl(
                -1305553356,
                true,
                new SunScreenLambda(this.sunState, this.locationName, this.headerRequester)
        ), 3);
        // The details card is skipped when previews is empty, and previews must not be null or
        // isEmpty throws.
        if (!this.sunState.previews.isEmpty()) {
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(moResponsiveCardLayoutScope, false, new ComposableLambdaImpl(
                    760220111,
                    true,
                    new ComposableDispatcher7(this.detailsRequester, this.sunState, this.locationName, this.onItemClick, 10)
            ), 3);
        }
        // The status card is added whenever statusText is non-null, whatever its content.
        if (this.sunState.statusText != null) {
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(moResponsiveCardLayoutScope, false, new ComposableLambdaImpl(
                    1795895174,
                    true,
                    new SunScreenContent(this.sectionRequester0, this.sunState, 0)
            ), 3);
        }
        // SunScreenContent is reused for five cards, and apart from the requester only its last
        // argument, 0 to 4, differs between them; for example, it is 1 here and 2 for the next
        // card.
        MOResponsiveCardLayoutScope.addItemWithDefaults$default(moResponsiveCardLayoutScope, false, new ComposableLambdaImpl(
                862484139,
                true,
                new SunScreenContent(this.sectionRequester1, this.sunState, 1)
        ), 3);
        MOResponsiveCardLayoutScope.addItemWithDefaults$default(moResponsiveCardLayoutScope, false, new ComposableLambdaImpl(
                273549612,
                true,
                new SunScreenContent(this.sectionRequester2, this.sunState, 2)
        ), 3);
        // Uses the same class as the first card, but with the requester first and locationName
        // last; keep the argument order as written.
        MOResponsiveCardLayoutScope.addItemWithDefaults$default(moResponsiveCardLayoutScope, false, new ComposableLambdaImpl(
                -315384915,
                true,
                new SunScreenLambda(this.sectionRequester4, this.sunState, this.locationName)
        ), 3);
        MOResponsiveCardLayoutScope.addItemWithDefaults$default(moResponsiveCardLayoutScope, false, new ComposableLambdaImpl(
                -904319442,
                true,
                new SunScreenContent(this.sectionRequester3, this.sunState, 3)
        ), 3);
        // onAction goes to this card and the next one, while isExpanded goes only to this one.
        MOResponsiveCardLayoutScope.addItemWithDefaults$default(moResponsiveCardLayoutScope, false, new ComposableLambdaImpl(
                -1493253969,
                true,
                new ComposableContentAdapter(this.sectionRequester5, this.sunState, this.onAction, this.isExpanded)
        ), 3);
        // Also gets onCardClick and showExtra, which no other card receives.
        MOResponsiveCardLayoutScope.addItemWithDefaults$default(moResponsiveCardLayoutScope, false, new ComposableLambdaImpl(
                -2082188496,
                true,
                new MenuTileContentLambda(this.cardRequester, this.sunState, this.onCardClick, this.onAction, this.showExtra)
        ), 3);
        // Always the last card: it is the tenth when both optional cards are present, and
        // otherwise the eighth or ninth.
        MOResponsiveCardLayoutScope.addItemWithDefaults$default(moResponsiveCardLayoutScope, false, new ComposableLambdaImpl(
                1623844273,
                true,
                new SunScreenContent(this.extraRequester, this.sunState, 4)
        ), 3);
        return Unit.INSTANCE;
    }
}
