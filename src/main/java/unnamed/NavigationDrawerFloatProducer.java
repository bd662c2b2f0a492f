/*
 * Provides a FloatProducer for the navigation drawer; every branch of invoke returns 0.0f,
 * whatever the variant.
 */
package unnamed;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;

public final class NavigationDrawerFloatProducer implements FloatProducer {
    public final int variant;

    public NavigationDrawerFloatProducer(int i) {
        this.variant = i;
    }

    @Override
    public final float invoke() {
        // Variant 0 and every other value reach the same constant.
        switch (this.variant) {
            case 0:
                return 0.0f;
            default:
                return 0.0f;
        }
    }
}
