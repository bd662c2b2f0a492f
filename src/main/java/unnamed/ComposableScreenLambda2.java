/*
 * Replays one of five composable screens or dialogs with arguments captured at construction, for
 * invocation with a Composer and an ignored int. Seven Object slots plus one Function slot are
 * reused across variants with different types, so the field names do not describe their contents.
 * Each constructor fills the slots in the layout that its variant's invoke case casts back. The
 * four constructors differ in a fixed or caller-given variant, and invoke ORs 1 into the stored
 * flag word and forwards the default mask unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.CometVisibilityGuideCardKt;
import com.sollazo.designsystem.component.MOFeatureLockedDialogKt;
import com.sollazo.designsystem.component.MOShaderErrorScreenKt;
import com.sollazo.mobileobservatorypro.draw.DownloadsDialogKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel;
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsUiState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableScreenLambda2 implements Function2 {
    public final int variant;
    /**
     * In variants 0 and 3 and the default branch this slot holds a string, in variant 1 the
     * DownloadsUiState, and in variant 2 a string passed after the modifier.
     */
    public final Object subject;
    public final Object changed1;
    public final Object state;
    public final Object onDismiss;
    public final Object onDismissRequest;
    public final Object onDownload;
    public final Object onGoToSubscription;
    /**
     * The only slot typed as a function: a Function2 in variants 0 and 2, a Function1 in 1, and a
     * Function0 in 3 and the default branch.
     */
    public final Function changed;
    public final Modifier modifier;
    /**
     * First changed-flag word; each call passes it with bit 1 set through updateChangedFlags.
     */
    public final int changedFlags;
    public final int defaults;

    /**
     * Always variant 0: seven strings for the comet guide card, in the same order invoke passes
     * them. The modifier comes before the function here but after it in the general constructor.
     */
    public ComposableScreenLambda2(String str, String str2, String str3, String str4, String str5, String str6, String str7, Modifier modifier, Function2 function2, int i, int i2) {
        this.variant = 0;
        this.subject = str;
        this.changed1 = str2;
        this.state = str3;
        this.onDismiss = str4;
        this.onDismissRequest = str5;
        this.onDownload = str6;
        this.onGoToSubscription = str7;
        this.modifier = modifier;
        this.changed = function2;
        this.changedFlags = i;
        this.defaults = i2;
    }

    /**
     * The caller supplies the variant, and invoke casts each slot to the type its case expects.
     * For example, variant 1 with a first argument that is not a DownloadsUiState fails with
     * ClassCastException only when invoked. Any variant above 3 reaches the shader error screen
     * branch.
     */
    public ComposableScreenLambda2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Function function, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.subject = obj;
        this.changed1 = obj2;
        this.state = obj3;
        this.onDismiss = obj4;
        this.onDismissRequest = obj5;
        this.onDownload = obj6;
        this.onGoToSubscription = obj7;
        this.changed = function;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaults = i2;
    }

    /**
     * Always variant 3: the two callbacks go into onGoToSubscription and changed, and the four
     * trailing strings go into state through onDownload, matching the order case 3 reads them
     * back.
     */
    public ComposableScreenLambda2(String str, String str2, Function0 function0, Function0 function02, Modifier modifier, String str3, String str4, String str5, String str6, int i, int i2) {
        this.variant = 3;
        this.subject = str;
        this.changed1 = str2;
        this.onGoToSubscription = function0;
        this.changed = function02;
        this.modifier = modifier;
        this.state = str3;
        this.onDismiss = str4;
        this.onDismissRequest = str5;
        this.onDownload = str6;
        this.changedFlags = i;
        this.defaults = i2;
    }

    /**
     * Always variant 2: the callbacks fill state, onDismiss, onDismissRequest, changed and
     * onDownload, the two strings go into subject and changed1, and the view model goes into
     * onGoToSubscription.
     */
    public ComposableScreenLambda2(Function0 function0, Function1 function1, Function1 function12, Function2 function2, Modifier modifier, String str, String str2, Function3 function3, HelpCenterViewModel helpCenterViewModel, int i, int i2) {
        this.variant = 2;
        this.state = function0;
        this.onDismiss = function1;
        this.onDismissRequest = function12;
        this.changed = function2;
        this.modifier = modifier;
        this.subject = str;
        this.changed1 = str2;
        this.onDownload = function3;
        this.onGoToSubscription = helpCenterViewModel;
        this.changedFlags = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int i3 = this.changedFlags;
        switch (i) {
            case 0:
                String str = (String) this.subject;
                String str2 = (String) this.changed1;
                String str3 = (String) this.state;
                String str4 = (String) this.onDismiss;
                String str5 = (String) this.onDismissRequest;
                String str6 = (String) this.onDownload;
                String str7 = (String) this.onGoToSubscription;
                Function2 function2 = (Function2) this.changed;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int a = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                CometVisibilityGuideCardKt.CometVisibilityGuideCard(str, str2, str3, str4, str5, str6, str7, this.modifier, function2, composer, a, this.defaults);
                return unit;
            case 1:
                DownloadsUiState downloadsUiState = (DownloadsUiState) this.subject;
                Function0 function0 = (Function0) this.changed1;
                Function1 function1 = (Function1) this.state;
                Function0 function02 = (Function0) this.onDismiss;
                Function0 function03 = (Function0) this.onDismissRequest;
                Function0 function04 = (Function0) this.onDownload;
                Function1 function12 = (Function1) this.onGoToSubscription;
                Function1 function13 = (Function1) this.changed;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a3 = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                // The stored modifier goes after the eight state and callback values, matching the
                // parameter order of the sheet content.
                DownloadsDialogKt.DownloadsBottomSheetContent(downloadsUiState, function0, function1, function02, function03, function04, function12, function13, this.modifier, composer2, a3, this.defaults);
                return unit;
            case 2:
                Function0 function05 = (Function0) this.state;
                Function1 function14 = (Function1) this.onDismiss;
                Function1 function15 = (Function1) this.onDismissRequest;
                Function2 function22 = (Function2) this.changed;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a5 = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                // The strings, the Function3 and the view model are cast inline here rather than
                // into locals, in the order of the variant 2 constructor layout.
                HelpCenterScreenKt.HelpCenterScreen(function05, function14, function15, function22, this.modifier, (String) this.subject, (String) this.changed1, (Function3) this.onDownload, (HelpCenterViewModel) this.onGoToSubscription, composer3, a5, this.defaults);
                return unit;
            case 3:
                String str8 = (String) this.subject;
                String str9 = (String) this.changed1;
                Function0 function06 = (Function0) this.onGoToSubscription;
                Function0 function07 = (Function0) this.changed;
                String str10 = (String) this.state;
                String str11 = (String) this.onDismiss;
                String str12 = (String) this.onDismissRequest;
                String str13 = (String) this.onDownload;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a7 = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                // The modifier sits fifth, between the two callbacks and the four trailing
                // strings.
                MOFeatureLockedDialogKt.MOFeatureLockedDialog(str8, str9, function06, function07, this.modifier, str10, str11, str12, str13, composer4, a7, this.defaults);
                return unit;
            default:
                String str15 = (String) this.subject;
                String str16 = (String) this.changed1;
                String str17 = (String) this.state;
                String str18 = (String) this.onDismiss;
                String str19 = (String) this.onDismissRequest;
                String str20 = (String) this.onDownload;
                String str21 = (String) this.onGoToSubscription;
                Function0 function08 = (Function0) this.changed;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Reached by any variant other than 0 to 3: seven strings, then the single
                // callback from the function slot.
                MOShaderErrorScreenKt.MOShaderErrorScreen(str15, str16, str17, str18, str19, str20, str21, function08, this.modifier, composer5, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), this.defaults);
                return unit;
        }
    }
}
