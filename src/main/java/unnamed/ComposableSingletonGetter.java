/*
 * Maps a fixed integer to one of several Compose singleton holder classes and, when invoked as a
 * no-argument Kotlin function, reads that holder's INSTANCE field. The read matters only for its
 * side effect: under JVM rules the first access to a non-constant static field initializes its
 * class. Invoking an instance therefore forces the selected holder to be loaded and initialized if
 * that has not happened yet. Nothing is computed or stored, and the same Unit object comes back
 * whichever variant runs.
 */
package unnamed;

import com.sollazo.designsystem.component.ComposableSingletons$DownloadItemKt;
import com.sollazo.feature.equipment.presentation.components.ComposableSingletons$EquipmentListItemKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$DeletePresetConfirmDialogKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$DashboardToolbarKt;
import com.sollazo.mobileobservatorypro.draw.ComposableSingletons$DownloadsDialogKt;
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.ComposableSingletons$EarthMapScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Instances share one class and differ only by variant, so a single type stands in for many
 * distinct zero-argument callbacks.
 */
public final class ComposableSingletonGetter implements Function0 {
    /**
     * Chosen at construction and never changed; it alone decides which holder invoke touches.
     * Values 0 to 9 select the dashboard toolbar holder, 10 and 11 the delete-preset dialog, and
     * 12 to 18 the download item. Values 19 to 22 select the downloads dialog, 23 to 27 the earth
     * map screen, and 28 or anything else the equipment list item.
     */
    public final int variant;

    /**
     * Accepts any int, including negatives, without a range check; unlisted values are not
     * rejected here and fall to the default branch when invoked.
     */
    public ComposableSingletonGetter(int i) {
        this.variant = i;
    }

    // Every variant is a no-op callback that only loads its singleton holder.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        // Hoisted so every branch returns the same Unit singleton; a caller learns nothing from
        // the return value beyond the call having finished.
        Unit unit = Unit.INSTANCE;
        // Neighbouring cases often read the same holder, so several variant numbers behave
        // identically. Editing one case affects only that number, while renumbering changes which
        // holder every existing value selects.
        switch (i) {
            // Example: new ComposableSingletonGetter(3).invoke() reaches this group, touches the
            // dashboard toolbar holder and returns Unit; a second call repeats the read but finds
            // the class already initialized.
            case 0:
                ComposableSingletons$DashboardToolbarKt composableSingletons$DashboardToolbarKt = ComposableSingletons$DashboardToolbarKt.INSTANCE;
                return unit;
            case 1:
                ComposableSingletons$DashboardToolbarKt composableSingletons$DashboardToolbarKt2 = ComposableSingletons$DashboardToolbarKt.INSTANCE;
                return unit;
            case 2:
                ComposableSingletons$DashboardToolbarKt composableSingletons$DashboardToolbarKt3 = ComposableSingletons$DashboardToolbarKt.INSTANCE;
                return unit;
            case 3:
                ComposableSingletons$DashboardToolbarKt composableSingletons$DashboardToolbarKt4 = ComposableSingletons$DashboardToolbarKt.INSTANCE;
                return unit;
            case 4:
                ComposableSingletons$DashboardToolbarKt composableSingletons$DashboardToolbarKt5 = ComposableSingletons$DashboardToolbarKt.INSTANCE;
                return unit;
            case 5:
                ComposableSingletons$DashboardToolbarKt composableSingletons$DashboardToolbarKt6 = ComposableSingletons$DashboardToolbarKt.INSTANCE;
                return unit;
            case 6:
                ComposableSingletons$DashboardToolbarKt composableSingletons$DashboardToolbarKt7 = ComposableSingletons$DashboardToolbarKt.INSTANCE;
                return unit;
            case 7:
                ComposableSingletons$DashboardToolbarKt composableSingletons$DashboardToolbarKt8 = ComposableSingletons$DashboardToolbarKt.INSTANCE;
                return unit;
            case 8:
                ComposableSingletons$DashboardToolbarKt composableSingletons$DashboardToolbarKt9 = ComposableSingletons$DashboardToolbarKt.INSTANCE;
                return unit;
            case 9:
                ComposableSingletons$DashboardToolbarKt composableSingletons$DashboardToolbarKt10 = ComposableSingletons$DashboardToolbarKt.INSTANCE;
                return unit;
            // Variants 10 and 11 are the only two that touch the delete-preset dialog holder.
            case 10:
                ComposableSingletons$DeletePresetConfirmDialogKt composableSingletons$DeletePresetConfirmDialogKt = ComposableSingletons$DeletePresetConfirmDialogKt.INSTANCE;
                return unit;
            case 11:
                ComposableSingletons$DeletePresetConfirmDialogKt composableSingletons$DeletePresetConfirmDialogKt2 = ComposableSingletons$DeletePresetConfirmDialogKt.INSTANCE;
                return unit;
            // Example: variant 15 lands in this run of seven cases, 12 through 18, all of which
            // read the download item holder.
            case 12:
                ComposableSingletons$DownloadItemKt composableSingletons$DownloadItemKt = ComposableSingletons$DownloadItemKt.INSTANCE;
                return unit;
            case 13:
                ComposableSingletons$DownloadItemKt composableSingletons$DownloadItemKt2 = ComposableSingletons$DownloadItemKt.INSTANCE;
                return unit;
            case 14:
                ComposableSingletons$DownloadItemKt composableSingletons$DownloadItemKt3 = ComposableSingletons$DownloadItemKt.INSTANCE;
                return unit;
            case 15:
                ComposableSingletons$DownloadItemKt composableSingletons$DownloadItemKt4 = ComposableSingletons$DownloadItemKt.INSTANCE;
                return unit;
            case 16:
                ComposableSingletons$DownloadItemKt composableSingletons$DownloadItemKt5 = ComposableSingletons$DownloadItemKt.INSTANCE;
                return unit;
            case 17:
                ComposableSingletons$DownloadItemKt composableSingletons$DownloadItemKt6 = ComposableSingletons$DownloadItemKt.INSTANCE;
                return unit;
            case 18:
                ComposableSingletons$DownloadItemKt composableSingletons$DownloadItemKt7 = ComposableSingletons$DownloadItemKt.INSTANCE;
                return unit;
            // 19 through 22 read the downloads dialog holder, which sits in a different package
            // from the download item holder above.
            case 19:
                ComposableSingletons$DownloadsDialogKt composableSingletons$DownloadsDialogKt = ComposableSingletons$DownloadsDialogKt.INSTANCE;
                return unit;
            case 20:
                ComposableSingletons$DownloadsDialogKt composableSingletons$DownloadsDialogKt2 = ComposableSingletons$DownloadsDialogKt.INSTANCE;
                return unit;
            case 21:
                ComposableSingletons$DownloadsDialogKt composableSingletons$DownloadsDialogKt3 = ComposableSingletons$DownloadsDialogKt.INSTANCE;
                return unit;
            case 22:
                ComposableSingletons$DownloadsDialogKt composableSingletons$DownloadsDialogKt4 = ComposableSingletons$DownloadsDialogKt.INSTANCE;
                return unit;
            // 23 through 27 read the earth map screen holder.
            case 23:
                ComposableSingletons$EarthMapScreenKt composableSingletons$EarthMapScreenKt = ComposableSingletons$EarthMapScreenKt.INSTANCE;
                return unit;
            case 24:
                ComposableSingletons$EarthMapScreenKt composableSingletons$EarthMapScreenKt2 = ComposableSingletons$EarthMapScreenKt.INSTANCE;
                return unit;
            case 25:
                ComposableSingletons$EarthMapScreenKt composableSingletons$EarthMapScreenKt3 = ComposableSingletons$EarthMapScreenKt.INSTANCE;
                return unit;
            case 26:
                ComposableSingletons$EarthMapScreenKt composableSingletons$EarthMapScreenKt4 = ComposableSingletons$EarthMapScreenKt.INSTANCE;
                return unit;
            case 27:
                ComposableSingletons$EarthMapScreenKt composableSingletons$EarthMapScreenKt5 = ComposableSingletons$EarthMapScreenKt.INSTANCE;
                return unit;
            case 28:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            // Catches 29 and every other unlisted value, such as -1 or 100, so an unexpected
            // variant behaves like 28 instead of causing an error by itself.
            default:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt2 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
        }
    }
}
