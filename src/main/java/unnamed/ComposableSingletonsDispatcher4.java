/*
 * Turns a fixed variant number into a Kotlin two-argument function that forwards to a static
 * member of one of several ComposableSingletons classes. In most variants the arguments are cast
 * to a Composer and an Integer and the chosen member's return value is handed back unchanged.
 * Variant 1 instead takes two TimeStep values and returns Unit without using either of them. Apart
 * from the variant, no state is kept.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.equipment.presentation.ComposableSingletons$EquipmentListScreenKt;
import com.sollazo.feature.equipment.presentation.components.ComposableSingletons$EquipmentDetailsBottomSheetKt;
import com.sollazo.feature.equipment.presentation.components.ComposableSingletons$EquipmentListItemKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$EventCalculationTopProgressKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$EventListItemKt;
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.ComposableSingletons$EarthMapScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$EquipmentSelectionCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.ComposableSingletons$EquationOfTimeCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variants map to target classes in runs: 0, 2 and 3 go to EarthMapScreenKt, 4 and 5 to
 * EquationOfTimeCardKt, 6 and 7 to EquipmentDetailsBottomSheetKt, 8 to 12 to EquipmentListItemKt,
 * 13 to EquipmentListScreenKt, 14 to 17 to EquipmentSelectionCardKt, 18 and 19 to
 * EventCalculationTopProgressKt, 20 to 28 to EventDetailScreenKt, and every other value to
 * EventListItemKt.
 */
public final class ComposableSingletonsDispatcher4 implements Function2 {
    /**
     * The variant is set once in the constructor and read on every invoke, and the number alone
     * picks the target, so renumbering cases changes what existing instances run.
     */
    public final int variant;

    public ComposableSingletonsDispatcher4(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts happen inside each case, so arguments of the wrong type fail with
        // ClassCastException only when the function is invoked, not when the instance is built.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$EarthMapScreenKt.c((Composer) obj, (Integer) obj2);
            case 1:
                // Unlike its neighbours, variant 1 expects two TimeStep arguments. It reads
                // neither of them and returns Unit, so it is the only variant whose result does
                // not come from a target member.
                TimeStep currentTime = (TimeStep) obj;
                TimeStep it = (TimeStep) obj2;
                ComposableSingletons$EarthMapScreenKt composableSingletons$EarthMapScreenKt = ComposableSingletons$EarthMapScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 2:
                return ComposableSingletons$EarthMapScreenKt.b((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$EarthMapScreenKt.a((Composer) obj, (Integer) obj2);
            case 4:
                return ComposableSingletons$EquationOfTimeCardKt.a((Composer) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$EquationOfTimeCardKt.b((Composer) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$EquipmentDetailsBottomSheetKt.a((Composer) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$EquipmentDetailsBottomSheetKt.b((Composer) obj, (Integer) obj2);
            // Member letters do not follow variant order: variants 8 to 12 call d, e, b, c and a
            // in that sequence. The mapping has to be read case by case and cannot be derived from
            // the numbers.
            case 8:
                return ComposableSingletons$EquipmentListItemKt.d((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$EquipmentListItemKt.e((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$EquipmentListItemKt.b((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$EquipmentListItemKt.c((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$EquipmentListItemKt.a((Composer) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$EquipmentListScreenKt.a((Composer) obj, (Integer) obj2);
            case 14:
                return ComposableSingletons$EquipmentSelectionCardKt.h((Composer) obj, (Integer) obj2);
            case 15:
                return ComposableSingletons$EquipmentSelectionCardKt.a((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$EquipmentSelectionCardKt.j((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$EquipmentSelectionCardKt.c((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$EventCalculationTopProgressKt.b((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$EventCalculationTopProgressKt.a((Composer) obj, (Integer) obj2);
            // EventDetailScreenKt takes nine consecutive variants, 20 to 28, calling j, f, c, i,
            // g, e, k, l and d in that order.
            case 20:
                return ComposableSingletons$EventDetailScreenKt.j((Composer) obj, (Integer) obj2);
            case 21:
                return ComposableSingletons$EventDetailScreenKt.f((Composer) obj, (Integer) obj2);
            case 22:
                return ComposableSingletons$EventDetailScreenKt.c((Composer) obj, (Integer) obj2);
            case 23:
                return ComposableSingletons$EventDetailScreenKt.i((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$EventDetailScreenKt.g((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$EventDetailScreenKt.e((Composer) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$EventDetailScreenKt.k((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$EventDetailScreenKt.l((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$EventDetailScreenKt.d((Composer) obj, (Integer) obj2);
            // Variant 29, and any value outside 0 to 28 including negatives, reaches
            // EventListItemKt.a. An out-of-range variant therefore still runs, as long as its
            // arguments cast.
            default:
                return ComposableSingletons$EventListItemKt.a((Composer) obj, (Integer) obj2);
        }
    }
}
