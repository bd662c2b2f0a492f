/*
 * A three-argument composable callback that passes a captured label and onSelect handler, together
 * with the scope, Composer and changed flags it receives, to one of seven content functions picked
 * by variant. It returns whatever that function returns. The scope is cast per variant:
 * ColumnScope for 0, 2, 5 and the default, LazyItemScope for 1 and 4, and FlowRowScope for 3. The
 * caller must supply the matching scope type, or the call fails with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.settings.presentation.SettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.CustomObservationIconPickerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SectionContentLambda implements Function3 {
    public final int variant;
    public final String label;
    public final Function1 onSelect;

    public SectionContentLambda(int variant, String label, Function1 onSelect) {
        this.variant = variant;
        this.label = label;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int variant = this.variant;
        Function1 onSelect = this.onSelect;
        String label = this.label;
        switch (variant) {
            case 0:
                return AppFeedbackScreenKt.writtenCardContent(label, onSelect, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 1:
                return AppFeedbackScreenKt.writtenCardItem(label, onSelect, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 2:
                return CustomObservationIconPickerKt.pickerColumnContent(label, onSelect, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 3:
                return CustomObservationIconPickerKt.pickerIconRowContent(label, onSelect, (FlowRowScope) scope, (Composer) composer, (Integer) changed);
            case 4:
                return HelpCenterScreenKt.helpCenterItem(label, onSelect, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 5:
                return SettingsScreenKt.languageItems(label, onSelect, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            // Variant 6 and every value outside 0 to 5 end up in startScreenItems.
            default:
                return SettingsScreenKt.startScreenItems(label, onSelect, (ColumnScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
