/*
 * Wraps a single DatePickerKt.b call in a Function2, so Compose can replay it with whatever
 * Composer it passes at invoke time.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of DatePickerKt.b so it can be invoked again with a new Composer.
 * changed gets bit 0 set and goes through updateChangedFlags.
 */
public final class DatePickerLambda implements Function2 {
    /**
     * All ten call arguments are final and are passed back in the order they were received, so
     * every replay sees the values captured at construction.
     */
    public final String text;
    public final Modifier modifier;
    public final boolean selected;
    public final Function0 onClick;
    public final boolean animate;
    public final boolean enabled;
    public final boolean isToday;
    public final boolean inRange;
    public final String description;
    public final DatePickerColors colors;
    /**
     * Stored as given; bit 0 is added only inside invoke, so every replay computes the same flag
     * value from it.
     */
    public final int changed;

    public DatePickerLambda(String text, Modifier modifier, boolean selected, Function0 onClick, boolean animate, boolean enabled, boolean isToday, boolean inRange, String description, DatePickerColors colors, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.selected = selected;
        this.onClick = onClick;
        this.animate = animate;
        this.enabled = enabled;
        this.isToday = isToday;
        this.inRange = inRange;
        this.description = description;
        this.colors = colors;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException; the Integer second
        // argument is only cast and never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        DatePickerKt.b(this.text, this.modifier, this.selected, this.onClick, this.animate, this.enabled, this.isToday, this.inRange, this.description, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
