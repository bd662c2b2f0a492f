/*
 * Stores the arguments of one of three composables and replays them when Compose invokes it with a
 * Composer. Each constructor fixes classId and packs its values into the same Object-typed fields:
 * 0 targets the developer options panel, 1 the feature info bottom sheet, and 2 the widget objects
 * section. As a result, one field holds different types per branch. invoke casts each Object field
 * back to the type its constructor stored, calls the matching target and always returns Unit.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.designsystem.component.MOFeatureInfoBottomSheetKt;
import com.sollazo.designsystem.theme.AppFont;
import com.sollazo.feature.webpages.presentation.AboutScreenKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsSheetLambda implements Function2 {
    public final int classId;

    /**
     * classId 0: value is the PremiumStatusManager, onDismiss, onAction and onSecondaryAction hold
     * Function0 callbacks, onValueChange and onChange hold Function1 callbacks, and font holds the
     * AppFont. i and i2 are stored as changed and changed1.
     */
    public SettingsSheetLambda(PremiumStatusManager premiumStatusManager, Function0 function0, Function0 function02, Modifier modifier, Function0 function03, Function0 function04, boolean z, Function1 function1, AppFont appFont, Function1 function12, int i, int i2) {
        this.classId = 0;
        this.value = premiumStatusManager;
        this.onClick = function0;
        this.onDismiss = function02;
        this.modifier = modifier;
        this.onAction = function03;
        this.onSecondaryAction = function04;
        this.enabled = z;
        this.onValueChange = function1;
        this.font = appFont;
        this.onChange = function12;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * classId 2: value and onSecondaryAction hold lists, onAction holds a String, onDismiss a
     * Function0, onValueChange and onChange hold Function1 callbacks, and font holds a Function2.
     */
    public SettingsSheetLambda(List list, Function0 function0, Function1 function1, Function0 function02, Modifier modifier, String str, List list2, boolean z, Function1 function12, Function2 function2, int i, int i2) {
        this.classId = 2;
        this.value = list;
        this.onClick = function0;
        this.onValueChange = function1;
        this.onDismiss = function02;
        this.modifier = modifier;
        this.onAction = str;
        this.onSecondaryAction = list2;
        this.enabled = z;
        this.onChange = function12;
        this.font = function2;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * classId 1: value, onDismiss and onValueChange hold Strings, onAction an ImageVector,
     * onSecondaryAction a Painter, onChange the SheetState and font a Function3. For this target,
     * enabled is the first argument rather than a later one.
     */
    public SettingsSheetLambda(boolean z, Function0 function0, Modifier modifier, String str, String str2, ImageVector imageVector, Painter painter, String str3, SheetState sheetState, Function3 function3, int i, int i2) {
        this.classId = 1;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.value = str;
        this.onDismiss = str2;
        this.onAction = imageVector;
        this.onSecondaryAction = painter;
        this.onValueChange = str3;
        this.onChange = sheetState;
        this.font = function3;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * onClick, modifier, enabled and changed1 are typed fields and are passed straight through,
     * changed with bit 0 set through updateChangedFlags. Only the Object slots are cast, in the
     * types stored by the matching constructor.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        Object obj3 = this.font;
        Object obj4 = this.onChange;
        Object obj5 = this.onSecondaryAction;
        Object obj6 = this.onAction;
        Object obj7 = this.onDismiss;
        Object obj8 = this.onValueChange;
        Object obj9 = this.value;

        // Any classId other than 0 or 1 takes the default branch, which only the second
        // constructor sets up. Reading a field as a type it was not given throws
        // ClassCastException at invoke time.
        switch (classId) {
            case 0:
                PremiumStatusManager premiumStatusManager = (PremiumStatusManager) obj9;
                Function0 function0 = (Function0) obj7;
                Function0 function02 = (Function0) obj6;
                Function0 function03 = (Function0) obj5;
                Function1 function1 = (Function1) obj8;
                AppFont appFont = (AppFont) obj3;
                Function1 function12 = (Function1) obj4;
                Composer developerOptionsPanel = (Composer) obj;
                ((Number) obj2).intValue();
                // Argument order matches the first constructor: manager, onClick, onDismiss,
                // modifier, onAction, onSecondaryAction, enabled, onValueChange, font, onChange,
                // then the Composer and both flag ints.
                AboutScreenKt.developerOptionsPanel(premiumStatusManager, onClick, function0, modifier, function02, function03, enabled, function1, appFont, function12, developerOptionsPanel, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
                unit = Unit.INSTANCE;
                break;

            case 1:
                String str = (String) obj9;
                String str2 = (String) obj7;
                ImageVector imageVector = (ImageVector) obj6;
                Painter painter = (Painter) obj5;
                String str3 = (String) obj8;
                SheetState sheetState = (SheetState) obj4;
                Function3 function3 = (Function3) obj3;
                Composer mOFeatureInfoBottomSheet = (Composer) obj;
                ((Number) obj2).intValue();
                // Each branch sets bit 0 of changed before updateChangedFlags. For example, 4
                // becomes 5 before remapping. changed1 is passed unchanged everywhere.
                int updatedChangeFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Order follows the third constructor's parameter list, with the Composer inserted
                // before the two flag ints.
                MOFeatureInfoBottomSheetKt.MOFeatureInfoBottomSheet(enabled, onClick, modifier, str, str2, imageVector, painter, str3, sheetState, function3, mOFeatureInfoBottomSheet, updatedChangeFlags, changed1);
                unit = Unit.INSTANCE;
                break;

            default:
                List list = (List) obj9;
                // onValueChange is read as the Function1 third argument and onDismiss as the
                // Function0 fourth, matching how the second constructor stored them rather than
                // the order the fields are declared.
                Function1 function13 = (Function1) obj8;
                Function0 function04 = (Function0) obj7;
                String str4 = (String) obj6;
                List list2 = (List) obj5;
                Function1 function14 = (Function1) obj4;
                Function2 function2 = (Function2) obj3;
                Composer showWidgetObjectsSection = (Composer) obj;
                ((Number) obj2).intValue();
                // Target order: list, onClick, onValueChange, onDismiss, modifier, the String, the
                // second list, enabled, onChange, the Function2, then the Composer and both flags.
                WidgetSettingsScreenKt.showWidgetObjectsSection(list, onClick, function13, function04, modifier, str4, list2, enabled, function14, function2, showWidgetObjectsSection, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
    public final Function0 onClick;
    public final Modifier modifier;
    public final Object value;
    public final Object onAction;
    public final Object onDismiss;
    public final boolean enabled;
    public final Object onValueChange;
    public final Object font;
    public final Object onChange;
    public final Object onSecondaryAction;
    public final int changed;
    public final int changed1;
}
