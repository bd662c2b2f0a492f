/*
 * Holds the full argument list for one of two bottom sheet composables and replays that call when
 * invoked with a Composer. The GotoTarget constructor sets mode 0, which leads to GotoPanel. The
 * String constructor sets mode 1, which leads to MOObjectActionsBottomSheet_WyMprCA. invoke turns
 * the shared fields back into typed locals, in the callee's exact parameter order, and forwards
 * the stored change and default flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.designsystem.component.MOObjectActionsBottomSheetKt;
import com.sollazo.feature.telescope.presentation.control.ListNavigation;
import com.sollazo.feature.telescope.presentation.control.components.GotoPanelKt;
import com.sollazo.feature.telescope.presentation.control.model.GotoTargetDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* The fields are shared by both composables; what each one holds depends on mode. */
public final /* synthetic */ class BottomSheetContent implements Function2 {
    /**
     * Selects the callee in invoke: 0 for GotoPanel, any other value for the second sheet. Only
     * the constructors set it, each together with matching field types, so the casts in invoke
     * line up.
     */
    public final /* synthetic */ int mode;
    /**
     * A GotoTarget in mode 0 and a String in mode 1; either way it is the callee's first argument.
     */
    public final /* synthetic */ Object subject;
    /**
     * Mode 0 puts the two Double arguments here and in secondDetail. Mode 1 puts Strings in every
     * detail field through seventhDetail, an ImageVector in eighthDetail and a Color in
     * ninthDetail.
     */
    public final /* synthetic */ Object firstDetail;
    public final /* synthetic */ Object secondDetail;
    /**
     * Mode 0 keeps a Function2 composable slot here and in fourthDetail; invoke casts both back to
     * Function2<Composer, Integer, Unit>.
     */
    public final /* synthetic */ Object thirdDetail;
    public final /* synthetic */ Function0 firstAction;
    public final /* synthetic */ Object fourthDetail;
    public final /* synthetic */ Function0 secondAction;
    /**
     * The only boolean argument of either callee: it is passed eighth to GotoPanel and second to
     * the sheet.
     */
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ Object seventhDetail;
    public final /* synthetic */ Object eighthDetail;
    public final /* synthetic */ Object ninthDetail;
    public final /* synthetic */ Function0 thirdAction;
    public final /* synthetic */ Function0 fourthAction;
    public final /* synthetic */ Function0 fifthAction;
    public final /* synthetic */ Function0 sixthAction;
    public final /* synthetic */ Function0 seventhAction;
    public final /* synthetic */ Object fifthDetail;
    public final /* synthetic */ Object sixthDetail;
    /**
     * The two change-flag words and the defaults mask given at construction. invoke forwards
     * these, not its own changedArg.
     */
    public final /* synthetic */ int changed;
    public final /* synthetic */ int changed1;
    public final /* synthetic */ int defaults;

    /**
     * GotoPanel takes nine Function0 arguments. The first seven fill the Function0 action fields
     * and the last two go into fifthDetail and sixthDetail, which invoke casts back to Function0.
     */
    public /* synthetic */ BottomSheetContent(GotoTarget gotoTarget, Double d, Double d2, Function2 function2, Function0 function0, Function2 function22, Function0 function02, boolean flag, Modifier modifier, GotoTargetDetails gotoTargetDetails, ListNavigation listNavigation, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, int changed, int changed1, int defaults) {
        this.mode = 0;
        this.subject = gotoTarget;
        this.firstDetail = d;
        this.secondDetail = d2;
        this.thirdDetail = function2;
        this.firstAction = function0;
        this.fourthDetail = function22;
        this.secondAction = function02;
        this.flag = flag;
        this.seventhDetail = modifier;
        this.eighthDetail = gotoTargetDetails;
        this.ninthDetail = listNavigation;
        this.thirdAction = function03;
        this.fourthAction = function04;
        this.fifthAction = function05;
        this.sixthAction = function06;
        this.seventhAction = function07;
        this.fifthDetail = function08;
        this.sixthDetail = function09;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The seven String arguments after the first fill the detail fields in order of appearance,
     * and the seven Function0 arguments fill firstAction through seventhAction.
     */
    public /* synthetic */ BottomSheetContent(String str, boolean flag, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, String str2, String str3, String str4, String str5, String str6, Function0 function06, String str7, Function0 function07, String str8, ImageVector imageVector, Color color, int changed, int changed1, int defaults) {
        this.mode = 1;
        this.subject = str;
        this.flag = flag;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.fourthAction = function04;
        this.fifthAction = function05;
        this.firstDetail = str2;
        this.secondDetail = str3;
        this.thirdDetail = str4;
        this.fourthDetail = str5;
        this.fifthDetail = str6;
        this.sixthAction = function06;
        this.sixthDetail = str7;
        this.seventhAction = function07;
        this.seventhDetail = str8;
        this.eighthDetail = imageVector;
        this.ninthDetail = color;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch reads only the fields its constructor filled. A field holding the other
        // mode's type would throw ClassCastException here.
        switch (this.mode) {
            case 0: {
                GotoTarget gotoTarget = (GotoTarget) this.subject;
                Double d = (Double) this.firstDetail;
                Double d2 = (Double) this.secondDetail;
                Function2<Composer, Integer, Unit> function2 = (Function2) this.thirdDetail;
                Function0<Unit> function0 = this.firstAction;
                Function2<Composer, Integer, Unit> function22 = (Function2) this.fourthDetail;
                Function0<Unit> function02 = this.secondAction;
                boolean flag = this.flag;
                Modifier modifier = (Modifier) this.seventhDetail;
                GotoTargetDetails gotoTargetDetails = (GotoTargetDetails) this.eighthDetail;
                ListNavigation listNavigation = (ListNavigation) this.ninthDetail;
                Function0<Unit> function03 = this.thirdAction;
                Function0<Unit> function04 = this.fourthAction;
                Function0<Unit> function05 = this.fifthAction;
                Function0<Unit> function06 = this.sixthAction;
                Function0<Unit> function07 = this.seventhAction;
                Function0<Unit> function08 = (Function0) this.fifthDetail;
                Function0<Unit> function09 = (Function0) this.sixthDetail;
                Composer composer = (Composer) composerArg;
                // Bit 0 of the first flags word is set before updateChangedFlags, so the callee
                // runs as a forced restart rather than a skippable call. changed1 is updated
                // without that bit and defaults passes through untouched.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                GotoPanelKt.GotoPanel(gotoTarget, d, d2, function2, function0, function22, function02, flag, modifier, gotoTargetDetails, listNavigation, function03, function04, function05, function06, function07, function08, function09, composer, changedFlags, changedFlags1, this.defaults);
                // Returns Unit whatever GotoPanel does, because Function2 must yield an Object.
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) this.subject;
                boolean flag2 = this.flag;
                Function0<Unit> function010 = this.firstAction;
                Function0<Unit> function011 = this.secondAction;
                Function0<Unit> function012 = this.thirdAction;
                Function0<Unit> function013 = this.fourthAction;
                Function0<Unit> function014 = this.fifthAction;
                String str2 = (String) this.firstDetail;
                String str3 = (String) this.secondDetail;
                String str4 = (String) this.thirdDetail;
                String str5 = (String) this.fourthDetail;
                String str6 = (String) this.fifthDetail;
                Function0<Unit> function015 = this.sixthAction;
                String str7 = (String) this.sixthDetail;
                Function0<Unit> function016 = this.seventhAction;
                String str8 = (String) this.seventhDetail;
                ImageVector imageVector = (ImageVector) this.eighthDetail;
                Color color = (Color) this.ninthDetail;
                Composer composer2 = (Composer) composerArg;
                // Same flag handling as mode 0, so both composables get identical flags on replay.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                MOObjectActionsBottomSheetKt.MOObjectActionsBottomSheet_WyMprCA(str, flag2, function010, function011, function012, function013, function014, str2, str3, str4, str5, str6, function015, str7, function016, str8, imageVector, color, composer2, changedFlags, changedFlags1, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
