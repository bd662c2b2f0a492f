/*
 * A two-argument callback whose selector, fixed at construction, picks one of 30 branches. Cases 0
 * to 28 are explicit, and any other value reaches the default. Every branch except 6 casts the
 * first argument to Composer and passes it, together with the second argument as a boxed Integer,
 * to a static content function on a singleton holder, returning that function's result. Case 6
 * instead takes two strings and returns Unit. One instance therefore always renders the same
 * content, and a wrong selector yields different content rather than an error.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$WhatsNewDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$WheelPickerKt;
import com.sollazo.designsystem.component.ComposableSingletons$YearVisibilityCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$ZoomableImageDialogKt;
import com.sollazo.designsystem.component.variablestar.ComposableSingletons$ZoomableDialogsKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$ZoomablePhotoDialogKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.ComposableSingletons$XrayFluxCardKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ComposableSingletons$WorkingListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.ComposableSingletons$WidgetSettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.ComposableSingletons$WidgetPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingletonComposableLambda implements Function2 {
    /**
     * The only state. Because it never changes, repeated invocations of one instance always take
     * the same branch.
     */
    public final int $r8$classId;

    public SingletonComposableLambda(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Cases are grouped by holder class: WhatsNewDialog 0 and 1, WheelPicker 2 to 4,
        // WidgetPreview 5, WidgetSettingsScreen 6 to 12, WorkingListBottomSheet 13 and 14,
        // XrayFluxCard 15 to 17, YearVisibilityCard 18 to 20, ZoomableDialogs 21 to 25,
        // ZoomableImageDialog 26 to 28, and ZoomablePhotoDialog by default.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // The Integer is cast but not unboxed, so a null second argument passes through
                // this branch unchecked and reaches the target as null.
                return ComposableSingletons$WhatsNewDialogKt.whatsNewDialogPreviewContent(composer, (Integer) obj2);
            case 1:
                Composer composer2 = (Composer) obj;
                // Same holder as case 0 but a different content function. Swapping selectors 0 and
                // 1 swaps which dialog preview is produced.
                return ComposableSingletons$WhatsNewDialogKt.welcomeDialogPreviewContent(composer2, (Integer) obj2);
            case 2:
                Composer composer3 = (Composer) obj;
                // Cases 2 to 4 share the WheelPicker holder and differ only in the function
                // called.
                return ComposableSingletons$WheelPickerKt.colonSeparatorContent(composer3, (Integer) obj2);
            case 3:
                Composer composer4 = (Composer) obj;
                return ComposableSingletons$WheelPickerKt.wheelPickerBoxContent(composer4, (Integer) obj2);
            case 4:
                Composer composer5 = (Composer) obj;
                return ComposableSingletons$WheelPickerKt.timePickerRowContent(composer5, (Integer) obj2);
            case 5:
                Composer composer6 = (Composer) obj;
                // The only WidgetPreview branch. It calls the holder's invoke method directly with
                // the same two arguments.
                return ComposableSingletons$WidgetPreviewKt.invoke(composer6, (Integer) obj2);
            case 6:
                // Unlike every other case, both arguments must be Strings here. A Composer passed
                // to this selector throws ClassCastException.
                String str = (String) obj;
                String str2 = (String) obj2;
                // Reading INSTANCE forces the holder class to be initialized before returning.
                ComposableSingletons$WidgetSettingsScreenKt composableSingletons$WidgetSettingsScreenKt = ComposableSingletons$WidgetSettingsScreenKt.INSTANCE;
                // Both getClass calls throw NullPointerException on a null string. Otherwise the
                // strings are not used and the branch does nothing beyond returning Unit.
                str.getClass();
                str2.getClass();
                return Unit.INSTANCE;
            case 7:
                Composer composer7 = (Composer) obj;
                // Cases 7 to 12 all go to the WidgetSettingsScreen holder, each to a different
                // icon, hint or preview function.
                return ComposableSingletons$WidgetSettingsScreenKt.searchHintContent(composer7, (Integer) obj2);
            case 8:
                Composer composer8 = (Composer) obj;
                return ComposableSingletons$WidgetSettingsScreenKt.searchIconContent(composer8, (Integer) obj2);
            case 9:
                Composer composer9 = (Composer) obj;
                return ComposableSingletons$WidgetSettingsScreenKt.closeIconContent(composer9, (Integer) obj2);
            case 10:
                Composer composer10 = (Composer) obj;
                return ComposableSingletons$WidgetSettingsScreenKt.addIconContent(composer10, (Integer) obj2);
            case 11:
                Composer composer11 = (Composer) obj;
                return ComposableSingletons$WidgetSettingsScreenKt.deleteIconContent(composer11, (Integer) obj2);
            case 12:
                Composer composer12 = (Composer) obj;
                return ComposableSingletons$WidgetSettingsScreenKt.previewContent(composer12, (Integer) obj2);
            case 13:
                Composer composer13 = (Composer) obj;
                // Cases 13 and 14 use the WorkingListBottomSheet holder.
                return ComposableSingletons$WorkingListBottomSheetKt.saveAsPlanContent(composer13, (Integer) obj2);
            case 14:
                Composer composer14 = (Composer) obj;
                return ComposableSingletons$WorkingListBottomSheetKt.planNameHintContent(composer14, (Integer) obj2);
            case 15:
                Composer composer15 = (Composer) obj;
                // Cases 15 to 17 cover the XrayFluxCard info icon, loaded and error contents.
                return ComposableSingletons$XrayFluxCardKt.xrayFluxInfoIconContent(composer15, (Integer) obj2);
            case 16:
                Composer composer16 = (Composer) obj;
                return ComposableSingletons$XrayFluxCardKt.xrayFluxLoadedContent(composer16, (Integer) obj2);
            case 17:
                Composer composer17 = (Composer) obj;
                return ComposableSingletons$XrayFluxCardKt.xrayFluxErrorContent(composer17, (Integer) obj2);
            case 18:
                Composer composer18 = (Composer) obj;
                // Cases 18 to 20 use the YearVisibilityCard holder, including two preview
                // variants.
                return ComposableSingletons$YearVisibilityCardKt.visibilityPlaceholderTextContent(composer18, (Integer) obj2);
            case 19:
                Composer composer19 = (Composer) obj;
                return ComposableSingletons$YearVisibilityCardKt.yearVisibilityCardPreviewContent(composer19, (Integer) obj2);
            case 20:
                Composer composer20 = (Composer) obj;
                return ComposableSingletons$YearVisibilityCardKt.yearVisibilityCardEmptyPreviewContent(composer20, (Integer) obj2);
            case 21:
                Composer composer21 = (Composer) obj;
                // Cases 21 to 25 each call a separate close-icon function on the ZoomableDialogs
                // holder, one per selector.
                return ComposableSingletons$ZoomableDialogsKt.renderCloseIconB(composer21, (Integer) obj2);
            case 22:
                Composer composer22 = (Composer) obj;
                return ComposableSingletons$ZoomableDialogsKt.renderCloseIconC(composer22, (Integer) obj2);
            case 23:
                Composer composer23 = (Composer) obj;
                return ComposableSingletons$ZoomableDialogsKt.renderCloseIconD(composer23, (Integer) obj2);
            case 24:
                Composer composer24 = (Composer) obj;
                return ComposableSingletons$ZoomableDialogsKt.renderCloseIconE(composer24, (Integer) obj2);
            case 25:
                Composer composer25 = (Composer) obj;
                return ComposableSingletons$ZoomableDialogsKt.renderCloseIconF(composer25, (Integer) obj2);
            case 26:
                Composer composer26 = (Composer) obj;
                // Cases 26 to 28 use the ZoomableImageDialog holder for close, share and save
                // icons.
                return ComposableSingletons$ZoomableImageDialogKt.closeIconContent(composer26, (Integer) obj2);
            case 27:
                Composer composer27 = (Composer) obj;
                return ComposableSingletons$ZoomableImageDialogKt.shareIconContent(composer27, (Integer) obj2);
            case 28:
                Composer composer28 = (Composer) obj;
                return ComposableSingletons$ZoomableImageDialogKt.saveIconContent(composer28, (Integer) obj2);
            // Reached by 29 and by any value outside 0 to 28, including negatives.
            default:
                Composer composer29 = (Composer) obj;
                return ComposableSingletons$ZoomablePhotoDialogKt.closeIconContent(composer29, (Integer) obj2);
        }
    }
}
