/*
 * Defers a call to the stored GapComposer's m0 and returns its result; both variant branches make
 * the same call, so the variant does not change the outcome.
 */
package unnamed;

import androidx.compose.runtime.GapComposer;

import kotlin.jvm.functions.Function0;

public final class GapComposerResultSupplier implements Function0 {
    public final int variant;
    public final GapComposer composer;

    public GapComposerResultSupplier(GapComposer composer, int variant) {
        this.variant = variant;
        this.composer = composer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.composer.m0();
            default:
                return this.composer.m0();
        }
    }
}
