/*
 * Selection and text-change callbacks for Compose screens, each passing the new value to callback
 * while keeping a shared MutableState in step. Kinds 0 to 5 handle equipment selections and set
 * the state to TRUE when the selection is null. Kind 6 stores a text layout and kind 7 resolves an
 * Offset against a stored layout. Kind 8 mirrors a text field value, and the default stores a
 * database category's navigation route. Whether the state is written before or after the callback
 * differs by kind, which matters if the callback reads the same state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;

import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.DatabaseCategory;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionChangeHandler implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final MutableState valueState;

    /**
     * The two constructors differ only in parameter order and set the same fields, so the static
     * types of the arguments decide which one a caller reaches.
     */
    public SelectionChangeHandler(MutableState mutableState, Function1 function1, int i) {
        this.kind = i;
        this.valueState = mutableState;
        this.callback = function1;
    }

    public SelectionChangeHandler(Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.callback = function1;
        this.valueState = mutableState;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        MutableState mutableState = this.valueState;
        Function1 function1 = this.callback;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // The callback receives the selection, null included, before the state changes. A
            // non-null camera leaves the state untouched rather than setting it to FALSE. Kinds 1
            // to 5 repeat this for other equipment types. Each also reads
            // AstroCalculatorsScreenKt.colorPalette, which loads that class if needed.
            case 0:
                Equipment.Camera camera = (Equipment.Camera) p1;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(camera);
                if (camera == null) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            case 1:
                Equipment.IntegratedImagingMode integratedImagingMode = (Equipment.IntegratedImagingMode) p1;
                AstroCalculatorColorPalette astroCalculatorColorPalette2 = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(integratedImagingMode);
                if (integratedImagingMode == null) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            case 2:
                Equipment.Lens lens = (Equipment.Lens) p1;
                AstroCalculatorColorPalette astroCalculatorColorPalette3 = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(lens);
                if (lens == null) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            case 3:
                Equipment.Telescope telescope = (Equipment.Telescope) p1;
                AstroCalculatorColorPalette astroCalculatorColorPalette4 = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(telescope);
                if (telescope == null) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            case 4:
                Equipment.Eyepiece eyepiece = (Equipment.Eyepiece) p1;
                AstroCalculatorColorPalette astroCalculatorColorPalette5 = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(eyepiece);
                if (eyepiece == null) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            case 5:
                Equipment.Binoculars binoculars = (Equipment.Binoculars) p1;
                AstroCalculatorColorPalette astroCalculatorColorPalette6 = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(binoculars);
                if (binoculars == null) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            // Stores the layout before notifying, so a callback that reads valueState sees the new
            // layout.
            case 6:
                TextLayoutResult textLayoutResult = (TextLayoutResult) p1;
                mutableState.setValue(textLayoutResult);
                function1.invoke(textLayoutResult);
                return unit;
            // Does nothing until a layout is held in valueState. Once one is, it passes on the
            // result of the layout's b.g for the offset's packed a value.
            case 7:
                Offset offset = (Offset) p1;
                TextLayoutResult textLayoutResult2 = (TextLayoutResult) mutableState.getValue();
                if (textLayoutResult2 != null) {
                    long j = offset.a;
                    function1.invoke(textLayoutResult2.b.g(j));
                }
                return unit;
            // Rejects a null value before storing it, then passes the callback the text field
            // value's a.o rather than the whole value.
            case 8:
                TextFieldValue textFieldValue = (TextFieldValue) p1;
                textFieldValue.getClass();
                mutableState.setValue(textFieldValue);
                function1.invoke(textFieldValue.a.o);
                return unit;
            // Every kind from 9 up, and any negative kind, lands here, and a null category throws
            // before anything is stored. valueState receives the category's navigation route,
            // while the callback gets the category itself. Reading
            // ObjectDatabaseScreenKt.defaultSelection loads that class if needed.
            default:
                DatabaseCategory databaseCategory = (DatabaseCategory) p1;
                int i2 = ObjectDatabaseScreenKt.defaultSelection;
                databaseCategory.getClass();
                mutableState.setValue(databaseCategory.getNavigationRoute());
                function1.invoke(databaseCategory);
                return unit;
        }
    }
}
