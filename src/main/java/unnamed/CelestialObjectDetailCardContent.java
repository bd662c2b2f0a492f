/*
 * Stores a TonightsBestObjectUiModel, its visibility score, a modifier and four callbacks, then on
 * invoke runs CelestialObjectDetailCard with them under the given Composer. None of the callbacks
 * is called here; they are only passed on, in the same order as the constructor takes them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.presentation.shared.CelestialObjectDetailCardKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestObjectUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CelestialObjectDetailCardContent implements Function2 {
    public final TonightsBestObjectUiModel item;
    public final Function0 onClick;
    public final double visibilityScore;
    public final Modifier modifier;
    public final Function0 onShare;
    public final Function1 onNavigate;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int changedFlags2;

    public CelestialObjectDetailCardContent(TonightsBestObjectUiModel item, Function0 onClick, double visibilityScore, Modifier modifier, Function0 onShare, Function1 onNavigate, Function0 onDismiss, int changedFlags, int changedFlags2) {
        this.item = item;
        this.onClick = onClick;
        this.visibilityScore = visibilityScore;
        this.modifier = modifier;
        this.onShare = onShare;
        this.onNavigate = onNavigate;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer is read from the arguments; the Integer is cast and checked for null
        // through getClass, but its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0, the runtime's force flag, is set in the first word before updateChangedFlags;
        // changedFlags2 is sent as captured.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        CelestialObjectDetailCardKt.CelestialObjectDetailCard(item, this.onClick, visibilityScore, modifier, onShare, onNavigate, onDismiss, composer, updatedChangedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
