/*
 * Function1 that receives window insets, subtracts them from a captured base with
 * WindowInsetsKt.exclude, and stores the result in a MutableWindowInsets. Every branch, whatever
 * the variant, performs the same exclude-and-store step and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.internal.MutableWindowInsets;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WindowInsetsUpdater implements Function1 {
    public final MutableWindowInsets mutableInsets;
    public final WindowInsets baseInsets;
    /**
     * Selects a branch. Values other than 0 and 1, including negatives, take the default branch.
     */
    public final int variant;

    public WindowInsetsUpdater(MutableWindowInsets mutableWindowInsets, WindowInsets windowInsets, int variant) {
        this.variant = variant;
        this.mutableInsets = mutableWindowInsets;
        this.baseInsets = windowInsets;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int currentVariant = this.variant;
        Unit unit = Unit.INSTANCE;
        WindowInsets windowInsets = this.baseInsets;
        MutableWindowInsets mutableWindowInsets = this.mutableInsets;
        // For each side, exclude yields the base value minus this one, floored at zero. A base
        // bottom of 48 px with 20 px received leaves 28, while 60 px received leaves 0.
        WindowInsets consumedInsets = (WindowInsets) obj;
        switch (currentVariant) {
            case 0: {
                // Result of WindowInsetsKt.exclude on the base and received insets. Storing it through
                // snapshot state makes its readers recompose.
                WindowInsets updatedInsets = WindowInsetsKt.exclude(windowInsets, consumedInsets);
                mutableWindowInsets.setInsets(updatedInsets);
                return unit;
            }
            case 1: {
                WindowInsets updatedInsets = WindowInsetsKt.exclude(windowInsets, consumedInsets);
                mutableWindowInsets.setInsets(updatedInsets);
                return unit;
            }
            default: {
                WindowInsets updatedInsets = WindowInsetsKt.exclude(windowInsets, consumedInsets);
                mutableWindowInsets.setInsets(updatedInsets);
                return unit;
            }
        }
    }
}
