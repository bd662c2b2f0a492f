/*
 * Handles a click that carries a string for the favourite events screen. It hides the view model's
 * event detail and then passes the same string to the stored callback.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringClickHandler implements Function1 {
    public final int kind;
    public final Function1 $onEventClick;
    public final FavoriteEventsViewModel viewModel;

    public StringClickHandler(FavoriteEventsViewModel favoriteEventsViewModel, Function1 function1, int i) {
        this.kind = i;
        this.viewModel = favoriteEventsViewModel;
        this.$onEventClick = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches run the same steps, so kind has no effect on the outcome.
        switch (this.kind) {
            case 0:
                ((String) obj).getClass();
                // Hiding comes first, so the callback runs only after hideEventDetail has
                // returned.
                this.viewModel.hideEventDetail();
                this.$onEventClick.invoke((String) obj);
                return Unit.INSTANCE;
            default:
                ((String) obj).getClass();
                this.viewModel.hideEventDetail();
                this.$onEventClick.invoke((String) obj);
                return Unit.INSTANCE;
        }
    }
}
