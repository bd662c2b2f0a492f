/*
 * One Function2 class serves three composable call sites. Each constructor records a kind of 0, 1
 * or 2 along with the same card arguments. invoke then switches on that kind and calls the
 * matching composable again with the Composer it receives. The three constructors take the same
 * types in different orders, which is the only thing that tells the overloads apart; the fields
 * they fill are identical. Every invoke returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DoubleStarCardLambda implements Function2 {

    /**
     * Selects the target in invoke: 0 calls showTableLabelCell, 1 calls
     * showFlareClassOptionButton, and any other value calls showNotificationModeButton. The
     * constructor that ran fixes it.
     */
    public final int kind;
    public final Modifier modifier;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final long color;
    public final Function0 onClick;
    /**
     * Mask recorded at construction and replayed on every invoke with its lowest bit set.
     * defaultFlags is replayed unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 0 overload. Its parameter order differs from the other two only so that Java can pick
     * it; the fields end up the same.
     */
    public DoubleStarCardLambda(String title, long color, Modifier modifier, String subtitle, boolean enabled, Function0 onClick, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.title = title;
        this.color = color;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public DoubleStarCardLambda(String title, String subtitle, boolean enabled, long color, Function0 onClick, Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.color = color;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public DoubleStarCardLambda(Modifier modifier, boolean enabled, String title, String subtitle, long color, Function0 onClick, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The second argument is cast and unboxed so that a null or non-Integer fails
                // here. Its value is discarded, and the stored changedFlags are used instead.
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Example: a stored changedFlags of 6 becomes 7 before updateChangedFlags, and a
                // stored 7 stays 7.
                DoubleStarCardKt.showTableLabelCell(this.modifier, this.enabled, this.title, this.subtitle, this.color, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            case 1:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                NotificationsBottomSheetKt.showFlareClassOptionButton(this.modifier, this.enabled, this.title, this.subtitle, this.color, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            default:
                Composer composer3 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                NotificationsBottomSheetKt.showNotificationModeButton(this.modifier, this.enabled, this.title, this.subtitle, this.color, this.onClick, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
        }
        return unit;
    }
}
