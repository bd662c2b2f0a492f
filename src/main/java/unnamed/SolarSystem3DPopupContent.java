/*
 * Captures all twenty arguments of the legacy-style solar system object popup, together with two
 * change masks and a default mask, and calls that popup again when invoked with a Composer.
 * Arguments are passed in exactly the order they are stored, so any change to the popup's
 * parameter list must be mirrored in the fields, the constructor and the call.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.solarsystem3d.presentation.SelectedSolarSystemObject;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DObjectPopupLegacyStyleKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SolarSystem3DPopupContent implements Function2 {

    public final SelectedSolarSystemObject selectedObject;

    public final Bitmap bitmap;

    public final List entries;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final boolean thirdFlag;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Function0 thirdAction;

    public final Function0 fourthAction;

    public final Function0 fifthAction;

    public final Function0 sixthAction;

    public final Function0 seventhAction;

    public final Modifier modifier;

    public final boolean fourthFlag;

    public final Function0 eighthAction;

    public final Function0 ninthAction;

    public final Function0 tenthAction;

    public final boolean fifthFlag;

    public final boolean sixthFlag;

    /**
     * First change mask; invoke ORs in 1 before updateChangedFlags, so a stored 4 reaches the
     * popup as updateChangedFlags(5).
     */
    public final int changed;

    /**
     * Second change mask, passed through updateChangedFlags without the extra bit.
     */
    public final int changed1;

    /**
     * Default mask forwarded unchanged as the popup's last argument.
     */
    public final int defaults;

    /**
     * Each parameter is assigned straight to its field with no checks, so null lists, bitmaps or
     * lambdas reach the popup as given.
     */
    public SolarSystem3DPopupContent(SelectedSolarSystemObject selectedObject, Bitmap bitmap, List entries, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function0 seventhAction, Modifier modifier, boolean fourthFlag, Function0 eighthAction, Function0 ninthAction, Function0 tenthAction, boolean fifthFlag, boolean sixthFlag, int changed, int changed1, int defaults) {
        this.selectedObject = selectedObject;
        this.bitmap = bitmap;
        this.entries = entries;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.modifier = modifier;
        this.fourthFlag = fourthFlag;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.tenthAction = tenthAction;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // There is no variant switch: every invoke makes the same popup call, and the Integer
        // argument is only unboxed, so a non-Number second argument throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        SolarSystem3DObjectPopupLegacyStyleKt.SolarSystem3DObjectPopupLegacyStyle(this.selectedObject, this.bitmap, this.entries, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.seventhAction, this.modifier, this.fourthFlag, this.eighthAction, this.ninthAction, this.tenthAction, this.fifthFlag, this.sixthFlag, composer, changedFlags, changedFlags1, this.defaults);
        // Returns Unit.INSTANCE after the popup call, giving the Function2 a non-null result.
        return Unit.INSTANCE;
    }
}
