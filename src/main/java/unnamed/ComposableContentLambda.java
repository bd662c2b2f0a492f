/*
 * Recompose callback that calls one of six composable functions with values captured at
 * construction. It receives a Composer and a boxed changed int. The case index selects the target,
 * and the content field is cast to the type that target needs. Modifier, float and
 * otherChangedFlags are passed along in every case. Two constructors take the index as an
 * argument, and two fix it at 1 or 5.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.SolarCityEclipseDiagram;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarLandingSitesCardKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.ObservingListPreviewIconKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.MarkerLinesSettingsDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    /**
     * Must agree with the runtime type of content: 0 needs a SolarCityEclipseDiagram, 1 a
     * ScrollState, 2 a Function1, 3 a List, 4 a String, and any other value a Function2. A
     * mismatch fails with a ClassCastException only when invoked.
     */
    public final int caseIndex;
    /**
     * Passed through unchanged in cases 1, 2, 4 and default; cases 0 and 3 first OR it with 1 and
     * pass the result to RecomposeScopeImplKt.a.
     */
    public final int changedFlags;
    public final Object content;
    public final Modifier modifier;
    public final int otherChangedFlags;
    public final float weight;

    public ComposableContentLambda(Object content, Modifier modifier, float weight, int changedFlags, int otherChangedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.modifier = modifier;
        this.weight = weight;
        this.changedFlags = changedFlags;
        this.otherChangedFlags = otherChangedFlags;
    }

    /**
     * Always builds case 1, so content is guaranteed to be a ScrollState.
     */
    public ComposableContentLambda(ScrollState scrollState, float weight, Modifier modifier, int changedFlags, int otherChangedFlags) {
        this.caseIndex = 1;
        this.content = scrollState;
        this.weight = weight;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.otherChangedFlags = otherChangedFlags;
    }

    /**
     * Holds the same fields as the first constructor, with the float taken first; the caller still
     * chooses the index.
     */
    public ComposableContentLambda(float weight, Object content, Modifier modifier, int changedFlags, int otherChangedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.weight = weight;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.otherChangedFlags = otherChangedFlags;
    }

    /**
     * Always builds the default case, so content is typed as Function2 from the start.
     */
    public ComposableContentLambda(Modifier modifier, float weight, Function2 content, int changedFlags, int otherChangedFlags) {
        this.caseIndex = 5;
        this.modifier = modifier;
        this.weight = weight;
        this.content = content;
        this.changedFlags = changedFlags;
        this.otherChangedFlags = otherChangedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.a;
        int changed = this.changedFlags;
        Object value = this.content;
        switch (this.caseIndex) {
            case 0:
                SolarCityEclipseDiagram solarCityEclipseDiagram = (SolarCityEclipseDiagram) value;
                ((Integer) changedArg).getClass();
                // Case 0 passes modifier before the float, whereas cases 1, 2, 4 and default use
                // other argument orders, so each call has its own order.
                EventDetailScreenKt.SolarEclipseCityDiagram(solarCityEclipseDiagram, this.modifier, this.weight, (Composer) composerArg, RecomposeScopeImplKt.a(changed | 1), this.otherChangedFlags);
                break;
            case 1:
                ScrollState scrollState = (ScrollState) value;
                ((Integer) changedArg).getClass();
                LunarLandingSitesCardKt.lunarLandingSitesHeaderUpdate(scrollState, this.weight, this.modifier, (Composer) composerArg, changed, this.otherChangedFlags);
                break;
            case 2:
                Function1 function1 = (Function1) value;
                ((Integer) changedArg).getClass();
                // Here the float goes first and the Function1 second, ahead of the modifier.
                MarkerLinesSettingsDialogKt.gridTransparencySlider(this.weight, function1, this.modifier, (Composer) composerArg, changed, this.otherChangedFlags);
                break;
            case 3:
                List list = (List) value;
                ((Integer) changedArg).getClass();
                ObservingListPreviewIconKt.ObservingListPreviewIcon_6a0pyJM(list, this.modifier, this.weight, (Composer) composerArg, RecomposeScopeImplKt.a(changed | 1), this.otherChangedFlags);
                break;
            case 4:
                String text = (String) value;
                ((Integer) changedArg).getClass();
                // The String content goes second, after the float.
                SkyAreaSearchFormKt.SearchProgressSectionWithScope(this.weight, text, this.modifier, (Composer) composerArg, changed, this.otherChangedFlags);
                break;
            // Covers index 5 and any index not matched above.
            default:
                ((Integer) changedArg).getClass();
                TimePickerKt.a(this.modifier, this.weight, (Function2) value, (Composer) composerArg, changed, this.otherChangedFlags);
                break;
        }
        return unit;
    }
}
