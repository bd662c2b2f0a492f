/*
 * Packs many unrelated three-argument callbacks into one Function3, where a fixed index picks the
 * branch and the stored receiver is cast to the type that branch needs. Most branches pass the
 * receiver, a layout or lazy-list scope, the Composer and an Integer of changed flags to a
 * composable function. A few branches do their own work: they log generation analytics, release a
 * semaphore, move a text field's selection or choose an icon resource. The receiver's type has to
 * match the index, because each branch casts it and a mismatch throws ClassCastException on
 * invoke.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;

import com.sollazo.core.domain.model.SkyQualityEstimate;
import com.sollazo.designsystem.component.MODatePickerDialogKt;
import com.sollazo.designsystem.component.MORedFilterSettingsKt;
import com.sollazo.designsystem.theme.RedFilterState;
import com.sollazo.feature.location.presentation.SkyQualityMapScreenKt;
import com.sollazo.feature.premium.presentation.SupporterScreenKt;
import com.sollazo.feature.premium.presentation.SupporterUiState;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteDetailContent;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteDetailsCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.StarmapControlButtonsKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SaveSceneDialogKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneParameters;
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxUiState;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.XrayFluxCardKt;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.MarkerLinesSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.MarkerLinesSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.StarsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.StarsSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.TelradSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.TelradSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.VisualEffectsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.VisualEffectsSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.offscreentest.OffscreenRenderTestScreenKt;
import com.sollazo.mobileobservatorypro.presentation.offscreentest.OffscreenRenderTestUiState;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.CachedTonightsBest;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestTab;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestUiState;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.random.Random;

import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class ComposeSectionDispatcher implements Function3 {
    /**
     * Fixed at construction and read on every invoke. Values 0 to 22 have their own case, and 23
     * or any other value reaches the XrayFluxCardKt default.
     */
    public final int switchIndex;
    /**
     * The type of this object depends on the index: a LandscapeSettingsViewModel for 0, an
     * AnalyticsManager for 6 and a TonightsBestViewModel for 21, for example.
     */
    public final Object receiver;

    public ComposeSectionDispatcher(Object obj, int i) {
        this.switchIndex = i;
        this.receiver = obj;
    }

    /**
     * Returns whatever the chosen branch yields. That is the composable function's result for the
     * forwarding cases, Unit for 6 and 11, a Boolean for 17 and an icon resource id for 21.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Shared return value for the two branches that act only through side effects, 6 and 11.
        Unit unit = Unit.a;
        Object target = this.receiver;
        switch (this.switchIndex) {
            // Forwarding cases like this one cast p1 to the scope the target takes (ColumnScope
            // here, elsewhere RowScope, LazyItemScope, FlowRowScope, LazyGridItemScope or
            // Modifier), p2 to Composer and p3 to Integer. Any other argument type throws
            // ClassCastException.
            case 0:
                return LandscapeSettingsDialogKt.a((LandscapeSettingsViewModel) target, (ColumnScope) p1, (Composer) p2,
                        (Integer) p3);
            case 1:
                return LazyListScope.h((ComposableLambdaImpl) target, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 2:
                return MODatePickerDialogKt.a((DatePickerState) target, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 3:
                return MORedFilterSettingsKt.a((RedFilterState) target, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 4:
                return MarkerLinesSettingsDialogKt.c((MarkerLinesSettingsViewModel) target, (ColumnScope) p1,
                        (Composer) p2, (Integer) p3);
            case 5:
                return MilkyWaySettingsDialogKt.c((MilkyWaySettingsViewModel) target, (ColumnScope) p1, (Composer) p2,
                        (Integer) p3);
            // Here the three arguments are not Compose values. They are the mode, status and
            // duration of a finished field-of-view generation, and every event logged here carries
            // share_source astro_calculators.
            case 6: {
                AnalyticsManager analyticsManager = (AnalyticsManager) target;
                String mode = (String) p1;
                String status = (String) p2;
                Long durationMs = (Long) p3;
                Pair[] eventParams = new Pair[] {
                        new Pair<>("action", "generate_completed"),
                        new Pair<>("mode", mode),
                        new Pair<>("status", status),
                        new Pair<>("duration_ms", durationMs),
                        new Pair<>("share_source", "astro_calculators")
                };
                // This event is logged on every call, before the sampling check, so each
                // generation appears once under fov_generation whatever the draw gives.
                analyticsManager.logEvent("fov_generation", MapsKt.mapOf(eventParams));
                // Only a sampled share of generations is also reported as a performance sample
                Double sampleRate = 0.25;
                // The reported sample_rate and this threshold are the same 0.25 written twice.
                // They have to change together for the reported rate to describe the gate.
                if (Random.o.e() <= 0.25) {
                    Pair[] sampleParams = new Pair[] {
                            new Pair<>("operation", "fov_generation"),
                            new Pair<>("mode", mode),
                            new Pair<>("status", status),
                            new Pair<>("duration_ms", durationMs),
                            new Pair<>("sample_rate", sampleRate),
                            new Pair<>("share_source", "astro_calculators")
                    };
                    // Repeats mode, status and duration and adds operation and sample_rate. A
                    // sampled generation is therefore logged twice in total, under two event
                    // names.
                    analyticsManager.logEvent("performance_sample", MapsKt.mapOf(sampleParams));
                }
                return unit;
            }
            case 7:
                return OffscreenRenderTestScreenKt.a((OffscreenRenderTestUiState) target, (RowScope) p1, (Composer) p2,
                        (Integer) p3);
            case 8:
                return SatelliteDetailsCardKt.a((SatelliteDetailContent) target, (ColumnScope) p1, (Composer) p2,
                        (Integer) p3);
            case 9:
                return SaveSceneDialogKt.a((SceneParameters) target, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 10:
                return SelectionManager_androidKt.a((SelectionManager) target, (Modifier) p1, (Composer) p2,
                        (Integer) p3);
            // Receives a throwable, a value and a coroutine context, but only the release call on
            // the captured semaphore or mutex acts on anything; the branch then returns Unit.
            case 11: {
                SemaphoreAndMutexImpl semaphoreAndMutexImpl = (SemaphoreAndMutexImpl) target;
                Throwable th = (Throwable) p1;
                Unit value = (Unit) p2;
                CoroutineContext context = (CoroutineContext) p3;
                AtomicLongFieldUpdater atomicLongFieldUpdater = SemaphoreAndMutexImpl.p;
                semaphoreAndMutexImpl.release();
                return unit;
            }
            case 12:
                return SkyQualityMapScreenKt.f((SkyQualityEstimate) target, (FlowRowScope) p1, (Composer) p2,
                        (Integer) p3);
            case 13:
                return StarmapControlButtonsKt.c((StarmapFovOption) target, (RowScope) p1, (Composer) p2,
                        (Integer) p3);
            case 14:
                return StarsSettingsDialogKt.f((StarsSettingsViewModel) target, (ColumnScope) p1, (Composer) p2,
                        (Integer) p3);
            case 15:
                return SupporterScreenKt.f((SupporterUiState) target, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 16:
                return TelradSettingsDialogKt.b((TelradSettingsViewModel) target, (ColumnScope) p1, (Composer) p2,
                        (Integer) p3);
            case 17: {
                // Tries to set a text field's selection to start..end, measured in the
                // untransformed text when p3 is true and in the transformed text otherwise.
                // Returns whether the request was accepted.
                TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = (TextFieldDecoratorModifierNode) target;
                int start = (Integer) p1;
                int end = (Integer) p2;
                boolean useUntransformed = (Boolean) p3;
                TransformedTextFieldState transformedTextFieldState = textFieldDecoratorModifierNode.D;
                TextFieldCharSequence text;
                if (useUntransformed) {
                    text = transformedTextFieldState.a.c();
                } else {
                    text = transformedTextFieldState.f();
                }
                // The current selection is packed into one long: below, its start is read from the
                // high 32 bits and its end from the low 32 bits.
                long selection = text.q;
                boolean handled;
                // Applies the requested selection only when it lies inside the text
                if (textFieldDecoratorModifierNode.H && Math.min(start, end) >= 0
                        && Math.max(start, end) <= text.p.length()) {
                    TextRange.Companion companion = TextRange.b;
                    handled = true;
                    // An accepted request that equals the current selection still returns true but
                    // changes nothing. For example, a current selection of 2..5 and a request of
                    // 2..5 skips the update.
                    if (start != ((int) (selection >> 32)) || end != ((int) (selection & 0xffffffffL))) {
                        long range = TextRangeKt.a(start, end);
                        // TextToolbarState.None goes to F.B for untransformed requests and for
                        // collapsed ranges such as (4, 4). Only a non-empty range in transformed
                        // text gets TextToolbarState.Selection.
                        if (useUntransformed || start == end) {
                            textFieldDecoratorModifierNode.F.B(TextToolbarState.None);
                        } else {
                            textFieldDecoratorModifierNode.F.B(TextToolbarState.Selection);
                        }
                        // D is read again and given the new range only after the toolbar state is
                        // set. The range goes to n for untransformed coordinates and to m for
                        // transformed ones.
                        TransformedTextFieldState fieldState = textFieldDecoratorModifierNode.D;
                        if (useUntransformed) {
                            fieldState.n(range);
                        } else {
                            fieldState.m(range);
                        }
                    }
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            }
            case 18:
                return TextFieldSelectionManager_androidKt.a((TextFieldSelectionManager) target, (Modifier) p1,
                        (Composer) p2, (Integer) p3);
            case 19:
                return TonightsBestScreenKt.g((TonightsBestTab) target, (LazyGridItemScope) p1, (Composer) p2,
                        (Integer) p3);
            case 20:
                return TonightsBestScreenKt.s((TonightsBestUiState) target, (LazyItemScope) p1, (Composer) p2,
                        (Integer) p3);
            case 21: {
                // Returns a drawable resource id for p1 at position p2. It uses p3 as the context
                // when p3 is non-null and the view model's own context otherwise.
                TonightsBestViewModel tonightsBestViewModel = (TonightsBestViewModel) target;
                CelestialObject celestialObject = (CelestialObject) p1;
                DatePosition datePosition = (DatePosition) p2;
                Context context = (Context) p3;
                if (context == null) {
                    context = tonightsBestViewModel.context;
                } else {
                    CachedTonightsBest cachedTonightsBest = TonightsBestViewModel.cachedTonightsBest;
                }
                // A null object skips the lookup and yields the shared icon_events drawable
                // instead.
                return celestialObject != null ? celestialObject.getIconResId(context, datePosition)
                        : com.sollazo.mobileobservatorypro.core.resources.R.drawable.icon_events;
            }
            case 22:
                return VisualEffectsSettingsDialogKt.a((VisualEffectsSettingsViewModel) target, (ColumnScope) p1,
                        (Composer) p2, (Integer) p3);
            // Reached for index 23 and for any index without its own case, negative ones included.
            default:
                return XrayFluxCardKt.e((XrayFluxUiState) target, (ColumnScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
