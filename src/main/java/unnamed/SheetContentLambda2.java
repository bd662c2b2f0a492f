/*
 * Replays one of four info-row composables with the same captured icon, tint, title and
 * description. Id 0 selects the import-scene row, 1 the notification row, 2 the save-scene row,
 * and any other id the scene-details row. Each call also gets the Composer from invoke and the
 * stored int, unchanged. Two constructors fill the same fields; the second fixes the id to 1 and
 * takes its arguments in a different order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SaveSceneDialogKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneDetailsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ImportSceneBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContentLambda2 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ImageVector $icon;
    public final /* synthetic */ long $tint;
    public final /* synthetic */ String $title;
    public final /* synthetic */ String $description;
    /**
     * Holds the value the first constructor calls changed and the second calls $$changed. It is
     * passed as the last argument of every row call.
     */
    public final /* synthetic */ int $$default;

    /**
     * Here tint is second and the id comes last. The id is not checked, so an out-of-range value
     * selects the scene-details row.
     */
    public SheetContentLambda2(final ImageVector icon, final long tint, final String title, final String description, final int changed, final int classId) {
        $r8$classId = classId;
        $icon = icon;
        $tint = tint;
        $title = title;
        $description = description;
        $$default = changed;
    }

    @Override
    public final /* synthetic */ Object invoke(final Object o, final Object o2) {
        switch ($r8$classId) {
            case 0:
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                ImportSceneBottomSheetKt.ImportSceneInfoRow(
                        $icon,
                        $tint,
                        $title,
                        $description,
                        composer,
                        $$default
                );
                return Unit.INSTANCE;
            case 1:
                final Composer composer2 = (Composer)o;
                ((Integer)o2).getClass();
                NotificationsBottomSheetKt.NotificationInfoRow(
                        $icon,
                        $tint,
                        $title,
                        $description,
                        composer2,
                        $$default
                );
                return Unit.INSTANCE;
            case 2:
                final Composer composer3 = (Composer)o;
                ((Integer)o2).getClass();
                SaveSceneDialogKt.SaveSceneInfoRow(
                        $icon,
                        $tint,
                        $title,
                        $description,
                        composer3,
                        $$default
                );
                return Unit.INSTANCE;
            default:
                final Composer composer4 = (Composer)o;
                ((Integer)o2).getClass();
                SceneDetailsBottomSheetKt.SceneDetailsInfoRow(
                        $icon,
                        $tint,
                        $title,
                        $description,
                        composer4,
                        $$default
                );
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds the notification-row variant. Tint comes after the two texts here, unlike the
     * first constructor, where it follows the icon.
     */
    public SheetContentLambda2(final ImageVector icon, final String title, final String description, final long tint, final int $$changed) {
        this.$r8$classId = 1;
        this.$icon = icon;
        this.$title = title;
        this.$description = description;
        this.$tint = tint;
        this.$$default = $$changed;
    }
}
