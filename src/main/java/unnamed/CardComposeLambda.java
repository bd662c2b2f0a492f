/*
 * Holds the arguments of one of fifteen composable calls so the call can be repeated later as a
 * two-argument function of a Composer and an Integer. A constructor fills the four object slots,
 * the single boolean and the two int masks. invoke switches on kind, casts the slots back to the
 * types that branch expects, and calls the matching composable with the Composer it was given.
 * Several constructors serve more than one kind whose argument lists share a shape, so the slot a
 * value is written to must agree with the slot its branch reads. The Integer argument is only cast
 * and dereferenced; its value is never used.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderPositions;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MODrawerMenuItem;
import com.sollazo.designsystem.component.MONavigationDrawerKt;
import com.sollazo.designsystem.component.ObjectVisibilityCardKt;
import com.sollazo.feature.augmented.presentation.components.CameraPermissionDialogKt;
import com.sollazo.feature.equipment.presentation.components.FovPreviewKt;
import com.sollazo.feature.menu.domain.model.DashboardHeroContent;
import com.sollazo.feature.menu.presentation.components.DashboardHeroCardKt;
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.MoonEventsSectionKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SaveSceneDialogKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneParameters;
import com.sollazo.mobileobservatorypro.feature.sun.data.AuroraUiState;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.AuroraCardKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenuKt;
import com.sollazo.mobileobservatorypro.tools.MoonEvent;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Raw Function2, so invoke receives both its Composer and its Integer as Object and casts them in
 * every branch.
 */
public final class CardComposeLambda implements Function2 {
    /**
     * Read once per invoke. Values 0 to 13 pick their own case, and any other value, negatives
     * included, runs the default RangeSliderState track.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind. For kind 10, first holds the Bitmap and second
     * the SceneParameters, while for kind 1 all four slots hold Function0 callbacks.
     */
    public final Object first;
    public final Object second;
    /**
     * The one boolean every target receives, though its position varies: it is the first argument
     * of CameraPermissionDialog and the fifth of AuroraCard.
     */
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    /**
     * Caller's changed mask. invoke ORs in 1 before passing it through updateChangedFlags, so 6
     * becomes 7 and 7 stays 7.
     */
    public final int changed;
    /**
     * Passed unchanged as the last argument of the call in every branch.
     */
    public final int defaultFlags;

    /**
     * Kind 10 takes its parameters in the same order SaveSceneDialog receives them. onSave goes to
     * third and onDismiss to fourth, which are the slots case 10 casts to Function2 and Function0.
     */
    public CardComposeLambda(Bitmap bitmap, SceneParameters sceneParameters, boolean flag, Function2 onSave, Function0 onDismiss, int changed, int defaultFlags) {
        this.kind = 10;
        this.first = bitmap;
        this.second = sceneParameters;
        this.flag = flag;
        this.third = onSave;
        this.fourth = onDismiss;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 9 stores the Modifier in third rather than first because case 9 reads it from there.
     * text, firstSlot and secondSlot land in first, second and fourth.
     */
    public CardComposeLambda(Modifier modifier, String text, Function2 firstSlot, Function2 secondSlot, boolean flag, int changed, int defaultFlags) {
        this.kind = 9;
        this.third = modifier;
        this.first = text;
        this.second = firstSlot;
        this.fourth = secondSlot;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 4 keeps secondText in fourth and the Modifier in third, matching the slots case 4 reads
     * for FovInfoRow.
     */
    public CardComposeLambda(ImageVector imageVector, String text, String secondText, Modifier modifier, boolean flag, int changed, int defaultFlags) {
        this.kind = 4;
        this.first = imageVector;
        this.second = text;
        this.fourth = secondText;
        this.third = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Shape: value, value, Modifier, value, then the flag. Case 0 (AuroraCard) and the three Track
     * cases (12, 13 and default) read first, second, third and fourth in exactly the order stored
     * here.
     */
    public CardComposeLambda(Object firstValue, Object secondValue, Modifier modifier, Object fourthValue, boolean flag, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.third = modifier;
        this.fourth = fourthValue;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Shape: value, Modifier, value, flag, function. Cases 2, 5 and 8 read first, third, second
     * and fourth in that order, so the Modifier sits in third although it is the second parameter.
     */
    public CardComposeLambda(Object firstValue, Modifier modifier, Object secondValue, boolean flag, Function function, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.first = firstValue;
        this.third = modifier;
        this.second = secondValue;
        this.flag = flag;
        this.fourth = function;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * action goes to fourth and function to second. Cases 6 and 7 read their Function0 from fourth
     * and their Function1 or second Function0 from second, so swapping the two would make the
     * casts in invoke throw.
     */
    public CardComposeLambda(Object firstValue, Function0 action, Function function, Modifier modifier, boolean flag, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.first = firstValue;
        this.fourth = action;
        this.second = function;
        this.third = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 3 puts the Function0 in fourth and the Modifier in third, the slots case 3 reads for
     * EquipmentSelectionRow.
     */
    public CardComposeLambda(String text, String secondText, boolean flag, Function0 action, Modifier modifier, int changed, int defaultFlags) {
        this.kind = 3;
        this.first = text;
        this.second = secondText;
        this.flag = flag;
        this.fourth = action;
        this.third = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The flag comes first because cases 1 and 11 pass it first. Case 1 casts first, second, third
     * and fourth all to Function0. Case 11 casts first to the presentation mode, second to
     * Function1, third to Modifier and fourth to Function0.
     */
    public CardComposeLambda(boolean flag, Function0 action, Object firstValue, Function function, Object thirdValue, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.fourth = action;
        this.first = firstValue;
        this.second = function;
        this.third = thirdValue;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Unit unit;
        // Computed once before the switch: with changed = 4 the target receives
        // updateChangedFlags(5). Cases 3, 4, 6 and 11 evaluate the same expression inline instead
        // of using this local.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        final int defaultMask = this.defaultFlags;
        switch (this.kind) {
            // AuroraCard takes the slots in their stored order, first to fourth, followed by the
            // flag.
            case 0:
                ((Integer) flags).getClass();
                final AuroraUiState uiState = (AuroraUiState) this.first;
                final Function1 onRefresh = (Function1) this.second;
                final Modifier modifier = (Modifier) this.third;
                final Function0 onShowHistory = (Function0) this.fourth;
                final boolean auroraFlag = this.flag;
                unit = Unit.INSTANCE;
                AuroraCardKt.AuroraCard(uiState, onRefresh, modifier, onShowHistory, auroraFlag, (Composer) composer, changedFlags, defaultMask);
                break;
            // CameraPermissionDialog receives the flag first, then fourth, first, second and
            // third, mirroring the parameter order of the constructor that takes the flag first.
            case 1:
                ((Integer) flags).getClass();
                final Function0 firstAction = (Function0) this.fourth;
                final Function0 secondAction = (Function0) this.first;
                final Function0 thirdAction = (Function0) this.second;
                final Function0 fourthAction = (Function0) this.third;
                final boolean dialogFlag = this.flag;
                unit = Unit.INSTANCE;
                CameraPermissionDialogKt.CameraPermissionDialog(dialogFlag, firstAction, secondAction, thirdAction, fourthAction, (Composer) composer, changedFlags, defaultMask);
                break;
            // The Bitmap is kept in second and the Modifier in third, but DashboardHeroCard takes
            // the Modifier before the Bitmap and the flag before the callback.
            case 2:
                ((Integer) flags).getClass();
                final DashboardHeroContent heroContent = (DashboardHeroContent) this.first;
                final Modifier modifier2 = (Modifier) this.third;
                final Bitmap dashboardPreview = (Bitmap) this.second;
                final Function0 onOpenLayoutEditor = (Function0) this.fourth;
                final boolean heroFlag = this.flag;
                unit = Unit.INSTANCE;
                DashboardHeroCardKt.DashboardHeroCard(heroContent, modifier2, dashboardPreview, heroFlag, onOpenLayoutEditor, (Composer) composer, changedFlags, defaultMask);
                break;
            case 3:
                ((Integer) flags).getClass();
                String title = (String) this.first;
                final String subtitle = (String) this.second;
                final Function0 onClick = (Function0) this.fourth;
                final Modifier modifier3 = (Modifier) this.third;
                final boolean selectionFlag = this.flag;
                unit = Unit.INSTANCE;
                EquipmentSelectionCardKt.EquipmentSelectionRow(title, subtitle, selectionFlag, onClick, modifier3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaultMask);
                break;
            case 4:
                ((Integer) flags).getClass();
                final ImageVector imageVector = (ImageVector) this.first;
                final String firstText = (String) this.second;
                final String secondText = (String) this.fourth;
                final Modifier modifier4 = (Modifier) this.third;
                final boolean previewFlag = this.flag;
                unit = Unit.INSTANCE;
                FovPreviewKt.FovInfoRow(imageVector, firstText, secondText, modifier4, previewFlag, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaultMask);
                break;
            // Label receives the flag in fourth position, between the interaction source and the
            // content slot.
            case 5:
                ((Integer) flags).intValue();
                final Function3 label = (Function3) this.first;
                final Modifier modifier5 = (Modifier) this.third;
                final MutableInteractionSource interactionSource = (MutableInteractionSource) this.second;
                final Function2 labelContent = (Function2) this.fourth;
                final boolean persistent = this.flag;
                unit = Unit.INSTANCE;
                LabelKt.Label(label, modifier5, interactionSource, persistent, labelContent, (Composer) composer, changedFlags, defaultMask);
                break;
            // The drawer item reads its Function0 from fourth and its Function1 from second, the
            // reverse of their parameter order in updateExpandableSection.
            case 6:
                ((Integer) flags).getClass();
                final MODrawerMenuItem item = (MODrawerMenuItem) this.first;
                final Function0 onToggleExpand = (Function0) this.fourth;
                final Function1 onItemClick = (Function1) this.second;
                final Modifier modifier6 = (Modifier) this.third;
                final boolean drawerFlag = this.flag;
                unit = Unit.INSTANCE;
                MONavigationDrawerKt.updateExpandableSection(item, onToggleExpand, onItemClick, modifier6, drawerFlag, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaultMask);
                break;
            // Same slot layout as case 6, except second holds a second Function0 instead of a
            // Function1.
            case 7:
                ((Integer) flags).getClass();
                final MoonEvent event = (MoonEvent) this.first;
                final Function0 onSetAlarm = (Function0) this.fourth;
                final Function0 onShowOnMap = (Function0) this.second;
                final Modifier modifier7 = (Modifier) this.third;
                final boolean eventFlag = this.flag;
                unit = Unit.INSTANCE;
                MoonEventsSectionKt.MoonEventItem(event, onSetAlarm, onShowOnMap, modifier7, eventFlag, (Composer) composer, changedFlags, defaultMask);
                break;
            // DismissibleNavigationDrawer takes drawer content, Modifier, DrawerState, the flag as
            // gesture switch, then the main content.
            case 8:
                ((Integer) flags).intValue();
                final Function2 drawerContent = (Function2) this.first;
                final Modifier modifier8 = (Modifier) this.third;
                final DrawerState drawerState = (DrawerState) this.second;
                final Function2 content = (Function2) this.fourth;
                final boolean gesturesEnabled = this.flag;
                unit = Unit.INSTANCE;
                NavigationDrawerKt.DismissibleNavigationDrawer(drawerContent, modifier8, drawerState, gesturesEnabled, content, (Composer) composer, changedFlags, defaultMask);
                break;
            // ObjectVisibilityCard takes the Modifier first, so third is passed ahead of first,
            // second and fourth.
            case 9:
                ((Integer) flags).intValue();
                final Modifier modifier9 = (Modifier) this.third;
                final String cardTitle = (String) this.first;
                final Function2 isVisible = (Function2) this.second;
                final Function2 onToggle = (Function2) this.fourth;
                final boolean cardFlag = this.flag;
                unit = Unit.INSTANCE;
                ObjectVisibilityCardKt.ObjectVisibilityCard(modifier9, cardTitle, isVisible, onToggle, cardFlag, (Composer) composer, changedFlags, defaultMask);
                break;
            case 10:
                ((Integer) flags).getClass();
                final Bitmap capturedPreview = (Bitmap) this.first;
                final SceneParameters parameters = (SceneParameters) this.second;
                final Function2 onSave = (Function2) this.third;
                final Function0 onDismiss = (Function0) this.fourth;
                final boolean sceneFlag = this.flag;
                unit = Unit.INSTANCE;
                SaveSceneDialogKt.SaveSceneDialog(capturedPreview, parameters, sceneFlag, onSave, onDismiss, (Composer) composer, changedFlags, defaultMask);
                break;
            // Like case 1, the flag is passed first. first is cast to the presentation mode and
            // third to the Modifier.
            case 11:
                ((Integer) flags).getClass();
                final Function0 onClose = (Function0) this.fourth;
                final SkyViewPresentationMode selectedMode = (SkyViewPresentationMode) this.first;
                final Function1 onSelect = (Function1) this.second;
                final Modifier modifier10 = (Modifier) this.third;
                final boolean menuFlag = this.flag;
                unit = Unit.INSTANCE;
                SkyViewSettingsMenuKt.showSkyStyleSubmenu(menuFlag, onClose, selectedMode, onSelect, modifier10, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaultMask);
                break;
            // Cases 12, 13 and default call the Track overload of the SliderDefaults instance
            // stored in first. They differ only in whether second holds a SliderState,
            // SliderPositions or RangeSliderState.
            case 12:
                ((Integer) flags).getClass();
                final SliderDefaults defaults = (SliderDefaults) this.first;
                final SliderState sliderState = (SliderState) this.second;
                final Modifier modifier11 = (Modifier) this.third;
                final SliderColors colors2 = (SliderColors) this.fourth;
                final boolean trackEnabled = this.flag;
                SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                unit = Unit.INSTANCE;
                defaults.Track(sliderState, modifier11, colors2, trackEnabled, (Composer) composer, changedFlags, defaultMask);
                break;
            case 13:
                ((Integer) flags).getClass();
                final SliderDefaults defaults2 = (SliderDefaults) this.first;
                final SliderPositions sliderPositions = (SliderPositions) this.second;
                final Modifier modifier12 = (Modifier) this.third;
                final SliderColors colors3 = (SliderColors) this.fourth;
                final boolean trackEnabled2 = this.flag;
                SliderDefaults sliderDefaults2 = SliderDefaults.INSTANCE;
                unit = Unit.INSTANCE;
                defaults2.Track(sliderPositions, modifier12, colors3, trackEnabled2, (Composer) composer, changedFlags, defaultMask);
                break;
            // Every kind outside 0 to 13 arrives here, so second must then be a RangeSliderState
            // or the cast throws ClassCastException.
            default:
                ((Integer) flags).getClass();
                final SliderDefaults defaults3 = (SliderDefaults) this.first;
                final RangeSliderState rangeSliderState = (RangeSliderState) this.second;
                final Modifier modifier13 = (Modifier) this.third;
                final SliderColors colors4 = (SliderColors) this.fourth;
                final boolean trackEnabled3 = this.flag;
                SliderDefaults sliderDefaults3 = SliderDefaults.INSTANCE;
                unit = Unit.INSTANCE;
                defaults3.Track(rangeSliderState, modifier13, colors4, trackEnabled3, (Composer) composer, changedFlags, defaultMask);
                break;
        }
        return unit;
    }
}
