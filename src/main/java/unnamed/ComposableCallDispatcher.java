/*
 * Records the arguments of one composable call so that the call can be replayed later with a fresh
 * Composer, in the shape of a Function2 taking a Composer and a changed int. Each constructor
 * spreads its arguments over six generic object slots plus a boolean, the changed bits and the
 * default-parameter bits, and sets kind either itself or from a value the caller passes. invoke
 * switches on kind, casts the slots back to the parameter types of one composable, and calls it
 * with the stored changed bits forced to recompose. The switch cases must read each slot with the
 * same type the matching constructor stored there; a mismatch only shows up as a
 * ClassCastException when invoke runs.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.DayVisibilityCardKt;
import com.sollazo.designsystem.component.MODropdownMenuKt;
import com.sollazo.designsystem.component.MOZoomButtonsKt;
import com.sollazo.designsystem.component.SettingsDownloadSectionKt;
import com.sollazo.designsystem.component.TimeControlButtonsKt;
import com.sollazo.designsystem.component.WhatsNewDialogKt;
import com.sollazo.designsystem.component.WhatsNewDialogStyle;
import com.sollazo.designsystem.component.WhatsNewPage;
import com.sollazo.designsystem.component.YearVisibilityCardKt;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.components.EquipmentListItemKt;
import com.sollazo.feature.events.presentation.components.UserPresetMenuItemKt;
import com.sollazo.feature.events.presentation.models.UserEventPreset;
import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.presentation.components.LegacyMenuItemComponentsKt;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ObjectActionBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.ShareableScene;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ImportSceneBottomSheetKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Every field is final and assigned once in a constructor, so one instance can be invoked any
 * number of times and each call replays the same arguments.
 */
public final class ComposableCallDispatcher implements Function2 {
    // Selects which composable invoke() restarts
    public final int kind;
    /**
     * The slots carry no fixed meaning: first is the ContextMenuState for kind 1, the equipment
     * item for kinds 3 to 7 and the first action for kind 11, so read each case to learn what a
     * slot holds.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    /**
     * Holds a Modifier in every case except kind 8, where it holds the import sheet's third
     * action.
     */
    public final Object sixth;
    /**
     * The single primitive boolean each target takes; its position in the call differs per kind,
     * for example enabled for ContextMenuArea but the leading isRefreshing argument for
     * PullToRefreshBox.
     */
    public final boolean flag;
    public final Object third;
    public final Object fifth;
    /**
     * Changed bits of the recorded call; invoke ORs bit 0 into a local copy and never alters this
     * field.
     */
    public final int changed;
    /**
     * Default-parameter mask of the recorded call, passed through untouched so the target applies
     * the same defaults on every replay.
     */
    public final int defaultFlags;

    /**
     * Kind 1, ContextMenuArea: enabled goes to flag and content to fifth, matching the reads in
     * case 1.
     */
    public ComposableCallDispatcher(ContextMenuState state, Function0 onDismiss, Function1 contextMenuBuilder,
            Modifier modifier, boolean enabled, Function0 onOpenGesture, Function2 content, int changed,
            int defaultFlags) {
        kind = 1;
        this.first = state;
        this.second = onDismiss;
        this.fourth = contextMenuBuilder;
        this.sixth = modifier;
        this.flag = enabled;
        this.third = onOpenGesture;
        this.fifth = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Shared by the two visibility cards, with kind supplied by the caller; case 2 casts third to
     * Function3 while the default branch casts it to Function0, so the lambda stored in
     * firstContent must fit the chosen kind.
     */
    public ComposableCallDispatcher(Modifier modifier, String firstText, String secondText, Function firstContent,
            Function2 secondContent, boolean flag, Function3 thirdContent, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        sixth = modifier;
        first = firstText;
        second = secondText;
        third = firstContent;
        fourth = secondContent;
        this.flag = flag;
        fifth = thirdContent;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 19, WhatsNewPageContent: page is stored in second and text in first, the reverse of
     * their parameter order, and case 19 reads them back the same way.
     */
    public ComposableCallDispatcher(WhatsNewPage page, String text, WhatsNewDialogStyle style, boolean flag,
            Integer number, ImageVector icon, Modifier modifier, int changed, int defaultFlags) {
        kind = 19;
        this.second = page;
        this.first = text;
        this.third = style;
        this.flag = flag;
        this.fourth = number;
        this.fifth = icon;
        this.sixth = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 4, TelescopeListItem: the modifier is kept in sixth even though it is the fourth
     * argument of the target, so the actions fill second to fifth without a gap.
     */
    public ComposableCallDispatcher(Equipment.Telescope telescope, boolean flag, Function0 firstAction,
            Modifier modifier, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int changed,
            int defaultFlags) {
        kind = 4;
        this.first = telescope;
        this.flag = flag;
        this.second = firstAction;
        this.sixth = modifier;
        this.third = secondAction;
        this.fourth = thirdAction;
        this.fifth = fourthAction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 9, LegacyCelestialObjectMenuItem: the MenuItem goes to second and the first string to
     * first, with the remaining strings in third and fourth.
     */
    public ComposableCallDispatcher(MenuItem item, Modifier modifier, String firstText, String secondText,
            String thirdText, boolean flag, Function0 onClick, int changed, int defaultFlags) {
        kind = 9;
        this.second = item;
        this.sixth = modifier;
        this.first = firstText;
        this.third = secondText;
        this.fourth = thirdText;
        this.flag = flag;
        this.fifth = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 12, ObjectActionBottomSheet: optionalFlag is a boxed Boolean kept in fifth, separate
     * from the primitive flag, so it may carry null.
     */
    public ComposableCallDispatcher(CelestialObject celestialObject, Function0 firstAction, Function1 onResult,
            Modifier modifier, Function0 secondAction, Boolean optionalFlag, boolean flag, int changed,
            int defaultFlags) {
        kind = 12;
        this.first = celestialObject;
        this.second = firstAction;
        this.fourth = onResult;
        this.sixth = modifier;
        this.third = secondAction;
        this.fifth = optionalFlag;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 8, ImportSceneBottomSheet: the only layout without a Modifier, so the third action
     * takes the sixth slot.
     */
    public ComposableCallDispatcher(ShareableScene scene, String text, boolean flag, Integer number,
            Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changed, int defaultFlags) {
        kind = 8;
        this.second = scene;
        this.first = text;
        this.flag = flag;
        this.third = number;
        this.fourth = firstAction;
        this.fifth = secondAction;
        this.sixth = thirdAction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Caller-chosen kind with the subject in first, two plain values in second and third, two
     * functions in fourth and fifth and the modifier in sixth; cases such as 0 and 16 read their
     * slots in this layout.
     */
    public ComposableCallDispatcher(Object subject, Modifier modifier, boolean flag, Object secondValue,
            Object thirdValue, Function firstFunction, Function secondFunction, int changed, int defaultFlags,
            int kind) {
        this.kind = kind;
        first = subject;
        sixth = modifier;
        this.flag = flag;
        second = secondValue;
        third = thirdValue;
        fourth = firstFunction;
        fifth = secondFunction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fills the same slots as the constructor above and differs only in parameter order, with
     * modifier and flag taken last.
     */
    public ComposableCallDispatcher(Object subject, Object secondValue, Object thirdValue, Function firstFunction,
            Function secondFunction, Modifier modifier, boolean flag, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        first = subject;
        second = secondValue;
        third = thirdValue;
        fourth = firstFunction;
        fifth = secondFunction;
        sixth = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Caller-chosen kind for the four-action shape: subject in first, actions in second to fifth,
     * modifier in sixth, which is the layout read by cases 3, 5, 6, 7, 11, 15 and 18.
     */
    public ComposableCallDispatcher(Object subject, boolean flag, Function0 firstAction, Function0 secondAction,
            Function0 thirdAction, Function0 fourthAction, Modifier modifier, int changed, int defaultFlags,
            int kind) {
        this.kind = kind;
        first = subject;
        this.flag = flag;
        second = firstAction;
        third = secondAction;
        fourth = thirdAction;
        fifth = fourthAction;
        sixth = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 14, SettingsDownloadSection: the four strings fill first to fourth in order and onClick
     * goes to fifth.
     */
    public ComposableCallDispatcher(String firstText, String secondText, String thirdText, String fourthText,
            boolean flag, Function0 onClick, Modifier modifier, int changed, int defaultFlags) {
        kind = 14;
        this.first = firstText;
        this.second = secondText;
        this.third = thirdText;
        this.fourth = fourthText;
        this.flag = flag;
        this.fifth = onClick;
        this.sixth = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 17, TimeControlButton: the label string goes to fourth and the Color to fifth, so the
     * modifier stays in sixth as in most kinds.
     */
    public ComposableCallDispatcher(String text, boolean flag, Function0 firstAction, Function0 secondAction,
            String label, Modifier modifier, Color color, int changed, int defaultFlags) {
        kind = 17;
        this.first = text;
        this.flag = flag;
        this.second = firstAction;
        this.third = secondAction;
        this.fourth = label;
        this.sixth = modifier;
        this.fifth = color;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 10, MODropdownMenuItem: enabled goes to flag and contentPadding to fifth, after the
     * leading and trailing icon slots.
     */
    public ComposableCallDispatcher(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon,
            Function2 trailingIcon, boolean enabled, PaddingValues contentPadding, int changed, int defaultFlags) {
        kind = 10;
        this.first = text;
        this.second = onClick;
        this.sixth = modifier;
        this.third = leadingIcon;
        this.fourth = trailingIcon;
        this.flag = enabled;
        this.fifth = contentPadding;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 13, PullToRefreshBox: isRefreshing goes to flag, which frees first for onRefresh and
     * moves state to second.
     */
    public ComposableCallDispatcher(boolean isRefreshing, Function0 onRefresh, Modifier modifier,
            PullToRefreshState state, Alignment contentAlignment, Function3 indicator, Function3 content,
            int changed, int defaultFlags) {
        kind = 13;
        this.flag = isRefreshing;
        this.first = onRefresh;
        this.sixth = modifier;
        this.second = state;
        this.third = contentAlignment;
        this.fourth = indicator;
        this.fifth = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Calls exactly one composable and returns Unit; composerArg must be a Composer and changedArg
     * an Integer, or the casts throw before anything is drawn.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fetched once so every branch returns the same Unit instance.
        Unit unit = Unit.INSTANCE;
        // Setting the lowest bit forces the restarted composable to recompose
        switch (kind) {
            // Case 0 passes third to CalculatorSelectionField as a plain Object, so no cast checks
            // it here and any mismatch surfaces inside the callee.
            case 0:
                {
                    String text = (String) first;
                    List items = (List) second;
                    Function1 firstCallback = (Function1) fourth;
                    Function1 secondCallback = (Function1) fifth;
                    Modifier modifier = (Modifier) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // With changed = 6 (0b0110) the OR yields 7 (0b0111) before updateChangedFlags
                    // processes it; the incoming changedArg above is unboxed but not used for
                    // this.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AstroCalculatorsScreenKt.CalculatorSelectionField(text, items, third, firstCallback,
                            secondCallback, modifier, flag, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // ContextMenuArea takes flag fifth, between the modifier and onOpenGesture, so the
            // locals are passed out of slot order.
            case 1:
                {
                    ContextMenuState state = (ContextMenuState) first;
                    Function0 onDismiss = (Function0) second;
                    Function1 contextMenuBuilder = (Function1) fourth;
                    Modifier modifier = (Modifier) sixth;
                    Function0 onOpenGesture = (Function0) third;
                    Function2 content = (Function2) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ContextMenuAreaKt.ContextMenuArea(state, onDismiss, contextMenuBuilder, modifier, flag,
                            onOpenGesture, content, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // Here third is cast to Function3, unlike the default branch, which reads the same
            // slot as a Function0.
            case 2:
                {
                    Modifier modifier = (Modifier) sixth;
                    String firstText = (String) first;
                    String secondText = (String) second;
                    Function3 firstContent = (Function3) third;
                    Function2 secondContent = (Function2) fourth;
                    Function3 thirdContent = (Function3) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DayVisibilityCardKt.DayVisibilityCard(modifier, firstText, secondText, firstContent,
                            secondContent, flag, thirdContent, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // Camera item: four actions come from second to fifth and the modifier from sixth, the
            // same slots the telescope, eyepiece and lens cases read.
            case 3:
                {
                    Equipment.Camera camera = (Equipment.Camera) first;
                    Function0 firstAction = (Function0) second;
                    Function0 secondAction = (Function0) third;
                    Function0 thirdAction = (Function0) fourth;
                    Function0 fourthAction = (Function0) fifth;
                    Modifier modifier = (Modifier) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    EquipmentListItemKt.CameraListItem(camera, flag, firstAction, secondAction, thirdAction,
                            fourthAction, modifier, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // Same slots as the camera case, but TelescopeListItem takes the modifier between the
            // first action and the remaining three.
            case 4:
                {
                    Equipment.Telescope telescope = (Equipment.Telescope) first;
                    Function0 firstAction = (Function0) second;
                    Modifier modifier = (Modifier) sixth;
                    Function0 secondAction = (Function0) third;
                    Function0 thirdAction = (Function0) fourth;
                    Function0 fourthAction = (Function0) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    EquipmentListItemKt.TelescopeListItem(telescope, flag, firstAction, modifier, secondAction,
                            thirdAction, fourthAction, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // Eyepiece item: argument order matches the camera case exactly, with flag second.
            case 5:
                {
                    Equipment.Eyepiece eyepiece = (Equipment.Eyepiece) first;
                    Function0 firstAction = (Function0) second;
                    Function0 secondAction = (Function0) third;
                    Function0 thirdAction = (Function0) fourth;
                    Function0 fourthAction = (Function0) fifth;
                    Modifier modifier = (Modifier) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    EquipmentListItemKt.EyepieceListItem(eyepiece, flag, firstAction, secondAction, thirdAction,
                            fourthAction, modifier, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // Lens item: argument order matches the camera and eyepiece cases.
            case 6:
                {
                    Equipment.Lens lens = (Equipment.Lens) first;
                    Function0 firstAction = (Function0) second;
                    Function0 secondAction = (Function0) third;
                    Function0 thirdAction = (Function0) fourth;
                    Function0 fourthAction = (Function0) fifth;
                    Modifier modifier = (Modifier) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    EquipmentListItemKt.LensListItem(lens, flag, firstAction, secondAction, thirdAction,
                            fourthAction, modifier, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // BinocularsListItem takes the modifier second and flag third, ahead of the four
            // actions.
            case 7:
                {
                    Equipment.Binoculars binoculars = (Equipment.Binoculars) first;
                    Modifier modifier = (Modifier) sixth;
                    Function0 firstAction = (Function0) second;
                    Function0 secondAction = (Function0) third;
                    Function0 thirdAction = (Function0) fourth;
                    Function0 fourthAction = (Function0) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    EquipmentListItemKt.BinocularsListItem(binoculars, modifier, flag, firstAction, secondAction,
                            thirdAction, fourthAction, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // The one case where sixth is cast to Function0 rather than Modifier; number is a
            // boxed Integer and may be null.
            case 8:
                {
                    ShareableScene scene = (ShareableScene) second;
                    String text = (String) first;
                    Integer number = (Integer) third;
                    Function0 firstAction = (Function0) fourth;
                    Function0 secondAction = (Function0) fifth;
                    Function0 thirdAction = (Function0) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ImportSceneBottomSheetKt.ImportSceneBottomSheet(scene, text, flag, number, firstAction,
                            secondAction, thirdAction, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // The MenuItem comes from second while the first string comes from first, mirroring
            // how the kind 9 constructor stored them.
            case 9:
                {
                    MenuItem item = (MenuItem) second;
                    Modifier modifier = (Modifier) sixth;
                    String firstText = (String) first;
                    String secondText = (String) third;
                    String thirdText = (String) fourth;
                    Function0 onClick = (Function0) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    LegacyMenuItemComponentsKt.LegacyCelestialObjectMenuItem(item, modifier, firstText, secondText,
                            thirdText, flag, onClick, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // The text and both icons are Function2 composable lambdas; contentPadding is read
            // from fifth.
            case 10:
                {
                    Function2 text = (Function2) first;
                    Function0 onClick = (Function0) second;
                    Modifier modifier = (Modifier) sixth;
                    Function2 leadingIcon = (Function2) third;
                    Function2 trailingIcon = (Function2) fourth;
                    PaddingValues contentPadding = (PaddingValues) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    MODropdownMenuKt.MODropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, flag,
                            contentPadding, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // All five slots from first to fifth are actions, and the zoom buttons take flag after
            // the modifier.
            case 11:
                {
                    Function0 firstAction = (Function0) first;
                    Function0 secondAction = (Function0) second;
                    Function0 thirdAction = (Function0) third;
                    Function0 fourthAction = (Function0) fourth;
                    Function0 fifthAction = (Function0) fifth;
                    Modifier modifier = (Modifier) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    MOZoomButtonsKt.MOZoomButtons(firstAction, secondAction, thirdAction, fourthAction, fifthAction,
                            modifier, flag, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // A null in fifth casts cleanly to Boolean and reaches ObjectActionBottomSheet as
            // null, while flag is always a definite true or false.
            case 12:
                {
                    CelestialObject celestialObject = (CelestialObject) first;
                    Function0 firstAction = (Function0) second;
                    Function1 onResult = (Function1) fourth;
                    Modifier modifier = (Modifier) sixth;
                    Function0 secondAction = (Function0) third;
                    Boolean optionalFlag = (Boolean) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ObjectActionBottomSheetKt.ObjectActionBottomSheet(celestialObject, firstAction, onResult,
                            modifier, secondAction, optionalFlag, flag, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // PullToRefreshBox takes flag first, which is why onRefresh lives in first rather than
            // second.
            case 13:
                {
                    Function0 onRefresh = (Function0) first;
                    Modifier modifier = (Modifier) sixth;
                    PullToRefreshState state = (PullToRefreshState) second;
                    Alignment contentAlignment = (Alignment) third;
                    Function3 indicator = (Function3) fourth;
                    Function3 content = (Function3) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    PullToRefreshKt.PullToRefreshBox(flag, onRefresh, modifier, state, contentAlignment, indicator,
                            content, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // The four strings pass through in slot order, followed by flag, onClick and the
            // modifier.
            case 14:
                {
                    String firstText = (String) first;
                    String secondText = (String) second;
                    String thirdText = (String) third;
                    String fourthText = (String) fourth;
                    Function0 onClick = (Function0) fifth;
                    Modifier modifier = (Modifier) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SettingsDownloadSectionKt.SettingsDownloadSection(firstText, secondText, thirdText, fourthText,
                            flag, onClick, modifier, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // Sky-area preset item: same slot layout and argument order as the camera case, with
            // the preset in first.
            case 15:
                {
                    UserSkyAreaSearchPreset preset = (UserSkyAreaSearchPreset) first;
                    Function0 firstAction = (Function0) second;
                    Function0 secondAction = (Function0) third;
                    Function0 thirdAction = (Function0) fourth;
                    Function0 fourthAction = (Function0) fifth;
                    Modifier modifier = (Modifier) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SkyAreaSearchFormKt.SkyAreaPresetMenuItem(preset, flag, firstAction, secondAction, thirdAction,
                            fourthAction, modifier, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // Slider takes flag third; thumb and track are Function3 composable lambdas from
            // fourth and fifth.
            case 16:
                {
                    SliderState state = (SliderState) first;
                    Modifier modifier = (Modifier) sixth;
                    SliderColors colors = (SliderColors) second;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) third;
                    Function3 thumb = (Function3) fourth;
                    Function3 track = (Function3) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SliderKt.Slider(state, modifier, flag, colors, interactionSource, thumb, track, composer,
                            updatedChanged, defaultFlags);
                    return unit;
                }
            // The Color in fifth was boxed when stored and is cast back here; label comes from
            // fourth.
            case 17:
                {
                    String text = (String) first;
                    Function0 firstAction = (Function0) second;
                    Function0 secondAction = (Function0) third;
                    String label = (String) fourth;
                    Modifier modifier = (Modifier) sixth;
                    Color color = (Color) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    TimeControlButtonsKt.TimeControlButton(text, flag, firstAction, secondAction, label, modifier,
                            color, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // Event preset item: same slot layout and argument order as the sky-area preset case.
            case 18:
                {
                    UserEventPreset preset = (UserEventPreset) first;
                    Function0 firstAction = (Function0) second;
                    Function0 secondAction = (Function0) third;
                    Function0 thirdAction = (Function0) fourth;
                    Function0 fourthAction = (Function0) fifth;
                    Modifier modifier = (Modifier) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    UserPresetMenuItemKt.UserPresetMenuItem(preset, flag, firstAction, secondAction, thirdAction,
                            fourthAction, modifier, composer, updatedChanged, defaultFlags);
                    return unit;
                }
            // Page and text are read from second and first, undoing the swap made by the kind 19
            // constructor.
            case 19:
                {
                    WhatsNewPage page = (WhatsNewPage) second;
                    String text = (String) first;
                    WhatsNewDialogStyle style = (WhatsNewDialogStyle) third;
                    Integer number = (Integer) fourth;
                    ImageVector icon = (ImageVector) fifth;
                    Modifier modifier = (Modifier) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    WhatsNewDialogKt.WhatsNewPageContent(page, text, style, flag, number, icon, modifier, composer,
                            updatedChanged, defaultFlags);
                    return unit;
                }
            // Catches every kind outside 0 to 19, so an unlisted kind renders YearVisibilityCard
            // instead of failing, and third must then be a Function0.
            default:
                {
                    Modifier modifier = (Modifier) sixth;
                    String firstText = (String) first;
                    String secondText = (String) second;
                    Function0 firstContent = (Function0) third;
                    Function2 secondContent = (Function2) fourth;
                    Function3 thirdContent = (Function3) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    YearVisibilityCardKt.YearVisibilityCard(modifier, firstText, secondText, firstContent,
                            secondContent, flag, thirdContent, composer, updatedChanged, defaultFlags);
                    return unit;
                }
        }
    }
}
