/*
 * Function0 whose integer case index picks one result from a fixed set. Many cases return Unit
 * with no other work. Others build values: holders from SnapshotStateKt.e or SnapshotIntStateKt.a,
 * an empty SnapshotStateMap, a bitmap or an IntBuffer sized from NewObjectImageView's default
 * size, the constant 500, or DefaultNavigationRailOverride.a. Cases 12 and 22 allocate a new
 * object on every call, so a caller that needs one shared instance must keep the first result.
 * Negative indexes and indexes above 28 fall to the default, which returns Unit.
 */
package unnamed;

import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.ephemerisview.NewObjectImageView;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.tools.PixelBuffer;

import java.nio.IntBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class DefaultValueProvider3 implements Function0 {
    public final int caseIndex;

    public DefaultValueProvider3(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        // Cases 0–8, 13–19, 24 and 25 give Unit and produce no value for the caller.
        switch (this.caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                float f = NavigationRailKt.a;
                // Case 9 returns the static DefaultNavigationRailOverride.a unchanged.
                return DefaultNavigationRailOverride.a;
            case 10:
                NewObjectImageView.Companion companion = NewObjectImageView.Companion;
                // Autoboxed to Integer because invoke returns Object.
                return 500;
            case 11:
                NewObjectImageView.Companion companion2 = NewObjectImageView.Companion;
                PixelBuffer.Companion pixelBufferCompanion = PixelBuffer.Companion;
                NewObjectImageView.Companion.getClass();
                // Both dimensions come from getDefaultSize, so the bitmap is square. A default
                // size of 256 gives 256 by 256.
                int defaultSize = NewObjectImageView.Companion.getDefaultSize();
                int defaultSize1 = NewObjectImageView.Companion.getDefaultSize();
                pixelBufferCompanion.getClass();
                return pixelBufferCompanion.createBitmap(defaultSize, defaultSize1);
            case 12:
                NewObjectImageView.Companion companion4 = NewObjectImageView.Companion;
                PixelBuffer.Companion pixelBufferCompanion2 = PixelBuffer.Companion;
                NewObjectImageView.Companion.getClass();
                int defaultSize2 = NewObjectImageView.Companion.getDefaultSize();
                int defaultSize3 = NewObjectImageView.Companion.getDefaultSize();
                pixelBufferCompanion2.getClass();
                // The capacity is the square of the default size, so 256 gives 65,536 ints. The
                // buffer is newly allocated and its contents start at zero.
                return IntBuffer.allocate(defaultSize3 * defaultSize2);
            case 13:
                return Unit.INSTANCE;
            case 14:
                int i3 = NotificationsBottomSheetKt.initialIndex;
                return Unit.INSTANCE;
            case 15:
                int i4 = NotificationsBottomSheetKt.initialIndex;
                return Unit.INSTANCE;
            case 16:
                int i5 = NotificationsBottomSheetKt.initialIndex;
                return Unit.INSTANCE;
            case 17:
                int i6 = NotificationsBottomSheetKt.initialIndex;
                return Unit.INSTANCE;
            case 18:
                int i7 = NotificationsBottomSheetKt.initialIndex;
                return Unit.INSTANCE;
            case 19:
                int i8 = NotificationsBottomSheetKt.initialIndex;
                return Unit.INSTANCE;
            case 20:
                ObjectCoordinatesManager.Companion companion6 = ObjectCoordinatesManager.Companion;
                // Only writes a debug line through Timber, then returns Unit.
                Timber.Forest.d("\u2705 Satellite loading complete");
                return Unit.INSTANCE;
            case 21:
                int i9 = ObjectDatabaseScreenKt.defaultSelection;
                // Cases 21, 23 and 28 pass an initial value of empty string, null or Boolean.FALSE
                // to SnapshotStateKt.e and return its result.
                return SnapshotStateKt.e("");
            case 22:
                int i10 = ObjectDatabaseScreenKt.defaultSelection;
                // Returns a new, empty SnapshotStateMap on every call.
                return new SnapshotStateMap();
            case 23:
                int i11 = ObjectDatabaseScreenKt.defaultSelection;
                return SnapshotStateKt.e(null);
            case 24:
                int i12 = ObjectDatabaseScreenKt.defaultSelection;
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                // Cases 26 and 27 are identical: both pass 0 to SnapshotIntStateKt.a.
                return SnapshotIntStateKt.a(0);
            case 27:
                return SnapshotIntStateKt.a(0);
            case 28:
                return SnapshotStateKt.e(Boolean.FALSE);
            default:
                return Unit.INSTANCE;
        }
    }
}
