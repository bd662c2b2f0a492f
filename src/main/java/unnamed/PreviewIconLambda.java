/*
 * Calls ObservingListPreviewIconKt.e again with the captured image count, size, modifier and
 * default mask whenever Compose invokes this lambda with a Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.ObservingListPreviewIconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewIconLambda implements Function2 {
    public final int $imageCount;

    public final float $size;

    public final Modifier $modifier;

    public final int $$changed;

    public final int $$default;

    public PreviewIconLambda(final float size, final int imageCount, final int $changed, final int $default, final Modifier modifier) {
        this.$imageCount = imageCount;
        this.$size = size;
        this.$modifier = modifier;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public Object invoke(final Object p0, final Object p1) {
        final Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The Integer argument is not passed on; the mask passed on is the stored $$changed with
        // bit 1 set, run through updateChangedFlags, while $$default is passed unchanged.
        ObservingListPreviewIconKt.e(this.$imageCount, this.$size, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
