/*
 * Captures every argument of one widget settings screen call at construction and replays it as a
 * two-argument composable function. invoke takes the Composer from its first argument and calls
 * the screen function with the stored UI state, callbacks, modifier and content lambdas in
 * constructor order, followed by the composer and the four stored integer flags. All fields are
 * final and nothing is recomputed, so every invocation repeats the same call with the same values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WidgetSettingsScreenLambda implements Function2 {
    public final WidgetSettingsUiState uiState;
    public final Function0 onBack;
    public final Function1 onSliderChange;
    public final Function0 onReset;
    public final Function1 onToggleChange;
    public final Function0 onConfirm;
    public final Function1 onSelectionChange;
    public final Function1 onNameChange;
    public final Function1 onValueChange;
    public final Function1 onAddItem;
    public final Function1 onRemoveItem;
    public final Function0 onEditItem;
    public final Function0 onClose;
    public final Function0 onSave;
    public final Modifier modifier;
    public final Function0 onCancel;
    public final Function0 onToggleClick;
    public final Function1 onOptionSelect;
    public final Function0 onDismiss;
    public final Function1 onOpenPicker;
    public final Function1 onPreview;
    public final Function1 content;
    public final Function2 extraContent;
    /**
     * These four integers go to the screen function as its trailing flag arguments exactly as
     * given at construction. They are not combined with the changed value passed to invoke.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int defaultsFlags;

    /**
     * Many parameters share the types Function0 or Function1. Swapping two of them in a call to
     * this constructor still compiles but sends the callbacks to the wrong screen slots, so keep
     * the order matched to the screen function's parameters.
     */
    public WidgetSettingsScreenLambda(WidgetSettingsUiState uiState, Function0 onBack, Function1 onSliderChange, Function0 onReset, Function1 onToggleChange, Function0 onConfirm, Function1 onSelectionChange, Function1 onNameChange, Function1 onValueChange, Function1 onAddItem, Function1 onRemoveItem, Function0 onEditItem, Function0 onClose, Function0 onSave, Modifier modifier, Function0 onCancel, Function0 onToggleClick, Function1 onOptionSelect, Function0 onDismiss, Function1 onOpenPicker, Function1 onPreview, Function1 content, Function2 extraContent, int changedFlags, int changedFlags1, int changedFlags2, int defaultsFlags) {
        this.uiState = uiState;
        this.onBack = onBack;
        this.onSliderChange = onSliderChange;
        this.onReset = onReset;
        this.onToggleChange = onToggleChange;
        this.onConfirm = onConfirm;
        this.onSelectionChange = onSelectionChange;
        this.onNameChange = onNameChange;
        this.onValueChange = onValueChange;
        this.onAddItem = onAddItem;
        this.onRemoveItem = onRemoveItem;
        this.onEditItem = onEditItem;
        this.onClose = onClose;
        this.onSave = onSave;
        this.modifier = modifier;
        this.onCancel = onCancel;
        this.onToggleClick = onToggleClick;
        this.onOptionSelect = onOptionSelect;
        this.onDismiss = onDismiss;
        this.onOpenPicker = onOpenPicker;
        this.onPreview = onPreview;
        this.content = content;
        this.extraContent = extraContent;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.defaultsFlags = defaultsFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // Unboxing the changed argument on the line above throws NullPointerException if it is
        // null, although its value is then discarded. The argument order here mirrors the fields
        // one for one, with the composer placed between the content lambdas and the flags.
        WidgetSettingsScreenKt.showWidgetSettingsScreen(this.uiState, this.onBack, this.onSliderChange, this.onReset, this.onToggleChange, this.onConfirm, this.onSelectionChange, this.onNameChange, this.onValueChange, this.onAddItem, this.onRemoveItem, this.onEditItem, this.onClose, this.onSave, this.modifier, this.onCancel, this.onToggleClick, this.onOptionSelect, this.onDismiss, this.onOpenPicker, this.onPreview, this.content, this.extraContent, composer, this.changedFlags, this.changedFlags1, this.changedFlags2, this.defaultsFlags);
        // Unit is returned whatever the screen call produces.
        return Unit.INSTANCE;
    }
}
