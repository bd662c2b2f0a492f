/*
 * Replays a call to MOResponsiveCardLayoutKt.MOResponsiveCardLayout_ntbI_uo with the Composer it
 * is handed, using every argument captured when the instance was built. Only the first changed
 * mask is adjusted: it gains the force bit and passes through
 * RecomposeScopeImplKt.updateChangedFlags. The second mask is forwarded as captured.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOResponsiveCardLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResponsiveCardLayoutComposable implements Function2 {
    public final Function1 $content;
    public final float $horizontalSpacing;
    public final LazyStaggeredGridState $listState;
    public final float $minCardWidth;
    public final Modifier $modifier;
    public final float $verticalSpacing;
    public final PaddingValues $contentPadding;
    public final int $$changed;
    public final int $$changed1;
    /**
     * Nullable, so a null column limit reaches the layout unchanged.
     */
    public final Integer $maxColumns;

    public ResponsiveCardLayoutComposable(
                                          Modifier modifier, LazyStaggeredGridState listState, PaddingValues contentPadding, float horizontalSpacing,
                                          float verticalSpacing, Integer maxColumns, float minCardWidth, Function1 content, int changed, int changed1
    ) {
        this.$modifier = modifier;
        this.$listState = listState;
        this.$contentPadding = contentPadding;
        this.$horizontalSpacing = horizontalSpacing;
        this.$verticalSpacing = verticalSpacing;
        this.$maxColumns = maxColumns;
        this.$minCardWidth = minCardWidth;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming integer only gets a null check and plays no part in the masks. Example: a
        // captured mask of 0 becomes updateChangedFlags(0 | 1), while a mask whose lowest bit is
        // already set goes in with that bit as it was.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Arguments follow the callee's parameter order. Swapping the two adjacent float spacings,
        // or the two masks, would still compile but would change the layout or its recomposition.
        MOResponsiveCardLayoutKt.MOResponsiveCardLayout_ntbI_uo(
                this.$modifier,
                this.$listState,
                this.$contentPadding,
                this.$horizontalSpacing,
                this.$verticalSpacing,
                this.$maxColumns,
                this.$minCardWidth,
                this.$content,
                composer,
                updatedChanged,
                this.$$changed1
        );
        return Unit.INSTANCE;
    }
}
