/*
 * Produces single-argument Kotlin callbacks that each cast their argument to the type fixed by a
 * variant number and read the static INSTANCE field of one Compose singleton holder. Under JVM
 * rules that read initializes the holder class on first access. Most variants also call getClass
 * on the cast value, which makes a null argument throw NullPointerException. The variant therefore
 * decides three things: the expected type, the holder, and whether null is rejected.
 */
package unnamed;

import com.sollazo.core.domain.model.LocationPriority;
import com.sollazo.core.domain.model.SkyQualityMode;
import com.sollazo.designsystem.component.ComposableSingletons$SettingsCheckboxGroupKt;
import com.sollazo.designsystem.component.ComposableSingletons$SettingsSliderSectionKt;
import com.sollazo.designsystem.component.ComposableSingletons$SettingsVisibilitySectionKt;
import com.sollazo.feature.location.presentation.components.ComposableSingletons$SkyQualitySummaryCardKt;
import com.sollazo.feature.settings.presentation.ComposableSingletons$SettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$SkyConditionsSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Like the other variant-switched function classes here, one type covers many callbacks, and
 * instances hold nothing but the variant.
 */
public final class ComposableSingletonUnitCallback implements Function1 {
    /**
     * Set once in the constructor. Values 0 to 28 have their own case; every other value,
     * including negatives, takes the default, which expects an Integer.
     */
    public final int variant;

    /**
     * Stores the variant without checking its range.
     */
    public ComposableSingletonUnitCallback(int i) {
        this.variant = i;
    }

    // Every variant ignores its argument apart from the type check and returns Unit.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // A wrong argument type fails with ClassCastException in every case. Only the type and
        // nullness are examined, never the value, so for example true and false behave the same.
        switch (i) {
            // Cases 0, 1 and 4 to 10 take a Boolean and call getClass before the holder read, so a
            // null Boolean throws before the holder class is touched.
            case 0:
                ((Boolean) obj).getClass();
                ComposableSingletons$SettingsCheckboxGroupKt composableSingletons$SettingsCheckboxGroupKt = ComposableSingletons$SettingsCheckboxGroupKt.INSTANCE;
                return unit;
            case 1:
                ((Boolean) obj).getClass();
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            // Here the cast and the holder read come before getClass, so a null LocationPriority
            // still initializes the settings screen holder and only then throws. Cases 3, 11, 26
            // and 27 use the same order.
            case 2:
                LocationPriority locationPriority = (LocationPriority) obj;
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt2 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                locationPriority.getClass();
                return unit;
            // Cases 3 and 11 both take a String and reject null.
            case 3:
                String str = (String) obj;
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt3 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                str.getClass();
                return unit;
            // Case 4 is the only settings-screen variant that takes an Integer; cases 5 to 10 take
            // Booleans.
            case 4:
                ((Integer) obj).getClass();
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt4 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            case 5:
                ((Boolean) obj).getClass();
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt5 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            case 6:
                ((Boolean) obj).getClass();
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt6 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            case 7:
                ((Boolean) obj).getClass();
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt7 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            case 8:
                ((Boolean) obj).getClass();
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt8 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            case 9:
                ((Boolean) obj).getClass();
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt9 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            case 10:
                ((Boolean) obj).getClass();
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt10 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            case 11:
                String str2 = (String) obj;
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt11 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                str2.getClass();
                return unit;
            // Cases 12 to 15 alternate between Float and Integer for the slider section holder: 12
            // and 14 take Float, while 13 and 15 take Integer. Passing a Float to an Integer
            // variant throws ClassCastException even though both are numbers.
            case 12:
                ((Float) obj).getClass();
                ComposableSingletons$SettingsSliderSectionKt composableSingletons$SettingsSliderSectionKt = ComposableSingletons$SettingsSliderSectionKt.INSTANCE;
                return unit;
            case 13:
                ((Integer) obj).getClass();
                ComposableSingletons$SettingsSliderSectionKt composableSingletons$SettingsSliderSectionKt2 = ComposableSingletons$SettingsSliderSectionKt.INSTANCE;
                return unit;
            case 14:
                ((Float) obj).getClass();
                ComposableSingletons$SettingsSliderSectionKt composableSingletons$SettingsSliderSectionKt3 = ComposableSingletons$SettingsSliderSectionKt.INSTANCE;
                return unit;
            case 15:
                ((Integer) obj).getClass();
                ComposableSingletons$SettingsSliderSectionKt composableSingletons$SettingsSliderSectionKt4 = ComposableSingletons$SettingsSliderSectionKt.INSTANCE;
                return unit;
            // Cases 16 and 17 read the visibility section holder and reject a null Boolean.
            case 16:
                ((Boolean) obj).getClass();
                ComposableSingletons$SettingsVisibilitySectionKt composableSingletons$SettingsVisibilitySectionKt = ComposableSingletons$SettingsVisibilitySectionKt.INSTANCE;
                return unit;
            case 17:
                ((Boolean) obj).getClass();
                ComposableSingletons$SettingsVisibilitySectionKt composableSingletons$SettingsVisibilitySectionKt2 = ComposableSingletons$SettingsVisibilitySectionKt.INSTANCE;
                return unit;
            // Cases 18 to 25 only cast to Integer and never call getClass, so they are the only
            // variants that accept null. A null argument passes the cast, the sky conditions
            // holder is read, and Unit is returned.
            case 18:
                Integer integer = (Integer) obj;
                ComposableSingletons$SkyConditionsSectionKt composableSingletons$SkyConditionsSectionKt = ComposableSingletons$SkyConditionsSectionKt.INSTANCE;
                return unit;
            case 19:
                Integer integer2 = (Integer) obj;
                ComposableSingletons$SkyConditionsSectionKt composableSingletons$SkyConditionsSectionKt2 = ComposableSingletons$SkyConditionsSectionKt.INSTANCE;
                return unit;
            case 20:
                Integer integer3 = (Integer) obj;
                ComposableSingletons$SkyConditionsSectionKt composableSingletons$SkyConditionsSectionKt3 = ComposableSingletons$SkyConditionsSectionKt.INSTANCE;
                return unit;
            case 21:
                Integer integer4 = (Integer) obj;
                ComposableSingletons$SkyConditionsSectionKt composableSingletons$SkyConditionsSectionKt4 = ComposableSingletons$SkyConditionsSectionKt.INSTANCE;
                return unit;
            case 22:
                Integer integer5 = (Integer) obj;
                ComposableSingletons$SkyConditionsSectionKt composableSingletons$SkyConditionsSectionKt5 = ComposableSingletons$SkyConditionsSectionKt.INSTANCE;
                return unit;
            case 23:
                Integer integer6 = (Integer) obj;
                ComposableSingletons$SkyConditionsSectionKt composableSingletons$SkyConditionsSectionKt6 = ComposableSingletons$SkyConditionsSectionKt.INSTANCE;
                return unit;
            case 24:
                Integer integer7 = (Integer) obj;
                ComposableSingletons$SkyConditionsSectionKt composableSingletons$SkyConditionsSectionKt7 = ComposableSingletons$SkyConditionsSectionKt.INSTANCE;
                return unit;
            case 25:
                Integer integer8 = (Integer) obj;
                ComposableSingletons$SkyConditionsSectionKt composableSingletons$SkyConditionsSectionKt8 = ComposableSingletons$SkyConditionsSectionKt.INSTANCE;
                return unit;
            // Cases 26 and 27 take a SkyQualityMode; a null argument throws only after the summary
            // card holder has been read.
            case 26:
                SkyQualityMode skyQualityMode = (SkyQualityMode) obj;
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                skyQualityMode.getClass();
                return unit;
            case 27:
                SkyQualityMode skyQualityMode2 = (SkyQualityMode) obj;
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt2 = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                skyQualityMode2.getClass();
                return unit;
            // Case 28 and the default also use the summary card holder but take an Integer,
            // checked for null before the holder read.
            case 28:
                ((Integer) obj).getClass();
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt3 = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            // Example: variant 40 lands here, so invoke(5) returns Unit, invoke(null) throws
            // NullPointerException and invoke("5") throws ClassCastException.
            default:
                ((Integer) obj).getClass();
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt4 = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
        }
    }
}
