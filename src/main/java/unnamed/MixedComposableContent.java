/*
 * Bundles the captured arguments of one of three composables, a tooltip, an icon button or the
 * observing list detail items, so it can be run again with a new Composer. Each constructor fixes
 * the variant itself. invoke casts the shared slots first through fourth and content back to the
 * types that constructor stored. The Integer argument is unboxed and discarded, and the change
 * mask comes from the stored value instead.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MixedComposableContent implements Function2 {

    // 0: tooltip, 1: icon button, 2: observing list detail.
    public final int variant;

    /**
     * PopupPositionProvider, Modifier or text String, for variants 0, 1 and 2 respectively.
     */
    public final Object first;

    public final Function0 action;

    public final boolean flag;

    /**
     * TooltipState, Shape or the onChange Function1, by variant.
     */
    public final Object second;

    /**
     * CoroutineScope, IconButtonColors or the first List, by variant.
     */
    public final Object third;

    /**
     * MutableState, MutableInteractionSource or the second List, by variant.
     */
    public final Object fourth;

    /**
     * Typed as the shared supertype Function because variants 0 and 1 store a Function2 content
     * lambda while variant 2 stores a Function1 callback.
     */
    public final Function content;

    public final int changed;

    /**
     * Overload resolution by argument types picks this for variant 1; shape, colors and
     * interaction source fill second, third and fourth in the order the icon button call reads
     * them.
     */
    public MixedComposableContent(Modifier modifier, Function0 action, boolean flag, Shape shape, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changed) {
        this.variant = 1;
        this.first = modifier;
        this.action = action;
        this.flag = flag;
        this.second = shape;
        this.third = colors;
        this.fourth = interactionSource;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Sets variant 0; the scope sits in third but is passed to the tooltip call right after
     * action, and the MutableState in fourth follows the flag.
     */
    public MixedComposableContent(PopupPositionProvider positionProvider, TooltipState tooltipState, Function0 action, CoroutineScope scope, boolean flag, MutableState state, Function2 content, int changed) {
        this.variant = 0;
        this.first = positionProvider;
        this.second = tooltipState;
        this.action = action;
        this.third = scope;
        this.flag = flag;
        this.fourth = state;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Sets variant 2; callback goes into content and is passed after flag, while action, stored in
     * its own field, is the last argument of the items call.
     */
    public MixedComposableContent(String text, Function1 onChange, List list, List list2, boolean flag, Function1 callback, Function0 action, int changed) {
        this.variant = 2;
        this.first = text;
        this.second = onChange;
        this.third = list;
        this.fourth = list2;
        this.flag = flag;
        this.content = callback;
        this.action = action;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.first;
                TooltipState tooltipState = (TooltipState) this.second;
                CoroutineScope coroutineScope = (CoroutineScope) this.third;
                MutableState mutableState = (MutableState) this.fourth;
                Function2 function2 = (Function2) this.content;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The captured changed value gets the forced bit and goes through
                // updateChangedFlags.
                BasicTooltipKt.a(popupPositionProvider, tooltipState, this.action, coroutineScope, this.flag, mutableState, function2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                Shape shape = (Shape) this.second;
                IconButtonColors iconButtonColors = (IconButtonColors) this.third;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.fourth;
                Function2 function2 = (Function2) this.content;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Action and flag come from dedicated fields and are passed between the modifier
                // and the shape, so no slot cast is needed for them.
                IconButtonKt.a(modifier, this.action, this.flag, shape, iconButtonColors, mutableInteractionSource, function2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) this.first;
                Function1 function1 = (Function1) this.second;
                List list = (List) this.third;
                List list2 = (List) this.fourth;
                Function1 function12 = (Function1) this.content;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Here content is cast to Function1; reading it as Function2 as the other branches
                // do would throw.
                ObservingListDetailScreenKt.observingListDetailItems(text, function1, list, list2, this.flag, function12, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
