/*
 * Maps each branchIndex to one action on the FavoriteEventsViewModel given at construction, as a
 * Function1 over the callback's single argument. Indices 0 to 4 and 5 to 9 form two matching sets.
 * In each set, the first three open the time dialog in one of three modes for a String argument,
 * the fourth sets the zoom mode, and the fifth restores saved state and returns an onDispose
 * object. Every other index turns an event type name into a drawable resource id. The argument is
 * cast to whatever type the chosen branch expects.
 */
package unnamed;

import android.content.Context;

import com.sollazo.feature.events.presentation.EventPreviewZoomMode;
import com.sollazo.feature.events.presentation.TimeDialogMode;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt$FavoriteEventsContent$lambda$12$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt$FavoriteEventsScreen$lambda$15$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class FavoriteEventsActionLambda implements Function1 {
    public final int branchIndex;
    public final FavoriteEventsViewModel viewModel;

    /**
     * branchIndex is not checked, so any value outside 0 to 9, negatives included, reaches the
     * drawable lookup.
     */
    public FavoriteEventsActionLambda(FavoriteEventsViewModel viewModel, int branchIndex) {
        this.branchIndex = branchIndex;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.branchIndex) {
            case 0:
                // obj must be a String here and in cases 1, 2 and 5 to 7, or the cast throws
                // ClassCastException.
                String it = (String) obj;
                this.viewModel.showTimeSelectionDialog(it, TimeDialogMode.SKY_VIEW);
                return Unit.INSTANCE;
            case 1:
                String it2 = (String) obj;
                this.viewModel.showTimeSelectionDialog(it2, TimeDialogMode.SET_TIME_ONLY);
                return Unit.INSTANCE;
            case 2:
                String it3 = (String) obj;
                this.viewModel.showTimeSelectionDialog(it3, TimeDialogMode.SOLAR_SYSTEM_3D);
                return Unit.INSTANCE;
            case 3:
                // obj must be an EventPreviewZoomMode here and in case 8.
                EventPreviewZoomMode it4 = (EventPreviewZoomMode) obj;
                this.viewModel.setZoomMode(it4);
                return Unit.INSTANCE;
            case 4:
                // This branch ignores obj and runs restoreSavedState after the two Timber calls,
                // every time it is invoked.
                Timber.Forest forest = Timber.Forest;
                forest.l("FavoriteEventsScreen");
                forest.b("Screen appeared - restoring state if needed");
                this.viewModel.restoreSavedState();
                // Returns a new FavoriteEventsScreen onDispose instance instead of Unit; case 9
                // returns the FavoriteEventsContent one.
                return new FavoriteEventsScreenKt$FavoriteEventsScreen$lambda$15$0$$inlined$onDispose$1();
            case 5:
                String it5 = (String) obj;
                this.viewModel.showTimeSelectionDialog(it5, TimeDialogMode.SKY_VIEW);
                return Unit.INSTANCE;
            case 6:
                String it6 = (String) obj;
                this.viewModel.showTimeSelectionDialog(it6, TimeDialogMode.SET_TIME_ONLY);
                return Unit.INSTANCE;
            case 7:
                String it7 = (String) obj;
                this.viewModel.showTimeSelectionDialog(it7, TimeDialogMode.SOLAR_SYSTEM_3D);
                return Unit.INSTANCE;
            case 8:
                EventPreviewZoomMode it8 = (EventPreviewZoomMode) obj;
                this.viewModel.setZoomMode(it8);
                return Unit.INSTANCE;
            case 9:
                Timber.Forest forest2 = Timber.Forest;
                forest2.l("FavoriteEventsScreen");
                forest2.b("Screen appeared - restoring state if needed");
                this.viewModel.restoreSavedState();
                return new FavoriteEventsScreenKt$FavoriteEventsContent$lambda$12$0$$inlined$onDispose$1();
            default: {
                String eventType = (String) obj;
                // Reads the view model's context field directly, to reach resources and the
                // package name.
                Context context = this.viewModel.context;
                int iconRes;
                // Looks the icon up by drawable name and falls back to the generic events icon.
                try {
                    // getIdentifier returns 0 for a name that matches no drawable in this package,
                    // so an unmatched eventType gets icon_events.
                    int identifier = context.getResources().getIdentifier(eventType, "drawable", context.getPackageName());
                    iconRes = identifier != 0 ? identifier : com.sollazo.mobileobservatorypro.R.drawable.icon_events;
                } catch (Exception e) {
                    iconRes = com.sollazo.mobileobservatorypro.R.drawable.icon_events;
                }
                // The int id is boxed to an Integer, because the method returns Object.
                return iconRes;
            }
        }
    }
}
