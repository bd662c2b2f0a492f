/*
 * Renders one of thirteen two-string composable pieces, chosen by index. These include day
 * headers, detail sections and rows, event rows, guidance and stat items, preview and info rows, a
 * status row and a section header. Each target receives the stored title, subtitle and changed
 * mask together with the Composer from the call. The Integer that Compose passes in is unboxed and
 * otherwise not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOSkyQualityGuidanceCardKt;
import com.sollazo.designsystem.component.ObservationStatsCardKt;
import com.sollazo.feature.equipment.presentation.components.EquipmentDetailsBottomSheetKt;
import com.sollazo.feature.events.presentation.components.DayHeaderKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.SolarEclipsePathMapKt;
import com.sollazo.feature.settings.presentation.backup.RestorePreviewBottomSheetKt;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;
import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringPairComposableLambda implements Function2 {
    /**
     * A Compose changed bitmask passed to the target exactly as captured. Unlike the date picker
     * restart callback, it is not run through updateChangedFlags.
     */
    public final int changed;
    public final int index;
    public final String subtitle;
    public final String title;

    /**
     * Parameter order is title, subtitle, changed, index. Swapping the two int arguments still
     * compiles but selects a different branch and sends the wrong mask.
     */
    public StringPairComposableLambda(String str, String str2, int i, int i2) {
        this.index = i2;
        this.title = str;
        this.subtitle = str2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        String subtitle = this.subtitle;
        String title = this.title;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Indices 0 and 1 are the day header's title and info row.
                DayHeaderKt.DayHeaderTitle(title, subtitle, composer, changed);
                return unit;
            case 1:
                DayHeaderKt.DayHeaderInfoRow(title, subtitle, composer, changed);
                return unit;
            case 2:
                // Indices 2 to 5 pair a section with a row for equipment details and for event
                // details.
                EquipmentDetailsBottomSheetKt.DetailSection(title, subtitle, composer, changed);
                return unit;
            case 3:
                EquipmentDetailsBottomSheetKt.DetailRow(title, subtitle, composer, changed);
                return unit;
            case 4:
                EventDetailScreenKt.EventDetailSection(title, subtitle, composer, changed);
                return unit;
            case 5:
                EventDetailScreenKt.EventDetailRow(title, subtitle, composer, changed);
                return unit;
            case 6:
                // Indices 6 to 11 are single items or rows in cards, restore preview, eclipse path
                // info, telescope status and object info.
                MOSkyQualityGuidanceCardKt.GuidanceItem(title, subtitle, composer, changed);
                return unit;
            case 7:
                ObservationStatsCardKt.StatItem(title, subtitle, composer, changed);
                return unit;
            case 8:
                RestorePreviewBottomSheetKt.PreviewRow(title, subtitle, composer, changed);
                return unit;
            case 9:
                SolarEclipsePathMapKt.PathInfoRow(title, subtitle, composer, changed);
                return unit;
            case 10:
                TelescopeControlScreenKt.StatusRow(title, subtitle, composer, changed);
                return unit;
            case 11:
                TelescopeObjectDetailBottomSheetKt.ObjectInfoRow(title, subtitle, composer, changed);
                return unit;
            // The default handles index 12 and any other unlisted index, so an out-of-range index
            // renders the section header.
            default:
                TonightsBestScreenKt.SectionHeader(title, subtitle, composer, changed);
                return unit;
        }
    }
}
