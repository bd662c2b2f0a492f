/*
 * Captures the arguments of one SearchBarDefaults.InputField call, including two changed-flag
 * words and forceBits, and replays it as a (Composer, Integer) function. invoke() calls InputField
 * on the stored searchBarDefaults object. It passes the stored values in constructor order with
 * the supplied composer, then the derived flag words, and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarInputFieldLambda implements Function2 {
    /**
     * These are stored raw. invoke() derives the flag words from them on each call and sets bit 0
     * only on changedBits.
     */
    public final int changedBits;
    public final int changedBits1;
    /**
     * This value is passed to InputField unchanged.
     */
    public final int forceBits;
    public final TextStyle textStyle;
    public final Function1 onSearch;
    public final boolean enabled;
    public final boolean expanded;
    public final Modifier modifier;
    /**
     * The three trailing-icon slots share the Function2 type and are passed by position. Their
     * order here, in the constructor and in invoke() must match InputField's parameters, because a
     * swap still compiles.
     */
    public final Function2 trailingIcon3;
    public final Function2 trailingIcon2;
    public final Function2 trailingIcon;
    public final Function2 content;
    public final Function2 placeholder;
    public final Function1 onQueryChange;
    public final ScrollState scrollState;
    public final Shape shape;
    public final TextFieldState textFieldState;
    public final TextFieldColors colors;
    public final InputTransformation inputTransformation;
    public final MutableInteractionSource interactionSource;
    public final boolean active;
    public final OutputTransformation outputTransformation;
    public final SearchBarDefaults searchBarDefaults;

    /**
     * Apart from the leading searchBarDefaults and the trailing flag words, the parameter order is
     * the argument order of InputField in invoke(). The constructor and the call must be kept
     * aligned.
     */
    public SearchBarInputFieldLambda(SearchBarDefaults searchBarDefaults, TextFieldState textFieldState, Function1 onQueryChange, boolean enabled, Function1 onSearch, Modifier modifier, boolean expanded, boolean active, TextStyle textStyle, Function2 trailingIcon3, Function2 trailingIcon2, Function2 trailingIcon, Function2 content, Function2 placeholder, InputTransformation inputTransformation, OutputTransformation outputTransformation, ScrollState scrollState, Shape shape, TextFieldColors colors, MutableInteractionSource interactionSource, int changedBits, int changedBits1, int forceBits) {
        // This object is the receiver for InputField. invoke() calls a method on it, so a null
        // stored here surfaces as a NullPointerException on the first call.
        this.searchBarDefaults = searchBarDefaults;
        this.textFieldState = textFieldState;
        this.onQueryChange = onQueryChange;
        this.enabled = enabled;
        this.onSearch = onSearch;
        this.modifier = modifier;
        this.expanded = expanded;
        this.active = active;
        this.textStyle = textStyle;
        this.trailingIcon3 = trailingIcon3;
        this.trailingIcon2 = trailingIcon2;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.placeholder = placeholder;
        this.inputTransformation = inputTransformation;
        this.outputTransformation = outputTransformation;
        this.scrollState = scrollState;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.forceBits = forceBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SearchBarDefaults instance = SearchBarDefaults.INSTANCE;
        // The incoming flag was only type-checked above, and the call uses the stored flag words
        // instead: updateChangedFlags(changedBits | 1), updateChangedFlags(changedBits1), then
        // forceBits as is.
        searchBarDefaults.InputField(this.textFieldState, this.onQueryChange, this.enabled, this.onSearch, this.modifier, this.expanded, this.active, this.textStyle, this.trailingIcon3, this.trailingIcon2, this.trailingIcon, this.content, this.placeholder, this.inputTransformation, this.outputTransformation, this.scrollState, this.shape, this.colors, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedBits1), this.forceBits);
        // Unit is returned whatever InputField did, as Function2 needs an Object result.
        return Unit.INSTANCE;
    }
}
