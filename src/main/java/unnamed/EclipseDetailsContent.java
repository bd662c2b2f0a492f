/*
 * Adapts two eclipse detail models and a flag into a three-argument Compose lambda for column
 * content. The variant chosen at construction picks one of three EventDetailScreenKt functions;
 * all of them receive the same details, flag and otherDetails, plus the ColumnScope, composer and
 * changed-flags int given at call time.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.EclipseDetailsUiModel;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.jvm.functions.Function3;

public final class EclipseDetailsContent implements Function3 {
    /**
     * 0 selects the section function, 1 the content function, and any other value the render
     * function.
     */
    public final int variant;
    public final boolean flag;
    public final EclipseDetailsUiModel details;
    public final EclipseDetailsUiModel otherDetails;

    /**
     * Takes details, flag, otherDetails, variant in that order; both models share one type, so
     * swapping them still compiles.
     */
    public EclipseDetailsContent(EclipseDetailsUiModel eclipseDetailsUiModel, boolean z, EclipseDetailsUiModel eclipseDetailsUiModel2, int i) {
        this.variant = i;
        this.details = eclipseDetailsUiModel;
        this.flag = z;
        this.otherDetails = eclipseDetailsUiModel2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                ColumnScope Column = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return EventDetailScreenKt.eclipseDetailsColumnSection(this.details, this.flag, this.otherDetails, Column, composer, intValue);
            case 1:
                ColumnScope Column2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return EventDetailScreenKt.eclipseDetailsColumnContent(this.details, this.flag, this.otherDetails, Column2, composer2, intValue2);
            default:
                ColumnScope Column3 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return EventDetailScreenKt.renderEclipseDetailsColumn(this.details, this.flag, this.otherDetails, Column3, composer3, intValue3);
        }
    }
}
