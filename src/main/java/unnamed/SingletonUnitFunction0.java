/*
 * Bundles 30 no-argument callbacks behind one class and picks one by the int given at
 * construction. Invoking an instance reads the INSTANCE field of one ComposableSingletons holder
 * chosen by id and then returns Unit, and it takes no input. The first read of a holder's static
 * field loads and initializes that class, so only the first call touching a holder can run its
 * static initializer. Ids 0 to 28 have explicit cases, and any other id uses default.
 */
package unnamed;

import com.sollazo.feature.events.presentation.ComposableSingletons$EventsScreenKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$EventsSettingsBottomSheetKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$FeaturedEventBannerKt;
import com.sollazo.feature.telescope.presentation.control.components.ComposableSingletons$FocuserControlsKt;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components.ComposableSingletons$FavoriteEventListItemKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.ComposableSingletons$FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.ComposableSingletons$GalileanSatellitesScreenKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.ComposableSingletons$GalileanSatellitesControlBarKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ComposableSingletons$FilterSettingsDialogKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ComposableSingletons$FilterSectionKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$FovFrameSettingsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SingletonUnitFunction0 implements Function0 {
    /**
     * Fixed at construction, so one instance keeps the same branch for its whole life.
     */
    public final int id;

    /**
     * Accepts any int without checking. For example, 30 or -4 are stored as given and later fall
     * into default.
     */
    public SingletonUnitFunction0(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Which holder is touched depends only on this stored id and not on when or how often
        // invoke is called.
        switch (this.id) {
            // Ids 0 and 1 both read the EventsScreenKt holder.
            case 0:
                ComposableSingletons$EventsScreenKt composableSingletons$EventsScreenKt = ComposableSingletons$EventsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 1:
                ComposableSingletons$EventsScreenKt composableSingletons$EventsScreenKt2 = ComposableSingletons$EventsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            // Id 2 alone reads the EventsSettingsBottomSheetKt holder.
            case 2:
                ComposableSingletons$EventsSettingsBottomSheetKt composableSingletons$EventsSettingsBottomSheetKt = ComposableSingletons$EventsSettingsBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 3 through 6 share the FavoriteEventListItemKt holder and are interchangeable in
            // effect.
            case 3:
                ComposableSingletons$FavoriteEventListItemKt composableSingletons$FavoriteEventListItemKt = ComposableSingletons$FavoriteEventListItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 4:
                ComposableSingletons$FavoriteEventListItemKt composableSingletons$FavoriteEventListItemKt2 = ComposableSingletons$FavoriteEventListItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 5:
                ComposableSingletons$FavoriteEventListItemKt composableSingletons$FavoriteEventListItemKt3 = ComposableSingletons$FavoriteEventListItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 6:
                ComposableSingletons$FavoriteEventListItemKt composableSingletons$FavoriteEventListItemKt4 = ComposableSingletons$FavoriteEventListItemKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 7 through 13 share the FavoriteListsScreenKt holder, the largest group in this
            // switch with seven ids.
            case 7:
                ComposableSingletons$FavoriteListsScreenKt composableSingletons$FavoriteListsScreenKt = ComposableSingletons$FavoriteListsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 8:
                ComposableSingletons$FavoriteListsScreenKt composableSingletons$FavoriteListsScreenKt2 = ComposableSingletons$FavoriteListsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 9:
                ComposableSingletons$FavoriteListsScreenKt composableSingletons$FavoriteListsScreenKt3 = ComposableSingletons$FavoriteListsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 10:
                ComposableSingletons$FavoriteListsScreenKt composableSingletons$FavoriteListsScreenKt4 = ComposableSingletons$FavoriteListsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 11:
                ComposableSingletons$FavoriteListsScreenKt composableSingletons$FavoriteListsScreenKt5 = ComposableSingletons$FavoriteListsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 12:
                ComposableSingletons$FavoriteListsScreenKt composableSingletons$FavoriteListsScreenKt6 = ComposableSingletons$FavoriteListsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 13:
                ComposableSingletons$FavoriteListsScreenKt composableSingletons$FavoriteListsScreenKt7 = ComposableSingletons$FavoriteListsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            // Id 14 alone reads the FeaturedEventBannerKt holder, which is imported from the
            // com.sollazo.feature.menu package.
            case 14:
                ComposableSingletons$FeaturedEventBannerKt composableSingletons$FeaturedEventBannerKt = ComposableSingletons$FeaturedEventBannerKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 15 through 18 share the FilterSectionKt holder.
            case 15:
                ComposableSingletons$FilterSectionKt composableSingletons$FilterSectionKt = ComposableSingletons$FilterSectionKt.INSTANCE;
                return Unit.INSTANCE;
            case 16:
                ComposableSingletons$FilterSectionKt composableSingletons$FilterSectionKt2 = ComposableSingletons$FilterSectionKt.INSTANCE;
                return Unit.INSTANCE;
            case 17:
                ComposableSingletons$FilterSectionKt composableSingletons$FilterSectionKt3 = ComposableSingletons$FilterSectionKt.INSTANCE;
                return Unit.INSTANCE;
            case 18:
                ComposableSingletons$FilterSectionKt composableSingletons$FilterSectionKt4 = ComposableSingletons$FilterSectionKt.INSTANCE;
                return Unit.INSTANCE;
            // Id 19 alone reads the FilterSettingsDialogKt holder.
            case 19:
                ComposableSingletons$FilterSettingsDialogKt composableSingletons$FilterSettingsDialogKt = ComposableSingletons$FilterSettingsDialogKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 20 through 22 share the FocuserControlsKt holder.
            case 20:
                ComposableSingletons$FocuserControlsKt composableSingletons$FocuserControlsKt = ComposableSingletons$FocuserControlsKt.INSTANCE;
                return Unit.INSTANCE;
            case 21:
                ComposableSingletons$FocuserControlsKt composableSingletons$FocuserControlsKt2 = ComposableSingletons$FocuserControlsKt.INSTANCE;
                return Unit.INSTANCE;
            case 22:
                ComposableSingletons$FocuserControlsKt composableSingletons$FocuserControlsKt3 = ComposableSingletons$FocuserControlsKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 23 and 24 share the FovFrameSettingsContentKt holder.
            case 23:
                ComposableSingletons$FovFrameSettingsContentKt composableSingletons$FovFrameSettingsContentKt = ComposableSingletons$FovFrameSettingsContentKt.INSTANCE;
                return Unit.INSTANCE;
            case 24:
                ComposableSingletons$FovFrameSettingsContentKt composableSingletons$FovFrameSettingsContentKt2 = ComposableSingletons$FovFrameSettingsContentKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 25 through 27 share the GalileanSatellitesControlBarKt holder.
            case 25:
                ComposableSingletons$GalileanSatellitesControlBarKt composableSingletons$GalileanSatellitesControlBarKt = ComposableSingletons$GalileanSatellitesControlBarKt.INSTANCE;
                return Unit.INSTANCE;
            case 26:
                ComposableSingletons$GalileanSatellitesControlBarKt composableSingletons$GalileanSatellitesControlBarKt2 = ComposableSingletons$GalileanSatellitesControlBarKt.INSTANCE;
                return Unit.INSTANCE;
            case 27:
                ComposableSingletons$GalileanSatellitesControlBarKt composableSingletons$GalileanSatellitesControlBarKt3 = ComposableSingletons$GalileanSatellitesControlBarKt.INSTANCE;
                return Unit.INSTANCE;
            // Id 28 reads the GalileanSatellitesScreenKt holder, the same one that default reads.
            case 28:
                ComposableSingletons$GalileanSatellitesScreenKt composableSingletons$GalileanSatellitesScreenKt = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
                return Unit.INSTANCE;
            // Covers id 29 and every id outside 0 to 28. Because it reads the same holder as case
            // 28, ids 28, 29 and, for example, -1 give the same effect.
            default:
                ComposableSingletons$GalileanSatellitesScreenKt composableSingletons$GalileanSatellitesScreenKt2 = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
