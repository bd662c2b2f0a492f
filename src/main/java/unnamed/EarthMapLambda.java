package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;

import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapViewModel;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteEarthMapCardKt$SatelliteEarthMapCard$lambda$1$0$$inlined$onDispose$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * variant 0 forwards a zoom, 1 forwards an Offset to setOffset, and any other value builds the
 * dispose handler of a DisposableEffect.
 */
public final class EarthMapLambda implements Function1 {
    public final int variant;
    public final EarthMapViewModel viewModel;

    public EarthMapLambda(EarthMapViewModel earthMapViewModel, int variant) {
        this.variant = variant;
        this.viewModel = earthMapViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        EarthMapViewModel earthMapViewModel = this.viewModel;
        switch (variant) {
            case 0:
                earthMapViewModel.setZoom((Float) argument);
                return unit;
            case 1:
                // The drag or tap offset becomes the map's offset.
                earthMapViewModel.setOffset((Offset) argument);
                return unit;
            default:
                ((DisposableEffectScope) argument).getClass();
                // The returned object runs when the effect is disposed, and it holds this view
                // model.
                return new SatelliteEarthMapCardKt$SatelliteEarthMapCard$lambda$1$0$$inlined$onDispose$1(earthMapViewModel);
        }
    }
}
