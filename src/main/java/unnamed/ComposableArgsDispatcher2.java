/*
 * A single Function2 stands in for five composable call sites. It keeps one object, one long and a
 * variant number. When Compose calls invoke with a Composer and a boxed Integer, it forwards all
 * four values to the function the variant selects. The two constructors differ only in argument
 * order, and the second one fixes the variant at 0.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.AltitudeAzimuthData;
import com.sollazo.designsystem.component.GeneralData;
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteDetailContent;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigateSubmenuKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigationPreset;

import kotlin.jvm.functions.Function2;

public final class ComposableArgsDispatcher2 implements Function2 {
    public final int variant;
    public final Object target;
    /**
     * packedValue goes unchanged, as a long, to every target function. This class never reads or
     * splits it.
     */
    public final long packedValue;

    public ComposableArgsDispatcher2(Object target, long packedValue, int variant) {
        this.variant = variant;
        this.target = target;
        this.packedValue = packedValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        Object target = this.target;
        long packedValue = this.packedValue;
        // Variants 0 to 3 each pick one function. Every other value, not only 4, falls to
        // RenderSatelliteDetail, so target must then be a SatelliteDetailContent or the cast
        // throws ClassCastException.
        switch (variant) {
            case 0:
                return AndroidCursorHandle_androidKt.a(packedValue, (Modifier) target, (Composer) composer, (Integer) changed);
            case 1:
                return NavigateSubmenuKt.PresetItemContent((NavigationPreset) target, packedValue, (Composer) composer, (Integer) changed);
            case 2:
                return ObjectDetailScreenKt.GeneralDataSection((GeneralData) target, packedValue, (Composer) composer, (Integer) changed);
            case 3:
                return ObjectDetailScreenKt.RenderAltitudeAzimuth((AltitudeAzimuthData) target, packedValue, (Composer) composer, (Integer) changed);
            default:
                return ObjectDetailScreenKt.RenderSatelliteDetail((SatelliteDetailContent) target, packedValue, (Composer) composer, (Integer) changed);
        }
    }

    /**
     * Builds the same dispatcher as the three-argument constructor with variant 0, so invoke will
     * treat target as a Modifier.
     */
    public ComposableArgsDispatcher2(long packedValue, Modifier modifier) {
        this.variant = 0;
        this.packedValue = packedValue;
        this.target = modifier;
    }
}
