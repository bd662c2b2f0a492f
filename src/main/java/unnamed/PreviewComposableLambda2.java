/*
 * Lets one Function2 class act as a restartable composable call for three different components,
 * with kind choosing which one runs. Kinds 0 and 1 draw two icon layouts from a List. Kind 2 draws
 * a skeleton box whose value field holds a Dp. The fields capture the arguments and change flags,
 * so invoke can repeat the call with a new Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.sollazo.designsystem.component.SkeletonLoaderKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.ObservingListPreviewIconKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComposableLambda2 implements Function2 {
    public final int kind;
    public final Object value;
    public final Modifier modifier;
    public final int changed;
    public final int changed2;
    public final float horizontalPadding;
    public final float verticalPadding;

    /**
     * Callers pass kind 0 or 1 here. Any other kind falls to the skeleton branch, where casting
     * the stored List to Dp throws ClassCastException.
     */
    public PreviewComposableLambda2(List list, float horizontalPadding, float verticalPadding, Modifier modifier, int changed, int changed2, int kind) {
        this.kind = kind;
        this.value = list;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Always sets kind to 2, so value holds the Dp width and horizontalPadding holds the float
     * passed second to SkeletonBox_SeorhPs.
     */
    public PreviewComposableLambda2(Modifier modifier, float horizontalPadding, Dp width, float verticalPadding, int changed, int changed2) {
        this.kind = 2;
        this.modifier = modifier;
        this.horizontalPadding = horizontalPadding;
        this.value = width;
        this.verticalPadding = verticalPadding;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.kind) {
            case 0:
                ObservingListPreviewIconKt.ThreeIconsLayout((List) this.value, this.horizontalPadding, this.verticalPadding, this.modifier, (Composer) param1, this.changed, this.changed2);
                return Unit.INSTANCE;
            case 1:
                ObservingListPreviewIconKt.TwoIconsLayout((List) this.value, this.horizontalPadding, this.verticalPadding, this.modifier, (Composer) param1, this.changed, this.changed2);
                return Unit.INSTANCE;
            default:
                // Only this branch changes the flags, by setting the lowest bit of changed and
                // passing the result through updateChangedFlags. The icon branches pass changed
                // unmodified.
                SkeletonLoaderKt.SkeletonBox_SeorhPs(this.modifier, this.horizontalPadding, (Dp) this.value, this.verticalPadding, (Composer) param1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
                return Unit.INSTANCE;
        }
    }
}
