/*
 * Lets either the observation log header card or the time picker dialog be re-invoked as a
 * Function2 taking a Composer. The two constructors fix id at 0 and 1 and spread their arguments
 * over positional Object slots, so one field carries different types depending on id. For example,
 * first holds a String for 0 but a Function2 for 1, third holds a String or DialogProperties, and
 * sixth holds a Function0 or a Shape. invoke casts each slot back to what its constructor stored,
 * so any change to which slot a constructor fills must be mirrored in the matching cast.
 */
package unnamed;

import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreenKt;

import java.text.SimpleDateFormat;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Recomposes either the observation log header card or a time picker dialog, selected by {@code id}. */
public final class FormDialogLambda implements Function2 {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Both branches use this long: it is the fourth parameter of objectHeaderCard and the ninth of
     * TimePickerDialog_FItCLgY.
     */
    public final long containerColor;
    public final Object fourth;
    public final Object fifth;
    /**
     * Both branches take this Function0: it is the seventh argument of the header card and the
     * first of the dialog.
     */
    public final Function0 callback;
    public final Object sixth;
    /**
     * Holds a Function1 for id 0 and a Function3 for id 1.
     */
    public final Function content;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public FormDialogLambda(String str, String str2, String str3, long j, SimpleDateFormat simpleDateFormat, Integer num, Function0 function0, Function0 function02, Function1 function1, Modifier modifier, int i, int i2) {
        this.id = 0;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.containerColor = j;
        this.fourth = simpleDateFormat;
        this.fifth = num;
        this.callback = function0;
        this.sixth = function02;
        this.content = function1;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    public FormDialogLambda(Function0 function0, Function2 function2, Function2 function22, Modifier modifier, DialogProperties dialogProperties, Function2 function23, Function2 function24, Shape shape, long j, Function3 function3, int i, int i2) {
        this.id = 1;
        this.callback = function0;
        this.first = function2;
        this.second = function22;
        this.modifier = modifier;
        this.third = dialogProperties;
        this.fourth = function23;
        this.fifth = function24;
        this.sixth = shape;
        this.containerColor = j;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        switch (this.id) {
            case 0:
                CreateObservationLogScreenKt.objectHeaderCard((String) this.first, (String) this.second, (String) this.third, this.containerColor, (SimpleDateFormat) this.fourth, (Integer) this.fifth, this.callback, (Function0) this.sixth, (Function1) this.content, this.modifier, (Composer) obj3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Runs for id 1, because id is final and only ever set to 0 or 1.
            default:
                // Like the header-card branch, this sets bit 0 and passes the flags through
                // updateChangedFlags; defaults is passed as stored.
                TimePickerDialogKt.TimePickerDialog_FItCLgY(this.callback, (Function2) this.first, (Function2) this.second, this.modifier, (DialogProperties) this.third, (Function2) this.fourth, (Function2) this.fifth, (Shape) this.sixth, this.containerColor, (Function3) this.content, (Composer) obj3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
