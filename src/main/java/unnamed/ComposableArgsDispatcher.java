/*
 * Carries out one of sixteen captured three-argument lambdas, picked by the kind fixed at
 * construction. Most kinds forward the captured target and extra, then the call's scope, Composer
 * and changed-flags Integer, to one content function and return its result. Kind 5 instead adds a
 * rounded rectangle to a Path, with a corner radius driven by an Animatable. Kind 8 resolves a
 * Typeface and attaches it to a Spannable. Kind 9 picks a drawable or level for a celestial
 * object. Each branch casts the five values to the types it needs, so a kind paired with values of
 * other types fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.TextFieldPressGestureFilterKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.CornerRadius;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.android.style.TypefaceSpan;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import com.sollazo.billing.model.PurchaseProduct;
import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.core.telescope.model.TrackingMode;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.premium.presentation.SupporterScreenKt;
import com.sollazo.feature.premium.presentation.SupporterUiState;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;
import com.sollazo.feature.telescope.presentation.control.components.TrackingModeSelectorKt;
import com.sollazo.feature.webpages.presentation.WebPagesScreenKt;
import com.sollazo.feature.webpages.presentation.WebPagesViewModel;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapViewModel;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteEarthMapCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunViewModel;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.model.TwilightUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMarkerLinesSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMarkerLinesSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereStarsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereStarsSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One class stands in for many lambdas. The int decides which body runs, and the two objects are
 * the values that body captured.
 */
public final class ComposableArgsDispatcher implements Function3 {
   /**
    * Selects the branch in invoke. Values 0 to 14 have their own case, and any other value runs
    * the web pages branch.
    */
   public final int kind;
   /**
    * Captured value that is read as the first parameter of most branches. Its runtime type must
    * match the cast for the chosen kind.
    */
   public final Object target;
   /**
    * Second captured value. It is usually a State, a callback or a second model, and its runtime
    * type must match the cast for the chosen kind.
    */
   public final Object extra;

   public ComposableArgsDispatcher(int kind, Object target, Object extra) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object extra = this.extra;
      Object target = this.target;
      switch (kind) {
         case 0:
            // The view model and its State pass through unchanged, and the content function's
            // return value becomes this call's result.
            return PlanisphereMarkerLinesSettingsDialogKt.markerLinesSettingsContent(
               (PlanisphereMarkerLinesSettingsViewModel) target,
               (State) extra,
               (ColumnScope) first,
               (Composer) second,
               (Integer) third
            );
         case 1:
            return PlanisphereMilkyWaySettingsDialogKt.milkyWaySettingsRow(
               (PlanisphereMilkyWaySettingsViewModel) target,
               (State) extra,
               (RowScope) first,
               (Composer) second,
               (Integer) third
            );
         case 2:
            return PlanisphereStarsSettingsDialogKt.starsSettingsContent(
               (PlanisphereStarsSettingsViewModel) target,
               (State) extra,
               (ColumnScope) first,
               (Composer) second,
               (Integer) third
            );
         case 3:
            return PremiumScreenKt.purchaseProductItem(
               (PurchaseProduct) target, (Function1) extra, (LazyItemScope) first, (Composer) second, (Integer) third
            );
         case 4:
            return SatelliteEarthMapCardKt.earthMapCardContent(
               (EarthMapViewModel) target, (State) extra, (ColumnScope) first, (Composer) second, (Integer) third
            );
         // Builds the rounded shape that clips to the given size. The corners are widest when the
         // animatable reads 0 and flat when it reads 1.
         case 5:
            {
               Density density = (Density) target;
               Animatable animatable = (Animatable) extra;
               Path path = (Path) first;
               Size size = (Size) second;
               LayoutDirection direction = (LayoutDirection) third;
               float cornerRadiusDp = SearchBarKt.c;
               // The radius shrinks linearly as the animation advances. With the animatable at
               // 0.25 the offset is 0.75 × SearchBarKt.c, and at 1.0 it is zero, which gives
               // square corners.
               float offset = (1.0F - ((Number) animatable.d()).floatValue()) * cornerRadiusDp;
               Dp.Companion dpCompanion = Dp.Companion;
               // The offset goes through the density's S1, and that result is the radius used for
               // both axes.
               float radiusPx = density.S1(offset);
               Rect rect = SizeKt.c(size.a);
               // same radius packed into both the x and y halves
               long cornerPacked = (long) Float.floatToRawIntBits(radiusPx) << 32 | Float.floatToRawIntBits(radiusPx) & 4294967295L;
               CornerRadius.Companion cornerCompanion = CornerRadius.Companion;
               Path.u(path, RoundRectKt.c(cornerPacked, rect));
               // The only effect is the change to the path the caller passed in, so the branch
               // returns Unit.
               return unit;
            }
         case 6:
            return SelectionMagnifierKt.a(
               (Function0) target, (Function1) extra, (Modifier) first, (Composer) second, (Integer) third
            );
         case 7:
            return SolarSystem3DSettingsBottomSheetKt.cometPopulationModeContent(
               (CometPopulationMode) target,
               (Function1) extra,
               (AnimatedVisibilityScope) first,
               (Composer) second,
               (Integer) third
            );
         // Applies a span style's font to the spannable over the range from start to end. Missing
         // style parts are replaced before the resolver is asked for a Typeface.
         case 8:
            {
               Spannable spannable = (Spannable) target;
               androidx.compose.ui.text.platform.a typefaceResolver = (androidx.compose.ui.text.platform.a) extra;
               SpanStyle style = (SpanStyle) first;
               int start = (Integer) second;
               int end = (Integer) third;
               FontFamily fontFamily = style.f;
               FontWeight weight = style.c;
               // A style without a weight uses FontWeight.u, so the resolver never receives a null
               // weight.
               if (weight == null) {
                  FontWeight.o.getClass();
                  weight = FontWeight.u;
               }

               FontStyle fontStyle = style.d;
               int styleValue;
               if (fontStyle != null) {
                  styleValue = fontStyle.a;
               } else {
                  FontStyle.b.getClass();
                  styleValue = 0;
               }

               FontStyle resolvedStyle = new FontStyle(styleValue);
               FontSynthesis synthesis = style.e;
               int synthesisValue;
               if (synthesis != null) {
                  synthesisValue = synthesis.a;
               } else {
                  FontSynthesis.b.getClass();
                  synthesisValue = FontSynthesis.e;
               }

               // The font family is passed even when it is null. Only weight, style and synthesis
               // get fallbacks.
               Typeface typeface = (Typeface) typefaceResolver.invoke(fontFamily, weight, resolvedStyle, new FontSynthesis(synthesisValue));
               // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
               // the range is not covered by the typeface.
               spannable.setSpan(new TypefaceSpan(typeface), start, end, 33);
               return unit;
            }
         // Returns an object-specific result, or a fallback drawable. Null arguments fall back to
         // captured values.
         case 9:
            {
               SunViewModel model = (SunViewModel) target;
               DatePosition position = (DatePosition) extra;
               CelestialObject celestialObject = (CelestialObject) first;
               DatePosition overridePosition = (DatePosition) second;
               Context context = (Context) third;
               // A null context is replaced by the view model's appContext.
               Context resolvedContext = context == null ? model.appContext : context;
               // A null override position means the captured position is used. A null object
               // returns the icon_events drawable id, with no lookup.
               return celestialObject != null
                  ? celestialObject.getLevel(resolvedContext, overridePosition != null ? overridePosition : position)
                  : com.sollazo.mobileobservatorypro.core.resources.R.drawable.icon_events;
            }
         case 10:
            return SupporterScreenKt.supporterStateItem(
               (SupporterUiState) target, (Function0) extra, (LazyItemScope) first, (Composer) second, (Integer) third
            );
         case 11:
            return TelescopeConnectionScreenKt.telescopeProtocolContent(
               (Function0) target, (TelescopeProtocol) extra, (ColumnScope) first, (Composer) second, (Integer) third
            );
         case 12:
            // The tap handler and its interaction source build a Modifier-based gesture layer for
            // a text field.
            return TextFieldPressGestureFilterKt.a(
               (TextFieldTapHandler) target,
               (MutableInteractionSource) extra,
               (Modifier) first,
               (Composer) second,
               (Integer) third
            );
         case 13:
            return TrackingModeSelectorKt.trackingModeContent(
               (TrackingMode) target, (Function1) extra, (ColumnScope) first, (Composer) second, (Integer) third
            );
         case 14:
            return TwilightScreenKt.twilightStateContent(
               (TwilightUiState) target, (Function1) extra, (ColumnScope) first, (Composer) second, (Integer) third
            );
         // Reached for kind 15 and any other value not listed above.
         default:
            return WebPagesScreenKt.webPagesContent(
               (WebPagesViewModel) target, (State) extra, (PaddingValues) first, (Composer) second, (Integer) third
            );
      }
   }
}
