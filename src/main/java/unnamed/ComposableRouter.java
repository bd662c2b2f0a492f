/*
 * Packs one of six composable calls into a single two-argument function object that the Compose
 * runtime can invoke later. The constructor captures a case index, a boolean and a long. Invoke
 * casts its first argument to the Composer and unboxes its second to an int, then passes the
 * captured boolean and long, with those two, to the composable chosen by index.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.GuidedTourOverlayKt;
import com.sollazo.designsystem.component.MOTopAppBarKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableRouter implements Function2 {
    // selects which composable body is invoked
    public final int index;
    public final boolean flag;
    public final long value;

    /**
     * Parameters come in the order index, long, boolean, while every target below takes the
     * boolean before the long.
     */
    public ComposableRouter(int index, long value, boolean flag) {
        this.index = index;
        this.flag = flag;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                return EventDetailScreenKt.EventDetailHeaderSection(this.flag, this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return EventDetailScreenKt.eventDetailFlagCell(this.flag, this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return EventDetailScreenKt.eventDetailToggleSection(this.flag, this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return GuidedTourOverlayKt.finishOrNextLabel(this.flag, this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return MOTopAppBarKt.invokeClearSearchIcon(this.flag, this.value, (Composer) obj, ((Integer) obj2).intValue());
            // Any index other than 0 through 4, negative values included, reaches this branch.
            default:
                return ObjectDetailScreenKt.toggleVisibilityContent(this.flag, this.value, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
