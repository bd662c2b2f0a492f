/*
 * Turns one click into two callbacks. The int given at construction picks a case, that case passes
 * a fixed value to the selection callback, and then it runs the dismiss callback. Ids 0 to 8 pick
 * augmented-settings categories, id 9 passes false, and every other id picks the planisphere
 * display-settings category.
 */
package unnamed;

import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsCategory;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsCategory;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsMenuKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategorySelectLambda implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function1 $onCategorySelected;
    public final /* synthetic */ Function0 $onDismiss;

    /**
     * The dismiss callback comes before the selection callback here, the reverse of the field
     * order. The id is not range-checked, so any value outside 0 to 9 falls to the default case.
     */
    public CategorySelectLambda(final int n, final Function0 onDismiss, final Function1 onCategorySelected) {
        $r8$classId = n;
        $onCategorySelected = onCategorySelected;
        $onDismiss = onDismiss;
    }

    @Override
    public final /* synthetic */ Object invoke() {
        // Example: id 4 sends CONSTELLATIONS and then dismisses, while id 12 sends
        // DISPLAY_SETTINGS. The untyped Function1 must accept whatever value its id sends.
        switch ($r8$classId) {
            case 0:
                $onCategorySelected.invoke(AugmentedSettingsCategory.TELRAD);
                // Dismiss runs only after the selection callback returns, so if selection throws,
                // dismiss is never run.
                $onDismiss.invoke();
                return Unit.INSTANCE;
            case 1:
                $onCategorySelected.invoke(AugmentedSettingsCategory.RESET_DEFAULTS);
                $onDismiss.invoke();
                return Unit.INSTANCE;
            case 2:
                $onCategorySelected.invoke(AugmentedSettingsCategory.STARS);
                $onDismiss.invoke();
                return Unit.INSTANCE;
            case 3:
                $onCategorySelected.invoke(AugmentedSettingsCategory.DEEP_SKY);
                $onDismiss.invoke();
                return Unit.INSTANCE;
            case 4:
                $onCategorySelected.invoke(AugmentedSettingsCategory.CONSTELLATIONS);
                $onDismiss.invoke();
                return Unit.INSTANCE;
            case 5:
                $onCategorySelected.invoke(AugmentedSettingsCategory.LABELS);
                $onDismiss.invoke();
                return Unit.INSTANCE;
            case 6:
                $onCategorySelected.invoke(AugmentedSettingsCategory.SATELLITES);
                $onDismiss.invoke();
                return Unit.INSTANCE;
            case 7:
                $onCategorySelected.invoke(AugmentedSettingsCategory.MARKER_LINES);
                $onDismiss.invoke();
                return Unit.INSTANCE;
            case 8:
                $onCategorySelected.invoke(AugmentedSettingsCategory.OVERLAY);
                $onDismiss.invoke();
                return Unit.INSTANCE;
            case 9:
                final int stepSpacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                // Unlike every other case, this sends the Boolean false rather than a category, so
                // a selection callback built with id 9 must take a Boolean.
                $onCategorySelected.invoke(false);
                $onDismiss.invoke();
                return Unit.INSTANCE;
            // Catches every id not listed above, negatives included, and sends a value from a
            // different enum than the cases above.
            default:
                final Set quickMenuPreferenceKeys = PlanisphereSettingsMenuKt.quickMenuPreferenceKeys;
                $onCategorySelected.invoke(PlanisphereSettingsCategory.DISPLAY_SETTINGS);
                $onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
