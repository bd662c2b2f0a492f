/*
 * Routes three kinds of screen events to a TwilightViewModel, with id choosing the handler: 0
 * applies a chosen time adjustment, 1 runs when a disposable effect starts, and any other value
 * switches the date range. Each path calls loadTwilightData, with false after an adjustment, true
 * after a range change, and for the effect only when the screen was not yet marked visible.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DateRangeOption;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt$TwilightScreen$lambda$1$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightViewModel;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.model.TwilightUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class TwilightViewModelCallback implements Function1 {
    public final int id;
    public final TwilightViewModel viewModel;

    public TwilightViewModelCallback(TwilightViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0: {
                TimeAdjustment adjustment = (TimeAdjustment) arg;
                int screenInit = TwilightScreenKt.initFlag;
                Timber.Forest forest = Timber.Forest;
                forest.tag("TwilightViewModel");
                forest.b(StringHelper.concat("Time adjustment: ", adjustment.label));
                // The adjustment's own action changes the view model's time source; the adjustment
                // panel is then hidden and data reloaded.
                adjustment.action.invoke(viewModel.timeSource);
                viewModel.timeAdjustmentVisible.setValue(Boolean.FALSE);
                viewModel.loadTwilightData(false);
                return unit;
            }
            case 1: {
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                int screenInit = TwilightScreenKt.initFlag;
                boolean wasVisible = viewModel.screenVisible;
                // Setting the flag before the check means only a start while it was false triggers
                // a reload; a start while it is already true just returns the dispose object.
                viewModel.screenVisible = true;
                if (!wasVisible) {
                    Timber.Forest forest = Timber.Forest;
                    forest.tag("TwilightViewModel");
                    forest.b("Screen became visible again - refreshing twilight data");
                    // The argument is true only when the current UI state has an empty item list.
                    viewModel.loadTwilightData(((TwilightUiState) viewModel.uiState.getValue()).items.isEmpty());
                }
                // Returned as the effect's dispose result, bound to the same view model.
                return new TwilightScreenKt$TwilightScreen$lambda$1$0$$inlined$onDispose$1(viewModel);
            }
            default: {
                DateRangeOption selectedRange = (DateRangeOption) arg;
                int screenInit = TwilightScreenKt.initFlag;
                Timber.Forest forest = Timber.Forest;
                forest.tag("TwilightViewModel");
                forest.b(StringHelper.concat("Date range changed to: ",
                        viewModel.context.getString(selectedRange.labelRes)));
                MutableStateFlow uiState = viewModel.uiState;
                Object value;
                // Swap in the new date range, retrying until no concurrent update intervenes
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        TwilightUiState.copyWith((TwilightUiState) value, null, null, null, selectedRange, null, false, null,
                        null, null, false, 0L, false, null, 16375))) {}
                viewModel.loadTwilightData(true);
                return unit;
            }
        }
    }
}
