/*
 * Captures the arguments for one of five calls that take a Composer, and replays that call when
 * Compose invokes this Function2 with a Composer and an Integer. The type field picks the target
 * in invoke, and first and second are cast to whatever that target expects, so each construction
 * must pair a type with matching objects. The number, flags and defaultFlags ints are forwarded to
 * every target; some branches pass flags as is and others set bit 0 and route it through
 * RecomposeScopeImplKt.a.
 */
package unnamed;

import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.sollazo.designsystem.component.ObservationStatsCardKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.CustomObservationIconPickerKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * Branch selector read in invoke: 0 to 3 pick a fixed target, and any other value falls to the
     * TimePickerDialogDefaults branch.
     */
    public final int type;
    public final Object first;
    public final int number;
    public final Object second;
    public final int flags;
    public final int defaultFlags;

    /**
     * Fixed to type 3, so onCancel goes into first and modifier into second, which is how the case
     * 3 branch casts them back.
     */
    public ComposeLambda(int number, int flags, int defaultFlags, Modifier modifier, Function0 onCancel) {
        this.type = 3;
        this.number = number;
        this.first = onCancel;
        this.second = modifier;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The caller chooses type and must supply first and second of the classes that branch casts
     * to, or invoke throws ClassCastException.
     */
    public ComposeLambda(Object first, int number, Object second, int flags, int defaultFlags, int type) {
        this.type = type;
        this.first = first;
        this.number = number;
        this.second = second;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fills the same fields as the general constructor in a different parameter order; text goes
     * into first, which fits branches 0 and 2, where first is cast to String.
     */
    public ComposeLambda(String text, Object second, int number, int flags, int defaultFlags, int type) {
        this.type = type;
        this.first = text;
        this.second = second;
        this.number = number;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        switch (this.type) {
            case 0:
                // The second argument is only cast to Integer, which throws if it is not one; its
                // value is never read.
                String label = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                ((Integer) obj2).getClass();
                Composer composer = (Composer) obj;
                // Bit 0 is forced on before the flags pass through RecomposeScopeImplKt.a; for
                // example, flags 4 becomes 5.
                int changed = RecomposeScopeImplKt.a(this.flags | 1);
                CustomObservationIconPickerKt.CustomObservationIconDisplay(label, modifier, this.number, composer, changed, this.defaultFlags);
                break;
            case 1:
                Dp minHeight = (Dp) this.first;
                List data = (List) this.second;
                ((Integer) obj2).getClass();
                Composer timelineComposer = (Composer) obj;
                // Here number goes second, after the Dp, and flags and defaultFlags pass through
                // unmodified.
                EventDetailScreenKt.SkeletonContent(minHeight, this.number, data, timelineComposer, this.flags, this.defaultFlags);
                break;
            case 2:
                String title = (String) this.first;
                String value = (String) this.second;
                ((Integer) obj2).getClass();
                Composer statsComposer = (Composer) obj;
                ObservationStatsCardKt.RenderCompactContent(title, value, this.number, this.flags, statsComposer, this.defaultFlags);
                break;
            case 3:
                Function0 onCancel = (Function0) this.first;
                Modifier progressModifier = (Modifier) this.second;
                ((Integer) obj2).getClass();
                Composer progressComposer = (Composer) obj;
                // number leads the argument list here, ahead of the callback and modifier.
                ObservingPlanGeneratorScreenKt.ShowGeneratingProgressSection(this.number, onCancel, progressModifier, progressComposer, this.flags, this.defaultFlags);
                break;
            default:
                TimePickerDialogDefaults timePickerDialogDefaults = (TimePickerDialogDefaults) this.first;
                Modifier titleModifier = (Modifier) this.second;
                ((Integer) obj2).getClass();
                Composer titleComposer = (Composer) obj;
                TimePickerDialogDefaults defaultsInstance = TimePickerDialogDefaults.a;
                // The call goes to the instance held in first, with bit 0 of flags set as in case
                // 0.
                timePickerDialogDefaults.Title_pK_nZyw(this.number, titleModifier, titleComposer, RecomposeScopeImplKt.a(this.flags | 1), this.defaultFlags);
                break;
        }
        return unit;
    }
}
