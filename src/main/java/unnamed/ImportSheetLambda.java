/*
 * Replays one of two composable calls with a captured callback, text and two ints. The constructor
 * whose first argument is a Function0 sets kind 0 and calls the premium screen preview. The one
 * whose first argument is a String sets kind 1 and calls the widget object import content. The two
 * ints trade roles between kinds, so each constructor's argument order matters.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.WidgetObjectImportBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImportSheetLambda implements Function2 {
    /**
     * Set by the constructor overload chosen, never passed in directly.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ String text;
    /**
     * For kind 0 this is the change mask; for kind 1 it is a plain int argument of the import
     * content.
     */
    public final /* synthetic */ int value;
    public final /* synthetic */ Function0 action;
    /**
     * For kind 0 this is forwarded unchanged as the last argument; for kind 1 it is the change
     * mask.
     */
    public final /* synthetic */ int flags;

    public ImportSheetLambda(Function0 action, String text, int value, int flags) {
        this.kind = 0;
        this.action = action;
        this.text = text;
        this.value = value;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Only the mask gets bit 0 set: with value = 0 and flags = 1, the preview receives
                // updateChangedFlags(1) and 1.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                int flags = this.flags;
                PremiumScreenKt.PremiumScreenDeveloperPreview(this.action, this.text, composer, changedFlags, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                String text = this.text;
                int value = this.value;
                Function0 action = this.action;
                // Here the forced bit goes onto flags, while value is passed through untouched.
                WidgetObjectImportBottomSheetKt.WidgetObjectImportContent(text, value, action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 1; the String-first parameter list is what tells this overload apart from the
     * first one.
     */
    public ImportSheetLambda(String text, int value, Function0 action, int flags) {
        this.kind = 1;
        this.text = text;
        this.value = value;
        this.action = action;
        this.flags = flags;
    }
}
