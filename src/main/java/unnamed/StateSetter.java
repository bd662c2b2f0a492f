/*
 * Writes the function's argument into one shared MutableState, with the variant deciding which
 * cast is applied first and whether a write happens at all. Most cases store the argument itself.
 * Cases 7 and 8 store Boolean.TRUE instead, and case 5 writes nothing but returns a dispose handle
 * built around the state. A value of the wrong type throws ClassCastException before the state
 * changes.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.IntSize;

import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.TwilightDiagramModel;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.TwilightLegacyDiagramViewKt$TwilightLegacyDiagramView$lambda$17$0$$inlined$onDispose$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1 {
    public final MutableState state;
    public final int variant;

    public StateSetter(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                // No cast here, so variant 0 accepts a value of any type.
                mutableState.setValue(obj);
                return unit;
            case 1: {
                Boolean bool = (Boolean) obj;
                mutableState.setValue(bool);
                return unit;
            }
            case 2: {
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                float ignored = TimePickerKt.a;
                mutableState.setValue(textFieldValue);
                return unit;
            }
            case 3: {
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                float ignored = TimePickerKt.a;
                mutableState.setValue(textFieldValue);
                return unit;
            }
            case 4:
                mutableState.setValue((LayoutCoordinates) obj);
                return unit;
            case 5:
                // Returns the handle rather than Unit and leaves the state as it was; callers of
                // variant 5 get an object back.
                return new TwilightLegacyDiagramViewKt$TwilightLegacyDiagramView$lambda$17$0$$inlined$onDispose$1(mutableState);
            case 6: {
                TwilightDiagramModel it = (TwilightDiagramModel) obj;
                int ignored = TwilightScreenKt.initialCount;
                mutableState.setValue(it);
                return unit;
            }
            case 7: {
                TextLayoutResult textLayoutResult = (TextLayoutResult) obj;
                // This path only ever writes true, never false, so once set the state stays true
                // here. The write happens when textLayoutResult.b.f exceeds 4 or e() returns true;
                // for example, 5 triggers it, while 4 alone does not.
                if (textLayoutResult.b.f > 4 || textLayoutResult.e()) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            }
            case 8: {
                float ignored = WideNavigationRailKt.a;
                // The argument is never read; any call sets the state to true.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 9: {
                String it = (String) obj;
                mutableState.setValue(it);
                return unit;
            }
            // Variants 10 to 14, and any value outside 0 to 14, all store the argument as an
            // IntSize, so they behave identically.
            case 10:
                mutableState.setValue((IntSize) obj);
                return unit;
            case 11:
                mutableState.setValue((IntSize) obj);
                return unit;
            case 12:
                mutableState.setValue((IntSize) obj);
                return unit;
            case 13:
                mutableState.setValue((IntSize) obj);
                return unit;
            case 14:
                mutableState.setValue((IntSize) obj);
                return unit;
            default:
                mutableState.setValue((IntSize) obj);
                return unit;
        }
    }
}
