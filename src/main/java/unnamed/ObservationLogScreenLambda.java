/*
 * Function2 that Compose calls with a Composer and an int to render customHeaderCard for the
 * observation-log screen. It forwards fourteen captured values, the modifier and three captured
 * flag words. The int from the call is unboxed and ignored, and the flags go out exactly as
 * stored, with no bits added.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreenKt;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObservationLogScreenLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function1 onItemSelected;
    public final Function0 onDismiss;
    public final String hint;
    public final String label;
    public final String errorText;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final long timestamp;
    public final SimpleDateFormat dateFormat;
    public final Integer selectedId;
    public final Function0 onDelete;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Stores every argument as given, nulls included. Nothing is checked here, so any null reaches
     * customHeaderCard unchanged.
     */
    public ObservationLogScreenLambda(String title, String subtitle, Function1 onItemSelected, Function0 onDismiss, String hint, String label, String errorText, Function0 onConfirm, Function0 onCancel, long timestamp, SimpleDateFormat dateFormat, Integer selectedId, Function0 onDelete, Function1 onChange, Modifier modifier, int changedFlags, int changedFlags1, int changedFlags2) {
        this.title = title;
        this.subtitle = subtitle;
        this.onItemSelected = onItemSelected;
        this.onDismiss = onDismiss;
        this.hint = hint;
        this.label = label;
        this.errorText = errorText;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.timestamp = timestamp;
        this.dateFormat = dateFormat;
        this.selectedId = selectedId;
        this.onDelete = onDelete;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The three stored flag words are passed unchanged, unlike MiscComposableLambda, which ORs
        // in 1 before its call.
        int i = changedFlags;
        int i2 = changedFlags1;
        int i3 = changedFlags2;
        // Arguments keep the constructor's order, with the Composer placed just before the three
        // flag words. Unit is returned whatever the composable does.
        CreateObservationLogScreenKt.customHeaderCard(this.title, this.subtitle, this.onItemSelected, this.onDismiss, this.hint, this.label, this.errorText, this.onConfirm, this.onCancel, this.timestamp, this.dateFormat, this.selectedId, this.onDelete, this.onChange, this.modifier, composer, i, i2, i3);
        return Unit.INSTANCE;
    }
}
