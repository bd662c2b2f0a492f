/*
 * Replays one call to a two-argument screen or card composable when the Compose runtime recomposes
 * its scope. Each instance stores two arguments as untyped Objects in first and second, plus the
 * caller's changed and defaults masks, and invoke casts them back according to kind before calling
 * one of fourteen targets. The general constructor takes kind from the caller, so the types placed
 * in first and second must match that branch; the four-argument constructor fixes kind at 3. Most
 * branches pass the stored pair, the composer, the changed mask with its low bit set, and the
 * defaults mask, in that order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.sollazo.billing.model.PremiumStatus;
import com.sollazo.core.telescope.model.MountDiagnostics;
import com.sollazo.designsystem.component.WhatsNewDialogKt;
import com.sollazo.designsystem.component.WhatsNewThumbnail;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.premium.presentation.SupporterScreenKt;
import com.sollazo.feature.premium.presentation.SupporterViewModel;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;
import com.sollazo.feature.webpages.presentation.WebPagesScreenKt;
import com.sollazo.feature.webpages.presentation.WebPagesViewModel;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SaveSceneDialogKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneParameters;
import com.sollazo.mobileobservatorypro.feature.splash.presentation.SplashScreenKt;
import com.sollazo.mobileobservatorypro.feature.splash.presentation.SplashScreenState;
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryChartData;
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryUiState;
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxChartData;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunspotHistoryCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunspotHistoryChartKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.XrayFluxChartKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ResetDefaultsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ResetDefaultsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.TelradSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.TelradSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda shared by several screen composables; {@code kind} selects the composable to call.
 */
public final class ScreenComposableDispatcher implements Function2 {
   /**
    * 0 to 12 pick named targets; any other value reaches the default branch, which treats first as
    * XrayFluxChartData.
    */
   public final int kind;
   public final int changed;
   /**
    * Untyped arguments whose real types depend on kind: for example, kind 7 holds a Function0 here
    * and a SupporterViewModel in second, the reverse of the Modifier-second pattern most branches
    * use.
    */
   public final Object first;
   public final Object second;
   public final int defaults;

   /**
    * Shortcut for the sky quality summary: kind is fixed at 3, and the callbacks are stored
    * crosswise so valueCallback lands in first and action in second, matching the casts in case 3.
    */
   public ScreenComposableDispatcher(int changed, int defaults, Function0 action, Function1 valueCallback) {
      this.kind = 3;
      this.changed = changed;
      this.first = valueCallback;
      this.second = action;
      this.defaults = defaults;
   }

   /**
    * General form; the caller must pair kind with objects of the types its branch casts to, or
    * invoke throws ClassCastException.
    */
   public ScreenComposableDispatcher(Object first, Object second, int changed, int defaults, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object flags) {
      // Function2 must return an Object, so each branch returns this shared Unit.INSTANCE.
      Unit result = Unit.INSTANCE;
      // Every branch sets the low bit and passes the flags through updateChangedFlags.
      switch (this.kind) {
         // Premium status content: first is a PremiumStatus and second the Modifier.
         case 0: {
            PremiumStatus status = (PremiumStatus) this.first;
            Modifier modifier = (Modifier) this.second;
            // The Composer comes from the runtime's first invoke argument; the second argument is
            // unused in every branch.
            Composer composer = (Composer) composerArg;
            PremiumScreenKt.PremiumStatusContent(status, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return result;
         }
         // Reset-defaults dialog body: the second slot carries the dismiss callback instead of a
         // Modifier.
         case 1: {
            ResetDefaultsViewModel model = (ResetDefaultsViewModel) this.first;
            Function0 onDismiss = (Function0) this.second;
            Composer composer = (Composer) composerArg;
            ResetDefaultsSettingsDialogKt.ResetDefaultsSettingsContent(model, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return result;
         }
         case 2: {
            SceneParameters parameters = (SceneParameters) this.first;
            Modifier modifier = (Modifier) this.second;
            Composer composer = (Composer) composerArg;
            SaveSceneDialogKt.SceneParametersSummary(parameters, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return result;
         }
         // Here changed goes in as the leading argument, as is, ahead of the two callbacks, the
         // composer and defaults.
         case 3: {
            Function1 valueCallback = (Function1) this.first;
            Function0 action = (Function0) this.second;
            Composer composer = (Composer) composerArg;
            SkyQualitySummaryCardKt.SkyQualitySummaryContent(this.changed, valueCallback, action, composer, this.defaults);
            return result;
         }
         // Splash screen content, driven by the SplashScreenState in first.
         case 4: {
            SplashScreenState state = (SplashScreenState) this.first;
            Modifier modifier = (Modifier) this.second;
            Composer composer = (Composer) composerArg;
            SplashScreenKt.SplashScreenContent(state, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return result;
         }
         // Cases 5 and 6 both feed sunspot history views: the card takes the UI state, and the
         // chart takes prepared chart data.
         case 5: {
            SunspotHistoryUiState state = (SunspotHistoryUiState) this.first;
            Modifier modifier = (Modifier) this.second;
            Composer composer = (Composer) composerArg;
            SunspotHistoryCardKt.SunspotHistoryCard(state, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return result;
         }
         case 6: {
            SunspotHistoryChartData data = (SunspotHistoryChartData) this.first;
            Modifier modifier = (Modifier) this.second;
            Composer composer = (Composer) composerArg;
            SunspotHistoryChartKt.SunspotHistoryChart(data, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return result;
         }
         // Order flips here: the back callback is first and the view model second.
         case 7: {
            Function0 onBack = (Function0) this.first;
            SupporterViewModel model = (SupporterViewModel) this.second;
            Composer composer = (Composer) composerArg;
            SupporterScreenKt.SupporterScreen(onBack, model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return result;
         }
         // Telescope mount diagnostics card, with MountDiagnostics in first.
         case 8: {
            MountDiagnostics diagnostics = (MountDiagnostics) this.first;
            Modifier modifier = (Modifier) this.second;
            Composer composer = (Composer) composerArg;
            TelescopeControlScreenKt.MountDiagnosticsCard(diagnostics, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return result;
         }
         // Second holds a boxed Integer rather than a Modifier and is handed unchanged to the
         // Telrad settings content.
         case 9: {
            TelradSettingsViewModel model = (TelradSettingsViewModel) this.first;
            Integer value = (Integer) this.second;
            Composer composer = (Composer) composerArg;
            TelradSettingsDialogKt.TelradSettingsContent(model, value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return result;
         }
         // Renders the content of one tab of the tonight's best screen.
         case 10: {
            TonightsBestTab tab = (TonightsBestTab) this.first;
            Modifier modifier = (Modifier) this.second;
            Composer composer = (Composer) composerArg;
            TonightsBestScreenKt.TonightsBestTabContent(tab, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return result;
         }
         // Both slots carry non-UI objects: a NavController in first and a WebPagesViewModel in
         // second.
         case 11: {
            NavController controller = (NavController) this.first;
            WebPagesViewModel model = (WebPagesViewModel) this.second;
            Composer composer = (Composer) composerArg;
            WebPagesScreenKt.WebPagesScreen(controller, model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return result;
         }
         // Thumbnail image shown in the what's-new dialog.
         case 12: {
            WhatsNewThumbnail thumbnail = (WhatsNewThumbnail) this.first;
            Modifier modifier = (Modifier) this.second;
            Composer composer = (Composer) composerArg;
            WhatsNewDialogKt.WhatsNewThumbnailImage(thumbnail, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return result;
         }
         // Catches kind 13 and any other unmatched value, so an out-of-range kind still casts
         // first to XrayFluxChartData.
         default: {
            XrayFluxChartData data = (XrayFluxChartData) this.first;
            Modifier modifier = (Modifier) this.second;
            Composer composer = (Composer) composerArg;
            XrayFluxChartKt.XrayFluxChart(data, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return result;
         }
      }
   }
}
