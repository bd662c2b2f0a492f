/*
 * Bundles the arguments for one of three composable calls and replays them when Compose invokes it
 * with a Composer. Two constructors fill the same ten fields with different types. The first
 * stores time picker values and fixes classId at 2; the second stores column header values and
 * takes classId from its last argument. invoke reads every field as Object, casts it back to the
 * type its branch expects, and forwards the changed, changed1 and changed2 ints captured at
 * construction.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import com.sollazo.domain.model.SortDirection;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnSemanticType;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObjectListLambdaWrapper implements Function2 {
    public final int classId;

    /**
     * Field mapping here: text holds the TextFieldValue, state the TimePickerState, options and
     * actions the keyboard settings, and colors the TimePickerColors. i goes to changed, and i2
     * and i3 go to changed1 and changed2.
     */
    public ObjectListLambdaWrapper(Modifier modifier, TextFieldValue textFieldValue, Function1 function1, TimePickerState timePickerState, int i, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, TimePickerColors timePickerColors, int i2, int i3) {
        this.classId = 2;
        this.modifier = modifier;
        this.text = textFieldValue;
        this.onValueChange = function1;
        this.state = timePickerState;
        this.changed = i;
        this.options = keyboardOptions;
        this.actions = keyboardActions;
        this.colors = timePickerColors;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    /**
     * i4 becomes classId. 0 and 1 select the two header branches; any other value reaches the
     * default branch, whose cast of text to TextFieldValue fails on the String stored here. Field
     * mapping: text holds the header String, state the ColumnSemanticType, options the
     * SortDirection, actions the List and colors the Function0. i goes to changed, and i2 and i3
     * go to changed1 and changed2.
     */
    public ObjectListLambdaWrapper(Modifier modifier, String str, ColumnSemanticType columnSemanticType, SortDirection sortDirection, List list, int i, Function1 function1, Function0 function0, int i2, int i3, int i4) {
        this.classId = i4;
        this.modifier = modifier;
        this.text = str;
        this.state = columnSemanticType;
        this.options = sortDirection;
        this.actions = list;
        this.changed = i;
        this.onValueChange = function1;
        this.colors = function0;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        Modifier modifier = this.modifier;
        Object obj3 = this.colors;
        Object obj4 = this.actions;
        Object obj5 = this.options;
        Object obj6 = this.state;
        Object obj7 = this.text;
        Function1 function1 = this.onValueChange;
        int i = this.changed1;
        int i2 = this.changed2;
        int i3 = this.changed;

        // Branches 0 and 1 cast identically and differ only in the target, SortableColumnHeader or
        // SortableColumnHeaderCell. changed goes in sixth position, before the callbacks, and
        // changed1 and changed2 come after the Composer.
        switch (classId) {
            case 0:
                String str = (String) obj7;
                ColumnSemanticType columnSemanticType = (ColumnSemanticType) obj6;
                SortDirection sortDirection = (SortDirection) obj5;
                List list = (List) obj4;
                Function0 function0 = (Function0) obj3;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ObjectListScreenKt.SortableColumnHeader(modifier, str, columnSemanticType, sortDirection, list, i3, function1, function0, composer, i, i2);
                unit = Unit.INSTANCE;
                break;
            case 1:
                String str2 = (String) obj7;
                ColumnSemanticType columnSemanticType2 = (ColumnSemanticType) obj6;
                SortDirection sortDirection2 = (SortDirection) obj5;
                List list2 = (List) obj4;
                Function0 function02 = (Function0) obj3;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ObjectListScreenKt.SortableColumnHeaderCell(modifier, str2, columnSemanticType2, sortDirection2, list2, i3, function1, function02, composer2, i, i2);
                unit = Unit.INSTANCE;
                break;
            default:
                // The default branch matches the first constructor, which always sets classId 2.
                // The int stored as changed is passed fifth to TimePickerKt.i, between the state
                // and the keyboard options.
                TextFieldValue textFieldValue = (TextFieldValue) obj7;
                TimePickerState timePickerState = (TimePickerState) obj6;
                KeyboardOptions keyboardOptions = (KeyboardOptions) obj5;
                KeyboardActions keyboardActions = (KeyboardActions) obj4;
                TimePickerColors timePickerColors = (TimePickerColors) obj3;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                TimePickerKt.i(modifier, textFieldValue, function1, timePickerState, i3, keyboardOptions, keyboardActions, timePickerColors, composer3, i, i2);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

    public final Modifier modifier;
    public final Object text;
    public final Object state;
    public final Object options;
    public final Object actions;
    public final int changed;
    public final Function1 onValueChange;
    public final Object colors;
    public final int changed1;
    public final int changed2;
}
