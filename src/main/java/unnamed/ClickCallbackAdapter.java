/*
 * Adapts a no-argument callback to a one-argument function whose input type depends on variant: 0
 * takes a Boolean, 1 a Density, and any other value an Offset. The input must match that type or
 * the cast throws. Variant 1 returns the callback's result as an Offset; the others return Unit.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallbackAdapter implements Function1 {
    public final int variant;
    public final Function0 onAction;

    public ClickCallbackAdapter(final Function0 onAction, final int variant) {
        this.variant = variant;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(final Object o) {
        if (variant != 0) {
            if (variant != 1) {
                if (variant != 2) {
                    final Offset offset = (Offset) o;
                    this.onAction.invoke();
                    return Unit.INSTANCE;
                }
                final Offset offset = (Offset) o;
                this.onAction.invoke();
                return Unit.INSTANCE;
            }
            final Density density = (Density) o;
            // The callback's result is cast, so in this variant it must return an Offset.
            return (Offset) this.onAction.invoke();
        }
        ((Boolean) o).booleanValue();
        this.onAction.invoke();
        return Unit.INSTANCE;
    }
}
