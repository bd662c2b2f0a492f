/*
 * Captures a text, an enabled flag, an int of flags and a kind, and when invoked with a composer
 * and an Integer calls one of three composables. Kind 0 renders a detail row, kind 1 a field
 * label, and any other value a field placeholder.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOTextFieldKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldContentLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final int flags;
    public final String text;

    public FieldContentLambda(String text, int flags, int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.flags = flags;
        this.text = text;
    }

    /**
     * This constructor always sets kind to 0, so instances built through it always render the
     * detail row.
     */
    public FieldContentLambda(boolean enabled, String text, int flags) {
        this.kind = 0;
        this.enabled = enabled;
        this.text = text;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        String text = this.text;
        int flags = this.flags;
        boolean enabled = this.enabled;
        Composer composer = (Composer) p1;
        Integer changedArg = (Integer) p2;
        switch (kind) {
            case 0:
                // The detail-row branch unboxes the Integer but discards it and passes the stored
                // flags as its last argument. The label and placeholder branches pass the Integer
                // itself and give flags as a separate argument.
                changedArg.intValue();
                EventDetailScreenKt.DetailRow(text, enabled, composer, flags);
                return Unit.INSTANCE;
            case 1:
                return MOTextFieldKt.FieldLabel(enabled, flags, text, composer, changedArg);
            default:
                return MOTextFieldKt.FieldPlaceholder(enabled, flags, text, composer, changedArg);
        }
    }
}
