/*
 * One-argument callback whose actionId decides both how the argument is read and what the stored
 * target is. Ids 0–6 treat the target as PlanisphereStarsSettingsViewModel and hand a settings
 * update (stars shown, labels shown, magnitude limit or star size) to BuildersKt.d with that view
 * model's scope, returning Unit. Any other id treats the target as PlanisphereComponents, requires
 * a non-null Context argument and returns the components' sky view. Numeric inputs are clamped
 * before they reach the view model.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.BuildersKt;

import timber.log.Timber;

public final class PlanisphereStarsSettingsHandler implements Function1 {
    /**
     * Must agree with the target's type and the argument's type; a mismatch throws
     * ClassCastException at the first cast in the branch.
     */
    public final int actionId;
    public final Object target;

    public PlanisphereStarsSettingsHandler(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (i) {
            case 0:
                boolean showStars = ((Boolean) obj).booleanValue();
                BuildersKt.d(ViewModelKt.getViewModelScope((PlanisphereStarsSettingsViewModel) target), null, null, new PlanisphereStarsSettingsViewModel$updateShowStars$1((PlanisphereStarsSettingsViewModel) target, showStars, null), 3);
                return unit;
            case 1:
                boolean showStarLabels = ((Boolean) obj).booleanValue();
                BuildersKt.d(ViewModelKt.getViewModelScope((PlanisphereStarsSettingsViewModel) target), null, null, new PlanisphereStarsSettingsViewModel$updateShowStarLabels$1((PlanisphereStarsSettingsViewModel) target, showStarLabels, null), 3);
                return unit;
            case 2:
                float magnitude = ((Float) obj).floatValue();
                // Clamps the value to 2.0–7.0: 1.5 becomes 2.0, 8.0 becomes 7.0, and 5.5 passes
                // through unchanged.
                float magnitudeLimit = RangesKt.coerceIn(magnitude, 2.0f, 7.0f);
                BuildersKt.d(ViewModelKt.getViewModelScope((PlanisphereStarsSettingsViewModel) target), null, null, new PlanisphereStarsSettingsViewModel$updateMagnitudeLimit$1((PlanisphereStarsSettingsViewModel) target, magnitudeLimit, null), 3);
                return unit;
            case 3:
                float sizeValue = ((Float) obj).floatValue();
                // Scales by 0.6, then clamps to 0.1–2.0. For example, 2.0 gives 1.2, 5.0 gives 3.0
                // and then 2.0, and 0.1 gives 0.06 and then 0.1.
                float scaledSize = RangesKt.coerceIn(sizeValue * 0.6f, 0.1f, 2.0f);
                BuildersKt.d(ViewModelKt.getViewModelScope((PlanisphereStarsSettingsViewModel) target), null, null, new PlanisphereStarsSettingsViewModel$updateAbsoluteStarSize$1((PlanisphereStarsSettingsViewModel) target, RangesKt.coerceIn(scaledSize, 0.1f, 2.0f), null), 3);
                return unit;
            // Ids 4–6 repeat ids 0, 1 and 2, first calling getClass() on the view model as a null
            // check. Id 6 uses the same 2.0–7.0 clamp, and no id in this range covers star size.
            case 4:
                boolean showStarsInDialog = ((Boolean) obj).booleanValue();
                ((PlanisphereStarsSettingsViewModel) target).getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope((PlanisphereStarsSettingsViewModel) target), null, null, new PlanisphereStarsSettingsViewModel$updateShowStars$1((PlanisphereStarsSettingsViewModel) target, showStarsInDialog, null), 3);
                return unit;
            case 5:
                boolean showStarLabelsInDialog = ((Boolean) obj).booleanValue();
                ((PlanisphereStarsSettingsViewModel) target).getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope((PlanisphereStarsSettingsViewModel) target), null, null, new PlanisphereStarsSettingsViewModel$updateShowStarLabels$1((PlanisphereStarsSettingsViewModel) target, showStarLabelsInDialog, null), 3);
                return unit;
            case 6:
                float dialogMagnitude = ((Float) obj).floatValue();
                ((PlanisphereStarsSettingsViewModel) target).getClass();
                float dialogMagnitudeLimit = RangesKt.coerceIn(dialogMagnitude, 2.0f, 7.0f);
                BuildersKt.d(ViewModelKt.getViewModelScope((PlanisphereStarsSettingsViewModel) target), null, null, new PlanisphereStarsSettingsViewModel$updateMagnitudeLimit$1((PlanisphereStarsSettingsViewModel) target, dialogMagnitudeLimit, null), 3);
                return unit;
            // Factory branch: the argument must be a Context, and getClass() throws
            // NullPointerException for null. It returns whatever components.skyView holds at the
            // time of the call, not a new view.
            default:
                PlanisphereComponents components = (PlanisphereComponents) target;
                ((Context) obj).getClass();
                Timber.Forest forest = Timber.Forest;
                forest.l("PlanisphereOpenGLContent");
                forest.b("Factory: Returning SkyView instance");
                return components.skyView;
        }
    }
}
