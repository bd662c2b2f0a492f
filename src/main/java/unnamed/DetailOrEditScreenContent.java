/*
 * Packs the arguments of one of two composables into a single Function2 so they can be called
 * later with a Composer. Each constructor records kind and spreads its arguments over shared
 * fields, and the runtime types of those fields depend on kind. invoke casts the fields back and
 * forwards them with the captured changed mask: kind 0 goes to equipmentFormFields, and any other
 * kind goes to observingListDetailContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingPlanMetadata;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;

import java.io.Serializable;
import java.util.Locale;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailOrEditScreenContent implements Function2 {
    // 0 renders the equipment form, 1 the observing list detail
    public final int kind;
    /**
     * Holds the ObservingList when kind is 1 and the second form string when kind is 0; the casts
     * in invoke depend on this pairing.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final String text;
    /**
     * Typed Serializable because it holds a Locale for kind 1 and a String for kind 0, and both
     * implement it.
     */
    public final Serializable extraValue;
    public final boolean flag;
    public final Function1 onChange;
    /**
     * The four callback fields are Function0 for kind 1 and Function1 for kind 0, matching what
     * each target composable takes.
     */
    public final Function firstCallback;
    public final Function secondCallback;
    public final Function thirdCallback;
    public final Function fourthCallback;
    public final int changed;

    /**
     * Detail constructor: the metadata goes to secondValue and the locale to extraValue, while
     * text keeps the caller's string.
     */
    public DetailOrEditScreenContent(ObservingList observingList, ObservingPlanMetadata observingPlanMetadata, String text, Locale locale, boolean flag, Function1 onChange, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function0 fourthCallback, int changed) {
        this.kind = 1;
        this.firstValue = observingList;
        this.secondValue = observingPlanMetadata;
        this.text = text;
        this.extraValue = locale;
        this.flag = flag;
        this.onChange = onChange;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.changed = changed;
    }

    /**
     * Form constructor: the first string stays in text and the next three shift into firstValue,
     * secondValue and extraValue, so invoke passes them back in the same order.
     */
    public DetailOrEditScreenContent(String text, String secondText, String thirdText, String fourthText, boolean flag, Function1 onChange, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, int changed) {
        this.kind = 0;
        this.text = text;
        this.firstValue = secondText;
        this.secondValue = thirdText;
        this.extraValue = fourthText;
        this.flag = flag;
        this.onChange = onChange;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                AddEditEquipmentScreenKt.equipmentFormFields(this.text, (String) this.firstValue, (String) this.secondValue, (String) this.extraValue, this.flag, this.onChange, (Function1) this.firstCallback, (Function1) this.secondCallback, (Function1) this.thirdCallback, (Function1) this.fourthCallback, (Composer) composer, this.changed);
                return unit;
            default:
                ObservingListDetailScreenKt.observingListDetailContent((ObservingList) this.firstValue, (ObservingPlanMetadata) this.secondValue, this.text, (Locale) this.extraValue, this.flag, this.onChange, (Function0) this.firstCallback, (Function0) this.secondCallback, (Function0) this.thirdCallback, (Function0) this.fourthCallback, (Composer) composer, this.changed);
                return unit;
        }
    }
}
