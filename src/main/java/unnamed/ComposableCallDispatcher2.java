/*
 * Re-invokes one of thirty composable calls from a stored target, a stored second argument and a
 * stored changed mask, so that one class can serve as the Function2 that receives a Composer and
 * an Integer. The constructor fixes the call through kind, and invoke casts target and callback to
 * the types that call needs and passes its own Composer through. The Integer argument's value is
 * never read. Cases 0 to 8 and 25 forward the stored mask unchanged, case 12 sets bit 0 after
 * updateChangedFlags, and every other case sets bit 0 before calling updateChangedFlags.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.BasicAlertDialogOverrideScope;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.NavigationBarOverrideScope;
import androidx.compose.material3.NavigationRailOverrideScope;
import androidx.compose.material3.ShortNavigationBarOverrideScope;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.WideNavigationRailOverrideScope;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import com.ramcosta.composedestinations.manualcomposablecalls.DestinationLambda;
import com.ramcosta.composedestinations.scope.DestinationScope;
import com.sollazo.core.telescope.model.AlignmentMode;
import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.feature.equipment.data.preset.PresetBinoculars;
import com.sollazo.feature.equipment.data.preset.PresetCamera;
import com.sollazo.feature.equipment.data.preset.PresetEyepiece;
import com.sollazo.feature.equipment.data.preset.PresetFilter;
import com.sollazo.feature.equipment.data.preset.PresetLens;
import com.sollazo.feature.equipment.data.preset.PresetMount;
import com.sollazo.feature.equipment.data.preset.PresetTelescope;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for two-argument composables; the kind selects the composable
 * and how the stored target and callback are passed to it.
 */
public final class ComposableCallDispatcher2 implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 28 each name one call, and every other value, 29
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * First argument of the chosen call, or its receiver when that call is a member function
     * (kinds 11, 12, 16, 17, 19 to 24, 26 to 28 and the default). Its runtime type must match what
     * that branch casts to, or invoke throws ClassCastException.
     */
    public final Object target;
    /**
     * Second argument of the chosen call. Despite the name, it is a function only in some kinds
     * (Function0, Function1 or Function2). Elsewhere it is a list, colors, menu state, calendar
     * model, menu data, override scope or DestinationScope, and in kind 12 any object.
     */
    public final Object callback;
    /**
     * Mask captured from the enclosing call and forwarded as the composable's int argument.
     * Depending on kind, it goes through as is or after bit 0 is set and updateChangedFlags is
     * applied.
     */
    public final int changed;

    /**
     * Arguments are not in field order: the first int becomes changed and the last becomes kind.
     * So new ComposableCallDispatcher2(6, t, c, 3) builds a kind-3 call that forwards mask 6.
     */
    public ComposableCallDispatcher2(int i, Object obj, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.callback = obj2;
        this.changed = i;
    }

    /**
     * Copies the fields to locals, runs the single branch chosen by kind and returns
     * Unit.INSTANCE. The second argument's value is ignored: the getClass or intValue call on it
     * only throws if it is null, and the cast throws if it is not an Integer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        Object callback = this.callback;
        Object target = this.target;
        switch (i) {
            // Kinds 0 to 8 hand a preset or alignment model plus its callback to a screen
            // composable. They pass the stored mask unchanged, without setting bit 0 or calling
            // updateChangedFlags.
            case 0:
                PresetBinoculars presetBinoculars = (PresetBinoculars) target;
                Function0 function0 = (Function0) callback;
                Composer variants = (Composer) obj;
                ((Integer) obj2).getClass();
                AddEditEquipmentScreenKt.PresetBinocularsEntry(presetBinoculars, function0, variants, i2);
                return unit;
            case 1:
                PresetMount presetMount = (PresetMount) target;
                Function0 function02 = (Function0) callback;
                Composer variants2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AddEditEquipmentScreenKt.ShowPresetMountItem(presetMount, function02, variants2, i2);
                return unit;
            case 2:
                PresetEyepiece presetEyepiece = (PresetEyepiece) target;
                Function0 function03 = (Function0) callback;
                Composer variants3 = (Composer) obj;
                ((Integer) obj2).getClass();
                AddEditEquipmentScreenKt.showEyepieceItem(presetEyepiece, function03, variants3, i2);
                return unit;
            case 3:
                PresetCamera presetCamera = (PresetCamera) target;
                Function0 function04 = (Function0) callback;
                Composer variants4 = (Composer) obj;
                ((Integer) obj2).getClass();
                AddEditEquipmentScreenKt.PresetCameraEntry(presetCamera, function04, variants4, i2);
                return unit;
            case 4:
                PresetFilter presetFilter = (PresetFilter) target;
                Function0 function05 = (Function0) callback;
                Composer variants5 = (Composer) obj;
                ((Integer) obj2).getClass();
                AddEditEquipmentScreenKt.ShowPresetFilterItem(presetFilter, function05, variants5, i2);
                return unit;
            case 5:
                PresetTelescope presetTelescope = (PresetTelescope) target;
                Function0 function06 = (Function0) callback;
                Composer variants6 = (Composer) obj;
                ((Integer) obj2).getClass();
                AddEditEquipmentScreenKt.ShowPresetTelescopeItem(presetTelescope, function06, variants6, i2);
                return unit;
            case 6:
                PresetLens presetLens = (PresetLens) target;
                Function0 function07 = (Function0) callback;
                Composer variants7 = (Composer) obj;
                ((Integer) obj2).getClass();
                AddEditEquipmentScreenKt.ShowPresetLensItem(presetLens, function07, variants7, i2);
                return unit;
            case 7:
                AlignmentMode alignmentMode = (AlignmentMode) target;
                // Unlike its neighbours, kind 7 expects a one-argument Function1, so a Function0
                // stored here fails the cast.
                Function1 function1 = (Function1) callback;
                Composer variants8 = (Composer) obj;
                ((Integer) obj2).getClass();
                AlignmentScreenKt.selectModeContent(alignmentMode, function1, variants8, i2);
                return unit;
            case 8:
                GotoTarget gotoTarget = (GotoTarget) target;
                Function0 function08 = (Function0) callback;
                Composer variants9 = (Composer) obj;
                ((Integer) obj2).getClass();
                AlignmentScreenKt.alignmentStarItem(gotoTarget, function08, variants9, i2);
                return unit;
            case 9:
                AnnotatedString annotatedString = (AnnotatedString) target;
                List list = (List) callback;
                Composer variants10 = (Composer) obj;
                ((Integer) obj2).intValue();
                // From kind 9 on, most branches pass updateChangedFlags(changed | 1): with a
                // stored mask of 6, the composable receives updateChangedFlags(7).
                AnnotatedStringResolveInlineContentKt.InlineChildren(annotatedString, list, variants10, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 10:
                Modifier modifier = (Modifier) target;
                Function1 function12 = (Function1) callback;
                Composer variants11 = (Composer) obj;
                ((Integer) obj2).intValue();
                CanvasKt.Canvas(modifier, function12, variants11, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 11:
                // Kinds 11 and 17 call MenuContent on the stored app bar item as receiver, with
                // the stored menu state as its argument.
                ClickableAppBarItem clickableAppBarItem = (ClickableAppBarItem) target;
                AppBarMenuState appBarMenuState = (AppBarMenuState) callback;
                Composer variants12 = (Composer) obj;
                ((Integer) obj2).getClass();
                clickableAppBarItem.MenuContent(appBarMenuState, variants12, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 12:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) target;
                // Kind 12 passes the stored second value to the lambda uncast, so any object type
                // is accepted here.
                Object obj3 = callback;
                Composer variants13 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on the result of updateChangedFlags rather than on its input as in
                // the other branches. With a stored mask of 6, this passes updateChangedFlags(6) |
                // 1.
                int intValue = RecomposeScopeImplKt.updateChangedFlags(i2) | 1;
                composableLambdaImpl.invoke(obj3, variants13, intValue);
                return unit;
            // Kinds 13 and 14 reach different CompositionLocalProvider overloads, one for a single
            // ProvidedValue and one for an array. The Java cast picks the overload at compile
            // time, so the target must be a ProvidedValue or a ProvidedValue[] respectively.
            case 13:
                ProvidedValue providedValue = (ProvidedValue) target;
                Function2 function2 = (Function2) callback;
                Composer variants14 = (Composer) obj;
                ((Integer) obj2).getClass();
                CompositionLocalKt.CompositionLocalProvider(providedValue, function2, variants14, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 14:
                ProvidedValue[] providedValueArr = (ProvidedValue[]) target;
                Function2 function22 = (Function2) callback;
                Composer variants15 = (Composer) obj;
                ((Integer) obj2).getClass();
                CompositionLocalKt.CompositionLocalProvider(providedValueArr, function22, variants15, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            // Kind 15 uses the overload that takes a whole CompositionLocalContext instead of
            // individual provided values.
            case 15:
                CompositionLocalContext compositionLocalContext = (CompositionLocalContext) target;
                Function2 function23 = (Function2) callback;
                Composer variants16 = (Composer) obj;
                ((Integer) obj2).intValue();
                CompositionLocalKt.CompositionLocalProvider(compositionLocalContext, function23, variants16, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 16:
                ContextMenuScope contextMenuScope = (ContextMenuScope) target;
                ContextMenuColors contextMenuColors = (ContextMenuColors) callback;
                Composer variants17 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored scope is the receiver here, and the stored colors are the only
                // argument besides the Composer and mask.
                contextMenuScope.Content$foundation(contextMenuColors, variants17, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 17:
                CustomAppBarItem customAppBarItem = (CustomAppBarItem) target;
                AppBarMenuState appBarMenuState2 = (AppBarMenuState) callback;
                Composer variants18 = (Composer) obj;
                ((Integer) obj2).getClass();
                customAppBarItem.MenuContent(appBarMenuState2, variants18, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 18:
                DatePickerColors datePickerColors = (DatePickerColors) target;
                CalendarModel calendarModel = (CalendarModel) callback;
                Composer variants19 = (Composer) obj;
                ((Integer) obj2).intValue();
                DatePickerKt.WeekDays(datePickerColors, calendarModel, variants19, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            // Kinds 19 to 24, 26 and 27 share one shape. A default override object is the
            // receiver, and the stored scope is its only argument, so the second value must be the
            // scope type matching that override.
            case 19:
                DefaultBasicAlertDialogOverride defaultBasicAlertDialogOverride = (DefaultBasicAlertDialogOverride) target;
                BasicAlertDialogOverrideScope basicAlertDialogOverrideScope = (BasicAlertDialogOverrideScope) callback;
                Composer variants20 = (Composer) obj;
                ((Integer) obj2).getClass();
                defaultBasicAlertDialogOverride.BasicAlertDialog(basicAlertDialogOverrideScope, variants20, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 20:
                DefaultModalWideNavigationRailOverride defaultModalWideNavigationRailOverride = (DefaultModalWideNavigationRailOverride) target;
                ModalWideNavigationRailOverrideScope modalWideNavigationRailOverrideScope = (ModalWideNavigationRailOverrideScope) callback;
                Composer variants21 = (Composer) obj;
                ((Integer) obj2).getClass();
                defaultModalWideNavigationRailOverride.ModalWideNavigationRail(modalWideNavigationRailOverrideScope, variants21, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 21:
                DefaultNavigationBarOverride defaultNavigationBarOverride = (DefaultNavigationBarOverride) target;
                NavigationBarOverrideScope navigationBarOverrideScope = (NavigationBarOverrideScope) callback;
                Composer variants22 = (Composer) obj;
                ((Integer) obj2).getClass();
                defaultNavigationBarOverride.NavigationBar(navigationBarOverrideScope, variants22, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 22:
                DefaultNavigationRailOverride defaultNavigationRailOverride = (DefaultNavigationRailOverride) target;
                NavigationRailOverrideScope navigationRailOverrideScope = (NavigationRailOverrideScope) callback;
                Composer variants23 = (Composer) obj;
                ((Integer) obj2).getClass();
                defaultNavigationRailOverride.NavigationRail(navigationRailOverrideScope, variants23, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 23:
                DefaultShortNavigationBarOverride defaultShortNavigationBarOverride = (DefaultShortNavigationBarOverride) target;
                ShortNavigationBarOverrideScope shortNavigationBarOverrideScope = (ShortNavigationBarOverrideScope) callback;
                Composer variants24 = (Composer) obj;
                ((Integer) obj2).getClass();
                defaultShortNavigationBarOverride.ShortNavigationBar(shortNavigationBarOverrideScope, variants24, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 24:
                DefaultSingleRowTopAppBarOverride defaultSingleRowTopAppBarOverride = (DefaultSingleRowTopAppBarOverride) target;
                SingleRowTopAppBarOverrideScope singleRowTopAppBarOverrideScope = (SingleRowTopAppBarOverrideScope) callback;
                Composer variants25 = (Composer) obj;
                ((Integer) obj2).getClass();
                defaultSingleRowTopAppBarOverride.SingleRowTopAppBar(singleRowTopAppBarOverrideScope, variants25, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 25:
                TextContextMenuSession textContextMenuSession = (TextContextMenuSession) target;
                TextContextMenuData textContextMenuData = (TextContextMenuData) callback;
                Composer variants26 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 25 calls the provider's c function with the stored mask unchanged, as kinds
                // 0 to 8 do.
                DefaultTextContextMenuDropdownProvider_androidKt.c(textContextMenuSession, textContextMenuData, variants26, i2);
                return unit;
            case 26:
                DefaultTwoRowsTopAppBarOverride defaultTwoRowsTopAppBarOverride = (DefaultTwoRowsTopAppBarOverride) target;
                TwoRowsTopAppBarOverrideScope twoRowsTopAppBarOverrideScope = (TwoRowsTopAppBarOverrideScope) callback;
                Composer variants27 = (Composer) obj;
                ((Integer) obj2).getClass();
                defaultTwoRowsTopAppBarOverride.TwoRowsTopAppBar(twoRowsTopAppBarOverrideScope, variants27, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 27:
                DefaultWideNavigationRailOverride defaultWideNavigationRailOverride = (DefaultWideNavigationRailOverride) target;
                WideNavigationRailOverrideScope wideNavigationRailOverrideScope = (WideNavigationRailOverrideScope) callback;
                Composer variants28 = (Composer) obj;
                ((Integer) obj2).getClass();
                defaultWideNavigationRailOverride.WideNavigationRail(wideNavigationRailOverrideScope, variants28, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            // Kind 28 and the default branch invoke a destination lambda with the stored
            // DestinationScope: here a BottomSheet, in the default branch a Dialog.
            case 28:
                DestinationLambda.BottomSheet bottomSheet = (DestinationLambda.BottomSheet) target;
                DestinationScope destinationScope = (DestinationScope) callback;
                Composer variants29 = (Composer) obj;
                ((Integer) obj2).getClass();
                bottomSheet.invoke(destinationScope, variants29, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            // Reached for 29 and for any value outside 0 to 28, negatives included. A target that
            // is not a DestinationLambda.Dialog fails the cast.
            default:
                DestinationLambda.Dialog dialog = (DestinationLambda.Dialog) target;
                DestinationScope destinationScope2 = (DestinationScope) callback;
                Composer variants30 = (Composer) obj;
                ((Integer) obj2).getClass();
                dialog.invoke(destinationScope2, variants30, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
        }
    }
}
