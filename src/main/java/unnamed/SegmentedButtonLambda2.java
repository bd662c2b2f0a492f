/*
 * Holds the arguments of one composable call so that invoke can run it again with a Composer and a
 * change value. caseId 0 and 1 call SegmentedButtonKt.SegmentedButton in its multi-choice and
 * single-choice forms. caseId 2, set only by the second constructor, falls to the default branch
 * and calls SunScreenKt.sunScreenContent. The fields are typed loosely so both constructors can
 * reuse them for unrelated values, and each branch casts them back to what its constructor stored.
 * Nothing is changed after construction.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunUiState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SegmentedButtonLambda2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int caseId;
    /**
     * Holds the row scope for the button cases and the SunUiState for the screen case.
     */
    public final Object scope;
    public final boolean enabled;
    /**
     * Holds a Function1 for multi choice, a Function0 for single choice, and the screen's
     * hidePopup callback for caseId 2.
     */
    public final Function onClick;
    public final Object shape;
    public final Modifier modifier;
    public final boolean checked;
    public final Object colors;
    public final Object border;
    public final Object contentPadding;
    public final Object interactionSource;
    public final Function content1;
    public final Function content2;
    /**
     * flags1, flags2 and flags3 become the last three int arguments of the target call; only the
     * button cases alter them first.
     */
    public final int flags1;
    public final int flags2;
    public final int flags3;
    
    /**
     * Used for caseId 0 or 1. The scope must be the MultiChoice or SingleChoice row scope matching
     * caseId, and onClick must be a Function1 or a Function0 to match, or the casts in invoke
     * fail.
     */
    public SegmentedButtonLambda2(RowScope scope, boolean enabled, Function onClick, Shape shape, Modifier modifier, boolean checked, SegmentedButtonColors colors, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function2 content1, Function2 content2, int flags1, int flags2, int flags3, int caseId) {
        this.caseId = caseId;
        this.scope = scope;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shape = shape;
        this.modifier = modifier;
        this.checked = checked;
        this.colors = colors;
        this.border = border;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.content1 = content1;
        this.content2 = content2;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }
    
    /**
     * Always sets caseId 2 and packs the screen arguments into differently named fields: title in
     * shape, location in colors, onClose in border, hidePopup in onClick, onDelete in
     * contentPadding, onRenote in interactionSource, and onSelect and onExclude in content1 and
     * content2. The parameter named checked goes to enabled and onInclude1 goes to checked, and
     * invoke passes them back out in that same order.
     */
    public SegmentedButtonLambda2(SunUiState sunUiState, String title, Modifier modifier, String location, Function0 onClose, Function1 hidePopup, Function0 onDelete, Function1 onRenote, Function1 onSelect, Function1 onExclude, boolean checked, boolean onInclude1, int onOpen, int extra, int defaultFlags) {
        this.caseId = 2;
        this.scope = sunUiState;
        this.shape = title;
        this.modifier = modifier;
        this.colors = location;
        this.border = onClose;
        this.onClick = hidePopup;
        this.contentPadding = onDelete;
        this.interactionSource = onRenote;
        this.content1 = onSelect;
        this.content2 = onExclude;
        this.enabled = checked;
        this.checked = onInclude1;
        this.flags1 = onOpen;
        this.flags2 = extra;
        this.flags3 = defaultFlags;
    }
    
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final int caseId = this.caseId;
        final int flags2 = this.flags2;
        final int flags1 = this.flags1;
        final Unit unit = Unit.a;
        final Function content2 = this.content2;
        final Function content1 = this.content1;
        final Object interactionSource = this.interactionSource;
        final Object contentPadding = this.contentPadding;
        final Function onClick = this.onClick;
        final Object border = this.border;
        final Object colors = this.colors;
        final Object shape = this.shape;
        final Object scope = this.scope;
        // In every branch changedArg is only cast or unboxed, so a null or non-Integer value
        // throws; its number never reaches the target call.
        switch (caseId) {
            default: {
                final SunUiState sunUiState = (SunUiState)scope;
                final String title = (String)shape;
                final String location = (String)colors;
                final Function0 onClose = (Function0)border;
                final Function1 hidePopup = (Function1)onClick;
                final Function0 onDelete = (Function0)contentPadding;
                final Function1 onRenote = (Function1)interactionSource;
                final Function1 onSelect = (Function1)content1;
                final Function1 onExclude = (Function1)content2;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // Unlike the button cases, flags1 and flags2 are passed through here unchanged.
                SunScreenKt.sunScreenContent(sunUiState, title, this.modifier, location, onClose, hidePopup, onDelete, onRenote, onSelect, onExclude, this.enabled, this.checked, composer, flags1, flags2, this.flags3);
                return unit;
            }
            case 1: {
                final SingleChoiceSegmentedButtonRowScope rowScope = (SingleChoiceSegmentedButtonRowScope)scope;
                final Function0 clickHandler = (Function0)onClick;
                final Shape buttonShape = (Shape)shape;
                final SegmentedButtonColors buttonColors = (SegmentedButtonColors)colors;
                final BorderStroke borderStroke = (BorderStroke)border;
                final PaddingValues paddingValues = (PaddingValues)contentPadding;
                final MutableInteractionSource mutableInteractionSource = (MutableInteractionSource)interactionSource;
                final Function2 firstContent = (Function2)content1;
                final Function2 secondContent = (Function2)content2;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // flags1 has its lowest bit forced on before RecomposeScopeImplKt.a, so 0x30
                // becomes 0x31 and 0x31 stays 0x31. flags2 goes through RecomposeScopeImplKt.a as
                // it is, and flags3 is passed raw.
                SegmentedButtonKt.SegmentedButton(rowScope, this.enabled, clickHandler, buttonShape, this.modifier, this.checked, buttonColors, borderStroke, paddingValues, mutableInteractionSource, firstContent, secondContent, composer, RecomposeScopeImplKt.a(flags1 | 0x1), RecomposeScopeImplKt.a(flags2), this.flags3);
                return unit;
            }
            case 0: {
                // Same as case 1 except that the scope is MultiChoiceSegmentedButtonRowScope and
                // the click handler is a Function1.
                final MultiChoiceSegmentedButtonRowScope rowScope = (MultiChoiceSegmentedButtonRowScope)scope;
                final Function1 clickHandler = (Function1)onClick;
                final Shape buttonShape = (Shape)shape;
                final SegmentedButtonColors buttonColors = (SegmentedButtonColors)colors;
                final BorderStroke borderStroke = (BorderStroke)border;
                final PaddingValues paddingValues = (PaddingValues)contentPadding;
                final MutableInteractionSource mutableInteractionSource = (MutableInteractionSource)interactionSource;
                final Function2 firstContent = (Function2)content1;
                final Function2 secondContent = (Function2)content2;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                SegmentedButtonKt.SegmentedButton(rowScope, this.enabled, clickHandler, buttonShape, this.modifier, this.checked, buttonColors, borderStroke, paddingValues, mutableInteractionSource, firstContent, secondContent, composer, RecomposeScopeImplKt.a(flags1 | 0x1), RecomposeScopeImplKt.a(flags2), this.flags3);
                return unit;
            }
        }
    }
}
