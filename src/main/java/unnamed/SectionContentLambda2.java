/*
 * Bundles the arguments for one of two content functions from the observation log screens so they
 * can be called later with a scope, a Composer and an Integer. Each constructor fixes the kind.
 * The constructor taking a List sets 0 and targets the equipment selection content in an
 * AnimatedVisibilityScope. The one taking Integers and a Double sets 1 and targets the sky
 * conditions content in a ColumnScope. invoke returns whatever the chosen function returns.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.SkyConditionsSectionKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SectionContentLambda2 implements Function3 {
    public final int kind;
    /**
     * first to fourth and state are typed Object because their meaning depends on kind. For kind 0
     * they hold a List, three Function1 values and a MutableState; for kind 1 they hold four
     * Integers and a Double.
     */
    public final Object first;
    public final boolean isSelected;
    public final Function0 onClick;
    public final boolean isActive;
    public final Function1 onChange1;
    public final Function1 onChange2;
    public final Function1 onChange3;
    public final Function1 onChange4;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object state;

    public SectionContentLambda2(List first, boolean isSelected, Function0 onClick, boolean isActive, Function1 onChange1, Function1 onChange2, Function1 onChange3, Function1 onChange4, Function1 second, Function1 third, Function1 fourth, MutableState state) {
        this.kind = 0;
        this.first = first;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.isActive = isActive;
        this.onChange1 = onChange1;
        this.onChange2 = onChange2;
        this.onChange3 = onChange3;
        this.onChange4 = onChange4;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.state = state;
    }

    /**
     * Sets kind 1. Here state holds the Double, and the four Integer slots occupy the fields where
     * kind 0 keeps its list and the three extra callbacks.
     */
    public SectionContentLambda2(boolean isSelected, Integer first, Integer second, Integer third, Integer fourth, Function0 onClick, Double state, Function1 onChange1, Function1 onChange2, Function1 onChange3, boolean isActive, Function1 onChange4) {
        this.kind = 1;
        this.isSelected = isSelected;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.onClick = onClick;
        this.state = state;
        this.onChange1 = onChange1;
        this.onChange2 = onChange2;
        this.onChange3 = onChange3;
        this.isActive = isActive;
        this.onChange4 = onChange4;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int n = this.kind;
        Object state = this.state;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Any kind other than 0 falls to the sky conditions branch. The scope must be a
        // ColumnScope there and an AnimatedVisibilityScope in branch 0, or the cast throws.
        switch (n) {
            case 0:
                return EquipmentSelectionCardKt.equipmentSelectionAnimatedContent((List) first, this.isSelected, this.onClick, this.isActive, this.onChange1, this.onChange2, this.onChange3, this.onChange4, (Function1) second, (Function1) third, (Function1) fourth, (MutableState) state, (AnimatedVisibilityScope) scope, (Composer) composer, (Integer) changed);
            default:
                return SkyConditionsSectionKt.skyConditionsSectionContent(this.isSelected, (Integer) first, (Integer) second, (Integer) third, (Integer) fourth, this.onClick, (Double) state, this.onChange1, this.onChange2, this.onChange3, this.isActive, this.onChange4, (ColumnScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
