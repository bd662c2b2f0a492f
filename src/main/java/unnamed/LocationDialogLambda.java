/*
 * Recomposition lambda that calls one of two composables again with the arguments captured when it
 * was created. The UserLocation constructor makes it call CurrentLocationCard, and the Function0
 * constructor makes it call defaultThemedDialog. The generic Object and Function fields are shared
 * by both forms, and invoke casts them back to the types that form's constructor took, so what
 * each field means depends on variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MODialogKt;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.components.CurrentLocationCardKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LocationDialogLambda implements Function2 {
    /**
     * Set only by the constructors, to 0 for the location card and 1 for the dialog; invoke treats
     * any nonzero value as the dialog.
     */
    public final int variant;
    /**
     * Holds the UserLocation in variant 0 and the dialog's Function0 in variant 1.
     */
    public final Object primary;
    public final Modifier modifier;
    /**
     * secondary, tertiary and quaternary are Function1 callbacks in variant 0 and the dialog's
     * three Strings in variant 1, each going to a fixed position in the target call.
     */
    public final Object secondary;
    public final boolean flag1;
    public final boolean flag2;
    public final Object tertiary;
    public final Object quaternary;
    public final boolean flag3;
    /**
     * These are Function1 callbacks for the card and Function3 content lambdas for the dialog.
     */
    public final Function action1;
    public final Function action2;
    public final Function action3;
    /**
     * These are the three changed-flags words captured from the original call, matching the three
     * int flag parameters each target takes.
     */
    public final int changedA;
    public final int changedB;
    public final int changedC;

    // Constructor for CurrentLocationCard
    public LocationDialogLambda(UserLocation primary, Modifier modifier, Function1 secondary, boolean flag1, boolean flag2,
                                Function1 tertiary, Function1 quaternary, boolean flag3,
                                Function1 action1, Function1 action2, Function1 action3,
                                int changedA, int changedB, int changedC) {
        this.variant = 0;
        this.primary = primary;
        this.modifier = modifier;
        this.secondary = secondary;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.flag3 = flag3;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.changedA = changedA;
        this.changedB = changedB;
        this.changedC = changedC;
    }

    // Constructor for defaultThemedDialog
    public LocationDialogLambda(Function0 primary, String secondary, String tertiary, boolean flag1,
                                boolean flag2, boolean flag3, String quaternary,
                                Function3 action1, Function3 action2, Function3 action3,
                                Modifier modifier, int changedA, int changedB, int changedC) {
        this.variant = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.quaternary = quaternary;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.modifier = modifier;
        this.changedA = changedA;
        this.changedB = changedB;
        this.changedC = changedC;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed value is unboxed only to enforce its type; it is not used, and the
        // captured flags are passed instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int currentVariant = this.variant;
        Function thirdAction = this.action3;
        Function secondAction = this.action2;
        Function firstAction = this.action1;
        Object quaternaryValue = this.quaternary;
        Object tertiaryValue = this.tertiary;
        Object secondaryValue = this.secondary;
        Object primaryValue = this.primary;

        if (currentVariant == 0) {
            // Logic for CurrentLocationCard
            UserLocation userLocation = (UserLocation) primaryValue;
            Function1 secondaryCallback = (Function1) secondaryValue;
            Function1 tertiaryCallback = (Function1) tertiaryValue;
            Function1 quaternaryCallback = (Function1) quaternaryValue;
            Function1 firstCallback = (Function1) firstAction;
            Function1 secondCallback = (Function1) secondAction;
            Function1 thirdCallback = (Function1) thirdAction;

            // Bit 0 of the first word is forced on before updateChangedFlags, so a captured value
            // of 6 becomes 7 before the update; the second word goes through updateChangedFlags as
            // captured.
            int updatedChangedA = RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1);
            int updatedChangedB = RecomposeScopeImplKt.updateChangedFlags(this.changedB);

            // The argument order mirrors this variant's constructor, so reordering fields or
            // parameters has to be matched here.
            CurrentLocationCardKt.CurrentLocationCard(
                    userLocation, modifier, secondaryCallback, flag1, flag2, tertiaryCallback,
                    quaternaryCallback, flag3, firstCallback, secondCallback, thirdCallback, composer,
                    updatedChangedA, updatedChangedB, changedC
            );
        } else {
            // Logic for defaultThemedDialog
            Function0 dialogAction = (Function0) primaryValue;
            String firstText = (String) secondaryValue;
            String secondText = (String) tertiaryValue;
            String thirdText = (String) quaternaryValue;
            Function3 firstContent = (Function3) firstAction;
            Function3 secondContent = (Function3) secondAction;
            Function3 thirdContent = (Function3) thirdAction;

            // As in the other branch, the first flags word gets the forced bit and the first two
            // go through updateChangedFlags. changedC is passed as captured.
            int updatedChangedA = RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1);
            int updatedChangedB = RecomposeScopeImplKt.updateChangedFlags(this.changedB);
            // Here the Modifier comes after the three content lambdas, whereas the card takes it
            // second.
            MODialogKt.defaultThemedDialog(
                    dialogAction, firstText, secondText, flag1, flag2, flag3, thirdText,
                    firstContent, secondContent, thirdContent, modifier, composer, updatedChangedA, updatedChangedB, changedC
            );
        }
        return Unit.INSTANCE;
    }
}
