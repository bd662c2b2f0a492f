/*
 * Holds the arguments of one of three Compose calls and replays that call when invoked with a
 * Composer. Kind 0 drives Material3 InputChip, kind 1 drives InputField on a captured
 * SearchBarDefaults, and kind 2 drives SkyConditionsSection. Each constructor fixes the kind and
 * places its arguments in the same shared fields, whose names fit only the chip case, so the slot
 * a value lands in depends on the constructor. invoke reads the fields back by slot and casts them
 * to the types the chosen kind expects. The constructor assignments and the casts in invoke must
 * therefore change together.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.SkyConditionsSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChipLambda4 implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke treats any value other than 0 and 1 like
     * 2.
     */
    public final int kind;
    /**
     * Object-typed shared slot: it holds the Function0 action for kinds 0 and 2 but the
     * SearchBarDefaults receiver for kind 1.
     */
    public final Object $enabled;
    public final Object $interactionSource;
    public final Object $index;
    public final Object $shape;
    /**
     * First boolean argument for all three kinds; it goes out in first position for kind 0 and in
     * fourth position for kinds 1 and 2.
     */
    public final boolean $value;
    public final Object $colors;
    public final Modifier $modifier;
    /**
     * Second boolean argument for every kind; kinds 0 and 1 pass it right after the modifier, and
     * kind 2 passes it right after the Double.
     */
    public final boolean $closed;
    public final Object $trailingIcon;
    public final Object $elevation;
    public final Object $label;
    public final Object $onClick;
    public final Object $leadingIcon;
    /**
     * First changed mask; invoke sets its force bit with | 1 and runs it through
     * updateChangedFlags.
     */
    public final int $$changed;
    /**
     * Second changed mask; it goes through updateChangedFlags without the force bit.
     */
    public final int $$changed1;
    /**
     * Default-argument mask, forwarded unchanged so the callee still sees which parameters were
     * omitted in the original call.
     */
    public final int $$default;

    /**
     * Kind 1 constructor. The SearchBarDefaults receiver goes to $enabled and the text to
     * $interactionSource. The three Function1 callbacks go to $index, $shape and $colors, and the
     * three Function2 slots to $trailingIcon, $elevation and $label. TextFieldColors goes to
     * $onClick and the interaction source to $leadingIcon.
     */
    public ChipLambda4(SearchBarDefaults searchBarDefaults, String text, Function1 firstCallback, Function1 secondCallback, boolean firstFlag, Function1 thirdCallback, Modifier modifier, boolean secondFlag, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, TextFieldColors textFieldColors, MutableInteractionSource interactionSource, int changed, int changed1, int defaultFlags) {
        this.kind = 1;
        this.$enabled = searchBarDefaults;
        this.$interactionSource = text;
        this.$index = firstCallback;
        this.$shape = secondCallback;
        this.$value = firstFlag;
        this.$colors = thirdCallback;
        this.$modifier = modifier;
        this.$closed = secondFlag;
        this.$trailingIcon = firstSlot;
        this.$elevation = secondSlot;
        this.$label = thirdSlot;
        this.$onClick = textFieldColors;
        this.$leadingIcon = interactionSource;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    /**
     * Kind 0 constructor: $interactionSource holds the fourth slot, $index the Shape, $shape the
     * chip colors, $colors the elevation and $onClick the BorderStroke.
     */
    public ChipLambda4(boolean firstFlag, Function0 action, Function2 firstSlot, Modifier modifier, boolean secondFlag, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, Shape shape, SelectableChipColors selectableChipColors, SelectableChipElevation selectableChipElevation, BorderStroke borderStroke, MutableInteractionSource interactionSource, int changed, int changed1, int defaultFlags) {
        this.kind = 0;
        this.$value = firstFlag;
        this.$enabled = action;
        this.$trailingIcon = firstSlot;
        this.$modifier = modifier;
        this.$closed = secondFlag;
        this.$elevation = secondSlot;
        this.$label = thirdSlot;
        this.$interactionSource = fourthSlot;
        this.$index = shape;
        this.$shape = selectableChipColors;
        this.$colors = selectableChipElevation;
        this.$onClick = borderStroke;
        this.$leadingIcon = interactionSource;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    /**
     * Kind 2 constructor. The three leading Integers go to $trailingIcon, $elevation and $label,
     * the fourth Integer to $interactionSource and the Double to $index. The four Function1
     * callbacks go to $shape, $colors, $onClick and $leadingIcon.
     */
    public ChipLambda4(Integer firstNumber, Integer secondNumber, Integer thirdNumber, boolean firstFlag, Integer fourthNumber, Double decimalValue, boolean secondFlag, Function0 action, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Modifier modifier, int changed, int changed1, int defaultFlags) {
        this.kind = 2;
        this.$trailingIcon = firstNumber;
        this.$elevation = secondNumber;
        this.$label = thirdNumber;
        this.$value = firstFlag;
        this.$interactionSource = fourthNumber;
        this.$index = decimalValue;
        this.$closed = secondFlag;
        this.$enabled = action;
        this.$shape = firstCallback;
        this.$colors = secondCallback;
        this.$onClick = thirdCallback;
        this.$leadingIcon = fourthCallback;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Fields are copied to locals once, before the switch; each branch then casts them to the
        // types of its own kind.
        int $changed1 = this.$$changed1;
        int $changed = this.$$changed;
        Object $interactionSource = this.$interactionSource;
        Object $elevation = this.$elevation;
        Object $colors = this.$colors;
        Object $onClick = this.$onClick;
        Object $leadingIcon = this.$leadingIcon;
        Object $label = this.$label;
        Object $trailingIcon = this.$trailingIcon;
        Object $index = this.$index;
        Object $shape = this.$shape;
        Object $enabled = this.$enabled;
        int changed;
        int changed2;
        switch (kind) {
            case 0: {
                // Casts mirror the kind 0 constructor, for example $index back to Shape and
                // $onClick back to BorderStroke; a field holding another type would throw
                // ClassCastException here.
                Function0 action = (Function0) $enabled;
                Function2 firstSlot = (Function2) $trailingIcon;
                Function2 secondSlot = (Function2) $elevation;
                Function2 thirdSlot = (Function2) $label;
                Function2 fourthSlot = (Function2) $interactionSource;
                Shape shape = (Shape) $index;
                SelectableChipColors selectableChipColors = (SelectableChipColors) $shape;
                SelectableChipElevation selectableChipElevation = (SelectableChipElevation) $colors;
                BorderStroke borderStroke = (BorderStroke) $onClick;
                MutableInteractionSource interactionSource = (MutableInteractionSource) $leadingIcon;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // For example, a captured first mask of 6 (binary 110) becomes 7 (binary 111)
                // before updateChangedFlags.
                changed = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                changed2 = RecomposeScopeImplKt.updateChangedFlags($changed1);
                // The default mask is passed exactly as captured, without updateChangedFlags.
                ChipKt.InputChip(this.$value, action, firstSlot, this.$modifier, this.$closed, secondSlot, thirdSlot, fourthSlot, shape, selectableChipColors, selectableChipElevation, borderStroke, interactionSource, composer, changed, changed2, this.$$default);
                return unit;
            }
            case 1: {
                SearchBarDefaults searchBarDefaults = (SearchBarDefaults) $enabled;
                String text = (String) $interactionSource;
                Function1 firstCallback = (Function1) $index;
                Function1 secondCallback = (Function1) $shape;
                Function1 thirdCallback = (Function1) $colors;
                Function2 firstSlot = (Function2) $trailingIcon;
                Function2 secondSlot = (Function2) $elevation;
                Function2 thirdSlot = (Function2) $label;
                TextFieldColors textFieldColors = (TextFieldColors) $onClick;
                MutableInteractionSource interactionSource = (MutableInteractionSource) $leadingIcon;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                SearchBarDefaults defaultsInstance = SearchBarDefaults.INSTANCE;
                changed = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                changed2 = RecomposeScopeImplKt.updateChangedFlags($changed1);
                // Called on the instance captured by the constructor, so the receiver is whichever
                // SearchBarDefaults the caller supplied.
                searchBarDefaults.InputField(text, firstCallback, secondCallback, this.$value, thirdCallback, this.$modifier, this.$closed, firstSlot, secondSlot, thirdSlot, textFieldColors, interactionSource, composer, changed, changed2, this.$$default);
                return unit;
            }
            // Handles kind 2 and any other value that is not 0 or 1.
            default: {
                Integer firstNumber = (Integer) $trailingIcon;
                Integer secondNumber = (Integer) $elevation;
                Integer thirdNumber = (Integer) $label;
                Integer fourthNumber = (Integer) $interactionSource;
                Double decimalValue = (Double) $index;
                Function0 action = (Function0) $enabled;
                Function1 firstCallback = (Function1) $shape;
                Function1 secondCallback = (Function1) $colors;
                Function1 thirdCallback = (Function1) $onClick;
                Function1 fourthCallback = (Function1) $leadingIcon;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                changed = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                changed2 = RecomposeScopeImplKt.updateChangedFlags($changed1);
                // Arguments go out in the same order the kind 2 constructor took them, with the
                // force-flagged first mask and the plain second mask added after the Composer.
                SkyConditionsSectionKt.SkyConditionsSection(firstNumber, secondNumber, thirdNumber, this.$value, fourthNumber, decimalValue, this.$closed, action, firstCallback, secondCallback, thirdCallback, fourthCallback, this.$modifier, composer, changed, changed2, this.$$default);
                return unit;
            }
        }
    }
}
