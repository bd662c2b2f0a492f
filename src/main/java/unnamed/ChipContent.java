/*
 * Packs the arguments of one of three composables into a single class and replays the chosen one
 * when invoked with a Composer. Kind 0 calls ChipKt.ElevatedAssistChip, kind 1 calls
 * ChipKt.AssistChip, and any other kind calls SearchScreenKt.SearchScreen. Six Object fields are
 * shared by both kinds of call: they hold chip styling for the first two kinds and search-screen
 * values for the third, so invoke casts each one to the type its branch expects. Both flag words
 * go through updateChangedFlags, but only the first has bit 0 set; the defaults mask is passed
 * unchanged.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl;
import com.sollazo.mobileobservatorypro.feature.search.presentation.SearchScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.SearchMode;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChipContent implements Function2 {

    /**
     * The first constructor takes this from its caller, and the second fixes it at 2. It must
     * match the constructor used, because each branch of the switch casts the Object fields to its
     * own types.
     */
    public final int kind;
    public final int changed;
    /**
     * A second changed word for the parameters the first word cannot hold. Unlike changed, it is
     * forwarded without bit 0 being set.
     */
    public final int changed1;
    public final Function0 onClick;
    public final Function2 content;
    public final Function2 secondContent;
    /**
     * Holds the trailing-content Function2 for the chips, or the SearchMode for the search screen.
     */
    public final Object contentOrMode;
    /**
     * Holds the chip Shape, or the Function0 given as onAction.
     */
    public final Object shapeOrAction;
    /**
     * Holds the ChipColors, or the Function3 item content.
     */
    public final Object colorsOrContent;
    /**
     * Holds the ChipElevation, or the Function1 given as onSelect.
     */
    public final Object elevationOrCallback;
    /**
     * Holds the BorderStroke, or the search view model.
     */
    public final Object borderOrViewModel;
    /**
     * Holds the MutableInteractionSource, or the time-control view model.
     */
    public final Object sourceOrTimeControl;
    public final Modifier modifier;
    public final boolean enabled;
    public final int defaults;

    /**
     * Chip form: pass kind 0 or 1. Any other value sends the chip arguments down the search-screen
     * branch, whose casts expect the search types.
     */
    public ChipContent(Function0 onClick, Function2 content, Modifier modifier, boolean enabled, Function2 secondContent, Function2 thirdContent, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, MutableInteractionSource interactionSource, int changed, int changed1, int defaults, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.secondContent = secondContent;
        this.contentOrMode = thirdContent;
        this.shapeOrAction = shape;
        this.colorsOrContent = chipColors;
        this.elevationOrCallback = chipElevation;
        this.borderOrViewModel = borderStroke;
        this.sourceOrTimeControl = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Search-screen form: kind is fixed at 2, so invoke always reaches the default branch. That
     * branch reads the parameters back from the same Object fields they are stored in here.
     */
    public ChipContent(Function0 onClick, Modifier modifier, SearchMode searchMode, Function0 onAction, Function2 content, Function3 itemContent, Function2 secondContent, boolean enabled, Function1 onSelect, SearchViewModelImpl searchViewModelImpl, TimeControlViewModel timeControlViewModel, int changed, int changed1, int defaults) {
        this.kind = 2;
        this.onClick = onClick;
        this.modifier = modifier;
        this.contentOrMode = searchMode;
        this.shapeOrAction = onAction;
        this.content = content;
        this.colorsOrContent = itemContent;
        this.secondContent = secondContent;
        this.enabled = enabled;
        this.elevationOrCallback = onSelect;
        this.borderOrViewModel = searchViewModelImpl;
        this.sourceOrTimeControl = timeControlViewModel;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        switch (this.kind) {
            // Cases 0 and 1 pass identical argument lists and differ only in which chip composable
            // they call.
            case 0 -> {
                ChipKt.ElevatedAssistChip(
                        this.onClick,
                        this.content,
                        this.modifier,
                        this.enabled,
                        this.secondContent,
                        (Function2) this.contentOrMode,
                        (Shape) this.shapeOrAction,
                        (ChipColors) this.colorsOrContent,
                        (ChipElevation) this.elevationOrCallback,
                        (BorderStroke) this.borderOrViewModel,
                        (MutableInteractionSource) this.sourceOrTimeControl,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changed1),
                        this.defaults
                );
            }
            case 1 -> {
                ChipKt.AssistChip(
                        this.onClick,
                        this.content,
                        this.modifier,
                        this.enabled,
                        this.secondContent,
                        (Function2) this.contentOrMode,
                        (Shape) this.shapeOrAction,
                        (ChipColors) this.colorsOrContent,
                        (ChipElevation) this.elevationOrCallback,
                        (BorderStroke) this.borderOrViewModel,
                        (MutableInteractionSource) this.sourceOrTimeControl,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changed1),
                        this.defaults
                );
            }
            // Reached by kind 2 and by any other value that is not 0 or 1.
            default -> {
                SearchScreenKt.SearchScreen(
                        this.onClick,
                        this.modifier,
                        (SearchMode) this.contentOrMode,
                        (Function0) this.shapeOrAction,
                        this.content,
                        (Function3) this.colorsOrContent,
                        this.secondContent,
                        this.enabled,
                        (Function1) this.elevationOrCallback,
                        (SearchViewModelImpl) this.borderOrViewModel,
                        (TimeControlViewModel) this.sourceOrTimeControl,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changed1),
                        this.defaults
                );
            }
        }

        return Unit.INSTANCE;
    }
}
