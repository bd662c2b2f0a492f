/*
 * Packs the arguments of four different composable calls into one Function2 type, so any of them
 * can be replayed with a Composer and a boxed int. Each constructor sets kind and spreads its
 * arguments across four untyped slots, first to fourth, plus a shared Modifier, a Function0, three
 * booleans and two changed words. invoke switches on kind, casts each slot back to the type that
 * kind's constructor stored there, calls the matching function and returns Unit.INSTANCE. The slot
 * layout in each constructor and the casts in invoke must change together.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DiagramTouchState;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.TwilightDiagramModel;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.TwilightDiagramCanvasKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Shared recomposition entry: 0 = BasicTooltipBox, 1 = NavigationRailItem,
 * 2 = TooltipBox, 3 = TwilightDiagramCanvas.
 */
public final class ComposableDispatchLambda8 implements Function2 {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3; invoke sends 3 and any other value to the
     * default branch.
     */
    public final int kind;
    /**
     * Slot contents in first, second, third, fourth order are: for kind 0, position provider,
     * Function2 tooltip, state, content; for kind 1, colors, icon, interaction source, label; for
     * kind 2, position provider, content, state, Function3 tooltip; for kind 3, model, touch
     * state, onTouch, date position.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final Object fourth;
    public final int changed;
    public final int changed1;

    public ComposableDispatchLambda8(PopupPositionProvider positionProvider, Function2 tooltip, TooltipState state, Modifier modifier, Function0 onClick, boolean flag1, boolean flag2, boolean flag3, Function2 content, int changed, int changed1) {
        this.kind = 0;
        this.first = positionProvider;
        this.second = tooltip;
        this.third = state;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.fourth = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Only the tooltip's type tells this constructor apart from the kind 0 one. A Function3
     * tooltip selects this constructor and is stored in fourth, while content moves to second.
     */
    public ComposableDispatchLambda8(PopupPositionProvider positionProvider, Function3 tooltip, TooltipState state, Modifier modifier, Function0 onClick, boolean flag1, boolean flag2, boolean flag3, Function2 content, int changed, int changed1) {
        this.kind = 2;
        this.first = positionProvider;
        this.fourth = tooltip;
        this.third = state;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.second = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Here flag1 comes before modifier and onTouch lands in third, so the same field names map to
     * a different argument order than in the tooltip kinds.
     */
    public ComposableDispatchLambda8(TwilightDiagramModel model, DiagramTouchState touchState, DatePosition datePosition, boolean flag1, Modifier modifier, boolean flag2, boolean flag3, Function4 onTouch, Function0 onClick, int changed, int changed1) {
        this.kind = 3;
        this.first = model;
        this.second = touchState;
        this.fourth = datePosition;
        this.flag1 = flag1;
        this.modifier = modifier;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.third = onTouch;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Stores colors in first, so kind 1 reads first as NavigationRailItemColors.
     */
    public ComposableDispatchLambda8(boolean flag1, Function0 onClick, Function2 icon, Modifier modifier, boolean flag2, Function2 label, boolean flag3, NavigationRailItemColors colors, MutableInteractionSource interactionSource, int changed, int changed1) {
        this.kind = 1;
        this.flag1 = flag1;
        this.onClick = onClick;
        this.second = icon;
        this.modifier = modifier;
        this.flag2 = flag2;
        this.fourth = label;
        this.flag3 = flag3;
        this.first = colors;
        this.third = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object fourth = this.fourth;
        int changed = this.changed;
        // Every branch passes composerArg as the Composer and changed with its low bit set through
        // updateChangedFlags, and every branch passes changed1 on unchanged.
        switch (kind) {
            case 0:
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.first;
                Function2 tooltip = (Function2) this.second;
                TooltipState tooltipState = (TooltipState) this.third;
                BasicTooltipKt.BasicTooltipBox(popupPositionProvider, tooltip, tooltipState, this.modifier, this.onClick, this.flag1, this.flag2, this.flag3, (Function2) fourth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed1);
                break;
            case 1:
                Function2 label = (Function2) fourth;
                NavigationRailItemColors navigationRailItemColors = (NavigationRailItemColors) this.first;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.third;
                NavigationRailKt.NavigationRailItem(this.flag1, this.onClick, (Function2) this.second, this.modifier, this.flag2, label, this.flag3, navigationRailItemColors, mutableInteractionSource, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed1);
                break;
            case 2:
                // TooltipBox takes the Function3 tooltip from fourth and content from second, the
                // reverse of the BasicTooltipBox branch.
                TooltipKt.TooltipBox((PopupPositionProvider) this.first, (Function3) fourth, (TooltipState) this.third, this.modifier, this.onClick, this.flag1, this.flag2, this.flag3, (Function2) this.second, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed1);
                break;
            default:
                // The flag word is computed before the call here, with the same value the other
                // branches pass inline. For changed 4, 4 | 1 = 5 goes into updateChangedFlags.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((Integer) changedArg).intValue();
                TwilightDiagramCanvasKt.TwilightDiagramCanvas((TwilightDiagramModel) this.first, (DiagramTouchState) this.second, (DatePosition) this.fourth, this.flag1, this.modifier, this.flag2, this.flag3, (Function4) this.third, this.onClick, (Composer) composerArg, updatedChanged, this.changed1);
                break;
        }
        // A single Unit.INSTANCE is returned after whichever branch ran.
        return Unit.INSTANCE;
    }
}
