/*
 * Routes a two-argument Compose restart call to one of thirty preview composables, chosen by
 * selector. The Composer argument is always forwarded. The Integer argument is only checked for
 * null, except in case 14, which passes it on. Cases 0, 1, 7 and 9 call the preview directly with
 * updateChangedFlags(changedFlags | 1). Case 14 delegates fully and returns the helper's result.
 * Every other case hands the captured flags unchanged to a restart helper and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.events.presentation.components.EventListItemKt;
import com.sollazo.feature.events.presentation.components.EventTimeSelectionDialogKt;
import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheetKt;
import com.sollazo.feature.menu.presentation.components.FeaturedEventBannerKt;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt;
import com.sollazo.feature.premium.presentation.components.FeatureHighlightItemKt;
import com.sollazo.feature.telescope.presentation.control.components.FocuserControlsKt;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components.FavoriteEventListItemKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.FilterSettingsDialogKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.FilterSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each instance acts as the restart lambda for one preview. Recomposing calls invoke with a fresh
 * Composer, and that call re-enters the matching preview with the flags captured at creation.
 */
public final class ComposableDispatcher3 implements Function2 {
   /**
    * Cases 0 to 28 name specific previews. Any larger or negative value runs the focuser controls
    * preview.
    */
   public final int selector;
   /**
    * Changed flags from the composable's first call, reused on every restart.
    */
   public final int changedFlags;

   /**
    * The parameter order is flags first, then selector, which is the reverse of the field order.
    * Swapped arguments would pick the wrong preview.
    */
   public ComposableDispatcher3(int changedFlags, int selector) {
      this.selector = selector;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      int selector = this.selector;
      Unit unit = Unit.INSTANCE;
      int changedFlags = this.changedFlags;
      Composer composer = (Composer) composerValue;
      Integer integer = (Integer) changedValue;
      switch (selector) {
         case 0:
            {
               // The value is unused, but unboxing throws NullPointerException if the Integer is
               // null.
               integer.intValue();
               // Bit 0 is set before updateChangedFlags. For example, captured flags 6 become 7
               // and 0 become 1. The same adjustment is made in cases 1, 7 and 9.
               EventListItemKt.EventListMultiplePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
               return unit;
            }
         case 1:
            {
               integer.intValue();
               EventListItemKt.EventListItemOppositionPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
               return unit;
            }
         case 2:
            {
               // getClass only rejects a null Integer. Here the raw flags go to the restart helper
               // with no bit set, unlike the direct calls.
               integer.getClass();
               EventTimeSelectionDialogKt.restartDialogPreview(composer, changedFlags);
               return unit;
            }
         case 3:
            {
               integer.getClass();
               EventTimeSelectionDialogKt.restartDialogLightPreview(composer, changedFlags);
               return unit;
            }
         case 4:
            {
               integer.getClass();
               EventTimeSelectionDialogKt.restartDialogDarkPreview(composer, changedFlags);
               return unit;
            }
         case 5:
            {
               integer.getClass();
               EventTimeSelectionDialogKt.restartDialogCompactPreview(composer, changedFlags);
               return unit;
            }
         case 6:
            {
               integer.getClass();
               EventsScreenKt.restartEventsScreenContentPreview(composer, changedFlags);
               return unit;
            }
         case 7:
            {
               integer.intValue();
               // Direct call like case 0, so bit 0 is set before the flags are updated.
               EventsScreenKt.EventsScreenEmptyPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
               return unit;
            }
         case 8:
            {
               integer.getClass();
               EventsScreenKt.restartEventsScreenErrorPreview(composer, changedFlags);
               return unit;
            }
         case 9:
            {
               integer.intValue();
               // Loading preview, also called directly with bit 0 forced on.
               EventsScreenKt.EventsScreenLoadingPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
               return unit;
            }
         case 10:
            {
               integer.getClass();
               EventsSettingsBottomSheetKt.restartSettingsSheetPreview(composer, changedFlags);
               return unit;
            }
         case 11:
            {
               integer.getClass();
               FavoriteEventListItemKt.restartListItemPreview(composer, changedFlags);
               return unit;
            }
         case 12:
            {
               integer.getClass();
               FavoriteEventListItemKt.restartListItemSelectedPreview(composer, changedFlags);
               return unit;
            }
         case 13:
            {
               integer.getClass();
               FavoriteEventsScreenKt.restartScreenPreview(composer, changedFlags);
               return unit;
            }
         case 14:
            // This is the only case that passes the Integer on and returns the helper's own value
            // instead of Unit.
            return FavoriteEventsScreenKt.screenPreviewRestartLambda(changedFlags, composer, integer);
         case 15:
            {
               integer.getClass();
               FavoriteEventsScreenKt.restartScreenEmptyPreview(composer, changedFlags);
               return unit;
            }
         case 16:
            {
               integer.getClass();
               FavoriteEventsScreenKt.restartScreenLoadingPreview(composer, changedFlags);
               return unit;
            }
         case 17:
            {
               integer.getClass();
               FavoriteListsScreenKt.restartListsScreenPreview(composer, changedFlags);
               return unit;
            }
         case 18:
            {
               integer.getClass();
               FavoriteListsScreenKt.restartListsScreenEmptyPreview(composer, changedFlags);
               return unit;
            }
         case 19:
            {
               integer.getClass();
               FeatureHighlightItemKt.restartHighlightItemPreview(composer, changedFlags);
               return unit;
            }
         case 20:
            {
               integer.getClass();
               FeaturedEventBannerKt.restartBannerPreview(composer, changedFlags);
               return unit;
            }
         case 21:
            {
               integer.getClass();
               FeaturedObjectsSectionKt.restartSectionPreview(composer, changedFlags);
               return unit;
            }
         case 22:
            {
               integer.getClass();
               FeaturedObjectsSectionKt.restartSectionEmptyPreview(composer, changedFlags);
               return unit;
            }
         case 23:
            {
               integer.getClass();
               FeaturedObjectsSectionKt.restartSectionLoadingPreview(composer, changedFlags);
               return unit;
            }
         case 24:
            {
               integer.getClass();
               FilterSectionKt.restartFilterSectionPreview(composer, changedFlags);
               return unit;
            }
         case 25:
            {
               integer.getClass();
               FilterSectionKt.restartFilterChipsPreview(composer, changedFlags);
               return unit;
            }
         case 26:
            {
               integer.getClass();
               FilterSectionKt.restartFilterSelectedPreview(composer, changedFlags);
               return unit;
            }
         case 27:
            {
               integer.getClass();
               FilterSectionKt.restartFilterEmptyPreview(composer, changedFlags);
               return unit;
            }
         case 28:
            {
               integer.getClass();
               FilterSettingsDialogKt.restartFilterSettingsPreview(composer, changedFlags);
               return unit;
            }
         // Any selector above 28, or a negative one, lands here.
         default:
            {
               integer.getClass();
               FocuserControlsKt.restartFocuserControlsPreview(composer, changedFlags);
               return unit;
            }
      }
   }
}
