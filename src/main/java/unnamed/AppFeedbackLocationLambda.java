package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationPickerBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for two composables with the same parameter list. Kind 0 runs the feedback
 * written card and any other kind runs the location search field. All captured values are passed
 * through on every call, the changed word with bit 0 set through updateChangedFlags.
 */
public final class AppFeedbackLocationLambda implements Function2 {
    public final int kind;

    public final String text;

    public final Function1 onTextChange;

    public final Modifier modifier;

    public final int changedFlags;

    public final int defaultFlags;

    public AppFeedbackLocationLambda(String text, Function1 onTextChange, Modifier modifier, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.onTextChange = onTextChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is only checked for type and null. The composables receive the stored changedFlags,
        // not the Integer passed to this call.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AppFeedbackScreenKt.writtenCard(this.text, this.onTextChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LocationPickerBottomSheetKt.SearchFieldScoped(this.text, this.onTextChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
