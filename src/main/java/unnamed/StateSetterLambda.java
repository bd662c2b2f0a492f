/*
 * Stores the value passed to invoke into one captured Compose MutableState, with a kind code fixed
 * at construction choosing the expected argument type and any change made first. Most kinds cast
 * the argument and store it unchanged. A few instead pass text through StringsKt.c0 with a number,
 * pick one of two AnnotatedStrings, store a focus flag, flip the stored Boolean, or add a
 * semantics property rather than writing state. The argument's runtime type must match the kind,
 * or the cast throws ClassCastException before the state changes. Every kind returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.material3.DateInputKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.IntSize;

import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOSliderKt;
import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.telescope.domain.model.Experience;
import com.sollazo.feature.telescope.domain.model.WorkingStatus;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class StateSetterLambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateSetterLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unused static reads below only make sure the owning file classes are loaded.
        switch (this.kind) {
            // Kinds 0, 1, 3, 5 and 6 store the String exactly as given, null included.
            case 0: {
                String text = (String) obj;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(text);
                return unit;
            }
            case 1: {
                String text = (String) obj;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(text);
                return unit;
            }
            case 2: {
                Unit unit = Unit.INSTANCE;
                this.state.setValue((LayoutCoordinates) obj);
                return unit;
            }
            case 3: {
                String text = (String) obj;
                LinearGradient gradient = AppFeedbackScreenKt.gradient;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(text);
                return unit;
            }
            case 4: {
                String text = (String) obj;
                LinearGradient gradient = AppFeedbackScreenKt.gradient;
                Unit unit = Unit.INSTANCE;
                // Kinds 4 and 20 store the result of StringsKt.c0 with 2000, and kind 19 with 120,
                // instead of the text received. Changing those numbers changes what is kept.
                this.state.setValue(StringsKt.c0(2000, text));
                return unit;
            }
            case 5: {
                String text = (String) obj;
                LinearGradient gradient = AppFeedbackScreenKt.gradient;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(text);
                return unit;
            }
            case 6: {
                String text = (String) obj;
                LinearGradient gradient = AppFeedbackScreenKt.gradient;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(text);
                return unit;
            }
            case 7: {
                // Unboxing makes a null argument throw NullPointerException here, whereas kind 8
                // stores a null Boolean as it is.
                boolean checked = ((Boolean) obj).booleanValue();
                AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                Boolean boolValue = Boolean.valueOf(checked);
                Unit unit = Unit.INSTANCE;
                this.state.setValue(boolValue);
                return unit;
            }
            case 8: {
                Boolean boolValue = (Boolean) obj;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(boolValue);
                return unit;
            }
            case 9: {
                Unit unit = Unit.INSTANCE;
                this.state.setValue((LayoutCoordinates) obj);
                return unit;
            }
            case 10: {
                List<String> list = (List) obj;
                // This is the only branch that tolerates a null state, by skipping the write.
                // Every other branch throws NullPointerException when the state is null.
                if (this.state != null) {
                    MutableState mutableState = this.state;
                    mutableState.setValue(list);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                TextAnnotatedStringNode.TextSubstitutionValue substitution = (TextAnnotatedStringNode.TextSubstitutionValue) obj;
                MutableState mutableState = this.state;
                // When field c is true the b string is stored; otherwise the a string is.
                AnnotatedString substitutedText = substitution.c ? substitution.b : substitution.a;
                Unit unit = Unit.INSTANCE;
                mutableState.setValue(substitutedText);
                return unit;
            }
            case 12: {
                // Kinds 12, 18 and 21 store a WorkingStatus, kinds 13 to 16 an Experience, and
                // kind 17 a TelescopeProtocol, each unchanged.
                WorkingStatus workingStatus = (WorkingStatus) obj;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(workingStatus);
                return unit;
            }
            case 13: {
                Experience experience = (Experience) obj;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(experience);
                return unit;
            }
            case 14: {
                Experience experience = (Experience) obj;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(experience);
                return unit;
            }
            case 15: {
                Experience experience = (Experience) obj;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(experience);
                return unit;
            }
            case 16: {
                Experience experience = (Experience) obj;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(experience);
                return unit;
            }
            case 17: {
                TelescopeProtocol telescopeProtocol = (TelescopeProtocol) obj;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(telescopeProtocol);
                return unit;
            }
            case 18: {
                WorkingStatus workingStatus = (WorkingStatus) obj;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(workingStatus);
                return unit;
            }
            case 19: {
                String text = (String) obj;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(StringsKt.c0(120, text));
                return unit;
            }
            case 20: {
                String text = (String) obj;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(StringsKt.c0(2000, text));
                return unit;
            }
            case 21: {
                WorkingStatus workingStatus = (WorkingStatus) obj;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(workingStatus);
                return unit;
            }
            case 22: {
                // Kind 22 and the default both store the whole IntSize object.
                IntSize size = (IntSize) obj;
                List popupItems = CelestialObjectInfoPopupKt.items;
                long packedSize = size.a;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(size);
                return unit;
            }
            case 23: {
                // Kinds 23 and 24 store the received range object itself, without looking at its
                // bounds.
                ClosedFloatingPointRange range = (ClosedFloatingPointRange) obj;
                ComposableSingletons$MOSliderKt composableSingletons$MOSliderKt = ComposableSingletons$MOSliderKt.INSTANCE;
                Unit unit = Unit.INSTANCE;
                MutableState mutableState = this.state;
                mutableState.setValue(range);
                return unit;
            }
            case 24: {
                ClosedFloatingPointRange range = (ClosedFloatingPointRange) obj;
                ComposableSingletons$MOSliderKt composableSingletons$MOSliderKt = ComposableSingletons$MOSliderKt.INSTANCE;
                Unit unit = Unit.INSTANCE;
                MutableState mutableState = this.state;
                mutableState.setValue(range);
                return unit;
            }
            case 25: {
                FocusState focusState = (FocusState) obj;
                // The stored value is the Boolean returned by a(), not the FocusState itself.
                boolean focused = focusState.a();
                Boolean boolValue = Boolean.valueOf(focused);
                Unit unit = Unit.INSTANCE;
                this.state.setValue(boolValue);
                return unit;
            }
            case 26: {
                // Here the argument is a semantics receiver, not a value to store. The state is
                // only read, and it must hold a String for both casts to succeed.
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                PaddingValuesImpl padding = DateInputKt.a;
                boolean blank = StringsKt.A((CharSequence) this.state.getValue());
                Unit unit = Unit.INSTANCE;
                // SemanticsProperties.O is set only when StringsKt.A returns false for the stored
                // text; otherwise nothing is added.
                if (!blank) {
                    String text = (String) this.state.getValue();
                    KProperty<?>[] properties = SemanticsPropertiesKt.a;
                    semantics.b(SemanticsProperties.O, text);
                }
                return unit;
            }
            case 27: {
                MutableState mutableState = this.state;
                int bits = DeepSkyImagePlacementPanelKt.defaultBits;
                // The argument is ignored and the stored Boolean is negated, so true becomes false
                // and false becomes true. A null stored value throws NullPointerException on
                // unboxing.
                boolean toggled = !((Boolean) mutableState.getValue()).booleanValue();
                Boolean valueOf = Boolean.valueOf(toggled);
                Unit unit = Unit.INSTANCE;
                mutableState.setValue(valueOf);
                return unit;
            }
            case 28: {
                // No unboxing happens, so a null Float is stored as null.
                Float value = (Float) obj;
                int bits = DeepSkyImagePlacementPanelKt.defaultBits;
                MutableState mutableState = this.state;
                Unit unit = Unit.INSTANCE;
                mutableState.setValue(value);
                return unit;
            }
            // Any kind from 29 upward, or below 0, ends here.
            default: {
                IntSize size = (IntSize) obj;
                float cardSize = DoubleStarCardKt.cardSize;
                long packedSize = size.a;
                Unit unit = Unit.INSTANCE;
                this.state.setValue(size);
                return unit;
            }
        }
    }
}
