/*
 * Captures the arguments of one of ten composable calls so they can be replayed later as a
 * Function2 of a Composer and a change mask. Each constructor fixes classId and writes its
 * arguments into four shared Object slots plus two booleans and two ints. invoke switches on
 * classId, casts the slots back to the types that constructor stored, and forwards them to the
 * matching composable. The targets are an augmented-settings menu, an edge-to-edge dialog, a
 * tooltip, a checkbox, a filter setting row, a navigation submenu, a radio button, a selectable
 * list item, a text-field container box and a bottom-navigation call. Every target but the last
 * gets changed with its lowest bit set and passed through updateChangedFlags.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import com.sollazo.designsystem.component.WhatsNewDialogKt;
import com.sollazo.designsystem.component.selection.SelectableListItemWrapperKt;
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsMenuKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.FilterSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigateSubmenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableWrapper2 implements Function2 {
    /**
     * Only the constructors set it, to a value from 0 to 9, and invoke reads it once to pick the
     * call. It keeps the casts in invoke in step with what was stored.
     */
    public final int classId;
    /**
     * Shared slot whose type depends on classId: a PagerState, an InteractionSource, a label
     * String, DialogProperties, a MutableState, RadioButtonColors, or a Function1 or Function0
     * callback.
     */
    public final Object state;
    public final int changed;
    /**
     * enabled and selected are forwarded by position, so each one means whatever the target's
     * parameter at that position means, whatever its name says.
     */
    public final boolean enabled;
    public final boolean selected;
    /**
     * Shared slot that holds a Function0 in most variants, but TextFieldDefaults for classId 8, a
     * TooltipState for 2 and CheckboxColors for 3.
     */
    public final Object callback;
    /**
     * Shared slot that holds, depending on classId, the composable body, a second callback, a
     * description, colors or an interaction source.
     */
    public final Object content;
    /**
     * Holds a Shape for classId 8 and a Function0 for classId 9. Every other variant keeps a
     * Modifier here.
     */
    public final Object modifier;
    public final int defaultFlags;

    /**
     * classId 9 puts the three actions in callback, content and modifier. Its first int is later
     * passed as an ordinary argument, not as change flags.
     */
    public ComposableWrapper2(PagerState pagerState, int changed, boolean enabled, boolean selected, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int defaultFlags) {
        this.classId = 9;
        this.state = pagerState;
        this.changed = changed;
        this.enabled = enabled;
        this.selected = selected;
        this.callback = firstAction;
        this.content = secondAction;
        this.modifier = thirdAction;
        this.defaultFlags = defaultFlags;
    }

    /**
     * classId 8 puts the defaults object in callback so invoke can call ContainerBox on it. The
     * shape is kept in modifier.
     */
    public ComposableWrapper2(TextFieldDefaults defaults, boolean enabled, boolean selected, InteractionSource interactionSource, TextFieldColors colors, Shape shape, int changed, int defaultFlags) {
        this.classId = 8;
        this.callback = defaults;
        this.enabled = enabled;
        this.selected = selected;
        this.state = interactionSource;
        this.content = colors;
        this.modifier = shape;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * classId 4 puts the label in the state slot and the description in the content slot.
     */
    public ComposableWrapper2(String label, String description, boolean enabled, Function0 callback, Modifier modifier, boolean selected, int changed, int defaultFlags) {
        this.classId = 4;
        this.state = label;
        this.content = description;
        this.enabled = enabled;
        this.callback = callback;
        this.modifier = modifier;
        this.selected = selected;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * classId 1 puts the dialog properties in the state slot and the Function3 body in content.
     */
    public ComposableWrapper2(Function0 callback, Modifier modifier, DialogProperties properties, boolean enabled, boolean selected, Function3 content, int changed, int defaultFlags) {
        this.classId = 1;
        this.callback = callback;
        this.modifier = modifier;
        this.state = properties;
        this.enabled = enabled;
        this.selected = selected;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * classId 2 puts the TooltipState in callback and the MutableState in state, the reverse of
     * what the field names suggest.
     */
    public ComposableWrapper2(boolean enabled, TooltipState tooltipState, MutableState mutableState, boolean selected, Modifier modifier, Function2 content, int changed, int defaultFlags) {
        this.classId = 2;
        this.enabled = enabled;
        this.callback = tooltipState;
        this.state = mutableState;
        this.selected = selected;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * classId 6 puts the colors in state and the interaction source in content.
     */
    public ComposableWrapper2(boolean enabled, Function0 callback, Modifier modifier, boolean selected, RadioButtonColors colors, MutableInteractionSource interactionSource, int changed,
            int defaultFlags) {
        this.classId = 6;
        this.enabled = enabled;
        this.callback = callback;
        this.modifier = modifier;
        this.selected = selected;
        this.state = colors;
        this.content = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * classId 0 puts onChange in state and onSelect in content.
     */
    public ComposableWrapper2(boolean enabled, Function0 callback, Function1 onChange, Modifier modifier, boolean selected, Function1 onSelect, int changed, int defaultFlags) {
        this.classId = 0;
        this.enabled = enabled;
        this.callback = callback;
        this.state = onChange;
        this.modifier = modifier;
        this.selected = selected;
        this.content = onSelect;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * classId 5 uses the same layout as classId 0, except that content holds a dismiss Function0
     * instead of a Function1.
     */
    public ComposableWrapper2(boolean enabled, Function0 callback, Function1 onChange, Function0 onDismiss, Modifier modifier, boolean selected, int changed, int defaultFlags) {
        this.classId = 5;
        this.enabled = enabled;
        this.callback = callback;
        this.state = onChange;
        this.content = onDismiss;
        this.modifier = modifier;
        this.selected = selected;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * classId 3 has no Function0. The CheckboxColors go in the callback slot and onChange goes in
     * state.
     */
    public ComposableWrapper2(boolean enabled, Function1 onChange, Modifier modifier, boolean selected, CheckboxColors colors, MutableInteractionSource interactionSource, int changed, int defaultFlags) {
        this.classId = 3;
        this.enabled = enabled;
        this.state = onChange;
        this.modifier = modifier;
        this.selected = selected;
        this.callback = colors;
        this.content = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * classId 7 puts the secondary callback in state and the Function2 body in content.
     */
    public ComposableWrapper2(boolean enabled, boolean selected, Function0 callback, Function0 secondaryCallback, Modifier modifier, Function2 content, int changed, int defaultFlags) {
        this.classId = 7;
        this.enabled = enabled;
        this.selected = selected;
        this.callback = callback;
        this.state = secondaryCallback;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Each case reads the slots in the layout its constructor wrote. classId is fixed together
        // with that layout, so the casts below hold.
        switch (this.classId) {
            case 0: {
                Function0 function = (Function0) this.callback;
                Function1 onChange = (Function1) this.state;
                Modifier modifier = (Modifier) this.modifier;
                Function1 onSelect = (Function1) this.content;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // ORing 1 sets the lowest change bit, which Compose uses to make the restarted
                // call run its body rather than skip. updateChangedFlags then normalises the mask
                // before it is passed on.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AugmentedSettingsMenuKt.AugmentedSettingsMenu(this.enabled, function, onChange, modifier, this.selected, onSelect, composer, updatedChanged, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 onDismiss = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                DialogProperties dialogProperties = (DialogProperties) this.state;
                Function3 dialogContent = (Function3) this.content;
                // In every case the Integer argument is only cast, with intValue or getClass, and
                // then dropped. The stored changed is used in its place.
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BasicEdgeToEdgeDialog_androidKt.BasicEdgeToEdgeDialog(onDismiss, modifier, dialogProperties, this.enabled, this.selected, dialogContent, composer, updatedChanged, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                TooltipState tooltipState = (TooltipState) this.callback;
                MutableState mutableState = (MutableState) this.state;
                Modifier modifier = (Modifier) this.modifier;
                Function2 tooltipContent = (Function2) this.content;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The arguments keep the constructor's order: enabled, the tooltip state, the
                // MutableState, selected, modifier and the body.
                BasicTooltipKt.b(this.enabled, tooltipState, mutableState, this.selected, modifier, tooltipContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 onCheckedChange = (Function1) this.state;
                Modifier modifier = (Modifier) this.modifier;
                CheckboxColors checkboxColors = (CheckboxColors) this.callback;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.content;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Material3's Checkbox takes checked first and enabled fourth. So here the field
                // enabled carries the checked value, and selected carries the enabled flag.
                CheckboxKt.Checkbox(this.enabled, onCheckedChange, modifier, this.selected, checkboxColors, mutableInteractionSource, composer, updatedChanged, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                String label = (String) this.state;
                String description = (String) this.content;
                Function0 onClick = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The label and description from the state and content slots go first, followed by
                // enabled, the click callback, modifier and selected.
                FilterSettingsDialogKt.filterSettingItem(label, description, this.enabled, onClick, modifier, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Function0 onClick = (Function0) this.callback;
                Function1 onChange = (Function1) this.state;
                Function0 onDismiss = (Function0) this.content;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The three callbacks go out in stored order: the Function0 from callback,
                // onChange from state, then onDismiss from content.
                NavigateSubmenuKt.NavigateSubmenu(this.enabled, onClick, onChange, onDismiss, modifier, this.selected, composer, updatedChanged, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Function0 onClick = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                RadioButtonColors radioButtonColors = (RadioButtonColors) this.state;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.content;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Material3's RadioButton takes selected first and enabled fourth. As with the
                // checkbox, the two booleans play the opposite roles to their field names.
                RadioButtonKt.RadioButton(this.enabled, onClick, modifier, this.selected, radioButtonColors, mutableInteractionSource, composer, updatedChanged, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Function0 onClick = (Function0) this.callback;
                Function0 secondaryCallback = (Function0) this.state;
                Modifier modifier = (Modifier) this.modifier;
                Function2 itemContent = (Function2) this.content;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Both booleans go first, in stored order, followed by the primary and secondary
                // callbacks.
                SelectableListItemWrapperKt.SelectableListItemWrapper(this.enabled, this.selected, onClick, secondaryCallback, modifier, itemContent, composer, updatedChanged, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                TextFieldDefaults textFieldDefaults = (TextFieldDefaults) this.callback;
                InteractionSource interactionSource = (InteractionSource) this.state;
                TextFieldColors textFieldColors = (TextFieldColors) this.content;
                Shape shape = (Shape) this.modifier;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                TextFieldDefaults defaultsInstance = TextFieldDefaults.INSTANCE;
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The call runs on the stored defaults object. In Material3, ContainerBox's first
                // two booleans are enabled and isError, so selected reaches isError.
                textFieldDefaults.ContainerBox(this.enabled, this.selected, interactionSource, textFieldColors, shape, composer, updatedChanged, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                // classId 9 maps the slots unlike any other case: state is the PagerState, and
                // callback, content and modifier are the three Function0 slots.
                PagerState pagerState = (PagerState) this.state;
                Function0 firstAction = (Function0) this.callback;
                Function0 secondAction = (Function0) this.content;
                Function0 thirdAction = (Function0) this.modifier;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Here changed goes in as an ordinary second argument. defaultFlags, with its
                // lowest bit set and normalised, fills the change-flag position.
                WhatsNewDialogKt.recomposeBottomNavigation(pagerState, this.changed, this.enabled, this.selected, firstAction, secondAction, thirdAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
