package unnamed;

import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

/**
 * Both branches convert peekHeight to pixels (toPx) in the same way, so caseId never changes the
 * result. The float is returned boxed as a Float.
 */
public final class SheetPeekHeightProvider implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int caseId;
    public final Density density;
    public final float peekHeight;
    
    public SheetPeekHeightProvider(final Density density, final float peekHeight, final int caseId) {
        this.caseId = caseId;
        this.density = density;
        this.peekHeight = peekHeight;
    }
    
    @Override
    public final Object invoke() {
        final int caseId = this.caseId;
        final float peekHeight = this.peekHeight;
        final Density density = this.density;
        float converted;
        switch (caseId) {
            default: {
                converted = ComposeJvmBridge.toPx(density, peekHeight);
                break;
            }
            case 0: {
                converted = ComposeJvmBridge.toPx(density, peekHeight);
                break;
            }
        }
        return converted;
    }
}
