/*
 * Maps an integer selector to one of thirty design-system preview composables, so one Function2
 * class can stand in for many (Composer, Integer) content lambdas. The constructor fixes both the
 * selector and a changed-flags value. invoke casts its first argument to Composer, unboxes the
 * second, and calls the chosen preview with the composer and the stored flags. The caller's own
 * Integer argument never reaches any preview, and every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MOChipKt;
import com.sollazo.designsystem.component.MOColorPickerKt;
import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.designsystem.component.MODataTableKt;
import com.sollazo.designsystem.component.MODatePickerDialogKt;
import com.sollazo.designsystem.component.MODateTimePickerDialogKt;
import com.sollazo.designsystem.component.MODateTimePickerExampleKt;
import com.sollazo.designsystem.component.MODialogKt;
import com.sollazo.designsystem.component.MOErrorStateKt;
import com.sollazo.designsystem.component.MOFABKt;
import com.sollazo.designsystem.component.MOFeatureInfoBottomSheetKt;
import com.sollazo.designsystem.component.MOFeatureLockedCardKt;
import com.sollazo.designsystem.component.MOFeatureLockedDialogKt;
import com.sollazo.designsystem.component.MOHeroCardSkeletonKt;
import com.sollazo.designsystem.component.MOHorizonEditorKt;
import com.sollazo.designsystem.component.MOHorizonProfileGraphKt;
import com.sollazo.designsystem.component.variablestar.MOCometObservedLightCurveCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both fields are final and set once in the constructor, so a given instance always renders the
 * same preview with the same flags.
 */
public final class ComponentPreviewLambda implements Function2 {
    /**
     * Values 0 through 28 map to distinct cases. Every other value, including 29, negatives and
     * anything larger, falls to the default branch that renders showRecomputingPreview.
     */
    public final int switching_field;
    /**
     * This changed-flags value is captured at construction, and each preview receives it rather
     * than the argument given to invoke.
     */
    public final int changed;

    /**
     * Parameters come in (changed, switchingField) order, the reverse of the field declarations,
     * so swapping them at a call site selects a different preview. For example, new
     * ComponentPreviewLambda(0, 5) renders showSkyQualityDivider with flags 0.
     */
    public ComponentPreviewLambda(int changed, int switchingField) {
        this.switching_field = switchingField;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        int i = this.changed;
        Composer composer = (Composer) composerObject;
        // The cast throws ClassCastException if the second argument is not an Integer. The
        // unboxing in each branch throws NullPointerException on null, except in case 13, which
        // never unboxes it.
        Integer num = (Integer) changedObject;
        switch (this.switching_field) {
            case 0:
                num.intValue();
                MOChipKt.previewAssist(composer, i);
                return unit;
            case 1:
                num.intValue();
                MOChipKt.previewAllVariants(composer, i);
                return unit;
            case 2:
                num.intValue();
                MOColorPickerKt.previewMOColorPicker(composer, i);
                return unit;
            case 3:
                num.intValue();
                MOCometObservedLightCurveCardKt.previewUpdate(composer, i);
                return unit;
            case 4:
                num.intValue();
                MOCoordinateEntryBottomSheetKt.MOCoordinateEntryEditModePreview(composer, i);
                return unit;
            case 5:
                num.intValue();
                MOCoordinateEntryBottomSheetKt.showSkyQualityDivider(composer, i);
                return unit;
            case 6:
                num.intValue();
                MOCoordinateEntryBottomSheetKt.MOCoordinateEntryDecimalPreview(composer, i);
                return unit;
            case 7:
                num.intValue();
                MOCoordinateEntryBottomSheetKt.MOCoordinateEntryPreview(composer, i);
                return unit;
            case 8:
                num.intValue();
                MODataTableKt.previewMODataTable(composer, i);
                return unit;
            case 9:
                num.intValue();
                MODataTableKt.previewMODataTableWithSecondary(composer, i);
                return unit;
            case 10:
                num.intValue();
                MODatePickerDialogKt.previewDatePickerDialog(composer, i);
                return unit;
            case 11:
                num.intValue();
                MODateTimePickerDialogKt.previewTwelveHour(composer, i);
                return unit;
            case 12:
                num.intValue();
                MODateTimePickerDialogKt.previewTwentyFourHour(composer, i);
                return unit;
            case 13:
                // Unlike the other branches, this one skips unboxing the argument and passes the
                // stored flags through updateChangedFlags with bit 0 set. With changed = 6,
                // updateChangedFlags receives 6 | 1 = 7.
                MODateTimePickerExampleKt.MODateTimePickerExampleScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 14:
                num.intValue();
                MODateTimePickerExampleKt.previewScreen(composer, i);
                return unit;
            case 15:
                num.intValue();
                MODialogKt.defaultDialogPreview(composer, i);
                return unit;
            case 16:
                num.intValue();
                MODialogKt.astronomyDialogPreview(composer, i);
                return unit;
            case 17:
                num.intValue();
                MOErrorStateKt.showMOErrorStatePreview(composer, i);
                return unit;
            case 18:
                num.intValue();
                MOFABKt.previewMOFAB(composer, i);
                return unit;
            case 19:
                num.intValue();
                MOFeatureInfoBottomSheetKt.showPreview(composer, i);
                return unit;
            case 20:
                num.intValue();
                MOFeatureInfoBottomSheetKt.showNoIconPreview(composer, i);
                return unit;
            case 21:
                num.intValue();
                MOFeatureLockedCardKt.showMOFeatureLockedListItemPreview(composer, i);
                return unit;
            case 22:
                num.intValue();
                MOFeatureLockedCardKt.showMOFeatureLockedCardPreview(composer, i);
                return unit;
            case 23:
                num.intValue();
                MOFeatureLockedDialogKt.previewFeatureLockedDialog(composer, i);
                return unit;
            case 24:
                num.intValue();
                MOHeroCardSkeletonKt.previewHeroCardSkeleton(composer, i);
                return unit;
            case 25:
                num.intValue();
                MOHorizonEditorKt.showPreview(composer, i);
                return unit;
            case 26:
                num.intValue();
                MOHorizonEditorKt.showFlatPreview(composer, i);
                return unit;
            case 27:
                num.intValue();
                MOHorizonProfileGraphKt.showEmptyPreview(composer, i);
                return unit;
            case 28:
                num.intValue();
                MOHorizonProfileGraphKt.showComputingPreview(composer, i);
                return unit;
            // This branch is reached for 29 and for any selector outside 0 to 28, so an
            // out-of-range value still renders a preview instead of throwing.
            default:
                num.intValue();
                MOHorizonProfileGraphKt.showRecomputingPreview(composer, i);
                return unit;
        }
    }
}
