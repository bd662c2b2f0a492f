/*
 * Captures every argument of a text field container call so that Compose can rerun it later as a
 * two-argument function of a Composer and an int. Index 0 calls Container_4EFweAY on an
 * OutlinedTextFieldDefaults instance, and any other index calls it on TextFieldDefaults. Both
 * branches pass the stored enabled, error, interaction source, modifier, colors, shape and border
 * thickness values unchanged. Each call adjusts the stored changed flags, and the default flags go
 * through as stored.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContainerLambda implements Function2 {
    public final int caseIndex;
    public final Object defaults;
    public final int changedFlags;
    public final int defaultFlags;
    public final TextFieldColors colors;
    public final Shape shape;
    public final float unfocusedBorderThickness;
    public final float focusedBorderThickness;
    public final boolean enabled;
    public final boolean isError;
    public final InteractionSource interactionSource;
    public final Modifier modifier;
    /**
     * All fields are final and set once; defaults must be the instance type that matches
     * caseIndex, because invoke casts it without checking.
     */
    public TextFieldContainerLambda(Object defaults, boolean enabled, boolean isError, InteractionSource interactionSource, Modifier modifier, TextFieldColors colors, Shape shape, float unfocusedBorderThickness, float focusedBorderThickness, int changedFlags, int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.defaults = defaults;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.unfocusedBorderThickness = unfocusedBorderThickness;
        this.focusedBorderThickness = focusedBorderThickness;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object firstParam, Object secondParam) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        Object defaultsValue = this.defaults;
        switch (caseIndex) {
            case 0:
                Composer composer = (Composer) firstParam;
                ((Integer) secondParam).getClass();
                OutlinedTextFieldDefaults outlinedDefaultsInstance = OutlinedTextFieldDefaults.INSTANCE;
                // The lowest bit is set before updateChangedFlags, the same on both branches;
                // stored flags of 6, for example, become 7 first.
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // A defaults object of another type throws ClassCastException here, after the
                // flags are computed but before the container call.
                OutlinedTextFieldDefaults outlinedDefaults = (OutlinedTextFieldDefaults) defaultsValue;
                outlinedDefaults.Container_4EFweAY(this.enabled, this.isError, this.interactionSource, this.modifier, this.colors, this.shape, this.unfocusedBorderThickness, this.focusedBorderThickness, composer, updatedChangedFlags, this.defaultFlags);
                return unit;
            // Every index other than 0 takes this branch, so defaults must then be a
            // TextFieldDefaults.
            default:
                Composer composer2 = (Composer) firstParam;
                ((Integer) secondParam).getClass();
                TextFieldDefaults textFieldDefaultsInstance = TextFieldDefaults.INSTANCE;
                int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TextFieldDefaults textFieldDefaults = (TextFieldDefaults) defaultsValue;
                textFieldDefaults.Container_4EFweAY(this.enabled, this.isError, this.interactionSource, this.modifier, this.colors, this.shape, this.unfocusedBorderThickness, this.focusedBorderThickness, composer2, updatedChangedFlags2, this.defaultFlags);
                return unit;
        }
    }
}
