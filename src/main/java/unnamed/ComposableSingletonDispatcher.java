/*
 * Wraps one of thirty static functions behind a single Function2, picked by an integer fixed at
 * construction. Each invoke casts its two arguments to a Composer and an Integer, forwards them to
 * one function on a ComposableSingletons holder, and returns that function's result unchanged.
 * Indexes are grouped by holder: 0–5 event list item, 6–9 time selection dialog, 10–18 events
 * screen, 19 settings bottom sheet, 20–21 favorite event list item, 22–27 favorite events screen,
 * and 28 plus every other value the favorite lists screen.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.ComposableSingletons$EventsScreenKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$EventListItemKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$EventTimeSelectionDialogKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$EventsSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.ComposableSingletons$FavoriteEventsScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components.ComposableSingletons$FavoriteEventListItemKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.ComposableSingletons$FavoriteListsScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonDispatcher implements Function2 {
    /**
     * Read only by invoke and never reassigned, so one instance always forwards to the same
     * function.
     */
    public final int index;

    /**
     * No range check is made here; any value outside 0–28, including negative ones, ends up in the
     * default branch.
     */
    public ComposableSingletonDispatcher(int i) {
        this.index = i;
    }

    /**
     * A first argument that is not a Composer, or a second that is not an Integer, throws
     * ClassCastException at the cast before the target runs; a null passes the cast and reaches
     * the target as is.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Within a holder the index-to-function table is not in letter order (0 calls b, 4 calls
        // c), so code that stores these indexes depends on this exact table, and reordering cases
        // changes which function runs.
        switch (this.index) {
            case 0:
                return ComposableSingletons$EventListItemKt.b((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$EventListItemKt.d((Composer) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$EventListItemKt.g((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$EventListItemKt.e((Composer) obj, (Integer) obj2);
            case 4:
                return ComposableSingletons$EventListItemKt.c((Composer) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$EventListItemKt.f((Composer) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$EventTimeSelectionDialogKt.d((Composer) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$EventTimeSelectionDialogKt.b((Composer) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$EventTimeSelectionDialogKt.a((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$EventTimeSelectionDialogKt.c((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$EventsScreenKt.b((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$EventsScreenKt.c((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$EventsScreenKt.i((Composer) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$EventsScreenKt.a((Composer) obj, (Integer) obj2);
            case 14:
                return ComposableSingletons$EventsScreenKt.e((Composer) obj, (Integer) obj2);
            case 15:
                return ComposableSingletons$EventsScreenKt.l((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$EventsScreenKt.j((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$EventsScreenKt.d((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$EventsScreenKt.n((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$EventsSettingsBottomSheetKt.c((Composer) obj, (Integer) obj2);
            case 20:
                return ComposableSingletons$FavoriteEventListItemKt.a((Composer) obj, (Integer) obj2);
            case 21:
                return ComposableSingletons$FavoriteEventListItemKt.b((Composer) obj, (Integer) obj2);
            case 22:
                return ComposableSingletons$FavoriteEventsScreenKt.h((Composer) obj, (Integer) obj2);
            case 23:
                return ComposableSingletons$FavoriteEventsScreenKt.f((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$FavoriteEventsScreenKt.c((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$FavoriteEventsScreenKt.a((Composer) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$FavoriteEventsScreenKt.g((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$FavoriteEventsScreenKt.d((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$FavoriteListsScreenKt.j((Composer) obj, (Integer) obj2);
            // Catches 29 and every unlisted value, so this function doubles as the fallback for
            // bad indexes.
            default:
                return ComposableSingletons$FavoriteListsScreenKt.k((Composer) obj, (Integer) obj2);
        }
    }
}
