/*
 * Holds two Compose restart lambdas in one class. Variant 0 replays SearchBarDefaults.InputField
 * with a Material 3 search field's arguments, and variant 1 replays TonightsBestScreen. Each
 * constructor fixes the variant and stores its arguments into shared Object fields whose names
 * list both meanings, such as defaultsOrAction. invoke casts those fields back to the types its
 * variant expects and re-encodes the stored changed words with
 * RecomposeScopeImplKt.updateChangedFlags before the call. Because the fields are shared between
 * variants, the runtime type of each field is set only by the constructor that filled it.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchFieldContent implements Function2 {
    /**
     * Set only by the constructors: 0 by the search-field one and 1 by the TonightsBest one.
     * invoke treats any nonzero value as 1.
     */
    public final int variant;
    /**
     * Holds a SearchBarDefaults in variant 0 and the screen's first Function0 in variant 1.
     */
    public final Object defaultsOrAction;
    public final Object stateOrViewModel;
    public final Object searchStateOrText;
    public final Function1 valueCallback;
    public final Modifier modifier;
    public final boolean flag;
    public final boolean otherFlag;
    public final Object textStyleOrText;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final Function2 fourthSlot;
    public final Function2 fifthSlot;
    /**
     * In variant 0 these Object fields hold the input and output transformations, scroll state,
     * shape, colors and interaction source. In variant 1 they hold the TimeStep, third text, two
     * actions, the Function3 content and the Function1 callback.
     */
    public final Object inputTransformationOrTimeStep;
    public final Object outputTransformationOrText;
    public final Object scrollStateOrAction;
    public final Object shapeOrAction;
    public final Object colorsOrContent;
    public final Object interactionSourceOrCallback;
    /**
     * First word of Compose change flags. invoke sets its lowest bit before re-encoding it, while
     * changed1 is re-encoded as is.
     */
    public final int changed;
    public final int changed1;
    /**
     * Passed to the callee without change in both variants.
     */
    public final int defaultFlags;

    /**
     * Fills every field, each Object field receiving its search-field counterpart, and fixes
     * variant to 0.
     */
    public SearchFieldContent(SearchBarDefaults searchBarDefaults, TextFieldState textFieldState, SearchBarState searchBarState, Function1 valueCallback, Modifier modifier, boolean flag, boolean otherFlag, TextStyle textStyle, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, Function2 fifthSlot, InputTransformation inputTransformation, OutputTransformation outputTransformation, ScrollState scrollState, Shape shape, TextFieldColors textFieldColors, MutableInteractionSource mutableInteractionSource, int changed, int changed1, int defaultFlags) {
        this.variant = 0;
        this.defaultsOrAction = searchBarDefaults;
        this.stateOrViewModel = textFieldState;
        this.searchStateOrText = searchBarState;
        this.valueCallback = valueCallback;
        this.modifier = modifier;
        this.flag = flag;
        this.otherFlag = otherFlag;
        this.textStyleOrText = textStyle;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.fifthSlot = fifthSlot;
        this.inputTransformationOrTimeStep = inputTransformation;
        this.outputTransformationOrText = outputTransformation;
        this.scrollStateOrAction = scrollState;
        this.shapeOrAction = shape;
        this.colorsOrContent = textFieldColors;
        this.interactionSourceOrCallback = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Stores the arguments in the order TonightsBestScreen takes them, mapping each onto a shared
     * field. For example, firstText goes into searchStateOrText and callback into
     * interactionSourceOrCallback.
     */
    public SearchFieldContent(Function0 action, TonightsBestViewModel viewModel, Modifier modifier, String firstText, String secondText, TimeStep timeStep, boolean flag, String thirdText, Function0 secondAction, Function1 valueCallback, Function2 firstSlot, Function0 thirdAction, Function3 content, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, boolean otherFlag, Function1 callback, Function2 fifthSlot, int changed, int changed1, int defaultFlags) {
        this.variant = 1;
        this.defaultsOrAction = action;
        this.stateOrViewModel = viewModel;
        this.modifier = modifier;
        this.searchStateOrText = firstText;
        this.textStyleOrText = secondText;
        this.inputTransformationOrTimeStep = timeStep;
        this.flag = flag;
        this.outputTransformationOrText = thirdText;
        this.scrollStateOrAction = secondAction;
        this.valueCallback = valueCallback;
        this.firstSlot = firstSlot;
        this.shapeOrAction = thirdAction;
        this.colorsOrContent = content;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.otherFlag = otherFlag;
        this.interactionSourceOrCallback = callback;
        this.fifthSlot = fifthSlot;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // Fields are copied into locals before the switch. Their static type is Object, so each
        // branch casts them back.
        int i2 = this.changed;
        int i3 = this.changed1;
        Object interactionSourceOrCallback = this.interactionSourceOrCallback;
        Object colorsOrContent = this.colorsOrContent;
        Object shapeOrAction = this.shapeOrAction;
        Object scrollStateOrAction = this.scrollStateOrAction;
        Object outputTransformationOrText = this.outputTransformationOrText;
        Object inputTransformationOrTimeStep = this.inputTransformationOrTimeStep;
        Object textStyleOrText = this.textStyleOrText;
        Object searchStateOrText = this.searchStateOrText;
        Object stateOrViewModel = this.stateOrViewModel;
        Object defaultsOrAction = this.defaultsOrAction;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                SearchBarDefaults searchBarDefaults = (SearchBarDefaults) defaultsOrAction;
                TextFieldState textFieldState = (TextFieldState) stateOrViewModel;
                SearchBarState searchBarState = (SearchBarState) searchStateOrText;
                Function1 valueCallback = this.valueCallback;
                Modifier modifier = this.modifier;
                boolean flag = this.flag;
                boolean otherFlag = this.otherFlag;
                TextStyle textStyle = (TextStyle) textStyleOrText;
                Function2 firstSlot = this.firstSlot;
                Function2 secondSlot = this.secondSlot;
                Function2 thirdSlot = this.thirdSlot;
                Function2 fourthSlot = this.fourthSlot;
                Function2 fifthSlot = this.fifthSlot;
                InputTransformation inputTransformation = (InputTransformation) inputTransformationOrTimeStep;
                OutputTransformation outputTransformation = (OutputTransformation) outputTransformationOrText;
                ScrollState scrollState = (ScrollState) scrollStateOrAction;
                Shape shape = (Shape) shapeOrAction;
                TextFieldColors textFieldColors = (TextFieldColors) colorsOrContent;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) interactionSourceOrCallback;
                SearchBarDefaults defaultsInstance = SearchBarDefaults.INSTANCE;
                // Sets bit 0 of the first change word before updateChangedFlags re-encodes it, so
                // a stored 6 goes in as 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                // Arguments follow the order the first constructor received them, then come the
                // composer, the two re-encoded words and defaultFlags.
                searchBarDefaults.InputField(textFieldState, searchBarState, valueCallback, modifier, flag, otherFlag, textStyle, firstSlot, secondSlot, thirdSlot, fourthSlot, fifthSlot, inputTransformation, outputTransformation, scrollState, shape, textFieldColors, mutableInteractionSource, composer, changedFlags, RecomposeScopeImplKt.updateChangedFlags(i3), this.defaultFlags);
                return unit;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // Each Object field is cast back to the type the second constructor stored. Adding
                // a parameter here means threading it through the shared fields and that
                // constructor too.
                TonightsBestScreenKt.TonightsBestScreen((Function0) defaultsOrAction, (TonightsBestViewModel) stateOrViewModel, this.modifier, (String) searchStateOrText, (String) textStyleOrText, (TimeStep) inputTransformationOrTimeStep, this.flag, (String) outputTransformationOrText, (Function0) scrollStateOrAction, this.valueCallback, this.firstSlot, (Function0) shapeOrAction, (Function3) colorsOrContent, this.secondSlot, this.thirdSlot, this.fourthSlot, this.otherFlag, (Function1) interactionSourceOrCallback, this.fifthSlot, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), RecomposeScopeImplKt.updateChangedFlags(i3), this.defaultFlags);
                return unit;
        }
    }
}
