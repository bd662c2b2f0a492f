/*
 * Wraps a call to one of five composables behind a two-argument Kotlin function that takes a
 * Composer and a changed mask. Each constructor fixes the selector and stores its arguments into
 * the same ten untyped fields, whose meaning depends on the selector. invoke casts the fields back
 * and forwards them in the order each target expects. Selectors 0, 2 and 3 call composables whose
 * result is dropped and rebuild the changed flags from the stored bits, while selector 1 and the
 * default forward the caller's mask and return the target's result.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambda that forwards the composer and changed bits to one of several composables, chosen by selector.

public final class ComposeContentLambda implements Function2 {
    /**
     * Value 0 goes to the binocular fields, 1 to the image overlay, 2 to the icon button and 3 to
     * the range slider. Any other value goes to the default screen branch.
     */
    public final int selector;
    /**
     * state, model, text1, text2, onActionA, onActionB and extra are slots reused by every
     * selector. The cast each slot receives in invoke depends on the selector, so an argument of
     * the wrong type surfaces there as a ClassCastException.
     */
    public final Object state;
    /**
     * Changed mask saved at construction. Selectors 0, 2 and 3 forward it after setting its lowest
     * bit, while selector 1 and the default pass it as an ordinary argument beside the caller's
     * mask.
     */
    public final int changedBits;
    public final Object model;
    public final Object text1;
    public final Object text2;
    public final Object onActionA;
    public final Object onActionB;
    public final boolean enabled;
    public final Object extra;

    /**
     * Fixes selector 4, which has no case of its own and so reaches the default branch. The int
     * argument becomes the stored changed bits, and the MutableState goes into extra, where the
     * default branch reads it back.
     */
    public ComposeContentLambda(int isSelected, MutableState showRequestLoadingDialog, State isRefreshing, TonightsBestViewModel initialValue, String onAction, String onNavigate, Function0 selector, Function0 selectedItem, boolean isLoading) {
        this.selector = 4;
        this.state = isRefreshing;
        this.changedBits = isSelected;
        this.model = initialValue;
        this.text1 = onAction;
        this.text2 = onNavigate;
        this.onActionA = selector;
        this.onActionB = selectedItem;
        this.enabled = isLoading;
        this.extra = showRequestLoadingDialog;
    }

    /**
     * Takes the selector from its last argument, so it serves whichever case the caller names. Its
     * slot layout, with a kotlin Function in extra, matches the casts of cases 2 and 3.
     */
    public ComposeContentLambda(Object text1, Object modifier, boolean equipment, Object onAction, Object onActionA, Object onActionB, Object showDeleteDialog, Function description, int showPicker, int fieldNames) {
        this.selector = fieldNames;
        this.text1 = text1;
        this.text2 = modifier;
        this.enabled = equipment;
        this.state = onAction;
        this.model = onActionA;
        this.onActionA = onActionB;
        this.onActionB = showDeleteDialog;
        this.extra = description;
        this.changedBits = showPicker;
    }

    /**
     * Fixes selector 0. The three strings fill text1, text2 and state in the order
     * ShowBinocularsFields takes them.
     */
    public ComposeContentLambda(String text, String state, String actionA, boolean enabled, Function1 onActionB, Function1 onValueChanged, Function1 onDistanceChanged, Function1 onDiameterChanged, int changedBits) {
        this.selector = 0;
        this.text1 = text;
        this.text2 = state;
        this.state = actionA;
        this.enabled = enabled;
        this.model = onActionB;
        this.onActionA = onValueChanged;
        this.onActionB = onDistanceChanged;
        this.extra = onDiameterChanged;
        this.changedBits = changedBits;
    }

    /**
     * Fixes selector 1. Here text2 receives the Function0 and text1 the String, so the two text
     * slots do not both hold strings.
     */
    public ComposeContentLambda(Function0 onActionB, State type, MutableFloatState modifier, MutableState exportRequested, MutableState isExporting, boolean exportError, Bitmap exportChanged, int objectScale, String exportSuccess) {
        this.selector = 1;
        this.text2 = onActionB;
        this.state = type;
        this.model = modifier;
        this.onActionA = exportRequested;
        this.onActionB = isExporting;
        this.enabled = exportError;
        this.extra = exportChanged;
        this.changedBits = objectScale;
        this.text1 = exportSuccess;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.selector) {
            case 0:
                {
                    String first = (String) this.text1;
                    String second = (String) this.text2;
                    String third = (String) this.state;
                    Function1 firstCallback = (Function1) this.model;
                    Function1 secondCallback = (Function1) this.onActionA;
                    Function1 thirdCallback = (Function1) this.onActionB;
                    Function1 fourthCallback = (Function1) this.extra;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The cast just above only checks that the mask is an Integer; its value is
                    // not used. ORing 1 sets the lowest bit of the stored bits before
                    // updateChangedFlags adjusts them, so stored bits of 6 are sent as 7.
                    AddEditEquipmentScreenKt.ShowBinocularsFields(first, second, third, this.enabled, firstCallback, secondCallback, thirdCallback, fourthCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return unit;
                }
            case 1:
                {
                    Function0 onDismiss = (Function0) this.text2;
                    State objectState = (State) this.state;
                    MutableFloatState floatState = (MutableFloatState) this.model;
                    MutableState firstState = (MutableState) this.onActionA;
                    MutableState secondState = (MutableState) this.onActionB;
                    Bitmap bitmap = (Bitmap) this.extra;
                    String text = (String) this.text1;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The overlay takes the stored bits and the caller's mask as separate
                    // arguments, and its result is returned as is rather than replaced with Unit.
                    return CelestialObjectInfoPopupKt.floatingImageOverlayContent(onDismiss, objectState, floatState, firstState, secondState, this.enabled, bitmap, this.changedBits, text, composer, changed);
                }
            case 2:
                {
                    Function0 onClick = (Function0) this.text1;
                    Modifier modifier = (Modifier) this.text2;
                    Shape shape = (Shape) this.state;
                    IconButtonColors colors = (IconButtonColors) this.model;
                    BorderStroke border = (BorderStroke) this.onActionA;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.onActionB;
                    Function2 content = (Function2) this.extra;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    IconButtonKt.c(onClick, modifier, this.enabled, shape, colors, border, interactionSource, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return unit;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) this.text1;
                    RangeSliderState sliderState = (RangeSliderState) this.text2;
                    MutableInteractionSource startSource = (MutableInteractionSource) this.state;
                    MutableInteractionSource endSource = (MutableInteractionSource) this.model;
                    Function3 startThumb = (Function3) this.onActionA;
                    Function3 endThumb = (Function3) this.onActionB;
                    Function3 track = (Function3) this.extra;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The two interaction sources and three Function3 slots are passed in slot
                    // order, so swapping onActionA and onActionB at construction swaps the first
                    // two Function3 arguments.
                    SliderKt.a(modifier, sliderState, this.enabled, startSource, endSource, startThumb, endThumb, track, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return unit;
                }
            default:
                {
                    State screenState = (State) this.state;
                    TonightsBestViewModel viewModel = (TonightsBestViewModel) this.model;
                    String first = (String) this.text1;
                    String second = (String) this.text2;
                    Function0 firstAction = (Function0) this.onActionA;
                    Function0 secondAction = (Function0) this.onActionB;
                    MutableState dialogState = (MutableState) this.extra;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Reached by selector 4 from the first constructor and by any other unlisted
                    // selector. The stored bits go second, right after the state.
                    return TonightsBestScreenKt.screenWithState(screenState, this.changedBits, viewModel, first, second, firstAction, secondAction, this.enabled, dialogState, composer, changed);
                }
        }
    }
}
