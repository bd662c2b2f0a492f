/*
 * Replays a ContainerBox_nbWgWpA call on a captured OutlinedTextFieldDefaults receiver as a
 * function of a Composer and an Integer. The constructor stores the enabled and error flags,
 * interaction source, colors, shape, two border thicknesses and two masks. invoke builds the flag
 * mask first, reads the stored values into locals, and makes the call with the given Composer,
 * returning Unit.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldLambda implements Function2 {
    public final OutlinedTextFieldDefaults defaults;
    public final boolean enabled;
    public final boolean isError;
    public final InteractionSource interactionSource;
    public final TextFieldColors colors;
    public final Shape shape;
    /**
     * The two thicknesses are plain floats and are forwarded in the same focused-then-unfocused
     * order the constructor takes them.
     */
    public final float focusedBorderThickness;
    public final float unfocusedBorderThickness;
    public final int changed;
    public final int defaultFlags;

    public OutlinedTextFieldLambda(OutlinedTextFieldDefaults outlinedTextFieldDefaults, boolean enabled, boolean isError, InteractionSource interactionSource, TextFieldColors textFieldColors, Shape shape, float focusedBorderThickness, float unfocusedBorderThickness, int changed, int defaultFlags) {
        this.defaults = outlinedTextFieldDefaults;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.colors = textFieldColors;
        this.shape = shape;
        this.focusedBorderThickness = focusedBorderThickness;
        this.unfocusedBorderThickness = unfocusedBorderThickness;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Only the Composer argument is used. The Integer argument is cast and checked for null by
        // getClass, but its value is ignored.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        OutlinedTextFieldDefaults outlinedTextFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
        // Bit 0 is set on the captured changed value before it goes through updateChangedFlags.
        // defaultFlags is forwarded as is.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The method is called on this captured receiver, not on the shared INSTANCE fetched just
        // above.
        OutlinedTextFieldDefaults outlinedTextFieldDefaults2 = this.defaults;
        boolean enabled = this.enabled;
        boolean isError = this.isError;
        InteractionSource interactionSource = this.interactionSource;
        TextFieldColors textFieldColors = this.colors;
        Shape shape = this.shape;
        outlinedTextFieldDefaults2.ContainerBox_nbWgWpA(enabled, isError, interactionSource, textFieldColors, shape, this.focusedBorderThickness, this.unfocusedBorderThickness, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
