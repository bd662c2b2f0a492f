/*
 * Returns one value picked by a case number fixed when the object is built, so one Function0 class
 * serves many small zero-argument calls. Most branches only read the INSTANCE field of a singleton
 * class, which makes the JVM initialize that class on first touch, and then return Unit. The other
 * branches return real values: Boolean.TRUE, the result of a ColorSchemeKt call, two
 * CitiesSearchActivity lookups, a map of CharDirectionality entries keyed by their numeric value,
 * a 250000-int buffer and a 500 by 500 bitmap. The object keeps no result between calls, so cases
 * 4 and 3 build a new map or buffer on each invoke.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.sollazo.designsystem.component.ComposableSingletons$ARSafetyWarningDialogKt;
import com.sollazo.feature.equipment.presentation.ComposableSingletons$AddEditEquipmentScreenKt;
import com.sollazo.mobileobservatorypro.analytics.ComposableSingletons$AnalyticsConsentDialogKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.ComposableSingletons$AddToFavoriteListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.ComposableSingletons$AddToListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.settings.about.ComposableSingletons$AboutScreenKt;
import com.sollazo.mobileobservatorypro.search.CitiesSearchActivity;
import com.sollazo.mobileobservatorypro.tools.CelestialObjectPopupWindowJDPosition;
import com.sollazo.mobileobservatorypro.tools.PixelBuffer;

import java.nio.IntBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

public final class ComposableSingletonsSupplier0 implements Function0 {
    /**
     * Set once in the constructor and never changed; the values 0 to 28 have their own branch, and
     * every other int, negative ones included, goes to the default branch.
     */
    public final int caseId;

    public ComposableSingletonsSupplier0(int i) {
        this.caseId = i;
    }

    @Override
    public Object invoke() {
        // Branches are listed from 28 down to 0; the listing order has no effect, and only the
        // value of caseId decides which one runs.
        switch (this.caseId) {
            case 28: {
                // Reading a static field makes the JVM initialize its class if that has not
                // happened yet; cases 26 to 28 all share this body and end with Unit.
                ComposableSingletons$AddToListBottomSheetKt singletons = ComposableSingletons$AddToListBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 27: {
                ComposableSingletons$AddToListBottomSheetKt singletons = ComposableSingletons$AddToListBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 26: {
                ComposableSingletons$AddToListBottomSheetKt singletons = ComposableSingletons$AddToListBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 25: {
                // Cases 23 to 25 share this body, so a caller sees no difference among these three
                // ids.
                ComposableSingletons$AddToFavoriteListBottomSheetKt singletons = ComposableSingletons$AddToFavoriteListBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 24: {
                ComposableSingletons$AddToFavoriteListBottomSheetKt singletons = ComposableSingletons$AddToFavoriteListBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 23: {
                ComposableSingletons$AddToFavoriteListBottomSheetKt singletons = ComposableSingletons$AddToFavoriteListBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 22: {
                // Six ids, 17 to 22, share this body and return Unit after touching the same
                // singleton.
                ComposableSingletons$AddEditEquipmentScreenKt singletons = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 21: {
                ComposableSingletons$AddEditEquipmentScreenKt singletons = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 20: {
                ComposableSingletons$AddEditEquipmentScreenKt singletons = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 19: {
                ComposableSingletons$AddEditEquipmentScreenKt singletons = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 18: {
                ComposableSingletons$AddEditEquipmentScreenKt singletons = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 17: {
                ComposableSingletons$AddEditEquipmentScreenKt singletons = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 16: {
                // Cases 11 to 16 share this body in the same way.
                ComposableSingletons$AboutScreenKt singletons = ComposableSingletons$AboutScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 15: {
                ComposableSingletons$AboutScreenKt singletons = ComposableSingletons$AboutScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 14: {
                ComposableSingletons$AboutScreenKt singletons = ComposableSingletons$AboutScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 13: {
                ComposableSingletons$AboutScreenKt singletons = ComposableSingletons$AboutScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 12: {
                ComposableSingletons$AboutScreenKt singletons = ComposableSingletons$AboutScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 11: {
                ComposableSingletons$AboutScreenKt singletons = ComposableSingletons$AboutScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 10: {
                // Cases 9 and 10 share this body.
                ComposableSingletons$ARSafetyWarningDialogKt singletons = ComposableSingletons$ARSafetyWarningDialogKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 9: {
                ComposableSingletons$ARSafetyWarningDialogKt singletons = ComposableSingletons$ARSafetyWarningDialogKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 8: {
                StaticProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.a;
                // Unlike the singleton branches, case 8 yields Boolean.TRUE rather than Unit, so a
                // caller using this id must accept a Boolean.
                return Boolean.TRUE;
            }
            case 7:
                return ColorSchemeKt.c(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, -1);
            case 6:
                // The value is not stored in this object, so each invoke calls
                // CitiesSearchActivity again; case 5 below works the same way.
                return CitiesSearchActivity.getDefaultCountry();
            case 5:
                return CitiesSearchActivity.getLanguageTag();
            case 4: {
                // Maps each directionality's numeric value to its entry.
                Iterable directions = CharDirectionality.getEntries();
                // collectionSizeOrDefault gives the entry count when getEntries returns a
                // Collection and 10 otherwise, and mapCapacity turns that expected size into a
                // table capacity.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(directions, 10));
                // The floor of 16 keeps small counts at the default LinkedHashMap size; for
                // example, a computed capacity of 11 becomes 16.
                Map byValue = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Object element : directions) {
                    // Keys are boxed ints from getValue, and insertion order follows getEntries;
                    // if two entries shared a value, the later one would replace the earlier.
                    byValue.put(((CharDirectionality) element).getValue(), element);
                }
                return byValue;
            }
            case 3: {
                int imageSize = CelestialObjectPopupWindowJDPosition.imageSize;
                // 250000 equals 500 × 500, the dimensions case 2 passes to createBitmap;
                // IntBuffer.allocate returns a new zero-filled heap buffer with position 0 and
                // limit 250000.
                return IntBuffer.allocate(250000);
            }
            case 2: {
                int imageSize = CelestialObjectPopupWindowJDPosition.imageSize;
                // Width and height are both fixed at 500, which matches the element count of the
                // case 3 buffer.
                return PixelBuffer.Companion.createBitmap(500, 500);
            }
            case 1:
                // Cases 0 and 1 return Unit and do nothing else.
                return Unit.INSTANCE;
            case 0:
                return Unit.INSTANCE;
            default: {
                // Any caseId outside 0 to 28 lands here, touches this singleton and returns Unit,
                // so an out-of-range id does not throw.
                ComposableSingletons$AnalyticsConsentDialogKt singletons = ComposableSingletons$AnalyticsConsentDialogKt.INSTANCE;
                return Unit.INSTANCE;
            }
        }
    }
}
