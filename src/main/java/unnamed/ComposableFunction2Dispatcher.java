/*
 * Routes one two-argument call, a Composer and an Integer, to one of thirty composable content
 * functions chosen by the index fixed when the instance is built. Implementing Kotlin's Function2
 * lets the class be passed wherever a lambda of that shape is expected, so one class serves many
 * content targets, with a separate instance needed for each target. The index is the only stored
 * state and is read on every invoke, so repeated calls on one instance reach the same function.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$OrbitalDataCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$PhysicalDataCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$PhotosSectionKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ComposableSingletons$ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ComposableSingletons$ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$OverlaySettingsContentKt;
import com.sollazo.mobileobservatorypro.presentation.offscreentest.ComposableSingletons$OffscreenRenderTestScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableFunction2Dispatcher implements Function2 {
    /**
     * Picks the target in invoke, and because it is final an instance always calls the same
     * function.
     */
    public final int index;

    /**
     * Stores any int without checking; values outside 0 to 28, negatives included, are not
     * rejected here but reach the default branch when invoked.
     */
    public ComposableFunction2Dispatcher(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the switch, so an argument of the wrong type fails with
        // ClassCastException whatever the index; a null passes the cast and is handed on as is.
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        // Case order does not follow the function names: index 1 reaches thirdContent and index 3
        // reaches secondContent. Read the mapping from the cases rather than inferring it from the
        // numbering.
        switch (this.index) {
            case 0:
                return ComposableSingletons$ObservingListsScreenKt.firstContent(composer, integer);
            case 1:
                return ComposableSingletons$ObservingListsScreenKt.thirdContent(composer, integer);
            case 2:
                return ComposableSingletons$ObservingListsScreenKt.seventhContent(composer, integer);
            case 3:
                return ComposableSingletons$ObservingListsScreenKt.secondContent(composer, integer);
            case 4:
                return ComposableSingletons$ObservingListsScreenKt.eighthContent(composer, integer);
            case 5:
                return ComposableSingletons$ObservingListsScreenKt.fourthContent(composer, integer);
            case 6:
                return ComposableSingletons$ObservingListsScreenKt.fifthContent(composer, integer);
            case 7:
                return ComposableSingletons$ObservingListsScreenKt.sixthContent(composer, integer);
            case 8:
                return ComposableSingletons$ObservingPlanGeneratorScreenKt.eighthContent(composer, integer);
            case 9:
                return ComposableSingletons$ObservingPlanGeneratorScreenKt.thirdContent(composer, integer);
            case 10:
                return ComposableSingletons$ObservingPlanGeneratorScreenKt.eleventhContent(composer, integer);
            case 11:
                return ComposableSingletons$ObservingPlanGeneratorScreenKt.seventhContent(composer, integer);
            case 12:
                return ComposableSingletons$ObservingPlanGeneratorScreenKt.tenthContent(composer, integer);
            case 13:
                return ComposableSingletons$ObservingPlanGeneratorScreenKt.ninthContent(composer, integer);
            case 14:
                return ComposableSingletons$ObservingPlanGeneratorScreenKt.fifthContent(composer, integer);
            case 15:
                return ComposableSingletons$ObservingPlanGeneratorScreenKt.sixthContent(composer, integer);
            case 16:
                return ComposableSingletons$ObservingPlanGeneratorScreenKt.firstContent(composer, integer);
            case 17:
                return ComposableSingletons$ObservingPlanGeneratorScreenKt.fourthContent(composer, integer);
            case 18:
                return ComposableSingletons$ObservingPlanGeneratorScreenKt.secondContent(composer, integer);
            case 19:
                return ComposableSingletons$OffscreenRenderTestScreenKt.content(composer, integer);
            case 20:
                return ComposableSingletons$OrbitalDataCardKt.firstContent(composer, integer);
            case 21:
                return ComposableSingletons$OrbitalDataCardKt.secondContent(composer, integer);
            case 22:
                return ComposableSingletons$OrbitalDataCardKt.thirdContent(composer, integer);
            case 23:
                return ComposableSingletons$OverlaySettingsContentKt.content(composer, integer);
            case 24:
                return ComposableSingletons$PhotosSectionKt.firstContent(composer, integer);
            case 25:
                return ComposableSingletons$PhotosSectionKt.secondContent(composer, integer);
            case 26:
                return ComposableSingletons$PhysicalDataCardKt.fourthContent(composer, integer);
            case 27:
                return ComposableSingletons$PhysicalDataCardKt.thirdContent(composer, integer);
            case 28:
                return ComposableSingletons$PhysicalDataCardKt.firstContent(composer, integer);
            // Catches every index not listed above, so 29, 100 or -1 all call PhysicalDataCard
            // secondContent. A new target needs its own case before this one, or its index would
            // run this function instead.
            default:
                return ComposableSingletons$PhysicalDataCardKt.secondContent(composer, integer);
        }
    }
}
