/*
 * A no-argument supplier whose mode selects a default value. Most modes return Unit. Two return
 * null after reading a composition local, and one returns Boolean.TRUE. Others build a new object
 * on each call: a selection registrar, the result of SessionData.a(), a Shapes instance, a bitmap,
 * an IntBuffer, or the result of SnapshotStateKt.e(Boolean.FALSE). Several branches first read a
 * static field whose value they do not use. Nothing is cached, so repeated calls to a creating
 * mode give separate instances.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import com.google.firebase.sessions.SessionData;
import com.sollazo.mobileobservatorypro.ephemerisview.NewObjectImageView;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowObjectImageViewAdapterView;
import com.sollazo.mobileobservatorypro.feature.search.SearchQuerySupportKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsDialogKt;
import com.sollazo.mobileobservatorypro.tools.PixelBuffer;

import java.nio.IntBuffer;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier3 implements Function0 {
    public final int mode;

    public DefaultValueSupplier3(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        // The shared result for branches that only read a field, or that have nothing to produce.
        Object unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                // Reading the field initializes its class.
                int settingsFlags = SatelliteSettingsDialogKt.settingsFlags;
                return unit;
            }
            case 1:
                return unit;
            case 2:
                return unit;
            case 3:
                return unit;
            case 4:
                return unit;
            case 5:
                // This mode returns null rather than Unit, so a caller using it as a default must
                // accept null. Mode 16 does the same.
                StaticProvidableCompositionLocal registryLocal = SaveableStateRegistryKt.a;
                return null;
            case 6: {
                int registryFlags = SavedStateRegistryImpl.i;
                return unit;
            }
            case 7:
                return unit;
            case 8:
                return unit;
            case 9: {
                SearchBarDefaults searchBarDefaults = SearchBarDefaults.a;
                // Returns TRUE whatever the SearchBarDefaults read yields.
                return Boolean.TRUE;
            }
            case 10: {
                List queryKeywords = SearchQuerySupportKt.queryKeywords;
                return unit;
            }
            case 11:
                return unit;
            case 12:
                return unit;
            case 13:
                return unit;
            case 14:
                return unit;
            case 15:
                // Each call creates a new registrar, so instances are never shared between
                // callers.
                return new SelectionRegistrarImpl();
            case 16:
                DynamicProvidableCompositionLocal selectionRegistrarLocal = SelectionRegistrarKt.a;
                return null;
            case 17:
                return SessionData.a();
            case 18:
                return SnapshotStateKt.e(Boolean.FALSE);
            case 19:
                return unit;
            case 20:
                StaticProvidableCompositionLocal shapesLocal = ShapesKt.a;
                // A new Shapes object is built on every call.
                return new Shapes(null, null, null, null, null, 31, null);
            case 21:
                DynamicProvidableCompositionLocal navigationBarLocal = ShortNavigationBarKt.a;
                return DefaultShortNavigationBarOverride.a;
            case 22: {
                Lazy bufferLazy = ShowObjectImageViewAdapterView.bufferLazy;
                // Returns the boxed Integer 500, not Unit. The bufferLazy read has no effect on
                // the result.
                return 500;
            }
            case 23: {
                Lazy bufferLazy = ShowObjectImageViewAdapterView.bufferLazy;
                PixelBuffer.Companion companion = PixelBuffer.Companion;
                NewObjectImageView.Companion.getClass();
                // The bitmap is square, and both sides come from NewObjectImageView's
                // getDefaultSize().
                return companion.createBitmap(NewObjectImageView.Companion.getDefaultSize(), NewObjectImageView.Companion.getDefaultSize());
            }
            case 24: {
                Lazy bufferLazy = ShowObjectImageViewAdapterView.bufferLazy;
                PixelBuffer.Companion companion = PixelBuffer.Companion;
                NewObjectImageView.Companion.getClass();
                // Allocates one int per pixel of that square; a default size of 256 would give 256
                // × 256 = 65,536 ints. IntBuffer.allocate throws IllegalArgumentException if the
                // product is negative.
                return IntBuffer.allocate(NewObjectImageView.Companion.getDefaultSize() * NewObjectImageView.Companion.getDefaultSize());
            }
            case 25:
                // Modes 18, 25 through 28 and the default all return the same expression. Each
                // call evaluates it again, so callers do not share one object.
                return SnapshotStateKt.e(Boolean.FALSE);
            case 26:
                return SnapshotStateKt.e(Boolean.FALSE);
            case 27:
                return SnapshotStateKt.e(Boolean.FALSE);
            case 28:
                return SnapshotStateKt.e(Boolean.FALSE);
            // Covers mode 29 and any other value not matched above, including negative ones.
            default:
                return SnapshotStateKt.e(Boolean.FALSE);
        }
    }
}
