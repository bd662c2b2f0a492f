/*
 * Replays a RatingStars call from the observation log card with stored arguments whenever Compose
 * invokes it with a Composer; the Integer is unboxed and ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObservationLogCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatingStarsComposableAdapter implements Function2 {
    public final int rating;
    public final Modifier modifier;
    public final int starSize;
    public final int spacing;
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * Modifier is the last constructor argument but the second argument to RatingStars; the five
     * ints map in order to rating, starSize, spacing and the two change masks.
     */
    public RatingStarsComposableAdapter(int i, int i2, int i3, int i4, int i5, Modifier modifier) {
        this.rating = i;
        this.modifier = modifier;
        this.starSize = i2;
        this.spacing = i3;
        this.changedFlags = i4;
        this.changedFlags1 = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changedFlags gets bit 0 set and passes through updateChangedFlags; changedFlags1 is
        // forwarded as stored.
        ObservationLogCardKt.RatingStars(this.rating, this.modifier, this.starSize, this.spacing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags1);
        return Unit.INSTANCE;
    }
}
